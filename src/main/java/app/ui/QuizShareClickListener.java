/*
 * Serves two buttons of the quiz overview screen, chosen by mode. Mode 0 closes the owner's popup
 * dialog. Any other mode builds a text with the score, total marks and exam name and hands it to
 * the share helper. On older Android versions it first requests write-storage permission when that
 * permission is missing.
 */
package app.ui;

import android.view.View;

import app.ui2.AppUtils;

import com.starwebindia.shubhamclassesapp.R;

public final class QuizShareClickListener implements View.OnClickListener {
    public final int mode;
    public final QuizOverviewFragment owner;

    public QuizShareClickListener(QuizOverviewFragment quizOverviewFragment, int mode) {
        this.mode = mode;
        this.owner = quizOverviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.popUpDialog.dismiss();
                return;
            default:
                // Shares the quiz result, asking for storage permission first if needed
                QuizOverviewFragment quizOverviewFragment = this.owner;
                // From Android 10 (API 29, Q) the permission check is skipped. On earlier
                // versions, a check result of 0 means PERMISSION_GRANTED.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q || androidx.core.content.ContextCompat.checkSelfPermission(quizOverviewFragment.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(quizOverviewFragment.activity.getResources().getString(R.string.hi));
                    sb2.append("\n");
                    sb2.append(quizOverviewFragment.activity.getResources().getString(R.string.quiz_share_l));
                    sb2.append(" ");
                    // For a score of 7 out of 10, this segment reads "7/10" between the two
                    // localized phrases, followed by the quoted exam name.
                    sb2.append(quizOverviewFragment.score);
                    sb2.append("/");
                    sb2.append(quizOverviewFragment.totalMarks);
                    sb2.append(" ");
                    sb2.append(quizOverviewFragment.activity.getResources().getString(R.string.quiz_share_score));
                    sb2.append(" \"");
                    sb2.append(quizOverviewFragment.exam);
                    sb2.append("\" ");
                    sb2.append(quizOverviewFragment.activity.getResources().getString(R.string.quiz_share_end, "Example Academy"));
                    sb2.append("\n");
                    sb2.append(quizOverviewFragment.activity.getResources().getString(R.string.download_the));
                    AppUtils.shareText(quizOverviewFragment.activity, sb2.toString());
                    return;
                }
                // Request code 9 identifies this permission request in the activity's result. No
                // share happens on this tap, so a later tap after the grant takes the branch
                // above.
                androidx.core.app.ActivityCompat.requestPermissions(quizOverviewFragment.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                return;
        }
    }
}
