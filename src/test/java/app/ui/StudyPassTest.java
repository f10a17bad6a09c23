package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StudyPassActivity;

import app.ui2.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 21: the Study Pass screen of the home lists the passes; a pass is kept as the selected one
 * and opens its own screen with its courses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class StudyPassTest {
    @Test
    public void passListOpensTheSelectedPass() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // The Subscriptions item of the bottom navigation (the stand-in's list has no room for it).
        main.openBottomNavSubscriptions(null);
        AppRun.waitFor(() -> {
            RecyclerView passes = main.findViewById(R.id.stacked_recycler);
            return passes != null && passes.getChildCount() == 2;
        });
        RecyclerView passes = main.findViewById(R.id.stacked_recycler);
        assertTrue(AppRun.showsText(passes.getChildAt(0), "R. Mehta Study Pass"));
        AppRun.clickable(passes.getChildAt(0)).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(StudyPassActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppUtils.getPreferences(main).getString("SELECTED_STUDYPASS", "").contains("R. Mehta Study Pass"));

        StudyPassActivity pass = AppRun.launch(next);
        AppRun.waitFor(() -> AppRun.showsText(pass.getWindow().getDecorView(), pass.getString(R.string.all_courses)));
    }
}
