/*
 * Shows free classes as rows with a thumbnail, a title and a watch area whose look depends on
 * viewMode. Mode 1 shows a red Watch button and the play and live markers, plus a PDF button when
 * the class has a PDF link. Mode 2 shows the live date in red on a date background and hides those
 * extras. Rows alternate between two light background colours by position. Taps go to
 * ActionClickListener or ClickDispatcher, each given this adapter and the class model.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;
import com.tornevo.core.model.FreeClassModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.List;

public final class FreeClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every bind. The switch unboxes it, so it must not be null, and values other than 1
     * or 2 leave the watch area untouched.
     */
    public Integer viewMode;

    public Context context;

    public List<FreeClassModel> list;

    public FreeClassAdapter(Context context, Integer mode, List<FreeClassModel> freeClasses) {
        this.context = context;
        this.list = freeClasses;
        this.viewMode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int p) {
        
        FreeClassAdapter.ClassViewHolder holder = (ClassViewHolder)h;
        
        FreeClassModel course = this.list.get(p);

        holder.title.setText(course.getTitle());

        // Even positions get #FCFCFC and odd positions get #F5F5F5. For example, position 3 gives
        // 3 % 2 = 1, so it gets the darker shade.
        switch (p % 2) {
            case 0 -> holder.rowLayout.setBackgroundColor(Color.parseColor("#FCFCFC"));

            case 1 -> holder.rowLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        String postImage = course.getFile_link();

        AppUtils.loadThumbnail(context, holder.icon, postImage);

        switch(this.viewMode) {
            case 1 ->
            {

                holder.watchButton.setText("Watch");
                holder.watchLayout.setBackgroundColor(Color.parseColor("#FF0000"));
                holder.watchButton.setTextColor(Color.parseColor("#FCFCFC"));

                holder.playImage.setVisibility(View.VISIBLE);
                holder.liveText.setVisibility(View.VISIBLE);

                holder.watchButton.setOnClickListener(new ActionClickListener(this, course, 14));

                // The PDF button is hidden with INVISIBLE, which keeps its space, when the link is
                // "0" in any letter case or is empty. Otherwise it is shown and wired to a
                // ClickDispatcher.
                if (course.getPdf_link().equalsIgnoreCase("0") || course.getPdf_link().isEmpty()) {
                    holder.viewPdfButton.setVisibility(View.INVISIBLE);
                } else {
                    holder.viewPdfButton.setVisibility(View.VISIBLE);
                    holder.viewPdfButton.setOnClickListener(new ClickDispatcher(this, course, 11));
                }
            }
            case 2 ->
            {
                holder.watchButton.setText(this.context.getResources().getString(R.string.live_on) + ' ' + course.getDate_and_time());
                holder.watchLayout.setBackgroundResource(R.drawable.youtube_date_backgound);

                // Both values are -2 (WRAP_CONTENT), so in this mode the watch area shrinks to fit
                // the date text.
                holder.watchLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));

                holder.watchButton.setTextColor(Color.parseColor("#FF0000"));

                holder.watchButton.setPadding(20, 4, 20, 3);

                holder.playImage.setVisibility(View.GONE);

                holder.liveText.setVisibility(View.GONE);

                // This mode uses GONE, so these views take no space, unlike the INVISIBLE PDF
                // button in mode 1.
                holder.viewPdfButton.setVisibility(View.GONE);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup pm, int v) {
        
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.youtubeliverow, pm, false);

        // A width of -1 (MATCH_PARENT) and a height of -2 (WRAP_CONTENT) make each row span the
        // list and fit its own content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

        return new FreeClassAdapter.ClassViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /** Shows the list again (CallbackDispatcher kind 1: pull to refresh). */
    public void loadContent() {
        notifyDataSetChanged();
    }

    public final class ClassViewHolder extends RecyclerView.ViewHolder {
        
        public ImageView icon;

        public TextView title;

        public TextView watchButton;

        public LinearLayout watchLayout;

        public ImageView playImage;

        public TextView liveText;

        public TextView viewPdfButton;

        public LinearLayout rowLayout;

        /**
         * Each child is looked up with findViewById. An ID missing from the layout leaves its
         * field null, and that only fails when a bind uses it.
         */
        public ClassViewHolder(@NonNull View itemView) {
            super(itemView);

            this.icon = itemView.findViewById(com.razorpay.R.id.icon);

            this.title = itemView.findViewById(R.id.youtubelive_title);

            this.watchButton = itemView.findViewById(R.id.youtube_watch_btn);

            this.watchLayout = itemView.findViewById(R.id.youtubelive_watch_layout);

            this.playImage = itemView.findViewById(R.id.youtubelive_play_image);

            this.liveText = itemView.findViewById(R.id.youtubeliverow_liveText);

            this.viewPdfButton = itemView.findViewById(R.id.viewpdfbutton);

            this.rowLayout = itemView.findViewById(R.id.youtube_live_row_layout);
        }
    }
}
