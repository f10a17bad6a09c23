package com.tornevo.core.activity;

public class GoogleDriveCourseActivity extends app.listeners.ContextHost {
}
