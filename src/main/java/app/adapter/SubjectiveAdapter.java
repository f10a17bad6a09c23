/*
 * Shows a series' subjective tests as cards, and each null entry in the list becomes a loading
 * row. getItemViewType picks card or loading row, and onCreateViewHolder inflates the matching
 * layout and checks each required card view. onBindViewHolder fills the card, applies the locked
 * look, then shows or hides the card from its upcoming, start and end times parsed with
 * dateFormat. addItems appends pages and redraws the whole list. Tapping a card passes its model
 * to TestPaperView.showSubjectiveDetail.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SliderItemBinding;
import app.ui.binding.FormViewHolder;
import app.ui.callback.TestPaperView;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.starwebindia.shubhamclassesapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SubjectiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only its logo is used, and when it is null no image is loaded.
     */
    public TestSeriesModel series;
    public final TestPaperView listener;
    public final Context context;
    /**
     * Checked against "0" together with each item's free flag to pick the locked look. A null
     * value never matches.
     */
    public final String freeAccess;
    public List<TestSubjectiveModel> items = new ArrayList<>();
    /**
     * Parses the incoming upcoming, start and end times. Input must follow this pattern, so a
     * value without the seconds part fails to parse.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Formats the upcoming time after the live_on text. HH gives a 24-hour hour and a appends the
     * AM/PM marker.
     */
    public final SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy , HH:mm a");
    /**
     * Read once when the adapter is built, so every window check compares against that moment, not
     * the time a row is bound.
     */
    public Long currentTime = System.currentTimeMillis();

    /**
     * Placeholder row for null entries. Nothing is bound into it.
     */
    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(final SliderItemBinding binding) {
            super(binding.getRoot());
        }
    }

    public static final class SubjectiveViewHolder extends RecyclerView.ViewHolder {
        public final FormViewHolder binding;

        public SubjectiveViewHolder(final FormViewHolder binding) {
            super(binding.getContainer());
            this.binding = binding;
        }
    }

    public SubjectiveAdapter(final Context context, final TestPaperView listener, final TestSeriesModel series, final String access) {
        this.context = context;
        this.listener = listener;
        this.series = series;
        this.freeAccess = access;
    }

    /**
     * Appends rather than replaces. notifyDataSetChanged rebinds every visible row, including rows
     * that did not change.
     */
    public void addItems(List<TestSubjectiveModel> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates with the adapter's context rather than the parent's, so rows take that
        // context's theme.
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        // Type 0 is a test card. Any other type, which is 1 from getItemViewType, gets the loading
        // layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.element_test_subjective, parent, false);
            // Each step stores its id in missingId before the lookup, and the nesting stops at the
            // first absent view. If lock is missing, for example, the exception below reports
            // R.id.lock.
            int missingId = R.id.attempt;
            LinearLayout attempt = (LinearLayout) ViewFinder.findChildViewById(view, R.id.attempt);
            if (attempt != null) {
                // This id comes from the Razorpay library's R class, so element_test_subjective
                // must use that id for its image.
                missingId = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
                if (image != null) {
                    missingId = R.id.lock;
                    ImageView lock = (ImageView) ViewFinder.findChildViewById(view, R.id.lock);
                    if (lock != null) {
                        missingId = R.id.main_card;
                        CardView mainCard = (CardView) ViewFinder.findChildViewById(view, R.id.main_card);
                        if (mainCard != null) {
                            missingId = R.id.marks;
                            TextView marks = (TextView) ViewFinder.findChildViewById(view, R.id.marks);
                            if (marks != null) {
                                missingId = R.id.minutes;
                                TextView minutes = (TextView) ViewFinder.findChildViewById(view, R.id.minutes);
                                if (minutes != null) {
                                    missingId = R.id.name;
                                    TextView name = (TextView) ViewFinder.findChildViewById(view, R.id.name);
                                    if (name != null) {
                                        missingId = R.id.questions;
                                        TextView questions = (TextView) ViewFinder.findChildViewById(view, R.id.questions);
                                        if (questions != null) {
                                            missingId = R.id.subtitle;
                                            TextView subtitle = (TextView) ViewFinder.findChildViewById(view, R.id.subtitle);
                                            if (subtitle != null) {
                                                missingId = R.id.test_status;
                                                TextView testStatus = (TextView) ViewFinder.findChildViewById(view, R.id.test_status);
                                                if (testStatus != null) {
                                                    missingId = R.id.upcoming_layout;
                                                    LinearLayout upcomingLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                                            R.id.upcoming_layout);
                                                    if (upcomingLayout != null) {
                                                        missingId = R.id.upcoming_text;
                                                        TextView upcomingText = (TextView) ViewFinder.findChildViewById(view,
                                                                R.id.upcoming_text);
                                                        if (upcomingText != null) {
                                                            // The root of element_test_subjective must be a
                                                            // RelativeLayout or this cast throws.
                                                            RelativeLayout root = (RelativeLayout) view;
                                                            FormViewHolder binding = new FormViewHolder(root, attempt, image, lock,
                                                                    mainCard, marks, minutes, name, questions, subtitle, testStatus,
                                                                    upcomingLayout, upcomingText);
                                                            SubjectiveViewHolder subjectiveViewHolder = new SubjectiveViewHolder(binding);
                                                            return subjectiveViewHolder;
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
            // Reached only when a required view was absent. getResourceName returns the full
            // resource name of that id.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }

        return new LoadingViewHolder(SliderItemBinding.bind(inflater.inflate(R.layout.item_loading, parent, false)));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Loading rows carry no data, so only cards are bound.
        if (holder instanceof SubjectiveViewHolder) {
            final SubjectiveViewHolder subjectiveViewHolder = (SubjectiveViewHolder) holder;
            final TestSubjectiveModel item = this.items.get(position);
            if (this.series != null)
                AppUtils.loadImage(this.context, subjectiveViewHolder.binding.iconView, this.series.getLogo());
            ((TextView) subjectiveViewHolder.binding.labelView).setText(item.getTitle());
            ((TextView) subjectiveViewHolder.binding.inputField).setText(item.getTitle());
            ((TextView) subjectiveViewHolder.binding.inputField).setVisibility(View.GONE);
            ((TextView) subjectiveViewHolder.binding.hintView).setText(String.format("%s Questions", item.getQuestions()));
            subjectiveViewHolder.binding.titleView.setText(String.format("%s Marks", item.getMarks()));
            ((TextView) subjectiveViewHolder.binding.subtitleView).setText(String.format("%s Minutes", item.getTime()));
            // The listener captures this row's model, so after each rebind the click points at the
            // item now shown.
            subjectiveViewHolder.binding.root.setOnClickListener(v -> this.listener.showSubjectiveDetail(item));
            // The locked or unlocked look is applied only when
            // ViewFinder.isViewCourseIfNotPurchased() is true. Otherwise this block leaves the
            // badge, alpha, icon and background untouched.
            if (ViewFinder.isViewCourseIfNotPurchased()) {
                // The card is locked only when both the item's free flag and freeAccess equal "0".
                // Calling "0".equals lets a null flag count as unlocked.
                if ("0".equals(item.getFreeFlag()) && (this.freeAccess != null && "0".equals(this.freeAccess))) {
                    ((ImageView) subjectiveViewHolder.binding.badgeView).setVisibility(View.VISIBLE);
                    ((CardView) subjectiveViewHolder.binding.actionButton).setAlpha(0.8f);
                    subjectiveViewHolder.binding.iconView.setVisibility(View.GONE);
                    subjectiveViewHolder.binding.root.setBackgroundColor(this.context.getResources().getColor(R.color.gray));
                } else {
                    ((ImageView) subjectiveViewHolder.binding.badgeView).setVisibility(View.GONE);
                    ((CardView) subjectiveViewHolder.binding.actionButton).setAlpha(1f);
                    subjectiveViewHolder.binding.iconView.setVisibility(View.VISIBLE);
                    subjectiveViewHolder.binding.root.setBackgroundColor(this.context.getResources().getColor(R.color.button_yellow));
                }
            }

            // Only items with a non-empty upcoming time go through this block. hasStarted chooses
            // between showing the card and showing the footer with the live date.
            if (!AppUtils.isDateEmpty(item.getUpcomingDateTime())) {
                final boolean isStarted = AppUtils.hasStarted(item.getUpcomingDateTime(), this.dateFormat);
                if (isStarted) {
                    subjectiveViewHolder.binding.root.setVisibility(View.VISIBLE);
                    ((LinearLayout) subjectiveViewHolder.binding.footer).setVisibility(View.GONE);
                } else {
                    // This hides the card, but the window check below also sets root visibility,
                    // so the later block decides the final state.
                    subjectiveViewHolder.binding.root.setVisibility(View.GONE);
                    ((LinearLayout) subjectiveViewHolder.binding.footer).setVisibility(View.VISIBLE);
                    try {
                        // On ParseException the trace is printed and submitView keeps its previous
                        // text.
                        Date testDate = this.dateFormat.parse(item.getUpcomingDateTime());
                        subjectiveViewHolder.binding.submitView.setText(String.format("%s %s", this.context.getResources().getString(R.string.live_on), this.displayFormat.format(testDate)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            final long startTime = AppUtils.parseTimeMillis(item.getDateTime(), this.dateFormat);
            // Worked cases for the check below. Start 1000, end 2000, now 1500 is inside the
            // window. Start equal to end opens whatever now is. Start 3000, end 2000, now 3500
            // passes the third clause, but now 2500 fails all three and reaches the else branch.
            final long endTime = AppUtils.parseTimeMillis(item.getEndDateTime(), this.dateFormat);

            // Open while inside the window, when start equals end, or when the end precedes the start
            if ((this.currentTime >= startTime && this.currentTime <= endTime) || (startTime == endTime) || (this.currentTime >= startTime && startTime > endTime)) {
                ((TextView) subjectiveViewHolder.binding.listView).setVisibility(View.GONE);
                subjectiveViewHolder.binding.getContainer().setEnabled(true);
                subjectiveViewHolder.binding.root.setVisibility(View.VISIBLE);
            } else {
                // hasNotStarted and hasEnded take the raw strings rather than the parsed
                // milliseconds.
                if (AppUtils.hasNotStarted(item.getDateTime())) {
                    ((TextView) subjectiveViewHolder.binding.listView).setVisibility(View.VISIBLE);
                    ((TextView) subjectiveViewHolder.binding.listView).setText(this.context.getResources().getString(R.string.test_hasnt_started_yet));
                    subjectiveViewHolder.binding.getContainer().setEnabled(false);
                    subjectiveViewHolder.binding.root.setVisibility(View.GONE);
                } else if (AppUtils.hasEnded(item.getEndDateTime()) && startTime <= endTime) {
                    ((TextView) subjectiveViewHolder.binding.listView).setVisibility(View.VISIBLE);
                    ((TextView) subjectiveViewHolder.binding.listView).setText(this.context.getResources().getString(R.string.test_has_ended));
                    // An ended test stays visible and enabled with the test_has_ended text, while
                    // a test not yet started is hidden and disabled. The startTime <= endTime
                    // check keeps reversed windows out of this branch.
                    subjectiveViewHolder.binding.getContainer().setEnabled(true);
                    subjectiveViewHolder.binding.root.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets type 1 (loading row) and every real item gets type 0.
        return (this.items.get(position) == null) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The count includes null loading entries, so it can exceed the number of real tests.
        return this.items.size();
    }

}
