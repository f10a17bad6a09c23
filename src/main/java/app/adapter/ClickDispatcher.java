/*
 * Routes a click to one of many actions, chosen by the integer kind fixed at construction. Each
 * case casts target and payload to the types it expects, so whoever creates the listener must pair
 * each kind with matching objects, or onClick throws ClassCastException. The actions open the PDF
 * viewer, start purchase or payment flows, show toasts, open the gallery or camera, open screens
 * from a pop-up, or pass the item to a listener. Any kind other than 0 to 21 falls to the default
 * branch, which expects a BottomSheetDialog and a VideoCourseDetailFragment.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tornevo.core.activity.ApprovedTestimonialsActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.EncryptedRecordModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.BaseCourseFragment;
import app.ui.CourseDetailFragment2;
import app.ui.VideoCourseDetailFragment;
import app.ui.CoursesFragment;
import app.ui.CustomDoubtFragment;
import app.ui.DoubtFragment;
import app.ui.QuizOverviewFragment;
import app.ui.QuizSubjectiveTestFragment;
import app.ui.QuizTestPdfFragment;
import app.ui.QuizTestSeriesFragment;
import app.ui.QuizTestTitleFragment;
import app.ui.binding.ItemViewHolder;
import app.ui2.AppUtils;

import app.util.ViewFinder;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/*
 * One click listener shared by many screens; {@code kind} selects the action,
 * {@code target} and {@code payload} carry the captured values.
 */
public final class ClickDispatcher implements View.OnClickListener {
  /**
   * Picks the switch case. The values 0 to 21 each have their own case, and every other value runs
   * the default branch.
   */
  public final int kind;
  /**
   * The role of this field depends on kind. In cases 14 and 15 and the default branch it holds the
   * dialog, and the fragment is in payload. In cases 17 to 19 it holds the TestTitleModel.
   */
  public final Object target;
  public final Object payload;

