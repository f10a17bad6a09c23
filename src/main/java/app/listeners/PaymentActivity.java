/*
 * Gathers payment work around one activity: it builds Razorpay checkout options from session data,
 * stored preferences and the payment view model, recomputes coupon, referral-credit and
 * convenience-fee amounts on a payment dialog binding, and posts purchase-success notifications.
 * attachBaseContext applies the stored language first, then onCreate creates the view models,
 * session, dialog and permission launcher that the other methods read, so those methods assume
 * onCreate has run. Shared preferences carry state between methods, notably the available and
 * current referral credit keys. Offline dynamic-link requests are parked and retried from the
 * permission callback, and hideProgress signs the user out, wipes local data and relaunches the
 * app.
 */
package app.listeners;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.starwebindia.shubhamclassesapp.R;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.billing.ApiVersionCache;
import app.billing.FirebaseTopicManager;
import app.billing.NotificationScheduler;
import app.config.Constant;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.BaseView;
import app.ui.callback.CourseCallbacks;
import app.ui.callback.DynamicLinkView;
import app.ui2.AppUtils;
import app.ui2.GoogleSignInHelper;
import app.ui2.HelpDialog;
import app.ui2.LoginSessionPrefs;

public class PaymentActivity extends AppCompatActivity implements BaseView, CourseCallbacks, DynamicLinkView {

    /**
     * Null until onRetry first runs; each onRetry call replaces it with a new dialog, and
     * showProgress dismisses whichever one is current.
     */
    public ProgressDialog progressDialog;
    /**
     * Built once in onCreate and shown by showLoader after a short delay.
     */
    public HelpDialog processingDialog;
    public PaymentViewModel paymentViewModel;
    public DashboardViewModel dashboardViewModel;
    public BharatXViewModel bharatXViewModel;
    public CourseViewModel courseViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public DynamicLinksViewModel dynamicLinksViewModel;
    /**
     * Assigned in attachBaseContext and again in onCreate; holds the upsell items, installment
     * model, price plan, referral credits, configuration, payment detail and download list keys
     * read below.
     */
    public SharedPreferences preferences;
    public SharedPreferences sessionPreferences;
    public LoginSessionPrefs session;

    /**
     * Registered in onCreate; its result callback retries pendingDynamicLink.
     */
    public ActivityResultLauncher<String> requestLauncher;
    /**
     * Holds a link requested while offline until the permission callback retries it; reset to null
     * after the retry.
     */
    public DynamicLinkModel pendingDynamicLink;
    /**
     * Zero baseline for referral credits; a credit amount at or below it hides the referral
     * checkbox.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Opens checkout for a course purchase: a notes object carries the purchase details to the
     * payment gateway, and an options object carries the order, amount and prefill data. The order
     * ID must already be held by paymentViewModel.
     */
    public void startCourseCheckout(Activity activity, int itemId, int itemType, String amountRupees,double amount, int isStudymaterialSelected,int isBookSelected) {
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);

