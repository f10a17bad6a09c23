/*
 * Binds a list of StudyModel notes into rows of a RecyclerView. Each row gets an alternating
 * background and a title, and shows prices only for items that are neither free nor purchased.
 * Items are added to the public items list by the caller. The buy and view buttons get fresh click
 * listeners on every bind.
 */
package app.adapter

import android.content.Context
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AllCourseBinding
import app.ui2.AppUtils
import com.tornevo.core.model.StudyModel
import com.starwebindia.shubhamclassesapp.R

class StudyNotesAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never notifies itself of changes; whoever changes this list must call a
     * RecyclerView notify method.
     */
    val items: ArrayList<StudyModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StudyNotesViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_pdf_notes_dynamic,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StudyNotesViewHolder
        val model = items[position]
        // Rows alternate colours by position parity: row 0 is white, row 1 is grey, row 2 is white
        // again.
        when (position % 2) {
            0 -> viewHolder.binding.layoutHolder.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )

            1 -> viewHolder.binding.layoutHolder.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(
                    context,
                    R.color.background_list_grey
                )
            )
        }

        (viewHolder.binding.titleText as TextView).text = model.title
        // A TextView with marquee ellipsizing scrolls only while it is selected.
        viewHolder.binding.titleText.isSelected = true

        // Views are recycled, so mrpText is reset to hidden on each bind, and only the discount
        // branch below shows it again.
        viewHolder.binding.mrpText.visibility = View.GONE

        // The price section is considered only when freeStatus is set, is not 1, and the item is
        // not purchased. If freeStatus or purchasedStatus is not a whole number, toInt() throws.
        if (AppUtils.isNullOrEmpty(model.freeStatus).not() && model.freeStatus.toInt() != 1 && model.purchasedStatus.toInt() != 1) {
            viewHolder.binding.priceLayout.visibility = View.VISIBLE

            val temp: String = context.resources.getString(R.string.rs) + " " + model.price
            viewHolder.binding.priceText.text = temp

            // This is an exact string comparison, so "0" hides the buy button and shows the view
            // button, but "0.00" is treated as a paid price.
            viewHolder.binding.buyText.visibility = if ("0" == model.price) View.GONE else View.VISIBLE
            (viewHolder.binding.viewButton as View).visibility = if ("0" == model.price) View.VISIBLE else View.GONE

            // The whole price layout, including priceText, stays visible only when there is a real
            // discount, e.g. mrp "500" over price "300"; otherwise it is hidden.
            if (AppUtils.isNullOrEmpty(model.mrp).not() && AppUtils.isNullOrEmpty(model.price).not() && model.mrp.toInt() > model.price.toInt()) {
                if (model.mrp.toInt() > 0 && model.price.toInt() > 0) {
                    viewHolder.binding.priceLayout.visibility = View.VISIBLE
                    viewHolder.binding.mrpText.visibility = View.VISIBLE

                    val st = StrikethroughSpan()
                    viewHolder.binding.mrpText.setText(String.format("Price : %s %s", context.resources.getString(R.string.rs), model.mrp), TextView.BufferType.SPANNABLE)
                    // The strikethrough starts after the "Price " label
                    (viewHolder.binding.mrpText.text as Spannable).setSpan(st, 6, viewHolder.binding.mrpText.text.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    viewHolder.binding.priceLayout.visibility = View.GONE
                }
            } else {
                viewHolder.binding.priceLayout.visibility = View.GONE
            }
        } else {
            // Free or purchased items never show the buy button.
            viewHolder.binding.buyText.visibility = View.GONE
        }

        (viewHolder.binding.viewButton as View).setOnClickListener(
            DispatchingClickListener2(this, model, 6)
        )
        // Listeners are attached on every bind, so a recycled holder always acts on the model for
        // its current position.
        viewHolder.binding.buyText.setOnClickListener(
            ActionClickListener(model, this, 9)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder binds its views once, when it is created, and onBindViewHolder reuses that
     * binding.
     */
    inner class StudyNotesViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding: AllCourseBinding = AllCourseBinding.bind(v)
    }

}
