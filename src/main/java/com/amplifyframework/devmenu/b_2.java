/*
 * Routes clicks from many list rows through one listener. kind picks a branch, which casts owner
 * and item to that row's adapter or holder and model. The branch then starts a screen, calls the
 * adapter's listener, or forwards to another dispatcher. Several branches build a fresh
 * ClickDispatcher6, ClickDispatcher4 or ActionClickListener with another kind and call its
 * onClick. Two private helpers serve the quiz rows and the slide rows. Casting follows kind alone,
 * so a listener built with mismatched objects throws ClassCastException when clicked.
 */
package com.amplifyframework.devmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.MatchedQuestion;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.YoutubeClassStudyModel;

import app.adapter.ActionClickListener;
import app.adapter.CategorizedCourseAdapter;
import app.adapter.CourseAdapter5;
import app.adapter.CourseAdapter6;
import app.adapter.CourseCategoryAdapter3;
import app.adapter.DoubtListAdapter;
import app.adapter.DownloadAdapter;
import app.adapter.DownloadAdapter2;
import app.adapter.FeaturedVideoAdapter;
import app.adapter.FolderLevelAdapter;
import app.adapter.InstantDoubtsAdapter;
import app.adapter.JobNotificationAdapter;
import app.adapter.LiveClassAdapter;
import app.adapter.LiveClassAdapter2;
import app.adapter.PdfVideoAdapter;
import app.adapter.PurchaseAdapter;
import app.adapter.RecordsAdapter;
import app.adapter.YoutubeSubjectAdapter;
import app.listeners.ClickDispatcher4;
import app.listeners.ClickDispatcher6;
import app.ui.CourseTabsFragment;
import app.ui.binding.SliderItemBinding;

/**
 * One click listener for many list rows; kind picks the row type, and owner and item are cast to
 * that row's adapter (or holder) and model.
 */
