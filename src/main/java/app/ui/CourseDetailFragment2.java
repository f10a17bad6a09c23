/*
 * Shows one course's detail page and runs its purchase flow. The page shows a demo video (YouTube,
 * or ExoPlayer for a direct URL) or a thumbnail, plus price, MRP and discount, features, faculty
 * and offers. Buying starts at an offer, a pricing-plan choice or the buy button, then goes
 * through the add-on, study-material or book sheet to either the payment sheet or the
 * checkout-address fragment. The course field, the two selection flags and upSellPrices all feed
 * fullPrice, which both the payment sheet and each payment start use. View models and adapters
 * call back into the interface methods, and lifecycle methods release and rebuild the player.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.BaseCourseActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FacultyViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.starwebindia.shubhamclassesapp.R;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapter.ActionClickListener;
import app.adapter.ClickDispatcher;
import app.adapter.CourseCartAdapter;
import app.adapter.DispatchingClickListener;
import app.adapter.DispatchingClickListener2;
import app.adapter.FacultyAdapter;
import app.adapter.OfferAdapter;
import app.adapter.PricingPlanAdapter;
import app.billing.BillingController;
import app.listeners.DispatchingDismissListener;
import app.listeners.PaymentActivity;
import app.listeners.YouTubeControlClickListener;
import app.logging.Logger2;
import app.ui.binding.ChatItemBinding;
import app.ui.binding.CourseCategoryBinding;
import app.ui.binding.CourseDetailBinding;
import app.ui.binding.CourseItemBinding2;
import app.ui.binding.NoDataBinding;
import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.CourseDetailView2;
import app.ui.callback.FacultyView;
import app.ui.callback.FeaturedDiscountView;
import app.ui.callback.OfferClickListener;
import app.ui.callback.PaymentHost;
import app.ui.callback.PaymentResultView;
import app.ui2.AppUtils;
import app.ui2.HtmlImageGetter;
import app.ui2.LoginSessionPrefs;
import app.ui2.PlayerKeyHolder;
import app.ui2.ReadMoreTextHelper;
import app.util.ViewFinder;

/**
 * Implements the callback interfaces for course loading, payment results, plan choice, featured
 * discounts, add-on toggles, offer taps and faculty loading. Most page changes happen in these
 * callbacks when a view model or adapter answers, not in direct calls from other methods of this
 * class.
 */
public class CourseDetailFragment2 extends BaseCourseFragment implements CourseDetailView2, PaymentResultView, PricingPlanAdapter.PricingPlanListener, FeaturedDiscountView, CourseCartAdapter.OnUpSellChangeListener, OfferClickListener, FacultyView {

    /**
     * Passed as a fixed zero argument when onCourseFailed requests checksum generation.
     */
    public static final int DEFAULT_ZERO = 0;
    /**
     * Set by showCourse. onPlanSelected replaces it with a copy at the plan's price, so fullPrice
     * and the payment starts use whatever this holds when they run.
     */
    public CourseModel course;
    /**
     * Holds 0 or 1. The code shown here sets it to 1 when the study material is compulsory. It is
     * passed with isBookSelected to the price calculation, to every initPayment call and to
     * checksum generation.
     */
    public int isStudyMaterialSelected;
    /**
     * Holds 0 or 1. The code shown here sets it to 1 when the book is compulsory.
     * redirectToDetailFragment passes it to the checkout as isBookSelected.
     */
    public int isBookSelected;

    /**
     * showPaymentSheet replaces this sheet with a new one on each call. The pause, stop and
     * destroy handlers dismiss whichever sheet is current at that time.
     */
    public BottomSheetDialog paymentDialog;
    /**
     * Shared preferences from AppUtils.getPrefs. The chosen offer and pricing plan are written
     * here as JSON.
     */
    public SharedPreferences preferences;

    public FacultyAdapter facultyAdapter;
    public FacultyViewModel facultyViewModel;
    public PaymentViewModel paymentViewModel5;
    /**
     * Gives the base full price from the course and the two selection flags. fullPrice then adds
     * the add-on prices to it.
     */
    public CourseViewModel courseViewModel19;
    public LoginSessionPrefs prefHelper;

    public CourseDetailBinding viewBinding;
    public com.google.android.exoplayer2.ExoPlayer exoPlayer;
    /**
     * Set to this fragment in onViewCreated. It is passed as the callback for the selected-course
     * and discount requests, so those requests need onViewCreated to have run.
     */
    public CourseDetailFragment2 fragment;
    /**
     * Captured in onViewCreated. Every host-specific step (the dialogs, the payment start and the
     * checkout navigation) picks its branch by testing this with instanceof.
     */
    public FragmentActivity hostActivity;
    public ImageView fullscreenIcon;
    public boolean pendingFlag;
    /**
     * Created only when their dialogs are first built, in onCourseRetry and showRequestDemoDialog.
     */
    public Dialog otpDialog,requestDemoDialog;

    public ChatItemBinding otpBinding;
    public NoDataBinding demoDialogBinding;

    /**
     * Found in the child fragment manager in onViewCreated. The YouTube paths in showCourse,
     * onResume and onStop call it, so the layout must contain that fragment.
     */
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    /**
     * Built only in showCourse, for a YouTube demo. It is kept so that onResume can pass the same
     * listener again with the key.
     */
    public com.google.android.youtube.player.a_2.b_2 playerInitListener;

    public BillingController paymentHelper;
    public PaymentDialogBinding paymentBinding;
    public BottomSheetDialog upSellDialog;
    public CourseCategoryBinding upSellBinding;
    /**
     * Maps each ticked add-on's id to its discount price string. It stays null until the add-on
     * sheet first opens, and fullPrice adds every value it holds.
     */
    public ArrayMap<String, String> upSellPrices;
    public BottomSheetDialog pricingPlansDialog;
    /**
     * Created once in onViewCreated. showProgress5 shows it and dismissProgressDialog hides it.
     */
    public ProgressDialog progressDialog8;

    /**
     * Starts with nothing chosen: both selection flags are 0 until a sheet or a compulsory rule
     * sets them.
     */
    public CourseDetailFragment2() {
        new ArrayList<>();
        pendingFlag = false;
        isStudyMaterialSelected = 0;
        isBookSelected = 0;
    }

    @Override
    public final void dismissProgressDialog() {
        // Both checks make the call do nothing when no dialog exists or none is showing, so
        // onDiscountLoaded can call it without knowing whether a wait dialog was opened.
        if (progressDialog8 != null && progressDialog8.isShowing()) {
            progressDialog8.dismiss();
        }
    }

