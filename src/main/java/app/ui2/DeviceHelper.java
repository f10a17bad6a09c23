/*
 * Gathers the device id, model, manufacturer-plus-model name and Android release for sign-in
 * requests; only the id needs the stored context, and the rest come from Build.
 */
package app.ui2;

import android.content.Context;
import android.os.Build;

/**
 * What the sign-in requests say about this device.
 */
public final class DeviceHelper {
    public final Context context;

    public DeviceHelper(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        return AppUtils.getDeviceId(context);
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceName() {
        // The manufacturer and the model, joined by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
