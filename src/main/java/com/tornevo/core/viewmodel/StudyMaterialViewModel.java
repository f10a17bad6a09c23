/*
 * Loads study materials of one type from one of two endpoints, then both delivers and stores each
 * list as JSON under CACHE_KEY plus the type. The isXEmpty checks read only that stored list, so
 * they answer from the last load without sending a request. All three public loaders go through
 * the private load, which holds the shared connectivity check and the caching.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.StudyModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.ui.callback.MaterialsCallback;
import app.ui2.AppUtils;
import retrofit2.Call;

/**
 * Study materials by type ("1" e-books, "2" notes, "4" web store, "7" mock-test PDFs, "11"
 * syllabus). Each loaded list is kept in the preferences by type, so the study material screen
 * can tell, before anything loads, which tabs had nothing the last time.
 */
public class StudyMaterialViewModel extends ApiViewModel {

    /** Preference key prefix of the last list loaded for a type ("STUDY_MATERIAL_TYPE_2"). */
    public static final String CACHE_KEY = "STUDY_MATERIAL_TYPE_";

    /**
     * Holds one cached list per type.
     */
    public final SharedPreferences prefs;

    public StudyMaterialViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
    }

    /** Loads the materials of a type from the study material endpoint. */
    public void getStudyMaterialsByType(String type, MaterialsCallback callback) {
        load(ApiClient.getInstance().getApi().getStudyMaterialsByType(params(type)), type, callback);
    }

    /** Loads the materials of a type from the PDF sections endpoint (the PDF mode). */
    public void getPDF(String type, MaterialsCallback callback) {
        // Stored under the same key as getStudyMaterialsByType for the same type, so whichever
        // endpoint answered last decides what the empty checks see.
        load(ApiClient.getInstance().getApi().getPdfSections(params(type)), type, callback);
    }

    /** Loads the mock-test PDFs (type "7"). */
    public void getMockTestPdf(String type, MaterialsCallback callback) {
        // Sends the same request as getStudyMaterialsByType; the two differ only in the type the
        // caller passes.
        load(ApiClient.getInstance().getApi().getStudyMaterialsByType(params(type)), type, callback);
    }

    /** True when the last web store list (type "4") was empty. */
    public boolean isWebStoreEmpty() {
        return isCachedEmpty("4");
    }

    /** True when the last notes list (type "2") was empty. */
    public boolean isNotesEmpty() {
        return isCachedEmpty("2");
    }

    /** True when the last e-book list (type "1") was empty. */
    public boolean isEBooksEmpty() {
        return isCachedEmpty("1");
    }

    /** True when the last syllabus list (type "11") was empty. */
    public boolean isStudyMaterialEmpty() {
        return isCachedEmpty("11");
    }

    /** The cached list of a type, null when that type was never loaded. */
    public List<StudyModel> getCachedMaterials(String type) {
        // Key example: type "2" is read from STUDY_MATERIAL_TYPE_2.
        String json = prefs.getString(CACHE_KEY + type, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<StudyModel>>() {}.getType());
    }

    private boolean isCachedEmpty(String type) {
        List<StudyModel> cached = getCachedMaterials(type);
        // A type that was never loaded gives false; only a stored empty list gives true.
        return cached != null && cached.isEmpty();
    }

    /**
     * start -1 is sent with every type, and a new map is built on each call.
     */
    private static Map<String, String> params(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("type", type);
        return params;
    }

    /**
     * The list (empty when the server has none) goes to showStudyMaterials and is cached; no
     * network, a failed request or a body without data goes to showNoData.
     */
    private void load(Call<MaterialResponse> call, final String type, final MaterialsCallback callback) {
        // The offline check sits here so every public loader skips the request in the same way.
        if (!isOnline()) {
            callback.showNoData();
            return;
        }
        // This overload takes three arguments, so the six-argument call resolves to the inherited
        // load, not back to this method. Only a non-null list is cached; no data or a failure
        // leaves the previous cache in place.
        load(call, null, null, body -> body.getData() != null, body -> {
            List<StudyModel> materials = body.getData();
            // Cached before delivery; an empty list is stored too, which makes the matching empty
            // check true.
            prefs.edit().putString(CACHE_KEY + type, new Gson().toJson(materials)).apply();
            callback.showStudyMaterials(materials);
        }, callback::showNoData);
    }
}
