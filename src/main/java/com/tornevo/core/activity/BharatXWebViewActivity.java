package com.tornevo.core.activity;

public class BharatXWebViewActivity extends app.listeners.ContextHost {
}
