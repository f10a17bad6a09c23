/*
 * Shows the teachers the user has purchased in a list, or a "No Purchases" message when there are
 * none. onCreateView looks up the message panel, the recycler and a title by hand and wraps them
 * in a ListBinding, throwing if any of them is missing. onViewCreated then creates the view model
 * and adapter, attaches the adapter and asks the view model for purchases, passing this fragment
 * as the callback. Results therefore arrive in showPurchasedTeachers, which needs both binding and
 * adapter to be set first.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.InstructorAdapter2
import app.ui.binding.ListBinding
import app.ui.binding.NoDataBinding
import app.ui.callback.PurchasesCallback
import app.ui2.AppUtils
import app.util.ViewFinder
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.model.StudyPassDataModel
import com.tornevo.core.viewmodel.StudyPassViewModel
import com.starwebindia.shubhamclassesapp.R

class PurchasedTeachersFragment : BaseCourseFragment(), PurchasesCallback {

    lateinit var binding: ListBinding

    lateinit var studyPassViewModel: StudyPassViewModel
    lateinit var adapter: InstructorAdapter2
    private val viewCache = mutableMapOf<Any, Any>()

    /**
     * After each call exactly one of the recycler and the no-data panel is visible; an empty list
     * shows the panel and leaves the adapter untouched.
     */
    override fun showPurchasedTeachers(teachersList: List<StudyPassDataModel>) {
        if (!AppUtils.isEmpty(teachersList)) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.itemBinding.root.visibility = View.GONE
            adapter.addItems(teachersList)
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.itemBinding.root.visibility = View.VISIBLE
            binding.itemBinding.messageText.text = "No Purchases"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to a parent; the fragment framework adds the returned view to
        // the container itself.
        val view = inflater.inflate(R.layout.fragment_study_pass_purchases_layout, null, false)
        // Holds the first required view that was not found, checked in the order no_data_layout,
        // purchased_teachers_list, title; it is read only on the failure path below.
        val id: Int
        val noDataLayout: View? = ViewFinder.findChildViewById(view, R.id.no_data_layout)
        if (noDataLayout != null) {
            val itemBinding = NoDataBinding.bind(noDataLayout)
            val recyclerView =
                ViewFinder.findChildViewById(view, R.id.purchased_teachers_list) as RecyclerView?
            if (recyclerView != null) {
                val title = ViewFinder.findChildViewById(view, com.razorpay.R.id.title) as TextView?
                if (title != null) {
                    // The root is cast to LinearLayout, so a layout with any other root type fails
                    // here with a ClassCastException.
                    binding =
                        ListBinding(view as LinearLayout, itemBinding, recyclerView, title, 1)
                    return binding.container
                } else {
                    id = com.razorpay.R.id.title
                }
            } else {
                id = R.id.purchased_teachers_list
            }
        } else {
            id = R.id.no_data_layout
        }

        // Reached only when a lookup failed; the message carries the full resource name of the
        // missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        studyPassViewModel = ViewModelProvider(this).get(StudyPassViewModel::class.java)
        adapter = InstructorAdapter2(requireActivity() as MainActivity, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Runs after the adapter is attached, because the callback adds rows to it.
        studyPassViewModel.getPurchasedTeachersList(this)
    }

    override fun onCoursesLoaded(list: List<com.tornevo.core.model.CourseModel>) {
        // Not needed in PurchasedTeachersFragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
