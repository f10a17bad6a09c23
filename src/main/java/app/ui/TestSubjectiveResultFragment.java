/*
 * Shows the result of a subjective test. onCreateView inflates the layout and binds all nineteen
 * child views into a TestSubjectiveResultBinding. It then reads the result from a
 * TestSubjectiveViewModel and fills in the marks, the reformatted attempt and result dates, up to
 * five section rows and a view-result button. The result is read once during onCreateView, and
 * nothing here refreshes the views afterwards. onResume reports progress step 2 to a
 * SubjectiveTestView callback, taken from the constructor or else from the host activity.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.TestSubjectiveResultBinding;
import app.ui.callback.SubjectiveTestView;
import app.ui2.AppUtils;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter.DispatchingClickListener;

public class TestSubjectiveResultFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned only when every child view is found in onCreateView; a missing view throws before
     * this is set.
     */
    public TestSubjectiveResultBinding binding;
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment, not to the host
     * activity.
     */
    public TestSubjectiveViewModel viewModel;
    /**
     * Cast from getActivity() in onCreateView; a host that is not a TestSubjectiveActivity throws
     * ClassCastException there.
     */
    public TestSubjectiveActivity activity;
    /**
     * Set only by the one-argument constructor; when the no-argument constructor is used, onResume
     * takes the host activity instead.
     */
    public SubjectiveTestView callback2;

    /**
     * The fragment manager needs a public no-argument constructor to recreate the fragment; a
     * fragment built this way starts with no callback.
     */
    public TestSubjectiveResultFragment() {
    }

    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_test_subjective_result, container, false);

        // Every child view is required; the first one that is missing is reported after this block.
        int missingId;
        // Each lookup records its id in missingId before searching. A break therefore leaves
        // missingId naming the absent view: if section_marks_3 is missing, the later lookups are
        // skipped and the exception names that id.
        findViews:
        {
            missingId = R.id.attempted_on;
            TextView attemptedOnView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.attempted_on);
            if (attemptedOnView == null) break findViews;
            missingId = R.id.marks_obtained;
            TextView marksObtainedView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.marks_obtained);
            if (marksObtainedView == null) break findViews;
            missingId = R.id.result_date;
            TextView resultDateView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.result_date);
            if (resultDateView == null) break findViews;
            missingId = R.id.section_layout_1;
            LinearLayout sectionLayout1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_layout_1);
            if (sectionLayout1 == null) break findViews;
            missingId = R.id.section_layout_2;
            LinearLayout sectionLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_layout_2);
            if (sectionLayout2 == null) break findViews;
            missingId = R.id.section_layout_3;
            LinearLayout sectionLayout3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_layout_3);
            if (sectionLayout3 == null) break findViews;
            missingId = R.id.section_layout_4;
            LinearLayout sectionLayout4 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_layout_4);
            if (sectionLayout4 == null) break findViews;
            missingId = R.id.section_layout_5;
            LinearLayout sectionLayout5 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_layout_5);
            if (sectionLayout5 == null) break findViews;
            missingId = R.id.section_marks_1;
            TextView sectionMarks1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_marks_1);
            if (sectionMarks1 == null) break findViews;
            missingId = R.id.section_marks_2;
            TextView sectionMarks2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_marks_2);
            if (sectionMarks2 == null) break findViews;
            missingId = R.id.section_marks_3;
            TextView sectionMarks3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_marks_3);
            if (sectionMarks3 == null) break findViews;
            missingId = R.id.section_marks_4;
            TextView sectionMarks4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_marks_4);
            if (sectionMarks4 == null) break findViews;
            missingId = R.id.section_marks_5;
            TextView sectionMarks5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_marks_5);
            if (sectionMarks5 == null) break findViews;
            missingId = R.id.section_name_1;
            TextView sectionName1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_name_1);
            if (sectionName1 == null) break findViews;
            missingId = R.id.section_name_2;
            TextView sectionName2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_name_2);
            if (sectionName2 == null) break findViews;
            missingId = R.id.section_name_3;
            TextView sectionName3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_name_3);
            if (sectionName3 == null) break findViews;
            missingId = R.id.section_name_4;
            TextView sectionName4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_name_4);
            if (sectionName4 == null) break findViews;
            missingId = R.id.section_name_5;
            TextView sectionName5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.section_name_5);
            if (sectionName5 == null) break findViews;
            missingId = R.id.view_result;
            TextView viewResultView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view_result);
            if (viewResultView == null) break findViews;

            // The inflated root is cast to LinearLayout, so the layout's root element must be a
            // LinearLayout.
            binding = new TestSubjectiveResultBinding((LinearLayout) view, attemptedOnView,
                    marksObtainedView, resultDateView, sectionLayout1, sectionLayout2, sectionLayout3,
                    sectionLayout4, sectionLayout5, sectionMarks1, sectionMarks2, sectionMarks3,
                    sectionMarks4, sectionMarks5, sectionName1, sectionName2, sectionName3,
                    sectionName4, sectionName5, viewResultView);

            viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);

            activity = (TestSubjectiveActivity) getActivity();

            TestSubjectiveResultModel result = viewModel.getTestSubjectiveResult();

            // Incoming datetimes are parsed with the first pattern and shown with the second, as
            // day, abbreviated month and four-digit year. Both formatters use the device's default
            // locale, so month names follow it.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            SimpleDateFormat df2 = new SimpleDateFormat("dd MMM yyyy");
            Date attemptDate;
            Date resultDate;
            String attemptedOn = "";
            String resultDateVal = "";
            // Both strings are parsed before either is formatted. If either fails to parse, both
            // date fields stay empty strings and only a stack trace is printed.
            try {
                attemptDate = df.parse(result.getAttemptDatetime());
                resultDate = df.parse(result.getResultDatetime());
                attemptedOn = df2.format(attemptDate);
                resultDateVal = df2.format(resultDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            binding.marksObtained.setText(result.getMarksObtained());
            binding.attemptedOn.setText(attemptedOn);
            binding.resultDate.setText(resultDateVal);

            // A section row shows only when AppUtils.isBlank rejects neither its name nor its
            // marks. Otherwise the row is set to GONE so it takes no space. The same rule repeats
            // for sections 1 to 5, each checked on its own, so section 3 can show while section 2
            // is hidden.
            if (!AppUtils.isBlank(result.getSection1Name()) && !AppUtils.isBlank(result.getSection1Marks())) {
                binding.sectionLayout1.setVisibility(View.VISIBLE);
                binding.sectionName1.setText(result.getSection1Name());
                binding.sectionMarks1.setText(result.getSection1Marks());
            } else {
                binding.sectionLayout1.setVisibility(View.GONE);
            }

            if (!AppUtils.isBlank(result.getSection2Name()) && !AppUtils.isBlank(result.getSection2Marks())) {
                binding.sectionLayout2.setVisibility(View.VISIBLE);
                binding.sectionName2.setText(result.getSection2Name());
                binding.sectionMarks2.setText(result.getSection2Marks());
            } else {
                binding.sectionLayout2.setVisibility(View.GONE);
            }

            if (!AppUtils.isBlank(result.getSection3Name()) && !AppUtils.isBlank(result.getSection3Marks())) {
                binding.sectionLayout3.setVisibility(View.VISIBLE);
                binding.sectionName3.setText(result.getSection3Name());
                binding.sectionMarks3.setText(result.getSection3Marks());
            } else {
                binding.sectionLayout3.setVisibility(View.GONE);
            }

            if (!AppUtils.isBlank(result.getSection4Name()) && !AppUtils.isBlank(result.getSection4Marks())) {
                binding.sectionLayout4.setVisibility(View.VISIBLE);
                binding.sectionName4.setText(result.getSection4Name());
                binding.sectionMarks4.setText(result.getSection4Marks());
            } else {
                binding.sectionLayout4.setVisibility(View.GONE);
            }

            if (!AppUtils.isBlank(result.getSection5Name()) && !AppUtils.isBlank(result.getSection5Marks())) {
                binding.sectionLayout5.setVisibility(View.VISIBLE);
                binding.sectionName5.setText(result.getSection5Name());
                binding.sectionMarks5.setText(result.getSection5Marks());
            } else {
                binding.sectionLayout5.setVisibility(View.GONE);
            }

            // The button shows only when a result PDF link is present, and only then does it get a
            // click listener.
            if (AppUtils.isBlank(result.getResultPdfLink())) {
                binding.viewResult.setVisibility(View.GONE);
            } else {
                binding.viewResult.setVisibility(View.VISIBLE);
                // Action 16 of DispatchingClickListener handles this button, with the result model
                // passed along.
                binding.viewResult.setOnClickListener(new DispatchingClickListener(this, result, 16));
            }

            return binding.rootView;
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The host activity is used only when no callback was set and it implements
        // SubjectiveTestView; otherwise no progress is reported.
        if (callback2 == null && getActivity() instanceof SubjectiveTestView) {
            callback2 = (SubjectiveTestView) getActivity();
        }
        if (callback2 != null) {
            callback2.setTestProgress(2);
        }
    }

    /**
     * The host callback that onResume reports progress to.
     */
    public TestSubjectiveResultFragment(SubjectiveTestView subjectiveTestView) {
        // The callback is kept only until the system recreates the fragment, when the no-argument
        // constructor runs and onResume falls back to the host activity.
        callback2 = subjectiveTestView;
    }
}
