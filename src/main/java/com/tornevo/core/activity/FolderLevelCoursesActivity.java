package com.tornevo.core.activity;

public class FolderLevelCoursesActivity extends app.listeners.ContextHost {
}
