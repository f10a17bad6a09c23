/*
 * Holds the doubt detail screen's views in final fields that the constructor sets once, so the
 * screen can fill the question and wire the reply box. There is no inflate here; the caller finds
 * the views and passes them in order.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A doubt with its answers: the question (text, image, audio), the comments and the reply box with
 * an attached image, whose preview is uploadedImage (imagePreview).
 */
public final class DoubtDetailBinding {
    public final RelativeLayout root;
    public final ImageView audio;
    public final TextView audioFileName;
    public final LinearLayout audioLayout;
    public final ImageView clearAudio;
    public final EditText comment;
    public final RecyclerView commentsRecycler;
    public final ImageView doubtImage;
    public final TextView doubtText;
    public final TextView examName;
    public final Button postReply;
    public final TextView time;
    /**
     * uploadImage and uploadedImage differ by two letters and are separate views; the constructor
     * takes them in that order.
     */
    public final ImageView uploadImage;
    public final ImageView uploadedImage;
    public final ImageView imagePreview;
    public final TextView username;

    /**
     * Takes fifteen arguments in field order. The many neighbouring ImageView and TextView
     * parameters accept each other's views, so a swap compiles without error.
     */
    public DoubtDetailBinding(RelativeLayout root, ImageView audio, TextView audioFileName, LinearLayout audioLayout,
                              ImageView clearAudio, EditText comment, RecyclerView commentsRecycler,
                              ImageView doubtImage, TextView doubtText, TextView examName, Button postReply,
                              TextView time, ImageView uploadImage, ImageView uploadedImage, TextView username) {
        this.root = root;
        this.audio = audio;
        this.audioFileName = audioFileName;
        this.audioLayout = audioLayout;
        this.clearAudio = clearAudio;
        this.comment = comment;
        this.commentsRecycler = commentsRecycler;
        this.doubtImage = doubtImage;
        this.doubtText = doubtText;
        this.examName = examName;
        this.postReply = postReply;
        this.time = time;
        this.uploadImage = uploadImage;
        this.uploadedImage = uploadedImage;
        this.imagePreview = uploadedImage;
        this.username = username;
    }
}
