package com.tornevo.core.activity;

public class MyCourseActivity extends app.listeners.ContextHost {
}
