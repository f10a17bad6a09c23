package com.tornevo.core.activity;

public class FolderCourseDetailActivity extends app.listeners.ContextHost {
}
