/*
 * Shows the tests of one test series, lets the user buy the series and starts test attempts. When
 * the view is created, the fragment gets its two view models and reads the series id handed over
 * through prefs. It asks for the selected series, whose callback fills `testSeriesModel`, then
 * builds the adapter and shows the known titles. Tapping a test runs `setTestBookmark`, which
 * stores a mode of 1, 2 or 3 and continues through `showTestResult` to either the view model or a
 * password prompt, and finally to `startTestAttempt`. Approval opens the payment bottom sheet, and
 * pause, stop and destroy dismiss it. `onRetry3` only sets a flag, and the next `onResume` reloads
 * the titles.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.TestTitleAdapter
import app.callback.ActionDispatcher2
import app.listeners.ActionClickListener3
import app.listeners.ActionClickListener
import app.listeners.ClickDispatcher
import app.logging.Logger2
import app.ui.binding.EmailWatermarkBinding
import app.ui.binding.ListScreenBinding
import app.ui.binding.PaymentDialogBinding
import app.ui.binding.TabbedListBinding
import app.ui.callback.ApprovalView
import app.ui.callback.PaymentResultView
import app.ui.callback.TestPaperView
import app.ui.callback.TestSeriesListener
import app.ui.callback.TestTitleView
import app.ui2.AppUtils
import app.ui2.LoginSessionPrefs
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.viewmodel.PaymentViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.starwebindia.shubhamclassesapp.R

/**
 * Acts as the callback for the test series view model, the payment flow, the approval flow and the
 * title adapter, so most overrides below are called from outside rather than by this class.
 */
