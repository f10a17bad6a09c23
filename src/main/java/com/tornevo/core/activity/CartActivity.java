package com.tornevo.core.activity;

public class CartActivity extends app.listeners.ContextHost {
}
