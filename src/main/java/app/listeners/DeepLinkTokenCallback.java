/*
 * Serves as one success callback type for two async results, picked by variant. Variant 0 takes a
 * pending dynamic link and turns its deep link into a Uri. It pulls a content type and one id from
 * either the path or the query string. When the link is recognised, it saves them into the
 * IS_DEEP_LINK preferences of the dynamic links activity and posts a delayed action on that
 * activity one second later. Any other variant takes an instance id result, saves its token
 * through LoginSessionPrefs and publishes it to a LiveData.
 */
package app.listeners;

import android.net.Uri;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.logging.Logger2;
import app.ui2.LoginSessionPrefs;
import kotlin.jvm.internal.Intrinsics;
import com.tornevo.core.activity.DynamicLinksActivity;
import app.compat.DelayedAction;
import he.PendingDynamicLinkData;
import ie.DynamicLinkData;
import com.google.firebase.iid.InstanceIdResult;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Iterator;
import java.util.List;

public final class DeepLinkTokenCallback implements OnSuccessListener {
    public final int variant;
    /**
     * Holds the dynamic links activity for variant 0 and the token LiveData otherwise; the casts
     * in onSuccess expect this pairing.
     */
    public final Object target;

    public DeepLinkTokenCallback(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0: {
                DynamicLinksActivity activity = (DynamicLinksActivity) this.target;
                PendingDynamicLinkData linkData = (PendingDynamicLinkData) obj;
                Logger2.debug("DeepLink:dynamic link caught");
                // The Uri stays null when the result, its inner data or its link string is null,
                // and then nothing is saved or posted.
                Uri uri = null;
                if (linkData != null) {
                    DynamicLinkData dynamicLinkData = linkData.a;
                    if (dynamicLinkData != null) {
                        String deepLink = dynamicLinkData.w;
                        if (deepLink != null) {
                            uri = Uri.parse(deepLink);
                        }
                    }
                }
                if (uri != null) {
                    Logger2.debug(androidx.appcompat.widget.b_2.c("DeepLink:URL:", uri));
                    List<String> pathSegments = uri.getPathSegments();
                    String courseId = "";
                    String type;
                    String bookId;
                    String testId;
                    // The path form expects at least two segments. A link holding only a type such
                    // as /books, or an unknown type, returns without saving anything.
                    if (pathSegments != null && !pathSegments.isEmpty()) {
                        // Link of the form /<type>/<id>
                        type = pathSegments.get(0);
                        if (pathSegments.size() < 2) {
                            return;
                        }
                        // Maps the first segment to a kind so the id in the second segment lands
                        // in the matching variable; for example, /books/42 gives bookId "42" with
                        // courseId and testId empty.
                        int pathKind;
                        switch (type) {
                            case "test-series":
                                pathKind = 0;
                                break;
                            case "folder-courses":
                                pathKind = 1;
                                break;
                            case "books":
                                pathKind = 2;
                                break;
                            case "courses":
                                pathKind = 3;
                                break;
                            default:
                                pathKind = -1;
                                break;
                        }
                        // Each accepted path type is also the stored type, so /folder-courses/9 is
                        // saved with type folder-courses and course "9"; segments after the second
                        // are ignored.
                        if (pathKind != 0) {
                            if (pathKind != 1) {
                                if (pathKind == 2) {
                                    bookId = pathSegments.get(1);
                                    testId = "";
                                } else {
                                    if (pathKind != 3) {
                                        return;
                                    }
                                    courseId = pathSegments.get(1);
                                    bookId = "";
                                    testId = "";
                                }
                            } else {
                                courseId = pathSegments.get(1);
                                bookId = "";
                                testId = "";
                            }
                        } else {
                            // For test-series, courseId keeps its empty starting value.
                            testId = pathSegments.get(1);
                            bookId = "";
                        }
                    } else {
                        // Link with a "type" query parameter and the id in a parameter named after it
                        String queryType = uri.getQueryParameter("type");
                        int queryKind;
                        // A link with no "type" query parameter gives null, and returns without
                        // saving anything.
                        if (queryType == null) {
                            return;
                        }
                        // Query names are singular and are mapped to the plural types of the path
                        // form, and folder-courses is also stored as courses.
                        switch (queryType) {
                            case "course":
                                queryKind = 0;
                                break;
                            case "folder-courses":
                                queryKind = 1;
                                break;
                            case "book":
                                queryKind = 2;
                                break;
                            case "test":
                                queryKind = 3;
                                break;
                            default:
                                queryKind = -1;
                                break;
                        }
                        String queryCourseId;
                        if (queryKind != 0) {
                            if (queryKind != 1) {
                                if (queryKind != 2) {
                                    if (queryKind != 3) {
                                        return;
                                    }
                                    // getQueryParameter gives null for a missing parameter, so a
                                    // link without a test parameter leaves testId null rather than
                                    // empty.
                                    testId = uri.getQueryParameter("test");
                                    queryCourseId = "";
                                    type = "test-series";
                                } else {
                                    // The book id is held in courseId for now and moved into
                                    // bookId below.
                                    courseId = uri.getQueryParameter("book");
                                    testId = "";
                                    queryCourseId = "";
                                    type = "books";
                                }
                            } else {
                                queryCourseId = uri.getQueryParameter("folder-courses");
                                testId = "";
                                type = "courses";
                            }
                        } else {
                            queryCourseId = uri.getQueryParameter("course");
                            testId = "";
                            type = "courses";
                        }
                        // Swaps the holders: ?type=book&book=7 ends with bookId "7" and courseId
                        // "", while ?type=course&course=5 ends with courseId "5" and bookId "",
                        // because courseId started empty.
                        bookId = courseId;
                        courseId = queryCourseId;
                    }
                    // Logs each path segment; in the query form there are none to log.
                    Iterator<String> iterator = pathSegments.iterator();
                    while (iterator.hasNext()) {
                        Logger2.debug("path: %s", iterator.next());
                    }
                    // Mode 0 is Context.MODE_PRIVATE, and the handle is kept in the activity's
                    // deepLinkPrefs field.
                    activity.deepLinkPrefs = activity.getSharedPreferences("IS_DEEP_LINK", 0);
                    androidx.appcompat.widget.b_2.j(activity.deepLinkPrefs, "isdeeplink", "true");
                    // The full link and its type are written with separate edits, and each apply()
                    // commits asynchronously.
                    activity.deepLinkPrefs.edit().putString("DEEP_LINK", uri.toString()).apply();
                    activity.deepLinkPrefs.edit().putString("type", type).apply();
                    // Only one id key is written, chosen by type: courses or folder-courses writes
                    // course, test-series writes test and books writes book.
                    if (!"courses".equalsIgnoreCase(type) && !"folder-courses".equalsIgnoreCase(type)) {
                        if ("test-series".equalsIgnoreCase(type)) {
                            androidx.appcompat.widget.b_2.j(activity.deepLinkPrefs, "test", testId);
                        } else if ("books".equalsIgnoreCase(type)) {
                            androidx.appcompat.widget.b_2.j(activity.deepLinkPrefs, "book", bookId);
                        }
                    } else {
                        androidx.appcompat.widget.b_2.j(activity.deepLinkPrefs, "course", courseId);
                    }
                    // The Handler binds to the looper of the thread running this callback, and
                    // action 9 runs after 1000 ms, once all the preference writes above have been
                    // queued.
                    new Handler().postDelayed(new DelayedAction(activity, 9), 1000L);
                }
                return;
            }
            default: {
                MutableLiveData tokenLiveData = (MutableLiveData) this.target;
                InstanceIdResult instanceIdResult = (InstanceIdResult) obj;
                // Both checks throw on null before the token is read.
                Intrinsics.checkNotNullParameter(tokenLiveData, "$token");
                Intrinsics.checkNotNullParameter(instanceIdResult, "instanceIdResult");
                String token = instanceIdResult.getToken();
                Intrinsics.checkNotNullExpressionValue(token, "instanceIdResult.token");
                Logger2.debug("New Token : %s", token);
                // The token is saved before the LiveData update, so observers woken by setValue
                // find it already stored; setValue must run on the main thread.
                LoginSessionPrefs.getInstance().saveToken(token);
                tokenLiveData.setValue(token);
                return;
            }
        }
    }
}
