package com.tornevo.core.activity;

public class CourseExploreActivity extends app.listeners.ContextHost {
}
