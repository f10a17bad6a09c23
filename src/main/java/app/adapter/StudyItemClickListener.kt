/*
 * Handles clicks for several list rows through one listener that receives four untyped arguments
 * and an integer type code, and casts them differently for each code. Code 0 handles a study
 * material row: it opens the PDF viewer when the item is free or bought, and otherwise shows the
 * prices and starts payment through the ebook adapter's activity. Code 1 opens a downloaded
 * document, and code 2 plays a downloaded video. For both, an expired download leads to the course
 * screen when a course id exists. Any other code dismisses a bottom sheet and asks a feedback view
 * to show a summary.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.ui.binding.ScoreOverviewBinding
import app.ui.callback.FeedbackView
import app.ui2.AppUtils
import app.util.ViewFinder
import com.tornevo.core.activity.ExoActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.activity.SliderCourseActivity
import com.tornevo.core.model.NewDownloadModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.StudyModel
import com.tornevo.core.viewmodel.PaymentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.starwebindia.shubhamclassesapp.R
import java.io.File

/**
 * The order and types of first to fourth change with type. For example, code 0 expects StudyModel,
 * ScoreOverviewBinding, EbookViewHolder and EbookAdapter, while code 2 expects DownloadAdapter2,
 * Context, NewDownloadModel and its holder. A mismatch is not caught when the listener is built;
 * it fails with a ClassCastException when the view is clicked.
 */
class StudyItemClickListener(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val studyModel = first as StudyModel
                val binding = second as ScoreOverviewBinding
                val viewHolder = third as EbookAdapter.EbookViewHolder
                val ebookAdapter = fourth as EbookAdapter

                // Free or already purchased material opens directly in the PDF viewer
                if (studyModel.freeStatus == null || studyModel.freeStatus.toInt() == 1 || studyModel.purchasedStatus.toInt() == 1) {
                    // Only the remote pdfLink is passed here, with no local file URI, unlike the
                    // download case under code 1.
                    val intent = Intent(binding.rootView.context, PdfViewerActivity::class.java)
                    intent.putExtra("title", studyModel.title)
                    intent.putExtra("url", studyModel.pdfLink)
                    intent.putExtra("save_flag", studyModel.saveFlag)
                    binding.rootView.context.startActivity(intent)
                } else {
                    // The struck-through MRP appears only when both strings are non-empty and MRP
                    // is above price, e.g. mrp "500" and price "300". toInt() throws
                    // NumberFormatException on values that are not whole numbers, such as
                    // "299.50".
                    if (AppUtils.isNullOrEmpty(studyModel.mrp).not() && AppUtils.isNullOrEmpty(studyModel.price).not() && studyModel.mrp.toInt() > studyModel.price.toInt()) {
                        if (studyModel.mrp.toInt() > 0 && studyModel.price.toInt() > 0) {
                            viewHolder.binding.overviewHeading.visibility = View.VISIBLE
                            val st = StrikethroughSpan()
                            // Setting the text with BufferType.SPANNABLE is what makes the later
                            // cast of text to Spannable succeed. The span covers the whole string,
                            // including the currency prefix.
                            viewHolder.binding.overviewHeading.setText(
                                String.format(
                                    "%s %s",
                                    ebookAdapter.activity!!.resources.getString(R.string.rs),
                                    studyModel.mrp
                                ), TextView.BufferType.SPANNABLE
                            )
                            (viewHolder.binding.overviewHeading.text as Spannable).setSpan(
                                st,
                                0,
                                viewHolder.binding.overviewHeading.text.toString().length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    (binding.overviewHeading2 as TextView).text = AppUtils.formatPrice(studyModel.price)
                    if(studyModel.freeStatus.toInt()!=1){
                        // The id is parsed from its string form, and the adapter's activity is
                        // both the receiver and one of the arguments; the remaining arguments are
                        // passed as fixed 0, 0 and null.
                        ebookAdapter.activity!!.startPayment(
                            studyModel.id.toInt(),
                            PurchaseType.StudyMaterial.getKey(),
                            studyModel.title,
                            studyModel.price,
                            ebookAdapter.activity,
                            0,
                            0,
                            null
                        )
                    }
                }
            }

            1 -> {
                val downloadAdapter = first as DownloadAdapter
                val model = second as NewDownloadModel
                val holder = third as DownloadAdapter.DownloadViewHolder
                val context = fourth as Context

                // When the download is expired and has no course id, the row's subtitle is hidden
                // and nothing opens. When it has a course id, the course screen opens with that id
                // in the "id" extra.
                if (downloadAdapter.isExpired(model)) {
                    if (AppUtils.isNullOrEmpty(model.getCourseId())) {
                        holder.views.subtitleView.visibility = View.GONE
                    } else {
                        val intent =
                            Intent(
                                holder.views.root.context,
                                SliderCourseActivity::class.java
                            )
                        intent.putExtra("id", model.getCourseId())
                        holder.views.root.context.startActivity(intent)
                    }
                } else if (!downloadAdapter.isExpired(model)) {
                    val intent = Intent(context, PdfViewerActivity::class.java)
                    // Uri.fromFile builds a file URI from the saved path. The viewer receives this
                    // local URI as well as the remote download link, the save flag and the key.
                    val filePath = Uri.fromFile(File(model.getSavedPath()))
                    intent.putExtra("title", model.getName())
                    intent.putExtra("uri", filePath)
                    intent.putExtra("url", model.getDownloadLink())
                    intent.putExtra("save_flag", model.getSaveFlag())
                    intent.putExtra("key", model.getKey())
                    context.startActivity(intent)
                } else Toast.makeText(
                    context,
                    context.resources.getString(R.string.download_file_error),
                    Toast.LENGTH_SHORT
                ).show()
            }

            2 -> {
                val downloadAdapter = first as DownloadAdapter2
                val context = second as Context
                val model = third as NewDownloadModel
                val holder = fourth as DownloadAdapter2.DownloadViewHolder

                // Playback is allowed only when the device is online or AppUtils.canPlayOffline
                // approves for the adapter's activity. Otherwise a toast is shown, and the expiry
                // check is skipped.
                if (!ViewFinder.isOnline() && !AppUtils.canPlayOffline(downloadAdapter.activity)) {
                    Toast.makeText(
                        context,
                        AppUtils.getString(R.string.offline_download_video_play_message),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (downloadAdapter.isExpired(model)) {
                    if (AppUtils.isNullOrEmpty(model.getCourseId()))
                        // This hides the "expired" marker when there is no course to send the user
                        // to.
                        holder.binding.expired.visibility = View.GONE
                    else {
                        val intent =
                            Intent(
                                holder.binding.root.context,
                                SliderCourseActivity::class.java
                            )
                        intent.putExtra("id", model.getCourseId())
                        holder.binding.root.context.startActivity(intent)
                    }
                } else if (!downloadAdapter.isExpired(model)) {
                    val intent = Intent(context, ExoActivity::class.java)
                    // The whole model goes in as a single extra, so NewDownloadModel must be
                    // Parcelable or Serializable for this putExtra overload to compile.
                    intent.putExtra("model", model)
                    context.startActivity(intent)
                } else Toast.makeText(
                    context,
                    context.resources.getString(R.string.download_file_error),
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                (first as BottomSheetDialog).dismiss()
                (second as FeedbackView?)?.showFeedbackSummary(
                    (third as QuizTestSeriesDataModel).id.toInt(),
                    3,
                    third.title,
                    (fourth as PaymentViewModel).getTransactionPrice(third.offerPrice)
                )
            }
        }
    }
}
