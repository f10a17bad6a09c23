/*
 * Shows a list of PDF tests for one quiz test series and subject, and launches the test, section
 * or subjective screens from it. onViewCreated reads subjectId, asks TestSeriesViewModel for the
 * selected quiz series (delivered to showTestQuizSeries, which stores testSeriesModel and fetches
 * titles), then builds the adapter and fills it through showTestContents. showTestContents hides
 * non-free entries of an unpaid series and loads at most ten rows at first. setTestBookmark picks
 * a test mode from the attempt state, and showTestResult uses that mode to choose the activity.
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
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.adapter.ClickDispatcher
import app.adapter.TestPdfAdapter2 as TestPdfAdapter
import app.callback.AudioResultCallback
import app.ui.binding.EmailWatermarkBinding
import app.ui.binding.ItemCardBinding
import app.ui2.AppUtils
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.TestSubjectiveActivity
import app.ui.callback.PaymentResultView
import app.ui.callback.TestPaperView
import app.ui.callback.TestSeriesListener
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
 * The view model reports results back through the TestPaperView and PaymentResultView callbacks
 * implemented here, passing this fragment as the receiver.
 */
class QuizTestPdfFragment : BaseCourseFragment(), TestPaperView, PaymentResultView {

    lateinit var recyclerAdapter: TestPdfAdapter
    lateinit var listener: TestSeriesListener
    lateinit var testSeriesModel: QuizTestSeriesDataModel
    lateinit var recyclerList: List<TestPdfModel>
    /**
     * Read from the "subjectId" argument; when null, "-1" is sent to fetchQuizTestTitles instead.
     */
    @JvmField
    var subjectId: String? = null
    lateinit var binding: ItemCardBinding
    lateinit var dialogBinding: EmailWatermarkBinding
    lateinit var testSeriesViewModel: TestSeriesViewModel
    /**
     * Emptied in onDestroyView, so no cached View outlives the view hierarchy it came from.
     */
    @JvmField
    val resultCache = LinkedHashMap<Int, View>()

