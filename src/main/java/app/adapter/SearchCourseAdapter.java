/*
 * Lists course search results as cards, each with a title, thumbnail, button and an optional
 * expiry line. It also opens a course in a way that depends on which activity hosts the adapter.
 * onCreateViewHolder looks up the four child views by hand and throws when one is absent.
 * onBindViewHolder fills those views, reads the expiry switch from the app config and attaches
 * click listeners. openCourse stores the chosen course and then, by the host's runtime type,
 * either calls the host's launch method or starts a follow-up activity with the course ids as
 * extras.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.BottomMyCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.StudyPassPurchasedCoursesActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FolderCourseModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.FolderItemBinding;
import app.ui2.AppUtils;
import app.listeners.ClickDispatcher2;
import app.listeners.DispatchingClickListener;
import app.util.ViewFinder;

import java.util.List;

public final class SearchCourseAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Kept as given, without filtering or copying; positions index it directly.
     */
    public final List<CourseModel> courses;

    public SearchCourseAdapter(Activity activity, List<CourseModel> courses) {
        this.activity = activity;
        this.courses = courses;
    }

    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final FolderItemBinding binding;

        public CourseViewHolder(FolderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.element_search_course_item, parent, false);
        CardView cardView = (CardView) view;
        // Tracks the view that was looked up last, for the error message
        int missingId = R.id.date;
        // Views are checked in the order date, image, title, view_details, and missingId is
        // advanced before each lookup, so it names the first view that is absent. For example, if
        // the title lookup returns null, the message names the title id.
        TextView dateText = (TextView) ViewFinder.findChildViewById(view, R.id.date);
        if (dateText != null) {
            missingId = com.razorpay.R.id.image;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, com.razorpay.R.id.image);
            if (imageView != null) {
                missingId = com.razorpay.R.id.title;
                TextView titleText = (TextView) ViewFinder.findChildViewById(view, com.razorpay.R.id.title);
                if (titleText != null) {
                    missingId = R.id.view_details;
                    Button viewDetailsButton = (Button) ViewFinder.findChildViewById(view, R.id.view_details);
                    if (viewDetailsButton != null) {
                        // cardView is passed twice, once as the binding's root and once as its
                        // card view.
                        FolderItemBinding binding = new FolderItemBinding(cardView, cardView, dateText, imageView, titleText, viewDetailsButton, 3);
                        return new CourseViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // A layout lacking one of these views therefore fails as soon as a row is created, not
        // later at bind time.
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CourseViewHolder.
        CourseViewHolder courseHolder = (CourseViewHolder) holder;
        CourseModel course = courses.get(position);

        // Set course name
        ((TextView) courseHolder.binding.titleText).setText(course.getCourseName());
        ((TextView) courseHolder.binding.titleText).setSelected(true);
        // Purchased courses show the view_course string; any other paid value, null included,
        // shows the fixed "View Details" text.
        if ("1".equals(course.getIsPaid())) {
            ((Button) courseHolder.binding.viewDetailsButton).setText(activity.getResources().getString(R.string.view_course));
        } else {
            ((Button) courseHolder.binding.viewDetailsButton).setText("View Details");
        }

        // Check if expiry date is enabled in course config
        boolean isExpiryEnabled = true;

        // Expiry display defaults to on, and only a loaded course config can change it. Only the
        // value "1" keeps it on, so "0" or null in the config hides the date.
        if (ViewFinder.isCourseConfigLoaded()) {
            String expiryConfig = ViewFinder.getAppConfig().getCourse().getEXPIRY_DATE_ENABLED();
            isExpiryEnabled = "1".equals(expiryConfig);
        }

        // If expiry date is not enabled in config, hide the date view
        if (!isExpiryEnabled) {
            courseHolder.binding.dateText.setVisibility(View.GONE);
        } else {
            // Show the expiry date if the course has one
            String expiryDateStr = course.getExpiryDate();

            // A null or empty expiry hides the date line even when the config enables it.
            if (expiryDateStr != null && !expiryDateStr.isEmpty()) {
                courseHolder.binding.dateText.setVisibility(View.VISIBLE);

                // Validity till exam
                if (AppUtils.isExamValidity(expiryDateStr)) {
                    courseHolder.binding.dateText.setText("Validity till exam");
                } else {
                    // Format the expiry date
                    String formattedDate = AppUtils.formatExpiryDate(expiryDateStr);
                    courseHolder.binding.dateText.setText(String.format("Expiry Date: %s", formattedDate));
                }
            } else {
                courseHolder.binding.dateText.setVisibility(View.GONE);
            }
        }

        // Load course thumbnail
        AppUtils.loadImage(activity, (ImageView) courseHolder.binding.imageView, course.getCourseThumbnail());

        // Set scale type based on device
        ImageView.ScaleType scaleType = AppUtils.isTablet(activity)
                ? ImageView.ScaleType.CENTER_INSIDE
                : ImageView.ScaleType.FIT_XY;
        ((ImageView) courseHolder.binding.imageView).setScaleType(scaleType);

        // Set click listeners
        ((CardView) courseHolder.binding.cardView).setOnClickListener(new ClickDispatcher2(this, position, 8));

        ((Button) courseHolder.binding.viewDetailsButton).setOnClickListener(new DispatchingClickListener(courseHolder, 21));

    }

    /**
     * The course is stored through AppUtils before any branch runs, so it is stored even when the
     * host matches none of the checks and nothing opens. The checks run in order, and the first
     * instanceof match wins.
     */
    public final void openCourse(CourseModel course) {
        AppUtils.storeSelectedCourse(activity, course);
        // Hosts that have their own launchCourse receive the course plus its id, test-series id
        // and paid flag, and handle navigation themselves.
        if(activity instanceof CourseActivity) {
            ((CourseActivity) activity).launchCourse(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
        } else if(activity instanceof ExampurStyleCourseActivity) {
            ((ExampurStyleCourseActivity) activity).launchCourse(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
        } else if (activity instanceof QRScannerActivity) {
            // This path passes the course and test-series ids but, unlike the other
            // MyCourseActivity launches here, no isPurchased extra.
            Context context = (QRScannerActivity) activity;
            String id = course.getId();
            String testSeriesId = course.getTest_series_id();
            Intent intent = new Intent(context, MyCourseActivity.class);
            intent.putExtra("courseid", id);
            intent.putExtra("testid", testSeriesId);
            context.startActivity(intent);
        } else if (activity instanceof SearchActivity) {
            SearchActivity searchActivity = (SearchActivity) activity;
            // Folder-wise courses are wrapped in a FolderCourseModel, saved as JSON under
            // SELECTED_FOLDER_COURSE and the folder screen is started. apply updates the in-memory
            // preferences at once and writes to disk asynchronously.
            if ("1".equals(course.getFolderWiseCourse())) {
                FolderCourseModel folderCourse = new FolderCourseModel(course);
                searchActivity.sharedpreferences.edit().putString("SELECTED_FOLDER_COURSE", new com.google.gson.Gson().toJson(folderCourse)).apply();
                searchActivity.startActivity(new Intent(searchActivity, FolderCourseTabContentsActivity.class));
            } else {
                // The view model's selection is set before navigating, for both the paid and the
                // unpaid case.
                searchActivity.courseViewModel.setSelectedCourse(course);
                if ("1".equals(course.getIsPaid())) {
                    String id = course.getId();
                    String testSeriesId = course.getTest_series_id();
                    String isPaid = course.getIsPaid();
                    Intent intent = new Intent(searchActivity, MyCourseActivity.class);
                    intent.putExtra("courseid", id);
                    intent.putExtra("testid", testSeriesId);
                    intent.putExtra("isPurchased", isPaid);
                    searchActivity.startActivity(intent);
                } else if ("0".equals(course.getIsPaid())) {
                    // Unpaid courses open the Exampur-style screen or the plain course screen
                    // depending on the app switch, passing only screenName "SEARCH". A paid flag
                    // other than "1" or "0" opens nothing.
                    Intent intent;
                    if (ViewFinder.isExampurStyleEnabled()) {
                        intent = new Intent(searchActivity, ExampurStyleCourseActivity.class);
                    } else {
                        intent = new Intent(searchActivity, CourseActivity.class);
                    }
                    intent.putExtra("screenName", "SEARCH");
                    searchActivity.startActivity(intent);
                }
            }
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).launchCourse(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
        } else if(activity instanceof MyPurchaseActivity) {
            MyPurchaseActivity purchaseActivity = (MyPurchaseActivity) activity;
            String id = course.getId();
            String testSeriesId = course.getTest_series_id();
            String isPaid = course.getIsPaid();
            // Purchased-course hosts always go to MyCourseActivity, with no folder-wise branch.
            purchaseActivity.courseViewModel.setSelectedCourse(course);
            Intent intent = new Intent(purchaseActivity, MyCourseActivity.class);
            intent.putExtra("courseid", id);
            intent.putExtra("testid", testSeriesId);
            intent.putExtra("isPurchased", isPaid);
            purchaseActivity.startActivity(intent);
        } else if(activity instanceof StudyPassPurchasedCoursesActivity) {
            StudyPassPurchasedCoursesActivity studyPassActivity = (StudyPassPurchasedCoursesActivity) activity;
            String id = course.getId();
            String testSeriesId = course.getTest_series_id();
            String isPaid = course.getIsPaid();
            // Unlike the search path, this stores the CourseModel itself as JSON under
            // SELECTED_FOLDER_COURSE, not a FolderCourseModel built from it.
            if ("1".equals(course.getFolderWiseCourse())) {
                studyPassActivity.sharedpreferences.edit().putString("SELECTED_FOLDER_COURSE", new com.google.gson.Gson().toJson(course)).apply();
                studyPassActivity.startActivity(new Intent(studyPassActivity, FolderCourseTabContentsActivity.class));
            } else {
                studyPassActivity.courseViewModel.setSelectedCourse(course);
                Intent intent = new Intent(studyPassActivity, MyCourseActivity.class);
                intent.putExtra("courseid", id);
                intent.putExtra("testid", testSeriesId);
                intent.putExtra("isPurchased", isPaid);
                studyPassActivity.startActivity(intent);
            }
        } else if(activity instanceof BottomMyCourseActivity) {
            BottomMyCourseActivity myCourseActivity = (BottomMyCourseActivity) activity;
            String id = course.getId();
            String testSeriesId = course.getTest_series_id();
            String isPaid = course.getIsPaid();
            // Uses the same folder-wise split and JSON form as the study-pass branch above.
            if ("1".equals(course.getFolderWiseCourse())) {
                myCourseActivity.sharedpreferences.edit().putString("SELECTED_FOLDER_COURSE", new com.google.gson.Gson().toJson(course)).apply();
                myCourseActivity.startActivity(new Intent(myCourseActivity, FolderCourseTabContentsActivity.class));
            } else {
                myCourseActivity.courseViewModel.setSelectedCourse(course);
                Intent intent = new Intent(myCourseActivity, MyCourseActivity.class);
                intent.putExtra("courseid", id);
                intent.putExtra("testid", testSeriesId);
                intent.putExtra("isPurchased", isPaid);
                myCourseActivity.startActivity(intent);
            }
        }
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

}