class TestListFragment() : BaseCourseFragment(), TestPaperView, PaymentResultView,
    TestTitleAdapter.TestTitleListener, ApprovalView, TestTitleView {
    lateinit var testSeriesViewModel: TestSeriesViewModel

    lateinit var recyclerAdapter: TestTitleAdapter
    lateinit var testSeriesModel: TestSeriesModel
    lateinit var paymentsBinding: PaymentDialogBinding
    /**
     * Set in onViewCreated by casting the host activity, so the host must implement
     * TestSeriesListener or a ClassCastException is thrown there.
     */
    @JvmField var testSeriesListener: TestSeriesListener? = null
    private var seriesFragment: TestListFragment? = null
    /**
     * Both this field and seriesFragment are set to this same fragment in onViewCreated; this one
     * is passed to fetchTestAttemptWithUrl as the callback.
     */
    lateinit var testTitleFragment: TestListFragment

    /**
     * Holds a fresh copy of the latest titles made by toTestTitleList; only assigned in
     * showTestContents.
     */
    lateinit var recyclerList: List<TestTitleModel>
    @JvmField var purchaseStatus: String? = null
    @JvmField var quizId: String? = null
    /**
     * Stays at -1 unless onViewCreated finds a TEST_SERIES_ID in prefs; any value other than -1
     * makes onResume load quiz titles instead of series titles.
     */
    @JvmField var testSeriesId = -1
    @JvmField var isSetupPending = false
    /**
     * Set by onRetry3 and cleared in onResume, so each request causes one reload on the next
     * resume.
     */
    private var resumePending = false
    private var show = false
    /**
     * Remembers the last reattempt argument of setTestBookmark so showTestResult, which may run
     * later, knows whether to ask for the password.
     */
    private var isReattempt = false

    lateinit var binding: ListScreenBinding
    @JvmField var paymentSheet: BottomSheetDialog? = null

    /**
     * Emptied when the view is destroyed so entries do not outlive the view.
     */
    private val cache = LinkedHashMap<Any, Any>()

    /** The tests of one subject of the series (null for all), with the series' purchase status. */
    constructor(quizId: String?, purchaseStatus: String?) : this() {
        this.quizId = quizId
        this.purchaseStatus = purchaseStatus
    }

    /**
     * A non-empty password opens a dialog and hands the model, dialog and fragment to
     * TestPasswordClickListener on its button. An empty password goes straight to
     * startTestAttempt.
     */
    fun promptPasswordThenStart(model: TestTitleModel) {
        val s = model.password
        if (!AppUtils.isEmptyString(s)) {
            showProgress()
            val dialog = Dialog(baseContext)
            val passwordDialogBinding = TabbedListBinding.inflate(
                layoutInflater
            )
            dialog.setContentView(passwordDialogBinding.rootRelativeLayout)
            // Transparent window background so only the inflated layout is visible.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            (passwordDialogBinding.tabLayout as Button).setOnClickListener(
                TestPasswordClickListener(
                    passwordDialogBinding,
                    model,
                    dialog,
                    this
                )
            )
            dialog.show()
        } else {
            startTestAttempt(model)
        }
    }

    /**
     * Builds a new bottom sheet and binding on every call, replacing paymentsBinding, which
     * onDiscountFetched later uses to apply a coupon. A purchase notification is sent and the
     * discount model is reset before the sheet is shown.
     */
    fun showPurchaseSheet() {
        val testTitle = testSeriesModel.title
        AppUtils.sendPurchaseNotification(baseContext,
            PurchaseNotificationModel(
                testTitle,
                testSeriesModel.id,
                testSeriesModel.logo,
                "",
                PurchaseType.TestSeries
            )
        )
        paymentViewModel.resetDiscountModel()
        paymentSheet = BottomSheetDialog(
            baseContext
        )
        paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)
        paymentSheet!!.setContentView(paymentsBinding.rootLayout)
        paymentSheet!!.setCanceledOnTouchOutside(true)
        // When discounts are enabled, coupon text and message are cleared so a coupon from an
        // earlier sheet is not shown again.
        if (paymentViewModel.isDiscountEnabled) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponText.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCoupon.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCoupon.visibility = View.GONE
        }
        paymentsBinding.razorpayLayout.visibility = View.VISIBLE
        // The installment option shows only for a real amount. For example, "1500" shows it, while
        // an empty string, "-1" or "0" hides it.
        paymentsBinding.bharatxLayout.visibility =
            if (AppUtils.isEmptyString(testSeriesModel.installmentAmount) || testSeriesModel.installmentAmount == "-1" || testSeriesModel.installmentAmount == "0") View.GONE else View.VISIBLE
        AppUtils.setupPaymentDetails(
            paymentsBinding, PaymentDetailsModel(
                testSeriesModel.priceKicker,
                testSeriesModel.priceWithoutGst,
                testSeriesModel.logo
            ), testSeriesModel.title, testSeriesModel.offerPrice.toDouble()
        )
        paymentsBinding.applyCoupon.setOnClickListener(ClickDispatcher(this, 28))
        paymentsBinding.submitCoupon.setOnClickListener(
            TestSeriesClickListener(
                this,
                0
            )
        )
        paymentsBinding.razorpayLayout.setOnClickListener(
            PurchaseOrShareClickListener(
                this,
                0
            )
        )
        paymentsBinding.bharatxLayout.setOnClickListener(ActionClickListener3(this, 24))
        // The guard avoids calling show on a sheet that is already visible.
        if (!paymentSheet!!.isShowing) paymentSheet!!.show()
    }

    /**
     * Any uiType other than "DEFAULT" opens a web view whose URL carries the series id, test id,
     * uiType and the session's user id and token. DEFAULT tests open a native activity instead.
     */
    fun startTestAttempt(model: TestTitleModel) {
        if ("DEFAULT" != model.uiType) {
            val intent = Intent(baseContext, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                "https://tests.portal.example/test-attempt?testSeriesId=" + testSeriesModel.id + "&testId=" + model.id + "&uiType=" + model.uiType + "&userId=" + LoginSessionPrefs.instance.userId + "&token=" + LoginSessionPrefs.instance.token + "&baseUrl=" + "https://api.portal.example/"
            )
            intent.putExtra("is_notification", false)
            intent.putExtra("rotate", false)
            intent.putExtra("hideToolbar", true)
            intent.putExtra("goBack", true)
            baseContext.startActivity(intent)
        } else {
            // The section picker is used only when the test asks for it with "1" and the stored
            // mode is 1, which setTestBookmark sets when no attempt exists for the test.
            if ("1" == model.showSectionSelector && testSeriesViewModel.testMode == 1) {
                val intent = Intent(baseContext, TestSectionActivity::class.java)
                baseContext.startActivity(intent)
            } else {
                val intent = Intent(baseContext, TestActivity::class.java)
                // The deep-link flag is stored as the string "true", and only that exact value
                // adds the extra.
                if ("true" == requireActivity().getSharedPreferences(
                        "IS_DEEP_LINK",
                        Context.MODE_PRIVATE
                    ).getString("isdeeplink", "false")
                ) {
                    intent.putExtra("isdeeplink", true)
                }
                baseContext.startActivity(intent)
            }
        }
    }

    override fun onApprovalStart() {
    }

    /**
     * Called back with the fetched discount, which may be null, and applies it to the binding of
     * the sheet currently open.
     */
    override fun onDiscountFetched(model: DiscountModel?) {
        showProgress()
        applyCoupon(paymentsBinding, model)
    }

    /**
     * Stops the refresh spinner first. An empty list for a series whose isPaid is not "0" shows
     * the empty layout and returns. An empty list with isPaid "0" falls through and shows an empty
     * recycler.
     */
    override fun showTestContents(
        testTitleModelList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        (binding.refreshLayout as SwipeRefreshLayout).isRefreshing = false
        if (AppUtils.isEmptyList(testTitleModelList) && "0" != testSeriesModel.getIsPaid()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            return
        }
        binding.recyclerView.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
        // With stack purchase on, the list layout is always hidden. Otherwise it shows only when
        // isPaid is "0" and the offer price is above zero; for example, isPaid "0" with offer "0"
        // hides it.
        if (AppUtils.isStackPurchaseEnabled()) binding.listLayout.visibility =
            View.GONE else {
            binding.listLayout.visibility =
                if ("0" == testSeriesModel.getIsPaid()) View.VISIBLE else View.GONE
            // An offer price of zero or below hides the list layout even if isPaid is "0". A
            // decimal string such as "499.00" is read as a number.
            if (testSeriesModel.offerPrice.toDouble() <= 0) binding.listLayout.visibility =
                View.GONE
        }
        // Lists longer than 15 are cut to their first 15 through addItems. For example, 20 titles
        // show 15. Shorter lists replace the adapter's items, followed by a full refresh.
        recyclerList = toTestTitleList(testTitleModelList)
        recyclerAdapter.items.clear()
        if (recyclerList.size > 15) {
            recyclerAdapter.addItems(recyclerList.subList(0, 15))
        } else {
            recyclerAdapter.items = recyclerList
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    override fun showTestQuizSeries(model: QuizTestSeriesDataModel?) {
    }

    override fun onRetry() {
        showProgress()
    }

    /**
     * Opens a borderless dialog whose watermark view, when clicked, receives the title, this
     * fragment and the dialog, so the handler can dismiss it.
     */
    override fun showTestTitle(testTitleModel: TestTitleModel) {
        val watermarkDialog = Dialog(baseContext)
        watermarkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        watermarkDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val watermarkBinding = EmailWatermarkBinding.inflate(
            layoutInflater
        )
        watermarkDialog.setContentView(watermarkBinding.rootView)
        watermarkBinding.emailWatermarkView.setOnClickListener(
            ActionClickListener(
                testTitleModel,
                this,
                watermarkDialog,
                16
            )
        )
        watermarkDialog.show()
    }

    override fun showSubjectiveDetail(model: TestSubjectiveModel?) {
    }

    /**
     * Stores the series for every later step and fills the header from it; price and offerPrice
     * must parse as numbers.
     */
    override fun showTestSeriesDetail(testSeriesModel: TestSeriesModel) {
        Logger2.log("Test Series : %s", testSeriesModel.toString())
        this.testSeriesModel = testSeriesModel
        binding.footerText.text = testSeriesModel.title
        (binding.statusView as TextView).text =
            String.format(
                "%s %s",
                requireActivity().resources.getString(R.string.rs),
                testSeriesModel.offerPrice
            )
        // The original price is struck through only when it is higher than the offer price. For
        // example, price "999" with offer "499" shows both, while equal prices hide the label.
        if (testSeriesModel.price.toDouble() > testSeriesModel.offerPrice.toDouble()) {
            (binding.labelText as TextView).visibility = View.VISIBLE
            val strikethroughSpan = StrikethroughSpan()
            (binding.labelText as TextView).setText(
                String.format(
                    "%s %s",
                    requireActivity().resources.getString(R.string.rs),
                    AppUtils.getDisplayPrice(
                        testSeriesModel.price,
                        testSeriesModel.priceWithoutGst,
                        true
                    )
                ),
                TextView.BufferType.SPANNABLE
            )
            ((binding.labelText as TextView).text as Spannable).setSpan(
                strikethroughSpan,
                0,
                (binding.labelText as TextView).text.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            (binding.labelText as TextView).visibility = View.GONE
        }
        binding.titleText.text = testSeriesModel.feature1
        binding.subtitleText.text = testSeriesModel.feature2
        binding.dateText.text = testSeriesModel.feature3
        // Uses Glide's disk cache for all versions while skipping the memory cache.
        Glide.with(this)
            .load(testSeriesModel.logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .into(binding.thumbnailView as ImageView)
    }
    override fun onLoadingStarted() {
        onRetry()
    }

    /**
     * Shows the bottom layout in place of the list, the empty layout and the list layout.
     */
    override fun onTestEmpty() {
        (binding.refreshLayout as SwipeRefreshLayout).isRefreshing = false
        binding.recyclerView.visibility = View.GONE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.listLayout.visibility = View.GONE
    }

    override fun onRetry3() {
        resumePending = true
    }

    /**
     * Records the chosen title in the view model first. A reattempt then asks for the password
     * locally, and otherwise the view model fetches the attempt and reports back to this fragment.
     */
    override fun showTestResult(testTitleModel: TestTitleModel) {
        testSeriesViewModel.selectedTestTitle = testTitleModel
        if (isReattempt) promptPasswordThenStart(testTitleModel) else testSeriesViewModel.fetchTestAttemptWithUrl(
            testTitleFragment,
            testTitleModel
        )
    }

    override fun loadTestPaper(model: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(model)
    }

    override fun setTestLoading(loading: Boolean) {
        // Both branches end in showProgress, for true through onRetry.
        if (loading) onRetry() else showProgress()
    }

    override fun setTestCompleted(model: TestTitleModel?, completed: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, model, completed)
    }

    /**
     * Only stores the value as the view model's testMode, which startTestAttempt reads later.
     */
    override fun showTestCount(count: Int) {
        testSeriesViewModel.testMode = count
    }

    /**
     * Switches from the frame container back to the list before opening the purchase sheet.
     */
    override fun onApprovalDone() {
        (binding.refreshLayout as View).visibility = View.VISIBLE
        (binding.frameContainer as View).visibility = View.GONE
        showPurchaseSheet()
    }

    override fun isTestUnlocked(model: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(model)
    }

    /**
     * A reattempt is handed to the view model. Otherwise nothing happens without a network
     * connection. A completed attempt gives mode 3, an unfinished attempt mode 2, and no attempt
     * mode 1, before the result step.
     */
    override fun setTestBookmark(testTitleModel: TestTitleModel, reattempt: Boolean) {
        isReattempt = reattempt
        if (reattempt) {
            testSeriesViewModel.reattemptTest(testTitleModel, this)
        } else if (AppUtils.isNetworkConnected(baseContext)) {
            onRetry()
            if (isTestUnlocked(testTitleModel) && loadTestPaper(testTitleModel)
                    .isCompleted
            ) {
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
     * Safe to call with no sheet yet and with a sheet already hidden.
     */
    fun dismissPaymentSheet() {
        if (paymentSheet != null) {
            if (paymentSheet!!.isShowing) paymentSheet!!.dismiss()
        }
        showProgress()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Keeps the binding for use by every later view method; it is only valid after this point.
        return ListScreenBinding.inflate(
            layoutInflater
        ).also {
            binding =
                it
        }.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sheet is also dismissed on pause and stop, so it never stays open while the fragment
        // is not in front.
        dismissPaymentSheet()
    }

    override fun onPause() {
        super.onPause()
        dismissPaymentSheet()
    }

    /**
     * Discounts are reset on every resume, and titles are reloaded only when onRetry3 asked for
     * it. quizId must be numeric for the series path because of toInt; a null quizId becomes -1,
     * or "-1" for quiz titles.
     */
    override fun onResume() {
        super.onResume()
        paymentViewModel.resetDiscountModel()
        if (resumePending) {
            resumePending = false
            if (testSeriesId != -1) testSeriesViewModel.fetchQuizTestTitles(
                this,
                testSeriesId.toString(),
                quizId ?: "-1"
            ) else testSeriesViewModel.fetchTestTitle(
                this,
                testSeriesModel,
                true,
                quizId?.toInt() ?: -1
            )
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
    }

    override fun onStop() {
        super.onStop()
        dismissPaymentSheet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    /**
     * Wires view models and listeners. The adapter reads testSeriesModel, so showTestSeriesDetail
     * must already have run by the time the adapter is built.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        testSeriesListener =
            activity as TestSeriesListener
        seriesFragment = this
        testTitleFragment = this
        paymentViewModel =
            ViewModelProvider(this)[PaymentViewModel::class.java]
        testSeriesViewModel =
            ViewModelProvider(this)[TestSeriesViewModel::class.java]
        try {
            // Reads the handed-over id and writes -1 back, so the id is used once. Any exception
            // is ignored and leaves the id at -1.
            testSeriesId = prefs.getInt("TEST_SERIES_ID", -1)
            prefs.edit().putInt("TEST_SERIES_ID", -1).apply()
        } catch (e: Exception) {
        }
        testSeriesViewModel.getSelectedTestSeries(this)
        // The purchase status given to the adapter comes from prefs, defaulting to "0", when stack
        // purchase is on, and from the constructor argument otherwise.
        recyclerAdapter = TestTitleAdapter(
            activity, this, testSeriesModel, this,
            if (AppUtils.isStackPurchaseEnabled()) prefs.getString(
                "STACK_PURCHASE_STATUS",
                "0"
            ) else purchaseStatus
        )
        recyclerAdapter.notifyDataSetChanged()
        (binding.recyclerView as RecyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (binding.recyclerView as RecyclerView).adapter = recyclerAdapter
        val thread = Thread(androidx.lifecycle.a_2(this, 13))
        thread.start()
        // Fills the list straight away with the titles the view model already holds; the PDF and
        // subjective lists are empty here.
        showTestContents(testSeriesViewModel.testTitles, ArrayList(), ArrayList())
        (binding.refreshLayout as SwipeRefreshLayout).setOnRefreshListener(ActionDispatcher2(this, 24))
        binding.toolbarLayout.setOnClickListener(
            TestSeriesClickListener(this, 1)
        )
        binding.actionLayout.setOnClickListener(
            PurchaseOrShareClickListener(this, 1)
        )
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(
            FragmentScrollListener(this, 1)
        )
    }

    /**
     * An unlocked title is stored as mode 3 and opens the native test activity directly, without
     * the web or section paths. A locked title goes through the password prompt.
     */
    override fun setTestTitleState(
        unlocked: Boolean,
        testTitleModel: TestTitleModel
    ) {
        if (unlocked) {
            showTestCount(3)
            val intent = Intent(baseContext, TestActivity::class.java)
            if ("true" == requireActivity().getSharedPreferences(
                    "IS_DEEP_LINK",
                    Context.MODE_PRIVATE
                ).getString("isdeeplink", "false")
            ) {
                intent.putExtra("isdeeplink", true)
            }

            baseContext.startActivity(intent)
        } else {
            promptPasswordThenStart(testTitleModel)
        }
    }

    /**
     * Returns a new list holding the same elements in the same order, so clearing or changing the
     * adapter's items does not touch the caller's list.
     */
    fun toTestTitleList(list: List<TestTitleModel>): List<TestTitleModel> {
        val testTitleList = ArrayList<TestTitleModel>()
        for (i in list.indices) {
            testTitleList.add(list[i])
        }
        return testTitleList
    }
    companion object {

        const val NO_FLAG = 0
    }
}
