package com.tornevo.core.activity;

public class FolderNewCourseDetailActivity extends app.listeners.ContextHost {
}
