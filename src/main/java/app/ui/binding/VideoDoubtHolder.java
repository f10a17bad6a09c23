/*
 * Holds the views of one video doubt card in final fields set by a single constructor. The card is
 * stored twice, as root and itemView, so code written against either name reaches the same
 * CardView. Status, reason and teacher each come with a wrapping LinearLayout field as well as
 * their text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A video doubt card: exam, subject, topic and teacher, the photo, status and reason, and the
 * view-solution action. itemView is the card.
 */
public final class VideoDoubtHolder {
    public final CardView root;
    public final TextView exam;
    public final ImageView image;
    public final TextView info;
    public final TextView reason;
    public final LinearLayout reasonLayout;
    public final TextView status;
    public final LinearLayout statusLayout;
    public final TextView subject;
    public final TextView teacher;
    public final LinearLayout teacherLayout;
    public final TextView topic;
    public final Button viewSolution;
    public final CardView itemView;

    public VideoDoubtHolder(CardView root, TextView exam, ImageView image, TextView info, TextView reason,
            LinearLayout reasonLayout, TextView status, LinearLayout statusLayout, TextView subject,
            TextView teacher, LinearLayout teacherLayout, TextView topic, Button viewSolution) {
        this.root = root;
        this.exam = exam;
        this.image = image;
        this.info = info;
        this.reason = reason;
        this.reasonLayout = reasonLayout;
        this.status = status;
        this.statusLayout = statusLayout;
        this.subject = subject;
        this.teacher = teacher;
        this.teacherLayout = teacherLayout;
        this.topic = topic;
        this.viewSolution = viewSolution;
        // itemView has no parameter of its own; it always equals root.
        this.itemView = root;
    }
}
