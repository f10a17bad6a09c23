/*
 * Shows the special-class watch layout, whose button starts a permission request, and answers the
 * result of that request with a toast when any permission was refused.
 */
package com.tornevo.core.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.amplifyframework.devmenu.ClickRouter;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;

/**
 * The special-class watch screen: its button asks for storage access (ClickRouter) under
 * permissionRequestCode; a refusal is told to the user.
 */
public class EPSpecialWatchActivity extends PaymentActivity {
    /**
     * Results that arrive under any other request code are passed over by
     * onRequestPermissionsResult.
     */
    public final int permissionRequestCode = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_ep_special_watch);
        findViewById(R.id.permission_button).setOnClickListener(new ClickRouter(this, 8));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != permissionRequestCode) {
            return;
        }
        // The return at the first refusal means several refused entries still give a single toast;
        // an empty result array, as from an interrupted request, shows nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