public final class b_2 implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public b_2(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // A card slide: its type flag picks the screen, as on the image slider.
                SliderModel slide = (SliderModel) owner;
                Context context = ((SliderItemBinding) item).getRoot().getContext();
                openSlide(context, slide);
                return;
            }
            case 3: {
                // The buy button does what the "buy course" text beside it does.
                new ClickDispatcher6(owner, item, 5).onClick(view);
                return;
            }
            case 4: {
                // A drive course category opens its sub-category tabs in place of the list.
                CourseCategoryAdapter3 adapter = (CourseCategoryAdapter3) owner;
                CourseCategoryItem category = (CourseCategoryItem) item;
                // The adapter's listener must be a Fragment, because its view and its fragment
                // manager are used.
                Fragment fragment = (Fragment) adapter.listener;
                View list = fragment.getView();
                // The container is the id of the view that holds the list. With no view or no
                // parent, View.NO_ID is passed to replace.
                int container = list != null && list.getParent() instanceof View ? ((View) list.getParent()).getId() : View.NO_ID;
                // The transaction is added to the back stack under "COURSE_TABS", so Back restores
                // the list that was replaced.
                fragment.getParentFragmentManager().beginTransaction()
                        .replace(container, new CourseTabsFragment(category.getExamCategory()), "COURSE_TABS")
                        .addToBackStack("COURSE_TABS")
                        .commit();
                return;
            }
            case 6: {
                // The delete icon of the user's own doubt removes it (the listener's third hook).
                DoubtListAdapter adapter = (DoubtListAdapter) owner;
                DoubtListDataModel doubt = (DoubtListDataModel) item;
                // Only the doubt's id is passed on, through onAudioSelected.
                adapter.listener.onAudioSelected(doubt.getId());
                return;
            }
            case 8: {
                // The play button of a featured video opens the YouTube player on it.
                FeaturedVideoAdapter adapter = (FeaturedVideoAdapter) owner;
                NavigationLiveClassDataModel video = (NavigationLiveClassDataModel) item;
                // The adapter's one intent is shared by every row, and each click overwrites
                // videoId and title on it before starting.
                Intent intent = adapter.playerIntent;
                intent.putExtra("videoId", video.getVideoId());
                intent.putExtra("title", video.getTitle());
                adapter.activity.startActivity(intent);
                return;
            }
            case 9: {
                CourseAdapter6 adapter = (CourseAdapter6) owner;
                // Passes the whole course model to the listener's share hook.
                adapter.listener.onCourseShared((CourseModel) item);
                return;
            }
            case 12: {
                // Only the second PDF link is set, and the first button opens it.
                PdfVideoAdapter.VideoViewHolder holder = (PdfVideoAdapter.VideoViewHolder) owner;
                // The holder's adapter field supplies the adapter to the static helper.
                PdfVideoAdapter.openPdfLink2(holder.adapter, (AllRecordYoutubeClassModel) item);
                return;
            }
            case 13: {
                // A subject of free YouTube classes opens its topics for the adapter's exam.
                YoutubeSubjectAdapter adapter = (YoutubeSubjectAdapter) owner;
                YoutubeClassStudyModel subject = (YoutubeClassStudyModel) item;
                Intent intent = new Intent(adapter.context, FreeCourseTopicActivity.class);
                // The exam id comes from the adapter's type field, so every subject row of one
                // adapter opens topics for the same exam.
                intent.putExtra("examid", adapter.type);
                intent.putExtra("subject", subject.getSubject_name());
                adapter.context.startActivity(intent);
                return;
            }
            case 14: {
                // The view/buy button does what tapping the course card does.
                new ClickDispatcher4(owner, item, 23).onClick(view);
                return;
            }
            case 15: {
                ((LiveClassAdapter2) owner).openYoutubePlayer((NavigationLiveClassDataModel) item);
                return;
            }
            case 17: {
                InstantDoubtsAdapter adapter = (InstantDoubtsAdapter) owner;
                // The matched question is handed to the listener as it is.
                adapter.listener.onQuestionSelected((MatchedQuestion) item);
                return;
            }
            case 18: {
                // A job's info button opens its notification page.
                JobNotificationAdapter adapter = (JobNotificationAdapter) owner;
                JobNotification job = (JobNotification) item;
                // The adapter's activity serves both as the intent's context and as the one that
                // starts it.
                Intent intent = new Intent(adapter.activity, WebViewActivity.class);
                intent.putExtra("url", job.getLink());
                intent.putExtra("title", job.getTitle());
                intent.putExtra("is_notification", false);
                adapter.activity.startActivity(intent);
                return;
            }
            case 19: {
                CourseAdapter5 adapter = (CourseAdapter5) owner;
                // Hands the course to the listener's demo hook.
                adapter.listener.onCourseDemo((CourseModel) item);
                return;
            }
            case 20: {
                // The EMI button of a purchased course opens the EMI screen for it.
                PurchaseAdapter adapter = (PurchaseAdapter) owner;
                PurchasedCourseModel course = (PurchasedCourseModel) item;
                Intent intent = new Intent(adapter.context, EmiActivity.class);
                // Only the purchased course's id is passed, under itemId.
                intent.putExtra("itemId", course.getId());
                adapter.context.startActivity(intent);
                return;
            }
            case 21: {
                // Watch opens the YouTube player on the live class.
                LiveClassAdapter adapter = (LiveClassAdapter) owner;
                NavigationLiveClassDataModel video = (NavigationLiveClassDataModel) item;
                // An intent already stored on the adapter is reused when present. Otherwise a new
                // one for YoutubePlayer2Activity is built from adapter.fragment.
                Intent intent = adapter.intent != null ? adapter.intent : new Intent(adapter.fragment, YoutubePlayer2Activity.class);
                intent.putExtra("videoId", video.getVideoId());
                intent.putExtra("title", video.getTitle());
                adapter.fragment.startActivity(intent);
                return;
            }
            case 22: {
                // Retry of a failed download.
                DownloadAdapter adapter = (DownloadAdapter) owner;
                // The download is retried by its id through the adapter's downloader.
                adapter.downloader.retryDownload(((DownloadAdapter.DownloadItem) item).download.getId());
                return;
            }
            case 23: {
                DownloadAdapter2 adapter = (DownloadAdapter2) owner;
                // Here the retry goes through the adapter's listener and is keyed by the item's
                // info id.
                adapter.listener.retryDownload(((DownloadAdapter2.DownloadItem) item).info.getId());
                return;
            }
            case 24: {
                // The view button of a bought folder course opens it.
                FolderLevelAdapter adapter = (FolderLevelAdapter) owner;
                // The course goes to the listener's onCourseEdit hook.
                adapter.listener.onCourseEdit((CourseModel) item);
                return;
            }
            case 25: {
                // The card does what the detail button does.
                new ClickDispatcher6(owner, item, 26).onClick(view);
                return;
            }
            case 26: {
                RecordsAdapter.QuizViewHolder holder = (RecordsAdapter.QuizViewHolder) owner;
                // Kinds 26 and 28 both go through startQuiz, so quiz rows and test rows apply the
                // same check.
                startQuiz(holder.adapter, (AllRecordModel) item);
                return;
            }
            case 27: {
                // Only the first PDF link is set.
                RecordsAdapter.RecordViewHolder holder = (RecordsAdapter.RecordViewHolder) owner;
                AllRecordModel record = (AllRecordModel) item;
                // When isFreeRecord is true, the PDF stays closed and a short toast asks for the
                // purchase.
                if (holder.adapter.isFreeRecord(record)) {
                    Toast.makeText(holder.adapter.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    RecordsAdapter.openPdf(holder.adapter, record);
                }
                return;
            }
            case 28: {
                RecordsAdapter.TestViewHolder holder = (RecordsAdapter.TestViewHolder) owner;
                startQuiz(holder.adapter, (AllRecordModel) item);
                return;
            }
            case 29:
            // Kind 29 and any kind not listed above, such as 5 or 10, land here, and owner and
            // item are cast for ActionClickListener kind 3.
            default: {
                // A subject row in list style does what a subject tile does.
                new ActionClickListener(owner, item, 3).onClick(view);
                return;
            }
        }
    }

    /** A locked quiz asks for the purchase; any other starts. */
    private static void startQuiz(RecordsAdapter adapter, AllRecordModel record) {
        // When isFreeRecord returns true, the quiz is not started and only a short toast shows.
        // Otherwise the action listener starts it by the record's quiz title id.
        if (adapter.isFreeRecord(record)) {
            Toast.makeText(adapter.activity, "You have to purchase the course to attempt this quiz", Toast.LENGTH_SHORT).show();
        } else {
            adapter.actionListener.startQuiz(record.getQuizTitleId());
        }
    }

    /** Opens the screen a slide's type flag names; an empty flag does nothing. */
    private static void openSlide(Context context, SliderModel slide) {
        String flag = slide.getTypeflag();
        // A null or empty flag starts nothing.
        if (flag == null || flag.isEmpty()) {
            return;
        }
        Intent intent;
        // A non-numeric flag makes parseInt throw NumberFormatException out of onClick. For
        // example, the flag "3" opens YoutubePlayer2Activity with the slide's title and url and
        // with is_slider set to true.
        switch (Integer.parseInt(flag)) {
            case 1:
                intent = new Intent(context, SliderCourseActivity.class);
                // The flag string itself is passed on as type, so a course slide sends "1".
                intent.putExtra("type", flag);
                intent.putExtra("id", slide.getItemid());
                intent.putExtra("url", slide.getUrl());
                intent.putExtra("is_notification", false);
                break;
            case 2:
                intent = new Intent(context, SliderTestSeriesActivity.class);
                intent.putExtra("type", flag);
                intent.putExtra("id", slide.getItemid());
                intent.putExtra("is_notification", false);
                break;
            case 3:
                intent = new Intent(context, YoutubePlayer2Activity.class);
                intent.putExtra("title", slide.getTitle());
                intent.putExtra("url", slide.getUrl());
                intent.putExtra("is_notification", false);
                intent.putExtra("is_slider", true);
                break;
            case 4:
                intent = new Intent(context, CourseActivity.class);
                // The course list takes no extras from the slide.
                break;
            case 5:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", slide.getUrl());
                intent.putExtra("is_notification", false);
                break;
            case 7:
                intent = new Intent(context, FolderNewCourseDetailActivity.class);
                intent.putExtra("id", slide.getItemid());
                break;
            default:
                // Flag 6 and any other value not listed open nothing.
                return;
        }
        // Only the listed flags reach this line, each with its intent already built.
        context.startActivity(intent);
    }
}
