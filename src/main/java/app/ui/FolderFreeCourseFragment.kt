/*
 * Shows a paged list of folder free courses, drawn by one of two adapters picked through
 * ViewFinder.useNewCourseUi(). onCreateView builds the binding, and onViewCreated wires up the
 * view model, the adapter and a scroll listener. The view model replies through showCourses on the
 * CourseListView callback. For paging, a null row is appended to the active adapter, isLoadingMore
 * is set and the next offset is requested; showCourses then removes that row, clears the flag and
 * appends the results. Course clicks store the chosen course in viewModel.selectedCourse before
 * the next activity is started.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CourseAdapter2
import app.adapter.CourseAdapter6
import app.util.ViewFinder
import app.listeners.PaymentActivity
import app.ui.binding.NoDataBinding
import app.ui.binding.ReportVideoBinding
import app.ui.callback.CourseListView
import app.ui2.AppUtils
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.starwebindia.shubhamclassesapp.R

class FolderFreeCourseFragment : BaseFragment(), CourseListView, CourseAdapter6.CourseListener, CourseAdapter2.CourseClickListener {

    private lateinit var binding: ReportVideoBinding
    private lateinit var viewModel: FolderCourseViewModel
    private lateinit var courseAdapter: CourseAdapter6
    private lateinit var newCourseAdapter: CourseAdapter2
    /**
     * Public so a caller can set it before the fragment is shown; onViewCreated reads it and
     * onSaveInstanceState stores it.
     */
    lateinit var title: String
    /**
     * Stays true from the moment a loading row is appended until showCourses removes it, so
     * further scrolling at the end adds no extra rows or requests.
     */
    private var isLoadingMore = false
    /**
     * Assigned in onViewCreated by casting the host activity, so that cast throws if the fragment
     * is placed in any other activity type.
     */
    private lateinit var activity: PaymentActivity

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate = layoutInflater.inflate(R.layout.fragment_folder_free_course_layout, null, false)
        // missingId always holds the ID looked up next, so the exception names the first view not
        // found; e.g. if courses_recycler exists but no_data does not, the message names no_data.
        var missingId = R.id.courses_recycler
        val recyclerView = ViewFinder.findChildViewById(inflate, R.id.courses_recycler) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.no_data
            val noDataView = ViewFinder.findChildViewById(inflate, R.id.no_data) as View?
            if (noDataView != null) {
                val noDataBinding = NoDataBinding.bind(noDataView)
                missingId = R.id.title
                val textView = ViewFinder.findChildViewById(inflate, R.id.title) as TextView?
                if (textView != null) {
                    binding = ReportVideoBinding(inflate as LinearLayout, recyclerView, noDataBinding, textView, 4)
                    return binding.root as View
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.getResources().getResourceName(missingId)))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Scoped to this fragment, so selectedCourse and the paging requests share one view model
        // for the fragment's lifetime.
        viewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        activity =  requireActivity() as PaymentActivity
        // title may be unset (FolderFreeCourseActivity never sets it) or lost on recreation; the saved state or "" stands in.
        if (!this::title.isInitialized) title = bundle?.getString("title") ?: ""
        if (!AppUtils.isTextEmpty(title)) {
            (binding.subtitle as TextView).text = title
        } else {
            (binding.subtitle as TextView).text = "Folder Free Courses"
        }


        (binding.title as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        // The same flag is checked again in the scroll listener and showCourses; it must give the
        // same answer for the fragment's whole life, or the other lateinit adapter, never
        // assigned, would be read and throw.
        if (ViewFinder.useNewCourseUi()) {
            newCourseAdapter = CourseAdapter2(activity, this, false, this)
            (binding.title as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.title as RecyclerView).adapter = newCourseAdapter
        } else {
            courseAdapter = CourseAdapter6(this, true)
            (binding.title as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.title as RecyclerView).adapter = courseAdapter
        }
        // Requests the first page at offset 0; the result comes back through showCourses while the
        // adapter is still empty.
        viewModel.getFolderFreeCourse(0, this)
        // Loads the next page once the list is scrolled to its end
        (binding.title as RecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // isLoadingMore keeps repeated scroll events at the end from appending several
                // loading rows before the current page arrives.
                if (AppUtils.isScrolledToEnd(binding.title as RecyclerView) && !isLoadingMore) {
                    // a null entry shows the loading row
                    if (ViewFinder.useNewCourseUi()) {
                        newCourseAdapter.courses.add(null)
                        newCourseAdapter.notifyItemInserted(newCourseAdapter.itemCount - 1)
                    } else {
                        courseAdapter.courses.add(null)
                        courseAdapter.notifyItemInserted(courseAdapter.itemCount - 1)
                    }
                    isLoadingMore = true
                    if (ViewFinder.useNewCourseUi()) {
                        // After the null row is added, itemCount - 1 is the count of real courses
                        // and serves as the next offset; e.g. 10 loaded courses give itemCount 11
                        // and offset 10.
                        viewModel.getFolderFreeCourse(newCourseAdapter.itemCount - 1, this@FolderFreeCourseFragment)
                    } else {
                        viewModel.getFolderFreeCourse(courseAdapter.itemCount - 1, this@FolderFreeCourseFragment)
                    }
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skipped when title was never set, since reading an uninitialized lateinit throws.
        if (this::title.isInitialized) outState.putString("title", title)
    }

    override fun showCourses(list: List<CourseModel?>?) {
        if (ViewFinder.useNewCourseUi()) {
            // The empty state appears only if nothing has been shown yet; an empty later page just
            // removes the loading row and adds nothing.
            if (AppUtils.isListEmpty(list) && newCourseAdapter.itemCount == 0) {
                showEmptyState()
                return
            }
            (binding.title as RecyclerView).visibility = View.VISIBLE
            (binding.submitButton as NoDataBinding).root.visibility = View.GONE
            // A non-zero count means a page is already shown, so the last entry is the null
            // loading row from the scroll listener; the first page arrives with an empty adapter
            // and skips this.
            if (newCourseAdapter.itemCount != 0) {
                // drops the loading row
                newCourseAdapter.courses.removeAt(newCourseAdapter.itemCount - 1)
                // removeAt has already lowered the count by one, so itemCount now equals the
                // removed row's old index.
                newCourseAdapter.notifyItemRemoved(newCourseAdapter.itemCount)
                isLoadingMore = false
            }
            newCourseAdapter.addCourses(list)
        }else{
            if (AppUtils.isListEmpty(list) && courseAdapter.itemCount == 0) {
                showEmptyState()
                return
            }
            (binding.title as RecyclerView).visibility = View.VISIBLE
            (binding.submitButton as NoDataBinding).root.visibility = View.GONE
            if (courseAdapter.itemCount != 0) {
                // drops the loading row
                courseAdapter.courses.removeAt(courseAdapter.itemCount - 1)
                courseAdapter.notifyItemRemoved(courseAdapter.itemCount)
                isLoadingMore = false
            }
            courseAdapter.addCourses(list)
        }
    }

    /**
     * Hides the list and shows the no-data view in its place.
     */
    private fun showEmptyState() {
        (binding.title as RecyclerView).visibility = View.GONE
        (binding.submitButton as NoDataBinding).root.visibility = View.VISIBLE
        val textView: TextView = (binding.submitButton as NoDataBinding).noDataText as TextView
        textView.text = "No Courses"
    }

    override fun onSessionExpired() {
        Toast.makeText(baseContext, resources.getString(R.string.transaction_successful), 1).show()
        activity.showPurchaseNotification(AppUtils.getPurchaseDetails(baseContext))
        activity.finish()
    }


    /**
     * The course is not put in the Intent; it is only stored on the view model before the launch.
     */
    override fun onCourseInfo(courseModel: CourseModel?) {
        viewModel.selectedCourse = courseModel
        startActivity(Intent(requireContext(), FolderCourseTabContentsActivity::class.java))
    }

    override fun onCourseEnrolled(courseModel: CourseModel?) {
        viewModel.selectedCourse = courseModel
        // Enrolling leads to the explore screen under the new course UI and to the detail screen
        // otherwise.
        if (ViewFinder.useNewCourseUi()) {
            startActivity(Intent(requireContext(), FolderCourseExploreActivity::class.java))
            return
        }
        startActivity(Intent(requireContext(), FolderCourseDetailActivity::class.java))
    }

    override fun onCourseOpened(courseModel: CourseModel?) {
        viewModel.selectedCourse = courseModel

        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun onCourseShared(courseModel: CourseModel?) {

    }


}
