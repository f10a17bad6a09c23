package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 26: free classes list the exams with free classes, grouped by category (exams without
 * videos left out); an exam opens its free classes.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeClassesTest {
    @Test
    public void freeClassesListExamsAndOpenOne() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // As the home screen's free classes tile starts it (no extras).
        FreeClassActivity free = AppRun.launch(new Intent(main, FreeClassActivity.class));
        RecyclerView list = free.findViewById(R.id.list);
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("Free Classes", ((TextView) free.findViewById(R.id.toolbar_text)).getText().toString());
        // Engineering holds JEE Main only (BITSAT has no videos); Medical holds NEET.
        RecyclerView engineering = list.getChildAt(0).findViewById(R.id.search_item_list);
        assertNotNull(engineering);
        AppRun.waitFor(() -> engineering.getChildCount() == 1);
        assertEquals(1, engineering.getAdapter().getItemCount());
        assertEquals("JEE Main", ((TextView) engineering.getChildAt(0).findViewById(R.id.item_label)).getText().toString());

        AppRun.tapText(engineering.getChildAt(0), "JEE Main");
        Intent next = AppRun.nextStarted();
        assertEquals(FreeCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("examid"));
        FreeCourseActivity exam = AppRun.launch(next);
        assertEquals("JEE Main", ((TextView) exam.findViewById(R.id.toolbar_text)).getText().toString());
    }
}
