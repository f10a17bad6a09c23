/*
 * Handles the exam list response for the class video screen. It keeps the list on the activity,
 * groups every exam whose total videos is not "0" by exam category into the shared map, and turns
 * each group into a section. The sections are sorted with SortComparator.BY_ITEM_COUNT and shown
 * through a new SearchSectionAdapter. A 401 logs the user out, and other unsuccessful codes leave
 * the screen as it is. A request failure shows the server error text with the throwable appended.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.model.SectionModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.adapter.SearchSectionAdapter;

public final class YoutubeExamListCallback implements retrofit2.Callback<YoutubeClassExamListResponse> {

    public final YoutubeClassActivity2 activity;
    /**
     * Filled in place and never cleared here, so entries from an earlier response stay and new
     * exams are appended to their category's list.
     */
    public final HashMap examsByCategory;

    public YoutubeExamListCallback(YoutubeClassActivity2 activity, HashMap hashMap) {
        this.activity = activity;
        this.examsByCategory = hashMap;
    }

    @Override
    public final void onResponse(retrofit2.Call<YoutubeClassExamListResponse> apiCall, retrofit2.Response<YoutubeClassExamListResponse> response) {
        if (response.isSuccessful() && response.code() < 300) {
            // A successful response with a null body changes nothing.
            if (response.body() != null) {
                cm.a_2.b(android.support.v4.media.c_2.l("Number of Course :").append(response.body().getData().size()).toString());

                activity.examList = response.body().getData();
                ArrayList sectionModels = new ArrayList();

                // Collects distinct names of exams with videos and is used only for the size
                // passed along below.
                ArrayList examNames = new ArrayList();

                for (int i = 0; i < activity.examList.size(); i++) {
                    // Only the exact text "0", in any case, is excluded; "00" or an empty string
                    // is still kept.
                    if (!activity.examList.get(i).getTotalvideos().equalsIgnoreCase("0")) {
                        if (!examsByCategory.containsKey(activity.examList.get(i).getExam_category())) {
                            examsByCategory.put(activity.examList.get(i).getExam_category(), new ArrayList());
                        }
                        ((ArrayList) examsByCategory.get(activity.examList.get(i).getExam_category())).add((YoutubeClassExamListModel) activity.examList.get(i));
                    }

                    if (!activity.examList.get(i).getTotalvideos().equalsIgnoreCase("0")) {
                        if (!examNames.contains(activity.examList.get(i).getExam_name())) {
                            examNames.add(activity.examList.get(i).getExam_name());
                        }
                    }
                }

                cm.a_2.b(android.support.v4.media.c_2.l("Exam Title Size : ").append(examNames.size()).toString());
                ArrayList arrayList = new ArrayList();
                // A HashMap has no fixed iteration order, so the sort below decides the final
                // order of sections.
                for (Map.Entry entry : (Set<Map.Entry>) examsByCategory.entrySet()) {
                    sectionModels.add(new SectionModel((String) entry.getKey(), (ArrayList) entry.getValue()));
                }
                // Sorted before the adapter is created, so the adapter receives the list already
                // ordered.
                Collections.sort(sectionModels, SortComparator.BY_ITEM_COUNT);
                SearchSectionAdapter adapter = new SearchSectionAdapter(activity, sectionModels);
                activity.examRecyclerView.setAdapter(adapter);
            }
        } else if (401 == response.code()) {
            // A 401 means the server rejected the session, so the activity logs out instead of
            // showing data.
            this.activity.logout();
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<YoutubeClassExamListResponse> call, Throwable t) {
        // Appending the throwable uses its toString, which gives its class name followed by its
        // message.
        Toast.makeText(activity.getApplication(), activity.getResources().getString(R.string.server_error) + t, Toast.LENGTH_SHORT).show();
    }
}
