/*
 * Shows one folder course's detail screen and runs its purchase flow. onViewCreated fills the
 * title, read-more description, price, optional struck-through MRP and discount, and a demo video
 * from folderCourseViewModel.selectedCourse. It then asks the view models for offers, FAQs and
 * faculties, passing this fragment as the receiver whose show callbacks fill those lists. A
 * purchase moves from onBuyClicked to showPricingPlans, then onPlanSelected or straight to
 * startPurchaseFlow; that step may show an upsell sheet or a study-material or book choice before
 * showPaymentSheet builds the order and payment sheet, or it may hand off to
 * BookOrderDetailActivity. The steps pass choices along through the studyMaterialSelected and
 * bookSelected flags, the upSellSelectedItems map and several preference keys, while the lifecycle
 * methods release and restart the video players and close the payment sheet.
 */
package app.ui

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.d0_2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CourseCartAdapter
import app.adapter.DispatchingClickListener
import app.adapter.FacultyAdapter
import app.adapter.FaqAdapter
import app.adapter.OfferAdapter
import app.adapter.PricingPlanAdapter
import app.ui.binding.CourseCategoryBinding
import app.ui.binding.CourseItemBinding2
import app.ui.binding.PaymentDialogBinding
import app.ui.binding.PlayerBinding
import app.listener.CancelView
import app.ui.callback.CustomOrderView
import app.listener.DiscountView
import app.listener.FeaturedDiscountListener
import app.ui.callback.OfferClickListener
import app.ui.callback.PaymentResultView
import app.billing.BillingController
import app.ui2.AppUtils
import app.ui2.HtmlImageGetter
import app.ui2.PlayerKeyHolder
import app.ui2.ReadMoreTextHelper
import app.listeners.ActionClickListener3
import app.listeners.CourseActionClickListener as BookActionClickListener
import com.tornevo.core.activity.BookOrderDetailActivity
import app.listeners.ClickDispatcher3 as BuyClickListener
import app.listeners.ActionClickListener as CourseActionClickListener2
import app.listeners.PaymentActivity
import app.listeners.DismissListener
import com.tornevo.core.activity.FolderCourseExploreActivity
import app.listeners.ActionClickListener4 as StudyMaterialClickListener
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.FeaturedDiscountDataModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FAQViewModel
import com.tornevo.core.viewmodel.FacultyViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.google.gson.Gson
import com.starwebindia.shubhamclassesapp.R

/**
 * Implements several callback interfaces so that billing, view-model and adapter code can report
 * back to this one fragment. prefs, helper, fragmentContext, dashboardViewModel, paymentViewModel,
 * customPaymentViewModel, showProgress, onRetry and applyCoupon are used here but are not declared
 * in this class.
 */
class CoursePurchaseFragment : BaseCourseFragment(), PaymentResultView, CustomOrderView, PricingPlanAdapter.PricingPlanListener, CourseCartAdapter.OnUpSellChangeListener, OfferClickListener, DiscountView, CancelView, FeaturedDiscountListener {

    companion object {
        /**
         * Zero serves as the starting value of both selection flags and as the lower bound in
         * onBuyClicked's price check.
         */
        const val INITIAL_VALUE = 0
    }


