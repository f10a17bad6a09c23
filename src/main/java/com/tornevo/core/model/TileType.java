/*
 * Turns a tile type string into an Intent for the matching screen, using one switch in
 * getTileActivity. Each case builds a fresh Intent and picks the target activity; some cases also
 * add boolean or filter extras for the target screen to read. One case picks its activity from
 * ViewFinder at call time. The class keeps no state, and it only builds the Intent; it never
 * starts it.
 */
package com.tornevo.core.model;

import android.content.Context;
import android.content.Intent;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;

import app.util.ViewFinder;

/**
 * Maps a tile type (the type of a home tile, also sent by notifications and sliders) to the
 * Intent of the screen it opens, with the same extras the home screen passes except the title.
 * The folder filter types, which the home screen hands on through its preferences, are not
 * mapped.
 */
public final class TileType {
    /**
     * This is the only instance, because the constructor is private.
     */
    public static final TileType INSTANCE = new TileType();

    /**
     * Private, so INSTANCE stays the only object.
     */
    private TileType() {
    }

    /**
     * Returns the Intent for the given tile type, or null for an unknown or null type.
     */
    public Intent getTileActivity(Context context, String type) {
        // This check is needed because a switch on a null String throws NullPointerException; null
        // gets the same null result as an unknown type.
        if (type == null) {
            return null;
        }
        Intent intent;
        // Matching is exact and case-sensitive: "TIMETABLE" opens the timetable screen, while
        // "timetable" or " TIMETABLE" falls to default and returns null.
        switch (type) {
            case "TIMETABLE":
                intent = new Intent(context, TimeTableVideoActivity.class);
                break;
            // The four filter types all open CourseActivity and differ only in the "filter" extra,
            // whose value comes from the matching ViewFinder method at the time of this call.
            case "PAID_COURSES_FILTER_ONE":
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("filter", ViewFinder.paidFilterOne());
                break;
            case "PAID_COURSES_FILTER_TWO":
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("filter", ViewFinder.paidFilterTwo());
                break;
            case "PAID_COURSES_FILTER_THREE":
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("filter", ViewFinder.paidFilterThree());
                break;
            case "PAID_COURSES_FILTER_FOUR":
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("filter", ViewFinder.paidFilterFour());
                break;
            // ViewFinder.isExampurStyle() is read on every call, so this type can open a different
            // activity if that setting changes; unlike the filter cases above, no extra is added.
            case "PAID_COURSES":
                intent = new Intent(context, ViewFinder.isExampurStyle()
                        ? ExampurStyleCourseActivity.class : CourseActivity.class);
                break;
            // This opens the same activity as the filter cases, but sets is_paid_free_course to
            // true instead of a filter.
            case "FREE_PAID_COURSE":
                intent = new Intent(context, CourseActivity.class);
                intent.putExtra("is_paid_free_course", true);
                break;
            case "FEED":
                intent = new Intent(context, FeedActivity.class);
                break;
            // STUDY_MATERIAL and BOOKS below build the same plain Intent; E_BOOKS, ONLY_BOOKS and
            // CATEGORIZED_BOOKS reach the same screen and differ only in their extras.
            case "STUDY_MATERIAL":
                intent = new Intent(context, StudyMaterialActivity.class);
                break;
            case "FOLDER_LEVEL_COURSES":
                intent = new Intent(context, FolderLevelCoursesActivity.class);
                break;
            case "TEST_SERIES":
                intent = new Intent(context, TestSeriesActivity.class);
                break;
            case "QUIZ_SERIES":
                intent = new Intent(context, QuizTestSeriesActivity.class);
                break;
            case "BLOG":
                intent = new Intent(context, BlogActivity.class);
                break;
            case "NEW_BLOG":
                intent = new Intent(context, NewBlogActivity.class);
                break;
            case "FREE_COURSES":
                intent = new Intent(context, FreeClassActivity.class);
                break;
            // Only isEBook is set; isBook, categorizedBook and onlyBook are left out, so the
            // screen sees whatever default it uses for missing extras.
            case "E_BOOKS":
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                break;
            // All three book flags are set explicitly, with categorizedBook false and onlyBook
            // true, the inverse of CATEGORIZED_BOOKS.
            case "ONLY_BOOKS":
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
                break;
            // isBook stays true as in ONLY_BOOKS, but categorizedBook and onlyBook swap, so the
            // two cases differ only in those two flags.
            case "CATEGORIZED_BOOKS":
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", true);
                intent.putExtra("onlyBook", false);
                break;
            case "ZOOM_CLASSES":
                intent = new Intent(context, ZoomRecordActivity.class);
                break;
            case "FEATURED_CLASSES":
                intent = new Intent(context, NavigationLiveClassActivity.class);
                break;
            // This is plain StudyMaterialActivity with no extras, the same Intent as
            // STUDY_MATERIAL.
            case "BOOKS":
                intent = new Intent(context, StudyMaterialActivity.class);
                break;
            case "AUDIO":
                intent = new Intent(context, AudioActivity.class);
                break;
            case "OFFLINE_CENTRES":
                intent = new Intent(context, OfflineCenterActivity.class);
                break;
            case "TEACHERS":
                intent = new Intent(context, TeachersActivity.class);
                break;
            case "NOTES":
                intent = new Intent(context, NoteActivity.class);
                break;
            case "CURRENT_AFFAIRS":
                intent = new Intent(context, CurrentAffairsActivity.class);
                break;
            case "CURRENT_AFFAIRS_BYTES":
                intent = new Intent(context, CurrentAffairsByteActivity.class);
                break;
            case "PREVIOUS_YEAR":
                intent = new Intent(context, PreviousYearsPaperActivity.class);
                break;
            case "SHORTS":
                intent = new Intent(context, ShortsActivity.class);
                break;
            case "QR_CODE":
                intent = new Intent(context, QRScannerActivity.class);
                break;
            // This type opens YoutubeClassActivity2, not the PreviousYearsPaperActivity that
            // PREVIOUS_YEAR uses.
            case "PREVIOUS_YEAR_WITH_EXAMS":
                intent = new Intent(context, YoutubeClassActivity2.class);
                break;
            case "DAILY_QUIZ":
                intent = new Intent(context, DailyQuizActivity.class);
                break;
            case "PDF_DYNAMIC":
                intent = new Intent(context, PDFNotesDynamicActivity.class);
                break;
            case "MOCK_TEST_PDF":
                intent = new Intent(context, MockTestPDFActivity.class);
                break;
            // isMyDoubt is set to false explicitly, so the doubt screen gets a value instead of a
            // missing extra.
            case "DISCUSSION":
                intent = new Intent(context, DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
                break;
            case "SYLLABUS":
                intent = new Intent(context, SyllabusActivity.class);
                break;
            case "PDF_TIMETABLE":
                intent = new Intent(context, TableActivity.class);
                break;
            case "QUICK_LINKS":
                intent = new Intent(context, QuickLinksActivity.class);
                break;
            case "COUNSELLING":
                intent = new Intent(context, CounsellingActivity.class);
                break;
            case "JOB_ALERTS":
                intent = new Intent(context, JobAlertActivity.class);
                break;
            case "CATEGORIZED_COURSES":
                intent = new Intent(context, CategorizedCourseActivity.class);
                break;
            // INSTANT_DOUBTS opens UploadImageActivity, not the DoubtActivity that DISCUSSION
            // uses.
            case "INSTANT_DOUBTS":
                intent = new Intent(context, UploadImageActivity.class);
                break;
            case "EXTERNAL_BOOK":
                intent = new Intent(context, ExternalBookActivity.class);
                break;
            // Unlisted types return at once, so callers must handle null before starting the
            // result.
            default:
                return null;
        }
        // Every matched case assigns intent before its break, so intent is never null here. No
        // flags are added, so a caller that starts it from a non-Activity Context must add
        // FLAG_ACTIVITY_NEW_TASK itself, as Android requires.
        return intent;
    }
}
