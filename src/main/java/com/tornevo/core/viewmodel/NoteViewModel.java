package com.tornevo.core.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.NoteCategoryResponseModel;
import com.tornevo.core.model.StudyModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.StudyListAdapter2;
import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.NoteFragment;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Notes: the note categories and the notes of one category.
 */
public class NoteViewModel extends AndroidViewModel {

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
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            showNotes(fragment, new ArrayList<>());
            return;
        }
        ApiClient.getInstance().getApi().getNotesList(-1, AppUtils.isNullOrEmpty(category) ? "-1" : category)
                .enqueue(new Callback<MaterialResponse>() {
                    @Override
                    public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            showNotes(fragment, response.body().getData());
                        } else {
                            showNotes(fragment, new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailure(Call<MaterialResponse> call, Throwable t) {
                        Logger2.logError(t);
                        showNotes(fragment, new ArrayList<>());
                    }
                });
    }

    private void showNotes(NoteFragment fragment, List<StudyModel> notes) {
        if (fragment.getActivity() == null || fragment.noteList == null) {
            return;
        }
        fragment.adapter = new StudyListAdapter2(fragment.getActivity(), notes, false);
        fragment.noteList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        fragment.noteList.setAdapter(fragment.adapter);
        fragment.noteList.setVisibility(notes.isEmpty() ? View.GONE : View.VISIBLE);
        if (notes.isEmpty()) {
            Toast.makeText(getApplication(), R.string.no_data_available, Toast.LENGTH_SHORT).show();
        }
    }

    /** Loads the note categories into noteCategories. */
    public void getNoteCategories() {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            Toast.makeText(getApplication(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            noteCategories.setValue(new ArrayList<>());
            return;
        }
        ApiClient.getInstance().getApi().getNoteCategories().enqueue(new Callback<NoteCategoryResponseModel>() {
            @Override
            public void onResponse(Call<NoteCategoryResponseModel> call, Response<NoteCategoryResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    noteCategories.setValue(response.body().getData());
                } else {
                    noteCategories.setValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<NoteCategoryResponseModel> call, Throwable t) {
                Logger2.logError(t);
                noteCategories.setValue(new ArrayList<>());
            }
        });
    }
}
