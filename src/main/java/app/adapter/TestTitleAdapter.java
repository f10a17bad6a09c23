/*
 * Binds test paper entries into cards and shows a loading row for each null entry. Each bind
 * builds display text from the model: question and mark counts, a summed duration and a growing
 * attempt count. It then sets the locked look from the free and purchase flags and asks the
 * TestPaperView whether the test is unlocked or completed to pick the action label. Time-window
 * and upcoming-date rules come next, and these can hide or show the action area. Later steps
 * override earlier visibility, so their order matters. Last, four views receive click listeners
 * built from the adapter and the current model.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener4;
import app.logging.Logger2;
import app.ui.binding.ListItemBinding;
import app.ui.callback.BaseView;
import app.ui.callback.TestPaperView;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.starwebindia.shubhamclassesapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class TestTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Parses the start, end and upcoming timestamps. Input must carry a zone suffix after the
     * seconds, otherwise parsing fails.
     */
    public final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
    /**
     * Formats the upcoming date shown after the live-on label in the banner.
     */
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy , HH:mm a z");
    /**
     * Consulted on every bind for the unlock state and the completed state of each test.
     */
    public final TestPaperView repository;
    public final BaseView activityCallback;
    public final Context context;
    /**
     * May contain null entries; getItemViewType maps each one to a loading row.
     */
    public List<TestTitleModel> items;
    /**
     * Null or "0" counts as not purchased in the lock-appearance check.
     */
    public final String purchaseFlag;
    /**
     * May be null, in which case no logo is loaded into the thumbnail.
     */
    public TestSeriesModel testSeries;
    public final TestTitleListener listener;
    /**
     * Refreshed from the clock on each bind, so the time-window checks in binding compare
     * against the current time.
     */
    public Long currentTime = System.currentTimeMillis();

    /**
     * Holder for null entries; it is never filled because binding acts only on
     * TestTitleViewHolder.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    public interface TestTitleListener {
        void onRetry3();
    }

    public TestTitleAdapter(Context context, TestPaperView testPaperView, TestSeriesModel testSeriesModel, TestTitleListener testTitleListener, String purchaseFlag) {
        // The context must implement BaseView, otherwise construction throws ClassCastException.
        this.activityCallback = (BaseView) context;
        items = new ArrayList<>();
        this.context = context;
        this.repository = testPaperView;
        this.testSeries = testSeriesModel;
        this.listener = testTitleListener;
        this.purchaseFlag = purchaseFlag;
    }

    public final void addItems(List<TestTitleModel> list) {
        // Appends to the existing list and redraws every row; a null element in the list becomes a
        // loading row.
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders fall through with nothing bound.
        if (holder instanceof TestTitleViewHolder) {
            final TestTitleViewHolder testTitleViewHolder = (TestTitleViewHolder) holder;
            final TestTitleModel testTitleModel = this.items.get(position);
            TestSeriesModel testSeriesModel = this.testSeries;
            if (testSeriesModel != null) {
                // The series logo is shared by every row; DiskCacheStrategy.ALL caches both the
                // source image and the resized image.
                Glide.with(this.context).load(testSeriesModel.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(testTitleViewHolder.binding.thumbnailImage);
            }
            testTitleViewHolder.binding.durationText.setText(testTitleModel.getTitle());
            testTitleViewHolder.binding.categoryText.setText(testTitleModel.getTitle());
            // The category text is set but then hidden, so only the duration text shows the title.
            testTitleViewHolder.binding.categoryText.setVisibility(8);
            testTitleViewHolder.binding.ratingText.setText(String.format("%s %s", testTitleModel.getQuestions(), this.context.getResources().getString(R.string.questions)));
            testTitleViewHolder.binding.mrpText.setText(String.format("%s %s", testTitleModel.getMarks(), this.context.getResources().getString(R.string.marks)));
            // The date defaults to now; if parsing the fixed string throws, it stays now, so days
            // is 0 and the count equals the ID.
            Date startDate = Calendar.getInstance().getTime();
            try {
                startDate = new SimpleDateFormat("dd/MM/yyyy").parse("01/06/2020");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Displayed attempt count grows with the days since a fixed start date
            long days = AppUtils.daysBetween(startDate, Calendar.getInstance().getTime());
            long multiplier = 2276;
            // Even positions use 2245 and odd positions use 2276, so neighbouring rows grow at
            // different rates.
            if (position % 2 == 0) {
                multiplier = 2245;
            }
            // getId must be a numeric string, otherwise parseLong throws. Example: ID "10", 40
            // days, even position gives 10 + 40 × 2245 = 89810.
            long attemptCount = Long.parseLong(testTitleModel.getId()) + (days * multiplier);
            // The cap check uses only days times multiplier, ignoring the ID. Example: 45 days ×
            // 2276 = 102420, which takes the first branch.
            if (days * multiplier >= 100000L) {
                testTitleViewHolder.binding.subtitleText.setText(String.format("%d %s", Integer.valueOf((int) R.string.view_cap), this.context.getResources().getString(R.string.attempts)));
            } else {
                testTitleViewHolder.binding.subtitleText.setText(String.format("%s %s", attemptCount, this.context.getResources().getString(R.string.attempts)));
            }
            // The subtitle is filled and then hidden, so the attempt count is never visible.
            testTitleViewHolder.binding.subtitleText.setVisibility(8);
            // Both dividers appear only for a non-empty PDF URL; dividerView later gets its own
            // click listener.
            if (testTitleModel.getPdfUrl() == null || testTitleModel.getPdfUrl().length() <= 0) {
                testTitleViewHolder.binding.bottomDividerView.setVisibility(8);
                testTitleViewHolder.binding.dividerView.setVisibility(8);
            } else {
                testTitleViewHolder.binding.bottomDividerView.setVisibility(0);
                testTitleViewHolder.binding.dividerView.setVisibility(0);
            }
            // A multi-part duration is summed. Example: "30+45" gives 75 minutes. Every part must
            // parse as an integer, so a stray space or an empty part throws NumberFormatException.
            if (testTitleModel.getTime().contains("+")) {
                int totalMinutes = 0;
                // The regex escape is needed because a bare "+" is a quantifier in split's
                // pattern.
                for (String part : testTitleModel.getTime().split("\\+")) {
                    totalMinutes += Integer.parseInt(part);
                }
                testTitleViewHolder.binding.discountText.setText(String.format("%d %s", Integer.valueOf(totalMinutes), this.context.getResources().getString(R.string.minutes)));
            } else if (testTitleModel.getTime().contains(",")) {
                int totalMinutes = 0;
                for (String part : testTitleModel.getTime().split(",")) {
                    totalMinutes += Integer.parseInt(part);
                }
                testTitleViewHolder.binding.discountText.setText(String.format("%d %s", Integer.valueOf(totalMinutes), this.context.getResources().getString(R.string.minutes)));
            } else {
                // A plain value is shown as-is, without parsing, so non-numeric text passes
                // through.
                testTitleViewHolder.binding.discountText.setText(String.format("%s %s", testTitleModel.getTime(), this.context.getResources().getString(R.string.minutes)));
            }
            ViewFinder.ensureInitialized();
            // A row looks unlocked if the test is not marked free ("0") or the purchase flag is
            // set to something other than "0". Example: freeFlag "0" with purchaseFlag null shows
            // the badge, 0.8 alpha, no thumbnail and a gray price bar.
            if (!"0".equals(testTitleModel.getFreeFlag()) || !(this.purchaseFlag == null || "0".equals(this.purchaseFlag))) {
                testTitleViewHolder.binding.badgeImage.setVisibility(8);
                testTitleViewHolder.binding.cardImageContainer.setAlpha(1.0f);
                testTitleViewHolder.binding.thumbnailImage.setVisibility(0);
                testTitleViewHolder.binding.priceLayout.setBackgroundColor(this.context.getResources().getColor(R.color.button_yellow));
            } else {
                testTitleViewHolder.binding.badgeImage.setVisibility(0);
                testTitleViewHolder.binding.cardImageContainer.setAlpha(0.8f);
                testTitleViewHolder.binding.thumbnailImage.setVisibility(8);
                testTitleViewHolder.binding.priceLayout.setBackgroundColor(this.context.getResources().getColor(R.color.gray));
            }
            // Share is shown only when the test is unlocked and attempts are enabled ("1"); the
            // time rules below may hide it again.
            if (!this.repository.isTestUnlocked(testTitleModel) || !"1".equals(testTitleModel.getAttemptEnabled())) {
                testTitleViewHolder.binding.shareLayout.setVisibility(8);
            } else {
                testTitleViewHolder.binding.shareLayout.setVisibility(0);
            }
            // Completed takes priority over merely unlocked; loadTestPaper is called only when the
            // test is unlocked.
            if (this.repository.isTestUnlocked(testTitleModel) && this.repository.loadTestPaper(testTitleModel).isCompleted()) {
                testTitleViewHolder.binding.titleText.setText(this.context.getResources().getString(R.string.view_results));
                // For completed tests, the action is activated by the show-result flag rather than
                // the attempt flag.
                testTitleViewHolder.binding.priceLayout.setActivated("1".equals(testTitleModel.getShowResult()));
            } else if (this.repository.isTestUnlocked(testTitleModel)) {
                testTitleViewHolder.binding.titleText.setText(this.context.getResources().getString(R.string.resume_test));
                testTitleViewHolder.binding.priceLayout.setActivated("1".equals(testTitleModel.getAttemptEnabled()));
            } else {
                testTitleViewHolder.binding.titleText.setText(this.context.getResources().getString(R.string.attempt));
                testTitleViewHolder.binding.priceLayout.setActivated("1".equals(testTitleModel.getAttemptEnabled()));
            }
            // Both bounds come from the API strings in apiDateFormat and are compared in epoch
            // milliseconds.
            long startTime = AppUtils.parseToMillis(testTitleModel.getDateTime(), this.apiDateFormat);
            long endTime = AppUtils.parseToMillis(testTitleModel.getEndDateTime(), this.apiDateFormat);
            this.currentTime = System.currentTimeMillis();
            Logger2.debug("Current Time - %s", this.currentTime);
            // The action is open when now is inside the window, when both bounds are equal, or
            // when start is after end and now is past start. Example: start 10:00, end 12:00, now
            // 11:00 is open. Start 12:00, end 10:00, now 13:00 is also open.
            if ((this.currentTime >= startTime && this.currentTime <= endTime) || startTime == endTime || (this.currentTime >= startTime && startTime > endTime)) {
                testTitleViewHolder.binding.actionText.setVisibility(8);
                testTitleViewHolder.binding.rootView.setEnabled(true);
                testTitleViewHolder.binding.priceLayout.setVisibility(0);
            } else if (AppUtils.isInFuture(testTitleModel.getDateTime())) {
                testTitleViewHolder.binding.actionText.setVisibility(0);
                testTitleViewHolder.binding.actionText.setText(this.context.getResources().getString(R.string.test_hasnt_started_yet));
                testTitleViewHolder.binding.rootView.setEnabled(false);
                testTitleViewHolder.binding.priceLayout.setVisibility(8);
                testTitleViewHolder.binding.shareLayout.setVisibility(8);
            } else if (AppUtils.isInPast(testTitleModel.getEndDateTime()) && startTime <= endTime) {
                testTitleViewHolder.binding.actionText.setVisibility(0);
                testTitleViewHolder.binding.titleText.setText(this.context.getResources().getString(R.string.view_results));
                testTitleViewHolder.binding.actionText.setText(this.context.getResources().getString(R.string.test_has_ended));
                testTitleViewHolder.binding.rootView.setEnabled(true);
                testTitleViewHolder.binding.priceLayout.setVisibility(0);
                testTitleViewHolder.binding.shareLayout.setVisibility(8);
            }
            // The upcoming date runs after the time-window rules, so it overrides priceLayout's
            // visibility either way.
            if (!AppUtils.isNullOrEmpty(testTitleModel.getUpcomingDateTime())) {
                if (AppUtils.hasTimePassed(testTitleModel.getUpcomingDateTime(), this.apiDateFormat)) {
                    testTitleViewHolder.binding.priceLayout.setVisibility(0);
                    testTitleViewHolder.binding.bannerContainer.setVisibility(8);
                } else {
                    // While the upcoming date lies ahead, the action is replaced by the banner.
                    testTitleViewHolder.binding.priceLayout.setVisibility(8);
                    testTitleViewHolder.binding.bannerContainer.setVisibility(0);
                    try {
                        // If parsing fails, the stack trace is printed and the banner text keeps
                        // whatever it held before.
                        Date liveDate = this.apiDateFormat.parse(testTitleModel.getUpcomingDateTime());
                        ((TextView) testTitleViewHolder.binding.topDividerView).setText(String.format("%s %s", this.context.getResources().getString(R.string.live_on), this.displayDateFormat.format(liveDate)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Listeners are rebuilt on every bind so that recycled holders act on the model at
            // this position. Each listener receives the adapter, the model and a fixed integer.
            testTitleViewHolder.binding.priceLayout.setOnClickListener(new ActionClickListener4(this, testTitleModel, testTitleViewHolder, 20));
            testTitleViewHolder.binding.shareLayout.setOnClickListener(new DispatchingClickListener(this, testTitleModel, 7));
            testTitleViewHolder.binding.dividerView.setOnClickListener(new DispatchingClickListener2(this, testTitleModel, 9));
            testTitleViewHolder.binding.actionLayout.setOnClickListener(new ActionClickListener(this, testTitleModel, 12));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0, used for non-null items, inflates the test card; any other type inflates
        // the loading layout.
        if (viewType == 0) {
            return new TestTitleViewHolder(android.support.v4.media.a_2.c(viewGroup, R.layout.element_test_title, viewGroup, false));
        }
        return new LoadingViewHolder(android.support.v4.media.a_2.c(viewGroup, R.layout.item_loading, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Null entries map to type 1 (the loading row); all others map to type 0.
        return this.items.get(position) == null ? 1 : 0;
    }

    /**
     * Binds the card's child views once at creation, so later binds only read the stored fields.
     */
    public static final class TestTitleViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;

        public TestTitleViewHolder(View view) {
            super(view);
            // id always holds the ID of the lookup being tried, so when a lookup returns null, the
            // error names that view.
            int id = R.id.attempt;
            LinearLayout attempt = (LinearLayout) ViewFinder.findChildViewById(view, R.id.attempt);
            if (attempt != null) {
                id = R.id.attempt_text;
                TextView attemptText = (TextView) ViewFinder.findChildViewById(view, R.id.attempt_text);
                if (attemptText != null) {
                    id = R.id.attmepts;
                    TextView attemptsText = (TextView) ViewFinder.findChildViewById(view, R.id.attmepts);
                    if (attemptsText != null) {
                        id = com.razorpay.R.id.image;
                        ImageView image = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                        if (image != null) {
                            id = R.id.lock;
                            ImageView lock = (ImageView) ViewFinder.findChildViewById(view, R.id.lock);
                            if (lock != null) {
                                // The root view must be a CardView, otherwise this cast throws
                                // ClassCastException. It is passed to the binding twice, as both
                                // root and card.
                                CardView cardView = (CardView) view;
                                id = R.id.marks;
                                TextView marks = (TextView) ViewFinder.findChildViewById(view, R.id.marks);
                                if (marks != null) {
                                    id = R.id.minutes;
                                    TextView minutes = (TextView) ViewFinder.findChildViewById(view, R.id.minutes);
                                    if (minutes != null) {
                                        id = R.id.name;
                                        TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
                                        if (name != null) {
                                            id = R.id.questions;
                                            TextView questions = (TextView) ViewFinder.findChildViewById(view, R.id.questions);
                                            if (questions != null) {
                                                id = R.id.reattempt;
                                                LinearLayout reattempt = (LinearLayout) ViewFinder.findChildViewById(view, R.id.reattempt);
                                                if (reattempt != null) {
                                                    id = R.id.report;
                                                    LinearLayout report = (LinearLayout) ViewFinder.findChildViewById(view, R.id.report);
                                                    if (report != null) {
                                                        id = R.id.solution;
                                                        LinearLayout solution = (LinearLayout) ViewFinder.findChildViewById(view, R.id.solution);
                                                        if (solution != null) {
                                                            id = R.id.space;
                                                            View space = ViewFinder.findChildViewById(view, R.id.space);
                                                            if (space != null) {
                                                                id = R.id.subtitle;
                                                                TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.subtitle);
                                                                if (subtitle != null) {
                                                                    id = R.id.test_status;
                                                                    TextView testStatus = (TextView) ViewFinder.findChildViewById(view, R.id.test_status);
                                                                    if (testStatus != null) {
                                                                        id = R.id.upcoming_layout;
                                                                        LinearLayout upcomingLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.upcoming_layout);
                                                                        if (upcomingLayout != null) {
                                                                            id = R.id.upcoming_text;
                                                                            TextView upcomingText = (TextView) ViewFinder.findChildViewById(view, R.id.upcoming_text);
                                                                            if (upcomingText != null) {
                                                                                id = R.id.view_pdf;
                                                                                LinearLayout viewPdf = (LinearLayout) ViewFinder.findChildViewById(view, R.id.view_pdf);
                                                                                if (viewPdf != null) {
                                                                                    // The binding is assigned only when all nineteen
                                                                                    // lookups succeed; returning here skips the
                                                                                    // exception below.
                                                                                    this.binding = new ListItemBinding(cardView, attempt, attemptText, attemptsText,
                                                                                            image, lock, cardView, marks, minutes,
                                                                                            name, questions, reattempt, report, solution,
                                                                                            space, subtitle, testStatus, upcomingLayout, upcomingText,
                                                                                            viewPdf);
                                                                                    return;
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
            // Reached only when some lookup returned null. For example, a missing R.id.marks
            // leaves id as marks, and the message carries its resource name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
