/*
 * Stores download records as JSON lists in shared preferences, one list per key, plus a single
 * pending video and a single pending PDF download. Every list operation reads the whole list
 * afresh through getNewDownloadModelList, changes that copy in memory and writes it back with
 * saveList; nothing is cached between calls. Entries are matched by download link, and in
 * isDownloadAlreadyPresent also by id; a null url or id never matches. The pending downloads are
 * written with commit, which writes synchronously, unlike the lists' apply.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.NewDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui2.AppUtils;

/**
 * The saved download lists (VIDEO_DOWNLOAD_LIST and PDF_DOWNLOAD_LIST, each a JSON list in the
 * preferences) and the video or PDF that a player or viewer hands to the downloads screen to
 * start (kept until that screen has queued it).
 */
public class NewDownloadViewModel extends AndroidViewModel {

    /**
     * Keys of the pending video and PDF; each holds one JSON object, not a list.
     */
    private static final String LATEST_VIDEO_DOWNLOAD = "LATEST_VIDEO_DOWNLOAD";
    private static final String LATEST_PDF_DOWNLOAD = "LATEST_PDF_DOWNLOAD";

    public final SharedPreferences prefs;

    public NewDownloadViewModel(@NonNull Application application) {
        super(application);
        this.prefs = AppUtils.getPreferences(application);
    }

    /** The saved list under key; an empty list when none is saved. */
    public List<NewDownloadModel> getNewDownloadModelList(String key) {
        // A missing key gives a null string, which Gson decodes to null, hence the empty-list
        // fallback; either way the caller gets a fresh list it may change.
        List<NewDownloadModel> list = new Gson().fromJson(prefs.getString(key, null), new TypeToken<List<NewDownloadModel>>() {}.getType());
        return list == null ? new ArrayList<NewDownloadModel>() : list;
    }

    private void saveList(List<NewDownloadModel> list, String key) {
        // apply writes to disk in the background, but the preferences in memory change at once, so
        // the next read already sees the new list.
        prefs.edit().putString(key, new Gson().toJson(list)).apply();
    }

    public void addToDownloadList(NewDownloadModel model, String key) {
        List<NewDownloadModel> list = getNewDownloadModelList(key);
        // No duplicate check here: adding a model already present stores it twice, so
        // isDownloadAlreadyPresent or isDownloadAlreadyPresentUsingURL can be checked first.
        list.add(model);
        saveList(list, key);
    }

    /** Drops every entry of the list whose download link is url. */
    public void deleteFileFromDownloadList(String url, String key) {
        List<NewDownloadModel> list = getNewDownloadModelList(key);
        // The iterator's remove avoids the ConcurrentModificationException that removing inside a
        // for-each would throw; every match goes, not just the first.
        Iterator<NewDownloadModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            NewDownloadModel model = iterator.next();
            if (url != null && url.equals(model.getDownloadLink())) {
                iterator.remove();
            }
        }
        // The list is written back even when nothing matched, which rewrites the same JSON.
        saveList(list, key);
    }

    /** The entry of the list whose download link is url, or null. */
    public NewDownloadModel getNewDownloadModelByUrl(String url, String key) {
        // Returns the first match in stored order; later entries with the same link are never
        // reached.
        for (NewDownloadModel model : getNewDownloadModelList(key)) {
            if (url != null && url.equals(model.getDownloadLink())) {
                return model;
            }
        }
        return null;
    }

    /** True when the list holds the video id with the same download link. */
    public boolean isDownloadAlreadyPresent(String id, String url, String key) {
        for (NewDownloadModel model : getNewDownloadModelList(key)) {
            // Both id and link must match, so the same link stored under another id counts as
            // absent.
            if (id != null && id.equals(model.getId()) && url != null && url.equals(model.getDownloadLink())) {
                return true;
            }
        }
        return false;
    }

    public boolean isDownloadAlreadyPresentUsingURL(String url, String key) {
        return getNewDownloadModelByUrl(url, key) != null;
    }

    /** Marks the entry with this download link as encrypted ("1"). */
    public void setEncryptFile(String url, String key) {
        List<NewDownloadModel> list = getNewDownloadModelList(key);
        for (NewDownloadModel model : list) {
            if (url != null && url.equals(model.getDownloadLink())) {
                // Every entry with that link is marked, but only in this decoded copy; the
                // saveList below is what makes the change persist.
                model.setEncryption("1");
            }
        }
        saveList(list, key);
    }

    public NewDownloadModel getLatestVideoDownloadModel() {
        // Null when nothing is pending, since a null string decodes to null.
        return new Gson().fromJson(prefs.getString(LATEST_VIDEO_DOWNLOAD, null), NewDownloadModel.class);
    }

    /** The video to queue when the downloads screen opens; null once it was queued. */
    public void setLatestVideoDownloadModel(NewDownloadModel model) {
        setLatest(LATEST_VIDEO_DOWNLOAD, model);
    }

    public NewDownloadModel getLatestPdfDownloadModel() {
        return new Gson().fromJson(prefs.getString(LATEST_PDF_DOWNLOAD, null), NewDownloadModel.class);
    }

    /** The PDF to queue when the downloads screen opens; null once it was queued. */
    public void setLatestPdfDownloadModel(NewDownloadModel model) {
        setLatest(LATEST_PDF_DOWNLOAD, model);
    }

    private void setLatest(String key, NewDownloadModel model) {
        if (model == null) {
            // Removing the key rather than storing a JSON null keeps the getter returning null for
            // the cleared state.
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().putString(key, new Gson().toJson(model)).commit();
        }
    }
}
