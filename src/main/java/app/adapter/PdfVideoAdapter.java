/*
 * Shows a list of recorded items in two row layouts. Items whose material type equals "PDF",
 * ignoring case, get a plain row with a name and an info button. Every other item gets a video row
 * with title, concept, thumbnail, a play button and up to two PDF buttons. The view type from
 * getItemViewType decides both which holder onCreateViewHolder builds and which branch
 * onBindViewHolder fills, and click handling goes to listener objects built with the holder, the
 * item and a numeric code.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher4;
import app.listeners.DialogClickListener;
import app.ui.callback.YoutubeRecordView;
import app.ui2.AppUtils;

import java.util.List;

public final class PdfVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List<AllRecordYoutubeClassModel> items;
    /**
     * Not final, unlike the other fields, so it can be replaced after construction.
     */
    public YoutubeRecordView listener;
    /**
     * Created once per adapter from the activity passed to the constructor.
     */
    public final Dialog dialog;

    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this row belongs to. */
        public final PdfVideoAdapter adapter = PdfVideoAdapter.this;

        /**
         * View type for PDF rows; the video view type is the literal 1 used in getItemViewType and
         * onBindViewHolder.
         */
        public static final int TYPE_PDF = 0;
        public TextView name;
        public LinearLayout infoButton;

        public PdfViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            ImageView icon = itemView.findViewById(com.razorpay.R.id.icon);
            infoButton = itemView.findViewById(R.id.info_button);
        }
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        /** The adapter this row belongs to. */
        public final PdfVideoAdapter adapter = PdfVideoAdapter.this;
        public TextView title;
        public ImageView icon;
        public LinearLayout layout;
        public Button pdfButton2;
        public Button pdfButton;
        public LinearLayout videoButton;
        public TextView examName;

        public VideoViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.youtubelive_title);
            examName = view.findViewById(R.id.youtubelive_examName);
            layout = view.findViewById(R.id.layout);
            icon = view.findViewById(com.razorpay.R.id.icon);
            videoButton = view.findViewById(R.id.youtubevideobutton);
            pdfButton = view.findViewById(R.id.viewpdfbutton);
            pdfButton2 = view.findViewById(R.id.view_pdf_2);
        }
    }

    public PdfVideoAdapter(Activity activity, List<AllRecordYoutubeClassModel> items, YoutubeRecordView listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.dialog = new Dialog(activity);

    }

    @Override
    public int getItemViewType(int position) {
        // getMaterial_type must not return null, or equalsIgnoreCase is called on null and throws;
        // "pdf", "Pdf" and "PDF" all map to the PDF row.
        if (items.get(position).getMaterial_type().equalsIgnoreCase("PDF")) {
        return PdfViewHolder.TYPE_PDF;
    } else {
        return 1;
    }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // This check must match getItemViewType, because onBindViewHolder casts the holder based
        // on the same value.
        if (viewType == PdfViewHolder.TYPE_PDF) {
            view = android.support.v4.media.a_2.c(parent, R.layout.pdf_row, parent, false);
            return new PdfViewHolder(view);
        } else {
            view = android.support.v4.media.a_2.c(parent, R.layout.video_row2, parent, false);
            return new VideoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == PdfViewHolder.TYPE_PDF) {
            PdfViewHolder pdfViewHolder = (PdfViewHolder) holder;
            final AllRecordYoutubeClassModel pdf = items.get(position);
            pdfViewHolder.name.setText(pdf.getTitle());
            // The info button's listener gets the holder, the item and code 22, so the click is
            // resolved by that listener rather than here.
            pdfViewHolder.infoButton.setOnClickListener(new ClickDispatcher4(pdfViewHolder, pdf, 22));
        } else if (getItemViewType(position) == 1) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            final AllRecordYoutubeClassModel video = items.get(position);
            videoViewHolder.title.setText(video.getTitle());
            videoViewHolder.examName.setText(video.getConcept());
            // The thumbnail is loaded when present; otherwise the image is loaded from the item's
            // file link.
            if (!AppUtils.isEmpty(video.getThumbnail())) {
                AppUtils.loadImage(activity, videoViewHolder.icon, video.getThumbnail());
            } else {
                AppUtils.loadFileImage(activity, videoViewHolder.icon, video.getFile_link());
            }

            videoViewHolder.videoButton.setOnClickListener(new RecordClickListener4(videoViewHolder, video, 0));
            videoViewHolder.layout.setOnClickListener(new ActionClickListener3(videoViewHolder, 4));
            // Every branch sets the visibility of both PDF buttons, so a recycled row never keeps
            // buttons left over from its previous item. For example, with pdf_link set and
            // pdfLink2 empty only the first button shows, wired with code 21. With only pdfLink2
            // set, the first button also shows alone but with a different listener. With both
            // links set, both buttons show.
            if (AppUtils.isEmpty(video.getPdf_link()) && AppUtils.isEmpty(video.getPdfLink2())) {
                videoViewHolder.pdfButton.setVisibility(View.GONE);
                videoViewHolder.pdfButton2.setVisibility(View.GONE);
            } else if (!AppUtils.isEmpty(video.getPdf_link()) && AppUtils.isEmpty(video.getPdfLink2())) {
                videoViewHolder.pdfButton.setVisibility(View.VISIBLE);
                videoViewHolder.pdfButton2.setVisibility(View.GONE);
                videoViewHolder.pdfButton.setOnClickListener(new ClickDispatcher4(videoViewHolder, video, 21));

            } else if (AppUtils.isEmpty(video.getPdf_link()) && !AppUtils.isEmpty(video.getPdfLink2())) {
                videoViewHolder.pdfButton.setVisibility(View.VISIBLE);
                videoViewHolder.pdfButton2.setVisibility(View.GONE);
                videoViewHolder.pdfButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(videoViewHolder, video, 12));
            } else if (!AppUtils.isEmpty(video.getPdf_link()) && !AppUtils.isEmpty(video.getPdfLink2())) {
                videoViewHolder.pdfButton.setVisibility(View.VISIBLE);
                videoViewHolder.pdfButton2.setVisibility(View.VISIBLE);
                videoViewHolder.pdfButton.setOnClickListener(new RecordClickListener4(videoViewHolder, video, 1));
                videoViewHolder.pdfButton2.setOnClickListener(new DialogClickListener(videoViewHolder, video, 16));
            }

        }
    }

    @Override
    public int getItemCount() {
        // The row count is always the current size of the list passed in, so the list must be
        // non-null.
        return items.size();
    }

    /**
     * Opens the item's second PDF link in the viewer; it differs from openPdfLink only in which
     * link goes into the url extra.
     */
    public static void openPdfLink2(PdfVideoAdapter adapter, AllRecordYoutubeClassModel video) {
        Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
        intent.putExtra("url",video.getPdfLink2());
        intent.putExtra("title",video.getTitle());
        intent.putExtra("save_flag",video.getSave_flag());
        adapter.activity.startActivity(intent);
    }

    /**
     * Opens the item's first PDF link, using the item's title and save flag as extras.
     */
    public static void openPdfLink(PdfVideoAdapter adapter,AllRecordYoutubeClassModel video) {
        Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
        intent.putExtra("url", video.getPdf_link());
        intent.putExtra("title", video.getTitle());
        intent.putExtra("save_flag",video.getSave_flag());
        adapter.activity.startActivity(intent);
    }
}
