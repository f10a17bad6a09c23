/*
 * Static helpers used across the app's screens, grouped by concern. Most public methods either
 * compute a small value or forward to one canonical helper under another name, so the behaviour
 * lives in the canonical helper and the aliases stay in step with it. Helpers that take no Context
 * reach resources and preferences through appContext, which prefers the context kept by
 * initContext and falls back to Appx.appContext. Prices are parsed leniently, with unparseable
 * text counting as 0, and printed with one shared decimal pattern; server times are parsed
 * leniently too, with 0 standing for no date. Several values live in the default shared
 * preferences under the KEY_ names, written by one helper here and read back by its pair.
 */
package app.ui2;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomQualityModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchasedTabOrderingClass;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.Tile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.listeners.CustomQualityFunction;
import app.listeners.QualityExtractor;
import app.ui.binding.PaymentDialogBinding;
import app.util.ViewFinder;

/**
 * The app's shared helpers: text and list checks, string resources, preferences, prices and the
 * payment sheet, dates, images and video thumbnails, quality lists, permissions, network state,
 * sharing and opening links, and the stored purchase notification. Many members are the same
 * helper under the names its callers use.
 */
public final class AppUtils {
    /** Server address used when no setting names one; runs point at this machine. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";
    /** Support number of the first commit's call button, used for WhatsApp support. */
    public static final String SUPPORT_PHONE = "5550123456";
    /** The channel link the help screen opens. */
    public static final String CHANNEL_URL = "https://t.me/examplechannel";

    /** The Facebook page the first commit's links open. */
    public static final String FACEBOOK_PAGE_URL = "https://m.facebook.com/example-page/";

    /**
     * Server timestamp pattern; parseApiMillis switches to a date-only pattern for values of ten
     * characters or fewer.
     */
    public static final String API_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Each key is written by one helper here and read back by its pair, so renaming a key strands
     * values saved under the old name.
     */
    public static final String KEY_BASE_URL = "BASE_URL";
    public static final String KEY_PURCHASE_NOTIFICATION = "PURCHASE_NOTIFICATION";
    public static final String KEY_QUALITY_LIST = "QUALITY_LIST";
    public static final String KEY_SELECTED_COURSE = "SELECTED_COURSE";
    public static final String KEY_RESIZE_MODE = "PLAYER_RESIZE_MODE";
    public static final String KEY_INSTALLMENT_NO = "COURSE_INSTALLMENT_NO";

    /**
     * Public and mutable. It stays null until initContext runs, and until then appContext falls
     * back to Appx.appContext.
     */
    public static Context context;

    private AppUtils() {
    }

    // ---------------------------------------------------------------- context and resources

