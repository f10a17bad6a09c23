/*
 * Drives the downloads screen under Robolectric through the app's own screens, after logging in
 * with AppRun.home. Each test hands a video or PDF to NewDownloadViewModel the way the player or
 * viewer does, launches a new DownloadsActivity and waits on its RecyclerView rows. A row counts
 * as finished once its download_info_layout is GONE. Screens a tap would open are checked through
 * the intent AppRun.nextStarted returns, and are launched only when the test goes on into them.
 * The Wi-Fi test first sets a mobile network through the ConnectivityManager shadow, so the switch
 * has something to hold back.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import app.ui.PdfDownloadFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 28: a video downloaded from the player's download dialog plays offline; a download past its
 * expiry is refused and offers the course for sale instead; the PDFs tab opens; "Wi-Fi only" holds
 * downloads back on mobile data.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Builds the model the downloads screen picks up: id 701, course 102, the lecture file the
     * test server serves at media/lecture.mp4, and a target file under the app's files directory.
     * Callers must run this before launching DownloadsActivity, which lists what was handed over
     * when it starts.
     */
    private static void handOver(MainActivity main, String expiration) throws Exception {
        String link = AppRun.server().baseUrl() + "media/lecture.mp4";
        String path = new File(main.getFilesDir(), "video-701.mp4").getPath();
        // A new view model instance is created and dropped here. The test relies on the model
        // still being seen by the screen launched next, which is never given this instance.
        new NewDownloadViewModel(main.getApplication()).setLatestVideoDownloadModel(new NewDownloadModel("701", "Alkanes: naming", "",
                link, path, "video", "1", "1", "Organic Chemistry Essentials", "102", expiration));
    }

    /**
     * Hands a video to the downloads screen as the player does, then opens the screen (drawer:
     * no extras) and waits for the file to finish. The file is one the server stand-in serves.
     */
    private static View downloadAndShow(MainActivity main, String expiration) throws Exception {
        // The hand-over comes before the launch, so the new screen finds the video already queued.
        handOver(main, expiration);
        DownloadsActivity downloads = AppRun.launch(new Intent(main, DownloadsActivity.class));
        RecyclerView list = downloads.findViewById(R.id.recyclerView);
        // Waits for exactly one row, and for its info layout to hide. That layout stays VISIBLE
        // while the file is still downloading or held back, as the Wi-Fi test shows.
        AppRun.waitFor(() -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.download_info_layout).getVisibility() == View.GONE);
        assertEquals("Alkanes: naming", ((TextView) list.getChildAt(0).findViewById(com.razorpay.R.id.title)).getText().toString());
        return list.getChildAt(0);
    }

    /** A recorded class's player offers its download; the downloads screen then plays it offline. */
    @Test
    public void downloadedVideoPlays() throws Exception {
        // Logs in and returns the home activity, which serves as the Context for the intents
        // below.
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // Opens the records of course 102, the same course id handOver uses, as a bought course
        // ("isPurchased" set to "1").
        PaidCourseRecordActivity records = AppRun.launch(new Intent(main, PaidCourseRecordActivity.class)
                .putExtra("courseid", "102").putExtra("subjectid", "1").putExtra("topicid", "11").putExtra("isPurchased", "1"));
        RecyclerView classes = records.findViewById(R.id.j22_list);
        // The topic's list holds two classes; the first is the one whose download is followed.
        AppRun.waitFor(() -> classes.getChildCount() == 2);
        AppRun.tapText(classes.getChildAt(0), "Alkanes: naming");
        StreamingActivity player = AppRun.launch(AppRun.nextStarted());
        AppRun.tapText(player.getWindow().getDecorView(), main.getString(R.string.download));
        // The dialog's button shows the size of the server's file.
        View dialog = player.downloadDialog.getWindow().getDecorView();
        // The label carries a size that only appears once the dialog has the file's details.
        // Tapping before then would find no matching text.
        AppRun.waitFor(() -> AppRun.showsText(dialog, "Download Video (2K)"));
        AppRun.tapText(dialog, "Download Video (2K)");
        // The dialog's download button hands the video over and starts DownloadsActivity itself,
        // unlike downloadAndShow, which launches it by hand.
        Intent next = AppRun.nextStarted();
        assertEquals(DownloadsActivity.class.getName(), next.getComponent().getClassName());
        DownloadsActivity downloads = AppRun.launch(next);
        RecyclerView list = downloads.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.download_info_layout).getVisibility() == View.GONE);
        View row = list.getChildAt(0);
        assertEquals("Alkanes: naming", ((TextView) row.findViewById(com.razorpay.R.id.title)).getText().toString());
        // The expired mark stays hidden because this download was handed over without a past
        // expiry date.
        assertEquals(View.GONE, row.findViewById(R.id.expired).getVisibility());
        AppRun.tapText(row, main.getString(R.string.watch));
        next = AppRun.nextStarted();
        assertEquals(ExoActivity.class.getName(), next.getComponent().getClassName());
        // The watch intent carries the stored model, whose id 701 is the id handOver and the
        // player both use.
        assertEquals("701", ((NewDownloadModel) next.getSerializableExtra("model")).getId());
        AppRun.playsToTheEnd(((ExoActivity) AppRun.launch(next)).player);
        // No toast was shown anywhere along the flow, so playback raised no message.
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * An expiration date already past (2020-01-05) makes the row show its expired mark. Buy Now
     * then opens SliderCourseActivity with id 102, the course id handOver stored in the model.
     */
    @Test
    public void downloadPastItsExpiryIsRefused() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        View row = downloadAndShow(main, "2020-01-05");
        assertEquals(View.VISIBLE, row.findViewById(R.id.expired).getVisibility());
        AppRun.tapText(row, main.getString(R.string.buy_now));
        Intent next = AppRun.nextStarted();
        assertEquals(SliderCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("id"));
    }

    /**
     * The PDFs tab opens; with no PDF downloaded it says that nothing is downloaded. A PDF handed
     * over as the viewer's download button does is downloaded; its row shows in place of that
     * message, not expired, and its View PDF opens it.
     */
    @Test
    public void pdfTabOpens() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        DownloadsActivity downloads = AppRun.launch(new Intent(main, DownloadsActivity.class));
        ContentViews.tapTab(downloads, main.getString(R.string.downloads_pdfs));
        // Switching tabs attaches PdfDownloadFragment later. The test waits until it is resumed
        // before reading its view, which can be null before then.
        AppRun.waitFor(() -> downloads.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PdfDownloadFragment && f.isResumed()));
        View pdfs = downloads.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PdfDownloadFragment).findFirst().get().getView();
        // With nothing downloaded, the PDFs tab shows the no_videos_downloaded text, the same
        // string the videos tab uses.
        assertEquals(main.getString(R.string.no_videos_downloaded), ((TextView) pdfs.findViewById(R.id.no_download_message)).getText().toString());

        String path = new File(main.getFilesDir(), "notes-801.pdf").getPath();
        // The link points at an endpoint the test server answers, so the download can complete.
        // The file lands under the app's files directory as notes-801.pdf.
        new NewDownloadViewModel(main.getApplication()).setLatestPdfDownloadModel(new NewDownloadModel("0", "Algebra notes", "",
                AppRun.server().baseUrl() + "get/courselist", path, "pdf", "0", "1", "", "", "-1"));
        Intent intent = new Intent(main, DownloadsActivity.class);
        // The "tab" extra of 1 opens the new screen straight on the PDFs tab, so no tap on the tab
        // is needed.
        intent.putExtra("tab", 1);
        DownloadsActivity again = AppRun.launch(intent);
        View tab = again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PdfDownloadFragment).findFirst().get().getView();
        AppRun.waitFor(() -> AppRun.showsText(tab, main.getString(R.string.view_pdf)));
        // isShown is used rather than visibility, because it is also false when a parent of the
        // message is hidden.
        assertFalse(tab.findViewById(R.id.no_download_message).isShown());
        AppRun.tapText(tab, main.getString(R.string.view_pdf));
        Intent next = AppRun.nextStarted();
        assertEquals(PdfViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Algebra notes", next.getStringExtra("title"));
    }

    /** With "Wi-Fi only" on, a download waits on a mobile network and goes on once it is off. */
    @Test
    public void wifiOnlyHoldsDownloadsOnMobileData() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected mobile network before any downloads screen starts, so the Wi-Fi only
        // rule applies from the first download.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // The switch is turned on in a first screen. The second screen, launched after the
        // hand-over, must honour that setting even though it is a separate activity.
        DownloadsActivity first = AppRun.launch(new Intent(main, DownloadsActivity.class));
        ((SwitchCompat) first.findViewById(R.id.networkSwitch)).setChecked(true);

        handOver(main, "0");
        DownloadsActivity downloads = AppRun.launch(new Intent(main, DownloadsActivity.class));
        RecyclerView list = downloads.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> list.getChildCount() == 1);
        // Lets two seconds of wall-clock time pass. A download that was not held would have
        // finished in that time, so a still-visible info layout afterwards shows it was held.
        long until = System.currentTimeMillis() + 2000;
        AppRun.waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.download_info_layout).getVisibility());

        // Back on the screen where it was turned on, the user turns it off.
        ((SwitchCompat) first.findViewById(R.id.networkSwitch)).setChecked(false);
        // Turning the switch off in the first screen is enough to let the held download in the
        // second screen finish.
        AppRun.waitFor(() -> list.getChildAt(0).findViewById(R.id.download_info_layout).getVisibility() == View.GONE);
        // Once finished, the row's action reads Watch.
        assertEquals(main.getString(R.string.watch), ((TextView) list.getChildAt(0).findViewById(com.razorpay.R.id.action_text)).getText().toString());
    }
}