    lateinit var folderCourseViewModel: FolderCourseViewModel
    lateinit var courseViewModel: CourseViewModel
    lateinit var faqViewModel: FAQViewModel
    lateinit var facultyViewModel: FacultyViewModel
    lateinit var faqAdapter: FaqAdapter
    lateinit var facultyAdapter: FacultyAdapter
    lateinit var binding: PlayerBinding
    lateinit var youTubePlayerSupportFragmentX: YouTubePlayerSupportFragmentX
    lateinit var onInitializedListener: VideoInitListener
    /**
     * Stays null until showPaymentSheet first runs. Every read goes through a safe call, so
     * dismissDialogs can run from lifecycle methods before any payment sheet exists.
     */
    @JvmField var paymentDialog: BottomSheetDialog? = null
    lateinit var paymentsBinding: PaymentDialogBinding
    lateinit var courseModel: CourseModel
    /**
     * Holds the current ExoPlayer from playExoVideo until onPause or onDestroy releases it. It is
     * set to null after each release, so a second release call is skipped.
     */
    var exoPlayer: SimpleExoPlayer? = null
    var videoPlaying = false
    lateinit var fullScreenButton: ImageView
    /**
     * startPurchaseFlow sets this to 1 when the study material is compulsory. showPaymentSheet
     * copies it into the order as a string, so 0 becomes "0" and 1 becomes "1".
     */
    @JvmField var studyMaterialSelected = INITIAL_VALUE
    /**
     * startPurchaseFlow sets this to 1 for a compulsory book. showPaymentSheet sends it into the
     * order as a string, the same way as studyMaterialSelected.
     */
    @JvmField var bookSelected = INITIAL_VALUE
    /**
     * Assigned only when showPricingPlans takes its non-empty plans branch. onPlanSelected reads
     * it, so a plan selection depends on that sheet having been built first.
     */
    lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    lateinit var upSellBinding: CourseCategoryBinding
    /**
     * Maps an add-on's id to its discountPrice for each checked upsell item. It is recreated empty
     * each time the upsell sheet is built, and because it is keyed by id, a repeated check of the
     * same item keeps only one entry.
     */
    lateinit var upSellSelectedItems: MutableMap<String, String?>
    /**
     * Built in onViewCreated from the host activity and this fragment.
     */
    lateinit var detailPresenter: BillingController

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val layoutId = R.layout.folder_new_course_detail_fragment_layout
        val layout = inflater.inflate(layoutId, container, false)
        // Kept in the binding field because later methods and the nested VideoInitListener reach
        // the views through it.
        binding = PlayerBinding.bind(layout)

