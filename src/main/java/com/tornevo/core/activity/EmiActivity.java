package com.tornevo.core.activity;

public class EmiActivity extends app.listeners.ContextHost {
}
