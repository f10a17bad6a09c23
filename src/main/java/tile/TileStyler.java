/*
 * Maps a tile's type string to a two-element array of drawable ids, with the icon at index 0 and
 * the card background at index 1. The table is built once in a static block. loadImage and
 * applyBackground each look up tile.getType() in it. The match is exact and case-sensitive, so a
 * type spelled differently, or null, misses and gets the fallback.
 */
package tile;

import android.content.Context;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.Tile;

import java.util.HashMap;
import java.util.Map;

/**
 * Styles a home theme tile by its type: the icon that goes in its image and the picture behind its
 * card, the same pairs the default home grid shows for those sections. A type with no pair keeps
 * the app logo and the card's own background. The theme key ("t1" to "t11") names the theme the
 * tile is drawn in; every theme takes the same pair for a type.
 */
public final class TileStyler {
    /**
     * Filled only in the static block below; every later access is a get. Each value is an {icon,
     * background} pair.
     */
    private static final Map<String, int[]> STYLES = new HashMap<>();

    static {
        STYLES.put("PAID_COURSES", new int[]{R.drawable.ic_paid_courses, R.drawable.paid_courses});
        // Several types share a pair; CATEGORIZED_COURSES shows exactly what PAID_COURSES shows.
        STYLES.put("CATEGORIZED_COURSES", new int[]{R.drawable.ic_paid_courses, R.drawable.paid_courses});
        STYLES.put("FEATURED_CLASSES", new int[]{R.drawable.ic_featured_classes, R.drawable.different_home_bg});
        STYLES.put("FREE_COURSES", new int[]{R.drawable.ic_free_courses, R.drawable.study_material});
        STYLES.put("TEST_SERIES", new int[]{R.drawable.ic_test_series, R.drawable.test_series});
        STYLES.put("DAILY_QUIZ", new int[]{R.drawable.ic_daily_quiz, R.drawable.daily_quiz});
        // QUIZ_SERIES has its own icon but reuses the DAILY_QUIZ background.
        STYLES.put("QUIZ_SERIES", new int[]{R.drawable.ic_quiz_series, R.drawable.daily_quiz});
        STYLES.put("STUDY_MATERIAL", new int[]{R.drawable.ic_study_material, R.drawable.study_material});
        STYLES.put("CURRENT_AFFAIRS", new int[]{R.drawable.ic_current_affairs, R.drawable.current_affair});
        STYLES.put("CURRENT_AFFAIRS_BYTES", new int[]{R.drawable.ic_current_affairs_bytes, R.drawable.bytes_bg});
        STYLES.put("JOB_ALERTS", new int[]{R.drawable.ic_job_alerts, R.drawable.job_alert});
        STYLES.put("PREVIOUS_YEAR", new int[]{R.drawable.ic_previous_year, R.drawable.previous_year});
        // PREVIOUS_YEAR_WITH_EXAMS reuses the whole PREVIOUS_YEAR pair.
        STYLES.put("PREVIOUS_YEAR_WITH_EXAMS", new int[]{R.drawable.ic_previous_year, R.drawable.previous_year});
        STYLES.put("SHORTS", new int[]{R.drawable.ic_shorts, R.drawable.shorts_bg});
        STYLES.put("NOTES", new int[]{R.drawable.ic_notes, R.drawable.notes_gradient});
        // BOOKS pairs its own icon with the test series background.
        STYLES.put("BOOKS", new int[]{R.drawable.ic_books, R.drawable.test_series});
        STYLES.put("DISCUSSION", new int[]{R.drawable.ic_discussion, R.drawable.discussion_bg});
        STYLES.put("BLOG", new int[]{R.drawable.ic_blog, R.drawable.current_affair});
        STYLES.put("NEW_BLOG", new int[]{R.drawable.ic_new_blog, R.drawable.new_blog_bg});
        STYLES.put("E_BOOKS", new int[]{R.drawable.ic_e_books, R.drawable.ebooks_bg});
        // EXTERNAL_BOOK takes the e-books icon but the study material background, unlike E_BOOKS.
        STYLES.put("EXTERNAL_BOOK", new int[]{R.drawable.ic_e_books, R.drawable.study_material});
        STYLES.put("ZOOM_CLASSES", new int[]{R.drawable.ic_zoom_classes, R.drawable.zoom_classes});
        STYLES.put("PDF_TIMETABLE", new int[]{R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg});
        STYLES.put("TIMETABLE", new int[]{R.drawable.ic_timetable, R.drawable.timetable});
        STYLES.put("SYLLABUS", new int[]{R.drawable.ic_syllabus, R.drawable.syllabus_bg});
        STYLES.put("TEACHERS", new int[]{R.drawable.ic_teachers, R.drawable.teachers});
        STYLES.put("AUDIO", new int[]{R.drawable.ic_audio_home, R.drawable.audio_bg});
        STYLES.put("PDF_DYNAMIC", new int[]{R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient});
        // MOCK_TEST_PDF and FEED further down both reuse the previous year background with their
        // own icons.
        STYLES.put("MOCK_TEST_PDF", new int[]{R.drawable.ic_mock_test_pdf, R.drawable.previous_year});
        STYLES.put("QUICK_LINKS", new int[]{R.drawable.ic_quick_links, R.drawable.quick_links_bg});
        STYLES.put("FEED", new int[]{R.drawable.ic_feed, R.drawable.previous_year});
        STYLES.put("COUNSELLING", new int[]{R.drawable.ic_counselling, R.drawable.counselling_bg});
        STYLES.put("INSTANT_DOUBTS", new int[]{R.drawable.ic_instant_doubts, R.drawable.instant_doubts_bg});
        STYLES.put("QR_CODE", new int[]{R.drawable.ic_qr_code, R.drawable.current_affair});
        // OFFLINE_CENTRES reuses the zoom classes background.
        STYLES.put("OFFLINE_CENTRES", new int[]{R.drawable.ic_offline_center, R.drawable.zoom_classes});
        STYLES.put("LINKED_COURSES", new int[]{R.drawable.ic_linked_courses, R.drawable.linked_courses_bg});
        STYLES.put("MARKET_NEWS", new int[]{R.drawable.ic_market_news, R.drawable.market_news_bg});
        STYLES.put("STOCK_TRACKER", new int[]{R.drawable.ic_stock_tracker, R.drawable.stock_tracker_bg});
        // Each of the four PAID_COURSES_FILTER entries has its own live batch icon and background.
        STYLES.put("PAID_COURSES_FILTER_ONE", new int[]{R.drawable.ic_live_batch, R.drawable.live_batch});
        STYLES.put("PAID_COURSES_FILTER_TWO", new int[]{R.drawable.ic_live_batch_2, R.drawable.live_batch_2});
        STYLES.put("PAID_COURSES_FILTER_THREE", new int[]{R.drawable.ic_live_batch_3, R.drawable.live_batch_3});
        STYLES.put("PAID_COURSES_FILTER_FOUR", new int[]{R.drawable.ic_live_batch_4, R.drawable.live_batch_4});
        // The FOLDER_COURSES_FILTER entries reuse the first two PAID_COURSES_FILTER pairs
        // unchanged.
        STYLES.put("FOLDER_COURSES_FILTER_ONE", new int[]{R.drawable.ic_live_batch, R.drawable.live_batch});
        STYLES.put("FOLDER_COURSES_FILTER_TWO", new int[]{R.drawable.ic_live_batch_2, R.drawable.live_batch_2});
        STYLES.put("GOOGLE_DRIVE_COURSES", new int[]{R.drawable.ic_google_drive_courses, R.drawable.google_drive});
    }

    /**
     * Never instantiated; only the static methods are used.
     */
    private TileStyler() {
    }

    /** Puts the icon of the tile's type in imageView. */
    public static void loadImage(ImageView imageView, Context context, Tile tile, String themeKey) {
        // Example: the type "TEST_SERIES" gives the test series icon, while an unlisted type or
        // null gives no array.
        int[] style = STYLES.get(tile.getType());
        // Falls back to app_logo, so an image is always set, even for an unknown type.
        imageView.setImageResource(style != null ? style[0] : R.drawable.app_logo);
    }

    /** Puts the picture of the tile's type behind cardView; other types keep the card as it is. */
    public static void applyBackground(CardView cardView, Context context, Tile tile, String themeKey) {
        int[] style = STYLES.get(tile.getType());
        // Unlike loadImage, there is no fallback here, so a card styled earlier keeps its previous
        // background when the type is unknown.
        if (style != null) {
            cardView.setBackgroundResource(style[1]);
        }
    }
}
