/*
 * A click listener for HomeFragment2 buttons whose action code is fixed at construction. Action 0
 * flips the language held by the owner's settingViewModel and relaunches the activity with its own
 * intent so the screen is rebuilt. Any other code hands a URL to AppUtils.openUrl.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ui2.AppUtils;

/**
 * Buttons of HomeFragment2: action 0 (the language holder) switches between English and Hindi and
 * restarts the screen, any other action (the YouTube and WhatsApp icons) opens an empty URL.
 */
public final class LanguageOrLinkClickListener implements View.OnClickListener {
    public final HomeFragment2 owner;
    public final int action;

    public LanguageOrLinkClickListener(HomeFragment2 owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // Only "en" and "hi" are toggled; the screen restarts in any case.
                if ("en".equals(owner.settingViewModel.getLanguage())) {
                    owner.settingViewModel.setLanguage("hi");
                } else if ("hi".equals(owner.settingViewModel.getLanguage())) {
                    owner.settingViewModel.setLanguage("en");
                }
                // The intent is read before finish so the relaunched activity gets the same
                // extras. Starting it from the finishing activity is still allowed.
                Intent intent = owner.requireActivity().getIntent();
                owner.requireActivity().finish();
                owner.requireActivity().startActivity(intent);
                break;
            }
            default:
                AppUtils.openUrl(owner.requireContext(), "");
                break;
        }
    }
}
