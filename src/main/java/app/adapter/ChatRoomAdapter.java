/*
 * Shows chat rooms in a RecyclerView whose list lives in an AsyncListDiffer, so new lists are
 * diffed in the background and the resulting changes are sent to this adapter. Each item view is
 * inflated from a card layout. Its holder looks up the four child views once, in the constructor.
 * Each bind sets the room name, shows either the room image or a fallback icon, sets a formatted
 * time and attaches a click handler built from the adapter and that room.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher4;
import app.ui.binding.PopUpDialogBinding;
import app.ui2.AppUtils;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.bumptech.glide.Glide;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.text.StringsKt;
import app.util.ViewFinder;

public final class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.ChatRoomViewHolder> {
    public final kotlin.Lazy itemFactory;
    /**
     * Holds the rooms on screen; both getItemCount and onBindViewHolder read its current list, so
     * counts and positions always refer to the same snapshot.
     */
    public final androidx.recyclerview.widget.AsyncListDiffer<FolderCourseChatRoomModel> differ;
    public final ChatRoomListener listener;

    /**
     * Callback for a tapped chat room.
     */
    public interface ChatRoomListener {
        void onRoomClicked(final FolderCourseChatRoomModel room);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public ChatRoomAdapter(final ChatRoomListener listener) {
        b4.b_2.i(listener, "listener");
        this.listener = listener;
        // The lazy value is read on the very next line, so the diff callback is created during
        // construction anyway.
        this.itemFactory = kotlin.LazyKt.lazy(ChatRoomDiffCallback::new);
        // Passing this adapter makes the differ send its insert, remove and change notifications
        // straight to it.
        this.differ = new androidx.recyclerview.widget.AsyncListDiffer<>(this, (ChatRoomDiffCallback) itemFactory.getValue());
    }

    @Override
    public void onBindViewHolder(final ChatRoomViewHolder holder, final int position) {
        final FolderCourseChatRoomModel item = differ.getCurrentList().get(position);
        holder.setupView(item);
    }

    @Override
    public ChatRoomViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        b4.b_2.i(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        final View view = androidx.appcompat.widget.a_2.e(parent, R.layout.folder_course_chat_room_item_layout, parent, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)");
        return new ChatRoomViewHolder(view);
    }

    public final class ChatRoomViewHolder extends RecyclerView.ViewHolder {
        public final PopUpDialogBinding binding;

        public ChatRoomViewHolder(final View view) {
            super(view);
            // Remember which view is being looked up so a missing one can be reported by name
            int id = R.id.default_icon;
            LinearLayout defaultIcon = (LinearLayout) ViewFinder.findChildViewById(view, R.id.default_icon);
            if (defaultIcon != null) {
                id = R.id.room_image;
                CircleImageView roomImage = (CircleImageView) ViewFinder.findChildViewById(view, R.id.room_image);
                if (roomImage != null) {
                    id = R.id.room_name;
                    TextView roomName = (TextView) ViewFinder.findChildViewById(view, R.id.room_name);
                    if (roomName != null) {
                        id = R.id.room_time;
                        TextView roomTime = (TextView) ViewFinder.findChildViewById(view, R.id.room_time);
                        if (roomTime != null) {
                            // Reached only when all four lookups succeed; the root is cast to
                            // CardView, so the layout's root must be one, and the return skips the
                            // error below.
                            this.binding = new PopUpDialogBinding((CardView) view, defaultIcon, roomImage, roomName, roomTime);
                            return;
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; for example, if room_time is absent, id
            // was set to room_time just before its lookup, so the message names that view.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void setupView(final FolderCourseChatRoomModel item) {
            ((TextView) binding.title).setText(item.getRoom_name().toString());
            // Both visibilities are set on every bind because recycled holders keep whatever the
            // previous room left; with an image the icon is hidden and Glide loads into the circle
            // view, otherwise the icon shows and the image hides.
            if(!AppUtils.isEmpty(item.getRoom_image())) {
                ((LinearLayout) binding.root).setVisibility(View.GONE);
                ((CircleImageView) binding.image).setVisibility(View.VISIBLE);
                Glide.with(binding.getCardView()).load(item.getRoom_image().toString()).into((CircleImageView) binding.image);
            } else {
                ((LinearLayout) binding.root).setVisibility(View.VISIBLE);
                ((CircleImageView) binding.image).setVisibility(View.GONE);
            }

            // The match is case-sensitive because of the false argument; text without "timestamp",
            // such as "12345", is parsed to 12345L and formatted, and non-numeric text makes
            // parseLong throw NumberFormatException.
            if(!StringsKt.contains(item.getCreated_at().toString(),"timestamp",false)) {
                ((TextView) binding.extra).setText(AppUtils.formatDate(Long.parseLong(item.getCreated_at().toString())));
            }else{
                ((TextView) binding.extra).setText(AppUtils.formatDate(System.currentTimeMillis()));
            }
            // A new handler is set on each bind so it carries the room now shown, not one from an
            // earlier bind of this recycled view.
            binding.getCardView().setOnClickListener(new ClickDispatcher4(ChatRoomAdapter.this,item,16));

        }
    }
}
