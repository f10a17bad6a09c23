/*
 * Lists TestSeriesModel rows with a title, a subtitle counting free and premium tests, a logo, buy
 * and demo buttons, and alternating white and grey backgrounds. The two constructors set up two
 * modes. The listener constructor leaves mode empty and sends selections to QuizSeriesView and
 * FeedbackView. The Activity constructor sets mode to "SEARCH" and sends them to the activity cast
 * to HomeFeedView. Each mode's path uses only the fields its own constructor set; the other mode's
 * fields stay null.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.DynamicLinkView;
import app.ui.callback.FeedbackView;
import app.ui.callback.HomeFeedView;
import app.ui.callback.QuizSeriesView;
import com.tornevo.core.model.TestSeriesModel;
import com.starwebindia.shubhamclassesapp.R;
import app.util.ViewFinder;
import app.listeners.ClickDispatcher5;
import app.logging.Logger2;
import app.ui2.AppUtils;

import java.util.List;

public final class TestSeriesAdapter extends RecyclerView.Adapter {

    public interface TestSeriesClickListener {
        void onItemSelected(TestSeriesModel testSeriesModel);
    }

    public static final class TestSeriesViewHolder extends RecyclerView.ViewHolder {

        public final Button buyButton;
        public final LinearLayout layout;
        public final ImageView logoView;
        public final TextView titleView;
        public final LinearLayout shareLayout;
        public final TextView subtitleView;
        public final Button viewDemoButton;

        public TestSeriesViewHolder(@NonNull View view) {
            super(view);
            this.logoView = (ImageView) view.findViewById(com.razorpay.R.id.image);
            this.titleView = (TextView) view.findViewById(R.id.name);
            this.subtitleView = (TextView) view.findViewById(R.id.subtitle);
            this.layout = (LinearLayout) view.findViewById(R.id.layout);
            this.shareLayout = view.findViewById(R.id.share_layout);
            this.buyButton = view.findViewById(R.id.buy);
            this.viewDemoButton = view.findViewById(R.id.view_demo);

            // Share visibility is fixed once, when the holder is created: hidden when
            // AppUtils.isShareHidden holds, otherwise shown only if ViewFinder.isShareEnabled.
            if (AppUtils.isShareHidden()) {
                shareLayout.setVisibility(View.GONE);
            } else {
                if (ViewFinder.isShareEnabled()) {
                    shareLayout.setVisibility(View.VISIBLE);
                } else {
                    shareLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public Activity activity;
    public final List<TestSeriesModel> items;
    /**
     * Either "" or "SEARCH" after construction; any other value makes onTestSeriesClicked do
     * nothing.
     */
    public String mode;
    public FeedbackView purchaseListener;
    public QuizSeriesView selectionListener;
    public TestSeriesClickListener clickListener;
    public DynamicLinkView menuListener;

    public TestSeriesAdapter(TestSeriesClickListener testSeriesClickListener,
                             FeedbackView feedbackView,
                             QuizSeriesView quizSeriesView,
                             DynamicLinkView openChatSessionListener,
                             List<TestSeriesModel> items) {
        this.mode = "";
        this.clickListener = testSeriesClickListener;
        this.items = items;
        this.purchaseListener = feedbackView;
        this.selectionListener = quizSeriesView;
        this.menuListener = openChatSessionListener;
    }

    public final void onTestSeriesClicked(TestSeriesModel model) {
        if (mode.isEmpty()) {
            this.selectionListener.onQuizSeriesError();
            this.selectionListener.showTestSeries(model);
            // The feedback listener receives the raw paid string, with no normalisation.
            this.purchaseListener.showFeedbackError(model.isPaid());
        } else if ("SEARCH".equals(this.mode)) {
            // Throws ClassCastException if the activity does not implement HomeFeedView.
            // setFeedLoading gets the raw flag before normalisation, so any value other than "0",
            // including null, passes true.
            HomeFeedView homeFeedView = (HomeFeedView) this.activity;
            // The paid flag is rewritten on the shared model, with "true" or "1" becoming "1" and
            // anything else "0". After one click, a model holding "true" no longer equals "true".
            homeFeedView.setFeedLoading(!"0".equals(model.isPaid()));
            String str = "true".equals(model.isPaid()) || "1".equals(model.isPaid()) ? "1" : "0";

            model.setPaid(str);
            // The model is updated before this call, so the activity sees the normalised "1" or
            // "0", and the refresh comes last.
            homeFeedView.showFeedSeriesItem(model);
            Logger2.log("test series id: %s", model.getId());
            homeFeedView.onFeedRefresh();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TestSeriesViewHolder testSeriesViewHolder = (TestSeriesViewHolder) viewHolder;
        TestSeriesModel itemData = this.items.get(position);
        // True only when the paid flag is exactly "0" and the offer price parses above 0. Example:
        // "0" with "199" gives true; "1" gives false without parsing the price; "0" with "0" gives
        // false. A null flag throws NullPointerException, and a non-numeric price throws only when
        // the flag is "0".
        boolean isPaid = !itemData.getIsPaid().equals("0") || Integer.parseInt(itemData.getOfferPrice()) <= 0 ? false : true;

        testSeriesViewHolder.titleView.setText(itemData.getTitle());
        if (itemData.getFreeTest() != null &&
                itemData.getTotalTestTitle() != null &&
                itemData.getFreeTestpdf() != null &&
                itemData.getPaidTestpdf() != null &&
                !itemData.getFreeTest().isEmpty() &&
                !itemData.getTotalTestTitle().isEmpty() &&
                !itemData.getFreeTestpdf().isEmpty() &&
                !itemData.getPaidTestpdf().isEmpty()) {

            // Example: 2 free tests, 1 free PDF, 10 total and 3 paid PDFs give free 3 and premium
            // (10 + 3) - 3 = 10, so the row reads "3 <free_test_plus> 10 <premium_tests>".
            int freeTest = (Integer.parseInt(itemData.getFreeTest())
                    + Integer.parseInt(itemData.getFreeTestpdf()));
            int paidTest = (Integer.parseInt(itemData.getTotalTestTitle()) + Integer.parseInt(itemData.getPaidTestpdf()))
                    - (Integer.parseInt(itemData.getFreeTest()) + Integer.parseInt(itemData.getFreeTestpdf()));
            // The subtitle is cleared when any count field is null or empty, so a recycled
            // row shows no stale text.
            if (freeTest == 0 && paidTest == 0) {
                testSeriesViewHolder.subtitleView.setText("");
            } else if (freeTest == 0) {
                testSeriesViewHolder.subtitleView.setText(String.format("%s %s", Integer.valueOf(paidTest), testSeriesViewHolder.itemView.getResources().getString(R.string.premium_tests)));
            } else if (paidTest == 0) {
                testSeriesViewHolder.subtitleView.setText(String.format("%s %s", Integer.valueOf(freeTest), testSeriesViewHolder.itemView.getResources().getString(R.string.free_test)));
            } else {
                testSeriesViewHolder.subtitleView.setText(String.format("%s %s %s %s", Integer.valueOf(freeTest), testSeriesViewHolder.itemView.getResources().getString(R.string.free_test_plus), Integer.valueOf(paidTest), testSeriesViewHolder.itemView.getResources().getString(R.string.premium_tests)));
            }
        } else {
            testSeriesViewHolder.subtitleView.setText("");
        }

        AppUtils.loadImage(testSeriesViewHolder.itemView.getContext(), testSeriesViewHolder.logoView, itemData.getLogo());

        // The buy button is shown only for rows where isPaid is true.
        testSeriesViewHolder.buyButton.setVisibility(isPaid ? 0 : 8);

        if (isPaid) {
            testSeriesViewHolder.viewDemoButton.setVisibility(0);
            // A disabled view does not pass taps to its click listener, so on these rows the row
            // listener stays idle while the buttons still respond.
            testSeriesViewHolder.layout.setEnabled(false);
        } else {
            testSeriesViewHolder.viewDemoButton.setVisibility(8);
            testSeriesViewHolder.layout.setEnabled(true);
        }

        // Listeners are rebuilt on each bind to hold this position's item; the same class serves
        // the demo and buy buttons, with codes 0 and 1.
        testSeriesViewHolder.viewDemoButton.setOnClickListener(
                new TestSeriesActionListener(this,
                        itemData,
                        0));
        // The row listener receives the isPaid value computed in this bind.
        testSeriesViewHolder.layout
                .setOnClickListener(
                        new TestSeriesRowClickListener(
                                this,
                                isPaid,
                                itemData));
        testSeriesViewHolder.logoView.setOnClickListener(
                new ClickDispatcher5(testSeriesViewHolder, 15));
        testSeriesViewHolder.shareLayout.setOnClickListener(
                new ClickDispatcher(this, itemData, 7));
        testSeriesViewHolder.buyButton.setOnClickListener(
                new TestSeriesActionListener(this, itemData, 1));

        // Even positions are white and odd ones grey; the color is set on every bind, so recycled
        // rows always match their new position.
        if (position % 2 == 0) {
            testSeriesViewHolder.layout.setBackgroundColor(
                    testSeriesViewHolder.itemView.getResources().getColor(R.color.white));
        } else {
            testSeriesViewHolder.layout.setBackgroundColor(
                    testSeriesViewHolder.itemView.getResources().getColor(R.color.background_list_grey));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        return new TestSeriesViewHolder(android.support.v4.media.a_2.c(viewGroup, R.layout.element_test_series, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * SEARCH-mode constructor: the listener fields stay null, and onTestSeriesClicked uses only
     * the activity in this mode.
     */
    public TestSeriesAdapter(Activity activity2, List<TestSeriesModel> list) {
        this.items = list;
        this.activity = activity2;
        this.mode = "SEARCH";
    }
}
