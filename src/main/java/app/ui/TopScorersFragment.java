/*
 * Shows the top scorers of one test series. The series id is saved in the fragment arguments so
 * that framework re-creation keeps it. onViewCreated restores the id, builds TestViewModel and
 * starts with the list hidden and the no-items layout shown. onResume then asks the view model for
 * the top scorers each time the fragment resumes, passing itself as TopScorersCallbacks. The
 * lifecycle runs onViewCreated before onResume, so the view model and id are always set by the
 * time the fetch runs.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TopScorerAdapter;
import app.ui.callback.TopScorersCallbacks;
import app.ui2.AppUtils;

import com.tornevo.core.viewmodel.TestViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.logging.Logger2;

public class TopScorersFragment extends BaseCourseFragment implements TopScorersCallbacks {

    public TestViewModel testViewModel;
    public SharedPreferences prefs3;
    public RecyclerView topScorersList;
    public LinearLayout noItemsLayout;
    public TopScorerAdapter scorersAdapter;
    public String testSeriesId;

    @Override
    public void onResume() {
        super.onResume();
        testViewModel.fetchTopScorers(testSeriesId, this);
    }

    /**
     * No-argument constructor for framework re-creation; testSeriesId then comes back from the
     * arguments.
     */
    public TopScorersFragment(){}

    /**
     * Stores the id both in the field and in the arguments, because onViewCreated overwrites the
     * field from the arguments.
     */
    public TopScorersFragment(String testSeriesId){
        this.testSeriesId = testSeriesId;
        Bundle args = new Bundle();
        args.putString("testSeriesId", testSeriesId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top_scorers, container , false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        testSeriesId = requireArguments().getString("testSeriesId");
        prefs3 = AppUtils.getSharedPreferences(getActivity());
        topScorersList = view.findViewById(R.id.top_scorers);
        noItemsLayout = view.findViewById(R.id.no_items);
        // The initial state is empty. Whatever receives the fetch results has to switch these two
        // views.
        noItemsLayout.setVisibility(View.VISIBLE);
        topScorersList.setVisibility(View.GONE);
        // Logs the cached TOP_SCORERS_LIST preference, or an empty string when it is absent.
        Logger2.log(prefs3.getString("TOP_SCORERS_LIST", ""));
    }
}