    @Override
    public final void showCourse(CourseModel courseModel) {
        // Receives the loaded course. It stores the course, fills every part of the page from it,
        // and ends by requesting featured discounts, which arrive in showFeaturedDiscounts.
        course = courseModel;
        // Faculty are requested only when the feature is on. The result arrives in
        // onFacultiesLoaded, and the course id here is the one the request uses.
        if (ViewFinder.isFacultyEnabled()) {
            facultyViewModel.getFaculties(courseModel.getId(), false, this, false);
        }

        // A null or empty demo-video value hides both player areas and shows the outlined
        // thumbnail. Glide loads the thumbnail with every disk-cache strategy, so both the
        // original and the resized images are cached.
        if (AppUtils.isNullOrEmpty(courseModel.getCourseDemoVideo())) {
            viewBinding.webViewlayout.setVisibility(View.GONE);
            viewBinding.playerLayout.setVisibility(View.GONE);
            viewBinding.imageOutline.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(courseModel.getCourseThumbnail()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(viewBinding.thumbnail);
        } else {
            // An 11-character value or a YouTube link is played as a YouTube video; anything else
            // goes to ExoPlayer as a direct URL.
            if (isYoutubeVideoId(courseModel.getCourseDemoVideo())) {
                viewBinding.playerLayout.setVisibility(View.GONE);
                viewBinding.webViewlayout.setVisibility(View.VISIBLE);
                // The id is the text after the last '='. For a value ending in watch?v=ABC that
                // gives ABC. With no '=', lastIndexOf returns -1 and substring(0) returns the
                // whole value. A value ending in '=' gives an empty string.
                String demoVideo = courseModel.getCourseDemoVideo()
                        .substring(courseModel.getCourseDemoVideo().lastIndexOf("=") + 1);
                // When the first result is the whole value or empty, the id is the text after the
                // last '/'. A short link ending in /XYZ gives XYZ. A bare 11-character id has no
                // '/', so lastIndexOf is -1 and the whole value becomes the id.
                String videoId = demoVideo.length() == courseModel.getCourseDemoVideo()
                        .length() || demoVideo.isEmpty() ?
                        courseModel.getCourseDemoVideo()
                                .substring(courseModel.getCourseDemoVideo()
                                        .lastIndexOf("/") + 1) :
                        demoVideo;
                // The first callback receives the player. It casts the player to the internal
                // type, passes the id, makes the play button visible with a click listener that
                // holds the player, and attaches a PlayerViewListener for this fragment. The
                // second callback's body is empty.
                playerInitListener = new com.google.android.youtube.player.a_2.b_2() {
                    @Override
                    public final void P2(com.google.android.youtube.player.a_2.f_2 provider, com.google.android.youtube.player.a_2 youTubePlayer) {
                        com.google.android.youtube.player.internal.k_2 player =
                                (com.google.android.youtube.player.internal.k_2) youTubePlayer;
                        player.b(videoId);
                        player.c();

                        viewBinding.playVideo.setVisibility(View.VISIBLE);
                        viewBinding.playVideo.setOnClickListener(new YouTubeControlClickListener(player, 2));
                        player.e(new PlayerViewListener(CourseDetailFragment2.this));
                    }

                    @Override
                    public final void h5(com.google.android.youtube.player.a_2.f_2 provider, com.google.android.youtube.player.YouTubeInitializationResult errorReason) {

                    }
                };
                // The key from PlayerKeyHolder is passed together with the listener.
                youtubePlayerFragment.T(PlayerKeyHolder.API_KEY, playerInitListener);
            } else {
                // Any other non-empty value is treated as a direct URL and played in the ExoPlayer
                // area built by initializePlayer.
                viewBinding.webViewlayout.setVisibility(View.GONE);
                viewBinding.playerLayout.setVisibility(View.VISIBLE);
                initializePlayer(courseModel.getCourseDemoVideo());
            }
        }


        // The demo-PDF button needs three things: isPaid is "0", the course has a non-empty demo
        // PDF, and a check on the config's course demo-PDF setting passes. Without a loaded config
        // the button stays hidden. getCourseDemoPdf must not return null here, because isEmpty is
        // called on it.
        if ("0".equals(courseModel.getIsPaid()) && !courseModel.getCourseDemoPdf()
                .isEmpty() && (ViewFinder.isConfigLoaded() ?
                b4.b_2.a("1", ViewFinder.getConfig().getCourse().getCOURSE_DEMO_PDF_ENABLED()) : false)) {
            viewBinding.showDemoPdf.setVisibility(View.VISIBLE);
        } else {
            viewBinding.showDemoPdf.setVisibility(View.GONE);
        }

        // The installment button shows only when showEmiPay is exactly 1. Its click listener is
        // attached whether or not it shows.
        viewBinding.courseInstallment.setVisibility(courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
        viewBinding.courseInstallment.setOnClickListener(new DispatchingClickListener2(this, courseModel, 0xc));

        // When isPaid is "1", the price, buy and demo-PDF views are hidden, which overrides what
        // the demo-PDF check above set, and View Course appears. Any other value, including null,
        // gives the purchase layout.
        if ("1".equals(courseModel.getIsPaid())) {
            viewBinding.priceLayout.setVisibility(View.GONE);
            viewBinding.buyCourse.setVisibility(View.GONE);
            viewBinding.showDemoPdf.setVisibility(View.GONE);
            viewBinding.viewCourse.setVisibility(View.VISIBLE);
            viewBinding.viewCourse.setOnClickListener(new ActionClickListener(this, courseModel, 15));
        } else {
            viewBinding.priceLayout.setVisibility(View.VISIBLE);
            viewBinding.buyCourse.setVisibility(View.VISIBLE);
            viewBinding.viewCourse.setVisibility(View.GONE);
        }

        viewBinding.name.setText(courseModel.getCourseName());

        String courseDescription = courseModel.getCourseDescription();
        TextView courseDetailDescription = viewBinding.description;
        // Sets how much text shows before "read more". A 300-character description gives 150 and a
        // 500-character one gives 250. Anything over 500 is capped at 500, so an 800-character
        // description gives 500. An empty description gives 0.
        int maxLength = courseDescription.length() <= 500 ? courseDescription.length() / 2 : 500;
        ReadMoreTextHelper.setReadMoreText(courseDetailDescription,
                courseDescription,
                maxLength,
                true,
                new HtmlImageGetter(courseDetailDescription.getContext(), courseDetailDescription));

        // The price text comes from AppUtils.formatPrice, which receives both the price and the
        // price without GST.
        viewBinding.price.setText(String.format("%s", AppUtils.formatPrice(courseModel.getPrice(), courseModel.getPriceWithoutGst(), true)));

        // MRP, the strike-through and the discount show only when both values are non-empty, parse
        // as ints, are positive, and MRP exceeds price. MRP 1000 with price 800 qualifies, but MRP
        // 800 with price 800 does not. A non-integer value makes parseInt throw
        // NumberFormatException out of showCourse.
        if (courseModel.getMrp() != null &&
                !courseModel.getMrp().isEmpty() &&
                !courseModel.getPrice().isEmpty() &&
                Integer.parseInt(courseModel.getMrp()) > Integer.parseInt(courseModel.getPrice()) &&
                Integer.parseInt(courseModel.getMrp()) > 0 && Integer.parseInt(courseModel.getPrice()) > 0) {
            if (courseModel.getPrice().equals("-3")) {
                viewBinding.buyCourse.setVisibility(View.GONE);
            } else {
                viewBinding.buyCourse.setVisibility(View.VISIBLE);
            }
            viewBinding.mrp.setVisibility(View.VISIBLE);
            viewBinding.rupeeMrp.setVisibility(View.VISIBLE);
            viewBinding.discountRange.setVisibility(View.VISIBLE);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

            // Setting the text with BufferType.SPANNABLE is what allows getText to be cast to
            // Spannable. The span then covers the whole MRP string, from 0 to its length.
            viewBinding.mrp.setText(courseModel.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) viewBinding.mrp.getText();
            spannable.setSpan(strikethroughSpan, 0, courseModel.getMrp()
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AppUtils builds the discount label from the MRP and price strings.
            viewBinding.discountRange.setText(AppUtils.getDiscountText(courseModel.getMrp(), courseModel.getPrice()));
        } else {
            viewBinding.mrp.setVisibility(View.GONE);
            viewBinding.rupeeMrp.setVisibility(View.GONE);
            viewBinding.discountRange.setVisibility(View.GONE);
        }

        // The free button needs the price to be exactly the string -10 and isPaid to be "0". Its
        // click listener below is attached in either case.
        if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
            viewBinding.free.setVisibility(View.VISIBLE);
        } else {
            viewBinding.free.setVisibility(View.GONE);
        }

        viewBinding.free.setOnClickListener(new ClickDispatcher(this, courseModel, 12));

        viewBinding.feature1.setText(courseModel.getCourseFeature1());
        viewBinding.feature2.setText(courseModel.getCourseFeature2());
        viewBinding.feature3.setText(courseModel.getCourseFeature3());
        viewBinding.feature4.setText(courseModel.getCourseFeature4());
        viewBinding.feature5.setText(courseModel.getCourseFeature5());

        // TextViews with marquee ellipsizing scroll only while selected, so each feature line is
        // marked selected.
        viewBinding.feature1.setSelected(true);
        viewBinding.feature2.setSelected(true);
        viewBinding.feature3.setSelected(true);
        viewBinding.feature4.setSelected(true);
        viewBinding.feature5.setSelected(true);

        // The request-demo button stays hidden. The offers row also stays hidden until
        // showFeaturedDiscounts receives a non-empty list for the request below.
        viewBinding.requestDemo.setVisibility(View.GONE);
        viewBinding.offers.setVisibility(View.GONE);

        // Asks the dashboard view model for this course's featured discounts, with this fragment
        // as the callback.
        dashboardViewModel.getFeaturedDiscountsByCourseId(this, courseModel.getId(), false);
    }

    @Override
    public final void onDiscountLoaded(DiscountModel discountModel) {
        // Handles the answer to the coupon request. It first closes any wait dialog from
        // showProgress5, then applies the result to paymentBinding, so a payment sheet must have
        // been built before this runs.
        dismissProgressDialog();
        applyCoupon(paymentBinding, discountModel);
    }

    @Override
    public final void onUpSellChanged(CourseUpSellModel model, boolean isChecked, CourseModel m) {
        // Each toggle recomputes the total from the plain course price plus every ticked add-on.
        // Example: with a course at 500, ticking add-on A at 200 shows 700. Ticking B at 100 shows
        // 800. Unticking A shows 600.
        if (isChecked) {
            // The map is keyed by add-on id, so ticking the same add-on again replaces its price
            // instead of counting it twice.
            upSellPrices.put(model.getId(), model.getDiscountPrice());
            int total = Integer.parseInt(m.getPrice());
            for (String price : upSellPrices.values()) {
                total += Integer.parseInt(price);
            }
            ((TextView) upSellBinding.totalPriceText).setText("Total Price : ₹ " + total);
        } else {
            // Removing an id that is not in the map changes nothing, and the total shown is
            // unchanged.
            upSellPrices.remove(model.getId());
            int total = Integer.parseInt(m.getPrice());
            for (String price : upSellPrices.values()) {
                total += Integer.parseInt(price);
            }
            ((TextView) upSellBinding.totalPriceText).setText("Total Price : ₹ " + total);
        }
    }

    @Override
    public final void showFeaturedDiscounts(List<FeaturedDiscountDataModel> dataModelList) {
        // A null or empty list keeps the offers row hidden. Otherwise a new OfferAdapter is set,
        // with this fragment as its click listener, and it replaces any earlier adapter.
        if (!AppUtils.isEmptyList(dataModelList)) {
            viewBinding.offers.setVisibility(View.VISIBLE);
            OfferAdapter offerAdapter = new OfferAdapter(this, dataModelList);
            androidx.appcompat.widget.b_2.i(0, false, viewBinding.offers);
            viewBinding.offers.setAdapter(offerAdapter);
        } else {
            viewBinding.offers.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDiscountSelected(FeaturedDiscountDataModel model) {
        // Handles an offer tap. The offer is stored as JSON under SELECTED_DISCOUNT_MODEL. A
        // course without pricing plans then goes straight to proceedToPurchase with plan id -1. A
        // course with plans opens the plan sheet, and the choice returns through onPlanSelected.
        preferences.edit()
                .putString("SELECTED_DISCOUNT_MODEL", new com.google.gson.Gson().toJson(model))
                .apply();
        if (AppUtils.isEmptyList(course.getPricingPlans())) {
            proceedToPurchase("-1");
        } else {
            showPricingPlans();
        }
    }

    public final void initializePlayer(String videoUrl) {
        // Builds a new ExoPlayer for a direct video URL and starts playback once it is ready.
        // showCourse calls this first, and onResume calls it again because onPause releases the
        // player.
        Logger2.debug("initializePlayer : " + videoUrl);
        // Releasing any earlier player first prevents two players from holding decoders and
        // network connections at once when this runs again.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = new com.google.android.exoplayer2.ExoPlayer.Builder(getContext()).build();
        viewBinding.playerView.setPlayer(exoPlayer);

        Uri video = Uri.parse(videoUrl);

        // Sets up a data source with a fixed user-agent string and the default extractors. The
        // progressive source reads single media files rather than adaptive streams.
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(getContext(), "sample_player");
        com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();

        com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider drmSessionManagerProvider = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();

        com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();

        com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(video);

        // 1048576 bytes is 1 MiB. That is how much the source loads between checks on whether
        // loading should go on.
        com.google.android.exoplayer2.source.ProgressiveMediaSource videoSourceFactory = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setDrmSessionManagerProvider(drmSessionManagerProvider).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);

        // Play-when-ready is set before prepare, so playback begins as soon as enough data has
        // buffered. Passing false to setMediaSource keeps the current position instead of
        // resetting it.
        exoPlayer.setPlayWhenReady(true);
        viewBinding.playerView.setUseController(true);
        exoPlayer.setMediaSource(videoSourceFactory, false);
        exoPlayer.prepare();
        // Resize mode 0 is fit, so the video keeps its aspect ratio inside the player view.
        viewBinding.playerView.setResizeMode(0);
    }

    // A bare YouTube video id is 11 characters long; watch, embed and short links are YouTube too
    public final boolean isYoutubeVideoId(String videoUrl) {
        return videoUrl.length() == 11 || videoUrl.contains("youtube.com/") || videoUrl.contains("youtu.be/");
    }

    public final void showRequestDemoDialog() {
        // Builds the request-demo dialog by hand. Each required view is looked up in turn, and i
        // holds the id of the view being checked, so if one is absent the exception names that
        // view.
        View view = getLayoutInflater().inflate(R.layout.dialog_request_demo, null, false);
        int i = R.id.cancel_request;
        Button button = (Button) ViewFinder.findChildViewById(view, R.id.cancel_request);
        if (button != null) {
            i = R.id.number;
            EditText editText = (EditText) ViewFinder.findChildViewById(view, R.id.number);
            if (editText != null) {
                i = R.id.submit_request;
                Button button2 = (Button) ViewFinder.findChildViewById(view, R.id.submit_request);
                if (button2 != null) {
                    // All three views exist at this point, so they go into the binding and the
                    // dialog is built around its root.
                    NoDataBinding root = demoDialogBinding = new NoDataBinding((LinearLayout) view, button, editText, button2, 3);

                    requestDemoDialog = new Dialog(hostActivity);
                    // Feature 1 is Window.FEATURE_NO_TITLE. With the transparent window
                    // background, only the shape of the inflated layout is visible.
                    requestDemoDialog.requestWindowFeature(1);
                    requestDemoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    requestDemoDialog.setContentView(root.getRoot());
                    requestDemoDialog.show();

                    ((Button) demoDialogBinding.submitButton).setOnClickListener(new UpsellDialogClickListener(this, 1));
                    ((Button) demoDialogBinding.cancelButton).setOnClickListener(new ActionClickListener4(this, 2));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the saved id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs the purchase steps after the plan choice. pricingPlanId is a plan's id, or -1 when the
     * course has no plans. The first step that applies opens, in this order: the add-on sheet, the
     * study-material step, the book step, then the payment sheet.
     */
    public final void proceedToPurchase(String pricingPlanId) {
        androidx.appcompat.widget.b_2.j(preferences, "COURSE_SELECTED_PRICE_PLAN_ID", pricingPlanId);
        // Writing null for COURSE_INSTALLMENT_MODEL and removing COURSE_UPSELL_ITEMS clears
        // choices stored by an earlier purchase before this one begins.
        AppUtils.getPrefs(hostActivity)
                .edit()
                .putString("COURSE_INSTALLMENT_MODEL", null)
                .remove("COURSE_UPSELL_ITEMS")
                .apply();
        // The purchase notification record holds the name, id, thumbnail, test series id and the
        // Course purchase type. It is saved before any sheet opens, so it is written even if every
        // sheet is then dismissed.
        AppUtils.savePurchaseNotification(hostActivity, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course));

        // When the course has add-ons, only the add-on sheet opens here, and none of the
        // study-material, book or payment branches below run.
        if (!AppUtils.isEmptyList(course.getUpSellModelList())) {
            CourseModel courseModel = course;
            upSellBinding = CourseCategoryBinding.inflate(getLayoutInflater());
            CourseCartAdapter upSellAdapter = new CourseCartAdapter(this, courseModel, new ArrayMap<>());

            // The sheet uses the base class's context field and the SheetDialog style. A touch
            // outside cancels it.
            upSellDialog = new BottomSheetDialog(context, R.style.SheetDialog);
            upSellDialog.setContentView(upSellBinding.getRoot());
            upSellDialog.setCanceledOnTouchOutside(true);
            // A new map is created for each opening, so ticks from an earlier opening are dropped.
            // The total starts at the plain course price until onUpSellChanged updates it.
            upSellPrices = new ArrayMap<>();

            ((RecyclerView) upSellBinding.upSellRecycler).setLayoutManager(new LinearLayoutManager(context));
            ((RecyclerView) upSellBinding.upSellRecycler).setAdapter(upSellAdapter);
            // The add-on list goes to the adapter's differ. This fragment is the adapter's change
            // listener.
            upSellAdapter.differ.submitList(courseModel.getUpSellModelList());
            ((TextView) upSellBinding.totalPriceText).setText("Total Price : ₹ " + courseModel.getPrice());
            ((Button) upSellBinding.proceedButton).setOnClickListener(new UpsellDialogClickListener(this, 3));

            if (!upSellDialog.isShowing()) {
                upSellDialog.show();
            }
        } else {
            // Study material is checked before the book. When a course has both, only the
            // study-material step runs here.
            if (AppUtils.hasStudyMaterial(course)) {
                // A compulsory value of "1" skips the choice sheet: the flag is set and the
                // payment sheet opens directly. Any other value, or null, shows the optional sheet
                // below.
                if (course.getStudyMaterialCompulsory() != null && course.getStudyMaterialCompulsory().equals("1")) {
                    isStudyMaterialSelected = 1;
                    showPaymentSheet();
                } else {
                    CourseModel courseModel = course;
                    // Fills the optional study-material sheet: its title, the original price
                    // struck through, the discount price and the image. Glide shows the sample
                    // placeholder both while loading and on error. requireContext throws
                    // IllegalStateException if the fragment is detached.
                    CourseItemBinding2 binding = CourseItemBinding2.inflate(getLayoutInflater());
                    BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);

                    androidx.appcompat.widget.a_2.q(binding, dialog, true);
                    ((TextView) binding.textView4).setText(courseModel.getStudyMaterial()
                            .getTitle());
                    ((TextView) binding.textView3).setText(courseModel.getStudyMaterial()
                            .getPrice());
                    TextView priceView = (TextView) binding.textView3;
                    // Combines the strike-through flag with the existing paint flags, so earlier
                    // paint settings are kept.
                    priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) binding.textView2).setText(courseModel.getStudyMaterial()
                            .getDiscountPrice());
                    ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();
                    Glide.with(this)
                            .load(courseModel.getStudyMaterial()
                                    .getImage())
                            .placeholder(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.sample_image_placeholder,
                                    requireActivity().getTheme()))
                            .error(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.sample_image_placeholder,
                                    requireActivity().getTheme()))
                            .into((ImageView) binding.imageView);

                    ((Button) binding.container).setOnClickListener(new ClickDispatcher(this, dialog, 13));
                    ((Button) binding.extraView).setOnClickListener(new DispatchingClickListener(this, dialog, 9));

                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            } else {
                if (AppUtils.hasBook(course)) {
                    // A compulsory book sets isBookSelected to 1 and goes to the checkout-address
                    // fragment, not the payment sheet.
                    if (course.getBookCompulsory() != null && course.getBookCompulsory().equals("1")) {
                        isBookSelected = 1;
                        redirectToDetailFragment();
                    } else {
                        CourseModel courseModel = course;
                        // The book sheet reuses the study-material layout but shows a single
                        // price, hiding the second price view and its image.
                        CourseItemBinding2 binding = CourseItemBinding2.inflate(getLayoutInflater());
                        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.SheetDialog);
                        androidx.appcompat.widget.a_2.q(binding, dialog, true);

                        ((TextView) binding.textView4).setText(courseModel.getBookModel()
                                .getTitle());
                        ((TextView) binding.textView3).setText(courseModel.getBookModel()
                                .getPrice());
                        ((TextView) binding.textView2).setVisibility(View.GONE);
                        ((ImageView) binding.imageView2).setVisibility(View.GONE);

                        ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();
                        Glide.with(this)
                                .load(courseModel.getBookModel()
                                        .getImage())
                                .placeholder(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(),
                                        R.drawable.sample_image_placeholder,
                                        requireActivity().getTheme()))
                                .error(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(),
                                        R.drawable.sample_image_placeholder,
                                        requireActivity().getTheme()))
                                .into((ImageView) binding.imageView);

                        ((Button) binding.container).setOnClickListener(new DispatchingClickListener2(this, dialog, 13));
                        ((Button) binding.extraView).setOnClickListener(new ActionClickListener(this, dialog, 16));

                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                } else {
                    // With no add-ons, study material or book, the payment sheet opens directly.
                    showPaymentSheet();
                }
            }
        }
    }

