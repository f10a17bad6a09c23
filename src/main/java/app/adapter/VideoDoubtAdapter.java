/*
 * Shows a user's video doubts as cards whose look follows each doubt's status. The list lives in
 * an AsyncListDiffer built with a lazily created VideoDoubtDiffCallback, and both getItemCount and
 * onBindViewHolder read its current list. Each holder checks its twelve child views when created
 * and throws naming the first one missing. Binding resets text colors and fills in the texts and
 * the photo. It then uses the lowercased status to color the status text and to show or hide the
 * status, reason, info and solution views.
 */
package app.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VideoDoubtHolder;
import app.ui2.AppUtils;

import androidx.core.content.res.ResourcesCompat;
import kotlin.LazyKt;
import app.util.ViewFinder;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Locale;

public final class VideoDoubtAdapter extends RecyclerView.Adapter {

    /**
     * Declared before differ, so it already exists when differ's initializer calls getValue; the
     * callback is therefore created right away, during construction.
     */
    public final Lazy diffCallback = (Lazy) LazyKt.lazy(() -> new VideoDoubtDiffCallback());
    /**
     * Holds the current list; getItemCount and onBindViewHolder read getCurrentList, so new data
     * reaches the rows through the differ.
     */
    public final AsyncListDiffer<VideoDoubtUserDataModel> differ = new AsyncListDiffer<>(this,
            (VideoDoubtDiffCallback) diffCallback.getValue());

    public final class VideoDoubtViewHolder extends RecyclerView.ViewHolder {
        public final VideoDoubtHolder binding;

