/*
 * Robolectric tests of the study-material screens reached from home or started directly. They
 * cover the tabs and the free e-book's PDF intent, and a paid e-book whose payment sheet leaves an
 * order marked unpaid. They also cover the notes tabs built from categories, and the empty layout
 * when a type has no materials. All screens load from the stub server after launch, so every check
 * waits through ContentViews or AppRun. The row helper at the end scrolls a list and returns its
 * bound holder.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.StudyListAdapter2;
import server.StubServer;

/**
 * Job 30: study material. The home screen's study material tile opens the books, notes and
 * e-books tabs from the server's materials; a free e-book opens in the PDF viewer, a paid one
 * offers its payment sheet and leaves an unpaid order, the notes tile lists notes by category,
 * and a type with no materials shows the empty layout.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialTest {

    @Test
    public void studyTileListsEbooksAndOpensFreeOneInViewer() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        StudyMaterialActivity study = ContentViews.openTile(main, "Study Material", StudyMaterialActivity.class);
        ContentViews.waitForText(study, "Books");
        ContentViews.waitForText(study, "Notes");
        ContentViews.tapTab(study, "E-Books");
        // E-Books is the third tab, so the pager's current item is 2 after the tap.
        AppRun.waitFor(() -> ((ViewPager) study.findViewById(R.id.study_tabs_viewPager)).getCurrentItem() == 2);

        RecyclerView ebooks = ContentViews.waitForList(study, R.id.eBook_rcv, 2);
        ContentViews.waitForText(study, "Quantitative Aptitude E-Book");
        // Row 0 is the free e-book, whose "View PDF" starts the viewer with its url and title.
        AppRun.tapText(row(ebooks, 0).itemView, "View PDF");
        Intent next = AppRun.nextStarted();
        assertEquals(PdfViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://files.example/quant-ebook.pdf", next.getStringExtra("url"));
        assertEquals("Quantitative Aptitude E-Book", next.getStringExtra("title"));
    }

    /** A paid e-book: its price opens the payment sheet, whose pay button creates an unpaid order. */
    @Test
    public void paidEbookCreatesUnpaidOrder() throws Exception {
        StubServer server = AppRun.server();
        AppRun.home("asha@example.com", "asha@123");
        // Started directly with "isEBook" true, the screen opens on the e-books list without going
        // through the tabs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyMaterialActivity.class);
        intent.putExtra("isEBook", true);
        StudyMaterialActivity study = AppRun.launch(intent);
        RecyclerView ebooks = ContentViews.waitForList(study, R.id.eBook_rcv, 2);
        int orders = server.records("orders").size();

        StudyListAdapter2.ItemViewHolder paid = row(ebooks, 1);
        // The paid row's price is shown in the quizTitle view.
        assertEquals("\u20b9 199", ((TextView) paid.binding.quizTitle).getText().toString());
        AppRun.tapText(paid.itemView, "Buy");
        // Buy shows the activity's payment dialog, so study.dialog and study.sheet are read only
        // after it is showing.
        AppRun.waitFor(() -> study.dialog != null && study.dialog.isShowing());
        assertTrue(study.sheet.pay.isShown());
        study.sheet.pay.performClick();
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        JsonObject order = null;
        // The loop keeps the last record, which is the order just created.
        for (JsonElement e : server.records("orders")) {
            order = e.getAsJsonObject();
        }
        assertNotNull(order);
        assertEquals("302", order.get("itemid").getAsString());
        // Pressing pay alone records the order, and it stays unpaid because checkout has not
        // completed.
        assertFalse(order.get("paid").getAsBoolean());
    }

    /** The notes tile: one tab per note category, each listing that category's notes. */
    @Test
    public void notesAreListedByCategory() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        // setup() runs create, start and resume, as the notes tile would.
        NoteActivity notes = Robolectric.buildActivity(NoteActivity.class).setup().get();
        ContentViews.waitForText(notes, "Reasoning");
        ContentViews.waitForText(notes, "English");
        ContentViews.waitForText(notes, "Syllogism shortcuts");
        ContentViews.tapTab(notes, "English");
        ContentViews.waitForText(notes, "Tenses in one page");
        // English is the second category, so after its tab is tapped the pager shows page 1.
        assertEquals(1, notes.pager.getCurrentItem());
    }

    /** The mock-test PDF tile's type has no materials on the server: the empty layout shows. */
    @Test
    public void typeWithoutMaterialsShowsEmptyLayout() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        MockTestPDFActivity mock = Robolectric.buildActivity(MockTestPDFActivity.class).setup().get();
        // A count of 0: the mock-test PDF type has no materials on the server.
        RecyclerView list = ContentViews.waitForList(mock, R.id.eBook_rcv, 0);
        View empty = mock.findViewById(R.id.no_item_layout);
        // The empty layout appears only after the empty answer arrives, so the test waits until it
        // is shown.
        AppRun.waitFor(empty::isShown);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static StudyListAdapter2.ItemViewHolder row(RecyclerView list, int position) {
        // The user scrolls the row into view.
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        AppRun.waitFor(() -> {
            // Each check first runs a frame, so layout for the requested scroll can happen before
            // the holder is looked up.
            ContentViews.frame();
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return (StudyListAdapter2.ItemViewHolder) holder[0];
    }
}