    public final void redirectToDetailFragment() {
        // Hands the course to CheckoutAddressFragment through its arguments: the numeric id,
        // itemType 1, the book flag, the name, the payable amount from AppUtils, and the whole
        // course as a Serializable.
        Bundle arguments = new Bundle();
        // parseInt throws NumberFormatException if the course id is not an integer, and nothing is
        // shown in that case.
        arguments.putInt("id", Integer.parseInt(course.getId()));
        arguments.putInt("itemType", 1);
        arguments.putInt("isBookSelected", isBookSelected);
        arguments.putString("courseName", course.getCourseName());
        arguments.putString("amount", AppUtils.getPayableAmount(course));
        arguments.putSerializable("courseModel", course);
        Logger2.debug("redirectToDetailFragment " + (hostActivity instanceof CourseDetailActivity));



        // The checkout receives the host's name, by which its Check Out pays for the course with
        // the book there.
        if (hostActivity instanceof CourseActivity) {
            arguments.putString("activity", "CourseActivity");
        } else if (hostActivity instanceof ExampurStyleCourseActivity) {
            arguments.putString("activity", "ExampurStyleCourseActivity");
        } else if (hostActivity instanceof CourseDetailActivity) {
            arguments.putString("activity", "CourseDetailActivity");
        } else {
            arguments.putString("activity", hostActivity.getClass().getSimpleName());
        }

        // The specific host classes are tested before BaseCourseActivity, so a host that matches
        // both takes the specific branch. A host of none of these types gets no checkout.
        CheckoutAddressFragment fragment = new CheckoutAddressFragment();
        fragment.setArguments(arguments);

        // Every host where the detail pays shows the checkout.
        if (hostActivity instanceof CourseActivity) {
            ((CourseActivity) hostActivity).loadFragment(fragment);
        } else if (hostActivity instanceof ExampurStyleCourseActivity) {
            ((ExampurStyleCourseActivity) hostActivity).loadFragment(fragment);
        } else if (hostActivity instanceof CourseDetailActivity) {
            // In a CourseDetailActivity, the checkout is added on top of the page under the tag
            // BOOK_ORDER_DETAIL and pushed onto the back stack, so Back returns to this page.
            // commitAllowingStateLoss lets the commit proceed even after the activity has saved
            // its state.
            CourseDetailActivity courseDetailActivity = ((CourseDetailActivity) hostActivity);
            courseDetailActivity.prepareActivity();
            courseDetailActivity.fragmentTransaction = courseDetailActivity.fragmentManager.beginTransaction();
            courseDetailActivity.fragmentTransaction.add(R.id.fragment_container, fragment, "BOOK_ORDER_DETAIL");
            courseDetailActivity.fragmentTransaction.addToBackStack("BOOK_ORDER_DETAIL");
            courseDetailActivity.fragmentTransaction.commitAllowingStateLoss();
        } else if (hostActivity instanceof BaseCourseActivity) {
            ((BaseCourseActivity) hostActivity).loadFragment(fragment);
        } else if (hostActivity instanceof MainActivity) {
            ((MainActivity) hostActivity).showFragment(fragment);
        }
    }


