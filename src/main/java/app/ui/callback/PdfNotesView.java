/*
 * One required signal with the categories, plus an optional message that defaults to doing
 * nothing, so a screen can implement only the list.
 */
package app.ui.callback;

import com.tornevo.core.model.PDFNotesDynamicDataModel;

import java.util.List;

/**
 * Receives the PDF notes categories; an empty list when there are none or they could not be
 * loaded.
 */
public interface PdfNotesView {
    void showPdfNotes(List<PDFNotesDynamicDataModel> categories);

    /** A message about the notes for the user; only screens that show one override it. */
    default void showMessage(String message) {
    }
}
