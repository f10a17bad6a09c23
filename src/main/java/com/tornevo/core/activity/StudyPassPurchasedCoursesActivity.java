package com.tornevo.core.activity;

public class StudyPassPurchasedCoursesActivity extends app.listeners.ContextHost {
}
