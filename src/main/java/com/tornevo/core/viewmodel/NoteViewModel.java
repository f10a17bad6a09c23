/*
 * Loads notes and note categories from the API. Categories go out through the noteCategories
 * LiveData. Notes are put straight into a NoteFragment, whose adapter and list this class replaces
 * on each load. On both paths, offline shows the no-internet toast and then delivers an empty
 * list. A body without data is treated as a failure and also gives an empty list, so the fragment
 * and observers always get an answer.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.StudyModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StudyListAdapter2;
import app.api.ApiClient;
import app.ui.NoteFragment;
import app.ui2.AppUtils;

/**
 * Notes: the note categories and the notes of one category.
 */
public class NoteViewModel extends ApiViewModel {

    /** The note categories; an empty list when there are none or they could not be loaded. */
    public final MutableLiveData<ArrayList<NoteCategoryModel>> noteCategories = new MutableLiveData<>();

    public NoteViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the notes of a category ("" for all) into the fragment's list; the fragment has no
     * callback of its own, so its list gets the adapter here.
     */
    public void getNotes(final NoteFragment fragment, String category) {
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            showNotes(fragment, new ArrayList<>());
            return;
        }
        // The offset is always -1, and a null or empty category is also sent as "-1".
        load(ApiClient.getInstance().getApi().getNotesList(-1, AppUtils.isNullOrEmpty(category) ? "-1" : category), null, null,
                body -> body.getData() != null, body -> showNotes(fragment, body.getData()), () -> showNotes(fragment, new ArrayList<>()));
    }

    private void showNotes(NoteFragment fragment, List<StudyModel> notes) {
        // The fragment may be detached or its list view gone by the time the response comes; then
        // nothing is shown and no toast appears.
        if (fragment.getActivity() == null || fragment.noteList == null) {
            return;
        }
        // A new adapter each time replaces the old one, so the fragment's adapter field always
        // matches what its list displays.
        fragment.adapter = new StudyListAdapter2(fragment.getActivity(), notes, false);
        fragment.noteList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.noteList.setAdapter(fragment.adapter);
        // An empty result hides the list and shows the no-data toast instead.
        fragment.noteList.setVisibility(notes.isEmpty() ? View.GONE : View.VISIBLE);
        if (notes.isEmpty()) {
            Toast.makeText(getApplication(), R.string.no_data_available, Toast.LENGTH_SHORT).show();
        }
    }

    /** Loads the note categories into noteCategories. */
    public void getNoteCategories() {
        if (!isOnline()) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            // setValue must run on the main thread; posting an empty list still notifies
            // observers, so they hear an answer even offline.
            noteCategories.setValue(new ArrayList<>());
            return;
        }
        // Only a body with data fills the LiveData; any other outcome sets an empty list.
        load(ApiClient.getInstance().getApi().getNoteCategories(), null, null, body -> body.getData() != null,
                body -> noteCategories.setValue(body.getData()), () -> noteCategories.setValue(new ArrayList<>()));
    }
}
