/*
 * Drives the category picker that the home screen's category button opens, and checks what happens
 * on a pick, on a submit with no pick, and on a search. The helper categories signs in, taps the
 * button and checks that the started intent targets PreferenceCategoryActivity. It then launches
 * that intent and waits for three rows, so both tests start from a filled list. The pick test
 * reads the stub server's users records to find the saved category; the search test types into the
 * search box and waits for the list to shrink.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.starwebindia.shubhamclassesapp.R;

import com.tornevo.core.AppRun;

import app.adapter.PreferenceCategoryAdapter;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 3: the category button of the home screen opens the category list; picking one saves it for
 * the user on the server and starts the home screen afresh. Also the search filter and submitting
 * without a pick.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryChoiceTest {

    /**
     * Returns only when the recycler has exactly three child views; if the server offers a
     * different number of categories, the wait fails here rather than in the tests.
     */
    private static PreferenceCategoryActivity categories(String email, String password) throws Exception {
        MainActivity main = AppRun.home(email, password);
        main.findViewById(R.id.category_button).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(PreferenceCategoryActivity.class.getName(), next.getComponent().getClassName());
        PreferenceCategoryActivity screen = AppRun.launch(next);
        AppRun.waitFor(() -> screen.binding.categoryRecycler.getChildCount() == 3);
        return screen;
    }

    @Test
    public void pickedCategoryIsSavedForTheUser() throws Exception {
        AppRun.newUser("tara@example.com", "9100000083", "tara@123");
        PreferenceCategoryActivity screen = categories("tara@example.com", "tara@123");
        // The row's card holds the layout that takes the tap.
        ((View) ((PreferenceCategoryAdapter.PreferenceCategoryViewHolder) screen.binding.categoryRecycler
                .findViewHolderForAdapterPosition(2)).binding.root).performClick();
        // After a pick, submit must start MainActivity again instead of just closing the picker,
        // which the next-started intent check below confirms.
        screen.binding.submit.performClick();

        Intent next = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Category updated", ShadowToast.getTextOfLatestToast());
        // Scans every user record and checks only the one with the new account's email; tapping
        // adapter position 2 is expected to save appCategory "3".
        for (JsonElement user : AppRun.server().records("users")) {
            if ("tara@example.com".equals(user.getAsJsonObject().get("email").getAsString())) {
                assertEquals("3", user.getAsJsonObject().get("appCategory").getAsString());
            }
        }
    }

    @Test
    public void searchFiltersAndSubmitNeedsAPick() throws Exception {
        // Neha has no category yet, so none is preselected.
        PreferenceCategoryActivity screen = categories("neha@example.com", "neha@123");
        // With no row selected, submit shows the no-category toast and does not save anything.
        screen.binding.submit.performClick();
        assertEquals(screen.getString(R.string.no_category_selected), ShadowToast.getTextOfLatestToast());

        screen.binding.searchInput.setText("school");
        // "school" leaves a single match, and the category's variant view must be visible for it.
        AppRun.waitFor(() -> screen.binding.categoryRecycler.getChildCount() == 1);
        assertEquals(View.VISIBLE, screen.binding.variant.getVisibility());

        screen.binding.searchInput.setText("no such exam");
        // A query that matches nothing empties the list, and the empty-text view must then be
        // shown.
        AppRun.waitFor(() -> screen.binding.categoryRecycler.getChildCount() == 0);
        assertTrue(screen.binding.emptyText.isShown());
    }
}