  public ClickDispatcher(final Object target, final Object payload, final int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(final View view) {
    // Every case ends in return, so no case falls through into the next one.
    switch (this.kind) {
      case 0: {
        final StudyListAdapter2.ItemViewHolder holder = (StudyListAdapter2.ItemViewHolder) this.target;
        final StudyModel study = (StudyModel) this.payload;
        // only items that are not free lead to the purchase flow
        if (Integer.parseInt(study.getFreeStatus()) != 1) {
          // The adapter's context decides the purchase path. If the context is neither of the two
          // activities checked below, a paid item's click does nothing.
          final Context context = holder.adapter.context;
          if (context instanceof StudyMaterialActivity) {
            ((StudyMaterialActivity) context).purchaseStudyMaterial(Integer.parseInt(study.getId()), study.getTitle(), study);
          } else if (context instanceof MainActivity) {
            ((MainActivity) context).initiatePayment(Integer.parseInt(study.getId()), 2, study.getTitle(), study.getPrice(),
                (MainActivity) holder.adapter.context, 0, 0, new PaymentDetailsModel(null, null, study.getImage()));
          }
        }
        return;
      }
      case 1: {
        final StudyListAdapter2.CardViewHolder holder = (StudyListAdapter2.CardViewHolder) this.target;
        final StudyModel study = (StudyModel) this.payload;
        // Cases 3, 9, 11 and 20 build the same PDF viewer intent with the same extra keys: title,
        // url and save_flag.
        final Intent intent = new Intent(holder.adapter.context, PdfViewerActivity.class);
        intent.putExtra("title", study.getTitle());
        intent.putExtra("url", study.getPdfLink());
        intent.putExtra("save_flag", study.getSaveFlag());
        holder.adapter.context.startActivity(intent);
        return;
      }
      case 2: {
        final PlayerSettingsAdapter adapter = (PlayerSettingsAdapter) this.target;
        final String item = (String) this.payload;
        Objects.requireNonNull(adapter.optionListener);
        return;
      }
      case 3: {
        final TestPdfAdapter2 screen = (TestPdfAdapter2) this.target;
        final TestPdfModel pdf = (TestPdfModel) this.payload;
        final Intent intent = new Intent(screen.context, PdfViewerActivity.class);
        intent.putExtra("title", pdf.getTitle());
        intent.putExtra("save_flag", pdf.getSaveFlag());
        intent.putExtra("url", pdf.getPdfUrl());
        screen.context.startActivity(intent);
        return;
      }
      case 4: {
        final TestSeriesAdapter3 adapter = (TestSeriesAdapter3) this.target;
        final QuizTestSeriesDataModel data = (QuizTestSeriesDataModel) this.payload;
        ((QuizTestSeriesFragment) adapter.listener).showQuizSeries(data);
        return;
      }
      case 5: {
        final StudyCategoryAdapter adapter = (StudyCategoryAdapter) this.target;
        final StudyMaterialUniqueCategoryData single = (StudyMaterialUniqueCategoryData) this.payload;
        adapter.openCategory(single);
        return;
      }
      case 6: {
        final TestSectionAdapter2 adapter = (TestSectionAdapter2) this.target;
        final TestSectionServerModel section = (TestSectionServerModel) this.payload;
        // only optional sections may be toggled
        if ("1".equals(section.getIsOptional())) {
          adapter.listener.showTestSection(section);
        } else {
          final Context context = adapter.activity;
          // Duration 0 is Toast.LENGTH_SHORT.
          Toast.makeText(context, context.getResources().getString(R.string.mandatory_section_cannot_be_deselected),
              0).show();
        }
        return;
      }
      case 7: {
        final TestSeriesAdapter adapter = (TestSeriesAdapter) this.target;
        final TestSeriesModel series = (TestSeriesModel) this.payload;
        if (ViewFinder.isDynamicLinkEnabled()) {
          // The model is tagged with the fixed type "test-series". When dynamic links are
          // disabled, only the title goes to the error callback.
          adapter.menuListener.showDynamicLink(
              new DynamicLinkModel(series.getId(), series.getTitle(), "test-series", series.getLogo()));
        } else {
          adapter.menuListener.showLinkError(series.getTitle());
        }
        return;
      }
      case 8: {
        final ItemViewHolder holder = (ItemViewHolder) this.target;
        final TestimonialsDataModel testimonial = (TestimonialsDataModel) this.payload;
        final Intent intent = new Intent(holder.getCardView().getContext(), ApprovedTestimonialsActivity.class);
        // putExtra takes this model only as Parcelable or Serializable. The receiving activity
        // must read it back under the key "testimonial".
        intent.putExtra("testimonial", testimonial);
        holder.getCardView().getContext().startActivity(intent);
        return;
      }
      case 9: {
        final LiveVideoAdapter2.LiveRowViewHolder holder = (LiveVideoAdapter2.LiveRowViewHolder) this.target;
        final LiveVideoModel video = (LiveVideoModel) this.payload;
        // The intent uses the adapter's activity rather than a context field, unlike the other PDF
        // cases.
        final Intent intent = new Intent(holder.adapter.activity, PdfViewerActivity.class);
        intent.putExtra("url", video.getPdfLink());
        intent.putExtra("title", video.getTitle());
        intent.putExtra("save_flag", video.getSaveFlag());
        holder.adapter.activity.startActivity(intent);
        return;
      }
      case 10: {
        final QualityButtonAdapter2 adapter = (QualityButtonAdapter2) this.target;
        final EncryptedRecordModel record = (EncryptedRecordModel) this.payload;
        final StreamingActivity activity = (StreamingActivity) adapter.listener;
        ((ImageView) activity.binding.closeButton).callOnClick();
        activity.playRecording(record.getPath());
        return;
      }
      case 11: {
        final FreeClassAdapter adapter = (FreeClassAdapter) this.target;
        final FreeClassModel item = (FreeClassModel) this.payload;
        final Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
        intent.putExtra("url", item.getPdf_link());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("save_flag", item.getSave_flag());
        adapter.context.startActivity(intent);
        return;
      }
      case 12: {
        // The target must really be a CourseDetailFragment2, even though it is used only through
        // BaseCourseFragment; case 21 expects VideoCourseDetailFragment instead.
        final BaseCourseFragment fragment = (CourseDetailFragment2) this.target;
        final CourseModel course = (CourseModel) this.payload;
        // The purchase notification is stored before the purchase starts, so it exists even if the
        // purchase flow leaves the screen. Case 21 does the same from VideoCourseDetailFragment.
        AppUtils.storePurchaseNotification(fragment.context, new PurchaseNotificationModel(course.getCourseName(),
            course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course));
        fragment.purchaseCourse(course.getId());
        return;
      }
      case 13: {
        final CourseDetailFragment2 fragment = (CourseDetailFragment2) this.target;
        // The dialog is dismissed first, then the selected book is reset to 0 before the purchase
        // continues; the default branch does the same for VideoCourseDetailFragment.
        final BottomSheetDialog dialog = (BottomSheetDialog) this.payload;
        dialog.dismiss();
        fragment.isBookSelected = 0;
        fragment.showPaymentSheet();
        return;
      }
      case 14: {
        final Dialog dialog = (Dialog) this.target;
        final CustomDoubtFragment fragment = (CustomDoubtFragment) this.payload;
        dialog.dismiss();
        // When storage permission is missing, only the request is made and the picker is not
        // opened on this click.
        if (!AppUtils.hasStoragePermission(fragment.requireActivity())) {
          AppUtils.requestStoragePermission(fragment.storagePermission);
        } else {
          final Intent intent = new Intent();
          intent.setType("image/*");
          intent.setAction("android.intent.action.PICK");
          fragment.galleryLauncher.launch(
              Intent.createChooser(intent, AppUtils.getStringResource(R.string.select_image)));
        }
        return;
      }
      case 15: {
        final Dialog dialog = (Dialog) this.target;
        final DoubtFragment fragment = (DoubtFragment) this.payload;
        dialog.dismiss();
        if (!AppUtils.hasCameraPermission(fragment.requireActivity())) {
          // Without camera permission, this click only launches the permission request for CAMERA.
          fragment.cameraPermission.launch("android.permission.CAMERA");
        } else if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(fragment.context.getPackageManager())
            != null) {
          File file = null;
          try {
            file = AppUtils.createImageFile(fragment.context);
          } catch (IOException e) {
            // without a file the camera is not started
          }
          // A null file means createImageFile threw IOException, so takePhotoPath stays unchanged and
          // nothing is launched.
          if (file != null) {
            // takePhotoPath is recorded before launch so the result handler can find the image the
            // camera writes to that file.
            fragment.takePhotoPath = file.getAbsolutePath();
            // The authority is the package name plus ".provider". FileProvider throws
            // IllegalArgumentException if no provider with that authority covers the file's
            // directory.
            final Uri uri = FileProvider.getUriForFile(fragment.context,
                fragment.context.getApplicationContext().getPackageName() + ".provider", file);
            fragment.takePicture.launch(uri);
          }
        }
        return;
      }
      case 16: {
        final QuizOverviewFragment fragment = (QuizOverviewFragment) this.target;
        final PopUpModel popUp = (PopUpModel) this.payload;
        // The pop-up is dismissed before the flag is parsed, so it closes even when no screen
        // opens. A non-numeric flag throws NumberFormatException.
        fragment.popUpDialog.dismiss();
        // Values 1 to 4 each open a screen. For example, "2" opens SliderTestSeriesActivity with
        // the type and id extras but no url, and "5" only closes the pop-up.
        final int typeFlag = Integer.parseInt(popUp.getTypeFlag());
        if (typeFlag == 1) {
          final Intent intent = new Intent(fragment.activity, SliderCourseActivity.class);
          intent.putExtra("type", popUp.getTypeFlag());
          intent.putExtra("id", popUp.getId());
          intent.putExtra("url", popUp.getUrl());
          intent.putExtra("is_notification", false);
          // The activity is started through the fragment, while fragment.activity serves only as
          // the intent's context.
          fragment.startActivity(intent);
        } else if (typeFlag == 2) {
          final Intent intent = new Intent(fragment.activity, SliderTestSeriesActivity.class);
          intent.putExtra("type", popUp.getTypeFlag());
          intent.putExtra("id", popUp.getId());
          intent.putExtra("is_notification", false);
          fragment.startActivity(intent);
        } else if (typeFlag == 3) {
          final Intent intent = new Intent(fragment.activity, YoutubePlayer2Activity.class);
          intent.putExtra("title", popUp.getTitle());
          intent.putExtra("url", popUp.getUrl());
          intent.putExtra("is_notification", false);
          intent.putExtra("is_slider", true);
          fragment.startActivity(intent);
        } else if (typeFlag == 4) {
          fragment.startActivity(new Intent(fragment.activity, CourseActivity.class));
        }
        return;
      }
      case 17: {
        final TestTitleModel testTitle = (TestTitleModel) this.target;
        final QuizTestPdfFragment fragment = (QuizTestPdfFragment) this.payload;
        // Cases 17 to 19 differ only in the fragment type. Each passes its own fragment to
        // getTestAttempt and shows the show_result_error toast when results are hidden.
        if ("1".equals(testTitle.getShowResult())) {
          fragment.testSeriesViewModel.getTestAttempt(fragment, testTitle);
        } else {
          Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), 0)
              .show();
        }
        return;
      }
      case 18: {
        final TestTitleModel testTitle = (TestTitleModel) this.target;
        final QuizSubjectiveTestFragment fragment = (QuizSubjectiveTestFragment) this.payload;
        if ("1".equals(testTitle.getShowResult())) {
          fragment.testSeriesViewModel.getTestAttempt(fragment, testTitle);
        } else {
          Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), 0)
              .show();
        }
        return;
      }
      case 19: {
        final TestTitleModel testTitle = (TestTitleModel) this.target;
        final QuizTestTitleFragment fragment = (QuizTestTitleFragment) this.payload;
        if ("1".equals(testTitle.getShowResult())) {
          fragment.testSeriesViewModel.getTestAttempt(fragment, testTitle);
        } else {
          Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), 0)
              .show();
        }
        return;
      }
      case 20: {
        final CoursesFragment fragment = (CoursesFragment) this.target;
        final TestSubjectiveModel subjective = (TestSubjectiveModel) this.payload;
        final Intent intent = new Intent(fragment.activity, PdfViewerActivity.class);
        intent.putExtra("url", subjective.getPdfUrl());
        intent.putExtra("title", subjective.getTitle());
        // save_flag is fixed to "1" here, while the other PDF cases take it from their model.
        intent.putExtra("save_flag", "1");
        fragment.activity.startActivity(intent);
        return;
      }
      case 21: {
        // The same steps as case 12, but the target must be a VideoCourseDetailFragment.
        final BaseCourseFragment fragment = (VideoCourseDetailFragment) this.target;
        final CourseModel courseModel = (CourseModel) this.payload;
        AppUtils.storePurchaseNotification(fragment.context, new PurchaseNotificationModel(courseModel.getCourseName(),
            courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
        fragment.purchaseCourse(courseModel.getId());
        return;
      }
      default: {
        // Mirrors case 13 with the roles swapped: the dialog is the target and the fragment is the
        // payload.
        final BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) this.target;
        final VideoCourseDetailFragment fragment = (VideoCourseDetailFragment) this.payload;
        bookSelectionDialog.dismiss();
        fragment.isBookSelected = 0;
        fragment.showPaymentSheet();
        return;
      }
    }
  }

}