        JSONObject notes = new JSONObject();
        // Gson returns null when the key is absent; UpsellItemsType supplies the generic
        // Map<String, String> type that a plain Class cannot express.
        Map<String, String> upsellItemsMap = new Gson().fromJson(preferences.getString("COURSE_UPSELL_ITEMS", null), new UpsellItemsType().getType());
        CourseModel courseInstallmentModel = new Gson().fromJson(preferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        String referralCredits = AppUtils.getReferCredits(preferences);

        try {
            notes.put("user_id", session.getUserId());
            notes.put("item_type", itemType);
            notes.put("item_id", itemId);
            notes.put("amount", amount);
            notes.put("base_url", AppUtils.getBASE_URL());
            notes.put("is_studymaterial_selected", isStudymaterialSelected);
            notes.put("is_book_selected", isBookSelected);
            // Both upsell fields become empty strings when no upsell map is stored; otherwise one
            // holds the item string and the other the whole map as JSON.
            notes.put("upsell_items", !AppUtils.isMapEmpty(upsellItemsMap) ? AppUtils.getUpsellItemsString(upsellItemsMap) : "");
            notes.put("upsell_prices", !AppUtils.isMapEmpty(upsellItemsMap) ? new Gson().toJson(upsellItemsMap) : "");
            // An installment number is sent only when an installment course model is stored;
            // otherwise the field is an empty string.
            notes.put("installment_no", courseInstallmentModel == null ? "" : AppUtils.getInstallmentNumber());
            // "-1" is sent when no price plan has been selected.
            notes.put("pricing_plan_id", preferences.getString("COURSE_SELECTED_PRICE_PLAN_ID","-1"));

            // The coupon code is added only when the view model holds an applied discount.
            if (paymentViewModel.getDiscount() != null) {
                notes.put("coupon_code", paymentViewModel.getDiscount().getCouponCode());
            }

            // Referral credits are sent only when the stored value is non-empty.
            if(!AppUtils.isEmpty(referralCredits)) {
                notes.put("refer_credits", referralCredits);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject options = new JSONObject();
            options.put("order_id", paymentViewModel.getRazorPayOrderId());
            options.put("name", "Example Academy");
            // The state from the default preferences is appended to the description after
            // "&&state="; with no stored state the suffix is "&&state=" with nothing after it.
            options.put("description", amountRupees + "&&state=" + PreferenceManager.getDefaultSharedPreferences(session.context).getString("state", ""));
            options.put("currency", "INR");
            options.put("amount", amount);
            options.put("prefill.email", session.getEmail());
            options.put("prefill.contact", session.getPhone());
            options.put("payment_capture", 1);
            options.put("notes", notes);

            // Any exception while building the options or opening checkout is caught below and
            // logged with the gateway error string, so the caller gets no signal of failure.
            checkout.open(activity, options);
            cm.a_2.b(options.toString());

        } catch(Exception e) {
            cm.a_2.b(getResources().getString(R.string.error_razorpay),e);
        }
    }

    /**
     * Same options as startCourseCheckout, but the caller supplies the description and the
     * complete notes object, so no purchase fields are added here.
     */
    public void openRazorpayCheckout(Activity activity,String description, double amount, JSONObject notes){
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        try {
            JSONObject options = new JSONObject();
            options.put("order_id", paymentViewModel.getRazorPayOrderId());
            options.put("name", "Example Academy");
            options.put("description", description + "&&state=" + PreferenceManager.getDefaultSharedPreferences(session.context).getString("state", ""));
            options.put("currency", "INR");
            options.put("amount", amount);
            options.put("prefill.email", session.getEmail());
            options.put("prefill.contact", session.getPhone());
            options.put("payment_capture", 1);
            options.put("notes", notes);
            checkout.open(activity, options);

            cm.a_2.b(options.toString());
        } catch(Exception e) {
            cm.a_2.b(getResources().getString(R.string.error_razorpay),e);
        }
    }

    @Override
    public void showAlertDialog(String title, String message, int type) {
        // Starts the check activity with the title, message and type as extras rather than showing
        // a dialog in this window.
        Intent  intent  = new Intent(this, CheckActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onSessionExpired() {
        // Shows the success toast, then reads the stored purchase notification model and posts it;
        // showPurchaseNotification dereferences the model, so it must not be null.
        Toast.makeText(this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        PurchaseNotificationModel model = AppUtils.getPurchaseNotification(this);
        showPurchaseNotification(model);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Preferences are read from the base context because this activity has no context of its
        // own until super.attachBaseContext runs.
        preferences = AppUtils.getPreferences(base);
        String languageCode = preferences.getString("LANGUAGE", "en");
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        // On N and later the configuration is copied before the locale is set; on older versions
        // the existing configuration is changed in place and Checkout is preloaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cm.a_2.b("Language : "+languageCode);
            Locale locale2 = new Locale(languageCode);
            Locale.setDefault(locale2);
            Configuration configuration = base.getResources().getConfiguration();
            Configuration configuration2 = new Configuration(configuration);
            configuration2.locale = locale2;
            base.getResources().updateConfiguration(configuration2, base.getResources().getDisplayMetrics());
        } else {
            Checkout.preload(base);
            Resources resources = base.getResources();
            Configuration configuration2 = resources.getConfiguration();
            configuration2.locale = locale;
            resources.updateConfiguration(configuration2, resources.getDisplayMetrics());
        }
        // Runs last so the base context already carries the chosen locale when resources are first
        // used.
        super.attachBaseContext(base);
    }

    @Override
    public void showProgress() {
        // Dismisses the progress dialog if one is showing and the activity is not finishing;
        // onStop, onPause and onDestroy call it so no dialog stays attached to a hidden or
        // destroyed window.
        if(!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the activity; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRetry() {
        if(!isFinishing()) {
            // show runs before setMessage, so the message is applied to a dialog that is already
            // on screen.
            progressDialog = new ProgressDialog(this);
            progressDialog.show();
            progressDialog.setMessage(this.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        if (Constant.isSecure) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // ViewModelProvider scopes each view model to this activity, so the instances survive
        // configuration changes.
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        session = new LoginSessionPrefs(this);
        preferences = AppUtils.getPreferences(this);
        sessionPreferences = AppUtils.getSessionPreferences(this);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        this.dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        this.processingDialog = new HelpDialog(this, this);
        // Result launchers must be registered before the activity is started, which is why this
        // happens in onCreate.
        this.requestLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), result -> {
            // Runs whether the permission was granted or denied; the link is retried only if the
            // network is now available, and it is cleared only after a retry.
            if (pendingDynamicLink != null && AppUtils.isNetworkAvailable(PaymentActivity.this)) {
                dynamicLinksViewModel.generateDynamicLink(PaymentActivity.this, pendingDynamicLink);
                pendingDynamicLink = null;
            }
        });
        cm.a_2.b(getLocalClassName());
    }

    @Override
    public void onStop() {
        super.onStop();
        showProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        showProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showProgress();
    }

    /**
     * Removes the matching marketing notification and, for any purchase type other than None,
     * resets cached list versions, extends matching video downloads and posts a notification that
     * opens the purchased item.
     */
    public void showPurchaseNotification(PurchaseNotificationModel model) {
        NotificationScheduler NS = new NotificationScheduler(this);
        NS.removeMarketingNotification(model.getId());

        if (model.getType() != PurchaseType.None) {
            ApiVersionCache apiVersionCache = new ApiVersionCache(this);

            // Only the version keys of the purchased kind are reset; other types leave every key
            // untouched.
            switch (model.getType()) {
                case Course: {
                    apiVersionCache.resetVersion("NORMAL_COURSE_LIST_API_VERSION");
                    apiVersionCache.resetVersion("NORMAL_COURSE_CATEGORY_API_VERSION");
                    break;
                }
                case FolderCourse: {
                    apiVersionCache.resetVersion("FOLDER_LEVEL_COURSE_LIST_API_VERSION");
                    break;
                }
                case TestSeries: {
                    apiVersionCache.resetVersion("PAID_TEST_SERIES_API_VERSION");
                    break;
                }
            }

            PurchaseType type = model.getType();
            String courseId = model.getId();

            // Only Course and FolderCourse purchases update stored downloads.
            if (type == PurchaseType.Course || type == PurchaseType.FolderCourse) {
                NewDownloadViewModel viewModel = ViewModelProviders.of(this).get(NewDownloadViewModel.class);
                List<NewDownloadModel> list = viewModel.getNewDownloadModelList("VIDEO_DOWNLOAD_LIST");

                if (!AppUtils.isEmpty(list)) {
                    for (NewDownloadModel newDownloadModel : list) {
                        // Downloads with an empty course ID are skipped; each match gets a new
                        // expiration from AppUtils.getExpirationDate(null).
                        if (!AppUtils.isEmpty(newDownloadModel.getCourseId()) && newDownloadModel.getCourseId().equals(courseId)) {
                            newDownloadModel.setExpiration(AppUtils.getExpirationDate(null));
                        }
                    }
                    // The list is written back under the same key only when it is non-empty.
                    preferences.edit().putString("VIDEO_DOWNLOAD_LIST", new Gson().toJson(list)).apply();
                }
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "example_academy");
            builder.setSmallIcon(R.drawable.ic_notification_icon);
            builder.setContentTitle(model.getTitle() + " Purchased Successfully!");
            builder.setStyle((new NotificationCompat.BigTextStyle()).bigText(getResources().getString(R.string.purchased_notification_message,model.getTitle())));
            builder.setAutoCancel(true);
            builder.setContentText(getResources().getString(R.string.purchased_notification_message,model.getTitle()));

            NotificationManager manager = (NotificationManager) (getSystemService(Context.NOTIFICATION_SERVICE));
            // From O onward notifications need a channel; creating a channel whose ID already
            // exists does not change its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel("example_academy", "example_academy", importance);
                manager.createNotificationChannel(notificationChannel);
                builder.setChannelId("example_academy");
            }

            // FolderCourse keeps this bare intent; the TestSeries and Course cases replace it with
            // a new Intent, so the flags set next apply only to the FolderCourse case.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            switch (model.getType()) {
                case TestSeries: {
                    intent = new Intent(this, SliderTestSeriesActivity.class);
                    intent.putExtra("is_notification", true);
                    intent.putExtra("id", model.getId());
                    break;
                }
                case Course: {
                    intent = new Intent(this, MyCourseActivity.class);
                    intent.putExtra("courseid", model.getId());
                    intent.putExtra("testid", model.getTestId());
                    intent.putExtra("isPurchased", "1");
                    intent.putExtra("is_notification", true);
                    break;
                }
            }

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The model ID is parsed as an int for the request code and again as the
                // notification ID, so it must be numeric or parseInt throws; a second purchase of
                // the same ID replaces the earlier notification.
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(model.getId()), intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(model.getId()), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }
            builder.setContentIntent(pendingIntent);

            // With an image, Glide posts the notification once the bitmap loads, fails or the load
            // is cleared; without one it is posted right away.
            if (!AppUtils.isEmpty(model.getImage())) {
                Glide.with(this).asBitmap().load(model.getImage()).into(new PurchaseNotificationTarget(builder, manager, model));
            } else {
                manager.notify(Integer.parseInt(model.getId()), builder.build());
            }
        }
    }

    /**
     * With showLoader true, the current referral credits and the stored marketing notifications
     * are cleared and the processing dialog is shown; the lead is inserted in either case.
     */
    public void submitLead(String message,int course_id,int user_id,boolean showLoader) {
        if(showLoader) {
            preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
            NotificationScheduler NS = new NotificationScheduler(this);
            NS.getPreferences().edit().remove("MARKETING_NOTIFICATIONS").apply();
            showLoader();
        }

        dashboardViewModel.insertLeads(message, course_id, user_id);
    }

    public void showLoader() {
        processingDialog.setCancelable(false);
        processingDialog.setCanceledOnTouchOutside(false);

        // The dialog is shown 200 ms later on the main looper, so a caller that hides it right
        // away may run before it appears.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed((Runnable) () -> {
            processingDialog.show();
        }, 200);
    }

