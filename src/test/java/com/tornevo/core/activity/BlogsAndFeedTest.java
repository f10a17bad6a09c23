/*
 * Opens blogs from their home tile and a post from the feed screen. Tapping either must start
 * WebViewActivity with the item's address in its "url" extra. ContentViews waits until lists and
 * texts are rendered before any tap, and AppRun.nextStarted reads the recorded start.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 33: blogs and the news feed. The blogs tile's screen lists the server's blogs and a blog
 * opens in the web view at its content address; the feed tile lists the server's posts and a post
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogsAndFeedTest {

    @Test
    public void blogOpensInWebView() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // The blogs screen is reached through its home tile, as a user opens it.
        BlogActivity blogs = ContentViews.openTile(main, "Blogs", BlogActivity.class);
        ContentViews.waitForList(blogs, R.id.daily_rcv, 2);
        ContentViews.waitForText(blogs, "How to plan the last month before the exam");
        ContentViews.waitForText(blogs, "Five habits of toppers");
        // The user taps the second blog's title.
        AppRun.tapText(blogs.getWindow().getDecorView(), "Five habits of toppers");

        Intent next = AppRun.nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://blog.example/topper-habits", next.getStringExtra("url"));
        WebViewActivity page = AppRun.launch(next);
        // The web view's shadow records the last URL loaded, which shows that the page loads the
        // address from the extra.
        assertEquals("https://blog.example/topper-habits", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void feedPostOpens() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        // The feed activity is built directly, not through a tile; AppRun.home before it is used
        // only for its sign-in.
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        TextView post = ContentViews.waitForText(feed, "New batch for banking exams starts Monday");
        // The user taps the post's card, which opens its link.
        ((RecyclerView) feed.findViewById(R.id.feedRecycler)).findContainingItemView(post).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://blog.example/banking-batch", next.getStringExtra("url"));
    }
}
