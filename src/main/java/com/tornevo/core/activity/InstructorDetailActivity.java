package com.tornevo.core.activity;

public class InstructorDetailActivity extends app.listeners.ContextHost {
}