    /**
     * Deducts the credits used in the last payment from the available balance, then clears the
     * used amount.
     */
    public void updateReferralCredits() {
        String totalCreditString = preferences.getString("AVAILABLE_REFERRAL_CREDITS", "0");
        String usedCreditString = preferences.getString("CURRENT_REFERRAL_CREDITS", "0");
        // The available balance must be an integer string; the used amount may be decimal and is
        // truncated, so total "500" with used "120.5" stores "380".
        int totalCredits = Integer.parseInt(totalCreditString);
        int usedCredits = (int) Double.parseDouble(usedCreditString);
        int remainingCredits = totalCredits - usedCredits;

        cm.a_2.b("Total Credits - %s | Used Credits - %s | Remaining Credits - %s",totalCreditString,usedCreditString,remainingCredits);
        preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
        preferences.edit().putString("AVAILABLE_REFERRAL_CREDITS",String.valueOf(remainingCredits)).apply();
    }

    /**
     * Updates the payment dialog for a coupon result: null means an invalid coupon, otherwise the
     * discount and total rows are filled and the referral-credit checkbox is recalculated against
     * the new total.
     */
    public void applyCoupon(PaymentDialogBinding binding,DiscountModel model) {
        binding.loading.setVisibility(View.GONE);

        if (model == null) {
            binding.couponLayout.setVisibility(View.GONE);
            binding.couponMessageLayout.setVisibility(View.VISIBLE);
            binding.couponIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_clear_red, getTheme()));
            binding.couponMessage.setTextColor(getResources().getColor(R.color.red_900));
            binding.couponMessage.setText(getResources().getString(R.string.invalid_coupon));
            binding.discountLayout.setVisibility(View.GONE);
            // With the discount hidden, the total row stays visible only when a kicker or GST row
            // is visible.
            binding.totalLayout.setVisibility(binding.kickerLayout.getVisibility() == View.VISIBLE || binding.gstLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        } else {
            // The referral checkbox is unchecked first so credits are not left applied against a
            // price that is about to change.
            binding.referral.setChecked(false);
            binding.applyCoupon.setVisibility(View.GONE);
            double totalCreditsDouble = Double.parseDouble(preferences.getString("AVAILABLE_REFERRAL_CREDITS", String.valueOf(DEFAULT_VALUE)));
            double totalPrice;
            ConfigurationModel configurationModel = new Gson().fromJson(preferences.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
            binding.couponLayout.setVisibility(View.GONE);
            binding.couponMessageLayout.setVisibility(View.VISIBLE);
            binding.couponIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_green, getTheme()));
            binding.couponMessage.setTextColor(getResources().getColor(R.color.success));
            binding.couponMessage.setText(String.format("%s - %s",getResources().getString(R.string.coupon_applied_successfully),model.getCouponMessage()));

