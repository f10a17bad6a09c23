package com.tornevo.core.activity;

public class MyPurchaseActivity extends app.listeners.ContextHost {
}
