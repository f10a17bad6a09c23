package com.tornevo.core.activity;

public class FolderCourseChatRoomsActivity extends app.listeners.PaymentActivity {
}