            // A flat discount wins over a percentage when both are set; for example price 1000
            // with flat 300 gives a total of ceil(700) = 700.
            if (!AppUtils.isEmpty(model.getFlatPrice()) && !model.getFlatPrice().equals("0")) {
                binding.discountLayout.setVisibility(View.VISIBLE);
                binding.totalLayout.setVisibility(View.VISIBLE);
                String price = binding.price.getText().toString().replace("₹", "").trim();
                double flatPrice = Double.parseDouble(model.getFlatPrice());

                // The cap applies unless the max discount is empty, "0" or "-1"; with flat 300 and
                // max 200, the discount becomes 200, the message changes to the capped flat
                // amount, and the total is 800.
                if(!AppUtils.isEmpty(model.getMaxDiscount()) && !Objects.equals("0", model.getMaxDiscount()) && !Objects.equals("-1", model.getMaxDiscount())) {
                    double finalMaxDiscount = Double.parseDouble(model.getMaxDiscount());
                    if(flatPrice > finalMaxDiscount) {
                        flatPrice = finalMaxDiscount;
                        binding.couponMessage.setText(String.format("%s - %s",getResources().getString(R.string.coupon_applied_successfully),"Flat " + model.getMaxDiscount() + "/- Off"));
                    }
                }

                binding.discount.setText("- " + AppUtils.formatAmount(flatPrice));
                // totalPrice is the rounded-up price after the discount; applyConvenienceFee
                // then overwrites the total label with the discounted amount.
                totalPrice = Math.ceil(Double.parseDouble(price) - flatPrice);
                binding.total.setText(AppUtils.formatAmount(totalPrice));
                applyConvenienceFee(binding);
                cm.a_2.b("Total Price - %s",totalPrice);
            } else if (!AppUtils.isEmpty(model.getPercentOff()) && !model.getPercentOff().equals("0")) {
                binding.discountLayout.setVisibility(View.VISIBLE);
                binding.totalLayout.setVisibility(View.VISIBLE);
                String price = binding.price.getText().toString().replace("₹", "").trim();
                double percentOff = Double.parseDouble(model.getPercentOff());
                double discountAmount = (percentOff / 100) * Double.parseDouble(price);

                if(!AppUtils.isEmpty(model.getMaxDiscount()) && !Objects.equals("0", model.getMaxDiscount()) && !Objects.equals("-1", model.getMaxDiscount())) {
                    double finalMaxDiscount = Double.parseDouble(model.getMaxDiscount());
                    if(discountAmount > finalMaxDiscount) {
                        discountAmount = finalMaxDiscount;
                        binding.couponMessage.setText(String.format("%s - %s",getResources().getString(R.string.coupon_applied_successfully),"Flat " + model.getMaxDiscount() + "/- Off"));
                    }
                }

                binding.discount.setText("- " + AppUtils.formatAmount(discountAmount));
                totalPrice = Math.ceil(Double.parseDouble(price) - discountAmount);
                binding.total.setText(AppUtils.formatAmount(totalPrice));
                applyConvenienceFee(binding);
                cm.a_2.b("Total Price - %s",totalPrice);
            } else {
                // With neither a flat price nor a percentage, the discount and total labels are
                // left as they were and the referral step works from a total of 0.
                totalPrice = 0;
            }

