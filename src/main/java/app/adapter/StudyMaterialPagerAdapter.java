/*
 * Feeds a view pager one PdfNotesFragment per PDF notes entry and passes that entry's category to
 * the fragment. Both the page count and the page order come from pdfNotes. As a
 * FragmentStatePagerAdapter, it may destroy pages and create them again as the user swipes.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import app.ui.PdfNotesFragment;

import java.util.List;

public final class StudyMaterialPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public List<PDFNotesDynamicDataModel> pdfNotes;
    public List<StudyMaterialUniqueCategoryData> uniqueCategories;

    public StudyMaterialPagerAdapter(FragmentManager fragmentManager, List list, List list2) {
        super(fragmentManager);
        this.pdfNotes = list;
        this.uniqueCategories = list2;
    }

    @Override
    public final Fragment getItem(int position) {
        return new PdfNotesFragment(this.pdfNotes.get(position).getCategory());
    }

    @Override
    public final int getCount() {
        return this.pdfNotes.size();
    }
}
