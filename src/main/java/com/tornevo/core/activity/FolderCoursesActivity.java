package com.tornevo.core.activity;

public class FolderCoursesActivity extends app.listeners.ContextHost {
}