            // Credits are offered only when a configuration model is stored with a non-empty
            // refer-earn flag; any other case clears the current credits and hides the checkbox.
            if(!Objects.equals(totalCreditsDouble, DEFAULT_VALUE) && configurationModel != null && !AppUtils.isEmpty(configurationModel.getEnableReferEarn())) {
                if(configurationModel.getEnableReferEarn().equals("1")) {
                    double finalTotalPrice = totalPrice;
                    double reducedAmount = (finalTotalPrice - totalCreditsDouble);

                    // At least 10 must stay payable after credits: total 900 with credits 895
                    // leaves 5, so credits drop to 890; total 0 gives credits of -10, which hides
                    // the checkbox.
                    if(reducedAmount < 10) {
                        totalCreditsDouble = (finalTotalPrice - 10);
                    }

                    if(totalCreditsDouble <= DEFAULT_VALUE) {
                        preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                        binding.referral.setVisibility(View.GONE);
                    } else {
                        binding.referral.setVisibility(View.VISIBLE);
                        binding.referral.setText("Use Credits : ₹ " + totalCreditsDouble);
                    }
                } else {
                    preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                    totalCreditsDouble = DEFAULT_VALUE;
                    binding.referral.setVisibility(View.GONE);
                }
            } else {
                preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                binding.referral.setVisibility(View.GONE);
                totalCreditsDouble = DEFAULT_VALUE;
            }

