/*
 * Shows the titles of one quiz test series as a paged list and sends taps on a title to the
 * matching test screen. On view creation the fragment asks TestSeriesViewModel for the selected
 * series and its titles, passing itself as the view the model reports to. showTestQuizSeries fills
 * the header texts, and showTestContents filters the titles and feeds the adapter ten at a time. A
 * title tap goes through setTestBookmark, which stores a test mode in the view model and then
 * starts TestSectionActivity or TestActivity. A payment bottom sheet and the coupon feedback share
 * paymentBinding, and the sheet is closed whenever the fragment pauses, stops or is destroyed.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.adapter.TestTitleAdapter
import app.ui.binding.EmailWatermarkBinding
import app.ui.binding.ListItemBinding
import app.ui.binding.PaymentDialogBinding
import app.ui.callback.PaymentResultView
import app.ui.callback.TestPaperView
import app.ui.callback.TestSeriesListener
import app.ui2.AppUtils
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
import com.tornevo.core.viewmodel.PaymentViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.starwebindia.shubhamclassesapp.R
import app.logging.Logger2

/**
 * Implements the test-paper and payment-result view callbacks and the adapter's title listener, so
 * the view models and TestTitleAdapter can call back into this fragment.
 */
class QuizTestTitleFragment :
    BaseCourseFragment(),
    TestPaperView,
    PaymentResultView,
    TestTitleAdapter.TestTitleListener {

    lateinit var binding : ListItemBinding
    lateinit var paymentBinding : PaymentDialogBinding
    private lateinit var dialogBinding : EmailWatermarkBinding
    lateinit var recyclerAdapter: TestTitleAdapter
    lateinit var testSeriesViewModel: TestSeriesViewModel
    lateinit var testSeriesModel: QuizTestSeriesDataModel
    /**
     * Full list left after the free-title filter in showTestContents; the adapter holds only a
     * prefix of it, which the scroll listener grows.
     */
    lateinit var recyclerList: List<TestTitleModel>
    /**
     * Replaced on each tap of priceLayout; nullable so dismissDialog can run before any sheet
     * exists.
     */
    @JvmField var bottomSheet : BottomSheetDialog? = null
    @JvmField var listener : TestSeriesListener? = null
    /**
     * Set by onRetry3 and consumed in onResume, so one retry request causes one refetch the next
     * time the fragment resumes.
     */
    private var pendingReload: Boolean = false
    /**
     * Read from the "subjectId" argument; when it is absent, fetches send "-1" instead.
     */
    private var subjectId: String? = null

    private val cache = mutableMapOf<Any, Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, so the root is returned detached for the
        // fragment manager to attach.
        val view = inflater.inflate(R.layout.fragment_quiz_test_title_layout, null, false)
        // Looks up a child view that the layout must contain
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Fails fast: findRequired throws NullPointerException naming the missing resource, and
        // the cast throws if the layout's root is not a RelativeLayout.
        binding = ListItemBinding(
            view as RelativeLayout,
            findRequired<LinearLayout>(R.id.buy_now),
            findRequired<TextView>(R.id.feature_1),
            findRequired<TextView>(R.id.feature_2),
            findRequired<TextView>(R.id.feature_3),
            findRequired<LinearLayout>(R.id.mock_test_layout),
            findRequired<TextView>(R.id.name),
            findRequired<NestedScrollView>(R.id.nested_scroll),
            findRequired<ImageView>(R.id.no_data_image),
            findRequired<RelativeLayout>(R.id.no_data_layout),
            findRequired<TextView>(R.id.no_data_text),
            findRequired<LinearLayout>(R.id.no_network_layout),
            findRequired<TextView>(R.id.offer_price),
            findRequired<ImageView>(R.id.package_image),
            findRequired<TextView>(R.id.price),
            findRequired<ImageButton>(R.id.share),
            findRequired<LinearLayout>(R.id.share_layout),
            findRequired<TextView>(R.id.share_tv),
            findRequired<SwipeRefreshLayout>(R.id.swipe_refresh),
            findRequired<RecyclerView>(R.id.test_title_list)
        )
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val bundle = requireArguments()
        subjectId = bundle.getString("subjectId")
        // The host activity must implement TestSeriesListener, otherwise this cast throws
        // ClassCastException.
        listener = activity as TestSeriesListener
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        testSeriesViewModel.getSelectedQuizTestSeries(this)
        // The adapter is built from this.testSeriesModel, so that lateinit field must already hold
        // the series here; otherwise reading it throws UninitializedPropertyAccessException.
        recyclerAdapter = TestTitleAdapter(activity, this, TestSeriesModel(this.testSeriesModel), this, null)
        recyclerAdapter.notifyDataSetChanged()
        (binding.bottomDividerView as RecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (binding.bottomDividerView as RecyclerView).adapter = recyclerAdapter
        // Titles are fetched once on a background thread here, and again on each swipe-to-refresh
        // below.
        Thread { fetchTestTitles() }.start()
        // Renders the titles the view model currently holds, passing empty PDF and subjective
        // lists.
        showTestContents(
            testSeriesViewModel.testTitles,
            ArrayList(),
            ArrayList()
        )
        (binding.topDividerView as SwipeRefreshLayout).setOnRefreshListener(
            { fetchTestTitles() }
        )
        // Each tap inflates a fresh PaymentDialogBinding and sheet, replacing the references that
        // showCouponResult and dismissDialog use.
        binding.priceLayout.setOnClickListener {
            paymentBinding = PaymentDialogBinding.inflate(layoutInflater)
            bottomSheet = BottomSheetDialog(requireActivity())
            bottomSheet!!.setContentView(paymentBinding.rootLayout)
            bottomSheet!!.show()
        }
        binding.actionLayout.setOnClickListener {
            AppUtils.shareApp(requireContext())
        }
        // Shows the next page of titles once the list is scrolled to its end
        binding.cardImageContainer.viewTreeObserver.addOnScrollChangedListener{
            // canScrollVertically(1) is false once the container is at its bottom; the
            // isInitialized check skips paging until showTestContents has built recyclerList.
            if (!binding.cardImageContainer.canScrollVertically(1) && ::recyclerList.isInitialized) {
                val shown = recyclerAdapter.itemCount
                if (shown < recyclerList.size) {
                    // Appends at most ten more titles: with 23 titles and 10 shown, this adds
                    // indices 10 to 19, and the next time 20 to 22.
                    recyclerAdapter.addItems(recyclerList.subList(shown, minOf(shown + 10, recyclerList.size)))
                }
            }
        }
    }

    override fun showLoading() {
        showPleaseWaitDialog()
    }

    /**
     * A title counts as unlocked when the view model finds an existing attempt for it.
     */
    override fun isTestUnlocked(testTitleModel: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel)
    }

    override fun loadTestPaper(testTitleModel: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(testTitleModel)
    }

    override fun setTestCompleted(testTitleModel: TestTitleModel?, complete: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, complete)
    }

    override fun hideLoading() {
        showProgress()
    }

    override fun showTestContents(
        testTitleModelList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        // When AppUtils.isListEmpty reports the list empty, a "No Data" toast and the banner
        // replace the list.
        if (!AppUtils.isListEmpty(testTitleModelList)) {
            binding.bottomDividerView.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE
            (binding.topDividerView as SwipeRefreshLayout).isRefreshing = false
            // The share row is shown only for a series whose isPaid is "0"; any other value hides
            // it.
            if ("0" == this.testSeriesModel.isPaid) {
                binding.shareLayout.visibility = View.VISIBLE
            } else {
                binding.shareLayout.visibility = View.GONE
            }
            // toDouble throws NumberFormatException if offerPrice is not a number, for example when
            // it is empty. An offer price of zero or less hides the share row.
            if (this.testSeriesModel.offerPrice.toDouble() <= 0) {
                binding.shareLayout.visibility = View.GONE
            }
            val list4 = ArrayList<TestTitleModel>()
            // For a series with isPaid "0", only titles whose free flag is "1" are kept; any other
            // isPaid keeps every title. Example: isPaid "0" with flags "1", "0", "1" keeps two
            // titles.
            for (testTitleModel in testTitleModelList) {
                if ("0" != this.testSeriesModel.isPaid) {
                    list4.add(testTitleModel)
                } else if ("1" == testTitleModel.getFreeFlag()) {
                    list4.add(testTitleModel)
                }
            }
            recyclerList = list4
            // Clearing first makes a refresh replace the shown titles rather than add to them;
            // with more than ten titles only the first ten are added here and the rest are left
            // for the scroll listener.
            recyclerAdapter.items.clear()
            if (recyclerList.size > 10) {
                recyclerAdapter.addItems(recyclerList.subList(0, 10))
            } else {
                recyclerAdapter.items = recyclerList
                recyclerAdapter.notifyDataSetChanged()
            }
        } else {
            Toast.makeText(activityContext, "No Data", Toast.LENGTH_SHORT).show()
            binding.bottomDividerView.visibility = View.GONE
            binding.bannerContainer.visibility = View.VISIBLE
        }
    }

    override fun showSubjectiveDetail(testSubjectiveModel: TestSubjectiveModel?) {
        this.testSeriesViewModel.selectedTestSubjective = testSubjectiveModel
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    override fun showTestResult(testTitleModel: TestTitleModel?) {
        testSeriesViewModel.selectedTestTitle = testTitleModel
        showProgress()
        // The !! throws on a null title. The section selector is used only when the title's flag
        // is "1" and testMode is 1, which setTestBookmark sets for titles with no attempt; every
        // other case opens TestActivity.
        if ("1" == testTitleModel!!.getShowSectionSelector() && testSeriesViewModel.testMode == 1) {
            val intent = Intent(activityContext, TestSectionActivity::class.java)
            intent.putExtra("isQuizTestSeries", true)
            activityContext.startActivity(intent)
            return
        }
        val intent2 = Intent(activityContext, TestActivity::class.java)
        intent2.putExtra("isQuizTestSeries", true)
        activityContext.startActivity(intent2)
    }

    /**
     * Stores the mode that showTestResult reads to choose which activity to start.
     */
    override fun showTestCount(i: Int) {
        testSeriesViewModel.testMode = i
    }

    override fun showCouponResult(discountModel: DiscountModel?) {
        showProgress()
        // A null model means the coupon was rejected. Both branches hide the coupon input and show
        // the message row; they differ only in icon, color and text.
        if (discountModel == null) {
            paymentBinding.couponLayout.visibility = View.GONE
            paymentBinding.couponMessageLayout.visibility = View.VISIBLE
            paymentBinding.couponIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_clear_red, requireActivity().theme)
            )
            paymentBinding.couponMessage.setTextColor(ContextCompat.getColor(activityContext, R.color.red_900))
            paymentBinding.couponMessage.text = requireActivity().resources.getString(R.string.invalid_coupon)
            return
        }
        paymentBinding.couponLayout.visibility = View.GONE
        paymentBinding.couponMessageLayout.visibility = View.VISIBLE
        paymentBinding.couponIcon.setImageDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_check_green, requireActivity().theme)
        )
        paymentBinding.couponMessage.setTextColor(ContextCompat.getColor(activityContext, R.color.success))
        // The message is the localized success string, a dash, then discountModel.couponMessage.
        paymentBinding.couponMessage.text = String.format(
            "%s - %s",
            requireActivity().resources.getString(R.string.coupon_applied_successfully),
            discountModel.couponMessage
        )
    }

    override fun setTestLoading(flag: Boolean) {
        if (flag) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun setTestBookmark(testTitleModel: TestTitleModel?, flag: Boolean) {
        // A true flag asks the view model to reattempt the test and skips the mode selection and
        // navigation below.
        if (flag) {
            showLoading()
            testSeriesViewModel.reattemptTest(testTitleModel, this)
            return
        }
        // Without a network nothing happens. Otherwise the mode is 3 for an unlocked, completed
        // test, 2 for an unlocked test not yet completed, and 1 when no attempt exists. For
        // example, an attempt whose paper is not completed yields 2.
        if (AppUtils.isNetworkAvailable(activityContext)) {
            showLoading()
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

    /**
     * Resets the same views as the empty branch of showTestContents, and also stops the refresh
     * spinner and hides the share row.
     */
    override fun onTestEmpty() {
        (binding.topDividerView as SwipeRefreshLayout).isRefreshing = false
        binding.bottomDividerView.visibility = View.GONE
        binding.bannerContainer.visibility = View.VISIBLE
        binding.shareLayout.visibility = View.GONE
    }

    override fun showTestTitle(testTitleModel: TestTitleModel) {
        // Builds a dialog with no title and a transparent window; tapping its view runs the
        // non-reattempt path of setTestBookmark for this title.
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding = EmailWatermarkBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.rootView)
        dialogBinding.emailWatermarkView.setOnClickListener {
            setTestBookmark(testTitleModel, false)
        }
        dialog.show()
    }

    /**
     * Like onPause and onStop, closes any open payment sheet.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    override fun onPause() {
        super.onPause()
        dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        // Clears any coupon discount each time the fragment resumes, then runs the refetch that
        // onRetry3 requested, if any.
        paymentViewModel.resetDiscountModel()
        if (pendingReload) {
            pendingReload = false
            testSeriesViewModel.fetchQuizTestTitles(this, this.testSeriesModel.id, subjectId ?: "-1")
        }
    }

    override fun onStop() {
        super.onStop()
        dismissDialog()
    }

    override fun onRetry3() {
        pendingReload = true
    }

    /**
     * Closes the payment sheet only if it exists and is showing, then calls showProgress in every
     * case.
     */
    fun dismissDialog() {
        bottomSheet?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        showProgress()
    }

    /**
     * Reads testSeriesModel.id, so it requires showTestQuizSeries to have set the series first; a
     * missing subject sends "-1".
     */
    private fun fetchTestTitles() {
        testSeriesViewModel.fetchQuizTestTitles(this, this.testSeriesModel.id, subjectId ?: "-1")
    }

    override fun showTestQuizSeries(quizTestSeriesDataModel: QuizTestSeriesDataModel) {
        // The series is stored before fetchTestTitles runs because that fetch reads its id.
        this.testSeriesModel = quizTestSeriesDataModel
        fetchTestTitles()
        Logger2.debug("Quiz Test Series : %s", quizTestSeriesDataModel.toString())
        binding.discountText.text = this.testSeriesModel.title
        binding.ratingText.text = AppUtils.formatPrice(this.testSeriesModel.offerPrice)
        binding.titleText.text = this.testSeriesModel.feature1
        binding.subtitleText.text = this.testSeriesModel.feature2
        binding.mrpText.text = this.testSeriesModel.feature3
        AppUtils.loadImage(activityContext, binding.badgeImage, quizTestSeriesDataModel.logo)
    }

    override fun showTestSeriesDetail(testSeriesModel: TestSeriesModel?) {
        // Do nothing for Quiz Test Series
    }

    companion object {
        /** The value the click listeners read for their default case. */
        const val DEFAULT_VALUE = 0
    }
}
