package com.tornevo.core.activity;

public class StudyPassActivity extends app.listeners.ContextHost {
}
