/*
 * Click handler for the main screen with four behaviours chosen by mode: search with the Dashboard
 * screen name, two external links opened through the activity's openLink, and a default that
 * closes the password dialog and opens settings.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SettingActivity;

public final class MainMenuClickListener implements View.OnClickListener {

    public final int i;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity,int i) {
        this.i = i;
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        switch (i) {
            case 0:
                MainActivity activity = this.activity;
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("ScreenName", "Dashboard");
                activity.startActivity(intent);
                break;
            case 1:
                this.activity.openLink("https://youtube.com/c/sampleclasses");
                break;
            case 2:
                this.activity.openLink("");
                break;
            default:
                MainActivity activity2 = this.activity;
                // The password dialog is dismissed before settings opens; showPassword is passed
                // as boolean true.
                activity2.passwordDialog.dismiss();
                Intent intent2 = new Intent(activity2, SettingActivity.class);
                intent2.putExtra("showPassword", true);
                activity2.startActivity(intent2);
                break;
        }
    }
}