        public VideoDoubtViewHolder(@NonNull final View itemView) {
            super(itemView);
            // Each lookup records its id so a missing view can be named in the exception.
            int missingId = R.id.exam;
            TextView exam = (TextView) ViewFinder.findChildViewById(itemView, R.id.exam);
            if (exam != null) {
                // The image and info ids come from the com.razorpay R class rather than the app's,
                // so the layout must use those ids.
                missingId = com.razorpay.R.id.image;
                ImageView image = (ImageView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.image);
                if (image != null) {
                    missingId = com.razorpay.R.id.info;
                    TextView info = (TextView) ViewFinder.findChildViewById(itemView, com.razorpay.R.id.info);
                    if (info != null) {
                        missingId = R.id.reason;
                        TextView reason = (TextView) ViewFinder.findChildViewById(itemView, R.id.reason);
                        if (reason != null) {
                            missingId = R.id.reason_layout;
                            LinearLayout reasonLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.reason_layout);
                            if (reasonLayout != null) {
                                missingId = R.id.status;
                                TextView status = (TextView) ViewFinder.findChildViewById(itemView, R.id.status);
                                if (status != null) {
                                    missingId = R.id.status_layout;
                                    LinearLayout statusLayout = (LinearLayout) ViewFinder.findChildViewById(itemView, R.id.status_layout);
                                    if (statusLayout != null) {
                                        missingId = R.id.subject;
                                        TextView subject = (TextView) ViewFinder.findChildViewById(itemView, R.id.subject);
                                        if (subject != null) {
                                            missingId = R.id.teacher;
                                            TextView teacher = (TextView) ViewFinder.findChildViewById(itemView, R.id.teacher);
                                            if (teacher != null) {
                                                missingId = R.id.teacher_layout;
                                                LinearLayout teacherLayout = (LinearLayout) ViewFinder.findChildViewById(itemView,
                                                        R.id.teacher_layout);
                                                if (teacherLayout != null) {
                                                    missingId = R.id.topic;
                                                    TextView topic = (TextView) ViewFinder.findChildViewById(itemView, R.id.topic);
                                                    if (topic != null) {
                                                        missingId = R.id.view_solution;
                                                        Button viewSolution = (Button) ViewFinder.findChildViewById(itemView, R.id.view_solution);
                                                        if (viewSolution != null) {
                                                            // All twelve children were found; the item view
                                                            // itself must be a CardView to act as root.
                                                            binding = new VideoDoubtHolder((CardView) itemView, exam, image, info, reason,
                                                                    reasonLayout, status, statusLayout, subject, teacher, teacherLayout,
                                                                    topic, viewSolution);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the message names that view's resource.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Resolves the color resource with root's resources and a new empty theme, then applies it to
     * textView; root supplies only the resources.
     */
    public final void applyTextColor(TextView textView, int colorRes, CardView root) {
        final Resources res = root.getResources();
        textView.setTextColor(ResourcesCompat.getColor(res,
                colorRes,
                res.newTheme()));
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, not any separate field.
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final VideoDoubtViewHolder holder1 = (VideoDoubtViewHolder) holder;
        final VideoDoubtUserDataModel item = differ.getCurrentList().get(position);
        final VideoDoubtHolder binding = holder1.binding;
        // Lowercased with Locale.ROOT so the status checks below match the same way in every
        // device language; a null status text would throw here.
        String statusText = item.getStatusText();
        Locale locale = Locale.ROOT;
        String statusText2 = statusText.toLowerCase(locale);
        // The teacher row is hidden on every bind and never shown by this method.
        binding.teacherLayout.setVisibility(View.GONE);
        TextView exam = binding.exam;
        CardView root = binding.root;
        // Colors are reset on each bind because holders are recycled; without this a row would
        // keep the colors of an earlier item.
        applyTextColor(exam, R.color.black, root);
        TextView subject = binding.subject;
        CardView root2 = binding.root;
        applyTextColor(subject, R.color.black, root2);
        TextView topic = binding.topic;
        CardView root3 = binding.root;
        applyTextColor(topic, R.color.black, root3);
        TextView teacher = binding.teacher;
        CardView root4 = binding.root;
        applyTextColor(teacher, R.color.black, root4);
        TextView reason = binding.reason;
        CardView root5 = binding.root;
        applyTextColor(reason, R.color.blue, root5);
        // Glide ties the load to root and puts the photo into the image view.
        Glide.with(binding.root).load(item.getPhoto()).into(binding.image);
        binding.exam.setText(item.getExam());
        binding.subject.setText(item.getSubject());
        binding.topic.setText(item.getTopic());
        binding.status.setText(item.getStatusText());
        TextView status = binding.status;
        String statusText1 = item.getStatusText();
        CardView root6 = binding.root;
        String lowerCase = statusText1.toLowerCase(locale);
        // Example: "Rejected by Admin" lowercases to "rejected by admin" and turns red. Any status
        // not listed, such as "pending", leaves the status text with the color it had from an
        // earlier bind.
        switch (lowerCase) {
            case "solved":
                applyTextColor(status, R.color.blue, root6);
                break;
            case "accepted":
                applyTextColor(status, R.color.green, root6);
                break;
            case "rejected by admin":
            case "rejected":
                applyTextColor(status, R.color.red, root6);
                break;
        }
        // The reason row appears only when the reason is neither null nor empty.
        if (!AppUtils.isNullOrEmpty(item.getReason())) {
            binding.reasonLayout.setVisibility(View.VISIBLE);
            binding.reason.setText(item.getReason());
        } else {
            binding.reasonLayout.setVisibility(View.GONE);
        }

        // The status row shows for "pending" and for any status starting with "rejected", which
        // covers "rejected by admin"; solved and accepted doubts hide it.
        if (Intrinsics.areEqual(statusText2, "pending")) {
            binding.statusLayout.setVisibility(View.VISIBLE);
        } else if (StringsKt.startsWith(statusText2, "rejected", false)) {
            binding.statusLayout.setVisibility(View.VISIBLE);
        } else {
            binding.statusLayout.setVisibility(View.GONE);
        }

        // The solution button needs both a solved status and a non-empty video URL, so a solved
        // doubt with no URL hides it.
        if (Intrinsics.areEqual(statusText2, "solved") && !AppUtils.isNullOrEmpty(item.getVideoUrl())) {
            binding.viewSolution.setVisibility(View.VISIBLE);
        } else {
            binding.viewSolution.setVisibility(View.GONE);
        }

        // The info text is shown only for accepted doubts.
        if (Intrinsics.areEqual(statusText2, "accepted")) {
            binding.info.setVisibility(View.VISIBLE);
        } else {
            binding.info.setVisibility(View.GONE);
        }

        // New listeners are set on every bind, so a recycled holder acts on the item it now shows.
        binding.image.setOnClickListener(new DispatchingClickListener2(binding, item, 11));
        binding.viewSolution.setOnClickListener(new ActionClickListener(binding, item, 13));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated into parent without attaching; the holder constructor then
        // checks its children.
        View inflate = androidx.appcompat.widget.a_2.e(parent, R.layout.user_video_doubt_item_layout, parent,
                false, "from(parent.context)\n   \u2026em_layout, parent, false)");
        return new VideoDoubtViewHolder(inflate);
    }
}
