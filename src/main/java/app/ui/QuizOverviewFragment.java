/*
 * Shows the result screen after a quiz attempt: score with good or bad styling, optional accuracy,
 * rank, top-scorer and solutions sections, and a randomly chosen pop-up. The constructor derives
 * score and totalMarks from the attempt's questions grouped by AttemptType, either as summed
 * per-question marks or as a count of correct answers. onCreateView binds the layout into a
 * ListScreenBinding and throws with the first missing view's name. onViewCreated builds the
 * progress and pop-up dialogs, wires click listeners, applies the quiz configuration flags and
 * makes the rank and pop-up requests to QuizMainViewModel. showRankProgress, showRandomPopUp and
 * showTopScorers use the dialogs, Random and binding created there, and the pop-up is dismissed on
 * pause, stop and destroy.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.ClickDispatcher;
import app.navigation.FragmentNavigator;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.PopUpDialogBinding;
import app.ui.callback.ProfileView;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.model.TopScorerItem;
import com.tornevo.core.viewmodel.QuizLiveViewModel;
import com.tornevo.core.viewmodel.QuizMainViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Implements ProfileView; the fragment passes itself to both QuizMainViewModel requests in
 * onViewCreated.
 */
public final class QuizOverviewFragment extends BaseCourseFragment implements ProfileView {
    public static final int DEFAULT_FLAG = 0;
    public FragmentActivity activity;
    /**
     * Questions grouped by outcome; the constructor reads the correct and wrong lists, and
     * onViewCreated reads the correct list again for accuracy.
     */
    public HashMap<AttemptType, List<QuizQuestionsModel>> questionsByAttempt;
    public ListScreenBinding binding;
    /**
     * Container the top-scorer fragment is added into; supplied by the caller.
     */
    public int containerId;
    public QuizOverviewFragment overviewFragment;
    public Dialog popUpDialog;
    public PopUpDialogBinding popUpBinding;
    /**
     * Denominator of the score: the quiz's own marks when quiz marks are used, otherwise the
     * number of questions in this attempt.
     */
    public int totalMarks;
    public QuizTitleModel quizTitle;
    /**
     * Can be negative in marks mode, since wrong answers subtract marks.
     */
    public int score;
    public String exam;
    public boolean isRankShown;
    public boolean finishOnBack;
    public QuizMainViewModel mainViewModel;
    public int quizId;
    /**
     * Created in onViewCreated; showRandomPopUp needs it.
     */
    public Random random;
    /**
     * Created in onViewCreated; showing it through showRankProgress needs that to have happened.
     */
    public ProgressDialog progressDialog;
    /**
     * Number of questions in this attempt; the accuracy percentage divides by it.
     */
    public int questionCount;

    public QuizOverviewFragment(QuizTitleModel quizTitle, int questionsForThisAttempt, boolean showRank, int containerId, HashMap<AttemptType, List<QuizQuestionsModel>> questionsByAttempt) {
        this.quizTitle = quizTitle;
        this.questionsByAttempt = questionsByAttempt;
        // parseInt throws NumberFormatException if the quiz's marks string is not a whole number.
        this.totalMarks = ViewFinder.usesQuizMarks() ? Integer.parseInt(quizTitle.getMarks()) : questionsForThisAttempt;
        // With quiz marks, the score adds each correct question's marks and subtracts them for wrong ones;
        // otherwise it is the number of correct answers.
        if (ViewFinder.usesQuizMarks()) {
            // Example: two correct questions worth 4 each and one wrong question worth 4 give 4 +
            // 4 - 4 = 4.
            this.score = 0;
            if (!AppUtils.isEmpty(questionsByAttempt.get(AttemptType.correct))) {
                for (QuizQuestionsModel quizQuestionsModel : questionsByAttempt.get(AttemptType.correct)) {
                    score += Integer.parseInt(quizQuestionsModel.getCorrectScore());
                }
            }
            if (!AppUtils.isEmpty(questionsByAttempt.get(AttemptType.wrong))) {
                for (QuizQuestionsModel quizQuestionsModel : questionsByAttempt.get(AttemptType.wrong)) {
                    // A wrong answer subtracts the question's own correct score, read from the
                    // same field as in the correct loop.
                    score -= Integer.parseInt(quizQuestionsModel.getCorrectScore());
                }
            }
        } else {
            // In this mode the map must contain a correct entry; otherwise get returns null and
            // size() throws NullPointerException.
            score = questionsByAttempt.get(AttemptType.correct).size();
        }

        this.exam = quizTitle.getExam();
        this.isRankShown = showRank;
        // Kept as an int for the rank request in onViewCreated; a non-numeric id throws
        // NumberFormatException here.
        this.quizId = Integer.parseInt(quizTitle.getId());
        this.containerId = containerId;
        this.questionCount = questionsForThisAttempt;
    }

