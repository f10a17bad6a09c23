package com.tornevo.core.activity;

public class CheckActivity extends app.listeners.ContextHost {
}
