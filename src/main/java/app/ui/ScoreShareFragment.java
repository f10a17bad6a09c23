/*
 * Presents a finished test's result from an OverviewEntity: score, answer counts, accuracy, time
 * per answer status, a half pie chart of time shares, a bar chart of answer counts, per-section
 * results, rank and percentile. The entity arrives only through the one-argument constructor.
 * onCreateView inflates the layout and obtains TestViewModel, and onViewCreated binds every view
 * but fills the result parts only when an overview is present. Remote configuration and the view
 * model's selected test title decide which optional parts appear: the share button, branding,
 * Telegram prompt, cutoff notice, rank block and solution button. showRank fills the rank and
 * percentile text from a RankModel.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchingClickListener2;
import app.adapter.SectionResultAdapter;
import app.chart.ValueSelectedListener;
import app.logging.Logger2;
import app.ui.callback.MiscView;
import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.tornevo.core.model.OverviewEntity;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestViewModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

public class ScoreShareFragment extends BaseCourseFragment implements MiscView {

    /**
     * Ordered as correct, incorrect, unattempted, which is the same order used for the entries of
     * both charts, so each entry takes the color at its own index.
     */
    public static final int[] chartColors = new int[]{
            parseColor("#30e162"),
            parseColor("#f36459"),
            parseColor("#BDBDBD")
    };
    /**
     * Removes every '#', parses the rest as base 16, and keeps only the low 24 bits as red, green
     * and blue, so the result is always fully opaque and a leading alpha byte is dropped. For
     * example, "#0A0B0C" gives r=10, g=11, b=12.
     */
    public static int parseColor(String hexColor) {
        String colorStr = hexColor.replace("#", "");
        int color = (int) Long.parseLong(colorStr, 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }
    public ScoreShareFragment overviewFragment;
    public OverviewEntity overview;
    public TestViewModel viewModel;

    public TextView scoreText, correctCountText, incorrectCountText, unattemptedCountText, accuracyText, totalTimeText, correctTimeText, incorrectTimeText, unattemptedTimeText, rankText, percentileText,appNameText,statsTitleText,cutoffText;

    public PieChart pieChart;

    public BarChart barChart;

    public RecyclerView sectionList;

    public SectionResultAdapter sectionAdapter;

    public TextView sectionTitle;

    public CardView timeCard;

    public LinearLayout shareLayout, rankLayout, percentileLayout, joinTelegramLayout;

    public Button viewSolutionButton;

    public ImageView appLogo;


    /**
     * The framework needs this constructor to recreate the fragment. After a recreation, overview
     * is null and onViewCreated skips the whole result section.
     */
    public ScoreShareFragment(){

    }

    public ScoreShareFragment(OverviewEntity overview){
        this.overview = overview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_test_over_view, container, false);
        overviewFragment = this;
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        return v;
    }

    /**
     * Splits the seconds into hours, minutes and remaining seconds, and leaves out leading units
     * that are zero. For example, 3853 gives 1 hour with 253 left, then 4 min and 13 sec, so the
     * text is "1 hr 4 min 13 sec". 75 gives "1 min 15 sec" and 0 gives "0 sec". Once hours is
     * positive, minutes are printed even when they are 0: 3605 gives "1 hr 0 min 5 sec".
     */
    public String formatDuration(long seconds){
        long hours = seconds/3600;
        long reminder = seconds%3600;
        long minutes = reminder/60;
        long sec = reminder%60;

        if (hours > 0){
            return hours + " hr " + minutes + " min " + sec + " sec";
        }else if (minutes > 0){
            return minutes + " min " + sec + " sec";
        }

        return sec + " sec";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scoreText            = view.findViewById(R.id.your_score);
        correctCountText     = view.findViewById(R.id.correct_count);
        incorrectCountText   = view.findViewById(R.id.incorrect_count);
        unattemptedCountText = view.findViewById(R.id.un_attempt_count);
        accuracyText         = view.findViewById(R.id.accuracy);

        pieChart         = view.findViewById(R.id.chart1);

        totalTimeText       = view.findViewById(R.id.total_time);
        correctTimeText     = view.findViewById(R.id.correct_time);
        incorrectTimeText   = view.findViewById(R.id.incorrect_time);
        unattemptedTimeText = view.findViewById(R.id.unattempt_time);

        barChart         = view.findViewById(R.id.bar_chart);

        sectionList      = view.findViewById(R.id.section_result_list);

        timeCard         = view.findViewById(R.id.time_card);

        shareLayout      = view.findViewById(R.id.share_layout);

        sectionTitle      = view.findViewById(R.id.section_title);

        rankLayout      = view.findViewById(R.id.rank_layout);

        percentileLayout = view.findViewById(R.id.percentile_layout);

        viewSolutionButton  = view.findViewById(R.id.view_solution);

        appLogo = view.findViewById(R.id.app_logo);

        appNameText = view.findViewById(R.id.app_name);

        statsTitleText = view.findViewById(R.id.stats_title);

        joinTelegramLayout = view.findViewById(R.id.join_telegram);

        cutoffText = view.findViewById(R.id.cutoff_text);


        boolean doesShowResult;
        // Without a loaded configuration the share button stays visible; with one, it stays only
        // when the flag is exactly the string "1".
        if (ViewFinder.hasConfiguration()) {
            doesShowResult = "1".equals(ViewFinder.getConfiguration().getTest().getSHOW_TEST_RESULT_SHARE());
        } else {
            doesShowResult = true;
        }

        if (!doesShowResult){
            shareLayout.setVisibility(View.GONE);
        }

        rankText         = view.findViewById(R.id.rank);

        percentileText   = view.findViewById(R.id.percentile);

        // Sets the logo image and app name before the overview block, which afterwards only
        // toggles their visibility.
        initViews();

        if (overview != null) {

            Logger2.log(overview.toString());

            double accuracy = 0;

            // Accuracy counts attempted questions only. When nothing is correct, it stays 0 and no
            // division takes place. For example, 8 correct and 2 incorrect give 100*8/10 = 80.0
            // before rounding.
            if (overview.correct > 0){
                accuracy = ((100.0*overview.correct)/(overview.correct + overview.incorrect));
            }

            accuracy = AppUtils.round(accuracy);

            scoreText.setText(overview.score + "/" + overview.total);
            correctCountText.setText(overview.correct+"");
            incorrectCountText.setText(overview.incorrect+"");
            unattemptedCountText.setText(overview.unattempted+"");
            accuracyText.setText(accuracy+"%");

            totalTimeText.setText(formatDuration(overview.totalTimeConsumed));
            correctTimeText.setText(formatDuration(overview.correctAnswerTimeConsumed));
            incorrectTimeText.setText(formatDuration(overview.wrongAnswerTimeConsumed));
            unattemptedTimeText.setText(formatDuration(overview.unAttemptedAnswerTimeConsumed));

            TestTitleModel selectedTestTitleModel = viewModel.getSelectedTestTitle();

            // The Telegram prompt appears only when a link exists, the threshold is not one of
            // "-1", "0.00" or "0" (these are treated as disabled), and the score reaches the
            // threshold. For example, with threshold "40" a score of 42 shows the prompt and 39
            // hides it.
            if (!AppUtils.isNullOrEmpty(selectedTestTitleModel.getTelegramLink()) &&
                    !selectedTestTitleModel.getTelegramScore().equals("-1") &&
                    !selectedTestTitleModel.getTelegramScore().equals("0.00") &&
                    !selectedTestTitleModel.getTelegramScore().equals("0")) {
                if (overview.score >= Double.parseDouble(selectedTestTitleModel.getTelegramScore())) {
                    joinTelegramLayout.setVisibility(View.VISIBLE);
                    joinTelegramLayout.setOnClickListener(new DispatchingClickListener2(this,selectedTestTitleModel, 16));
                } else {
                    joinTelegramLayout.setVisibility(View.GONE);
                }
            } else {
                joinTelegramLayout.setVisibility(View.GONE);
            }

            // Applies the same rule to the cutoff score, so the cutoff text appears only when a
            // real cutoff is set and the score is at least that cutoff.
            if (!AppUtils.isNullOrEmpty(selectedTestTitleModel.getCutoffScore()) &&
                    !selectedTestTitleModel.getCutoffScore().equals("-1") &&
                    !selectedTestTitleModel.getCutoffScore().equals("0.00") &&
                    !selectedTestTitleModel.getCutoffScore().equals("0")) {
                if (overview.score >= Double.parseDouble(selectedTestTitleModel.getCutoffScore())) {
                    cutoffText.setVisibility(View.VISIBLE);
                } else {
                    cutoffText.setVisibility(View.GONE);
                }
            } else {
                cutoffText.setVisibility(View.GONE);
            }

            boolean doesShowLogo;
            // Unlike the share flag, branding is hidden when no configuration is loaded.
            if (ViewFinder.hasConfiguration()) {
                doesShowLogo = "1".equals(ViewFinder.getConfiguration().getTest().getAPP_DETAILS_IN_RESULT());
            } else {
                doesShowLogo = false;
            }

            if (doesShowLogo){
                appLogo.setVisibility(View.VISIBLE);
                appNameText.setVisibility(View.VISIBLE);
                // With branding shown, the title gets layout weight 1 in its row; without branding
                // it gets weight 3, a larger share of that row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                statsTitleText.setLayoutParams(layoutParams);
            }else {
                appLogo.setVisibility(View.GONE);
                appNameText.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
                statsTitleText.setLayoutParams(layoutParams);
            }

            // The section list gets its layout manager and adapter only when sections exist;
            // otherwise only the heading is hidden and the list keeps no adapter.
            if (AppUtils.isNullOrEmptyList(overview.sectionOverviewEntityArrayList)){
                sectionTitle.setVisibility(View.GONE);
            }else {
                sectionTitle.setVisibility(View.VISIBLE);
                ArrayList<SectionOverviewEntity> list1 = overview.sectionOverviewEntityArrayList;
                sectionAdapter = new SectionResultAdapter(list1);
                sectionList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                sectionList.setAdapter(sectionAdapter);
                sectionAdapter.notifyDataSetChanged();
            }


            // The time card and the pie chart appear only when some time was recorded.
            if (overview.totalTimeConsumed > 0) {
                timeCard.setVisibility(View.VISIBLE);

                pieChart.setBackgroundColor(Color.WHITE);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                // The negative bottom margin is 65% of the screen height, for example -1300 pixels
                // on a 2000-pixel screen. It works together with the 180-degree maximum angle set
                // below, which draws only half of the pie.
                int marginBottom = (int) (height * 0.65);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pieChart.getLayoutParams();
                params.setMargins(0, 0, 0, -marginBottom);

                pieChart.setLayoutParams(params);

                formatDuration(3853L);

                pieChart.setUsePercentValues(false);

                pieChart.getDescription().a = false;

                pieChart.setDrawHoleEnabled(true);
                pieChart.setHoleColor(Color.WHITE);

                pieChart.setTransparentCircleColor(Color.WHITE);
                pieChart.setTransparentCircleAlpha(110);

                pieChart.setHoleRadius(58f);
                pieChart.setTransparentCircleRadius(61f);

                pieChart.setDrawCenterText(true);

                pieChart.setRotationEnabled(false);
                pieChart.setHighlightPerTapEnabled(true);

                pieChart.setMaxAngle(180f); // HALF CHART
                pieChart.setRotationAngle(180f);
                pieChart.r0.b = q6.f_2.c(0f);
                pieChart.r0.c = q6.f_2.c(-20f);

                pieChart.setDrawEntryLabels(false);


                ArrayList<j6.l_2> values = new ArrayList<>();

                float correct = 0, incorrect = 0, unattempted = 0;

                // The shares are whole percentages, because the long division truncates before the
                // cast. For example, 100 of 300 seconds gives 33. When no time was recorded,
                // all three shares stay 0.
                if (overview.totalTimeConsumed != 0) {
                    correct = (float) (overview.correctAnswerTimeConsumed * 100 / overview.totalTimeConsumed);

                    incorrect = (float) (overview.wrongAnswerTimeConsumed * 100 / overview.totalTimeConsumed);

                    unattempted = (float) (overview.unAttemptedAnswerTimeConsumed * 100 / overview.totalTimeConsumed);
                }

                // Kept in the same order as chartColors, so each time share takes the color at its
                // own index.
                values.add(new j6.l_2(correct, "Correct"));
                values.add(new j6.l_2(incorrect, "Incorrect"));
                values.add(new j6.l_2(unattempted, "Unattempted"));

                j6.k_2 dataSet = new j6.k_2(values);
                dataSet.t = q6.f_2.c(3f);
                dataSet.u = q6.f_2.c(5f);
                dataSet.v0(chartColors);

                j6.j_2 pieData = new j6.j_2(dataSet);
                pieData.i(new BlankValueFormatter());
                pieData.j(0f);

                for (Object s : pieData.i) {
                    ((n6.d_2) s).c0();
                }
                for (Object t : pieData.i) {
                    ((n6.d_2) t).P();
                }

                pieChart.setData(pieData);
                pieChart.invalidate();

                pieChart.P.a(1400, f6.b_2.b);

                i6.e legend = pieChart.getLegend();
                legend.h = i6.e.f_2.TOP;
                legend.g = i6.e.d_2.CENTER;
                legend.i = i6.e.e_2.HORIZONTAL;
                legend.j = false;
                legend.o = 7f;
                legend.p = 0f;
                legend.c = q6.f_2.c(0f);

                pieChart.setEntryLabelColor(Color.WHITE);
                pieChart.setEntryLabelTextSize(12f);
            }else {
                timeCard.setVisibility(View.GONE);
            }

            // The bar chart appears only when at least one question is counted in any of the three
            // statuses.
            if ((overview.correct + overview.incorrect + overview.unattempted) > 0) {

                barChart.setOnChartValueSelectedListener(new ValueSelectedListener());

                barChart.setDrawBarShadow(false);
                barChart.setDrawValueAboveBar(true);

                barChart.getDescription().a = false;

                barChart.getAxisLeft().r = false;
                barChart.getAxisRight().r = false;

                barChart.getAxisLeft().a = false;
                barChart.getAxisRight().a = false;

                barChart.getLegend().a = false;

                barChart.setMaxVisibleValueCount(60);

                barChart.setPinchZoom(false);

                barChart.setDrawGridBackground(false);

                barChart.P.a(2000, f6.b_2.a);

                i6.h_2 xAxis = barChart.getXAxis();
                xAxis.E = i6.h_2.a_2.BOTTOM;
                xAxis.r = false;
                xAxis.o = 1f;
                xAxis.p = true;
                xAxis.n = 7;
                xAxis.q = false;
                xAxis.f = new AnswerStatusLabel();

                i6.i_2 left = barChart.getAxisLeft();
                left.n = 8;
                left.q = false;
                left.f = new WholeNumberFormatter();
                left.I = i6.i_2.b_2.OUTSIDE_CHART;
                left.G = 15f;
                left.y = true;
                left.A = 0f;
                left.B = Math.abs(left.z - left.A);

                ArrayList<j6.c_2> values = new ArrayList<>();

                // x positions 0, 1 and 2 keep the same correct, incorrect, unattempted order that
                // chartColors uses.
                values.add(new j6.c_2(0, overview.correct));
                values.add(new j6.c_2(1, overview.incorrect));
                values.add(new j6.c_2(2, overview.unattempted));

                // If the chart already holds data, the first data set gets the new entries in
                // place and the chart is refreshed. Otherwise a new data set is built with
                // chartColors and attached to the chart.
                if (barChart.getData() != null &&
                        ((j6.a_2) barChart.getData()).c() > 0) {

                    j6.b_2 set1 = (j6.b_2) ((j6.a_2) barChart.getData()).b(0);

                    set1.o = values;
                    set1.w0();
                    ((j6.a_2) barChart.getData()).a();
                    barChart.m();
                } else {
                    j6.b_2 set1;

                    set1 = new j6.b_2(values);
                    set1.v0(chartColors);
                    set1.k = false;

                    ArrayList dataSets = new ArrayList<>();
                    dataSets.add(set1);

                    j6.a_2 data = new j6.a_2(dataSets);
                    data.j(10f);
                    data.j = 0.9f;
                    data.i(new QuestionsAxisFormatter());

                    barChart.setData(data);
                }

                barChart.setVisibility(View.VISIBLE);
            }else {
                barChart.setVisibility(View.GONE);
            }

            shareLayout.setOnClickListener(new ClickDispatcher2(this,5));

            // Any exception while reading the selected test title or requesting the rank hides
            // both the rank and percentile layouts. The rank request is made before the show-rank
            // flag is checked, so it is sent even when the rank stays hidden.
            try {

                TestTitleModel selectedTestTitleModel1 = viewModel.getSelectedTestTitle();

                viewModel.getTestRank(overviewFragment, overview.score);

                if (selectedTestTitleModel1.getShowRank() != null && selectedTestTitleModel1.getShowRank().equals("1")){
                    rankLayout.setVisibility(View.VISIBLE);
                    percentileLayout.setVisibility(View.VISIBLE);
                }else {
                    rankLayout.setVisibility(View.GONE);
                    percentileLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                rankLayout.setVisibility(View.GONE);
                percentileLayout.setVisibility(View.GONE);
            }
        }

        // This runs outside the overview check, so it applies even when overview is null. The
        // button is visible only when the show flag is exactly "1" and a solution video is set.
        TestTitleModel solutionTestTitleModel = viewModel.getSelectedTestTitle();

        viewSolutionButton.setVisibility(!("1".equals(solutionTestTitleModel.getShowSolutionsVideo())) ||
                AppUtils.isNullOrEmpty(solutionTestTitleModel.getTestSolutionsVideo()) ? View.GONE : View.VISIBLE);

        viewSolutionButton.setOnClickListener(new ClickDispatcher(this, 7));
    }

    /** Fills the branding views (app logo and name) that the result shows when enabled. */
    private void initViews() {
        appLogo.setImageResource(R.drawable.app_logo);
        appNameText.setText(R.string.app_name);
    }

    /**
     * Shows "rank / total" and computes the percentile as the share of participants at this rank
     * or below: (total - rank + 1) / total * 100. For example, rank 1 of 50 gives 100.00 and rank
     * 10 of 50 gives 41/50, which is 82.00. If either value fails to parse, percentile stays 0 and
     * the text reads "0.00 %".
     */
    public void showRank(RankModel rankModel) {
        rankText.setText(rankModel.getRank() + " / " + rankModel.getTotal());

        float percentile = 0;

        try {
            float rank = Float.parseFloat(String.valueOf(rankModel.getRank()));
            float total = Float.parseFloat(String.valueOf(rankModel.getTotal()));

            percentile = ((total - rank + 1) / total) * 100;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        percentileText.setText(String.format("%.2f ", percentile) + "%");
    }

}
