/*
 * Handles two clicks on a recorded-video player screen, chosen by the action integer. Action 0
 * logs the record and the user id, then asks the quiz view model to fetch the quiz for the
 * record's quiz title id; any other value posts the typed comment. Posting depends on three
 * things: the user not being blocked, the input not being empty, and the activity's canComment
 * flag. The flag is cleared on each post, and a delayed task is scheduled at the same time. A
 * posted comment is sent through the Firebase view model to the node named by firebaseNode. It is
 * then put at the front of the local chat list and shown through the comments adapter, and the
 * input is cleared.
 */
package app.listeners;

import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.RecordedCommentAdapter;
import app.ui.binding.WebViewPlayerBinding;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger2;
import app.config.AppConstants;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * 0 selects the quiz fetch; every other value selects comment posting.
     */
    public final int action;
    public final WebViewPlayerActivity activity;

    public CommentClickListener(WebViewPlayerActivity webViewPlayerActivity, int i) {
        this.action = i;
        this.activity = webViewPlayerActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.action;
        WebViewPlayerActivity webViewPlayerActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = WebViewPlayerActivity.CONSTANT_UNUSED;
                Intrinsics.checkNotNullParameter(webViewPlayerActivity, "this$0");
                StringBuilder sb = new StringBuilder();
                // After trimIndent drops the leading and trailing blank lines and the shared
                // indentation, the logged text has three lines: "onCreate:", then the record
                // model's toString followed by ".quizTitleId", then the user id.
                sb.append("\n                    onCreate: \n                    ");
                AllRecordModel allRecordModel = webViewPlayerActivity.allRecordModel;
                // Activity properties that were never set surface as
                // UninitializedPropertyAccessException rather than a NullPointerException; the
                // throw null after each such call is never reached, because that call always
                // throws.
                if (allRecordModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
                sb.append(allRecordModel);
                sb.append(".quizTitleId\n                    ");
                sb.append(webViewPlayerActivity.loginManager.getUserId());
                sb.append("\n                    ");
                Logger2.log(kotlin.text.StringsKt.trimIndent(sb.toString()));
                VideoQuizViewModel videoQuizViewModel = webViewPlayerActivity.videoQuizViewModel;
                if (videoQuizViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
                    throw null;
                }
                AllRecordModel allRecordModel2 = webViewPlayerActivity.allRecordModel;
                if (allRecordModel2 != null) {
                    videoQuizViewModel.fetchQuizByTitleId(webViewPlayerActivity, allRecordModel2.getQuizTitleId());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
            default:
                int i3 = WebViewPlayerActivity.CONSTANT_UNUSED;
                Intrinsics.checkNotNullParameter(webViewPlayerActivity, "this$0");
                WebViewPlayerBinding binding = webViewPlayerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text is used exactly as typed, without trimming, so input made only of
                // spaces has a length above zero and passes the emptiness check.
                String obj = binding.commentInput.getText().toString();
                VideoRecordViewModel videoRecordViewModel = webViewPlayerActivity.videoRecordViewModel;
                if (videoRecordViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
                    throw null;
                } else if (videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(webViewPlayerActivity, webViewPlayerActivity.getResources().getString(R.string.comment_disabled), 0).show();
                } else if (obj.length() > 0) {
                    if (webViewPlayerActivity.canComment) {
                        // The flag is cleared before anything is sent, so a second tap while it is
                        // false goes to the wait message below instead of posting twice.
                        webViewPlayerActivity.canComment = false;
                        // new Handler() binds to the calling thread's looper; the task runs after
                        // AppConstants.COMMENT_DELAY milliseconds.
                        new Handler().postDelayed(new androidx.activity.c_2(webViewPlayerActivity, 16), AppConstants.COMMENT_DELAY);
                        RecordedCommentModel recordedCommentModel = new RecordedCommentModel(webViewPlayerActivity.loginManager.getUserId(), webViewPlayerActivity.loginManager.getName(), obj, qd.m_2.a, new ArrayList());
                        FirebaseViewModel firebaseViewModel = webViewPlayerActivity.firebaseViewModel;
                        if (firebaseViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
                            throw null;
                        }
                        String str = webViewPlayerActivity.firebaseNode;
                        if (str != null) {
                            firebaseViewModel.sendRecordedComment(recordedCommentModel, str);
                            // The posted time comes from the device clock and is set only after
                            // the send call, just before the comment is added to the local list.
                            recordedCommentModel.setPostedAt(System.currentTimeMillis());
                            ArrayMap arrayMap = new ArrayMap();
                            // The comment is wrapped in a single-entry map because the local chat
                            // list holds maps, not bare comments.
                            arrayMap.put("", recordedCommentModel);
                            ArrayList arrayList = webViewPlayerActivity.localChat;
                            if (arrayList != null) {
                                // Inserting at index 0 puts the newest comment first; the whole
                                // list is then handed to the adapter again.
                                arrayList.add(0, arrayMap);
                                RecordedCommentAdapter recordedCommentAdapter = webViewPlayerActivity.commentsAdapter;
                                if (recordedCommentAdapter != null) {
                                    ArrayList arrayList2 = webViewPlayerActivity.localChat;
                                    if (arrayList2 != null) {
                                        recordedCommentAdapter.submitList(arrayList2);
                                        binding = webViewPlayerActivity.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The input is cleared only after the comment has been
                                        // sent and added to the local list.
                                        binding.commentInput.setText("");
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("localChat");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("localChat");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseNode");
                        throw null;
                    }
                    String string = webViewPlayerActivity.getResources().getString(R.string.wait_30secs);
                    Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.wait_30secs)");
                    // The placeholder in the wait message is filled with the delay in whole
                    // seconds. Integer division drops the remainder: 30000 ms gives 30, and 45500
                    // gives 45.
                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(AppConstants.COMMENT_DELAY / 1000)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    Toast.makeText(webViewPlayerActivity, format, 0).show();
                } else {
                    // Empty input reaches this branch only when the user is not blocked.
                    Toast.makeText(webViewPlayerActivity, webViewPlayerActivity.getResources().getString(R.string.enter_comment_first), 0).show();
                }
                return;
        }
    }
}
