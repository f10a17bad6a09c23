/*
 * Handles two clicks inside a HelpFragment, chosen by mode. Mode 0 opens a fixed external link
 * using the host's context. Any other mode clears the host's previous image and rotation. It then
 * opens the gallery picker if external storage reports mounted, shows a short toast otherwise, and
 * dismisses the host's dialog either way.
 */
package app.ui;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.ui2.AppUtils;

import com.starwebindia.shubhamclassesapp.R;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final HelpFragment host;

    public ImagePickerClickListener(HelpFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                HelpFragment host = this.host;
                int initialRotation = HelpFragment.INITIAL_ROTATION;
                AppUtils.openUrl("https://t.me/examplechannel", host.context);
                return;
            default:
                HelpFragment host2 = this.host;
                host2.imageUri = null;
                host2.rotation = 0;
                if (Environment.getExternalStorageState().equals("mounted") && !Environment.getExternalStorageState().equals("checking")) {
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // The picked image returns to the host fragment under request code 1.
                    host2.startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(host2.getActivity(), host2.getResources().getString(R.string.no_activity_found), 0).show();
                }
                host2.dialog.dismiss();
        }
    }
}
