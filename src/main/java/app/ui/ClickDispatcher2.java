/*
 * Routes a click to one of many unrelated screens. The constructor stores a target object and an
 * integer id, and onClick switches on that id, casts the target to the class that branch expects
 * and runs that action directly on the target's fields. The branches cover a profile update
 * request, quiz navigation, a language toggle, a report dialog, score sharing, a PDF picker,
 * player and password toggles, and closing dialogs. Because the id and target are fixed when the
 * listener is built, each instance always runs the same branch.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.youtube.YoutubeControlsView;
import com.tornevo.core.youtube.YoutubePlayer;
import com.starwebindia.shubhamclassesapp.R;

import app.api.ApiClient;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import app.widget.ReadMoreToggle;
import androidx.core.content.ContextCompat;
import app.textfield.PasswordToggleHolder;
import app.ui2.AppUtils;
import app.ui2.HelpDialog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One listener class stands in for many click handlers. The caller must pair each id with a target
 * of the matching type, because a wrong pairing fails with ClassCastException at the cast in
 * onClick.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the branch on every click. Values 0 to 12 have their own case, and any other value
     * falls to the date picker branch.
     */
    public final int id;
    /**
     * Held as Object and cast in each branch, so it stays referenced for as long as the view keeps
     * this listener.
     */
    public final Object target;

    public ClickDispatcher2(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        // Starts at 0 on every click and is used only as a 0/1 result. Case 0 sets it to 1 when
        // the phone matches, and case 12 sets it to 1 when the field is currently masked.
        int flag = 0;
        Object obj = this.target;
        switch (id) {
            case 0:
                ProfileFragment profileFragment = (ProfileFragment) obj;
                int defaultIndex = ProfileFragment.DEFAULT_INDEX;
                // A non-null active network info counts as online. Null skips all validation and
                // shows the No Internet Connection dialog instead.
                boolean connected = Boolean.valueOf(((ConnectivityManager) profileFragment.getActivity().getSystemService("connectivity")).getActiveNetworkInfo() != null).booleanValue();
                // Stays true unless both the name and the phone pass, and only then is the request
                // sent.
                boolean invalid = true;
                if (connected) {
                    String name = ((EditText) profileFragment.binding.toolbar).getText().toString();
                    String trimmedName = name.trim();
                    // The name is checked first, so a blank name shows its own toast and the phone
                    // is never examined.
                    boolean nameBlank = AppUtils.isBlank(trimmedName);
                    if (!nameBlank) {
                        // Indian mobile number, optionally prefixed with +91, 91 or 0
                        Pattern compile = Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$");
                        String phone = ((EditText) profileFragment.binding.progressView).getText().toString();
                        String trimmedPhone = phone.trim();
                        boolean phoneBlank = AppUtils.isBlank(trimmedPhone);
                        if (!phoneBlank) {
                            // For example, 9876543210 and +91-9876543210 both match, while
                            // 5876543210 fails because the ten-digit part must start with 6, 7, 8
                            // or 9. A blank phone skips matching and leaves flag at 0, so it gets
                            // the same toast as a bad number.
                            Matcher matcher = compile.matcher(trimmedPhone);
                            flag = matcher.matches() ? 1 : 0;
                        }
                        if (flag == 0) {
                            Toast.makeText(profileFragment.getActivity(), AppUtils.getStringRes(R.string.please_enter_your_phone_number_validation), 0).show();
                        } else {
                            invalid = false;
                        }
                    } else {
                        Toast.makeText(profileFragment.getActivity(), "Your Name cannot be blank", 0).show();
                    }
                    if (!invalid) {
                        ProgressDialog progressDialog = new ProgressDialog(profileFragment.getActivity());
                        progressDialog.setTitle("Updating Profile");
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        // Name and phone are read again without trimming, so any surrounding
                        // spaces that passed validation are sent as typed. The photo comes from
                        // default shared preferences and is an empty string when none is stored.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("userid", profileFragment.helper.getUserId());
                        hashMap.put("name", ((EditText) profileFragment.binding.toolbar).getText().toString());
                        hashMap.put("phone", ((EditText) profileFragment.binding.progressView).getText().toString());
                        hashMap.put("photo", PreferenceManager.getDefaultSharedPreferences(profileFragment.helper.context).getString("photo", ""));
                        hashMap.put("devicetoken", profileFragment.helper.getFbToken());
                        hashMap.put("mydeviceid", AppUtils.getDeviceId(profileFragment.activity));
                        // The request runs asynchronously, and the progress dialog is handed to
                        // ProfileUpdateCallback rather than dismissed here.
                        ApiClient.getInstance().getApi().updateProfile(hashMap).enqueue(new ProfileUpdateCallback(profileFragment, progressDialog));
                        return;
                    }
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(profileFragment.getActivity());
                builder.setMessage("No Internet Connection");
                // DialogNoOpListener is the Ok handler, and because the dialog is cancelable the
                // back button also closes it.
                builder.setCancelable(true).setPositiveButton("Ok", DialogNoOpListener.INSTANCE).create().show();
                return;
            case 1:
                QuizQuestionFragment quizQuestionFragment = (QuizQuestionFragment) obj;
                // Clears the recorded attempt for the current question, rebuilds the navigation
                // from the full question list, hides binding.root and redraws the same question.
                // This order lets the navigation reflect the removed attempt.
                quizQuestionFragment.liveViewModel.removeAttempt(quizQuestionFragment.currentQuestion);
                quizQuestionFragment.setupQuestionNav(quizQuestionFragment.questions);
                quizQuestionFragment.binding.root.setVisibility(8);
                quizQuestionFragment.displayQuestion(quizQuestionFragment.currentQuestion);
                return;
            case 2:
                HomeDashboardFragment languageSettingsFragment = (HomeDashboardFragment) obj;
                // Only en and hi are toggled: en becomes hi and hi becomes en. Any other stored
                // value is left unchanged, but the activity still restarts.
                if ("en".equals(languageSettingsFragment.settingViewModel.getLanguage())) {
                    languageSettingsFragment.settingViewModel.setLanguage("hi");
                } else if ("hi".equals(languageSettingsFragment.settingViewModel.getLanguage())) {
                    languageSettingsFragment.settingViewModel.setLanguage("en");
                }
                // The intent is read before finish so the activity can be relaunched with the same
                // intent, which recreates the screen under the new setting.
                Intent restartIntent = ((Activity) languageSettingsFragment.context).getIntent();
                languageSettingsFragment.requireActivity().finish();
                languageSettingsFragment.getActivity().startActivity(restartIntent);
                return;
            case 3:
                ((DemoDialogFragment) obj).demoDialog.dismiss();
                return;
            case 4:
                TestFullSolutionFragment reportQuestionFragment = (TestFullSolutionFragment) obj;
                int startPosition = TestFullSolutionFragment.START_POSITION;
                Drawable drawable = ContextCompat.getDrawable(reportQuestionFragment.requireContext(), R.drawable.ic_warning);
                Dialog dialog = new Dialog(reportQuestionFragment.requireContext());
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.report_dialog);
                Button button = (Button) dialog.findViewById(R.id.test_report_submit_btn);
                TextView textView = (TextView) dialog.findViewById(R.id.test_report_wrong_ques);
                TextView textView2 = (TextView) dialog.findViewById(R.id.test_report_format);
                TextView textView3 = (TextView) dialog.findViewById(R.id.test_report_other);
                EditText editText = (EditText) dialog.findViewById(R.id.report_info);
                // All three report options start with the warning icon in the end position.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                textView3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                // A one-element array serves as a mutable Boolean starting at FALSE. The three
                // option listeners and the submit listener receive the same array, so they read
                // and change one shared selection state.
                Boolean[] boolArr = {Boolean.FALSE};
                textView.setOnClickListener(new ReportOptionClickListener(reportQuestionFragment, textView, textView2, textView3, editText, boolArr));
                textView2.setOnClickListener(new OptionClickListener2(reportQuestionFragment, textView, textView2, textView3, editText, boolArr));
                textView3.setOnClickListener(new ReportOptionClickListener2(reportQuestionFragment, textView, textView2, textView3, editText, boolArr));
                button.setOnClickListener(new TestPasswordClickListener(reportQuestionFragment, boolArr, editText, dialog));
                dialog.show();
                return;
            case 5:
                ScoreShareFragment scoreShareFragment = (ScoreShareFragment) obj;
                int[] chartColors = ScoreShareFragment.chartColors;
                // The text is built in order: greeting, blank line, score line with score/total
                // (for example 7/10), blank line, download prompt with the app name, blank line,
                // then the store page address built from the package name.
                AppUtils.shareText(scoreShareFragment.getActivity(), scoreShareFragment.getActivity().getResources().getString(R.string.hi) + "\n\n" + scoreShareFragment.getActivity().getResources().getString(R.string.quiz_share_l) + " " + scoreShareFragment.overview.score + "/" + scoreShareFragment.overview.total + " " + scoreShareFragment.getActivity().getResources().getString(R.string.quiz_share_score) + " \"\" " + scoreShareFragment.getActivity().getResources().getString(R.string.test_share_end, "Sunrise Academy") + "\n\n" + scoreShareFragment.getActivity().getResources().getString(R.string.download_the) + " " + scoreShareFragment.getActivity().getResources().getString(com.razorpay.R.string.app_name) + " " + scoreShareFragment.getActivity().getResources().getString(R.string.app) + "\n\n" + "https://play.google.com/store/apps/details?id=" + scoreShareFragment.getActivity().getPackageName());
                return;
            case 6:
                AnswerScriptFragment answerScriptFragment = (AnswerScriptFragment) obj;
                int answerMode = AnswerScriptFragment.DEFAULT_MODE;
                Objects.requireNonNull(answerScriptFragment);
                // GET_CONTENT with the OPENABLE category limits the chooser to PDFs that can be
                // opened as a stream. The pick returns to the fragment's onActivityResult with
                // request code 100.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("application/pdf");
                intent.addCategory("android.intent.category.OPENABLE");
                answerScriptFragment.startActivityForResult(Intent.createChooser(intent, "Select Answer Script"), 100);
                return;
            case 7:
                HelpDialog helpDialog = (HelpDialog) obj;
                int helpMode = HelpDialog.DEFAULT_MODE;
                helpDialog.dismiss();
                return;
            case 8:
                YoutubeControlsView controlsView = (YoutubeControlsView) obj;
                YoutubePlayer player = controlsView.player;
                // Volume goes to 0 when soundOn is true and to 1 otherwise; soundOn itself is not
                // changed here.
                player.setVolume(player.soundOn ? 0.0f : 1.0f);
                return;
            case 9:
                com.google.android.exoplayer2.ui.e.a((com.google.android.exoplayer2.ui.e) obj);
                return;
            case 10:
                com.google.android.exoplayer2.ui.e.f_2 viewHolder = (com.google.android.exoplayer2.ui.e.f_2) obj;
                com.google.android.exoplayer2.ui.e controlView = viewHolder.this$0;
                // Positions 0 and 1 each pass a different adapter field, with anchor U, to f.
                // requireNonNull throws NullPointerException before f runs if U is null. Any other
                // position calls dismiss on F.
                int position = viewHolder.g();
                if (position == 0) {
                    com.google.android.exoplayer2.ui.e.d_2 settingsAdapter = controlView.B;
                    View anchor = controlView.U;
                    Objects.requireNonNull(anchor);
                    controlView.f(settingsAdapter, anchor);
                } else if (position == 1) {
                    com.google.android.exoplayer2.ui.e.a_2 speedAdapter = controlView.D;
                    View speedAnchor = controlView.U;
                    Objects.requireNonNull(speedAnchor);
                    controlView.f(speedAdapter, speedAnchor);
                } else {
                    controlView.F.dismiss();
                }
                return;
            case 11:
                ReadMoreToggle.handleClick((ReadMoreToggle) obj, view);
                return;
            case 12:
                PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) obj;
                TextView field = passwordToggleHolder.editText;
                if (field != null) {
                    // The caret position is saved before the transformation changes and restored
                    // afterwards. getSelectionEnd returns -1 when there is no selection, and the
                    // check below skips that case.
                    int selectionEnd = field.getSelectionEnd();
                    TextView currentField = passwordToggleHolder.editText;
                    // flag becomes 1 only while the text is masked by a
                    // PasswordTransformationMethod. In that case masking is removed; otherwise it
                    // is applied.
                    if (currentField != null && (currentField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        flag = 1;
                    }
                    if (flag != 0) {
                        passwordToggleHolder.editText.setTransformationMethod(null);
                    } else {
                        passwordToggleHolder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleHolder.editText.setSelection(selectionEnd);
                    }
                    // Runs last, after the mode has already changed.
                    passwordToggleHolder.refreshIconState();
                    return;
                }
                return;
            // Every id not listed above, including 13 and beyond, is treated as a DatePickerDialog.
            default:
                DatePickerDialog dateFragment = (DatePickerDialog) obj;
                // Vibrates first, then cancels the dialog only if the fragment has one; with a
                // null dialog the click has no further effect.
                dateFragment.tryVibrate();
                Dialog dialog2 = dateFragment.getDialog();
                if (dialog2 != null) {
                    dialog2.cancel();
                    return;
                }
                return;
        }
    }
}
