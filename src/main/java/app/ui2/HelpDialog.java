/*
 * Builds the payment wait dialog entirely in code as a vertical layout: a spinner, a message and
 * two tappable texts. Each text passes this dialog and an action id to a shared click listener
 * class, which then acts for that id. The activity is stored and also passed to the help listener
 * together with the context.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listeners.ActionClickListener4;
import app.ui.ClickDispatcher2;

/**
 * The wait dialog shown while a payment is processed. "Need help?" closes it and opens the help
 * screen; "Close" only closes it.
 */
public final class HelpDialog extends Dialog {
    public static final int DEFAULT_MODE = 0;
    public static final int INITIAL_VALUE = 0;
    /** ActionClickListener4 id that falls to its help branch. */
    public static final int HELP_ACTION = 25;
    /** ClickDispatcher2 id that closes this dialog. */
    public static final int CLOSE_ACTION = 7;

    public final Activity activity;

    public HelpDialog(Activity activity, Context context) {
        super(context);
        this.activity = activity;
        // This must run before setContentView below, because Android accepts window features only
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is 16 dp in pixels, used for the outer padding and for the gaps between the texts.
        int padding = DateFormatter.dpToPx(context, 16);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);

        // A default ProgressBar, which shows an indeterminate spinner.
        layout.addView(new ProgressBar(context));

        TextView message = new TextView(context);
        message.setText("Processing, please wait...");
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding, 0, padding);
        layout.addView(message);

        TextView help = new TextView(context);
        help.setText("Need help?");
        help.setPadding(0, 0, 0, padding);
        // This listener gets this dialog, the activity and the context along with HELP_ACTION.
        help.setOnClickListener(new ActionClickListener4(this, activity, context, HELP_ACTION));
        layout.addView(help);

        TextView close = new TextView(context);
        close.setText("Close");
        close.setOnClickListener(new ClickDispatcher2(this, CLOSE_ACTION));
        layout.addView(close);

        setContentView(layout);
    }
}
