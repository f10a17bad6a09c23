// Stand-in for pdfium-android's PdfiumCore: the served package loads Android native libraries and
// cannot run under Robolectric. It renders nothing and reads only the page count.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens PDF files. Pages are counted from the file's page objects ("/Type /Page"); a file whose
 * pages cannot be found that way counts as one page.
 */
public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    /** Opens the PDF in fd (the shrunk newDocument); the password is not needed to count pages. */
    public PdfDocument h(ParcelFileDescriptor fd, String password) {
        return new PdfDocument(fd, countPages(fd));
    }

    /** The number of page objects in the PDF in fd, at least 1. */
    public static int countPages(ParcelFileDescriptor fd) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Here a file that cannot be read counts as one page and the password is never
            // checked, where PdfiumCore's newDocument throws IOException.
            return 1;
        }
        Matcher matcher = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        int pages = 0;
        while (matcher.find()) {
            pages++;
        }
        return Math.max(1, pages);
    }
}
