/*
 * Checks the home screen after sign-in against the server's data. The tile grid must show the
 * titles from the first appsettings record in order, and the slider must match the sliders
 * records. Taps on a tile and on a slide must open their screens. Both tests first wait until the
 * grid and the slider are filled, since they load after the screen opens.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.smarteist.autoimageslider.SliderView;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 5: the home dashboard greets the signed-in user, shows the server's tile list and sliders;
 * a tile (the Drive courses one, its title readable on its card) opens its screen and a course slide opens that course.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    /**
     * NATIVE graphics mode makes drawing into a Bitmap produce real pixels, which the colour check
     * on the Drive tile reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeShowsGreetingServerTilesAndSlidersAndATileOpensItsScreen() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        JsonArray serverTiles = AppRun.server().records("appsettings").get(0).getAsJsonObject().getAsJsonArray("tiles");
        // The grid's child count equals the tile count only once every tile is laid out, which the
        // index-by-index comparison below relies on.
        AppRun.waitFor(() -> ((RecyclerView) main.findViewById(R.id.recyclegrid)).getChildCount() == serverTiles.size()
                && ((SliderView) main.findViewById(R.id.slider)).getSliderAdapter() != null);
        RecyclerView grid = main.findViewById(R.id.recyclegrid);
        SliderView slider = main.findViewById(R.id.slider);

        assertEquals("Hello Asha learner !", ((TextView) main.findViewById(R.id.usernamemain)).getText().toString());
        List<String> tiles = new ArrayList<>();
        List<String> sent = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            tiles.add(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
            sent.add(serverTiles.get(i).getAsJsonObject().get("title").getAsString());
        }
        assertEquals(sent, tiles);
        assertEquals(AppRun.server().records("sliders").size(), slider.getSliderAdapter().c());

        // The Drive tile's title stands on a card of another colour.
        View drive = grid.getChildAt(sent.indexOf("Google Drive Courses"));
        Bitmap card = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The background is drawn at 8 by 8 pixels and its centre pixel (4, 4) stands for the card
        // colour; the title's text colour must differ from it.
        drive.getBackground().setBounds(0, 0, 8, 8);
        drive.getBackground().draw(new Canvas(card));
        assertNotEquals(((TextView) drive.findViewById(R.id.title)).getCurrentTextColor(), card.getPixel(4, 4));
        ContentViews.openTile(main, "Google Drive Courses", GoogleDriveCourseActivity.class);
    }

    /** A slide of type 1 opens the course it names on the slider course screen. */
    @Test
    public void courseSlideOpensItsCourse() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // The slider's first child must already hold slide views, otherwise there is nothing to
        // click.
        AppRun.waitFor(() -> ((SliderView) main.findViewById(R.id.slider)).getSliderAdapter() != null
                && ((ViewGroup) ((SliderView) main.findViewById(R.id.slider)).getChildAt(0)).getChildCount() > 0);
        SliderView slider = main.findViewById(R.id.slider);

        ((ViewGroup) slider.getChildAt(0)).getChildAt(0).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(SliderCourseActivity.class.getName(), next.getComponent().getClassName());
        // The started screen must get the course id 101 that the slide names in the server data.
        assertEquals("101", next.getStringExtra("id"));
    }
}