    /**
     * Hiding does nothing when the dialog was never created or is already closed; showing uses the
     * dialog created in onViewCreated.
     */
    public void showRankProgress(boolean isShowing) {
        if (isShowing) {
            progressDialog.setMessage("Calculating Rank...");
            progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Outside MainActivity the whole activity is finished; inside it, one of two home fragments
     * replaces the content container.
     */
    public void openHomeScreen() {
        if (activity instanceof MainActivity) {
            SharedPreferences tilePreferences = dataPrefs;
            b4.b_2.i(tilePreferences, "tilePreferences");

            // The stored tile configuration is JSON; a missing key yields null, which selects the
            // fixed tile grid.
            TilesModel tile = new com.google.gson.Gson().fromJson(tilePreferences.getString("TILES_CONFIG", null), TilesModel.class);
            // The configured tiles (HomeFragment) show only when an active tile configuration is stored.
            if (tile != null && tile.isActive() == 1) {
                // Both branches tag the new fragment with its class's simple name, "HomeFragment"
                // or "HomeFragment3".
                FragmentNavigator.replaceFragment(this.context, com.razorpay.R.id.content, new HomeFragment(), "HomeFragment");
            } else {
                FragmentNavigator.replaceFragment(this.context, com.razorpay.R.id.content, new HomeFragment3(), HomeFragment3.class.getSimpleName());
            }

        } else {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dismissPopUp checks isShowing, so calling it again from onPause, onStop and onDestroy
        // does nothing after the first dismissal.
        dismissPopUp();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing as soon as the fragment pauses keeps the pop-up from staying over a screen
        // that is leaving.
        dismissPopUp();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissPopUp();
    }

    /**
     * Does nothing when the dialog was never created or is not on screen.
     */
    public void dismissPopUp() {
        if (popUpDialog != null && popUpDialog.isShowing()) {
            popUpDialog.dismiss();
        }
    }

    /**
     * With an empty list nothing is shown and no listeners are set.
     */
    public void showRandomPopUp(final ArrayList<PopUpModel> popups) {
        if (!AppUtils.isEmpty(popups)) {
            // nextInt(size) yields an index from 0 to size - 1, each equally likely; with three
            // pop-ups the index is 0, 1 or 2.
            PopUpModel popup = popups.get(random.nextInt(popups.size()));
            // The dialog opens only when the chosen pop-up has both a title and an image link;
            // otherwise only the two listeners below are set.
            if (!popup.getTitle().isEmpty() && !popup.getImageLink().isEmpty()) {
                ((TextView) popUpBinding.title).setText(popup.getTitle());
                // Without a context the image load is skipped, but the dialog still opens with the
                // title.
                if (this.context != null) {
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context).load(popup.getImageLink())
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into((ImageView) popUpBinding.extra);
                }
                popUpDialog.show();
            }
            ((ImageView) popUpBinding.image).setOnClickListener(new QuizShareClickListener(this, 0));
            ((CardView) popUpBinding.cardView).setOnClickListener(new ClickDispatcher(this, popup, 16));
        }
    }

    public void showTopScorers(List<TopScorerItem> topScorerList) {
        cm.a_2.b(topScorerList.toString());
        // The top-scorer screen gets this quiz's title and the received list and goes into the
        // container passed to the constructor.
        FragmentNavigator.addFragment(this.context, containerId, new QuizTopScorerFragment(quizTitle, topScorerList), "QuizTopScorerFragment");
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        // i always holds the id of the view being looked up, so the exception at the end names the
        // first required view that is missing.
        View root = inflater.inflate(R.layout.fragment_over_view, container, false);
        int i = R.id.accuracy;
        TextView accuracy = (TextView) ViewFinder.findChildViewById(root, i);
        if (accuracy != null) {
            i = R.id.accuracy_layout;
            LinearLayout accuracyLayout = (LinearLayout) ViewFinder.findChildViewById(root, i);
            if (accuracyLayout != null) {
                i = R.id.attempt_another_quiz;
                RelativeLayout attemptAnotherQuiz = (RelativeLayout) ViewFinder.findChildViewById(root, i);
                if (attemptAnotherQuiz != null) {
                    i = R.id.back_to_home;
                    RelativeLayout backToHome = (RelativeLayout) ViewFinder.findChildViewById(root, i);
                    if (backToHome != null) {
                        i = R.id.bottom_button_holder;
                        RelativeLayout bottomButtonHolder = (RelativeLayout) ViewFinder.findChildViewById(root, i);
                        if (bottomButtonHolder != null) {
                            i = R.id.homeIcon;
                            // The home icon is required for the lookup chain to continue but is
                            // not passed into the binding.
                            ImageView ic = (ImageView) ViewFinder.findChildViewById(root, i);
                            if (ic != null) {
                                i = R.id.main_layout;
                                RelativeLayout mainLayout = (RelativeLayout) ViewFinder.findChildViewById(root, i);
                                if (mainLayout != null) {
                                    i = R.id.overview_image;
                                    ImageView overviewImage = (ImageView) ViewFinder.findChildViewById(root, i);
                                    if (overviewImage != null) {
                                        i = R.id.rank;
                                        TextView rank = (TextView) ViewFinder.findChildViewById(root, i);
                                        if (rank != null) {
                                            i = R.id.rank_layout;
                                            LinearLayout rankLayout = (LinearLayout) ViewFinder.findChildViewById(root, i);
                                            if (rankLayout != null) {
                                                i = R.id.review;
                                                TextView review = (TextView) ViewFinder.findChildViewById(root, i);
                                                if (review != null) {
                                                    i = R.id.score;
                                                    // Within this method the local TextView named score
                                                    // shadows the int field score.
                                                    TextView score = (TextView) ViewFinder.findChildViewById(root, i);
                                                    if (score != null) {
                                                        i = R.id.share_layout;
                                                        LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(root, i);
                                                        if (shareLayout != null) {
                                                            i = R.id.test_label;
                                                            TextView testLabel = (TextView) ViewFinder.findChildViewById(root, i);
                                                            if (testLabel != null) {
                                                                i = R.id.test_layout;
                                                                LinearLayout testLayout = (LinearLayout) ViewFinder.findChildViewById(root, i);
                                                                if (testLayout != null) {
                                                                    i = R.id.test_series_button;
                                                                    LinearLayout testSeriesButton = (LinearLayout) ViewFinder.findChildViewById(root, i);
                                                                    if (testSeriesButton != null) {
                                                                        i = R.id.top_scorer;
                                                                        LinearLayout topScorer = (LinearLayout) ViewFinder.findChildViewById(root, i);
                                                                        if (topScorer != null) {
                                                                            i = R.id.view_solutions;
                                                                            LinearLayout viewSolutions = (LinearLayout) ViewFinder.findChildViewById(root, i);
                                                                            if (viewSolutions != null) {
                                                                                i = R.id.your_rank;
                                                                                TextView yourRank = (TextView) ViewFinder.findChildViewById(root, i);
                                                                                if (yourRank != null) {
                                                                                    i = R.id.your_score;
                                                                                    TextView yourScore = (TextView) ViewFinder.findChildViewById(root, i);
                                                                                    if (yourScore != null) {
                                                                                        // The root is cast to FrameLayout, so the layout's
                                                                                        // root must be a FrameLayout.
                                                                                        this.binding = new ListScreenBinding((FrameLayout) root, accuracy, accuracyLayout, attemptAnotherQuiz, backToHome, bottomButtonHolder, mainLayout, overviewImage, rank, rankLayout, review, score, shareLayout, testLabel, testLayout, testSeriesButton, topScorer, viewSolutions, yourRank, yourScore);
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

        // Example: without R.id.rank in the layout, i equals R.id.rank when the chain stops and
        // the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                root
                        .getResources()
                        .getResourceName(i)
        ));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // openHomeScreen later checks this activity to choose between replacing the content and
        // finishing.
        this.activity = getActivity();
        this.overviewFragment = this;
        this.random = new Random();
        QuizLiveViewModel liveViewModel = new ViewModelProvider(this).get(QuizLiveViewModel.class);

        this.mainViewModel = new ViewModelProvider(this).get(QuizMainViewModel.class);

        this.progressDialog = new ProgressDialog(this.context);
        // The pop-up dialog shows a separately inflated PopUpDialogBinding, so showRandomPopUp
        // fills popUpBinding's views, not the fragment layout.
        this.popUpDialog = new Dialog(this.context);
        this.popUpBinding = PopUpDialogBinding.inflate(getLayoutInflater());
        this.popUpDialog.requestWindowFeature(1);
        // requireNonNull throws at once if the dialog has no window, instead of failing inside
        // setBackgroundDrawable.
        Objects.requireNonNull(this.popUpDialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(-1));
        this.popUpDialog.setContentView(this.popUpBinding.getRelativeRoot());
        ((RelativeLayout) this.binding.recyclerView)
                .setOnClickListener(new ClickDispatcher3(this, 3));
        this.binding.rootLayout
                .setOnClickListener(new BackOrTopScorersClickListener(this, 0));
        ((LinearLayout) this.binding.thumbnailView)
                .setOnClickListener(new QuizClickListener(this, 0));
        // Example: with totalMarks 10 the integer half is 5, so a score of 5 is styled as bad and
        // 6 as good; with totalMarks 9 the half is 4, so 5 is already good. A negative score lands
        // in the bad branch whenever totalMarks is zero or more.
        if (score <= totalMarks / 2) {
            ((ImageView) this.binding.statusView).setImageResource(
                    R.drawable.ic_quiz_complete_icon);
            this.binding.footerText.setTextColor(
                    androidx.core.content.ContextCompat.getColor(this.context, R.color.red_500)
            );
            this.binding.dateText.setText(this.context
                    .getResources()
                    .getString(R.string.bad_score_overview));
        } else {
            ((ImageView) this.binding.statusView).setImageResource(R.drawable.good_score);
            this.binding.footerText.setTextColor(
                    androidx.core.content.ContextCompat.getColor(this.context, R.color.green_400)
            );
            this.binding.dateText.setText(this.context
                    .getResources()
                    .getString(R.string.good_score_overview));
        }

        // Shown as plain text, for example 7/10, or -2/20 when wrong answers outweigh correct ones
        // in marks mode.
        this.binding.footerText.setText(score + "/" + totalMarks);

        // Accuracy stays hidden when no configuration is available.
        boolean isAccuracyVisible = false;
        if (ViewFinder.hasConfiguration()) isAccuracyVisible = b4.b_2.a(
                "1", ViewFinder.getConfiguration().getQuiz().getQUIZ_SHOW_ACCURACY()
        );

        if (isAccuracyVisible) {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            List<QuizQuestionsModel> correctList = questionsByAttempt.get(AttemptType.correct);
            // Integer percentage of correct answers: 7 correct out of 9 gives 700 / 9 = 77, shown
            // as 77%. A missing correct list counts as 0, and questionCount must be non-zero or
            // the division throws ArithmeticException.
            binding.titleText.setText((correctList == null ? 0 : correctList.size()) * 100 / questionCount + "%");
        } else binding.toolbarLayout.setVisibility(View.GONE);

        // Without a configuration the top-scorer section stays hidden and gets no click listener.
        boolean isTopScorerVisible = false;
        if (ViewFinder.hasConfiguration()) isTopScorerVisible = b4.b_2.a(
                "1", ViewFinder.getConfiguration().getQuiz().getQUIZ_TOP_SCORER()
        );

        if (isTopScorerVisible) {
            ((LinearLayout) this.binding.labelText).setVisibility(View.VISIBLE);
            ((LinearLayout) this.binding.labelText).setOnClickListener(new BackOrTopScorersClickListener(this, 1));
        } else
            ((LinearLayout) this.binding.labelText).setVisibility(View.GONE);

        // Solutions stay visible when no configuration is available.
        boolean isSolutionsVisible = true;
        if (ViewFinder.hasConfiguration()) isSolutionsVisible = b4.b_2.a(
                "1", ViewFinder.getConfiguration().getQuiz().getQUIZ_SOLUTIONS_ENABLED()
        );

        // Only visibility depends on the flag; the click listener below is attached either way.
        if (isSolutionsVisible) ((LinearLayout) this.binding.backButton).setVisibility(View.VISIBLE);
        else
            ((LinearLayout) this.binding.backButton).setVisibility(View.GONE);

        ((LinearLayout) this.binding.backButton)
                .setOnClickListener(new QuizClickListener(this, 1));
        this.binding.bottomLayout.setOnClickListener(new QuizShareClickListener(this, 1));
        ((RelativeLayout) this.binding.emptyLayout).setOnClickListener(null);

        // Rank views stay hidden when no configuration is available.
        boolean isRankVisible = false;
        if (ViewFinder.hasConfiguration()) isRankVisible = b4.b_2.a(
                "1", ViewFinder.getConfiguration().getQuiz().getQUIZ_RANK_ENABLED()
        );

        if (isRankVisible) {
            ((TextView) this.binding.extraText).setVisibility(View.VISIBLE);
            this.binding.subtitleText.setVisibility(View.VISIBLE);
            cm.a_2.b("Total : %s", totalMarks);
        } else {
            ((TextView) this.binding.extraText).setVisibility(View.GONE);
            this.binding.subtitleText.setVisibility(View.GONE);
        }

        // The rank is requested whatever isRankVisible says, since the flag governs only the rank
        // views; quiz id, user id, score and totalMarks go along with the fragment itself.
        this.mainViewModel.getQuizRank(
                this.quizId, getLoginManager().getUserId(), score, totalMarks, this);
        // The pop-up request follows the rank request and also passes the fragment itself.
        mainViewModel.getPopups(this);
    }
}
