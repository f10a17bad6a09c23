/*
 * Receives load events for a PDF shown in NewPDFViewerActivity. When the file is ready, it builds
 * a PdfPagerAdapter for the file path and attaches it to the vertical pager in the activity's
 * binding. It then hides the fourthView image and the sixthView progress bar, and sets three
 * floating buttons' visibility from the activity's saveFlag. A failure shows an error_loading_pdf
 * toast, and the start event does nothing. The activity's binding and saveFlag must be set before
 * onFileLoaded runs, or it throws.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tornevo.core.activity.NewPDFViewerActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.CardGridBinding;
import app.ui.callback.PdfLoadListener;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger2;
import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;
import pdf.PdfPagerAdapter;

import java.io.File;
import java.util.Objects;

public final class PdfLoadCallback implements PdfLoadListener {
    public final NewPDFViewerActivity activity;

    public PdfLoadCallback(NewPDFViewerActivity newPDFViewerActivity) {
        this.activity = newPDFViewerActivity;
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onFileLoaded(String str, File file) {
        // Logs the file's path before any view is changed.
        Logger2.log(file.getPath());
        NewPDFViewerActivity newPDFViewerActivity = this.activity;
        int i = NewPDFViewerActivity.initFlag;
        // Throws NullPointerException here if the activity is null, before an adapter is built.
        Objects.requireNonNull(newPDFViewerActivity);
        PdfPagerAdapter pdfPagerAdapter = new PdfPagerAdapter(newPDFViewerActivity, file
            .getPath());
        // binding is read again and checked before each use; if it is unset,
        // UninitializedPropertyAccessException is thrown instead of a NullPointerException.
        CardGridBinding cardGridBinding = newPDFViewerActivity.binding;
        if (cardGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VerticalPdfViewPager)cardGridBinding.fifthView).setAdapter(pdfPagerAdapter);
        CardGridBinding cardGridBinding2 = newPDFViewerActivity.binding;
        if (cardGridBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView)cardGridBinding2.fourthView).setVisibility(View.GONE);
        CardGridBinding cardGridBinding3 = newPDFViewerActivity.binding;
        if (cardGridBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar)cardGridBinding3.sixthView).setVisibility(View.GONE);
        String str2 = newPDFViewerActivity.saveFlag;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
            throw null;
        }
        // firstView shows for save flag "1" or "0", secondView only for "1"
        boolean showFirstView = Intrinsics.areEqual("1", str2);
        // Example: saveFlag "0" fails the first test and passes the second, so firstView shows;
        // "2" fails both, so firstView is hidden.
        if (!showFirstView) {
            String str3 = newPDFViewerActivity.saveFlag;
            if (str3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
                throw null;
            }
            showFirstView = Intrinsics.areEqual("0", str3);
        }
        CardGridBinding cardGridBinding4 = newPDFViewerActivity.binding;
        if (cardGridBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton)cardGridBinding4.firstView)
            .setVisibility(showFirstView ? View.VISIBLE : View.GONE);
        // thirdView is made visible for every saveFlag value.
        CardGridBinding cardGridBinding6 = newPDFViewerActivity.binding;
        if (cardGridBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton)cardGridBinding6.thirdView)
            .setVisibility(View.VISIBLE);
        String str4 = newPDFViewerActivity.saveFlag;
        if (str4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
            throw null;
        }
        // Only "1" shows secondView; with "0", firstView shows but secondView is hidden.
        boolean showSecondView = Intrinsics.areEqual("1", str4);
        CardGridBinding cardGridBinding7 = newPDFViewerActivity.binding;
        if (cardGridBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton)cardGridBinding7.secondView)
            .setVisibility(showSecondView ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onFailure(Exception exc) {
        // The pager, image and progress views are left as they were; only the toast reports the
        // failure.
        Toast.makeText(this.activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT)
            .show();
    }
}
