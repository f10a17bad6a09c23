package com.tornevo.core.activity;

public class FolderCoursesContentsActivity extends app.listeners.ContextHost {
}
