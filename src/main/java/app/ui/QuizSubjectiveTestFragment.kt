/*
 * Shows the subjective tests of the quiz test series selected in the shared view model, and sends
 * taps on a test to the matching test activity. onCreateView builds the binding by hand, and
 * onViewCreated then asks the view model for the selected series. The series comes back through
 * showTestQuizSeries, which stores it and asks for the test titles; showTestContents filters the
 * subjective list and fills the adapter. The attempt-mode flow runs setTestBookmark, then
 * showTestCount, then showTestResult, with the mode kept in the view model's testMode.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.c_2
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ClickDispatcher
import app.adapter.SubjectiveAdapter
import app.ui.binding.EmailWatermarkBinding
import app.ui.binding.PopUpDialogBinding
import app.ui.callback.FeedbackView
import app.ui.callback.PaymentResultView
import app.ui.callback.TestPaperView
import app.ui2.AppUtils
import app.callback.AudioResultCallback
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.TestSubjectiveActivity
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.starwebindia.shubhamclassesapp.R

/**
 * Acts as the callback target for the view model's test-paper and payment requests, so the view
 * model reports results by calling these overrides.
 */
class QuizSubjectiveTestFragment : BaseFragment(), TestPaperView, PaymentResultView {

    /**
     * Assigned only in onCreateView; reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: PopUpDialogBinding
    private lateinit var dialogBinding: EmailWatermarkBinding
    private lateinit var listener: FeedbackView
    lateinit var testSeriesViewModel: TestSeriesViewModel

    /**
     * Holds the last filtered list given to showTestContents.
     */
    lateinit var recyclerList: List<TestSubjectiveModel>
    lateinit var recyclerAdapter: SubjectiveAdapter
    /**
     * Set only by showTestQuizSeries; onViewCreated and showTestContents both read it and throw if
     * it is still unset.
     */
    private lateinit var testSeriesModel: QuizTestSeriesDataModel
    private var subjectId: String? = null
    private val pendingTests = LinkedHashMap<Any, Any>()

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflated with no parent, so the layout params come from the layout's own root.
        val currentView = inflater.inflate(R.layout.fragment_quiz_subjective_layout, null, false)
        // Records the id now being checked, so the exception names the first view that is missing,
        // in the order nested_scroll, no_network_layout, swipe_refresh, test_subjective_list.
        var missingId = R.id.nested_scroll
        val nestedScroll = currentView.findViewById<NestedScrollView>(R.id.nested_scroll)
        if (nestedScroll != null) {
            missingId = R.id.no_network_layout
            val noNetworkLayout = currentView.findViewById<LinearLayout>(R.id.no_network_layout)
            if (noNetworkLayout != null) {
                missingId = R.id.swipe_refresh
                val swipeRefresh = currentView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
                if (swipeRefresh != null) {
                    missingId = R.id.test_subjective_list
                    val subjectiveList = currentView.findViewById<RecyclerView>(R.id.test_subjective_list)
                    if (subjectiveList != null) {
                        // Built only after all four lookups succeed; the root must be a
                        // RelativeLayout or the cast throws.
                        binding = PopUpDialogBinding(
                            currentView as RelativeLayout,
                            nestedScroll,
                            noNetworkLayout,
                            swipeRefresh,
                            subjectiveList,
                            2
                        )
                        return binding.relativeRoot
                    }
                }
            }
        }
        // Turns the id into its resource name for the error message.
        val resourceName = currentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // requireArguments throws if the fragment has no arguments; subjectId stays null when the
        // key is absent.
        subjectId = requireArguments().getString("subjectId")
        // The host activity must implement FeedbackView, or this cast throws ClassCastException.
        listener = activity as FeedbackView

        testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
        // The series must be delivered through showTestQuizSeries before the next line runs,
        // because the adapter reads testSeriesModel at once.
        testSeriesViewModel.getSelectedQuizTestSeries(this)

        recyclerAdapter = SubjectiveAdapter(activity, this, TestSeriesModel(testSeriesModel), null).apply {
            notifyDataSetChanged()
        }

        (binding.title as RecyclerView).apply {
            // Vertical list, not reversed.
            layoutManager = LinearLayoutManager(
                this@QuizSubjectiveTestFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = recyclerAdapter
        }

        Thread(c_2(this, 20)).start()
        // Fills the list at once from the view model's current subjective tests; the title and PDF
        // lists are passed empty.
        showTestContents(ArrayList(), ArrayList(), testSeriesViewModel.testSubjective)
        (binding.cardView as SwipeRefreshLayout).setOnRefreshListener(AudioResultCallback(this, 27))
        (binding.image as View).viewTreeObserver.addOnScrollChangedListener(FragmentScrollListener(this, 3))
    }

    override fun showTestQuizSeries(testSeriesModel: QuizTestSeriesDataModel?) {
        // A null series throws here.
        this.testSeriesModel = testSeriesModel!!
        // With no subjectId, "-1" is passed as the subject.
        testSeriesViewModel.fetchQuizTestTitles(
            this,
            testSeriesModel.id,
            if (subjectId != null) subjectId!! else "-1"
        )
    }

