/*
 * Lets the user pick an image, reads the QR code in it with ZXing, and sends the code's text to
 * QRScannerViewModel to be checked. The picker result arrives in scan, which decodes the image,
 * shows it and passes the text on. The view model then reports through the ScanView methods:
 * onRetry shows the progress bar while the check runs, and showScanResult or showProgress hides
 * it.
 */
package com.tornevo.core.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.viewmodel.QRScannerViewModel;

import java.io.InputStream;

import app.listeners.PaymentActivity;
import app.ui.callback.ScanView;

/**
 * Reads a QR code from a chosen image and checks the code with the server for the signed-in
 * user; the server's answer is shown.
 */
public class QRScannerActivity extends PaymentActivity implements ScanView {

    public QRScannerViewModel viewModel;
    public ImageView qrImage;
    public ProgressBar progress;
    public TextView resultText;
    public ActivityResultLauncher<String> pickImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_qr_scanner);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_qr_scanner));
        viewModel = new ViewModelProvider(this).get(QRScannerViewModel.class);
        qrImage = findViewById(R.id.j30_qr_image);
        progress = findViewById(R.id.j30_qr_progress);
        resultText = findViewById(R.id.j30_qr_result);
        // The launcher has to be registered in onCreate, before the activity starts; GetContent
        // hands scan a null Uri when the user backs out of the picker.
        pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), this::scan);
        findViewById(R.id.j30_qr_pick).setOnClickListener(v -> pickImage.launch("image/*"));
    }

    /** Decodes the QR code in a picked image and sends it to be checked. */
    public void scan(Uri uri) {
        if (uri == null) {
            return;
        }
        Bitmap bitmap;
        // The stream is closed once decoding ends, and any failure to open or read it is treated
        // like an unreadable image.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            // A file that is not an image, or cannot be opened, ends here with the not-found
            // message and no server call.
            showScanResult(getString(R.string.j30_qr_not_found));
            return;
        }
        qrImage.setImageBitmap(bitmap);
        String code = decode(bitmap);
        if (code == null) {
            showScanResult(getString(R.string.j30_qr_not_found));
            return;
        }
        // The decoded text shows at once and stays until the server's answer replaces it through
        // showScanResult.
        resultText.setText(code);
        viewModel.validateQrCode(code, this);
    }

    /** The text of the QR code in a bitmap, null when it holds none. */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1000 by 1000 image needs a million ints, about 4 MB, held only
        // while decoding.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // The pixels are turned into luminance, thresholded by HybridBinarizer, then read as a
            // QR code; when no code is found the reader throws, and the catch below turns that
            // into null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void showScanResult(String result) {
        // Hiding the bar here ends the spinner that onRetry started, whatever the answer is.
        progress.setVisibility(View.GONE);
        resultText.setText(result);
    }

    /** The code is being checked. */
    @Override
    public void onRetry() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.GONE);
    }
}
