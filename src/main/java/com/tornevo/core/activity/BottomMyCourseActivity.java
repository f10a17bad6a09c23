package com.tornevo.core.activity;

public class BottomMyCourseActivity extends app.listeners.ContextHost {
}