    /**
     * Shows the list, hides the other view and stops the refresh spinner before the data is
     * swapped.
     */
    override fun showTestContents(
        testTitleModelList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        (binding.title as View).visibility = View.VISIBLE
        (binding.extra as View).visibility = View.GONE
        (binding.cardView as SwipeRefreshLayout).isRefreshing = false

        // Unpaid series only list the free subjective tests
        val filteredList = testSubjectiveModelList
            .filter { if (testSeriesModel.isPaid == "0") it.freeFlag == "1" else true }

        recyclerList = filteredList
        // Cleared first, so either branch below starts from an empty adapter.
        recyclerAdapter.items.clear()
        // Lists longer than 10 go through addItems with only the first 10 items; e.g. 25 filtered
        // tests show 0..9. Lists of 10 or fewer replace items and refresh in full.
        if (recyclerList.size > 10) {
            recyclerAdapter.addItems(this.recyclerList.subList(0, 10))
        } else {
            recyclerAdapter.apply {
                items = this@QuizSubjectiveTestFragment.recyclerList
                notifyDataSetChanged()
            }
        }
    }

    override fun showTestTitle(testTitleModel: TestTitleModel?) {
        // requestWindowFeature must run before setContentView, so the window is set up before the
        // binding is inflated and attached.
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(1)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))

        dialogBinding = EmailWatermarkBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.rootView)
        // Clicking the dialog's view dispatches the given title back to this fragment; a null
        // title throws here.
        dialogBinding.emailWatermarkView.setOnClickListener(
            ClickDispatcher(testTitleModel!!, this, 18)
        )

        dialog.show()
    }

    /**
     * Saves the title in the view model, then opens TestSectionActivity only when
     * showSectionSelector is "1" and testMode is 1. For example, a title with selector "1" and no
     * stored attempt (mode 1) opens the section screen, while mode 2 or 3 opens TestActivity.
     */
    override fun showTestResult(testTitleModel: TestTitleModel?) {
        testSeriesViewModel.selectedTestTitle = testTitleModel
        showProgress()

        val intent: Intent
        if (testTitleModel!!.showSectionSelector == "1" && testSeriesViewModel.testMode == 1) {
            intent = Intent(baseActivity, TestSectionActivity::class.java).apply {
                putExtra("isQuizTestSeries", true)
            }
            baseActivity.startActivity(intent)
            return
        }

        intent = Intent(baseActivity, TestActivity::class.java).apply {
            putExtra("isQuizTestSeries", true)
        }
        baseActivity.startActivity(intent)
    }

    /**
     * true calls onRetry and false calls showProgress.
     */
    override fun setTestLoading(isLoading: Boolean) {
        if (isLoading) {
            onRetry()
        } else {
            showProgress()
        }
    }

    override fun showSubjectiveDetail(testSubjectiveModel: TestSubjectiveModel?) {
        // The selection is saved on the view model before the detail activity starts.
        testSeriesViewModel.selectedTestSubjective = testSubjectiveModel
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    override fun setTestBookmark(testTitleModel: TestTitleModel?, shouldReattempt: Boolean) {
        // A reattempt goes straight to the view model with this fragment as callback; otherwise
        // nothing happens while offline.
        if (shouldReattempt) {
            onRetry()
            testSeriesViewModel.reattemptTest(testTitleModel, this)
        } else if (AppUtils.isOnline(baseActivity)) {
            onRetry()
            // Mode 3 means an attempt exists and its paper is completed, 2 means an attempt exists
            // but is not completed, and 1 means there is no attempt. Because of short-circuiting,
            // loadTestPaper runs only when an attempt exists.
            if (isTestUnlocked(testTitleModel) && loadTestPaper(testTitleModel).isCompleted) {
                showTestCount(3)
            } else if (isTestUnlocked(testTitleModel)) {
                showTestCount(2)
            } else {
                showTestCount(1)
            }
            showProgress()
            showTestResult(testTitleModel)
        }
    }

    override fun setTestCompleted(testTitleModel: TestTitleModel?, reattempt: Boolean) {
        // The result comes back through this fragment's callbacks.
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, reattempt)
    }

    override fun loadTestPaper(testTitleModel: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(testTitleModel)
    }

    override fun isTestUnlocked(testTitleModel: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel)
    }

    override fun onTestEmpty() { /* no-op */ }

    override fun showTestCount(attemptsLeft: Int) {
        // Stores the mode from setTestBookmark (1 to 3) that showTestResult checks.
        testSeriesViewModel.testMode = attemptsLeft
    }

    override fun showTestSeriesDetail(testSeriesModel: TestSeriesModel?) { /* no-op */ }

    /**
     * Same as onRetry.
     */
    override fun showLoading() = onRetry()

    override fun onDiscountLoaded(discountModel: DiscountModel?) { /* no-op */ }

    override fun onResume() {
        super.onResume()
        // Resets the discount state each time the fragment resumes.
        paymentViewModel.resetDiscountModel()
    }

    override fun onPause() {
        super.onPause()
        // Called again on stop and destroy, so each lifecycle exit runs the same call.
        showProgress()
    }

    override fun onStop() {
        super.onStop()
        showProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        showProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the view, since the map's contents belong to that view's lifetime.
        pendingTests.clear()
    }

    override fun onProgressDismissed() {
        showProgress()
    }
}