        // Inflate the layout for this fragment
        return binding.root
    }

    /**
     * Closes only the payment sheet, and only when it exists and is showing. The pricing, upsell
     * and item sheets are not touched here.
     */
    fun dismissDialogs() {
        paymentDialog?.takeIf(BottomSheetDialog::isShowing)?.also(BottomSheetDialog::dismiss)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four view models are scoped to this fragment through ViewModelProvider(this).
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        courseViewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        faqViewModel = ViewModelProvider(this)[FAQViewModel::class.java]
        facultyViewModel = ViewModelProvider(this)[FacultyViewModel::class.java]

        // The cast throws ClassCastException if youtube_player_view holds another fragment type.
        youTubePlayerSupportFragmentX = childFragmentManager.findFragmentById(R.id.youtube_player_view) as YouTubePlayerSupportFragmentX
        // The whole screen is built from this one CourseModel, read once here and kept in
        // courseModel for the purchase and lifecycle methods.
        courseModel = folderCourseViewModel.selectedCourse
        // The fullscreen icon lives inside the player view's own controller layout, so it is
        // looked up there rather than through the binding. The !! throws if the icon is absent.
        fullScreenButton = binding.playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)!!

        // The host activity must be a PaymentActivity, or this cast throws.
        detailPresenter = BillingController(requireActivity() as PaymentActivity, this)

        binding.title.text = courseModel.courseName

        courseModel.courseDescription.also {
            // Picks how many characters stay visible before the read-more cut. A 1200-character
            // description gives 500, a 300-character one gives 150, and an empty one gives 0.
            val length = when {
                it.length > 500 -> 500
                else -> it.length / 2
            }

            val ctx = binding.courseDetailDescription.context

            binding.courseDetailDescription.apply {
                ReadMoreTextHelper.setReadMoreText(this, it, length, true, HtmlImageGetter(ctx, this))
            }
        }

        // Only a showEmiPay value of 1 shows the installment button; 0 or any other value hides
        // it.
        binding.installmentBuy.visibility = when (courseModel.showEmiPay) {
            1 -> View.VISIBLE
            else -> View.GONE
        }

        // Wraps the formatted price as "₹ " + price + "/-", so 499 reads "₹ 499/-". The MRP check
        // below calls the same formatter with false and parses that result as an integer.
        binding.courseDetailPrice.text = StringBuilder().apply {
            append("\u20b9 ")
            append(AppUtils.formatPrice(courseModel.price, courseModel.priceWithoutGst, true))
            append("/-")
        }.toString()

        fullScreenButton.setOnClickListener(VideoControlsClickListener(this, 0))

        when {
            // The MRP shows only when it is present, is not "0", and exceeds the integer price.
            // For example, MRP "999" against a price of 499 shows a struck-through "₹ 999/-" and
            // the discount text, while MRP "499" against 499 hides both views.
            AppUtils.isEmptyString(courseModel.mrp).not() && (courseModel.mrp != "0") && courseModel.mrp.toInt() > AppUtils.formatPrice(courseModel.price, courseModel.priceWithoutGst, false).toInt() -> {
                binding.mrp.visibility = View.VISIBLE
                binding.discountRange.visibility = View.VISIBLE

                binding.mrp.apply {
                    text = StringBuilder().apply {
                        append("\u20b9 ")
                        append(courseModel.mrp)
                        append("/-")
                    }.toString()
                    // ORs in the strike-through flag so that any other paint flags on the view
                    // stay set.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                binding.discountRange.text = AppUtils.formatDiscount(courseModel.mrp, courseModel.price)
            }

            else -> {
                binding.mrp.visibility = View.GONE
                binding.discountRange.visibility = View.GONE
            }
        }

        binding.courseDetailBuy.setOnClickListener(BuyClickListener(this, 24))

        binding.installmentBuy.setOnClickListener(InstallmentClickListener(this, 0))

        // With no demo video, both player areas are hidden and the course thumbnail is loaded
        // instead with DiskCacheStrategy.ALL.
        if (AppUtils.isEmptyString(courseModel.courseDemoVideo)) {

            binding.webViewlayout.visibility = View.GONE
            binding.playerLayout.visibility = View.GONE

            binding.imageOutline.visibility = View.VISIBLE
            Glide.with(requireActivity())
                    .load(courseModel.courseThumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.thumbnail)
        } else {
            // An 11-character value is taken as a YouTube video id and shown in the YouTube
            // fragment. Any other length is treated as a media URL for ExoPlayer.
            when {
                isValidVideoId(courseModel.courseDemoVideo) -> {
                    binding.playerLayout.visibility = View.GONE
                    binding.webViewlayout.visibility = View.VISIBLE
                    // The id follows the last '=' or, failing that, the last '/'
                    var videoId = courseModel.courseDemoVideo.substring(courseModel.courseDemoVideo.lastIndexOf("=") + 1)

                    // lastIndexOf returns -1 when there is no '=', so the substring is the whole
                    // value and its length matches; in that case the text after the last '/' is
                    // used. For example, "abc/defghij" has no '=', so videoId becomes "defghij". A
                    // value with neither character stays whole.
                    if ((videoId.length == courseModel.courseDemoVideo.length) || videoId.isEmpty()) {
                        videoId = courseModel.courseDemoVideo.substring(courseModel.courseDemoVideo.lastIndexOf("/") + 1)
                    }

                    // Kept in onInitializedListener because onResume initializes the YouTube
                    // fragment again with this same listener.
                    onInitializedListener = VideoInitListener(videoId, this)
                    youTubePlayerSupportFragmentX.initialize(PlayerKeyHolder.KEY, onInitializedListener)
                }

                else -> {
                    binding.webViewlayout.visibility = View.GONE
                    binding.playerLayout.visibility = View.VISIBLE

                    // Because onResume follows, it builds another player, and playExoVideo then
                    // releases this one before starting again.
                    playExoVideo(courseModel.courseDemoVideo)
                }
            }
        }

        // The offers row stays hidden until showFeaturedDiscounts receives a non-empty list.
        binding.offers.visibility = View.GONE

        // Both adapters are created before the requests at the end of this method. showFaqs and
        // showFaculties add items to these lateinit adapters and would throw if a result arrived
        // before they were set.
        facultyAdapter = FacultyAdapter()
        binding.facultyRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = facultyAdapter
        }

        faqAdapter = FaqAdapter()
        binding.faqRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = faqAdapter
        }

        // Each request is keyed by the course id and passes this fragment as the receiver for the
        // matching show callback.
        dashboardViewModel.getFeaturedDiscountsByCourseId(this, courseModel.id, true)
        faqViewModel.getFAQs(courseModel.id, true, this, false)
        facultyViewModel.getFaculties(courseModel.id, true, this, false)
    }

    /**
     * Only the length is checked, so any 11-character string takes the YouTube path here, in
     * onStop and in onResume.
     */
    fun isValidVideoId(videoId: String) : Boolean = videoId.length == 11

    fun onBuyClicked() {
        // Writing null with putString removes COURSE_INSTALLMENT_MODEL from preferences, clearing
        // any installment model left from an earlier flow.
        AppUtils.getPreferences(activity).edit().putString(
                "COURSE_INSTALLMENT_MODEL", null
        ).apply()

        AppUtils.sendPurchaseNotification(
                requireActivity(),
                PurchaseNotificationModel(
                        courseModel.courseName,
                        courseModel.id,
                        courseModel.courseThumbnail,
                        courseModel.test_series_id,
                        PurchaseType.FolderCourse,
                )
        )

        // Stops with a toast only when the parsed price is negative and isPaid is 0. A price of -1
        // with isPaid 0 stops here, while 0 or any positive price goes on to the pricing plans.
        if (Integer.parseInt(courseModel.price) < INITIAL_VALUE && "0" == courseModel.isPaid.toString()) {
            Toast.makeText(activity, AppUtils.getStringRes(R.string.price_invalid), Toast.LENGTH_SHORT).show()
            return
        }

        showPricingPlans()
    }

    fun showPricingPlans() {
        // Without pricing plans, the sheet is skipped and the flow continues with plan id "-1",
        // which startPurchaseFlow stores as COURSE_SELECTED_PRICE_PLAN_ID.
        if (AppUtils.isEmptyList(courseModel.pricingPlans)) {
            startPurchaseFlow("-1")
        } else {
            // The adapter is given this fragment, which implements PricingPlanListener and so
            // provides onPlanSelected.
            val pricingPlansAdapter = PricingPlanAdapter(courseModel, this)

            // A new sheet is built on every call and stored in pricingPlansDialog, replacing the
            // reference to any earlier one.
            pricingPlansDialog = BottomSheetDialog(fragmentContext, R.style.SheetDialog)

            val pricingPlansBinding = d0_2.q(layoutInflater)
            pricingPlansDialog.setContentView(pricingPlansBinding.n())

            (pricingPlansBinding.d as RecyclerView).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = pricingPlansAdapter
            }

            if (pricingPlansDialog.isShowing.not()) pricingPlansDialog.show()
        }
    }

    /**
     * Closes the plans sheet, saves the chosen plan as JSON under
     * COURSE_SELECTED_PRICE_PLAN_MODEL, then continues the flow with that plan's id.
     */
    override fun onPlanSelected(courseModel: CourseModel, plan: CoursePricingPlansModel?) {
        if (pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(plan)).apply()
        startPurchaseFlow(plan!!.id)
    }

    /**
     * Stores the plan id, then takes the first matching branch: the upsell sheet when add-ons
     * exist, otherwise study material, otherwise a book, otherwise the payment sheet directly.
     * When a course has both study material and a book, only the study-material branch runs here.
     */
    fun startPurchaseFlow(planId: String) {
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply()

        AppUtils.sendPurchaseNotification(
                fragmentContext,
                PurchaseNotificationModel(
                        courseModel.courseName,
                        courseModel.id,
                        courseModel.courseThumbnail,
                        courseModel.test_series_id,
                        PurchaseType.FolderCourse,
                )
        )

        if (!AppUtils.isEmptyList(courseModel.upSellModelList)) {
            // The upsell binding is kept in upSellBinding because onUpSellChanged rewrites its
            // total text on every check change.
            upSellBinding = CourseCategoryBinding.inflate(layoutInflater)

            val courseCartAdapter = CourseCartAdapter(this, courseModel, ArrayMap())
            upSellDialog = BottomSheetDialog(fragmentContext, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.root)
            upSellDialog.setCanceledOnTouchOutside(true)
            // Reset before the sheet is shown, so selections from an earlier opening do not add to
            // the new total.
            upSellSelectedItems = ArrayMap()
            upSellBinding.upSellList.apply {
                layoutManager = LinearLayoutManager(fragmentContext)
                adapter = courseCartAdapter
            }
            courseCartAdapter.differ.submitList(courseModel.upSellModelList)
            // The total starts at the course price alone; onUpSellChanged then adds the discount
            // price of each checked add-on.
            upSellBinding.total.text = "Total Price : \u20b9 " + courseModel.price
            upSellBinding.checkout.setOnClickListener(DispatchingClickListener(this, courseModel, 13))
            if (!upSellDialog.isShowing) upSellDialog.show()
        } else {

            when {
                AppUtils.hasStudyMaterial(courseModel) -> when {
                    // A compulsory value of "1" selects the study material without asking and goes
                    // straight to payment. Null or any other value shows the add-or-skip sheet.
                    courseModel.studyMaterialCompulsory != null && "1" == courseModel.studyMaterialCompulsory -> {
                        studyMaterialSelected = 1
                        showPaymentSheet(courseModel)
                    }

                    else -> {
                        // A new binding and sheet are created each time. This dialog is not stored
                        // in a field, so dismissDialogs does not close it.
                        CourseItemBinding2.inflate(layoutInflater).also { dialogBinding ->
                            BottomSheetDialog(requireContext(), R.style.SheetDialog).also { dialog ->

                                dialog.setContentView(dialogBinding.getRoot())
                                dialog.setCanceledOnTouchOutside(true)

                                (dialogBinding.textView4 as TextView).text = courseModel.studyMaterial.title
                                (dialogBinding.textView3 as TextView).apply {
                                    // The full price is struck through, and the discount price
                                    // appears beside it in textView2.
                                    text = courseModel.studyMaterial.price
                                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                }
                                (dialogBinding.textView2 as TextView).text = courseModel.studyMaterial.discountPrice
                                // The same placeholder drawable is shown while the image loads and
                                // on error.
                                Glide.with(this).load(courseModel.studyMaterial.image)
                                    .placeholder(
                                        ResourcesCompat.getDrawable(
                                            resources,
                                            R.drawable.sample_image_placeholder,
                                            requireActivity().theme
                                        )
                                    )
                                    .error(
                                        ResourcesCompat.getDrawable(
                                            resources,
                                            R.drawable.sample_image_placeholder,
                                            requireActivity().theme
                                        )
                                    )
                                    .into(dialogBinding.imageView as ImageView)

                                // Here the first button takes the item and the second skips it.
                                (dialogBinding.container as Button).setText(R.string.label_add)
                                (dialogBinding.extraView as Button).setText(R.string.label_skip)
                                (dialogBinding.extraView as Button).setOnClickListener(
                                    BookSelectionClickListener(
                                        dialog,
                                        this,
                                        courseModel
                                    )
                                )

                                (dialogBinding.container as Button).setOnClickListener(
                                    StudyMaterialClickListener(
                                        dialog,
                                        this,
                                        courseModel,
                                        22
                                    )
                                )

                                if (dialog.isShowing.not()) {
                                    dialog.show()
                                }
                            }
                        }
                    }
                }

                AppUtils.hasBook(courseModel) -> {
                    // The course is handed to courseViewModel before either book path runs.
                    courseViewModel.setSelectedCourse(courseModel)
                    when {
                        // A compulsory book skips the sheet and opens BookOrderDetailActivity with
                        // isBookSelected set to 1. Integer.parseInt on the course id throws
                        // NumberFormatException for a non-integer id.
                        courseModel.bookCompulsory != null && "1" == courseModel.bookCompulsory -> {
                            bookSelected = 1
                            val args = Bundle().apply {
                                putInt("id", Integer.parseInt(courseModel.id))
                                putInt("itemType", PurchaseType.FolderCourse.key)
                                putString("courseName", courseModel.courseName)
                                putString("amount", AppUtils.getAmount(courseModel))
                                putInt("isBookSelected", 1)
                            }
                            startActivity(
                                Intent(
                                    requireContext(),
                                    BookOrderDetailActivity::class.java
                                ).apply {
                                    putExtras(args)
                                }
                            )
                        }

                        else -> {
                            CourseItemBinding2.inflate(layoutInflater).also { dialogBinding ->
                                BottomSheetDialog(requireContext(), R.style.SheetDialog).also {dialog ->

                                    dialog.setContentView(dialogBinding.getRoot())
                                    // Unlike the study-material sheet, this book sheet shows a
                                    // single price without strike-through and hides the discount
                                    // text and the second image.
                                    dialog.setCanceledOnTouchOutside(true)

                                    (dialogBinding.textView4 as TextView).text = courseModel.bookModel.title
                                    (dialogBinding.textView3 as TextView).text = courseModel.bookModel.price
                                    (dialogBinding.textView2 as TextView).visibility = View.GONE
                                    (dialogBinding.imageView2 as ImageView).visibility = View.GONE

                                    Glide.with(this).load(courseModel.bookModel.image)
                                        .placeholder(
                                            ResourcesCompat.getDrawable(
                                                resources,
                                                R.drawable.sample_image_placeholder,
                                                requireActivity().theme
                                            )
                                        )
                                        .error(
                                            ResourcesCompat.getDrawable(
                                                resources,
                                                R.drawable.sample_image_placeholder,
                                                requireActivity().theme
                                            )
                                        )
                                        .into(dialogBinding.imageView as ImageView)

                                    (dialogBinding.container as Button).setText(R.string.label_add)
                                    (dialogBinding.extraView as Button).setText(R.string.label_skip)
                                    (dialogBinding.extraView as Button).setOnClickListener(
                                        BookActionClickListener(
                                            this,
                                            dialog,
                                            courseModel,
                                            17
                                        )
                                    )

                                    (dialogBinding.container as Button).setOnClickListener(
                                        BookSelectionClickListener(
                                            this,
                                            dialog,
                                            courseModel
                                        )
                                    )

                                    if (dialog.isShowing.not()) {
                                        dialog.show()
                                    }
                                }
                            }
                        }
                    }

                }

                else -> {
                    // With no add-ons, study material or book, payment starts with both selection
                    // flags as they currently stand.
                    showPaymentSheet(courseModel)
                }
            }


        }
    }

    /**
     * Builds a fresh order and payment sheet on each call. The discount state is reset first,
     * before a new discount request can be made below.
     */
    fun showPaymentSheet(courseModel: CourseModel) {
        paymentViewModel.resetDiscountModel()

        // The flags are passed as strings, so studyMaterialSelected 1 and bookSelected 0 give "1"
        // and "0"; showCustomOrder parses them back into integers.
        val customOrderModel = CustomOrderModel(
                Integer.parseInt(courseModel.id),
                "0",
                PurchaseType.FolderCourse.key,
                courseModel.price,
                studyMaterialSelected.toString(),
                bookSelected.toString(),
                courseModel.courseName
        )

        customPaymentViewModel.setCurrentOrderModel(customOrderModel)

        paymentsBinding = PaymentDialogBinding.inflate(layoutInflater)

        // Assigned to the field so that dismissDialogs and the lifecycle methods can close it.
        paymentDialog = BottomSheetDialog(requireContext()).apply {
            setContentView(paymentsBinding.rootLayout)
            setCanceledOnTouchOutside(true)
        }

        // bharatxLayout is shown only when the price text contains "EMI - ". The match is
        // case-sensitive because ignoreCase is false.
        paymentsBinding.bharatxLayout.visibility = courseModel.price.takeIf { it.contains("EMI - ", false) }?.let { View.VISIBLE } ?: View.GONE
        paymentsBinding.razorpayLayout.visibility = View.VISIBLE

        // bindPaymentDetails receives the price as a Double parsed from the price string.
        AppUtils.bindPaymentDetails(
                paymentsBinding,
                PaymentDetailsModel(
                        courseModel.priceKicker,
                        courseModel.priceWithoutGst,
                        courseModel.courseThumbnail
                ),
                courseModel.courseName,
                courseModel.price.toDouble()
        )

        // If a discount was chosen earlier on the dashboard, its coupon code is sent as a discount
        // request for this order's item type and id, with an empty second field.
        dashboardViewModel.selectedDiscountModel?.let{
            val selectModel = DiscountModel(it)
            paymentViewModel.discount(
                    this, DiscountRequestModel(
                    selectModel.couponCode,
                    "",
                    customOrderModel.itemType.toString(),
                    customOrderModel.itemId.toString()
            ))
        }

        // Dismissal of the sheet is reported through a DismissListener built with this fragment.
        paymentDialog?.setOnDismissListener(DismissListener(this, 4))
        paymentsBinding.razorpayLayout.setOnClickListener(PaymentClickListener(this, customOrderModel, 0))

        // The playBilling row is shown only when AppUtils.isPlayBillingAvailable(helper) returns
        // true.
        paymentsBinding.playBilling.visibility = AppUtils.isPlayBillingAvailable(helper).takeIf {it }?.let { View.VISIBLE } ?: View.GONE
        paymentsBinding.razorpayLayout.visibility = AppUtils.isRazorpayAvailable(helper).takeIf {it }?.let { View.GONE } ?: View.VISIBLE

        paymentsBinding.playBilling.setOnClickListener(InstallmentClickListener(this, 1))

        paymentsBinding.bharatxLayout.setOnClickListener(CourseActionClickListener2(this, courseModel, customOrderModel, 15))

        when {
            // With discounts enabled, the coupon text and message are cleared and the apply button
            // is shown. Otherwise the apply button is hidden, so this sheet offers no coupon
            // entry.
            paymentViewModel.isDiscountEnabled() -> {
                paymentsBinding.couponMessage.text = ""
                paymentsBinding.couponText.setText("")

                paymentsBinding.couponMessageLayout.visibility = View.GONE
                paymentsBinding.applyCoupon.visibility = View.VISIBLE
            }

            else -> paymentsBinding.applyCoupon.visibility = View.GONE
        }

        paymentsBinding.applyCoupon.setOnClickListener(VideoControlsClickListener(this, 1))
        paymentsBinding.submitCoupon.setOnClickListener(PaymentClickListener(this, customOrderModel, 1))

        // The condition is true when the dialog is not showing, and also when paymentDialog is
        // null, because null != false. Here the dialog was just assigned, so it is shown unless it
        // is already showing.
        if (paymentDialog?.isShowing?.not() != false) paymentDialog?.show()
    }

    /**
     * Hands the order to the host activity's checkout, so the host must be a
     * FolderCourseExploreActivity or the cast throws. The "0"/"1" flags are parsed back into
     * integers, and the price string is parsed as a Double.
     */
    override fun showCustomOrder(orderModel: CustomOrderModel) {
        with(activity as FolderCourseExploreActivity) {
            startCourseCheckout(
                    requireActivity(),
                    orderModel.itemId,
                    orderModel.itemType,
                    orderModel.itemName,
                    orderModel.price.toDouble(),
                    Integer.parseInt(orderModel.isStudyMaterialSelected()),
                    Integer.parseInt(orderModel.isBookSelected())
            )
        }
    }

    /**
     * Calls onRetry first, then shows the sheet's loading indicator in place of the apply-coupon
     * button. paymentsBinding must already have been set by showPaymentSheet.
     */
    override fun showPaymentProgress() {
        onRetry()

        paymentsBinding.loading.visibility = View.VISIBLE
        paymentsBinding.applyCoupon.visibility = View.GONE
    }

    override fun showNotice(message: String) = Toast.makeText(fragmentContext, message, Toast.LENGTH_SHORT).show()

    /**
     * An empty custom order needs no view change here.
     */
    override fun onCustomOrderEmpty() {}

    /**
     * The YouTube fragment is destroyed only under the same condition onViewCreated used to
     * initialize it, and the payment sheet is closed whenever the fragment stops.
     */
    override fun onStop() {
        super.onStop()

        if (AppUtils.isEmptyString(courseModel.courseDemoVideo).not() && isValidVideoId(courseModel.courseDemoVideo)) {
            youTubePlayerSupportFragmentX.onDestroy()
        }

        dismissDialogs()
    }

    override fun showMessage(message: String) = Toast.makeText(fragmentContext, message, Toast.LENGTH_SHORT).show()

    /**
     * ExoPlayer is released and set to null on every pause, and onResume builds a new player.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.release()
        exoPlayer = null
        dismissDialogs()
    }

    /**
     * Repeats the cleanup. If onPause has already run, exoPlayer is null and the release is
     * skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialogs()
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Restarts whichever player onViewCreated chose, using the same 11-character test.
     * onInitializedListener is read only on the YouTube path, where onViewCreated has already set
     * it.
     */
    override fun onResume() {
        super.onResume()
        if (AppUtils.isEmptyString(courseModel.courseDemoVideo).not()) {
            when {
                isValidVideoId(courseModel.courseDemoVideo) -> youTubePlayerSupportFragmentX.initialize(PlayerKeyHolder.KEY, onInitializedListener)

                else -> playExoVideo(courseModel.courseDemoVideo)
            }
        }
    }

    /**
     * Receives the YouTube fragment's setup result. On success, it cues and plays the stored id,
     * wires the screen's play button to this player and attaches a VideoPlayerListener for
     * playback events.
     */
    class VideoInitListener(
            private val videoId: String,
            private val fragment: CoursePurchaseFragment
    ) : YouTubePlayer.OnInitializedListener {
        override fun onInitializationSuccess(provider: YouTubePlayer.Provider, youTubePlayer: YouTubePlayer, wasRestored: Boolean) {

            youTubePlayer.cueVideo(videoId)
            youTubePlayer.play()

            fragment.binding.playVideo.visibility = View.VISIBLE
            fragment.binding.playVideo.setOnClickListener(ActionClickListener3(youTubePlayer, 19))

            youTubePlayer.setPlaybackEventListener(VideoPlayerListener(fragment))
        }

        /**
         * Failure does nothing, so the YouTube area stays visible with no video in it.
         */
        override fun onInitializationFailure(provider: YouTubePlayer.Provider, youTubeInitializationResult: YouTubeInitializationResult) {}
    }

    /**
     * Any previous player is released before a new one is built, so repeated calls from
     * onViewCreated and onResume leave only one live player.
     */
    fun playExoVideo(videoUrl: String) {

        exoPlayer?.release()

        val player = ExoPlayer.Builder(requireContext()).build()
        // The built player is cast because the exoPlayer field is typed as SimpleExoPlayer.
        exoPlayer = player as SimpleExoPlayer
        binding.playerView.player = player

        val fileUri = Uri.parse(videoUrl)
        // The second argument is the user-agent string sent with HTTP requests for the media.
        val dataSourceFactory = DefaultDataSourceFactory(requireContext(), "learning_app")

        // A progressive source reads the URL as a single media file using the default extractors.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(fileUri))

        // playWhenReady is set before prepare, so playback starts on its own once enough media has
        // buffered.
        exoPlayer!!.playWhenReady = true
        binding.playerView.useController = true
        exoPlayer!!.setMediaSource(mediaSource, false)
        exoPlayer!!.prepare()

        binding.playerView.resizeMode = 0
    }

    /**
     * An empty list hides the whole FAQ section. Otherwise the section is shown and the items are
     * handed to faqAdapter.
     */
    override fun showFaqs(faqModels: List<FAQDataModel>) {
        when (AppUtils.isEmptyList(faqModels)) {
            true -> {
                binding.faqLayout.visibility = View.GONE
            }

            else -> {
                binding.faqLayout.visibility = View.VISIBLE
                faqAdapter.addItems(faqModels)
            }
        }
    }

    /**
     * As with the FAQs, an empty faculty list hides its section; otherwise the faculties go to
     * facultyAdapter.
     */
    override fun showFaculties(faculties: List<FacultyDataModel>) {
        when (AppUtils.isEmptyList(faculties)) {
            true -> {
                binding.facultyLayout.visibility = View.GONE
            }

            else -> {
                binding.facultyLayout.visibility = View.VISIBLE
                facultyAdapter.addFaculty(faculties)
            }
        }
    }

    /**
     * A null or empty list hides the offers row. Otherwise a new OfferAdapter, built with this
     * fragment, replaces any earlier adapter together with a horizontal layout manager.
     */
    override fun showFeaturedDiscounts(offers: List<FeaturedDiscountDataModel>?) {

        when (AppUtils.isEmptyList(offers)) {
            true -> {
                binding.offers.visibility = View.GONE
            }

            else -> {
                binding.offers.visibility = View.VISIBLE
                val offerAdapter = OfferAdapter(this, offers!!)

                binding.offers.layoutManager = LinearLayoutManager(binding.offers.context, LinearLayoutManager.HORIZONTAL, false)
                binding.offers.adapter = offerAdapter
            }
        }
    }

    /**
     * Shows progress, then applies the loaded discount to the payment sheet's views.
     * paymentsBinding must already have been set by showPaymentSheet.
     */
    override fun onDiscountLoaded(discount: DiscountModel?) {
        showProgress()

        applyCoupon(paymentsBinding, discount)
    }

    override fun onCancelRequested() {
        showProgress()
    }

    /**
     * Saves the chosen offer as JSON under SELECTED_DISCOUNT_MODEL and restarts from the
     * pricing-plan step.
     */
    override fun onDiscountSelected(offer: FeaturedDiscountDataModel?) {
        prefs.edit()
            .putString("SELECTED_DISCOUNT_MODEL", Gson().toJson(offer))
            .apply()
        showPricingPlans()
    }

    /**
     * Recomputes the total from scratch on each change: the course price plus every stored
     * discount price. With a price of 500 and checked add-ons at 100 and 50, the text reads ₹ 650;
     * unchecking the 50 add-on removes its id and gives ₹ 600. Checking an id again overwrites its
     * entry, so it is counted only once.
     */
    override fun onUpSellChanged(model: CourseUpSellModel, isChecked: Boolean, courseModel: CourseModel) {
        if (isChecked) {
            upSellSelectedItems[model.id] = model.discountPrice
            var total = Integer.parseInt(courseModel.price)
            for (item in upSellSelectedItems.values) {
                total += Integer.parseInt(item)
            }
            upSellBinding.total.text = "Total Price : \u20b9 $total"
        } else {
            upSellSelectedItems.remove(model.id)
            var total = Integer.parseInt(courseModel.price)
            for (item in upSellSelectedItems.values) {
                total += Integer.parseInt(item)
            }
            upSellBinding.total.text = "Total Price : \u20b9 $total"
        }
    }
}
