/*
 * Routes clicks for many unrelated screens through one listener. The constructor stores a target
 * object and an integer kind; onClick switches on kind, casts target to the one type that kind
 * expects and runs that screen's action. Most branches read fields straight off the target
 * (adapters, view holders, fragments, bindings) and then forward the click to another view,
 * dismiss a dialog, share text, start an activity or call a view model. A kind paired with the
 * wrong target fails with ClassCastException at the cast. Any kind without its own case, such as
 * 11 or anything above 28, runs the default branch.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.CaAdapter;
import app.adapter.CaAdapter2;
import app.adapter.CourseAdapter4;
import app.adapter.CourseContentAdapter;
import app.adapter.ExamSpecialAdapter;
import app.adapter.ExamSpecialListener;
import app.adapter.FeaturedVideoAdapter;
import app.adapter.LiveClassAdapter;
import app.adapter.LiveVideoAdapter;
import app.adapter.LiveVideoAdapter3;
import app.adapter.QuizAttemptAdapter;
import app.adapter.RecommendedVideosAdapter;
import app.adapter.RecordsAdapter;
import app.adapter.VideoRecordAdapter;
import app.ui.DismissDialogListener2;
import app.ui.DoubtFragment;
import app.ui.DoubtImageFragment;
import app.ui.CheckoutAddressFragment;
import app.ui.CoursePurchaseFragment;
import app.ui.FolderCoursesFragment;
import app.ui.FullSolutionFragment;
import app.ui.AccountSettingsFragment;
import app.ui.AccountSettingsFragment.ProfileNameCallback;
import app.ui.GoogleDriveCourseDetailFragment;
import app.ui.HomeFragment4;
import app.ui.InstantDoubtFragment;
import app.ui.InstructorFragment;
import app.ui.binding.ChatItemBinding;
import app.ui.binding.CourseItemBinding2;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.PaymentDialogBinding;
import app.ui.binding.PdfProductBinding;
import app.ui.binding.PopUpDialogBinding;
import app.ui.binding.PromoCardBinding;
import app.api.ApiClient;
import app.ui2.AppUtils;
import app.navigation.FragmentNavigator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Picks the switch branch and is fixed at construction, so one instance always performs the
     * same action on every click.
     */
    private final int kind;
    /**
     * Cast on each click to the type the chosen branch needs; the listener keeps this reference
     * for as long as the view keeps the listener.
     */
    private final Object target;

    /**
     * Arguments come target first and kind second, the reverse of the field order.
     */
    public ClickDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {

        // The try spans the whole switch so that checked exceptions, such as the
        // FileNotFoundException that openInputStream may raise in kind 22, can leave onClick even
        // though it declares no throws clause.
        try {

            switch (kind) {
                // Reads isFullscreen before flipping it: true requests orientation -1
                // (unspecified) and false requests 6 (sensor landscape), then the flag is inverted
                // so it records the state just entered.
                case 0:
                    ((VideoDoubtPlayerActivity) target).setRequestedOrientation(((VideoDoubtPlayerActivity) target).isFullscreen ? -1 : 6);
                    ((VideoDoubtPlayerActivity) target).isFullscreen = !((VideoDoubtPlayerActivity) target).isFullscreen;
                    return;
                // Goes through the activity's own back handling, so any override of onBackPressed
                // in WebViewActivity applies.
                case 1:
                    ((WebViewActivity) target).onBackPressed();
                    return;
                // Looks up the adapter through the holder and opens a FullSolutionFragment for the
                // question at the holder's current adapter position, passing the adapter's
                // context, its attemptMode and the tag "FullSolutionFragment" to
                // FragmentNavigator.
                case 2:
                    QuizAttemptAdapter.QuizAttemptViewHolder quizAttemptViewHolder = (QuizAttemptAdapter.QuizAttemptViewHolder) target;
                    FragmentNavigator.showFragment(((QuizAttemptAdapter) quizAttemptViewHolder.getBindingAdapter()).context, ((QuizAttemptAdapter) quizAttemptViewHolder.getBindingAdapter()).attemptMode, new FullSolutionFragment((QuizQuestionsModel) ((QuizAttemptAdapter) quizAttemptViewHolder.getBindingAdapter()).questions.get(quizAttemptViewHolder.getAdapterPosition())), "FullSolutionFragment");
                    return;
                case 3: {
                    CaAdapter2.CaViewHolder caViewHolder = (CaAdapter2.CaViewHolder) target;
                    // Below Android 10, sharing only goes ahead once storage write permission is
                    // granted (0 means granted); otherwise permission is requested and this click
                    // shares nothing.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(((CaAdapter2) caViewHolder.getBindingAdapter()).context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        // The text is built as heading, a space and the quoted title, a newline,
                        // the PDF link, a newline, then download_the. The period is matched to
                        // "Daily" ignoring case, so "daily" also picks daily_article_l formatted
                        // with a fixed literal; any other value, "Weekly" for example, picks
                        // monthly_article_l. For title T and link L the text reads: heading "T"
                        // then L on the next line.
                        String contentDescription = (new StringBuilder()).append(((CaAdapter2) caViewHolder.getBindingAdapter()).period.equalsIgnoreCase("Daily") ? ((CaAdapter2) caViewHolder.getBindingAdapter()).context.getResources().getString(R.string.daily_article_l, "Acme Learning") : ((CaAdapter2) caViewHolder.getBindingAdapter()).context.getResources().getString(R.string.monthly_article_l)).append(" \"").append(((CaAdapter2) caViewHolder.getBindingAdapter()).items.get(caViewHolder.getAdapterPosition()).getTitle()).append("\" \n").append(((CaAdapter2) caViewHolder.getBindingAdapter()).items.get(caViewHolder.getAdapterPosition()).getPdfLink()).append("\n").append(((CaAdapter2) caViewHolder.getBindingAdapter()).context.getResources().getString(R.string.download_the)).toString();
                        // Both the link and the finished text go to cm.a_2.b with a "%s" format
                        // before the share runs.
                        cm.a_2.b("Link - %s", ((CaAdapter2) caViewHolder.getBindingAdapter()).items.get(caViewHolder.getAdapterPosition()).getPdfLink());
                        cm.a_2.b("text - %s", contentDescription);
                        AppUtils.shareText(((CaAdapter2) caViewHolder.getBindingAdapter()).context, contentDescription);
                        return;
                    }
                    // Without the permission, request code 9 goes to the adapter's activity and
                    // this branch returns; nothing in this branch shares after the permission is
                    // granted.
                    ActivityCompat.requestPermissions(((CaAdapter2) caViewHolder.getBindingAdapter()).activity, (new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}), 9);
                    return;
                }
                // Only closes the dialog that the adapter holds; the dialog field has to be set
                // before this button can be clicked.
                case 4:
                    ((LiveVideoAdapter3) target).dialog.dismiss();
                    return;
                // Same permission gate and share text as kind 3, but for CaAdapter, where the
                // heading is chosen by the type field instead of period.
                case 5:
                    CaAdapter.CaViewHolder caViewHolder1 = (CaAdapter.CaViewHolder) target;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(((CaAdapter) caViewHolder1.getBindingAdapter()).context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        String contentDescription1 = (new StringBuilder()).append(((CaAdapter) caViewHolder1.getBindingAdapter()).type.equalsIgnoreCase("Daily") ? ((CaAdapter) caViewHolder1.getBindingAdapter()).context.getResources().getString(R.string.daily_article_l, "Acme Learning") : ((CaAdapter) caViewHolder1.getBindingAdapter()).context.getResources().getString(R.string.monthly_article_l)).append(" \"").append(((CaAdapter) caViewHolder1.getBindingAdapter()).items.get(caViewHolder1.getAdapterPosition()).getTitle()).append("\" \n").append(((CaAdapter) caViewHolder1.getBindingAdapter()).items.get(caViewHolder1.getAdapterPosition()).getPdfLink()).append("\n").append(((CaAdapter) caViewHolder1.getBindingAdapter()).context.getResources().getString(R.string.download_the)).toString();
                        cm.a_2.b("Link - %s", ((CaAdapter) caViewHolder1.getBindingAdapter()).items.get(caViewHolder1.getAdapterPosition()).getPdfLink());
                        cm.a_2.b("text - %s", contentDescription1);
                        AppUtils.shareText(((CaAdapter) caViewHolder1.getBindingAdapter()).context, contentDescription1);
                        return;
                    }
                    ActivityCompat.requestPermissions(((CaAdapter) caViewHolder1.getBindingAdapter()).activity, (new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}), 9);
                    return;
                case 6:
                    // The listener comes from the adapter, not from the holder, so a listener set
                    // on the adapter after binding still receives the click.
                    ExamSpecialListener examSpecialListener3 = ((ExamSpecialAdapter) ((ExamSpecialAdapter.ExamSpecialViewHolder) target).getBindingAdapter()).listener;
                    // A position of -1 is RecyclerView's NO_POSITION, meaning the holder no longer
                    // maps to an item. That click, and a click when no listener is set, are both
                    // ignored.
                    if (examSpecialListener3 != null && ((ExamSpecialAdapter.ExamSpecialViewHolder) target).getAdapterPosition() != -1) {
                        examSpecialListener3.onExamSpecialSelected((ExamSpecialModel) ((ExamSpecialAdapter) ((ExamSpecialAdapter.ExamSpecialViewHolder) target).getBindingAdapter()).items.get(((ExamSpecialAdapter.ExamSpecialViewHolder) target).getAdapterPosition()));
                        return;
                    }
                    return;
                // callOnClick runs only the listener set on titleText and skips the click sound
                // and accessibility event that performClick adds.
                case 7:
                    ((CourseAdapter4.CourseViewHolder) target).allCourseBinding.titleText.callOnClick();
                    return;
                // performClick on footerView runs its listener and also plays the click sound and
                // sends the accessibility event.
                case 8:
                    ((Button) ((FeaturedVideoAdapter.FeaturedVideoViewHolder) target).binding.footerView).performClick();
                    return;
                // Only shows a short toast (length 0) with video_not_live_now, taken from the
                // adapter activity's resources; checkNotNullParameter throws NullPointerException
                // if the target is null.
                case 9:
                    CourseContentAdapter adapter2 = (CourseContentAdapter) target;
                    Intrinsics.checkNotNullParameter(adapter2, "this$0");
                    Context context2 = adapter2.activity;
                    Toast.makeText(context2, context2.getResources().getString(R.string.video_not_live_now), 0).show();
                    return;
                // Makes a tap on the chat item behave like a tap on its time view.
                case 10:
                    ChatItemBinding this_apply2 = (ChatItemBinding) target;
                    Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                    ((TextView) this_apply2.time).callOnClick();
                    return;
                // Cases are not in numeric order: 17 sits here, and 11 has no case, so kind 11
                // runs the default branch.
                case 17:
                    VideoRecordAdapter this$06 = (VideoRecordAdapter) target;
                    Intrinsics.checkNotNullParameter(this$06, "this$0");
                    this$06.dialog.dismiss();
                    return;
                // The promo card hands the click to its action button, so the button's own
                // listener decides the action.
                case 12:
                    PromoCardBinding this_apply3 = (PromoCardBinding) target;
                    Intrinsics.checkNotNullParameter(this_apply3, "$this_apply");
                    this_apply3.actionButton.callOnClick();
                    return;
                // Forwards to watchButton with performClick, so the row acts exactly as a press on
                // that button would.
                case 13:
                    ((LiveClassAdapter.LiveClassViewHolder) target).watchButton.performClick();
                    return;
                // Kinds 14 and 15 both click the binding's card view, leaving the action to the
                // card's own listener.
                case 14:
                    PopUpDialogBinding this_apply = (PopUpDialogBinding) target;
                    Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                    this_apply.getCardView().performClick();
                    return;
                case 15:
                    ItemCardBinding this_apply4 = (ItemCardBinding) target;
                    Intrinsics.checkNotNullParameter(this_apply4, "$this_apply");
                    this_apply4.getCardView().performClick();
                    return;
                // Dismisses the dialog held by RecordsAdapter, just as kind 4 does for
                // LiveVideoAdapter3.
                case 16:
                    ((RecordsAdapter) target).dialog.dismiss();
                    return;
                // Same guard as kind 6, but the item comes from the adapter's videos list and the
                // listener from itemListener.
                case 18:
                    RecommendedVideosAdapter.VideoViewHolder videoViewHolder2 = (RecommendedVideosAdapter.VideoViewHolder) target;
                    ExamSpecialListener examSpecialListener2 = ((RecommendedVideosAdapter) videoViewHolder2.getBindingAdapter()).itemListener;
                    if (examSpecialListener2 != null && videoViewHolder2.getAdapterPosition() != -1) {
                        examSpecialListener2.onExamSpecialSelected(((RecommendedVideosAdapter) videoViewHolder2.getBindingAdapter()).videos.get(videoViewHolder2.getAdapterPosition()));
                        return;
                    }
                    return;
                // Forwards to the holder's video button.
                case 19:
                    ((LiveVideoAdapter.LiveViewHolder) target).videoButton.performClick();
                    return;
                // The input is trimmed before both the length check and the request, so " 400001 "
                // is sent as "400001". Five or seven digits show a Snackbar with duration 0, which
                // is LENGTH_LONG; the fragment itself is passed to verifyPincode to receive the
                // result.
                case 20:
                    CheckoutAddressFragment checkoutAddressFragment = (CheckoutAddressFragment) target;
                    if (checkoutAddressFragment.binding.pincodeInput.getText().toString().trim().length() == 6) {
                        checkoutAddressFragment.storeViewModel.verifyPincode(checkoutAddressFragment.binding.pincodeInput.getText().toString().trim(), checkoutAddressFragment);
                        return;
                    } else {
                        Snackbar.make(checkoutAddressFragment.binding.rootLayout, "Enter Valid Pincode", 0).show();
                        return;
                    }
                // The doubts activity starts first; the panels are reset afterwards, so the
                // fragment looks empty when the user comes back.
                case 21:
                    InstantDoubtFragment this$0 = (InstantDoubtFragment) target;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.startActivity(new Intent(this$0.requireActivity(), CourseLiveDoubtsActivity.class));
                    CourseItemBinding2 courseItemBinding2 = this$0.binding;
                    // Every binding read checks for null and throws
                    // UninitializedPropertyAccessException naming "binding", the same failure a
                    // read of an unset Kotlin lateinit property produces.
                    if (courseItemBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) courseItemBinding2.layoutA).setVisibility(8);
                    CourseItemBinding2 courseItemBinding3 = this$0.binding;
                    if (courseItemBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) courseItemBinding3.textView3).setVisibility(0);
                    // Clears the chosen image and restores the placeholder drawable, so imageUri
                    // and the preview agree again; the drawable is loaded with a new theme from
                    // the fragment's resources.
                    this$0.imageUri = null;
                    CourseItemBinding2 courseItemBinding4 = this$0.binding;
                    if (courseItemBinding4 != null) {
                        ((ImageView) courseItemBinding4.imageView2).setImageDrawable(ResourcesCompat.getDrawable(this$0.getResources(), R.drawable.sample_image_placeholder, this$0.getResources().newTheme()));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                case 22:
                    DoubtFragment this$02 = (DoubtFragment) target;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    // With no picked image the branch only calls showDoubtMessage and uploads
                    // nothing.
                    if (this$02.imageUri == null) {
                        this$02.showDoubtMessage("");
                        return;
                    } else {
                        // viewModel, fragment and courseId must all be set before this click; each
                        // one that is missing throws UninitializedPropertyAccessException with its
                        // own name before any stream is opened.
                        CustomDoubtsViewModel doubtsViewModel = this$02.viewModel;
                        if (doubtsViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        DoubtFragment doubtFragment = this$02.fragment;
                        if (doubtFragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragment");
                            throw null;
                        }
                        String doubtCourseId = this$02.courseId;
                        if (doubtCourseId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("courseId");
                            throw null;
                        }
                        // The picked URI is opened through the activity's ContentResolver. A null
                        // stream fails checkNotNull with NullPointerException, and an unreadable
                        // URI raises FileNotFoundException, which reaches the caller through the
                        // catch at the end.
                        ContentResolver contentResolver = this$02.requireActivity().getContentResolver();
                        Uri doubtUri = this$02.imageUri;
                        Intrinsics.checkNotNull(doubtUri);
                        InputStream inputStream = contentResolver.openInputStream(doubtUri);
                        Intrinsics.checkNotNull(inputStream);
                        // The open stream, the fragment and the course id go to uploadAudio; this
                        // branch does not close the stream.
                        doubtsViewModel.uploadAudio(doubtFragment, doubtCourseId, inputStream);
                        return;
                    }
                // Only reveals the coupon entry area of the payment dialog; paymentsBinding must
                // already be set.
                case 23:
                    FolderCoursesFragment this$03 = (FolderCoursesFragment) target;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    PaymentDialogBinding paymentDialogBinding = this$03.paymentsBinding;
                    if (paymentDialogBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentDialogBinding.couponLayout.setVisibility(0);
                    return;
                case 24:
                    CoursePurchaseFragment this$04 = (CoursePurchaseFragment) target;
                    Intrinsics.checkNotNullParameter(this$04, "this$0");
                    CourseModel courseModel = this$04.courseModel;
                    if (courseModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                        throw null;
                    }
                    // An empty Aadhaar flag, or any value other than "1", skips every check and
                    // reaches onBuyClicked at the end.
                    if (!AppUtils.isNullOrEmpty(courseModel.getIsAadharMandatory())) {
                        CourseModel courseModel2 = this$04.courseModel;
                        if (courseModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                            throw null;
                        }
                        if (Intrinsics.areEqual(courseModel2.getIsAadharMandatory(), "1")) {
                            // Gson returns null for an empty string, so a missing USER_DETAILS
                            // entry ends in the "incomplete" toast.
                            GeneralModel generalModel = new Gson().fromJson(this$04.prefs.getString("USER_DETAILS", ""), GeneralModel.class);
                            if (generalModel == null) {
                                Toast.makeText(this$04.getActivity(), "Aadhaar Verification is incomplete", 0).show();
                                return;
                            }
                            // Outcomes when Aadhaar is mandatory: an image with status 1 buys; no
                            // image shows a long toast and opens AadharActivity; an image with
                            // status 0 shows "in progress"; an image with a null status or any
                            // other value, such as 2, does nothing.
                            if (!AppUtils.isNullOrEmpty(generalModel.getAadharImage())) {
                                Integer aadharStatus = generalModel.getAadharStatus();
                                if (aadharStatus != null && aadharStatus.intValue() == 1) {
                                    this$04.onBuyClicked();
                                    return;
                                }
                            }
                            if (AppUtils.isNullOrEmpty(generalModel.getAadharImage())) {
                                Toast.makeText(this$04.getActivity(), "Aadhaar Verification is mandatory to view the course", 1).show();
                                this$04.requireActivity().startActivity(new Intent(this$04.getActivity(), AadharActivity.class));
                                return;
                            }
                            if (!AppUtils.isNullOrEmpty(generalModel.getAadharImage())) {
                                Integer pendingStatus = generalModel.getAadharStatus();
                                if (pendingStatus == null || pendingStatus.intValue() != 0) {
                                    return;
                                }
                                Toast.makeText(this$04.getActivity(), "Aadhaar Verification is in progress", 0).show();
                            }
                            return;
                        }
                    }
                    this$04.onBuyClicked();
                    return;
                // Checks the network first, then an empty name, and only then sends the request.
                case 25:
                    AccountSettingsFragment this$05 = (AccountSettingsFragment) target;
                    if (!this$05.isNetworkAvailable()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this$05.getActivity());
                        builder.setMessage("No Internet Connection");
                        builder.setCancelable(true).setPositiveButton("Ok", DismissDialogListener2.INSTANCE).create().show();
                        return;
                    } else {
                        this$05.binding.generalName.setCursorVisible(false);
                        // isEmpty does not trim, so a name made only of spaces passes this check
                        // and is sent as it is.
                        if (this$05.binding.generalName.getText().toString().isEmpty()) {
                            Toast.makeText(this$05.getActivity(), "Your Name cannot be blank", 0).show();
                            return;
                        } else {
                            // The progress dialog is shown before the request is queued and is
                            // handed to ProfileNameCallback with the fragment; dismissing it is
                            // left to that callback.
                            ProgressDialog progressDialog = new ProgressDialog(this$05.getActivity());
                            progressDialog.setTitle("Updating Name");
                            progressDialog.setMessage("Please wait...");
                            progressDialog.show();
                            // enqueue runs the request asynchronously, so onClick returns while
                            // the dialog is still showing.
                            ApiClient.getInstance().getApi().updateUserName(this$05.userId, this$05.binding.generalName.getText().toString()).enqueue(new ProfileNameCallback(this$05, progressDialog));
                            return;
                        }
                    }
                case 26:
                    GoogleDriveCourseDetailFragment this$07 = (GoogleDriveCourseDetailFragment) target;
                    // Three outcomes: when androidx.appcompat.widget.a_2.r is true for the input,
                    // it shows a long toast asking for a phone number; when
                    // android.support.v4.media.a_2.b returns 10, the dialog closes and the demo is
                    // requested; any other count asks for ten digits.
                    if (androidx.appcompat.widget.a_2.r(this$07.demoNumberInput)) {
                        Toast.makeText(this$07.driveActivity, this$07.driveActivity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), 1).show();
                    } else if (android.support.v4.media.a_2.b(this$07.demoNumberInput) == 10) {
                        this$07.demoDialog.dismiss();
                        // The dialog closes before requestDemo runs. The number is sent as raw,
                        // untrimmed text, together with the id of driveCourse and the fragment
                        // field.
                        this$07.courseViewModel5.requestDemo(this$07.fragment, this$07.driveCourse.getId(), this$07.demoNumberInput.getText().toString());
                    } else {
                        Toast.makeText(this$07.driveActivity, this$07.driveActivity.getResources().getString(R.string.please_enter_10_digit_number), 1).show();
                    }
                    return;
                // Opens FreeClassActivity, using the fragment's activity as the context for the
                // intent.
                case 27:
                    HomeFragment4 homeFragment4 = (HomeFragment4) target;
                    homeFragment4.startActivity(new Intent(homeFragment4.getActivity(), FreeClassActivity.class));
                    return;
                case 28:
                    InstructorFragment this$08 = (InstructorFragment) target;
                    ((EditText) this$08.binding.submitView).setText("");
                    this$08.courseViewModel.getInstructorCourses(this$08, this$08.teacherId);
                    ((FrameLayout) this$08.binding.listView).setVisibility(0);
                    ((FrameLayout) this$08.binding.badgeView).setVisibility(8);
                    this$08.recyclerView.setVisibility(0);
                    return;
                // Also covers kind 11 and every kind above 28; the target must then be a
                // DoubtImageFragment.
                default:
                    DoubtImageFragment this$09 = (DoubtImageFragment) target;
                    Intrinsics.checkNotNullParameter(this$09, "this$0");
                    Intent intent3 = new Intent(this$09.requireActivity(), CourseLiveDoubtsActivity.class);
                    // The extra isVideoDoubt is false, so CourseLiveDoubtsActivity is told that
                    // this doubt did not come from a video.
                    intent3.putExtra("isVideoDoubt", false);
                    this$09.startActivity(intent3);
                    PdfProductBinding pdfProductBinding4 = this$09.binding;
                    if (pdfProductBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RelativeLayout) pdfProductBinding4.mrp).setVisibility(8);
                    PdfProductBinding pdfProductBinding5 = this$09.binding;
                    if (pdfProductBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) pdfProductBinding5.cardView).setVisibility(0);
                    this$09.photoUri = null;
                    PdfProductBinding pdfProductBinding6 = this$09.binding;
                    if (pdfProductBinding6 != null) {
                        ((ImageView) pdfProductBinding6.price).setImageDrawable(ResourcesCompat.getDrawable(this$09.getResources(), R.drawable.sample_image_placeholder, this$09.getResources().newTheme()));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
            }
        } catch (Throwable exception) {
            // The caught throwable is passed on unchanged and not wrapped, so callers see the
            // original type and stack trace.
            throw rethrowUnchecked(exception);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and converts nothing; the
        // declared RuntimeException return type only lets the call site write throw and end that
        // path.
        throw (T) thrown;
    }
}
