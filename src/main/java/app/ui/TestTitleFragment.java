/*
 * Lists the selected test series' PDF tests in pages. The first page is taken from the view
 * model's list when the view is made. Each time the list is scrolled to its end, loadNextPage adds
 * a placeholder row and posts the next step on the main thread half a second later. isLoading
 * stops scroll events that arrive in between from adding a second placeholder.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TestPdfAdapter;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The PDF tests of the selected test series (of the course in the "courseid" argument), 15 at a
 * time: at the end of the list a loading row is shown and androidx.activity.c_2 case 19 replaces
 * it with the next 15.
 */
public class TestTitleFragment extends BaseFragment {
    public TestSeriesViewModel testSeriesViewModel;
    public TestPdfAdapter recyclerAdapter;
    public List<TestPdfModel> recyclerList;
    public boolean isLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz_test_pdf_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // A missing argument leaves courseId null; it is only passed on to the adapter.
        String courseId = getArguments() == null ? null : getArguments().getString("courseid");
        recyclerList = testSeriesViewModel.getTestPDF();
        recyclerAdapter = new TestPdfAdapter(requireContext(), null, testSeriesViewModel.getSelectedTestSeriesModel(), courseId);
        RecyclerView list = view.findViewById(R.id.test_pdf_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(recyclerAdapter);
        // At most 15 tests are shown at first: with 7 tests the page holds all 7, and with none it
        // is empty.
        recyclerAdapter.appendPdfs(toListItems(recyclerList.subList(0, Math.min(15, recyclerList.size()))));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires on every scroll step, so the checks in loadNextPage are what
                // keep this from loading many times.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
    }

    /** Shows the loading row; the next page follows half a second later. */
    private void loadNextPage() {
        // Stops while a load is pending, or when the adapter already has as many rows as the full
        // list. For example, 15 of 40 goes on and 40 of 40 stops.
        if (isLoading || recyclerAdapter.getItemCount() >= recyclerList.size()) {
            return;
        }
        isLoading = true;
        // A null entry is the loading row; it is added to the adapter's own list and announced at
        // its last position so it appears at the end.
        recyclerAdapter.testPdfModels.add(null);
        recyclerAdapter.notifyItemInserted(recyclerAdapter.getItemCount() - 1);
        // The delayed step is posted to the main looper, so it changes the adapter on the UI
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.c_2(this, 19), 500);
    }

    /** A copy of the page, so that the adapter's list never shares rows with recyclerList. */
    public List<TestPdfModel> toListItems(List<TestPdfModel> page) {
        return new ArrayList<>(page);
    }
}
