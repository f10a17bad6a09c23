/*
 * Shows folder courses in a paged RecyclerView and runs the purchase flow that starts from a
 * course tile. onViewCreated picks one of two adapters by ViewFinder.isNewUi(). onResume clears
 * that adapter and asks for offset 0. Each scroll to the bottom appends a null placeholder and
 * asks for the page at pageOffset, and onCoursesLoaded then moves the offset on, drops the
 * placeholder and adds the rows. Buying runs from handlePurchase through an optional pricing-plan
 * sheet to proceedWithPlan, then an optional upsell or study-material sheet, and ends in
 * showPaymentSheet. The chosen plan is saved in prefs and studyMaterialSelected is carried into
 * the order.
 */
package app.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.CourseCartAdapter
import app.adapter.DispatchingClickListener
import app.adapter.CourseAdapter6 as FolderCourseAdapter
import app.adapter.CourseAdapter2 as NewUiCourseAdapter
import app.adapter.PricingPlanAdapter
import app.billing.BillingController
import app.layout.NoNetworkBinding
import app.listeners.ActionClickListener
import app.listeners.CourseActionClickListener
import app.listeners.ClickDispatcher3
import app.listeners.ClickDispatcher5
import app.listeners.ActionClickListener4
import app.listeners.PaymentActivity
import app.ui.binding.CourseCategoryBinding
import app.ui.binding.NoDataBinding
import app.ui.binding.PaymentDialogBinding
import app.ui.binding.StudyMaterialBinding
import app.ui.callback.CourseView
import app.ui.callback.CustomOrderView
import app.ui.callback.DiscountView
import app.ui.callback.PaymentResultView
import app.ui2.AppUtils
import app.util.ViewFinder
import com.tornevo.core.activity.AadharActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.GeneralModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.starwebindia.shubhamclassesapp.R

/**
 * Implements the callback interfaces that the view models, adapters and sheets call back into, so
 * every result of a request or a tap comes back through one of these overrides.
 */
