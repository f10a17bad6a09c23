package com.tornevo.core.activity;

public class TeachersActivity extends app.listeners.ContextHost {
}