    companion object {
        @JvmField
        val TEST_MODE_NONE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached, because the fragment framework attaches the
        // returned root itself.
        val view = inflater.inflate(R.layout.fragment_quiz_test_pdf_layout, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.nested_scroll
        // Each successful lookup moves missingId on to the next required id, so the exception
        // names the first absent view. Example: if nested_scroll and no_network_layout exist but
        // swipe_refresh does not, the message names swipe_refresh.
        val nestedScroll = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll)
        if (nestedScroll != null) {
            missingId = R.id.no_network_layout
            val noNetworkLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.no_network_layout)
            if (noNetworkLayout != null) {
                missingId = R.id.swipe_refresh
                val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh)
                if (swipeRefresh != null) {
                    missingId = R.id.test_pdf_list
                    val testPdfList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.test_pdf_list)
                    if (testPdfList != null) {
                        // The layout root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        this.binding = ItemCardBinding(view as RelativeLayout, nestedScroll, noNetworkLayout, swipeRefresh, testPdfList)
                        val rootLayout = this.binding.relativeLayout
                        return rootLayout
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        subjectId = requireArguments().getString("subjectId")
        // The host activity must implement TestSeriesListener, or this cast throws
        // ClassCastException.
        listener = activity as TestSeriesListener
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        // testSeriesModel is lateinit and set only in showTestQuizSeries, so that callback must
        // have run before the adapter below reads it.
        testSeriesViewModel.getSelectedQuizTestSeries(this)

        recyclerAdapter = TestPdfAdapter(activity, this, testSeriesModel)
        recyclerAdapter.notifyDataSetChanged()

        (binding.badgeView as RecyclerView).setLayoutManager(LinearLayoutManager(context, 1, false))
        (binding.badgeView as RecyclerView).setAdapter(recyclerAdapter)

        // Only the PDF list is used by showTestContents, so empty title and subjective lists are
        // passed.
        showTestContents(ArrayList<TestTitleModel>(), testSeriesViewModel.getTestPDF(), ArrayList<TestSubjectiveModel>())

        (binding.footerView as SwipeRefreshLayout).setOnRefreshListener(AudioResultCallback(this, 26))
        binding.contentView.getViewTreeObserver().addOnScrollChangedListener(FragmentScrollListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        paymentViewModel.resetDiscountModel()
    }

    override fun onStop() {
        super.onStop()
        // onStop, onPause, onDestroy and onFailure all call showProgress, while starting a load
        // calls onRetry.
        showProgress()
    }
    override fun onDestroy() {
        super.onDestroy()
        showProgress()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        resultCache.clear()
    }

    override fun onPause() {
        super.onPause()
        showProgress()
    }

    override fun onLoadingStarted() {
        onRetry()
    }

    override fun onFailure() {
        showProgress()
    }

    override fun showTestContents(testTitleModelList: List<TestTitleModel>, testPdfModelList: List<TestPdfModel>,
                                  testSubjectiveModelList: List<TestSubjectiveModel>) {
        // Shows the list, hides rootGroup and stops the pull-to-refresh spinner before the rows
        // are replaced.
        binding.badgeView.setVisibility(View.VISIBLE)
        binding.rootGroup.setVisibility(View.GONE)
        (binding.footerView as SwipeRefreshLayout).setRefreshing(false)
        val arrayList = ArrayList<TestPdfModel>()
        // For an unpaid series (isPaid "0"), only entries with freeFlag "1" are kept; any other
        // isPaid value keeps every entry. Example: freeFlags "1", "0", "1" give two rows when
        // unpaid and three otherwise.
        for (testPdfModel in testPdfModelList) {
            if ("0" == testSeriesModel.isPaid) {
                if ("1" == testPdfModel.freeFlag) {
                    arrayList.add(testPdfModel)
                }
            } else {
                arrayList.add(testPdfModel)
            }
        }
        recyclerList = arrayList
        // Cleared first so the old rows are never mixed with the new ones.
        recyclerAdapter.items.clear()
        // With more than ten entries only indices 0 to 9 are added; for 25 entries the other 15
        // stay in recyclerList.
        if (recyclerList.size > 10) {
            recyclerAdapter.addItems(recyclerList.subList(0, 10))
        } else {
            // The cast succeeds because the list was built as an ArrayList, so the adapter and
            // recyclerList hold the same list object.
            recyclerAdapter.items = recyclerList as MutableList<TestPdfModel>
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    override fun onTestEmpty() {
    }

    override fun showTestTitle(testTitleModel: TestTitleModel) {
        val dialog = Dialog(requireActivity())
        // Feature 1 is Window.FEATURE_NO_TITLE; the ColorDrawable(0) below gives the dialog a
        // transparent background.
        dialog.requestWindowFeature(1)
        // Throws NullPointerException if the dialog has no window.
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
        dialogBinding = EmailWatermarkBinding.inflate(getLayoutInflater())
        dialog.setContentView(dialogBinding.rootView)
        dialogBinding.emailWatermarkView.setOnClickListener(ClickDispatcher(testTitleModel, this, 17))
        dialog.show()
    }

    override fun showTestResult(testTitleModel: TestTitleModel) {
        // The chosen title is stored in the view model before any activity is started.
        testSeriesViewModel.setSelectedTestTitle(testTitleModel)
        showProgress()
        // The section screen opens only when showSectionSelector is "1" and testMode is 1; for
        // example "1" with testMode 2 opens TestActivity.
        if ("1" == testTitleModel.showSectionSelector && testSeriesViewModel.testMode == 1) {
            val intent = Intent(fragmentContext, TestSectionActivity::class.java)
            intent.putExtra("isQuizTestSeries", true)
            fragmentContext.startActivity(intent)
            return
        }
        val intent2 = Intent(fragmentContext, TestActivity::class.java)
        intent2.putExtra("isQuizTestSeries", true)
        fragmentContext.startActivity(intent2)
    }

    override fun loadTestPaper(testTitleModel: TestTitleModel): TestPaperModel {
        val testPaperModel: TestPaperModel = testSeriesViewModel.getTestAttemptPresent(testTitleModel)
        return testPaperModel
    }

    override fun setTestLoading(loading: Boolean) {
        if (loading) onRetry() else showProgress()
    }

    override fun setTestCompleted(testTitleModel: TestTitleModel, completed: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, completed)
    }

    override fun showTestCount(i: Int) {
        // testMode is the value showTestResult checks; setTestBookmark sets it to 1, 2 or 3.
        testSeriesViewModel.testMode = i
    }

    override fun isTestUnlocked(listModel: TestTitleModel): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(listModel)
    }

    override fun showSubjectiveDetail(testSubjectiveModel: TestSubjectiveModel) {
        testSeriesViewModel.setSelectedTestSubjective(testSubjectiveModel)
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    override fun setTestBookmark(testTitleModel: TestTitleModel, reattempt: Boolean) {
        // A reattempt runs without a network check; otherwise nothing happens while offline.
        if (reattempt) {
            onRetry()
            testSeriesViewModel.reattemptTest(testTitleModel, this)
        } else if (AppUtils.isNetworkConnected(fragmentContext)) {
            onRetry()
            // Unlocked and completed gives mode 3, unlocked only gives 2, and locked gives 1. The
            // && short-circuit means loadTestPaper is called only when an attempt is present.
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

    override fun showTestQuizSeries(testSeriesModel: QuizTestSeriesDataModel) {
        this.testSeriesModel = testSeriesModel
        // The series id and the subject id (or "-1") select which titles the view model fetches.
        testSeriesViewModel.fetchQuizTestTitles(this, testSeriesModel.id, subjectId?:"-1")
    }

    override fun showTestSeriesDetail(testSeriesModel: TestSeriesModel) {
    }

    override fun onDiscountLoaded(discountModel: DiscountModel) {}
}
