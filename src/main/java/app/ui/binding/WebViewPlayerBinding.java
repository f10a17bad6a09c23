/*
 * Bundles the web view player's root with its comment input and options button; the fields are
 * final, and optionButton is typed plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

/**
 * The web view player screen: its comment box and the options button.
 */
public final class WebViewPlayerBinding {
    public final View root;
    public final EditText commentInput;
    public final View optionButton;

    public WebViewPlayerBinding(View root, EditText commentInput, View optionButton) {
        this.root = root;
        this.commentInput = commentInput;
        this.optionButton = optionButton;
    }
}
