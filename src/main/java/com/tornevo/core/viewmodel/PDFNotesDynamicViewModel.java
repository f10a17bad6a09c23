/*
 * Loads PDF note categories, and pages of notes within a category, from the API. Categories are
 * cached as JSON in shared preferences under CATEGORIES_KEY. A successful load stores them, and
 * getPDFNotesDynamic serves that copy when asked to use the cache or when offline. Every category
 * result passes through deliver, which updates the categories LiveData and, when a view is given,
 * calls it, so observers and the view always see the same list. Note pages are not cached; offline
 * or on failure the fragment gets an empty page.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.PDFNotesDynamicDataModel;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.ui.PdfNotesFragment;
import app.ui.callback.PdfNotesView;
import app.ui2.AppUtils;

/**
 * The PDF notes ("notes2"): their categories, kept in the preferences for the home screen, and the
 * notes of a category page by page.
 */
public class PDFNotesDynamicViewModel extends ApiViewModel {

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
        // The null check skips Gson when nothing was ever stored; a stored value that still
        // decodes to null gives an empty list too.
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
        // This tests only that the key exists, not that its list has entries, so a stored empty
        // list is served without a request.
        if (useCache && prefs.getString(CATEGORIES_KEY, null) != null) {
            deliver(view, getAllPDFNotesDynamicList());
            return;
        }
        // Offline falls back to whatever is stored, which is an empty list before the first
        // successful load.
        if (!isOnline()) {
            deliver(view, getAllPDFNotesDynamicList());
            return;
        }
        load(ApiClient.getInstance().getApi().getNotes2Categories(), null, null, body -> body.getData() != null, body -> {
            List<PDFNotesDynamicDataModel> list = body.getData();
            // The list is stored before it is delivered, so a later cached call returns exactly
            // this list; failures deliver an empty list but leave the stored copy untouched.
            prefs.edit().putString(CATEGORIES_KEY, new Gson().toJson(list)).apply();
            deliver(view, list);
        }, () -> deliver(view, new ArrayList<>()));
    }

    private void deliver(PdfNotesView view, List<PDFNotesDynamicDataModel> list) {
        // setValue must run on the main thread, so deliver must be called from it.
        categories.setValue(list);
        // view may be null for callers that only observe categories.
        if (view != null) {
            view.showPdfNotes(list);
        }
    }

    /**
     * Loads a page of the notes of a category ("-1" for all) from an offset; the page (empty at
     * the end, offline or on failure) goes to the fragment.
     */
    public void getPDFNotesDynamicList(final PdfNotesFragment fragment, String category, int start) {
        if (!isOnline()) {
            fragment.showNotes(new ArrayList<>());
            return;
        }
        // start goes through unchanged as the page offset; a null or empty category is sent as
        // "-1".
        load(ApiClient.getInstance().getApi().getNotes2List(start, AppUtils.isNullOrEmpty(category) ? "-1" : category), null, null,
                body -> body.getData() != null, body -> fragment.showNotes(body.getData()), () -> fragment.showNotes(new ArrayList<>()));
    }
}
