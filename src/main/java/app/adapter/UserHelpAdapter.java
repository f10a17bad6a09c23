/*
 * Lists a user's help requests, one row each with the name, the posting time reformatted from UTC,
 * the issue, the query, the response and an optional photo. onCreateViewHolder inflates the row
 * layout and builds a binding by looking up each required child view, failing with the resource
 * name of the first one missing. onBindViewHolder fills that binding from the model at the row's
 * position. The list passed in is held by reference, so it is never copied.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ItemLiveClassesRowBinding;
import app.ui2.AppUtils;

import com.tornevo.core.model.UserHelpDataModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class UserHelpAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten on every onCreateViewHolder call, so it holds only the most recently created
     * row's binding. Each row reads the binding stored in its own holder.
     */
    public ItemLiveClassesRowBinding binding;
    public List<UserHelpDataModel> userHelpItems;

    public UserHelpAdapter(List<UserHelpDataModel> items) {
        this.userHelpItems = items;
    }

    public final class UserHelpViewHolder extends RecyclerView.ViewHolder {
        public ItemLiveClassesRowBinding binding;

        public UserHelpViewHolder(@NonNull ItemLiveClassesRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_help_item, parent, false);
        // missingId moves ahead before each lookup so the exception names the first absent view.
        // For example, if issue and name exist but the photo view does not, the message names
        // user_help_photo.
        int missingId = R.id.user_help_issue;
        TextView issue = (TextView) ViewBindings.findChildViewById(view, R.id.user_help_issue);
        if (issue != null) {
            missingId = R.id.user_help_name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.user_help_name);
            if (name != null) {
                missingId = R.id.user_help_photo;
                ImageView photo = (ImageView) ViewBindings.findChildViewById(view, R.id.user_help_photo);
                if (photo != null) {
                    missingId = R.id.user_help_posted_on;
                    TextView postedOn = (TextView) ViewBindings.findChildViewById(view, R.id.user_help_posted_on);
                    if (postedOn != null) {
                        missingId = R.id.user_help_reason;
                        TextView reason = (TextView) ViewBindings.findChildViewById(view, R.id.user_help_reason);
                        if (reason != null) {
                            missingId = R.id.user_help_response;
                            TextView response = (TextView) ViewBindings.findChildViewById(view, R.id.user_help_response);
                            if (response != null) {
                                // The inflated root must be a CardView.
                                binding = new ItemLiveClassesRowBinding((CardView) view, issue, name, photo, postedOn, reason, response);
                                return new UserHelpViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserHelpViewHolder userHelpViewHolder = (UserHelpViewHolder) holder;
        UserHelpDataModel model = this.userHelpItems.get(position);
        userHelpViewHolder.binding.name.setText(String.format("Name : %s", model.getUserName()));
        TextView postedOn = (TextView) userHelpViewHolder.binding.postedOn;
        String dateTime = model.getDateTime();
        // The posting time comes in UTC and is shown in India time
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateFormat outputFormat = new SimpleDateFormat("dd MMM hh:mm aa");
        outputFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String postedOnText;
        try {
            // A value that doesn't fit the pattern, or a null value, throws inside the try. The
            // error is printed and the field is left blank instead of crashing the bind.
            Date date = inputFormat.parse(dateTime);
            postedOnText = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            postedOnText = "";
        }
        postedOn.setText(postedOnText);
        userHelpViewHolder.binding.issue.setText(String.format("Issue : %s", model.getIssue()));
        ((TextView) userHelpViewHolder.binding.reason).setText(String.format("Query : %s", model.getReasonSelect()));

        ((TextView) userHelpViewHolder.binding.response).setText(String.format("Response : %s", AppUtils.isNullOrEmpty(model.getResponse()) ? "" : model.getResponse()));

        // Visibility is set in both branches because recycled rows would otherwise keep the
        // previous row's photo state.
        if (AppUtils.isNullOrEmpty(model.getPhoto())) {
            ((ImageView) userHelpViewHolder.binding.photo).setVisibility(View.GONE);
        } else {
            ((ImageView) userHelpViewHolder.binding.photo).setVisibility(View.VISIBLE);
            AppUtils.loadImage(userHelpViewHolder.binding.getRoot().getContext(), (ImageView) userHelpViewHolder.binding.photo, model.getPhoto());
        }
    }

    @Override
    public int getItemCount() {
        // Since the list is held by reference, later changes the caller makes to it show up here
        // once the adapter is told to refresh.
        return userHelpItems.size();
    }
}
