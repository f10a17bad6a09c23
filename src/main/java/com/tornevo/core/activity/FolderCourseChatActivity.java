package com.tornevo.core.activity;

public class FolderCourseChatActivity extends app.listeners.PaymentActivity {
}