    /** Keeps the application context for the helpers that take none. */
    public static void initContext(Context ctx) {
        // A null argument leaves any earlier context in place. Keeping the application context
        // rather than the passed one avoids holding on to a screen after it closes.
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    private static Context appContext() {
        // Every context-free helper goes through here, so calling one before initContext works
        // only if Appx.appContext is already set.
        return context != null ? context : Appx.appContext;
    }

    public static String getString(int resId) {
        // All the string aliases below resolve through this one lookup.
        return appContext().getString(resId);
    }

    public static String getStringResource(int resId) {
        return getString(resId);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static String getResourceString(int resId) {
        return getString(resId);
    }

    public static String getAppString(int resId) {
        return getString(resId);
    }

    /** Drawable id for a resource name, 0 when there is none. */
    public static int getDrawableId(Context ctx, String name) {
        // getIdentifier searches this app's package. A result of 0 means there is no drawable of
        // that name, so callers must check for it before using the value as an id.
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    public static int getDrawableByName(Context ctx, String name) {
        return getDrawableId(ctx, name);
    }

    /** The server's base URL: the BASE_URL setting, else the app.base_url property, else this machine. */
    public static String getBASE_URL() {
        // Three sources in order: the BASE_URL preference, then the app.base_url system property,
        // then DEFAULT_BASE_URL. A blank value counts as missing at each step.
        String url = null;
        Context ctx = appContext();
        // With no context at all, the preference step is skipped rather than failing.
        if (ctx != null) {
            url = getPreferences(ctx).getString(KEY_BASE_URL, null);
        }
        if (isBlank(url)) {
            url = System.getProperty("app.base_url");
        }
        if (isBlank(url)) {
            url = DEFAULT_BASE_URL;
        }
        // A trailing slash is appended when missing, so callers can join paths without checking; a
        // value that already ends in one is returned unchanged.
        return url.endsWith("/") ? url : url + "/";
    }

    // ---------------------------------------------------------------- preferences

    public static SharedPreferences getPreferences(Context ctx) {
        // Every preference alias below returns this same file, so a value written through one
        // alias is read back through any other.
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static SharedPreferences getPrefs(Context ctx) {
        return getPreferences(ctx);
    }

    public static SharedPreferences getSharedPreferences(Context ctx) {
        return getPreferences(ctx);
    }

    public static SharedPreferences getAppPreferences(Context ctx) {
        return getPreferences(ctx);
    }

    public static SharedPreferences getDataPrefs(Context ctx) {
        return getPreferences(ctx);
    }

    /** The session file that LoginSessionPrefs keeps its login flag in. */
    public static SharedPreferences getSessionPreferences(Context ctx) {
        // A separate private file (mode 0), not the default preferences, so nothing written
        // through getPreferences touches its login flag.
        return ctx.getSharedPreferences("login-check", 0);
    }

    /** Referral credits applied to the current purchase, "" when none are applied. */
    public static String getReferCredits(SharedPreferences prefs) {
        // Reads from whatever preference file the caller passes. bindPaymentDetails removes this
        // key from the default file each time it fills the sheet.
        return prefs.getString("CURRENT_REFERRAL_CREDITS", "");
    }

    /** The installment being paid for an installment purchase. */
    public static String getInstallmentNumber() {
        // Returns "1" when nothing is stored, so a purchase with no stored installment counts as
        // the first.
        return getPreferences(appContext()).getString(KEY_INSTALLMENT_NO, "1");
    }

    /** The study pass picked on the home screen, null when none is picked. */
    public static StudyPassDataModel getStudyPassData() {
        // The pick is stored as JSON under SELECTED_STUDYPASS. Missing, blank or unparseable JSON
        // all give null rather than an exception, so isStackPurchaseEnabled treats every failure
        // as nothing picked.
        String json = getPreferences(appContext()).getString("SELECTED_STUDYPASS", null);
        if (isBlank(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, StudyPassDataModel.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Stack (study pass) purchases apply while a study pass is picked. */
    public static boolean isStackPurchaseEnabled() {
        // Depends only on a study pass being stored, not on any of its fields.
        return getStudyPassData() != null;
    }

    public static void storeSelectedCourse(Context ctx, CourseModel course) {
        // Serialised with Gson under KEY_SELECTED_COURSE. apply writes to disk later, but a read
        // made right after already sees the new value in memory.
        getPreferences(ctx).edit().putString(KEY_SELECTED_COURSE, new Gson().toJson(course)).apply();
    }

    // ---------------------------------------------------------------- configuration

    public static ConfigurationModel getConfig() {
        // Each configuration helper reads ViewFinder.INSTANCE on every call, so it follows the
        // configuration once that loads.
        return ViewFinder.INSTANCE.getConfigurationModel();
    }

    public static boolean isConfigLoaded() {
        return ViewFinder.INSTANCE.isConfigUpdated();
    }

    public static boolean isAutoNextEnabled() {
        return ViewFinder.INSTANCE.isQuizMoveToNextAutomatically();
    }

    public static boolean isQuestionNavigationEnabled() {
        return ViewFinder.INSTANCE.isQuizNavigationShown();
    }

    public static boolean isOtpLoginEnabled() {
        return ViewFinder.INSTANCE.isOtpLogin();
    }

    /** Sharing is hidden until the configuration has loaded; then the configuration decides. */
    public static boolean isShareHidden() {
        // Depends only on whether the configuration has loaded: true before it loads and false
        // after.
        return !ViewFinder.INSTANCE.isConfigUpdated();
    }

    /** The plain list (a tab's own courses) unless the configuration turns trending on. */
    public static boolean useSimpleCourseList() {
        // The || short-circuits, so getConfig().getBasic() is read only once the configuration has
        // loaded. After that, the plain list is used unless ENABLE_TRENDING is exactly "1".
        return !ViewFinder.INSTANCE.isConfigUpdated() || !"1".equals(getConfig().getBasic().getENABLE_TRENDING());
    }

    public static boolean canPlayOffline(Context ctx) {
        return ViewFinder.INSTANCE.isOfflineDownloadVideoPlay();
    }

    /** A fresh list is fetched whenever the device is online. */
    public static boolean isRefreshRequired() {
        // The same result as isOnline(), checked through the application context.
        return isOnline();
    }

    /** "1" turns a flag on. */
    public static boolean isEnabled(String flag) {
        // Only the exact string "1" counts as on; null, "true" and " 1" are all off.
        return "1".equals(flag);
    }

    /** True when the screen was opened for a folder course. */
    public static boolean getPlaybackFlag(Activity activity) {
        // Null-safe on both the activity and its intent; a missing isFolder extra reads as false.
        return activity != null && activity.getIntent() != null && activity.getIntent().getBooleanExtra("isFolder", false);
    }

    /**
     * The tabs of a purchased course. Live, test and the course's content tabs follow the
     * configuration; the demo tab shows for a course that is not bought.
     */
    public static PurchasedTabOrderingClass getPurchasedTabOrdering(String testId, String isPurchased, CourseModel course) {
        // Only the exact string "1" marks the course as bought.
        boolean purchased = "1".equals(isPurchased);
        // A test tab needs a real test id; blank, "0" and "-1" all mean there is none.
        boolean hasTest = !isBlank(testId) && !"0".equals(testId) && !"-1".equals(testId);
        // Needs both the configuration switch and a course whose getVodCourses is not blank; a
        // null course turns the tab off.
        boolean vod = ViewFinder.INSTANCE.isVodCoursesEnabled() && course != null && !isBlank(course.getVodCourses());
        boolean demo = !purchased && ViewFinder.INSTANCE.isDemoTabEnabled();
        boolean telegram = ViewFinder.INSTANCE.isTelegramTab();
        // Every other constructor position gets a fixed value, so only the demo, VOD, test and
        // Telegram positions vary with the input and the configuration.
        return new PurchasedTabOrderingClass(demo, vod, false, true, hasTest, false, false, telegram, false, false, false, false, false, false);
    }

    // ---------------------------------------------------------------- payment options

    /** Play Billing is offered to the store review account only. */
    public static boolean isPlayBillingEnabled(LoginSessionPrefs prefs) {
        // Null prefs give false. Every other billing and pay-button helper in this group returns
        // this same value.
        return prefs != null && prefs.isSpecialUser();
    }

    public static boolean isPlayBillingAvailable(LoginSessionPrefs prefs) {
        return isPlayBillingEnabled(prefs);
    }

    public static boolean isBillingEnabled(LoginSessionPrefs prefs) {
        return isPlayBillingEnabled(prefs);
    }

    public static boolean isAlternatePayEnabled(LoginSessionPrefs prefs) {
        return isPlayBillingEnabled(prefs);
    }

    /** Razorpay is hidden for the store review account, which pays through Play Billing. */
    public static boolean isRazorpayHidden(LoginSessionPrefs prefs) {
        return isPlayBillingEnabled(prefs);
    }

    public static boolean isRazorpayEnabled(LoginSessionPrefs prefs) {
        return isRazorpayHidden(prefs);
    }

    public static boolean isRazorpayAvailable(LoginSessionPrefs prefs) {
        return isRazorpayHidden(prefs);
    }

    public static boolean isRazorpayDisabled(LoginSessionPrefs prefs) {
        return isRazorpayHidden(prefs);
    }

    public static boolean isPayButtonHidden(LoginSessionPrefs prefs) {
        return isRazorpayHidden(prefs);
    }

    // ---------------------------------------------------------------- text and collections

    public static boolean isNullOrEmpty(String text) {
        // The canonical empty checks: null and an empty string or collection count as empty, but
        // whitespace does not. For example, "  " is not empty here, while isBlank reports it as
        // blank.
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmpty(String text) {
        return isNullOrEmpty(text);
    }

    public static boolean isEmpty(Collection<?> items) {
        return isNullOrEmpty(items);
    }

    public static boolean isEmptyString(String text) {
        return isNullOrEmpty(text);
    }

    public static boolean isEmptyText(String text) {
        return isNullOrEmpty(text);
    }

    public static boolean isTextEmpty(String text) {
        return isNullOrEmpty(text);
    }

    public static boolean isStringEmpty(String text) {
        return isNullOrEmpty(text);
    }

    public static boolean isBlank(String text) {
        // Trims before checking, so a string of spaces, tabs or line breaks counts as blank.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isBlankText(String text) {
        return isBlank(text);
    }

    public static boolean isValid(String text) {
        return !isBlank(text);
    }

    public static String nullToEmpty(String text) {
        // Lets callers chain string methods without a separate null check.
        return text == null ? "" : text;
    }

    public static boolean isListEmpty(Collection<?> items) {
        return isNullOrEmpty(items);
    }

    public static boolean isEmptyList(Collection<?> items) {
        return isNullOrEmpty(items);
    }

    public static boolean isNullOrEmptyList(Collection<?> items) {
        return isNullOrEmpty(items);
    }

    public static boolean isListNullOrEmpty(Collection<?> items) {
        return isNullOrEmpty(items);
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return !isNullOrEmpty(items);
    }

    /** Bookmarks apply only once a bookmark list exists. */
    public static boolean isBookmarkDisabled(Collection<?> bookmarks) {
        // Null and empty bookmark lists both turn bookmarks off.
        return isNullOrEmpty(bookmarks);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** A map of selected add-ons puts the cart in up-sell mode. */
    public static boolean isUpSellMode(Map<String, String> selectedIds) {
        // Only null means no up-sell; an empty map still turns up-sell mode on.
        return selectedIds != null;
    }

    /** The names of the selected up-sell items, comma separated. */
    public static String getUpsellItemsString(Map<String, String> items) {
        // Joins the map's keys in its iteration order, so keys notes then book give "notes,book".
        // The values, which calculateUpsellPrice sums as prices, are left out.
        return items == null ? "" : android.text.TextUtils.join(",", items.keySet());
    }

    public static boolean isValidEmail(String email) {
        // Blank input short-circuits before the matcher, so null never reaches it; the platform's
        // EMAIL_ADDRESS pattern decides the rest.
        return !isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** First letter upper case, the rest lower case. */
    public static String capitalize(String text) {
        // Null becomes "", and a blank string is returned as it is, spaces included.
        if (isBlank(text)) {
            return nullToEmpty(text);
        }
        String trimmed = text.trim();
        // Locale.ROOT keeps the case rules the same on every device, so "iNDIA" becomes "India"
        // even under a Turkish locale.
        return trimmed.substring(0, 1).toUpperCase(Locale.ROOT) + trimmed.substring(1).toLowerCase(Locale.ROOT);
    }

    /** Each word capitalised, "rAHUL kumar" becomes "Rahul Kumar". */
    public static String capitalizeWords(String text) {
        if (isBlank(text)) {
            return nullToEmpty(text);
        }
        StringBuilder sb = new StringBuilder();
        // Splitting on runs of whitespace and joining with single spaces also collapses extra
        // spacing: "  a   b " gives "A B".
        for (String word : text.trim().split("\\s+")) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(capitalize(word));
        }
        return sb.toString();
    }

    public static String capitalizeName(String name) {
        return capitalizeWords(name);
    }

    public static String formatUserName(String name) {
        return capitalizeWords(name);
    }

    /** A tile name as a screen title, on one line. */
    public static String formatTitle(String name) {
        // Carriage returns are dropped, line feeds become spaces and whitespace runs collapse, so
        // "Maths\r\nPart 1" gives "Maths Part 1".
        return nullToEmpty(name).replace("\r", "").replace('\n', ' ').replaceAll("\\s+", " ").trim();
    }

    /** A category key as a label, "bank_po" becomes "Bank Po". */
    public static String formatCategory(String category) {
        // Underscores turn into spaces before capitalizeWords runs; null gives "".
        return capitalizeWords(nullToEmpty(category).replace('_', ' '));
    }

    public static String formatLabel(String label) {
        return formatCategory(label);
    }

    /** The message shown when a share link could not be made. */
    public static String formatMessage(String message) {
        // A blank message falls back to the generic something_went_wrong_ string.
        return isBlank(message) ? getString(R.string.something_went_wrong_) : message;
    }

    /** The "message" of a JSON result, or the text itself when it is not JSON. */
    public static String parseResult(String result) {
        // Blank input gives "" without any JSON parsing.
        if (isBlank(result)) {
            return "";
        }
        try {
            // optString returns the whole result text when the object has no message key, so
            // {"status":200} comes back unchanged. Text that is not a JSON object, a JSON array
            // included, throws and is returned as it is.
            return new JSONObject(result).optString("message", result);
        } catch (JSONException e) {
            return result;
        }
    }

    public static void handleResult(Context ctx, String message) {
        // Blank messages are dropped, so no empty toast appears.
        if (!isBlank(message)) {
            showMessage(ctx, message);
        }
    }

    public static void showMessage(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
    }

    /** Option 1 is "A", option 2 is "B"; other numbers stay digits. */
    public static String formatOptionNumber(int optionNumber) {
        // Only 1 to 26 map to letters: 3 gives 'A' + 2, which is "C". Zero, negative numbers and
        // 27 or more come back as digits.
        if (optionNumber >= 1 && optionNumber <= 26) {
            return String.valueOf((char) ('A' + optionNumber - 1));
        }
        return String.valueOf(optionNumber);
    }

    /** True when a comma separated category list holds the wanted category. */
    public static boolean matchesCategory(String categories, String wanted) {
        // Null on either side never matches.
        if (categories == null || wanted == null) {
            return false;
        }
        for (String category : categories.split(",")) {
            // Each entry is trimmed and compared ignoring case, so "ssc, Bank" matches "bank".
            if (category.trim().equalsIgnoreCase(wanted.trim())) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesExamCategory(String categories, String wanted) {
        return matchesCategory(categories, wanted);
    }

    /** The app category id, -1 when none is chosen. */
    public static int parseAppCategory(String category) {
        try {
            // Surrounding spaces are trimmed, so " 5 " gives 5; null, blank or non-numeric text
            // gives -1.
            return Integer.parseInt(nullToEmpty(category).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Home tiles that have a title, in their given order. */
    public static List<Tile> toTileItems(List<Tile> tiles) {
        // Always returns a new list, empty for null input. Null tiles and tiles with a blank title
        // are dropped, and the rest keep their order.
        List<Tile> items = new ArrayList<>();
        if (tiles != null) {
            for (Tile tile : tiles) {
                if (tile != null && !isBlank(tile.getTitle())) {
                    items.add(tile);
                }
            }
        }
        return items;
    }

    public static List<Tile> prepareTiles(List<Tile> tiles) {
        return toTileItems(tiles);
    }

    /** Playback speeds offered by the player. */
    public static List<String> getPlaybackSpeeds() {
        // Builds a new mutable list on every call, so a caller may change it without affecting
        // other callers.
        return new ArrayList<>(Arrays.asList("0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x"));
    }

    /**
     * Shows the text held in the view's tag cut to maxLines (all lines for -1) followed by a link
     * that expands (viewMore) or collapses it.
     */
    public static void setTextWithLimit(final TextView textView, final int maxLines, final String linkText, final boolean viewMore) {
        // The tag is set only while it is empty, so a later call keeps the text saved by the first
        // call.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        // Line positions are known only after layout, so the work waits for the next global layout
        // pass.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener runs only once; otherwise the setText below would
                // cause another layout and run it again.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CharSequence full = textView.getText();
                // Without a layout nothing can be measured, so the text is left as it is.
                if (textView.getLayout() == null) {
                    return;
                }
                String shown;
                int lineCount = textView.getLayout().getLineCount();
                // Three cases. With a limit and more lines than it, the text is cut. With a limit
                // that the text fits, nothing changes. With a maxLines of 0 or less, the link is
                // appended to the full text.
                if (maxLines > 0 && lineCount > maxLines) {
                    int lineEnd = textView.getLayout().getLineEnd(maxLines - 1);
                    // The cut leaves room for a space and the link at the end of the last allowed
                    // line. If that line ends at 120 and the link is 9 characters, the first 112
                    // characters are kept; Math.max stops the cut from going negative.
                    int cut = Math.max(0, lineEnd - linkText.length() + 1);
                    shown = full.subSequence(0, cut) + " " + linkText;
                } else if (maxLines > 0) {
                    return;
                } else {
                    shown = full + " " + linkText;
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(shown);
                // lastIndexOf finds the appended link even when the same words appear earlier in
                // the text.
                int start = shown.lastIndexOf(linkText);
                builder.setSpan(new ExpandCollapseSpan(viewMore, textView), start, start + linkText.length(), 0);
                // LinkMovementMethod is what lets the clickable span respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(builder, TextView.BufferType.SPANNABLE);
            }
        });
    }

    // ---------------------------------------------------------------- prices

    private static DecimalFormat amountFormat() {
        // Up to two decimals with trailing zeros dropped, using US symbols so the decimal
        // separator is always a dot: 945.0 gives "945", 99.5 gives "99.5" and 1349.999 gives
        // "1350".
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
    }

    /**
     * Lenient parsing: an "EMI - " prefix is stripped, and anything that still fails to parse,
     * null and "" included, counts as 0. A bad price therefore never throws; it just adds nothing.
     */
    private static double parseAmount(String amount) {
        try {
            return Double.parseDouble(nullToEmpty(amount).replace("EMI - ", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isPositiveAmount(String amount) {
        // True only when the amount parses to more than 0, so "0", "abc" and "-5" are all false.
        return !isBlank(amount) && parseAmount(amount) > 0;
    }

    /** "₹ 945" for 945.0, "₹ 99.5" for 99.5. */
    public static String formatAmount(double amount) {
        // The rupee sign, a space, then the amountFormat output.
        return "\u20b9 " + amountFormat().format(amount);
    }

    public static String getPriceSymbol(double amount) {
        return formatAmount(amount);
    }

    public static String toAmountString(double amount) {
        return amountFormat().format(amount);
    }

    /** Rounded to two decimals. */
    public static double round(double value) {
        // Scales by 100, rounds half up with Math.round, then scales back: 12.3456 becomes
        // 1234.56, then 1235, then 12.35.
        return Math.round(value * 100.0) / 100.0;
    }

    public static double roundOff(double value) {
        return round(value);
    }

    /**
     * The price to show: the price without GST when asked for and known, otherwise the price. The
     * result is the bare number as the server sends it.
     */
    public static String calculatePrice(String price, String priceWithoutGst, boolean withoutGst) {
        // The GST-free price wins only when it is asked for and parses to more than 0. So ("1180",
        // "1000", true) gives "1000", while ("1180", "0", true) gives "1180". The chosen text is
        // trimmed but not reformatted.
        if (withoutGst && isPositiveAmount(priceWithoutGst)) {
            return priceWithoutGst.trim();
        }
        return nullToEmpty(price).trim();
    }

    public static String getFinalPrice(String price, String priceWithoutGst, boolean withoutGst) {
        return calculatePrice(price, priceWithoutGst, withoutGst);
    }

    public static String getDisplayPrice(String price, String priceWithoutGst, boolean withoutGst) {
        return calculatePrice(price, priceWithoutGst, withoutGst);
    }

    public static String formatPrice(String price, String priceWithoutGst, boolean withoutGst) {
        return calculatePrice(price, priceWithoutGst, withoutGst);
    }

    /** A price with the rupee sign. */
    public static String formatPrice(String price) {
        // No parsing, so the trimmed text is shown as given; "EMI - 499" keeps its prefix.
        return "\u20b9 " + nullToEmpty(price).trim();
    }

    public static String getPriceText(String price, String priceWithoutGst, boolean withoutGst) {
        return formatPrice(calculatePrice(price, priceWithoutGst, withoutGst));
    }

    /** "20% off" for an MRP of 500 and a price of 400; "" when there is no saving. */
    public static String getDiscountText(String mrp, String price) {
        // Both sides parse leniently, so a missing MRP counts as 0 and the result is "".
        double full = parseAmount(mrp);
        double now = parseAmount(price);
        // No MRP, or a price at or above it, means there is no saving to show.
        if (full <= 0 || now >= full) {
            return "";
        }
        // Rounded to the nearest whole percent: an MRP of 999 and a price of 666 give 33.33, shown
        // as "33% off".
        long percent = Math.round((full - now) * 100.0 / full);
        return percent + "% off";
    }

    public static String calculateDiscount(String mrp, String price) {
        return getDiscountText(mrp, price);
    }

    public static String formatDiscount(String mrp, String price) {
        return getDiscountText(mrp, price);
    }

    public static String getDiscountPercentage(String mrp, String price) {
        return getDiscountText(mrp, price);
    }

    /** The course price charged on purchase. */
    public static String getAmount(CourseModel course) {
        // Strips any "EMI - " prefix and trims. There is no numeric check, so the text is returned
        // even when it is not a number.
        return nullToEmpty(course.getPrice()).replace("EMI - ", "").trim();
    }

    public static String getCourseAmount(CourseModel course) {
        return getAmount(course);
    }

    public static String getPayableAmount(CourseModel course) {
        return getAmount(course);
    }

    /**
     * The amount of the course with its book, which its host charges after the book's address form
     * (for example 999 with a book of 350 gives "1349").
     */
    public static String getInstallmentPrice(CourseModel course) {
        // Both prices go through parseAmount, so an unparseable price counts as 0, and the sum is
        // printed with amountFormat.
        return amountFormat().format(parseAmount(course.getPrice()) + (hasBook(course) ? parseAmount(course.getBookModel().getPrice()) : 0));
    }

    /** Course price plus the selected up-sell prices, e.g. 1000 with 200 and 300 gives "1500". */
    public static String calculateUpsellPrice(CourseModel course, Map<String, String> upSellSelectedItems) {
        // Starts from the course price and adds every value in the map; values that fail to parse
        // add 0. A null map gives the course price alone.
        double total = parseAmount(course.getPrice());
        if (upSellSelectedItems != null) {
            for (String price : upSellSelectedItems.values()) {
                total += parseAmount(price);
            }
        }
        return amountFormat().format(total);
    }

    public static String getPriceWithUpsell(CourseModel course, Map<String, String> upSellSelectedItems) {
        return calculateUpsellPrice(course, upSellSelectedItems);
    }

    public static boolean hasStudyMaterial(CourseModel course) {
        // Null-safe: a null course has neither study material nor a book.
        return course != null && course.getStudyMaterial() != null;
    }

    public static boolean hasBook(CourseModel course) {
        return course != null && course.getBookModel() != null;
    }

    /** The course a download belongs to, "" when there is none. */
    public static String getCourseDescription(CourseModel course) {
        // A null course and a null name both give "".
        return course == null ? "" : nullToEmpty(course.getCourseName());
    }

    public static String getCourseNameOrDefault(CourseModel course) {
        return getCourseDescription(course);
    }

    /**
     * Fills the payment sheet: title, price, no discount yet, the kicker (a percent of the price
     * added on top), GST, the total and the referral credits that may be used. The details are
     * kept under CURRENT_PAYMENT_DETAIL_MODEL for the coupon and referral handlers.
     */
    public static void bindPaymentDetails(PaymentDialogBinding binding, PaymentDetailsModel details, String title, double price) {
        // Everything on the sheet uses the context of the binding's root view.
        Context ctx = binding.rootLayout.getContext();
        SharedPreferences prefs = getPreferences(ctx);
        // Stores the details as JSON, or removes the key when details is null, because putting a
        // null string removes it. It also clears CURRENT_REFERRAL_CREDITS, so getReferCredits
        // returns "" for the new sheet until credits are written again.
        prefs.edit()
                .putString("CURRENT_PAYMENT_DETAIL_MODEL", details == null ? null : new Gson().toJson(details))
                .remove("CURRENT_REFERRAL_CREDITS")
                .apply();
        binding.title.setText(title);
        binding.price.setText(formatAmount(price));
        // The sheet opens with a zero discount, and with the discount, coupon message and loading
        // rows hidden.
        binding.discount.setText("- " + formatAmount(0));
        binding.discountLayout.setVisibility(View.GONE);
        binding.couponMessageLayout.setVisibility(View.GONE);
        binding.loading.setVisibility(View.GONE);

        double total = price;
        String kicker = details == null ? null : details.getKicker();
        // The kicker is a percentage added on top of the price; a blank value, "0" or anything
        // containing "-" means none. A kicker of "10" on a price of 945 gives ceil(94.5) = 95, so
        // the total becomes 1040 and the kicker and total rows appear.
        if (!isBlank(kicker) && !"0".equals(kicker.trim()) && !kicker.contains("-")) {
            double kickerAmount = Math.ceil(parseAmount(kicker) / 100 * price);
            binding.kicker.setText("+ " + formatAmount(kickerAmount));
            binding.kickerLayout.setVisibility(View.VISIBLE);
            binding.totalLayout.setVisibility(View.VISIBLE);
            total += kickerAmount;
        } else {
            binding.kickerLayout.setVisibility(View.GONE);
            binding.totalLayout.setVisibility(View.GONE);
        }

        String priceWithoutGst = details == null ? null : details.getPriceWithoutGst();
        // The GST row shows the difference when the GST-free price is positive and below the
        // price, so 1180 with 1000 shows "+ ₹ 180". The difference is not added to the total,
        // because the price already includes it.
        if (isPositiveAmount(priceWithoutGst) && parseAmount(priceWithoutGst) < price) {
            binding.gst.setText("+ " + formatAmount(price - parseAmount(priceWithoutGst)));
            binding.gstLayout.setVisibility(View.VISIBLE);
        } else {
            binding.gstLayout.setVisibility(View.GONE);
        }
        binding.total.setText(formatAmount(total));

        String image = details == null ? null : details.getThumbnail();
        // A blank thumbnail hides the image rather than showing the placeholder logo.
        if (!isBlank(image)) {
            binding.image.setVisibility(View.VISIBLE);
            loadImage(ctx, binding.image, image);
        } else {
            binding.image.setVisibility(View.GONE);
        }

        // Available credits are stored as text and parsed leniently, so missing credits count as 0
        // and hide the option.
        double credits = parseAmount(prefs.getString("AVAILABLE_REFERRAL_CREDITS", "0"));
        if (details != null && credits > 0) {
            // The credits offered never exceed the total: 300 credits against a total of 250 offer
            // 250.
            double usable = Math.min(credits, total);
            binding.referral.setText("Use referral credits (" + formatAmount(usable) + ")");
            // The old listener is removed before the box is unchecked, so the reset does not fire
            // a listener left from an earlier sheet; the new listener is attached afterwards.
            binding.referral.setOnCheckedChangeListener(null);
            binding.referral.setChecked(false);
            binding.referral.setOnCheckedChangeListener(new ReferralCheckListener(binding, usable, total, details));
            binding.referral.setVisibility(View.VISIBLE);
        } else {
            binding.referral.setVisibility(View.GONE);
        }
    }

    public static void setPaymentDetails(PaymentDialogBinding binding, PaymentDetailsModel details, String title, double price) {
        bindPaymentDetails(binding, details, title, price);
    }

    public static void setupPaymentSheet(PaymentDialogBinding binding, PaymentDetailsModel details, String title, double price) {
        bindPaymentDetails(binding, details, title, price);
    }

    public static void setupPaymentDetails(PaymentDialogBinding binding, PaymentDetailsModel details, String title, double price) {
        bindPaymentDetails(binding, details, title, price);
    }

    // ---------------------------------------------------------------- purchase notification

    /** Keeps the item being bought, so the notification after payment can name it. */
    public static void savePurchaseNotification(Context ctx, PurchaseNotificationModel model) {
        // Stored as Gson JSON under KEY_PURCHASE_NOTIFICATION, replacing any earlier one. Every
        // alias below only stores the item; none of them shows a notification itself.
        getPreferences(ctx).edit().putString(KEY_PURCHASE_NOTIFICATION, new Gson().toJson(model)).apply();
    }

    public static void storePurchaseNotification(Context ctx, PurchaseNotificationModel model) {
        savePurchaseNotification(ctx, model);
    }

    public static void setPurchaseNotification(Context ctx, PurchaseNotificationModel model) {
        savePurchaseNotification(ctx, model);
    }

    public static void schedulePurchaseNotification(Context ctx, PurchaseNotificationModel model) {
        savePurchaseNotification(ctx, model);
    }

    public static void sendPurchaseNotification(Context ctx, PurchaseNotificationModel model) {
        savePurchaseNotification(ctx, model);
    }

    public static void notifyPurchase(Context ctx, PurchaseNotificationModel model) {
        savePurchaseNotification(ctx, model);
    }

    public static void showPurchaseNotification(Context ctx, PurchaseNotificationModel model) {
        savePurchaseNotification(ctx, model);
    }

    /** The item kept by savePurchaseNotification, null when none is kept. */
    public static PurchaseNotificationModel getPurchaseNotification(Context ctx) {
        String json = getPreferences(ctx).getString(KEY_PURCHASE_NOTIFICATION, null);
        // A blank or missing value gives null.
        return isBlank(json) ? null : new Gson().fromJson(json, PurchaseNotificationModel.class);
    }

    public static PurchaseNotificationModel getPurchaseInfo(Context ctx) {
        return getPurchaseNotification(ctx);
    }

    public static PurchaseNotificationModel getPurchaseDetails(Context ctx) {
        return getPurchaseNotification(ctx);
    }

    // ---------------------------------------------------------------- dates

    private static long parseMillis(String date, SimpleDateFormat format) {
        // Blank text and text that does not parse both give 0, which every caller here treats as
        // no date.
        if (isBlank(date)) {
            return 0;
        }
        try {
            Date parsed = format.parse(date.trim());
            return parsed == null ? 0 : parsed.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static long parseApiMillis(String date) {
        if (isBlank(date)) {
            return 0;
        }
        String value = date.trim();
        // Values of ten characters or fewer are read as a date alone, longer ones with
        // API_DATE_FORMAT. A new formatter is made on each call because SimpleDateFormat is not
        // thread safe.
        String pattern = value.length() <= 10 ? "yyyy-MM-dd" : API_DATE_FORMAT;
        return parseMillis(value, new SimpleDateFormat(pattern, Locale.US));
    }

    /** Milliseconds of a date in the given format, 0 when it does not parse. */
    public static long toMillis(String date, SimpleDateFormat format) {
        return parseMillis(date, format);
    }

    public static long parseToMillis(String date, SimpleDateFormat format) {
        return parseMillis(date, format);
    }

    public static long parseTimeMillis(String date, SimpleDateFormat format) {
        return parseMillis(date, format);
    }

    /** An expiry that is no date (a PDF viewer's download has "-1") never comes. */
    public static long parseDateMillis(String date, SimpleDateFormat format) {
        long time = parseMillis(date, format);
        // A date that does not parse becomes Long.MAX_VALUE, so a check such as now > expiry never
        // treats it as expired.
        return time == 0 ? Long.MAX_VALUE : time;
    }

    /** True once the time in the given format has come. */
    public static boolean hasStarted(String date, SimpleDateFormat format) {
        long time = parseMillis(date, format);
        // A time that does not parse never counts as started. The comparison is inclusive, so the
        // exact moment counts as started.
        return time != 0 && System.currentTimeMillis() >= time;
    }

    public static boolean hasTimePassed(String date, SimpleDateFormat format) {
        return hasStarted(date, format);
    }

    /** True while a server time (yyyy-MM-dd HH:mm:ss) is still ahead. */
    public static boolean isFuture(String date) {
        long time = parseApiMillis(date);
        // A time that does not parse is never in the future; the device clock is the reference.
        return time != 0 && System.currentTimeMillis() < time;
    }

    public static boolean isInFuture(String date) {
        return isFuture(date);
    }

    public static boolean hasNotStarted(String date) {
        return isFuture(date);
    }

    /** True once a server time has gone by. */
    public static boolean isPast(String date) {
        long time = parseApiMillis(date);
        // The check is strictly after, so at the exact moment a time is neither in the future nor
        // in the past.
        return time != 0 && System.currentTimeMillis() > time;
    }

    public static boolean isInPast(String date) {
        return isPast(date);
    }

    public static boolean hasEnded(String date) {
        return isPast(date);
    }

    /** A date that is missing or all zeros. */
    public static boolean isDateEmpty(String date) {
        // A value that starts with the all-zero date counts as empty, with or without a time part.
        return isBlank(date) || date.trim().startsWith("0000-00-00");
    }

    public static boolean isBlankDate(String date) {
        return isDateEmpty(date);
    }

    /** True for a server time that has come, so the item it belongs to is available. */
    public static boolean isValidDate(String date) {
        long time = parseApiMillis(date);
        // The same test as hasStarted, but in the server format: true from the moment itself
        // onwards.
        return time != 0 && System.currentTimeMillis() >= time;
    }

    public static boolean isDateTimeValid(String date) {
        return isValidDate(date);
    }

    public static boolean isInvalidDate(String date) {
        return !isFuture(date);
    }

    /** Validity "till exam" is sent as a missing or zero end date. */
    public static boolean isValidTillExam(String endDate) {
        // Missing and all-zero end dates both count as valid till the exam.
        return isDateEmpty(endDate);
    }

    public static boolean isExamValidity(String endDate) {
        return isValidTillExam(endDate);
    }

    /** Whole days from the first date to the second. */
    public static long daysBetween(Date from, Date to) {
        // TimeUnit truncates toward zero: 36 hours gives 1 day, and a to before from gives a
        // negative count.
        return TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    public static long dateDifference(Date from, Date to) {
        return daysBetween(from, to);
    }

    /** "15 Jan 2024" for a server date; text that does not parse is returned as it is. */
    public static String formatDate(String date) {
        long time = parseApiMillis(date);
        // Input that does not parse is returned as given, so a caller always has text to show;
        // null gives "".
        return time == 0 ? nullToEmpty(date) : new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(time));
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(millis));
    }

    public static String formatExpiryDate(String date) {
        return formatDate(date);
    }

    /** "15 Jan 2024, 10:30 AM" for a server time. */
    public static String formatDateTime(String date) {
        long time = parseApiMillis(date);
        // A twelve-hour clock with AM/PM; Locale.US keeps month names and AM/PM in English.
        return time == 0 ? nullToEmpty(date) : new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date(time));
    }

    /** The day part of an end date, or "0" (no expiry) when there is none. */
    public static String getExpirationDate(String endDate) {
        // Missing or all-zero end dates give "0", meaning no expiry.
        if (isDateEmpty(endDate)) {
            return "0";
        }
        String value = endDate.trim();
        // Keeps the first ten characters, which are the date part of yyyy-MM-dd HH:mm:ss; a
        // shorter value is returned trimmed.
        return value.length() > 10 ? value.substring(0, 10) : value;
    }

    // ---------------------------------------------------------------- images and video

    public static void loadImage(Context ctx, ImageView imageView, String url) {
        // The app logo shows while the image loads and again if loading fails.
        Glide.with(ctx).load(url).placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(imageView);
    }

    /** A frame of a video file as its picture. */
    public static void loadFileImage(Context ctx, ImageView imageView, String fileLink) {
        // YouTube links go through the thumbnail lookup, and any other link is loaded as a plain
        // image.
        if (isYoutubeUrl(fileLink)) {
            loadVideoThumbnail(ctx, imageView, fileLink);
        } else {
            loadImage(ctx, imageView, fileLink);
        }
    }

    public static void loadLocalImage(Context ctx, ImageView imageView, String path) {
        // Loads from a file path on the device, with the same logo placeholder and error image as
        // loadImage.
        Glide.with(ctx).load(new File(path)).placeholder(R.drawable.app_logo).error(R.drawable.app_logo).into(imageView);
    }

    /** The YouTube thumbnail of a video link, with the smaller thumbnail when the large one is missing. */
    public static void loadVideoThumbnail(Context ctx, ImageView imageView, String link) {
        String id = extractVideoId(link);
        // Three steps: the large thumbnail first; if that fails, the smaller hqdefault thumbnail
        // as Glide's error request; if that also fails, the app logo.
        Glide.with(ctx).load(thumbnailUrl(id))
                .error(Glide.with(ctx).load(fallbackThumbnailUrl(id)).error(R.drawable.app_logo))
                .placeholder(R.drawable.app_logo)
                .into(imageView);
    }

    public static void loadThumbnail(Context ctx, ImageView imageView, String link) {
        loadVideoThumbnail(ctx, imageView, link);
    }

    public static void loadThumbnailFromLink(Context ctx, ImageView imageView, String link) {
        loadVideoThumbnail(ctx, imageView, link);
    }

    public static void loadLinkThumbnail(Context ctx, ImageView imageView, String link) {
        loadVideoThumbnail(ctx, imageView, link);
    }

    public static boolean isYoutubeUrl(String url) {
        // A substring check, so any text that contains either host name counts.
        return url != null && (url.contains("youtube.com") || url.contains("youtu.be"));
    }

    public static boolean isYoutubeLink(String url) {
        return isYoutubeUrl(url);
    }

    /**
     * Captures the 11 characters that follow a short link, a v= parameter, or an embed, live,
     * shorts or v path segment.
     */
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|[?&]v=|/embed/|/live/|/shorts/|/v/)([A-Za-z0-9_-]{11})");

    /** The 11-character id of a YouTube link; text that is no link is returned as it is. */
    public static String extractVideoId(String url) {
        if (url == null) {
            return "";
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        // When nothing matches, the trimmed input is returned, so the thumbnail helpers accept
        // either a link or a bare id.
        return matcher.find() ? matcher.group(1) : url.trim();
    }

    public static String getYoutubeId(String url) {
        return extractVideoId(url);
    }

    public static String getVideoId(String url) {
        return extractVideoId(url);
    }

    public static String getYoutubeVideoIdFromUrl(String url) {
        return extractVideoId(url);
    }

    /** Large thumbnail of a YouTube id or link. */
    public static String thumbnailUrl(String videoId) {
        // The input goes through extractVideoId first, so a link and a bare id both work.
        return "https://img.youtube.com/vi/" + extractVideoId(videoId) + "/maxresdefault.jpg";
    }

    /** Thumbnail that every YouTube video has, for when the large one is missing. */
    public static String fallbackThumbnailUrl(String videoId) {
        return "https://img.youtube.com/vi/" + extractVideoId(videoId) + "/hqdefault.jpg";
    }

    public static String getThumbnailUrl(String videoId) {
        return thumbnailUrl(videoId);
    }

    public static String getFallbackThumbnailUrl(String videoId) {
        return fallbackThumbnailUrl(videoId);
    }

    public static String youtubeThumbnailUrl(String videoId) {
        return thumbnailUrl(videoId);
    }

    public static String youtubeThumbnailFallbackUrl(String videoId) {
        return fallbackThumbnailUrl(videoId);
    }

    public static String getYoutubeThumbnail(String videoId) {
        // Returns the smaller thumbnail, not the large one.
        return fallbackThumbnailUrl(videoId);
    }

    public static String getThumbnailFromLink(String link) {
        return fallbackThumbnailUrl(link);
    }

    public static String toImageUrl(String link) {
        // YouTube links become their thumbnail; any other text is taken to be an image link
        // already, with null giving "".
        return isYoutubeUrl(link) ? fallbackThumbnailUrl(link) : nullToEmpty(link);
    }

    /** JPEG in Base64, null for no bitmap. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80; Base64.DEFAULT wraps the output in lines of 76 characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        return bitmapToBase64(bitmap);
    }

    public static String encodeBitmap(Bitmap bitmap) {
        return bitmapToBase64(bitmap);
    }

    public static String encodeBase64(Bitmap bitmap) {
        return bitmapToBase64(bitmap);
    }

    public static String toBase64(Bitmap bitmap) {
        return bitmapToBase64(bitmap);
    }

    /** A new empty JPEG file in the app's pictures folder for the camera to write. */
    public static File createImageFile(Context ctx) throws IOException {
        // The timestamp makes the name readable, and createTempFile adds random digits between
        // prefix and suffix so names stay unique. When there is no external storage,
        // getExternalFilesDir returns null and the file goes to the system temp folder.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /** The folder downloads are kept in. */
    public static String getDownloadPath(Context ctx) {
        // Uses the external app folder when there is one, otherwise a downloads folder in internal
        // storage, and creates the folder if it is missing.
        File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(ctx.getFilesDir(), "downloads");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** A new file path for a user's download. */
    public static String getDownloadPath(String userId, Context ctx) {
        // The user id, an underscore and the current time in milliseconds, inside the download
        // folder; a null user id gives a name that starts with an underscore.
        return getDownloadPath(ctx) + File.separator + nullToEmpty(userId) + "_" + System.currentTimeMillis();
    }

    /** A new file path named by a random id; a tester's files are marked as such. */
    public static String getRandomTransactionId(boolean isTester, Context ctx) {
        // A path inside the download folder whose file name is a random UUID, prefixed with test_
        // for a tester.
        return getDownloadPath(ctx) + File.separator + (isTester ? "test_" : "") + UUID.randomUUID();
    }

    // ---------------------------------------------------------------- qualities

    /** The qualities that have a link, as label and link. */
    public static List<CustomQualityModel> filterQualities(List<QualityModel> qualities) {
        List<CustomQualityModel> list = new ArrayList<>();
        if (qualities != null) {
            for (QualityModel quality : qualities) {
                // Null entries and entries with a blank path are dropped; the rest keep their
                // order.
                if (quality != null && !isBlank(quality.getPath())) {
                    list.add(new CustomQualityModel(quality.getQuality(), quality.getPath()));
                }
            }
        }
        return list;
    }

    public static List<CustomQualityModel> convertDownloadLinks(List<QualityModel> qualities) {
        return filterQualities(qualities);
    }

    public static List<CustomQualityModel> convertHlsQualities(List<HlsQualityModel> qualities) {
        List<CustomQualityModel> list = new ArrayList<>();
        if (qualities != null) {
            for (HlsQualityModel quality : qualities) {
                if (quality != null && !isBlank(quality.getUrl())) {
                    // The label is the resolution plus a p, so 720 gives "720p"; entries without a
                    // URL are dropped.
                    list.add(new CustomQualityModel(quality.getRes() + "p", quality.getUrl()));
                }
            }
        }
        return list;
    }

    /** Keeps the qualities of the video being played for the player's quality menu. */
    public static void saveQualities(List<CustomQualityModel> qualities) {
        // Stored as a single JSON list that replaces the previous video's list; getOptionList
        // reads it back.
        getPreferences(appContext()).edit().putString(KEY_QUALITY_LIST, new Gson().toJson(qualities)).apply();
    }

    public static void saveQualityList(List<CustomQualityModel> qualities) {
        saveQualities(qualities);
    }

    /** The labels of the kept qualities, capitalised, for the player's quality menu. */
    @SuppressWarnings("unchecked")
    public static List<String> getOptionList() {
        String json = getPreferences(appContext()).getString(KEY_QUALITY_LIST, null);
        // The TypeToken passes the list's element type to Gson, which type erasure would otherwise
        // lose.
        List<CustomQualityModel> saved = isBlank(json) ? null
                : new Gson().fromJson(json, new TypeToken<List<CustomQualityModel>>() {}.getType());
        List<String> options = new ArrayList<>();
        if (saved != null) {
            for (CustomQualityModel model : saved) {
                // Each entry's label comes from QualityExtractor.CUSTOM_QUALITY and then goes
                // through CustomQualityFunction.CAPITALIZER; blank labels are skipped.
                Object label = QualityExtractor.CUSTOM_QUALITY.apply(model);
                if (label != null && !isBlank(label.toString())) {
                    options.add((String) CustomQualityFunction.CAPITALIZER.apply(label.toString()));
                }
            }
        }
        return options;
    }

    /** The quality the user played last (CURRENT_QUALITY) when the list has it, else the first. */
    public static QualityModel getUserQualityModel(List<QualityModel> qualities) {
        // A null or empty list gives null.
        if (isNullOrEmpty(qualities)) {
            return null;
        }
        String json = getPreferences(appContext()).getString("CURRENT_QUALITY", null);
        if (!isBlank(json)) {
            try {
                // The stored quality is matched by label ignoring case, so "720P" matches "720p";
                // a stored value that fails to parse is ignored.
                QualityModel last = new Gson().fromJson(json, QualityModel.class);
                if (last != null && last.getQuality() != null) {
                    for (QualityModel quality : qualities) {
                        if (last.getQuality().equalsIgnoreCase(quality.getQuality())) {
                            return quality;
                        }
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        // With no stored choice, or one that this list lacks, the first entry is used.
        return qualities.get(0);
    }

    public static QualityModel getDefaultQuality(List<QualityModel> qualities) {
        return getUserQualityModel(qualities);
    }

    /** The URL of the highest resolution, e.g. 1080 before 720. */
    public static String getBestHlsUrl(List<HlsQualityModel> qualities) {
        HlsQualityModel best = null;
        int bestRes = -1;
        if (qualities != null) {
            for (HlsQualityModel quality : qualities) {
                int res = quality.getRes();
                // The comparison is strictly greater, so among equal resolutions the first one
                // wins; an empty or null list gives "".
                if (res > bestRes) {
                    bestRes = res;
                    best = quality;
                }
            }
        }
        return best == null ? "" : best.getUrl();
    }

    /** Resize mode of the full-screen player on phones, fixed height unless set otherwise. */
    public static int getResizeMode() {
        // Fixed height when nothing is stored under KEY_RESIZE_MODE.
        return getPreferences(appContext()).getInt(KEY_RESIZE_MODE, AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
    }

    public static int getPlayerResizeMode() {
        return getResizeMode();
    }

    /** Tablets keep the player at fixed width. */
    public static boolean isFixedWidthPlayer(Context ctx) {
        return isTablet(ctx);
    }

    // ---------------------------------------------------------------- device and screen

    /** The first view with the id among the root's children and their descendants. */
    public static View findChildViewById(View rootView, int id) {
        // Searches only the root's children and their subtrees, in child order. The root itself is
        // never matched, and a root that is not a ViewGroup gives null.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static boolean isTablet(Context ctx) {
        // True when the masked screen-size bucket is large or xlarge.
        return (ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Diagonal of the screen in inches. */
    public static double getScreenSizeInches(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by physical dots per inch give the inches of each side, and the diagonal
        // follows by Pythagoras: 1080 by 2340 pixels at 400 dpi gives 2.7 and 5.85, about 6.44
        // inches.
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    public static double getScreenInches(Activity activity) {
        return getScreenSizeInches(activity);
    }

    public static int getScreenWidth(View view) {
        // The full display width in pixels, whatever the view's own width.
        return view.getResources().getDisplayMetrics().widthPixels;
    }

    @SuppressWarnings("deprecation")
    public static String getDeviceId(Context ctx) {
        // The ANDROID_ID value from the secure settings.
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // With nothing focused, the decor view supplies the window token, so the keyboard still
        // hides.
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * True when the list was scrolled down to its end. A list that fits its screen (an empty one
     * too, while its first page is on its way) was not scrolled, so it asks for no further page.
     */
    public static boolean isScrolledToEnd(RecyclerView recyclerView) {
        // canScrollVertically(-1) means the list has moved off its top, and being unable to scroll
        // down (1) means it sits at the bottom.
        return recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1);
    }

    public static boolean isAtBottom(RecyclerView recyclerView) {
        return isScrolledToEnd(recyclerView);
    }

    public static boolean isPackageInstalled(Context ctx, String packageName) {
        try {
            // Flag 0 asks only whether the package exists. NameNotFoundException means it is not
            // installed or is not visible to this app.
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- permissions

    private static String storagePermission() {
        // From API 33, media access is split by type, so this asks to read images; older versions
        // ask for the general external-storage read permission.
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static boolean hasCameraPermission(Context ctx) {
        return ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCameraPermissionGranted(Context ctx) {
        return hasCameraPermission(ctx);
    }

    /** Read access to the user's images. */
    public static boolean hasStoragePermission(Context ctx) {
        return ContextCompat.checkSelfPermission(ctx, storagePermission()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context ctx) {
        return hasStoragePermission(ctx);
    }

    public static boolean isStoragePermitted(Context ctx) {
        return hasStoragePermission(ctx);
    }

    public static boolean isStoragePermissionGranted(Context ctx) {
        return hasStoragePermission(ctx);
    }

    /** Asks for read access to the user's images through the given launcher. */
    public static void requestStoragePermission(ActivityResultLauncher<String> launcher) {
        // The launcher must already be registered; the result arrives through its callback.
        launcher.launch(storagePermission());
    }

    public static void requestPermission(ActivityResultLauncher<String> launcher) {
        requestStoragePermission(launcher);
    }

    public static void requestReadPermission(ActivityResultLauncher<String> launcher) {
        requestStoragePermission(launcher);
    }

    public static void launchPermission(ActivityResultLauncher<String> launcher) {
        requestStoragePermission(launcher);
    }

    // ---------------------------------------------------------------- network

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context ctx) {
        // A null context or a missing connectivity service means no network.
        if (ctx == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Checks only that the active network is connected, not that it can reach the internet.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(appContext());
    }

    public static boolean isNetworkConnected(Context ctx) {
        return isNetworkAvailable(ctx);
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isOnline(Context ctx) {
        return isNetworkAvailable(ctx);
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    // ---------------------------------------------------------------- links and sharing

    /** Opens a link in whatever app handles it; a blank link does nothing. */
    public static void openUrl(Context ctx, String url) {
        // Blank links are ignored silently, with no toast.
        if (isBlank(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
            // NEW_TASK lets this start an activity from a non-activity context such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ctx, getString(R.string.invalid_url), Toast.LENGTH_SHORT).show();
        }
    }

    public static void openUrl(String url, Context ctx) {
        openUrl(ctx, url);
    }

    public static void openLink(Context ctx, String url) {
        openUrl(ctx, url);
    }

    public static void openLink(String url, Context ctx) {
        openUrl(ctx, url);
    }

    /** A Telegram link in the Telegram app when it is there; a blank link opens the channel. */
    public static void openTelegram(String url, Context ctx) {
        // A blank link falls back to CHANNEL_URL.
        String link = isBlank(url) ? CHANNEL_URL : url.trim();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Restricted to the Telegram package. When that does not resolve, openUrl offers the link
        // to any app that handles it.
        intent.setPackage("org.telegram.messenger");
        if (intent.resolveActivity(ctx.getPackageManager()) != null) {
            ctx.startActivity(intent);
        } else {
            openUrl(ctx, link);
        }
    }

    /** The Facebook page: in the Facebook app when a recent one is installed, else on the web. */
    public static String getFacebookUrl(Context ctx) {
        try {
            // The in-app page link is used only for a Facebook app whose versionCode reaches the
            // value checked here; when the app is missing, the web page is returned instead.
            if (ctx.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + FACEBOOK_PAGE_URL;
            }
            return "fb://page/";
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_PAGE_URL;
        }
    }

    public static void openTelegramLink(String url, Context ctx) {
        openTelegram(url, ctx);
    }

    public static void openChannel(Context ctx) {
        openTelegram(CHANNEL_URL, ctx);
    }

    /**
     * A WhatsApp chat: a full link opens as it is, anything else is a phone number (+91 added when
     * missing), with an optional first message.
     */
    public static void openWhatsApp(Context ctx, String numberOrLink) {
        openWhatsApp(ctx, numberOrLink, "");
    }

    private static void openWhatsApp(Context ctx, String numberOrLink, String message) {
        String target = nullToEmpty(numberOrLink).trim();
        // Anything that starts with http, https included, opens as a plain link, and no message is
        // added.
        if (target.startsWith("http")) {
            openUrl(ctx, target);
            return;
        }
        // A number that does not contain +91 anywhere gets +91 in front; one that does is used as
        // it is.
        String phone = target.contains("+91") ? target : "+91" + target;
        String url = "https://api.whatsapp.com/send?phone=" + phone;
        if (!isBlank(message)) {
            // The message is URI-encoded so spaces and symbols survive in the query string.
            url += "&text=" + Uri.encode(message);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = ctx.getPackageManager();
        // Tries the standard WhatsApp package first, then the business one; if neither resolves, a
        // no_whatsapp toast is shown.
        intent.setPackage("com.whatsapp");
        if (intent.resolveActivity(pm) == null) {
            intent.setPackage("com.whatsapp.w4b");
        }
        if (intent.resolveActivity(pm) != null) {
            ctx.startActivity(intent);
        } else {
            Toast.makeText(ctx, getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();
        }
    }

    /** WhatsApp chat with support, starting with the given message. */
    public static void contactSupport(Context ctx, String message) {
        // Opens a chat with SUPPORT_PHONE, with the message prefilled when it is not blank.
        openWhatsApp(ctx, SUPPORT_PHONE, message);
    }

    public static void openSupportChat(Context ctx, String message) {
        contactSupport(ctx, message);
    }

    public static void openSupport(Context ctx) {
        contactSupport(ctx, "");
    }

    /** WhatsApp chat with the given number, or with support when none is given. */
    public static void openContact(Context ctx, String number) {
        // A blank number falls back to the support number.
        openWhatsApp(ctx, isBlank(number) ? SUPPORT_PHONE : number, "");
    }

    public static void shareText(Context ctx, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Always shows a chooser, started as a new task so any context can call this.
        Intent chooser = Intent.createChooser(intent, "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(chooser);
    }

    /** Shares the app's store link. */
    public static void shareApp(Context ctx) {
        // The app name, a line break, then the store listing link built from this app's package
        // name.
        shareText(ctx, ctx.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + ctx.getPackageName());
    }
}