class FolderCoursesFragment : BaseCourseFragment(), CourseView, FolderCourseAdapter.CourseListener,
    PaymentResultView, CustomOrderView ,NewUiCourseAdapter.CourseClickListener, PricingPlanAdapter.PricingPlanListener, CourseCartAdapter.OnUpSellChangeListener, DiscountView {

    /**
     * Created in onViewCreated. It also holds the selected course, which each navigation method
     * sets before starting the next activity.
     */
    lateinit var folderCourseViewModel: FolderCourseViewModel

    /**
     * Built by hand in onCreateView. Code here reads firstView as the RecyclerView, thirdView as
     * the SwipeRefreshLayout and noData as the empty-state binding.
     */
    private lateinit var binding: CourseCategoryBinding
    /**
     * Only one of courseAdapter and newUICourseAdapter is ever assigned, chosen by
     * ViewFinder.isNewUi(). Any path that touches the other one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courseAdapter: FolderCourseAdapter
    lateinit var newUICourseAdapter: NewUiCourseAdapter
    lateinit var helper: BillingController
    /**
     * Rebuilt by every showPaymentSheet call. applyDiscount reads it, so a payment sheet must have
     * been shown first.
     */
    lateinit var paymentsBinding: PaymentDialogBinding
    lateinit var paymentDialog: BottomSheetDialog
    /**
     * True from the moment a placeholder is appended until onCoursesLoaded removes it. Without it,
     * each onScrolled event at the bottom would add another placeholder and send another request.
     */
    private var isLoadingMore = false
    /**
     * Running sum of the newOffset values from onCoursesLoaded, used as the offset of the next
     * page request. onResume sets it back to 0.
     */
    @JvmField var pageOffset = 0
    /**
     * Set to 1 when the course's study material is compulsory. showPaymentSheet writes it as a
     * string into CustomOrderModel, and showCustomOrder turns it back into an Int.
     */
    @JvmField var studyMaterialSelected=0
    /**
     * Created only by handlePurchase when the course has pricing plans. onPlanSelected assumes it
     * exists.
     */
    private lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    lateinit var upSellBinding: CourseCategoryBinding
    /**
     * Maps an upsell item id to its discount price string. proceedWithPlan replaces it with an
     * empty map each time it opens an upsell sheet.
     */
    lateinit var upSellSelectedItems : ArrayMap<String, String>

    /**
     * Assigned in onViewCreated. Code that uses it before then throws.
     */
    private lateinit var activity: PaymentActivity

    companion object {
        /**
         * The adapter item count that marks an empty list. onCoursesLoaded uses it to tell the
         * first page from later pages.
         */
        const val INITIAL_COUNT = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent. The root must be a LinearLayout because the binding below casts
        // it.
        val rootView = inflater.inflate(R.layout.fragment_folder_all_courses, null, false)

        // Tracks which required child view was not found, for the error message
        var missingViewId = R.id.course_recycler
        // Each lookup sets missingViewId before the null check, so the exception names the first
        // view that is missing. For example, a layout without no_network fails with that id even
        // though course_recycler and no_data were found.
        val recyclerView = ViewFinder.findChildViewById(rootView, R.id.course_recycler) as RecyclerView?
        if (recyclerView != null) {
            missingViewId = R.id.no_data
            val noDataLayout = ViewFinder.findChildViewById<View>(rootView, R.id.no_data)
            if (noDataLayout != null) {
                val noDataBinding = NoDataBinding.bind(noDataLayout)
                missingViewId = R.id.no_network
                val noNetworkLayout = ViewFinder.findChildViewById<View>(rootView, R.id.no_network)
                if (noNetworkLayout != null) {
                    val noNetworkBinding = NoNetworkBinding.bind(noNetworkLayout)
                    missingViewId = R.id.refresh
                    val swipeRefresh = ViewFinder.findChildViewById(rootView, R.id.refresh) as SwipeRefreshLayout?
                    if (swipeRefresh != null) {
                        binding = CourseCategoryBinding(
                            rootView as LinearLayout,
                            recyclerView,
                            noDataBinding,
                            noNetworkBinding,
                            swipeRefresh,
                            5
                        )
                        return binding.root
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingViewId)}")
    }

    override fun onResume() {
        super.onResume()

        // The adapters are cleared before the reload from offset 0, so the next onCoursesLoaded
        // sees an empty adapter and takes the first-page path without removing a placeholder.
        // pageOffset is reset here so paging restarts from the first page on each resume.
        pageOffset = 0
        if (ViewFinder.isNewUi()) {
            newUICourseAdapter.courses.clear()
            newUICourseAdapter.notifyDataSetChanged()
        }
        else {
            courseAdapter.courses.clear()
            courseAdapter.notifyDataSetChanged()
        }

        // Runs after the adapter is cleared and pageOffset is 0, so the response fills the list as
        // a first page.
        folderCourseViewModel.getFolderCourses(this,0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment. onViewCreated runs
        // before onResume, so the view model and the adapter exist when onResume uses them.
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        activity = (requireActivity() as PaymentActivity)

        // Setup adapter based on UI type
        if (ViewFinder.isNewUi()) {
            newUICourseAdapter = NewUiCourseAdapter(activity, this,false,this)
            (binding.firstView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.firstView as RecyclerView).adapter = newUICourseAdapter
        } else {
            courseAdapter = FolderCourseAdapter(this, true)
            (binding.firstView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.firstView as RecyclerView).adapter = courseAdapter
        }

        helper = BillingController(requireActivity() as PaymentActivity, this)
        (binding.thirdView as SwipeRefreshLayout).setOnRefreshListener { onRetry() }

        // Setup scroll listener for pagination
        (binding.firstView as RecyclerView).addOnScrollListener( object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Example: with 10 rows shown, the null placeholder makes the count 11 and
                    // notifyItemInserted(10) shows the loading row. The request then uses the
                    // current pageOffset.
                    if (AppUtils.isAtBottom(binding.firstView as RecyclerView) && !isLoadingMore) {
                        if (ViewFinder.isNewUi()) {
                            newUICourseAdapter.courses.add(null)
                            newUICourseAdapter.notifyItemInserted(newUICourseAdapter.itemCount - 1)
                        } else {
                            courseAdapter.courses.add(null)
                            courseAdapter.notifyItemInserted(courseAdapter.itemCount - 1)
                        }

                        isLoadingMore = true
                        if (ViewFinder.isNewUi()) {
                            folderCourseViewModel.getFolderCourses(this@FolderCoursesFragment,pageOffset)
                        }
                        else {
                            folderCourseViewModel.getFolderCourses(this@FolderCoursesFragment,pageOffset)
                        }
                    }
                }
        })
    }

    override fun showLoading() {
        showProgress()
    }

    /**
     * Adds the returned step to pageOffset before anything else. For example, offset 0 plus a step
     * of 10 means the next scroll asks for offset 10.
     */
    override fun onCoursesLoaded(courses: List<CourseModel>?, newOffset: Int) {
        pageOffset += newOffset
        (binding.thirdView as SwipeRefreshLayout).isRefreshing = false
        if (ViewFinder.isNewUi()) {
            // An empty or null result counts as "no data" only while the adapter is empty. On
            // later pages, an empty result still goes on to remove the placeholder.
            if (AppUtils.isListEmpty(courses) && newUICourseAdapter.itemCount == INITIAL_COUNT) {
                showNoData()
                return
            }

            (binding.firstView as RecyclerView).visibility = View.VISIBLE
            (binding.noData as NoDataBinding).root.visibility = View.GONE

            // A non-zero count means the last row is the null placeholder from onScrolled. It is
            // removed before the new rows are appended so it does not stay in the middle of the
            // list. Example: 11 rows, removeAt(10), the count becomes 10, and
            // notifyItemRemoved(10) reports the same index.
            if (newUICourseAdapter.itemCount != INITIAL_COUNT) {
                newUICourseAdapter.courses.removeAt(newUICourseAdapter.itemCount - 1)
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.itemCount)
                isLoadingMore = false
            }

            newUICourseAdapter.addCourses(courses!!)
        } else {
            // Same first-page and later-page handling as the branch above, for the other adapter.
            if (AppUtils.isListEmpty(courses) && courseAdapter.itemCount == INITIAL_COUNT) {
                showNoData()
                return
            }

            (binding.firstView as RecyclerView).visibility = View.VISIBLE
            (binding.noData as NoDataBinding).root.visibility = View.GONE

            if (courseAdapter.itemCount != INITIAL_COUNT) {
                courseAdapter.courses.removeAt(courseAdapter.itemCount - 1)
                courseAdapter.notifyItemRemoved(courseAdapter.itemCount)
                isLoadingMore = false
            }

            courseAdapter.addCourses(courses!!)
        }
    }

    /**
     * Reload requests go through the same onRetry path as pull-to-refresh.
     */
    override fun reloadCourses() {
        onRetry()
    }

    /**
     * Hides the list and shows the empty-state layout with a fixed text.
     */
    private fun showNoData() {
        (binding.firstView as RecyclerView).visibility = View.GONE
        (binding.noData as NoDataBinding).root.visibility = View.VISIBLE
        (binding.noData as NoDataBinding).noDataText.text = "No Data"
    }

    override fun onCourseAction(folderCourse: CourseModel) {
        TODO("Not yet implemented")
    }

    /**
     * Request errors appear as a short toast only; the list state is left as it was.
     */
    override fun onError(message: String) {
        Toast.makeText(fragmentContext,message,Toast.LENGTH_SHORT).show()
    }

    /**
     * The course is put in the shared view model first, because the started activity is opened
     * with no extras.
     */
    override fun onCourseEnrolled(courseModel: CourseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel)
        if (ViewFinder.isNewUi()) {
             startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        }
        else {
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
        }
    }

    /**
     * After the toast and the purchase notification from AppUtils, the host activity is finished.
     */
    override fun onSessionExpired() {
        Toast.makeText(fragmentContext,resources.getString(R.string.transaction_successful),Toast.LENGTH_LONG).show()
        activity.showPurchaseNotification(AppUtils.getPurchaseNotification(fragmentContext))
        activity.finish()
    }

    /**
     * The identity check runs only when isAadharMandatory is "1". The user comes from the
     * USER_DETAILS JSON in prefs, and Gson returns null for the empty default, which gives the
     * "incomplete" toast. With an image and status 1 the purchase goes on. With no image, the
     * verification activity opens. With an image and status 0, an "in progress" toast is shown.
     * Any other status shows nothing.
     */
    override fun onCourseShared(folderCourse: CourseModel) {

        if(!AppUtils.isEmptyString(folderCourse.isAadharMandatory) && folderCourse.isAadharMandatory=="1"){
            val user=Gson().fromJson(prefs.getString("USER_DETAILS",""),GeneralModel::class.java)
            if(user!=null){
                if (!AppUtils.isEmptyString(user.aadharImage) && user.aadharStatus!=null && user.aadharStatus==1){
                    handlePurchase(folderCourse)
                }
                else{

                    if (AppUtils.isEmptyString(user.aadharImage)){
                        Toast.makeText(activity,"Aadhaar Verification is mandatory to view the course",Toast.LENGTH_LONG).show()
                        requireActivity().startActivity(Intent(activity, AadharActivity::class.java))
                    }
                    else{

                        if (!AppUtils.isEmptyString(user.aadharImage) && user.aadharStatus!=null && user.aadharStatus==0){
                            Toast.makeText(activity,"Aadhaar Verification is in progress",Toast.LENGTH_SHORT).show()
                        }

                    }

                }
            }
            else{
                Toast.makeText(activity,"Aadhaar Verification is incomplete",Toast.LENGTH_SHORT).show()
            }

        }
        else{
            handlePurchase(folderCourse)
        }

    }

    /**
     * The notification is sent before the price check. The check rejects only a negative price on
     * a course whose isPaid is "0". price.toInt() throws NumberFormatException for a non-integer
     * string.
     */
    private fun handlePurchase(folderCourse: CourseModel) {

        AppUtils.sendPurchaseNotification(activity, PurchaseNotificationModel(folderCourse.courseName,folderCourse.id,folderCourse.courseThumbnail,folderCourse.test_series_id,PurchaseType.FolderCourse))

        if ((folderCourse.price.toInt() < 0) && "0" == folderCourse.isPaid.toString()) {
            Toast.makeText(activity, AppUtils.getString(R.string.price_invalid), Toast.LENGTH_SHORT)
                .show()
        } else {

            // A course with no plans skips the plan sheet and goes on with plan id "-1". Otherwise
            // PricingPlanAdapter calls onPlanSelected when a plan is tapped.
            if(AppUtils.isListEmpty(folderCourse.pricingPlans)){
                proceedWithPlan(folderCourse,"-1")
            }

            else{
                val pricingPlanAdapter=PricingPlanAdapter(folderCourse,this)
                pricingPlansDialog = BottomSheetDialog(
                    fragmentContext,
                    R.style.SheetDialog
                )

                val pricingPlansDialogBinding = androidx.fragment.app.d0_2.q(layoutInflater)

                pricingPlansDialog.setContentView(pricingPlansDialogBinding.n())
                (pricingPlansDialogBinding.d as RecyclerView).layoutManager=LinearLayoutManager(activity)
                (pricingPlansDialogBinding.d as RecyclerView).adapter=pricingPlanAdapter

                if (!pricingPlansDialog.isShowing) {
                    pricingPlansDialog.show()
                }
            }
        }
    }

    /**
     * Saves the plan id, either "-1" or the chosen plan's id, for later steps to read. It then
     * opens the upsell sheet if the course has upsell items, and otherwise the study-material
     * step.
     */
    private fun proceedWithPlan(model: CourseModel, planId:String) {
        prefs.edit {
            putString("COURSE_SELECTED_PRICE_PLAN_ID", planId)
        }
        AppUtils.sendPurchaseNotification(fragmentContext, PurchaseNotificationModel(model.courseName,model.id,model.courseThumbnail,model.test_series_id,PurchaseType.FolderCourse))


        if (!AppUtils.isListEmpty(model.upSellModelList)) {

            upSellBinding = CourseCategoryBinding.inflate(layoutInflater)

            val adapter = CourseCartAdapter(this, model, ArrayMap<String, String>())

            upSellDialog = BottomSheetDialog(fragmentContext, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.rootView)
            upSellDialog.setCanceledOnTouchOutside(true)
            // A fresh map is made for each sheet, so items ticked in an earlier sheet are not
            // added to this total.
            upSellSelectedItems= ArrayMap()

            (upSellBinding.thirdView as RecyclerView).layoutManager=LinearLayoutManager(fragmentContext)
            (upSellBinding.thirdView as RecyclerView).adapter=adapter

            // The cart list is filled through the adapter's differ. The total starts as the bare
            // course price until onUpSellChanged recomputes it.
            adapter.differ.submitList(model.upSellModelList)
            (upSellBinding.firstView as TextView).text = "Total Price : ₹ ${model.price}"

            upSellBinding.secondView.setOnClickListener(
                DispatchingClickListener(this, model, 12)
            )

            if (!upSellDialog.isShowing) {
                upSellDialog.show()
            }
        }

        else{

            // Compulsory study material ("1") is added without asking, by setting the flag to 1
            // and opening payment directly. Optional material gets its own sheet, whose two
            // buttons hand the sheet, this fragment and the course to the listeners.
            if (AppUtils.hasStudyMaterial(model)) {

                if (model.studyMaterialCompulsory != null && model.studyMaterialCompulsory == "1") {

                    studyMaterialSelected = 1
                    showPaymentSheet(model)

                } else {

                    val sheetDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
                    val studyMaterialBinding = StudyMaterialBinding.inflate(layoutInflater)

                    androidx.appcompat.widget.a_2.q(studyMaterialBinding, sheetDialog, true)
                    studyMaterialBinding.titleText.text = model.studyMaterial.title
                    studyMaterialBinding.priceText.text = model.studyMaterial.price
                    // OR-ing the flag keeps the text's existing paint flags and adds the
                    // strike-through for the undiscounted price.
                    studyMaterialBinding.priceText.paintFlags =
                        studyMaterialBinding.priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    studyMaterialBinding.discountPriceText.text = model.studyMaterial.discountPrice

                    // The same placeholder drawable is shown while the image loads and if loading
                    // fails.
                    Glide.with(this)
                        .load(model.studyMaterial.image).placeholder(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.sample_image_placeholder, requireActivity().theme
                            )
                        )
                        .error(
                            ResourcesCompat.getDrawable(
                                resources, R.drawable.sample_image_placeholder, requireActivity().theme
                            )
                        ).into(studyMaterialBinding.imageView)

                    studyMaterialBinding.primaryButton.setOnClickListener(
                        CourseActionClickListener(sheetDialog, this, model, 16)
                    )

                    studyMaterialBinding.secondaryButton.setOnClickListener(
                        ActionClickListener(sheetDialog,this,model,14)
                    )

                    if (!sheetDialog.isShowing) {
                        sheetDialog.show()
                    }
                }

            } else {

                showPaymentSheet(model)
            }
        }
    }

    fun showPaymentSheet(model: CourseModel) {

        val customOrderModel = CustomOrderModel(model.id.toInt(), "0", PurchaseType.FolderCourse.key, model.price, studyMaterialSelected.toString(), "0", model.courseName)
        customPaymentViewModel.setCurrentOrderModel(customOrderModel)

        paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)

        paymentDialog = BottomSheetDialog(requireContext())
        paymentDialog.setContentView(paymentsBinding.rootLayout)
        paymentDialog.setCanceledOnTouchOutside(true)

        // The installment option is shown only when the price text contains "EMI - ".
        paymentsBinding.bharatxLayout.visibility = if (model.price.contains("EMI - ")) View.VISIBLE else View.GONE
        paymentsBinding.razorpayLayout.visibility = View.VISIBLE

        val paymentModel = PaymentDetailsModel(model.priceKicker, model.priceWithoutGst, model.courseThumbnail)
        AppUtils.bindPaymentDetails(paymentsBinding, paymentModel, model.courseName,model.price.toDouble())

        // The same CouponClickListener class serves both the razorpayLayout tap (mode 0) and the
        // coupon submit (mode 1), each with the same order model.
        paymentsBinding.razorpayLayout.setOnClickListener(CouponClickListener(this,customOrderModel,0))

        paymentsBinding.playBilling.visibility =
            if (!AppUtils.isBillingEnabled(configHelper)) View.GONE else View.VISIBLE
        // This replaces the VISIBLE set above, so the config flag alone decides whether
        // razorpayLayout shows.
        paymentsBinding.razorpayLayout.visibility = if (AppUtils.isRazorpayDisabled(configHelper)) View.GONE else View.VISIBLE

        paymentsBinding.playBilling.setOnClickListener(ClickDispatcher5(this,22))
        paymentsBinding.bharatxLayout.setOnClickListener(ActionClickListener4(this,model,customOrderModel,21))

        // When discounts are enabled, the coupon message and input start empty and only the apply
        // button shows. Otherwise the coupon entry is hidden.
        if (paymentViewModel.isDiscountEnabled) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponText.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCoupon.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCoupon.visibility = View.GONE
        }

        paymentsBinding.applyCoupon.setOnClickListener(ClickDispatcher3(this,23))
        paymentsBinding.submitCoupon.setOnClickListener(CouponClickListener(this,customOrderModel,1))

        if (!paymentDialog.isShowing) {
            paymentDialog.show()
        }
    }

    /**
     * Applies the coupon to the most recent payment sheet's binding and shows progress until the
     * result comes back.
     */
    override fun applyDiscount(discountModel: DiscountModel) {
        showProgress()
        applyCoupon(paymentsBinding, discountModel)
    }

    /**
     * Nothing happens when no pending order is returned.
     */
    override fun onCustomOrderEmpty() {
    }

    /**
     * Assumes the host is a FolderCoursesActivity, otherwise the cast throws. The order's string
     * price and flags are turned into numbers, so a flag of "1" becomes 1.
     */
    override fun showCustomOrder(orderModel: CustomOrderModel) {
        (activity as FolderCoursesActivity).startCourseCheckout(requireActivity(),orderModel.itemId,
            orderModel.itemType,orderModel.itemName,orderModel.price.toDouble(),orderModel.isStudyMaterialSelected.toInt(),orderModel.isBookSelected.toInt())
    }

    /**
     * Like onCourseOpened, it selects the course in the view model and opens the tab contents
     * screen.
     */
    override fun onCourseInfo(model: CourseModel) {
        folderCourseViewModel.setSelectedCourse(model)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun showErrorToast(message: String?) {
        Toast.makeText(fragmentContext,message,Toast.LENGTH_SHORT).show()
    }

    override fun onCourseOpened(courseModel: CourseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Closes the plan sheet and saves the whole plan as JSON beside the plan id that
     * proceedWithPlan stores. It relies on handlePurchase having created pricingPlansDialog.
     */
    override fun onPlanSelected(courseModel: CourseModel, plansModel: CoursePricingPlansModel) {

        if (pricingPlansDialog.isShowing){
            pricingPlansDialog.dismiss()
        }

        prefs.edit {
            putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(plansModel))
        }

        proceedWithPlan(courseModel,plansModel.id)

    }

    /**
     * Recomputes the total from the course price plus every selected item's discount price,
     * instead of adding or subtracting only the changed item. Keys are item ids, so selecting an
     * item twice does not count it twice. Example: price "500" with items at "100" and "50"
     * selected gives 650; deselecting the "50" item gives 600.
     */
    override fun onUpSellChanged(
        upSellModel: CourseUpSellModel,
        isSelected: Boolean,
        courseModel: CourseModel
    ) {

        if (isSelected) {
            upSellSelectedItems[upSellModel.id]=upSellModel.discountPrice

            // toInt() throws NumberFormatException if the course price or any selected discount
            // price is not an integer string.
            var totalPrice = courseModel.price.toInt()
            for (price in upSellSelectedItems.values) {
                totalPrice += price.toInt()
            }

            (upSellBinding.firstView as TextView).text = "Total Price : ₹ $totalPrice"
        } else {
            upSellSelectedItems.remove(upSellModel.id)

            var totalPrice = courseModel.price.toInt()
            for (price in upSellSelectedItems.values) {
                totalPrice += price.toInt()
            }

            (upSellBinding.firstView as TextView).text = "Total Price : ₹ $totalPrice"
        }
    }
}
