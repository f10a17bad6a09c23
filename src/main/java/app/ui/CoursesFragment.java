/*
 * Shows a single-button screen for a subjective test and reports zero progress to a callback each
 * time it resumes. The callback comes from the constructor or, failing that, from the host
 * activity when it implements SubjectiveTestView. onCreateView inflates the layout, requires the
 * action view, obtains a fragment-scoped view model and wires the button to a ClickDispatcher
 * carrying the selected test.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.ClickDispatcher;
import app.ui.binding.SingleButtonBinding;
import app.ui.callback.SubjectiveTestView;
import app.util.ViewFinder;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.starwebindia.shubhamclassesapp.R;

public class CoursesFragment extends BaseFragment {

    public SubjectiveTestView callback;
    public TestSubjectiveActivity activity;
    public TestSubjectiveViewModel viewModel;
    public SingleButtonBinding binding;

    /**
     * Leaves callback null, so onResume falls back to the host activity.
     */
    public CoursesFragment() {}

    public CoursesFragment(SubjectiveTestView callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callback == null && getActivity() instanceof SubjectiveTestView) {
            callback = (SubjectiveTestView) getActivity();
        }
        if (callback != null) {
            callback.setTestProgress(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View root = inflater.inflate(R.layout.fragment_test_subjective_download, null, false);
        TextView button = (TextView) ViewFinder.findDescendantView(root, R.id.action);
        // A missing action view fails fast, with the ID's resource name in the message.
        if (button == null) {
           String missingId = root.getResources().getResourceName(R.id.action);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        binding = new SingleButtonBinding((LinearLayout) root, button, 3);

        // ViewModelProvider(this) scopes the view model to this fragment rather than to the
        // activity.
        viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
        // The cast throws if the host is not a TestSubjectiveActivity.
        activity = (TestSubjectiveActivity) getActivity();

        TestSubjectiveModel testSubjective = viewModel.getSelectedTestSubjective();

        ((TextView) binding.button).setOnClickListener(new ClickDispatcher(this, testSubjective, 20));

        return (LinearLayout) binding.root;
    }
}
