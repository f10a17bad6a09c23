/*
 * Sets the opening layout and attaches a click listener to each of the sign-in, sign-up and call
 * buttons. Each listener is built with this activity and a number, and what a tap then does is
 * decided inside that listener class.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.amplifyframework.devmenu.ClickRouter;
import com.amplifyframework.devmenu.a_2;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ClickDispatcher;
import app.listeners.PaymentActivity;

/**
 * The first screen of a signed-out user: sign in, sign up (each by OTP when OTP login is on) or
 * call.
 */
public class OpeningActivity extends PaymentActivity {
    public static final int INITIAL_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);
        findViewById(R.id.sign_in_button).setOnClickListener(new ClickDispatcher(this, 21));
        findViewById(R.id.sign_up_button).setOnClickListener(new ClickRouter(this, 20));
        findViewById(R.id.call_button).setOnClickListener(new a_2(this, 19));
    }
}
