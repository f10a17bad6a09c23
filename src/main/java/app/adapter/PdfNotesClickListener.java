/*
 * Opens a PDF note in PdfViewerActivity on tap, chosen by actionType. The value 0 opens the note's
 * full PDF link along with its save flag; any other value opens its demo PDF without one. Both
 * branches start the activity from the adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;

import java.util.Objects;

public final class PdfNotesClickListener implements View.OnClickListener {
    
    /**
     * Only 0 is tested, so every other value opens the demo PDF.
     */
    public final int actionType;
    public final PdfNotesAdapter host;
    public final PDFNotesDynamicListDataModel note;
    
    public PdfNotesClickListener(PdfNotesAdapter host, PDFNotesDynamicListDataModel note, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.note = note;
    }
    
    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                // Opens the note's PDF link in the viewer
                PdfNotesAdapter outerInstance = host;
                PDFNotesDynamicListDataModel note1 = note;
                // Throws NullPointerException if no adapter was supplied, before its context is
                // read.
                Objects.requireNonNull(outerInstance);
                Intent intent = new Intent(outerInstance.context, PdfViewerActivity.class);
                intent.putExtra("title", note1.getTitle());
                intent.putExtra("url", note1.getPdfLink());
                // Only the full-PDF path passes "save_flag"; the demo intent leaves it out, so the
                // viewer gets no value under that key there.
                intent.putExtra("save_flag", note1.getSaveFlag());
                outerInstance.context.startActivity(intent);
                break;

            default:
                // Opens the note's demo PDF in the viewer
                PdfNotesAdapter outerInstance2 = host;
                PDFNotesDynamicListDataModel note2 = note;
                Objects.requireNonNull(outerInstance2);
                Intent intent2 = new Intent(outerInstance2.context, PdfViewerActivity.class);
                intent2.putExtra("title", note2.getTitle());
                intent2.putExtra("url", note2.getDemoPdf());
                outerInstance2.context.startActivity(intent2);
                break;
        }
    }
}
