/*
 * Routes each click to one branch picked by the integer caseId, casting owner and payload to the
 * concrete types that branch expects. Many branches hand the payload model to a method or listener
 * on the owning adapter, activity or binding. Others build an Intent and start a screen, or save
 * data as JSON in shared preferences before starting payment or a new activity. The three fields
 * are final and set once, so a listener instance always performs the same action on the same
 * objects. The caller must pair caseId with matching owner and payload types, or the cast in that
 * branch throws ClassCastException at click time.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingWebViewActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.starwebindia.shubhamclassesapp.R;

import app.adapter.BlogAdapter;
import app.adapter.CourseAdapter3;
import app.adapter.CourseAdapter5;
import app.adapter.CourseAdapter6;
import app.adapter.CourseCategoryAdapter;
import app.adapter.CourseCategoryAdapter2;
import app.adapter.CourseContentAdapter;
import app.adapter.DoubtListAdapter;
import app.adapter.DownloadAdapter;
import app.adapter.DownloadAdapter2;
import app.adapter.FolderLevelAdapter;
import app.adapter.HomeCourseAdapter;
import app.adapter.LiveVideoAdapter3;
import app.adapter.NoteCategoryAdapter;
import app.adapter.OfferAdapter;
import app.adapter.PdfNotesAdapter;
import app.adapter.PdfVideoAdapter;
import app.adapter.PricingPlanAdapter;
import app.adapter.PurchaseAdapter;
import app.adapter.QualityAdapter;
import app.adapter.TestSeriesAdapter2;
import app.ui.binding.CardGridBinding;
import app.ui.binding.CourseItemBinding5;
import app.util.ViewFinder;
import app.ui.CategorizedCourseFragment;
import app.ui.CourseCategoryFragment2;
import app.ui.HomeFragment4;
import app.ui2.AppUtils;

// Shared click handler: caseId picks the screen, owner and payload carry the objects it works on.
public final class DialogClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick: 0 to 28 have their own cases, and any other value, negatives
   * included, falls through to the PDF-notes default.
   */
  public final int caseId;
  /**
   * Cast per branch, usually to an adapter, activity, binding or view holder; case 10 reverses the
   * roles, with the doubt model here and the adapter in payload.
   */
  public final Object owner;
  /**
   * The item the click acts on, cast per branch; in case 4 it is the phone-number EditText rather
   * than a model.
   */
  public final Object payload;

  /**
   * General form: the caller picks caseId and must supply owner and payload of exactly the types
   * that case casts to.
   */
  public DialogClickListener(final Object owner, final Object payload, final int caseId) {
    this.caseId = caseId;
    this.owner = owner;
    this.payload = payload;
  }

  /**
   * Shortcut for case 27, the folder-level course item; the course is passed first but stored as
   * payload, and the adapter as owner.
   */
  public DialogClickListener(final CourseModel course, final FolderLevelAdapter adapter) {
    this.caseId = 27;
    this.owner = adapter;
    this.payload = course;
  }

  @Override
  public final void onClick(final View v) {
    switch (caseId) {
      case 0:
        ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) owner;
        CourseModel courseModel1 = (CourseModel) payload;
        // The upsell dialog is closed before payment starts; the isShowing check skips the dismiss
        // when it is already gone.
        if (exampurStyleCourseActivity.upSellDialog.isShowing()) {
          exampurStyleCourseActivity.upSellDialog.dismiss();
        }
        // The chosen upsell items are saved as JSON under COURSE_UPSELL_ITEMS before payment
        // begins; apply() updates the in-memory preferences at once and writes to disk in the
        // background.
        exampurStyleCourseActivity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new com.google.gson.Gson().toJson(exampurStyleCourseActivity.upSellSelectedItems)).apply();
        // The course id must be a numeric string, since Integer.parseInt throws
        // NumberFormatException otherwise; the amount comes from AppUtils.calculateUpsellPrice
        // over the course and the chosen items, and the details model carries the kicker price,
        // pre-GST price and thumbnail.
        exampurStyleCourseActivity.startPayment(Integer.parseInt(courseModel1.getId()), PurchaseType.Course.getKey(), courseModel1.getCourseName(), AppUtils.calculateUpsellPrice(courseModel1, exampurStyleCourseActivity.upSellSelectedItems), exampurStyleCourseActivity, 0, 0, new PaymentDetailsModel(courseModel1.getPriceKicker(), courseModel1.getPriceWithoutGst(), courseModel1.getCourseThumbnail()));
        break;
      // Same dialog and preference steps as case 0 for the slider screen, but the amount is added
      // up here instead of by AppUtils.
      case 1:
        FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) owner;
        CourseModel courseModel2 = (CourseModel) payload;
        if (fitAppSliderCourseActivity.upSellDialog.isShowing()) {
          fitAppSliderCourseActivity.upSellDialog.dismiss();
        }
        fitAppSliderCourseActivity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new com.google.gson.Gson().toJson(fitAppSliderCourseActivity.upSellSelectedItems)).apply();
        // Add up the prices of the selected upsell items
        int sum = 0;
        // Every upsell value must parse as an integer; an empty map leaves sum at 0, so only the
        // base price is charged.
        for (String value : fitAppSliderCourseActivity.upSellSelectedItems.values()) {
          sum = sum + Integer.parseInt(value);
        }
        // The amount is (base price + upsell sum) * 100, so a price of "499" with upsells "100"
        // and "50" gives (499 + 150) * 100 = 64900.
        fitAppSliderCourseActivity.startPayment(Integer.parseInt(fitAppSliderCourseActivity.courseModel.getId()), PurchaseType.Course.getKey(), fitAppSliderCourseActivity.courseModel.getCourseName(), Integer.valueOf(Integer.parseInt(fitAppSliderCourseActivity.courseModel.getPrice()) + sum).intValue() * 100, 0, 0, new PaymentDetailsModel(courseModel2.getPriceKicker(), courseModel2.getPriceWithoutGst(), courseModel2.getCourseThumbnail()));
        break;
      case 2:
        // Same dialog and preference steps as case 0, after which the activity's own
        // purchaseCourse takes over the purchase.
        FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) owner;
        CourseModel courseModel3 = (CourseModel) payload;
        if (folderNewCourseDetailActivity.upSellDialog.isShowing()) {
          folderNewCourseDetailActivity.upSellDialog.dismiss();
        }
        folderNewCourseDetailActivity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new com.google.gson.Gson().toJson(folderNewCourseDetailActivity.upSellSelectedItems)).apply();
        folderNewCourseDetailActivity.purchaseCourse(courseModel3);
        break;
      case 3:
        // Mirrors case 0 on MainActivity, including the amount computed by AppUtils.
        MainActivity mainActivity = (MainActivity) owner;
        CourseModel courseModel4 = (CourseModel) payload;
        if (mainActivity.upSellDialog.isShowing()) {
          mainActivity.upSellDialog.dismiss();
        }
        mainActivity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new com.google.gson.Gson().toJson(mainActivity.upSellSelectedItems)).apply();
        mainActivity.startPayment(Integer.parseInt(courseModel4.getId()), PurchaseType.Course.getKey(), courseModel4.getCourseName(), AppUtils.calculateUpsellPrice(courseModel4, mainActivity.upSellSelectedItems), mainActivity, 0, 0, new PaymentDetailsModel(courseModel4.getPriceKicker(), courseModel4.getPriceWithoutGst(), courseModel4.getCourseThumbnail()));
        break;
      case 4:
        EditText fAmount = (EditText) payload;
        TeacherDetailsActivity teacherDetailsActivity = (TeacherDetailsActivity) owner;
        // An empty field shows a prompt and keeps the phone dialog open; only the success branch
        // dismisses it, so any other input leaves the dialog up for another try.
        if (fAmount.getText().toString().isEmpty()) {
          Toast.makeText(teacherDetailsActivity.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();
        } else if (android.support.v4.media.a_2.b(fAmount) == 10) {
          Toast.makeText(teacherDetailsActivity.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
          teacherDetailsActivity.phoneDialog.dismiss();
        } else {
          Toast.makeText(teacherDetailsActivity.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
        }
        break;
      case 5:
        // Replaces the current content with CourseCategoryFragment2 for the tapped exam category.
        CourseCategoryAdapter2 adapter1 = (CourseCategoryAdapter2) owner;
        CourseCategoryItem categoryItem = (CourseCategoryItem) payload;
        CourseCategoryAdapter2.CourseCategoryListener categoryListener = adapter1.listener;
        String categoryName = categoryItem.getExamCategory();
        // The adapter's listener must be a CategorizedCourseFragment; any other implementer makes
        // this cast throw.
        CategorizedCourseFragment categorizedCourseFragment = (CategorizedCourseFragment) categoryListener;
        CourseCategoryFragment2 fragment1 = new CourseCategoryFragment2(categoryName);
        FragmentManager fragmentManager = categorizedCourseFragment.getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adding to the back stack under COURSE_CATEGORY2 lets Back return to the categorized
        // list; the new fragment replaces the R.id.layout container of the parent fragment
        // manager.
        transaction.addToBackStack("COURSE_CATEGORY2");
        transaction.replace(R.id.layout, fragment1, "COURSE_CATEGORY2");
        // commitAllowingStateLoss lets the commit go through even after the host has saved its
        // state, at the cost that the change may be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
        break;
      case 6:
        androidx.fragment.app.d0_2 holder = (androidx.fragment.app.d0_2) owner;
        CounsellingDataModel counsellingDataModel = (CounsellingDataModel) payload;
        // The counselling link goes in the url extra, and the web view is started from the context
        // reached through the holder.
        Intent intent = new Intent(holder.o().getContext(), CounsellingWebViewActivity.class);
        intent.putExtra("url", counsellingDataModel.getCLink());
        holder.o().getContext().startActivity(intent);
        break;
      case 7:
        CourseAdapter3 adapter31 = (CourseAdapter3) owner;
        CourseModel courseModel31 = (CourseModel) payload;
        // Free courses (isPaid "0") are logged as a demo view before opening; getIsPaid() must not
        // be null here, and the adapter's activity must implement ContextHost for the log call's
        // cast.
        if (courseModel31.getIsPaid().equals("0")) {
          ((ContextHost) adapter31.activity).logEvent("View Demo", 1, Integer.parseInt(courseModel31.getId()), false);
        }
        // Only CourseActivity and MainActivity hosts open the course, each through its own
        // openCourse signature; any other host gets at most the log entry and no navigation.
        if (adapter31.activity instanceof CourseActivity) {
          ((CourseActivity) adapter31.activity).openCourse(courseModel31, courseModel31.getId(), courseModel31.getTest_series_id(), courseModel31.getIsPaid());
        } else if (adapter31.activity instanceof MainActivity) {
          ((MainActivity) adapter31.activity).openCourse(courseModel31.getId(), courseModel31.getTest_series_id(), courseModel31.getIsPaid());
        }
        break;
      case 8:
        LiveVideoAdapter3 adapter32 = (LiveVideoAdapter3) owner;
        LiveVideoModel model1 = (LiveVideoModel) payload;
        // Outside restricted mode every PDF opens; in restricted mode a locked item shows a
        // purchase prompt instead.
        if (!ViewFinder.isRestrictedMode()) {
          adapter32.openPdf(model1);
        } else if (adapter32.isLocked(model1)) {
          Toast.makeText(adapter32.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
        } else {
          adapter32.openPdf(model1);
        }
        break;
      case 9:
        PricingPlanAdapter adapter33 = (PricingPlanAdapter) owner;
        CoursePricingPlansModel model2 = (CoursePricingPlansModel) payload;
        // The adapter's course travels with the chosen plan, so the listener knows which course
        // the plan belongs to.
        adapter33.listener.onPlanSelected(adapter33.course, model2);
        break;
      case 10:
        DoubtListDataModel doubtListDataModel = (DoubtListDataModel) owner;
        DoubtListAdapter adapter4 = (DoubtListAdapter) payload;
        // The doubt's id, text and audio are wrapped in an AllRecordModel because that is the type
        // the listener takes.
        AllRecordModel model3 = new AllRecordModel(doubtListDataModel.getId(), doubtListDataModel.getDoubt(), doubtListDataModel.getAudio());
        adapter4.listener.onRecordSelected(model3);
        break;
      case 11:
        OfferAdapter adapter5 = (OfferAdapter) owner;
        FeaturedDiscountDataModel discountDataModel = (FeaturedDiscountDataModel) payload;
        adapter5.listener.onOfferSelected(discountDataModel);
        break;
      case 12:
        CourseItemBinding5 courseItemBinding5 = (CourseItemBinding5) owner;
        CourseModel installmentCourse = (CourseModel) payload;
        // The course is saved as JSON under COURSE_INSTALLMENT_MODEL before the activity starts;
        // the Intent itself carries no extras.
        AppUtils.getSharedPreferences(courseItemBinding5.cardView.getContext()).edit().putString("COURSE_INSTALLMENT_MODEL", new com.google.gson.Gson().toJson(installmentCourse)).apply();
        courseItemBinding5.cardView.getContext().startActivity(new Intent(courseItemBinding5.cardView.getContext(), CourseInstallmentActivity.class));
        break;
      case 13:
        CourseAdapter6 adapter6 = (CourseAdapter6) owner;
        CourseModel model4 = (CourseModel) payload;
        adapter6.listener.onCourseInfo(model4);
        break;
      case 14:
        AllRecordModel model5 = (AllRecordModel) payload;
        CourseContentAdapter adapter7 = (CourseContentAdapter) owner;
        // A locked item shows a purchase prompt; an unlocked one reports its quiz title id to the
        // listener with false as the status flag.
        if (adapter7.isLocked(model5)) {
          Toast.makeText(adapter7.activity, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
        } else {
          adapter7.listener.updateTestStatus(model5.getQuizTitleId(), false);
        }
        break;
      case 15:
        AllRecordYoutubeClassModel allRecordYoutubeClassModel2 = (AllRecordYoutubeClassModel) payload;
        PdfVideoAdapter adapter6o = (PdfVideoAdapter) owner;
        // The file link goes in the videoId extra; the dialog is dismissed only after
        // startActivity is called, so it closes as the player opens.
        Intent intent1 = new Intent(adapter6o.activity, YoutubePlayer2Activity.class);
        intent1.putExtra("videoId", allRecordYoutubeClassModel2.getFile_link());
        intent1.putExtra("title", allRecordYoutubeClassModel2.getTitle());
        intent1.putExtra("is_notification", false);
        intent1.putExtra("chat_status", allRecordYoutubeClassModel2.getChatStatus());
        adapter6o.activity.startActivity(intent1);
        adapter6o.dialog.dismiss();
        break;
      case 16:
        AllRecordYoutubeClassModel allRecordYoutubeClassModel1 = (AllRecordYoutubeClassModel) payload;
        // The static helper gets the holder's adapter, so owner here must be a VideoViewHolder
        // rather than the adapter itself.
        PdfVideoAdapter.openPdfLink2(((PdfVideoAdapter.VideoViewHolder) owner).adapter, allRecordYoutubeClassModel1);
        break;
      case 17:
        QualityAdapter adapter4o = (QualityAdapter) owner;
        HlsQualityModel qualityModel = (HlsQualityModel) payload;
        adapter4o.listener.onQualitySelected(qualityModel);
        break;
      case 18:
        HomeCourseAdapter adapter = (HomeCourseAdapter) owner;
        CourseModel course = (CourseModel) payload;
        adapter.openCourse(course);
        break;
      case 19:
        CourseCategoryAdapter adapter41 = (CourseCategoryAdapter) owner;
        CourseCategoryItem item1 = (CourseCategoryItem) payload;
        // The tapped exam category name is passed as the category extra to the categorized course
        // screen.
        Intent examCategoryIntent = new Intent(adapter41.activity, CategorizedCourseActivity.class);
        examCategoryIntent.putExtra("category", item1.getExamCategory());
        adapter41.activity.startActivity(examCategoryIntent);
        break;
      case 20:
        CardGridBinding binding = (CardGridBinding) owner;
        YoutubeClassExamListModel examListModel = (YoutubeClassExamListModel) payload;
        // Starts the free-course screen for the tapped exam, passing its id and name.
        Intent examIntent = new Intent(binding.getRootCardView().getContext(), FreeCourseActivity.class);
        examIntent.putExtra("examid", examListModel.getId());
        examIntent.putExtra("examName", examListModel.getExam_name());
        binding.getRootCardView().getContext().startActivity(examIntent);
        break;
      case 21:
        TestSeriesAdapter2 adapter8 = (TestSeriesAdapter2) owner;
        // The adapter's listener must be a HomeFragment4 for the openTestSeries cast to succeed.
        TestSeriesModel testSeriesModel = (TestSeriesModel) payload;
        ((HomeFragment4) adapter8.listener).openTestSeries(testSeriesModel);
        break;
      case 22:
        CourseAdapter5 adapter71 = (CourseAdapter5) owner;
        CourseModel item11 = (CourseModel) payload;
        // In restricted mode any course is passed on; otherwise only courses whose isPaid is "1",
        // and a null isPaid is skipped without error because the literal is the receiver of
        // equals.
        if (ViewFinder.isRestrictedMode()) {
          adapter71.listener.onCourseSelected(item11);
        } else if ("1".equals(item11.getIsPaid())) {
          adapter71.listener.onCourseSelected(item11);
        }
        break;
      case 23:
        PurchaseAdapter.CourseViewHolder purchaseHolder = (PurchaseAdapter.CourseViewHolder) owner;
        MyPurchaseModel purchase1 = (MyPurchaseModel) payload;
        // The download link is opened with ACTION_VIEW; if no installed app can handle the URI,
        // startActivity throws ActivityNotFoundException.
        Intent purchaseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(purchase1.getDownloadLink()));
        purchaseHolder.binding.downloadBtn.getContext().startActivity(purchaseIntent);
        break;
      case 24:
        BlogAdapter adapter10 = (BlogAdapter) owner;
        NewBlogsDataModel item2 = (NewBlogsDataModel) payload;
        adapter10.listener.onBlogClicked(item2);
        break;
      case 25:
        DownloadAdapter adapter1o = (DownloadAdapter) owner;
        DownloadAdapter.DownloadItem downloadItem = (DownloadAdapter.DownloadItem) payload;
        // Pauses by the download's id through the adapter's downloader; case 26 does the same for
        // DownloadAdapter2 through its listener.
        adapter1o.downloader.pauseDownload(downloadItem.download.getId());
        break;
      case 26:
        DownloadAdapter2 adapter1o2 = (DownloadAdapter2) owner;
        DownloadAdapter2.DownloadItem downloadItem2 = (DownloadAdapter2.DownloadItem) payload;
        adapter1o2.listener.pauseDownload(downloadItem2.info.getId());
        break;
      case 27:
        CourseModel course1 = (CourseModel) payload;
        FolderLevelAdapter adapter10o = (FolderLevelAdapter) owner;
        // isPaid "0" leads to download, and every other value, null included, leads to edit.
        if ("0".equals(course1.getIsPaid())) {
          adapter10o.listener.onCourseDownload(course1);
        } else {
          adapter10o.listener.onCourseEdit(course1);
        }
        break;
      case 28:
        NoteCategoryAdapter adapter2o3 = (NoteCategoryAdapter) owner;
        NoteCategoryModel category = (NoteCategoryModel) payload;
        adapter2o3.listener.showNoteCategory(category);
        break;
      // Reached by any caseId outside 0 to 28; the note's title and its demo PDF link are passed
      // to the PDF viewer.
      default:
        PdfNotesAdapter adapter11o = (PdfNotesAdapter) owner;
        PDFNotesDynamicListDataModel item3 = (PDFNotesDynamicListDataModel) payload;
        Intent itemIntent = new Intent(adapter11o.context, PdfViewerActivity.class);
        itemIntent.putExtra("title", item3.getTitle());
        itemIntent.putExtra("url", item3.getDemoPdf());
        adapter11o.context.startActivity(itemIntent);
        break;
    }
  }
}
