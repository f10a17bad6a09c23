package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.logging.Logger2;
import app.ui.PdfNotesFragment;
import app.ui.callback.PdfNotesView;
import app.ui2.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The PDF notes ("notes2"): their categories, kept in the preferences for the home screen, and the
 * notes of a category page by page.
 */
public class PDFNotesDynamicViewModel extends AndroidViewModel {

    /** Preference key of the last loaded category list. */
    public static final String CATEGORIES_KEY = "PDF_NOTES_DYNAMIC_LIST";

    public final SharedPreferences prefs;
    /** The categories loaded by getPDFNotesDynamic, for screens that observe them. */
    public final MutableLiveData<List<PDFNotesDynamicDataModel>> categories = new MutableLiveData<>();

    public PDFNotesDynamicViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
    }

    /** The categories loaded last time; an empty list when none were loaded yet. */
    public List<PDFNotesDynamicDataModel> getAllPDFNotesDynamicList() {
        String json = prefs.getString(CATEGORIES_KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<PDFNotesDynamicDataModel> list = new Gson().fromJson(json, new TypeToken<List<PDFNotesDynamicDataModel>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Loads the categories and hands them to the view (an empty list when there are none, on
     * failure or offline). With useCache set and a list already loaded, that list is handed over
     * without a request.
     */
    public void getPDFNotesDynamic(final PdfNotesView view, boolean useCache) {
        if (useCache && prefs.getString(CATEGORIES_KEY, null) != null) {
            deliver(view, getAllPDFNotesDynamicList());
            return;
        }
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            deliver(view, getAllPDFNotesDynamicList());
            return;
        }
        ApiClient.getInstance().getApi().getNotes2Categories().enqueue(new Callback<PDFNotesDynamicResponseModel>() {
            @Override
            public void onResponse(Call<PDFNotesDynamicResponseModel> call, Response<PDFNotesDynamicResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    List<PDFNotesDynamicDataModel> list = response.body().getData();
                    prefs.edit().putString(CATEGORIES_KEY, new Gson().toJson(list)).apply();
                    deliver(view, list);
                } else {
                    deliver(view, new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<PDFNotesDynamicResponseModel> call, Throwable t) {
                Logger2.logError(t);
                deliver(view, new ArrayList<>());
            }
        });
    }

    private void deliver(PdfNotesView view, List<PDFNotesDynamicDataModel> list) {
        categories.setValue(list);
        if (view != null) {
            view.showPdfNotes(list);
        }
    }

    /**
     * Loads a page of the notes of a category ("-1" for all) from an offset; the page (empty at
     * the end, offline or on failure) goes to the fragment.
     */
    public void getPDFNotesDynamicList(final PdfNotesFragment fragment, String category, int start) {
        if (!AppUtils.isNetworkAvailable(getApplication())) {
            fragment.showNotes(new ArrayList<>());
            return;
        }
        ApiClient.getInstance().getApi().getNotes2List(start, AppUtils.isNullOrEmpty(category) ? "-1" : category)
                .enqueue(new Callback<PDFNotesDynamicListResponseModel>() {
                    @Override
                    public void onResponse(Call<PDFNotesDynamicListResponseModel> call, Response<PDFNotesDynamicListResponseModel> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            fragment.showNotes(response.body().getData());
                        } else {
                            fragment.showNotes(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailure(Call<PDFNotesDynamicListResponseModel> call, Throwable t) {
                        Logger2.logError(t);
                        fragment.showNotes(new ArrayList<>());
                    }
                });
    }
}
