/*
 * Builds the refer-and-earn screen. The referral code is the stored username, or the session's
 * phone when there is none, and the share text is formatted around it; both are shown. The copy,
 * share and third button each get a listener built with this activity and the value 24.
 * shareMessage keeps the formatted text on the activity after onCreate.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.starwebindia.shubhamclassesapp.R;
import com.amplifyframework.devmenu.ClickRouter;

import app.listeners.ClickDispatcher;
import app.listeners.PaymentActivity;
import app.ui2.AppUtils;

/**
 * Refer and earn: shows the user's referral code (their username, else their phone) with a
 * message to share, and lets the user copy it or share it (also on WhatsApp).
 */
public class ReferralActivity extends PaymentActivity {

    public static final int INITIAL_STATE = 0;

    /** The views of the screen. */
    public static final class Binding {
        public final TextView referralCode;
        public final TextView referralMessage;
        public final Button copy;
        public final Button share;
        public final Button whatsapp;

        Binding(View root) {
            this.referralCode = root.findViewById(R.id.j39_referral_code);
            this.referralMessage = root.findViewById(R.id.j39_referral_message);
            this.copy = root.findViewById(R.id.j39_copy);
            this.share = root.findViewById(R.id.j39_share);
            this.whatsapp = root.findViewById(R.id.j39_whatsapp);
        }
    }

    public Binding binding;
    /** The text shared with the code. */
    public String shareMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_referral, null, false);
        setContentView(root);
        binding = new Binding(root);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j39_refer_and_earn);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // preferences and session come from the parent class; a missing username reads as empty,
        // which sends the code to the phone fallback.
        String code = preferences.getString("username", "");
        if (AppUtils.isNullOrEmpty(code)) {
            code = session.getPhone();
        }
        binding.referralCode.setText(code);
        // The message is the j39_referral_message format filled with the app name and the code, so
        // it always quotes the same code that is shown above it.
        shareMessage = getString(R.string.j39_referral_message, getString(R.string.app_name), code);
        binding.referralMessage.setText(shareMessage);
        binding.copy.setOnClickListener(new ClickRouter(this, 24));
        binding.share.setOnClickListener(new ClickDispatcher(this, 24));
        binding.whatsapp.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 24));
    }
}
