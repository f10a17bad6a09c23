/*
 * Routes a click on a list row or control to an action chosen by kind, with target as the owning
 * activity or adapter and index as the row position. Kinds 0 and 1 forward the index to a live
 * player activity. Kind 2 builds an Intent from the notification at that position. Kind 3 hands
 * the selected comment to the adapter's listener, 4 opens the store screen for a product and 5
 * passes a category's subcategory to the listener. Any other kind opens a test question. Every
 * list access uses index directly, so it must be in range of the adapter's list when the click
 * arrives.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.TileType;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.CategoryAdapter;
import app.adapter.NotificationAdapter;
import app.adapter.ProductListAdapter;
import app.adapter.RecordedCommentAdapter;
import app.adapter.TestGridAdapter;
import app.ui2.AppUtils;
import app.notification.NotificationItem;

public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Zero-based row position; the test-grid kind passes index + 1 on as the question number.
     */
    public final int index;

    public IndexedClickListener(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                LivePlayer1Activity activity = (LivePlayer1Activity) target;
                activity.onPlayerItemClick(index);
                break;
            }
            case 1: {
                LivePlayer2Activity activity = (LivePlayer2Activity) target;
                activity.onPlayerOptionClick(index);
                break;
            }
            case 2: {
                NotificationAdapter adapter = (NotificationAdapter) target;
                // The item may be null, and its type string is parsed as an integer to pick the
                // destination screen.
                NotificationItem item = (NotificationItem) adapter.items.get(index);
                Intent data = null;
                if (item != null) {
                    String type = item.type;
                    if (type != null) {
                        // Types not listed below, such as 5, 6 or 9, leave data null, so the click
                        // launches nothing.
                        switch (Integer.parseInt(type)) {
                            case 1:
                                data = new Intent(adapter.activity, SliderCourseActivity.class);
                                data.putExtra("type", item.type);
                                data.putExtra("id", item.id);
                                data.putExtra("url", item.url);
                                data.putExtra("is_notification", false);
                                break;
                            case 2:
                                data = new Intent(adapter.activity, SliderTestSeriesActivity.class);
                                data.putExtra("type", item.type);
                                data.putExtra("id", item.id);
                                data.putExtra("is_notification", false);
                                break;
                            case 3:
                                data = new Intent(adapter.activity, YoutubePlayer2Activity.class);
                                data.putExtra("title", item.title);
                                data.putExtra("url", item.url);
                                data.putExtra("is_notification", false);
                                data.putExtra("is_slider", true);
                                break;
                            case 4:
                                // A YouTube link opens externally only when the package named by
                                // youtube_package is installed; a YouTube link without that app
                                // and any other link both fall back to WebViewActivity with the
                                // URL.
                                if (AppUtils.isYoutubeLink(item.url)) {
                                    // Open in the YouTube app when it is installed
                                    if (AppUtils.isPackageInstalled(adapter.activity,
                                            AppUtils.getResString(R.string.youtube_package))) {
                                        // This intent names no component, so the system picks the
                                        // app that handles the URL.
                                        data = new Intent("android.intent.action.VIEW", Uri.parse(item.url));
                                        break;
                                    }

                                    data = new Intent(adapter.activity, WebViewActivity.class);
                                    data.putExtra("url", item.url);
                                    data.putExtra("is_notification", false);
                                    break;
                                }

                                data = new Intent(adapter.activity, WebViewActivity.class);
                                data.putExtra("url", item.url);
                                data.putExtra("is_notification", false);
                                break;
                            // Types 1 to 4 send is_notification false, while types 7 and 10 send
                            // true.
                            case 7:
                                data = new Intent(adapter.activity, FolderNewCourseDetailActivity.class);
                                data.putExtra("type", item.type);
                                data.putExtra("id", item.id);
                                data.putExtra("is_notification", true);
                                break;
                            case 8:
                                // Type 8 leaves intent creation to TileType using the item's
                                // tileType; if that returns null, nothing starts.
                                data = TileType.INSTANCE.getTileActivity(adapter.activity, item.tileType);
                                break;
                            case 10:
                                data = new Intent(adapter.activity, TimeTableVideoActivity.class);
                                data.putExtra("is_notification", true);
                                break;
                        }
                        if (data != null) {
                            // The same flags go on every intent built here, including the external
                            // VIEW intent.
                            data.setFlags(268468224);
                        }
                    }
                }

                if (data != null) {
                    adapter.activity.startActivity(data);
                }
                break;
            }
            case 3: {
                RecordedCommentAdapter adapter = (RecordedCommentAdapter) target;
                // When no listener is set, the click is ignored.
                RecordedCommentAdapter.CommentListener listener = adapter.listener;
                if (listener != null) {
                    listener.onCommentSelected(adapter.comments.get(index));
                }
                break;
            }
            case 4: {
                ProductListAdapter adapter = (ProductListAdapter) target;
                Intent intent = new Intent(adapter.context, StoreActivity.class);
                intent.putExtra("data", adapter.products.get(index));
                adapter.context.startActivity(intent);
                break;
            }
            case 5: {
                CategoryAdapter adapter = (CategoryAdapter) target;
                // The listener receives the subcategory of the category at index, not the category
                // itself.
                adapter.listener.onSubCategoryClick(adapter.categories.get(index).getSubCategory());
                break;
            }
            default: {
                TestGridAdapter adapter = (TestGridAdapter) target;
                // A question opens only when the selected test's attemptMandatory value is not
                // "1"; with "1" the click does nothing. For example, index 0 opens the first
                // item's section and question as number 1.
                if (!"1".equals(adapter.activity.testViewModel.getSelectedTestTitle().getAttemptMandatory())) {
                    adapter.activity.openQuestion(adapter.items.get(index).getSectionId(),
                            adapter.items.get(index).getQuestionId(), index + 1);
                }
            }
        }
    }
}