            // The listener receives the adjusted credit amount, which is 0 whenever the checkbox
            // was hidden by the branches above.
            binding.referral.setOnCheckedChangeListener(new ReferralCheckListener(this,totalCreditsDouble,binding));
        }
    }

    /**
     * Recomputes the total from the price and discount labels, without rounding, then adds the
     * kicker fee when its row is visible; the result overwrites the total label.
     */
    public void applyConvenienceFee(PaymentDialogBinding paymentDialogBinding) {
        String price = paymentDialogBinding.price.getText().toString().replace("₹", "").trim();
        // The discount label must read "- ₹" followed by a number for parseDouble to succeed.
        String discount = paymentDialogBinding.discount.getText().toString().replace("- ₹", "").trim();

        double calculatedPrice = Double.parseDouble(price);
        double calculatedDiscount = Double.parseDouble(discount);
        cm.a_2.b("calculatedPrice : " + calculatedPrice);
        cm.a_2.b("calculatedDiscount : " + calculatedDiscount);

        double finalPrice = calculatedPrice - calculatedDiscount;

        // For example price 1000 and discount 200 give 800; a stored kicker of 18 adds ceil(144) =
        // 144, for a total of 944.
        if (paymentDialogBinding.kickerLayout.getVisibility() == View.VISIBLE) {
            SharedPreferences preferences = AppUtils.getPreferences(paymentDialogBinding.applyCoupon.getContext());
            // The kicker percentage comes from the stored payment detail model, read through the
            // binding's own context.
            PaymentDetailsModel paymentDetailsModel = new Gson().fromJson(preferences.getString("CURRENT_PAYMENT_DETAIL_MODEL", null), PaymentDetailsModel.class);

            paymentDialogBinding.kickerLayout.setVisibility(View.VISIBLE);
            paymentDialogBinding.totalLayout.setVisibility(View.VISIBLE);
            cm.a_2.b("price : " + finalPrice);

            double kicker = Math.ceil(Double.parseDouble(paymentDetailsModel.getKicker()) / 100 * finalPrice);
            paymentDialogBinding.kicker.setText("+ " + AppUtils.formatAmount(kicker));
            finalPrice = finalPrice + kicker;
        }

        paymentDialogBinding.total.setText(AppUtils.formatAmount(finalPrice));
    }

    @Override
    public void showDynamicLink(DynamicLinkModel link) {
        if (AppUtils.isNetworkAvailable(this)) {
            this.dynamicLinksViewModel.generateDynamicLink(this, link);
        } else {
            this.pendingDynamicLink = link;
            AppUtils.requestPermission(this.requestLauncher);
        }
    }

    @Override
    public void showLinkError(String message) {
        // The message is formatted by AppUtils before it is shown.
        AppUtils.showMessage(this, AppUtils.formatMessage(message));
    }

    @Override
    public void onSignInError(String message) {

    }

    @Override
    public void openBharatXWebView(BharatXDataModel model) {
        // The model is saved as JSON under its preference key before the web-view activity starts
        // with the model's redirect URL.
        preferences.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(model)).apply();
        Intent intent = new Intent(this, BharatXWebViewActivity.class);
        intent.putExtra("url", model.getRedirectUrl());
        startActivity(intent);
    }

    @Override
    public void showStatusDialog(int icon, String message, int bgColor, int textColor, int drawableColorSecond) {

    }

    @Override
    public void hideProgress() {
        // Google sign-out runs only when the stored flag shows a Google sign-in; any failure,
        // including null options, is caught and logged.
        if(preferences.getBoolean("GOOGLE_SIGN_IN", false)) {
            try {
                Context context = getApplicationContext();
                GoogleSignInOptions gso = new GoogleSignInHelper().getSignInOptions(getApplicationContext());
                Objects.requireNonNull(gso, "null reference");
                com.google.android.gms.auth.api.signin.GoogleSignInClient mGoogleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(context, gso);
                mGoogleSignInClient.signOut().addOnCompleteListener(this, new GoogleSignOutCallback(this));
            }catch (Exception e){
                cm.a_2.b("Google SignOut error: %s",e.getMessage().toString());
            }
        }

        try {
            FirebaseAuth.getInstance().signOut();
        } catch (Exception e) {
            cm.a_2.b("FirebaseAuth SignOut error: %s",e.getMessage().toString());
        }

        // Default topics are subscribed again before the session is cleared.
        new FirebaseTopicManager(this).subscribeDefaults();
        session.clearAll();
        dashboardViewModel.clearData();

        String localPath = AppUtils.getDownloadPath(this);
        File dir = new File(localPath);
        // Only the direct entries of the download directory are deleted; File.delete does not
        // remove a non-empty subdirectory.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    new File(dir, child).delete();
                }
            }
        }

        Handler handler1 = new Handler();
        // The shared download client stops every download, deletes their files and empties its list
        Appx.downloadClient.deleteAll();
        // After 500 ms the launcher intent is started in a cleared task; the activity finishes
        // even when no launch intent exists.
        handler1.postDelayed(() -> {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }, 500);
        // Runs right away, before the delayed relaunch.
        dashboardViewModel.removeUserListeners();
    }

    @Override
    public void onResult(String result) {
        // The raw result string is parsed by AppUtils, then handled with this activity as context.
        AppUtils.handleResult(this, AppUtils.parseResult(result));
    }

    @Override
    public void onShowToast(String message) {
        // Passes the message string to the course view model's free purchase call.
        courseViewModel.buyCourseForFree(this, message);
    }
}
