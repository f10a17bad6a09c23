/*
 * Shows one image on the whole screen. It inflates activity_full_image_view and makes its toolbar
 * the action bar, with an empty title and an up arrow. It then loads the "image" extra into the
 * image view with Glide.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui2.AppUtils;

/**
 * Shows one image (extra "image", its address) on the whole screen.
 */
public class FullImageViewActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_full_image_view, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // An empty title keeps the toolbar free of text above the image.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ImageView imageView = root.findViewById(R.id.j39_image);
        String image = getIntent().getStringExtra("image");
        // A missing or empty "image" leaves the image view as the layout set it.
        if (!AppUtils.isNullOrEmpty(image)) {
            Glide.with(this).load(image).into(imageView);
        }
    }
}
