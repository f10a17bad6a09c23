package com.tornevo.core.activity;

public class FolderCourseTabContentsActivity extends app.listeners.ContextHost {
}
