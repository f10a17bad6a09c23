package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.FacultyViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;

import java.util.List;

import app.adapter.FacultyAdapter;
import app.listeners.ClickDispatcher3;
import app.ui.binding.PaymentDialogBinding;
import app.ui.binding.PlayerBinding;
import app.ui.callback.FacultyView;
import app.ui.callback.PaymentResultView;
import app.ui2.AppUtils;

/**
 * The detail of the folder course picked last: demo video or thumbnail, description, price with
 * MRP, faculty. Buy goes through the Aadhaar check when the course asks for it (ClickDispatcher3),
 * then a bought course opens its contents and any other its payment sheet (an order with its study
 * material and book choices).
 */
public class FolderCourseDetailFragment extends BaseCourseFragment implements PaymentResultView, FacultyView {
    public static final int INITIAL_VALUE = 0;

    public PlayerBinding binding;
    public CourseModel courseModel;
    public FolderCourseViewModel folderCourseViewModel;
    public FacultyViewModel facultyViewModel;
    public CustomPaymentViewModel paymentHelper;
    public ExoPlayer player;
    public BottomSheetDialog paymentDialog;
    public PaymentDialogBinding paymentsBinding;
    public BottomSheetDialog upSellDialog;
    public ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();
    public int isBookSelected;
    public int bookSelected;
    public int studyMaterialSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.folder_new_course_detail_fragment_layout, container, false);
        binding = PlayerBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        facultyViewModel = new ViewModelProvider(this).get(FacultyViewModel.class);
        paymentHelper = customPaymentViewModel;
        courseModel = folderCourseViewModel.getSelectedCourse();
        if (courseModel == null) {
            return;
        }
        binding.title.setText(courseModel.getCourseName());
        binding.courseDetailDescription.setText(AppUtils.nullToEmpty(courseModel.getCourseDescription()));
        binding.courseDetailPrice.setText(AppUtils.formatPrice(courseModel.getPrice()));
        String discount = AppUtils.getDiscountText(courseModel.getMrp(), courseModel.getPrice());
        binding.mrp.setText(AppUtils.nullToEmpty(courseModel.getMrp()));
        binding.discountRange.setText(discount);
        binding.offers.setVisibility(View.GONE);
        binding.faqLayout.setVisibility(View.GONE);
        binding.facultyLayout.setVisibility(View.GONE);
        if (AppUtils.isNullOrEmpty(courseModel.getCourseDemoVideo())) {
            binding.playerLayout.setVisibility(View.GONE);
            binding.webViewlayout.setVisibility(View.GONE);
            binding.imageOutline.setVisibility(View.VISIBLE);
            Glide.with(this).load(courseModel.getCourseThumbnail()).into(binding.thumbnail);
        } else {
            binding.imageOutline.setVisibility(View.GONE);
            binding.playerLayout.setVisibility(View.VISIBLE);
            player = new ExoPlayer.Builder(requireContext()).build();
            binding.playerView.setPlayer(player);
            player.setMediaItem(MediaItem.fromUri(Uri.parse(courseModel.getCourseDemoVideo())));
            player.prepare();
        }
        binding.courseDetailBuy.setOnClickListener(new ClickDispatcher3(this, 24));
        binding.installmentBuy.setVisibility(View.GONE);
        facultyViewModel.getFaculties(courseModel.getId(), true, this, false);
    }

    @Override
    public void onFacultiesLoaded(List<FacultyDataModel> faculties) {
        if (binding == null || AppUtils.isEmptyList(faculties) || getContext() == null) {
            return;
        }
        binding.facultyLayout.setVisibility(View.VISIBLE);
        binding.facultyRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext(),
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        FacultyAdapter adapter = new FacultyAdapter();
        binding.facultyRecycler.setAdapter(adapter);
        adapter.addFaculty(faculties);
    }

    /** After the Aadhaar check: a bought course opens its contents, any other its payment sheet. */
    public void onBuyClicked() {
        if ("1".equals(courseModel.getIsPaid())) {
            if (getActivity() instanceof FolderCourseDetailActivity) {
                ((FolderCourseDetailActivity) getActivity()).openCourse();
            }
        } else {
            showPaymentSheet(courseModel);
        }
    }

    /** The payment sheet of the course's order. */
    public void showPaymentSheet(CourseModel course) {
        paymentViewModel.resetDiscountModel();
        CustomOrderModel order = new CustomOrderModel(Integer.parseInt(course.getId()), "0", PurchaseType.FolderCourse.getKey(),
                AppUtils.getPriceWithUpsell(course, upSellSelectedItems), String.valueOf(studyMaterialSelected),
                String.valueOf(isBookSelected), course.getCourseName());
        customPaymentViewModel.setCurrentOrderModel(order);
        paymentsBinding = PaymentDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(requireActivity());
        paymentDialog.setContentView(paymentsBinding.rootLayout);
        AppUtils.bindPaymentDetails(paymentsBinding, new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(),
                course.getCourseThumbnail()), course.getCourseName(), Double.parseDouble(order.getPrice()));
        paymentsBinding.couponLayout.setVisibility(View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(v -> paymentsBinding.couponLayout.setVisibility(View.VISIBLE));
        paymentsBinding.submitCoupon.setOnClickListener(new PaymentClickListener(this, order, 1));
        paymentsBinding.razorpayLayout.setOnClickListener(new PaymentClickListener(this, order, 0));
        paymentsBinding.bharatxLayout.setVisibility(View.GONE);
        paymentDialog.show();
    }

    public void dismissPaymentDialog() {
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
    }

    @Override
    public void showDiscount(DiscountModel discount) {
        if (paymentsBinding != null) {
            applyCoupon(paymentsBinding, discount);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
