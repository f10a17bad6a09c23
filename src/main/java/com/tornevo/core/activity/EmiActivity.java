/*
 * Collects the name, e-mail and phone for an EMI request, prefilled from the session, checks that
 * none is blank and hands them with the course id to the payment view model. showEmiResult then
 * shows the answer in a dialog that cannot be cancelled, whose only exit is a tap on its text.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ContextHost;
import app.listeners.EmiCancelClickListener2;
import app.ui2.AppUtils;

/**
 * Asks for an EMI plan for a course (the "itemId" extra): name, e-mail and phone, prefilled from
 * the signed-in user, go to the server; the answer is shown and closing it closes the screen.
 */
public class EmiActivity extends ContextHost {
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public Dialog resultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi);
        nameInput = findViewById(R.id.emi_name);
        emailInput = findViewById(R.id.emi_email);
        phoneInput = findViewById(R.id.emi_phone);
        // Prefilled from the signed-in session; the user can edit all three before sending.
        nameInput.setText(session.getName());
        emailInput.setText(session.getEmail());
        phoneInput.setText(session.getPhone());
        findViewById(R.id.emi_submit).setOnClickListener(view -> submit());
    }

    private void submit() {
        // Trimmed, so a field holding only spaces counts as empty in the check below.
        String name = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        // All three are required; one blank field stops the request with a toast and nothing is
        // sent.
        if (AppUtils.isNullOrEmpty(name) || AppUtils.isNullOrEmpty(email) || AppUtils.isNullOrEmpty(phone)) {
            Toast.makeText(this, getString(R.string.emi_fill_all), Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing itemId is sent as an empty string rather than null, with this activity passed
        // as the host.
        paymentViewModel.requestEmi(this, AppUtils.nullToEmpty(getIntent().getStringExtra("itemId")), name, email, phone);
    }

    /** The server's answer to the request. */
    public void showEmiResult(String message) {
        TextView text = new TextView(this);
        // 16 dp turned into pixels: at a density of 2.0 this is 32 px, and the cast drops any
        // fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(message);
        // Not cancelable, so neither back nor a tap outside closes it; the dialog is created first
        // so the text's listener can be handed it.
        resultDialog = new AlertDialog.Builder(this).setView(text).setCancelable(false).create();
        text.setOnClickListener(new EmiCancelClickListener2(this, resultDialog));
        resultDialog.show();
    }
}
