/*
 * Each test signs in through AppRun.home and opens one tool screen, either directly with
 * Robolectric or through its home tile or drawer entry. It then asserts on the screen that tool
 * starts or the text it shows. ContentViews waits for server-filled lists and texts before any
 * tap. pickQrImage builds a real QR image, writes it as a PNG in the cache, and returns its file
 * URI as the result of the scanner's pick request, so the scanner decodes an actual image.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.adapter.NavDrawerAdapter;
import app.adapter.QuickLinkAdapter;

/**
 * Job 35: the home tile utilities. A quick link opens in the web view; the QR scanner reads a
 * picked code and the server accepts a known one and refuses another; a counselling session
 * shows its price and opens its link; the stock tracker (its home tile) searches the server's
 * companies (an empty search is refused); the eligibility calculator (its drawer entry) needs a
 * date of birth.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

    @Test
    public void quickLinkOpensInWebView() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        QuickLinksActivity links = Robolectric.buildActivity(QuickLinksActivity.class).setup().get();
        RecyclerView list = ContentViews.waitForList(links, R.id.j30_recycler, 2);
        ContentViews.waitForText(links, "Exam calendar");
        ContentViews.waitForText(links, "Admit card portal");
        ((View) ((QuickLinkAdapter.QuickLinkViewHolder) list.findViewHolderForAdapterPosition(0)).binding.container).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The web view receives the link as the url extra.
        assertEquals("https://links.example/exam-calendar", next.getStringExtra("url"));
    }

    /** A picked image's QR code goes to the server: a known code is accepted, another refused. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedQrCodeIsCheckedByServer() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        QRScannerActivity scanner = Robolectric.buildActivity(QRScannerActivity.class).setup().get();
        // QR-7731 is the code the server accepts and QR-0000 one it refuses; both go through the
        // same scanner screen, so the result text must change between them.
        pickQrImage(scanner, "QR-7731");
        AppRun.waitFor(() -> "QR code verified".equals(scanner.resultText.getText().toString()));
        pickQrImage(scanner, "QR-0000");
        AppRun.waitFor(() -> "Invalid QR code".equals(scanner.resultText.getText().toString()));
    }

    @Test
    public void counsellingSessionShowsPriceAndOpensLink() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        CounsellingActivity counselling = Robolectric.buildActivity(CounsellingActivity.class).setup().get();
        ContentViews.waitForText(counselling, "One-to-one career counselling");
        ContentViews.waitForText(counselling, "\u20b9 499");
        ContentViews.waitForText(counselling, "Open").performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(CounsellingWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://meet.example/counselling-901", next.getStringExtra("url"));
    }

    /** The search box asks the server for matching companies; an empty search is refused. */
    @Test
    public void stockSearchFiltersCompanies() throws Exception {
        StockTrackerActivity stocks = ContentViews.openTile(AppRun.home("asha@example.com", "asha@123"), "Stock Tracker", StockTrackerActivity.class);
        ContentViews.waitForList(stocks, R.id.j30_stock_list, 2);
        EditText search = stocks.findViewById(R.id.j30_stock_search);
        // The search is triggered as the keyboard's search action with the box still empty, which
        // must be refused with a toast instead of a request.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Enter a text to search", ShadowToast.getTextOfLatestToast());

        search.setText("Beta");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching Beta narrows the list to the single matching row, Beta Power.
        ContentViews.waitForList(stocks, R.id.j30_stock_list, 1);
        ContentViews.waitForText(stocks, "Beta Power");
    }

    @Test
    public void eligibilityNeedsDateOfBirth() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        RecyclerView drawer = main.findViewById(R.id.nav_drawer_recycler);
        main.drawer.open();
        // More than one item is needed so that the count minus 2 is a valid position.
        AppRun.waitFor(() -> drawer.getAdapter().getItemCount() > 1);
        // The entry before Logout.
        int entry = drawer.getAdapter().getItemCount() - 2;
        drawer.scrollToPosition(entry);
        AppRun.waitFor(() -> drawer.findViewHolderForAdapterPosition(entry) != null);
        ((NavDrawerAdapter.NavDrawerViewHolder) drawer.findViewHolderForAdapterPosition(entry)).binding.getRoot().performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(EligibilityCalculatorActivity.class.getName(), next.getComponent().getClassName());
        EligibilityCalculatorActivity eligibility = AppRun.launch(next);
        // Step 3 without a date of birth must show the toast and keep step 1 on screen.
        eligibility.findViewById(R.id.j30_elig_step3).performClick();
        assertEquals("Please select dob", ShadowToast.getTextOfLatestToast());
        assertTrue(eligibility.findViewById(R.id.j30_elig_step1).isShown());

        ((EditText) eligibility.findViewById(R.id.j30_elig_dob)).setText("10/05/2004");
        eligibility.findViewById(R.id.j30_elig_step3).performClick();
        ContentViews.waitForText(eligibility, "Physics Crash Course");
    }

    /** Picks, as the user does in the image chooser, a PNG holding a QR code of the text. */
    private static void pickQrImage(Activity scanner, String text) throws Exception {
        // The matrix is requested at 200 by 200, the bitmap's size, so each matrix bit becomes one
        // pixel: set bits black, the rest white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The file is named after the code text, so the two picks in one test write different
        // files.
        File file = new File(scanner.getCacheDir(), text + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the code's pixels reach the scanner unchanged; the quality value
            // 100 has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scanner.findViewById(R.id.j30_qr_pick).performClick();
        // The pick button starts a chooser for a result; answering that intent with the file's URI
        // is what a picked image looks like to the scanner.
        Intent chooser = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
