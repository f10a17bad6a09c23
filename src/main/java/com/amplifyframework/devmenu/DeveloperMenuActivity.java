package com.amplifyframework.devmenu;

import android.app.Activity;

/** The screen that shows the developer menu. */
public final class DeveloperMenuActivity extends Activity {
}