    @Override
    public final void onPlanSelected(CourseModel courseModel, CoursePricingPlansModel plan) {
        // Closing the plan sheet first prevents it from staying open under the next sheet that
        // proceedToPurchase opens.
        if (pricingPlansDialog != null && pricingPlansDialog.isShowing()) {
            pricingPlansDialog.dismiss();
        }
        // The chosen plan is stored as JSON under COURSE_SELECTED_PRICE_PLAN_MODEL, next to the
        // plan id that proceedToPurchase writes.
        preferences.edit()
                .putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new com.google.gson.Gson().toJson(plan))
                .apply();
        // The sheet shows and charges the plan's price, as a catalogue row's Buy Now does.
        course = course.withPrice(plan.getPrice());
        // From here the flow is the same as for a course without plans, except that the real plan
        // id is used instead of -1.
        proceedToPurchase(plan.getId());
    }

    /**
     * Starts payment through whichever host is showing this fragment.
     */
    @Override
    public final void showCourseProgress() {
        // Each host receives the same arguments: the numeric course id, 1, the name, the
        // transaction price that paymentViewModel5 derives from fullPrice, and both selection
        // flags. A host of none of these types starts nothing, and no message is shown.
        try {
            if (hostActivity instanceof CourseActivity) {
                ((CourseActivity) hostActivity).initPayment(Integer.parseInt(course.getId()),
                        1,
                        course.getCourseName(),
                        paymentViewModel5.getTransactionPrice(fullPrice()),
                        isStudyMaterialSelected, isBookSelected);
            } else if (hostActivity instanceof CategorizedCourseActivity) {
                ((CategorizedCourseActivity) hostActivity).initPayment(Integer.parseInt(course.getId()),
                        1,
                        course.getCourseName(),
                        paymentViewModel5.getTransactionPrice(fullPrice()),
                        isStudyMaterialSelected, isBookSelected);
            } else if (hostActivity instanceof MainActivity) {
                ((MainActivity) hostActivity).initPayment(Integer.parseInt(course.getId()),
                        1,
                        course.getCourseName(),
                        paymentViewModel5.getTransactionPrice(fullPrice()),
                        isStudyMaterialSelected, isBookSelected);
            } else if (hostActivity instanceof ExampurStyleCourseActivity) {
                ((ExampurStyleCourseActivity) hostActivity).initPayment(Integer.parseInt(course.getId()),
                        1,
                        course.getCourseName(),
                        paymentViewModel5.getTransactionPrice(fullPrice()),
                        isStudyMaterialSelected, isBookSelected);

            } else if (hostActivity instanceof BaseCourseActivity) {
                ((BaseCourseActivity) hostActivity).initPayment(Integer.parseInt(course.getId()),
                        1,
                        course.getCourseName(),
                        paymentViewModel5.getTransactionPrice(fullPrice()),
                        isStudyMaterialSelected, isBookSelected);
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric id, is caught here. The user sees the
            // payment-init error toast, and the message is logged.
            Toast.makeText(getContext(), getActivity().getResources()
                    .getString(R.string.error_payment_init), Toast.LENGTH_SHORT).show();
            Logger2.debug("Error: %s", e.getMessage());
        }
    }

    /**
     * What the payment sheet shows and the checkout charges: the course (at its plan's price) with
     * the study material, book and add-ons taken, at the prices their sheets offered.
     */
    public final String fullPrice() {
        // Example: a base of 999 from the view model with add-ons of 200 and 100 gives 1299.0,
        // which AppUtils.toAmountString then formats. A base or add-on price that is not numeric
        // throws NumberFormatException.
        double total = Double.parseDouble(courseViewModel19.getFullPrice(course, isStudyMaterialSelected, isBookSelected));
        // Null when no add-on sheet has been opened yet, in which case only the base price counts.
        if (upSellPrices != null) {
            for (String price : upSellPrices.values()) {
                total += Double.parseDouble(price);
            }
        }
        return AppUtils.toAmountString(total);
    }

    public final void showPaymentSheet() {
        // Any discount kept from an earlier sheet is cleared first, so the new sheet starts at the
        // full price.
        paymentViewModel5.resetDiscountModel();

        // A new binding and sheet are built on each call, replacing those in the fields. Later
        // coupon and progress callbacks act on this newest binding.
        paymentBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(getActivity());
        paymentDialog.setContentView(paymentBinding.rootLayout);
        paymentDialog.setCanceledOnTouchOutside(true);

        View view3 = paymentBinding.bharatxLayout;
        String installmentAmount = course.getInstallmentAmount();
        // The extra pay option is hidden when the course's installment amount is null or empty.
        // Two further checks compare it with -1 and 0.
        view3.setVisibility((AppUtils.isNullOrEmpty(installmentAmount) || b4.b_2.a(installmentAmount, "-1") || b4.b_2.a(installmentAmount, "0")) ? View.GONE : View.VISIBLE);

        paymentBinding.razorpayLayout.setVisibility(View.VISIBLE);

        // The full price covers the course plus the study material, book and add-ons taken.
        String fullPrice = fullPrice();
        // The price is computed once and used both for the details shown and for the amount. The
        // without-GST figure comes from a copy of the course at that full price, not from the
        // course field.
        AppUtils.bindPaymentDetails(paymentBinding, new PaymentDetailsModel(course.getPriceKicker(), course.withPrice(fullPrice).getPriceWithoutGst(), course.getCourseThumbnail()), course.getCourseName(), Double.parseDouble(fullPrice));

        // An offer picked earlier is applied automatically. Its coupon code is sent as a
        // Course-type discount request for this course, with the fragment field as the callback,
        // and the answer is expected in onDiscountLoaded.
        if (dashboardViewModel.getSelectedDiscountModel() != null) {
            DiscountModel object = new DiscountModel(dashboardViewModel.getSelectedDiscountModel());
            paymentViewModel5.discount(fragment, new DiscountRequestModel(object.getCouponCode(), "", String.valueOf(PurchaseType.Course.getKey()), course.getId()));
        }

        paymentDialog.setOnDismissListener(new DispatchingDismissListener(this, 2));
        paymentBinding.razorpayLayout.setOnClickListener(new CoursePurchaseClickListener(this, 2));

        // 0 and 8 are View.VISIBLE and View.GONE. The alternate pay button shows only when
        // AppUtils enables it for the saved login session, and the main pay layout is hidden when
        // AppUtils reports the pay button as hidden.
        paymentBinding.playBilling.setVisibility(AppUtils.isAlternatePayEnabled(prefHelper) ? 0 : 8);
        paymentBinding.razorpayLayout.setVisibility(AppUtils.isPayButtonHidden(prefHelper) ? 8 : 0);

        paymentBinding.playBilling.setOnClickListener(new UpsellDialogClickListener(this, 2));
        paymentBinding.bharatxLayout.setOnClickListener(new ActionClickListener4(this, 3));

        // When discounts are enabled, the coupon text and message are cleared, the message row is
        // hidden, and the apply button is shown. Otherwise the sheet offers no way to enter a
        // coupon.
        if (paymentViewModel5.isDiscountEnabled()) {
            paymentBinding.couponText.setText("");
            paymentBinding.couponMessage.setText("");
            paymentBinding.couponMessageLayout.setVisibility(View.GONE);
            paymentBinding.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            paymentBinding.applyCoupon.setVisibility(View.GONE);
        }

        paymentBinding.applyCoupon.setOnClickListener(new ActionClickListener3(this, 3));
        paymentBinding.submitCoupon.setOnClickListener(new CoursePurchaseClickListener(this, 3));
        if (!paymentDialog.isShowing()) {
            paymentDialog.show();
        }
        return;
    }

    public final void showPricingPlans() {
        // The adapter gets this fragment as its PricingPlanListener, so a tapped plan comes back
        // through onPlanSelected, which also closes this sheet.
        PricingPlanAdapter adapter = new PricingPlanAdapter(course, this);
        pricingPlansDialog = new BottomSheetDialog(getActivity(), R.style.SheetDialog);

        androidx.fragment.app.d0_2 binding = androidx.fragment.app.d0_2.q(getLayoutInflater());
        pricingPlansDialog.setContentView(binding.n());

        ((RecyclerView) binding.d).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) binding.d).setAdapter(adapter);

        if (!pricingPlansDialog.isShowing()) {
            pricingPlansDialog.show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the page with no parent and checks every required child view in turn. id holds
        // the view being checked, so the first absent one throws NullPointerException naming it.
        // The bottom layout, demo-videos, pdf, price icon, rupee, test and video views must exist
        // but are not kept in the binding.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_course_detail, null, false);
        int id = R.id.bottom_layout;
        if ((ScrollView) ViewFinder.findChildViewById(inflate, R.id.bottom_layout) != null) {
            id = R.id.buy_course;
            LinearLayout buyCourse = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.buy_course);
            if (buyCourse != null) {
                id = R.id.course_installment;
                LinearLayout courseInstallment = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.course_installment);
                if (courseInstallment != null) {
                    id = R.id.demo_videos;
                    if ((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.demo_videos) != null) {
                        id = R.id.description;
                        TextView description = (TextView) ViewFinder.findChildViewById(inflate, R.id.description);
                        if (description != null) {
                            id = R.id.discount_range;
                            TextView discountRange = (TextView) ViewFinder.findChildViewById(inflate, R.id.discount_range);
                            if (discountRange != null) {
                                id = R.id.end_time;
                                TextView endTime = (TextView) ViewFinder.findChildViewById(inflate, R.id.end_time);
                                if (endTime != null) {
                                    id = R.id.faculty_layout;
                                    LinearLayout facultyLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.faculty_layout);
                                    if (facultyLayout != null) {
                                        id = R.id.faculty_recycler;
                                        RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.faculty_recycler);
                                        if (recycler != null) {
                                            id = R.id.feature_1;
                                            TextView feature1 = (TextView) ViewFinder.findChildViewById(inflate, R.id.feature_1);
                                            if (feature1 != null) {
                                                id = R.id.feature_2;
                                                TextView feature2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.feature_2);
                                                if (feature2 != null) {
                                                    id = R.id.feature_3;
                                                    TextView feature3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.feature_3);
                                                    if (feature3 != null) {
                                                        id = R.id.feature_4;
                                                        TextView feature4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.feature_4);
                                                        if (feature4 != null) {
                                                            id = R.id.feature_5;
                                                            TextView feature5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.feature_5);
                                                            if (feature5 != null) {
                                                                id = R.id.free;
                                                                LinearLayout free = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.free);
                                                                if (free != null) {
                                                                    id = R.id.image_outline;
                                                                    FrameLayout imageOutline = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.image_outline);
                                                                    if (imageOutline != null) {
                                                                        id = R.id.mrp;
                                                                        TextView mrp = (TextView) ViewFinder.findChildViewById(inflate, R.id.mrp);
                                                                        if (mrp != null) {
                                                                            id = R.id.name;
                                                                            TextView name = (TextView) ViewFinder.findChildViewById(inflate, R.id.name);
                                                                            if (name != null) {
                                                                                id = R.id.offers;
                                                                                RecyclerView offers = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.offers);
                                                                                if (offers != null) {
                                                                                    id = R.id.pdf;
                                                                                    if ((TextView) ViewFinder.findChildViewById(inflate, R.id.pdf) != null) {
                                                                                        id = R.id.pdf_layout;
                                                                                        if ((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.pdf_layout) != null) {
                                                                                            id = R.id.playVideo;
                                                                                            ImageButton playVideo = (ImageButton) ViewFinder.findChildViewById(inflate, R.id.playVideo);
                                                                                            if (playVideo != null) {
                                                                                                id = R.id.player_layout;
                                                                                                RelativeLayout playerLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.player_layout);
                                                                                                if (playerLayout != null) {
                                                                                                    id = R.id.player_view;
                                                                                                    PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(inflate, R.id.player_view);
                                                                                                    if (playerView != null) {
                                                                                                        id = R.id.price;
                                                                                                        TextView price = (TextView) ViewFinder.findChildViewById(inflate, R.id.price);
                                                                                                        if (price != null) {
                                                                                                            id = R.id.price_ic;
                                                                                                            if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.price_ic) != null) {
                                                                                                                id = R.id.price_layout;
                                                                                                                ConstraintLayout priceLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.price_layout);
                                                                                                                if (priceLayout != null) {
                                                                                                                    id = R.id.request_demo;
                                                                                                                    LinearLayout requestDemo = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.request_demo);
                                                                                                                    if (requestDemo != null) {
                                                                                                                        id = R.id.request_emi;
                                                                                                                        LinearLayout requestEmi = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.request_emi);
                                                                                                                        if (requestEmi != null) {
                                                                                                                            id = R.id.rupee;
                                                                                                                            if ((TextView) ViewFinder.findChildViewById(inflate, R.id.rupee) != null) {
                                                                                                                                id = R.id.rupee_mrp;
                                                                                                                                TextView rupeeMrp = (TextView) ViewFinder.findChildViewById(inflate, R.id.rupee_mrp);
                                                                                                                                if (rupeeMrp != null) {
                                                                                                                                    id = R.id.showDemoPdf;
                                                                                                                                    LinearLayout showDemoPdf = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.showDemoPdf);
                                                                                                                                    if (showDemoPdf != null) {
                                                                                                                                        id = R.id.start_end_layout;
                                                                                                                                        LinearLayout startEndLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.start_end_layout);
                                                                                                                                        if (startEndLayout != null) {
                                                                                                                                            id = R.id.start_time;
                                                                                                                                            TextView startTime = (TextView) ViewFinder.findChildViewById(inflate, R.id.start_time);
                                                                                                                                            if (startTime != null) {
                                                                                                                                                id = R.id.test;
                                                                                                                                                if ((TextView) ViewFinder.findChildViewById(inflate, R.id.test) != null) {
                                                                                                                                                    id = R.id.test_layout;
                                                                                                                                                    if ((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.test_layout) != null) {
                                                                                                                                                        id = R.id.thumbnail;
                                                                                                                                                        ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(inflate, R.id.thumbnail);
                                                                                                                                                        if (thumbnail != null) {
                                                                                                                                                            id = R.id.video;
                                                                                                                                                            if ((TextView) ViewFinder.findChildViewById(inflate, R.id.video) != null) {
                                                                                                                                                                id = R.id.video_layout;
                                                                                                                                                                if ((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.video_layout) != null) {
                                                                                                                                                                    id = R.id.view_course;
                                                                                                                                                                    LinearLayout viewCourse = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.view_course);
                                                                                                                                                                    if (viewCourse != null) {
                                                                                                                                                                        id = R.id.web_viewlayout;
                                                                                                                                                                        RelativeLayout webViewLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.web_viewlayout);
                                                                                                                                                                        if (webViewLayout != null) {
                                                                                                                                                                            // The cast requires the layout's root to be a
                                                                                                                                                                            // LinearLayout. onViewCreated relies on viewBinding
                                                                                                                                                                            // being set by this point.
                                                                                                                                                                            LinearLayout root = (LinearLayout) inflate;
                                                                                                                                                                            viewBinding = new CourseDetailBinding(root, buyCourse, courseInstallment,
                                                                                                                                                                                    description, discountRange, endTime, facultyLayout, recycler,
                                                                                                                                                                                    feature1, feature2, feature3, feature4, feature5,
                                                                                                                                                                                    free, imageOutline, mrp, name,
                                                                                                                                                                                    offers, playVideo, playerLayout, playerView, price,
                                                                                                                                                                                    priceLayout, requestDemo, requestEmi, rupeeMrp,
                                                                                                                                                                                    showDemoPdf, startEndLayout, startTime, thumbnail,
                                                                                                                                                                                    viewCourse, webViewLayout);
                                                                                                                                                                            return root;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's id.
        Resources resources = inflate.getResources();
        String string = "Missing required view with ID: ".concat(resources.getResourceName(id));
        throw new NullPointerException(string);
    }

    @Override
    public final void onDestroy() {
        // Clears CURRENT_INSTRUCTOR to an empty string, closes the payment sheet, and releases the
        // player. Nulling the field makes later checks see no player.
        super.onDestroy();
        AppUtils.getPrefs(getActivity())
                .edit()
                .putString("CURRENT_INSTRUCTOR", "")
                .apply();
        dismissPaymentSheet();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        // The player is released rather than paused, so onResume has to build it again. Closing
        // the payment sheet means a coupon or payment step does not stay open after leaving the
        // page.
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        dismissPaymentSheet();
    }

    @Override
    public final void onResume() {
        // Restarts the demo video for the course already shown. The YouTube path passes the saved
        // listener again, and the direct path builds a new ExoPlayer. Before showCourse has run,
        // course is null and nothing plays.
        super.onResume();
        if (course != null) {
            if (course.getCourseDemoVideo() != null && !course.getCourseDemoVideo()
                    .isEmpty()) {
                if (isYoutubeVideoId(course.getCourseDemoVideo())) {
                    youtubePlayerFragment.T(PlayerKeyHolder.API_KEY, playerInitListener);
                } else {
                    initializePlayer(course.getCourseDemoVideo());
                }
            }
        }
        // The discount is reset on every resume, so a coupon does not carry over into a sheet
        // opened later.
        paymentViewModel5.resetDiscountModel();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (course != null) {
            if (course.getCourseDemoVideo() != null && !course.getCourseDemoVideo()
                    .isEmpty() && isYoutubeVideoId(course.getCourseDemoVideo())) {
                youtubePlayerFragment.onDestroy();
            }
        }
        dismissPaymentSheet();
    }

    public final void dismissPaymentSheet() {
        // Called from onPause, onStop and onDestroy. The null and showing checks make repeated
        // calls do nothing.
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
    }

    @Override
    public final void showProgress5() {
        // Shows the wait dialog, which cannot be cancelled, and swaps the coupon apply button for
        // the loading indicator. It uses paymentBinding, so showPaymentSheet must have run first.
        // dismissProgressDialog ends the wait.
        progressDialog8.show();
        progressDialog8.setMessage(getResources().getString(com.amazonaws.mobile.client.R.string.please_wait));
        progressDialog8.setCancelable(false);
        paymentBinding.loading.setVisibility(View.VISIBLE);
        paymentBinding.applyCoupon.setVisibility(View.GONE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has set viewBinding. The fields, dialogs and view models are set
        // up before getSelectedCourse is called with this fragment. The text views that read
        // course come last, and they need course to be set by then.
        super.onViewCreated(view, savedInstanceState);

        youtubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);

        this.fragment = this;
        // Created once here and reused for every wait shown by showProgress5.
        progressDialog8 = new ProgressDialog(getActivity());
        getContext().getSharedPreferences("IS_DEEP_LINK", 0);

        // A first sheet that keeps paymentDialog non-null before any payment sheet exists.
        // showPaymentSheet replaces it.
        paymentDialog = new BottomSheetDialog(getActivity());
        // The host must implement ContextHost and, for BillingController, PaymentActivity.
        // Otherwise the casts below throw ClassCastException.
        hostActivity = getActivity();
        ((app.listeners.ContextHost) hostActivity).prepareActivity();

        // All three view models come from a provider scoped to this fragment, so they last as long
        // as it does and survive configuration changes with it.
        courseViewModel19 = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel5 = new ViewModelProvider(this).get(PaymentViewModel.class);
        facultyViewModel = new ViewModelProvider(this).get(FacultyViewModel.class);

        facultyAdapter = new FacultyAdapter();

        // requireActivity throws IllegalStateException if the fragment is detached at this point.
        paymentHelper = new BillingController((PaymentActivity) requireActivity(), this);

        // The fullscreen icon is looked up inside the player view, so its controller layout must
        // contain exo_fullscreen_icon or the listener below throws.
        fullscreenIcon = viewBinding.playerView.findViewById(R.id.exo_fullscreen_icon);

        // The faculty section starts out shown only when the feature is on. onFacultiesLoaded may
        // hide it again.
        viewBinding.facultyLayout.setVisibility(ViewFinder.isFacultyEnabled() ? View.VISIBLE : View.GONE);
        androidx.appcompat.widget.b_2.i(0, false, viewBinding.facultyRecycler);
        viewBinding.facultyRecycler.setAdapter(facultyAdapter);
        fullscreenIcon.setOnClickListener(new ActionClickListener4(this, 0));

        // preferences is assigned here, so onDiscountSelected, onPlanSelected and
        // proceedToPurchase need onViewCreated to have run.
        preferences = AppUtils.getPrefs(getContext());

        courseViewModel19.getSelectedCourse(fragment);

        viewBinding.requestDemo.setOnClickListener(new ActionClickListener3(this, 0));
        prefHelper = new LoginSessionPrefs(getContext());

        "0".equals(String.valueOf(course.getIsPaid()));

        viewBinding.buyCourse.setOnClickListener(new CoursePurchaseClickListener(this, 0));
        viewBinding.requestDemo.setOnClickListener(new UpsellDialogClickListener(this, 0));
        viewBinding.requestEmi.setVisibility(View.VISIBLE);
        viewBinding.requestEmi.setOnClickListener(new ActionClickListener4(this, 1));
        viewBinding.showDemoPdf.setOnClickListener(new ActionClickListener3(this, 1));

        // The start/end row stays hidden, but its texts are still filled: "Starts on" or "Ends on"
        // with the formatted date, or empty when that date is null or empty.
        viewBinding.startEndLayout.setVisibility(View.GONE);
        viewBinding.startTime.setText(!AppUtils.isNullOrEmpty(course.getStartDate()) ? ("Starts on " + AppUtils.formatDate(course.getStartDate())) : "");
        viewBinding.endTime.setText(!AppUtils.isNullOrEmpty(course.getEndDate()) ? ("Ends on " + AppUtils.formatDate(course.getEndDate())) : "");
    }

    @Override
    public final void onCourseRetry() {
        // Builds the OTP dialog with the same lookup pattern as onCreateView, where id names the
        // first absent view.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_otp_check, null, false);
        int id = R.id.cancel;
        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.cancel);
        if (textView != null) {
            id = R.id.ll_block_date;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ll_block_date);
            if (linearLayout != null) {
                id = R.id.otp_submit;
                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.otp_submit);
                if (textView2 != null) {
                    id = R.id.otp_view;
                    OtpTextView otpTextView = (OtpTextView) ViewFinder.findChildViewById(inflate, R.id.otp_view);
                    if (otpTextView != null) {
                        id = R.id.timer;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.timer);
                        if (textView3 != null) {
                            id = R.id.txt_otp_number;
                            TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txt_otp_number);
                            if (textView4 != null) {
                                // The binding keeps all six views. userImage receives the OTP
                                // message, and name and comment receive the click listeners.
                                ChatItemBinding binding = otpBinding = new ChatItemBinding((LinearLayout) inflate, textView, linearLayout, textView2, otpTextView, textView3, textView4, 3);

                                otpDialog = new Dialog(hostActivity);
                                otpDialog.requestWindowFeature(1);
                                otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                otpDialog.setContentView(binding.getRootLinearLayout());
                                // Not cancelable, so Back and outside taps do not close it.
                                otpDialog.setCancelable(false);
                                ((TextView) otpBinding.userImage).setText(getResources().getString(R.string.otp_message));
                                otpDialog.show();

                                ((TextView) otpBinding.name).setOnClickListener(new ActionClickListener3(this, 2));
                                ((TextView) otpBinding.comment).setOnClickListener(new CoursePurchaseClickListener(this, 1));

                                return;
                            }
                        }
                    }
                }
            }
        }
        String resName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }



    @Override
    public final void onFacultiesLoaded(List<FacultyDataModel> facultyDataModels) {
        // A null or empty list hides the faculty section even when the feature flag showed it.
        // Otherwise the section is shown and the list is passed to the adapter.
        if (AppUtils.isEmptyList(facultyDataModels)) {
            viewBinding.facultyLayout.setVisibility(View.GONE);
        } else {
            viewBinding.facultyLayout.setVisibility(View.VISIBLE);
            facultyAdapter.addFaculty(facultyDataModels);
        }
    }

    @Override
    public final void onCourseFailed() {
        // Requests checksum generation from paymentViewModel5. It passes the activity as
        // PaymentHost (a ClassCastException if the activity is not one), the transaction price of
        // fullPrice, the numeric course id, 1, DEFAULT_ZERO and both selection flags.
        paymentViewModel5.generateChecksum(getActivity(), (PaymentHost) getActivity(), paymentViewModel5.getTransactionPrice(fullPrice()), Integer.parseInt(course.getId()), 1, DEFAULT_ZERO, isStudyMaterialSelected, isBookSelected);
    }

    @Override
    public final void showMessage(String string) {
        // context is the base class's field. When it is null, as after the fragment detaches, the
        // message is dropped without a toast.
        if (context != null) {
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void showCourseEmpty() {
        // otpDialog exists only after onCourseRetry has built it, so this needs that call first.
        // Otherwise it throws NullPointerException.
        otpDialog.dismiss();
    }

    @Override
    public final void showError7(String string) {
        // Follows the same null-context rule as showMessage.
        if (context != null) {
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        }
    }

}
