/*
 * Holds the views of three unrelated layouts in one type. The two public constructors take views
 * the caller has already found and fix viewType at 0 (quiz solution row) or 1 (Aadhaar upload
 * screen). bind() looks up the test series card's views itself and fixes viewType at 2. Fields are
 * declared as View, so callers cast them back to the class they need.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;

/**
 * One class backs three layouts: a quiz solution row (question, answer and solution, each with an
 * image), the Aadhaar upload screen and a course test series card (bind()). viewType records which
 * layout it holds; fields a layout does not have stay null.
 */
public final class ItemQuizSolutionBinding {
    /**
     * 0 is a quiz solution row, 1 the Aadhaar upload screen and 2 a test series card. It is set
     * only through the private constructor.
     */
    public final int viewType;
    public final View root;

    // quiz solution row: the math views are io.github.kexanie.library.MathView
    public View answer;
    public View answerImage;
    public View question;
    public View questionImage;
    public View solutionHeader;
    public View solutionImage;
    public View solutionLayout;
    public View solutionText;
    public View videoSolution;

    // Aadhaar upload screen: the options are the form, the preview the intro
    public View bottomLayout;
    public View optionsLayout;
    public View formLayout;
    public View pickFromGalleryButton;
    public View preview;
    public View introLayout;
    public View previewImage;
    public View retryButton;
    public View submitButton;
    public View takePhotoButton;
    /**
     * Declared as Object, although the only constructor that sets it accepts a ToolbarBinding, so
     * readers must cast it back before use. It stays null for the other two layouts.
     */
    public Object toolbarBinding;

    // course test series card
    public View itemLayout;
    public View logo;
    public View title;
    public View testCount;
    public View statusLayout;

    /**
     * Shared by all three paths, so root and viewType are always set and every other field starts
     * as null.
     */
    private ItemQuizSolutionBinding(View root, int viewType) {
        this.root = root;
        this.viewType = viewType;
    }

    public ItemQuizSolutionBinding(LinearLayout root, View answer, ImageView answerImage, View question,
                                   ImageView questionImage, View solutionHeader, ImageView solutionImage,
                                   LinearLayout solutionLayout, View solutionText, Button videoSolution) {
        this(root, 0);
        this.answer = answer;
        this.answerImage = answerImage;
        this.question = question;
        this.questionImage = questionImage;
        this.solutionHeader = solutionHeader;
        this.solutionImage = solutionImage;
        this.solutionLayout = solutionLayout;
        this.solutionText = solutionText;
        this.videoSolution = videoSolution;
    }

    public ItemQuizSolutionBinding(LinearLayout root, LinearLayout bottomLayout, LinearLayout optionsLayout,
                                   ImageButton pickFromGallery, RelativeLayout preview, ImageView previewImage,
                                   Button retry, Button submit, ImageButton takePhoto, ToolbarBinding toolbarBinding) {
        this(root, 1);
        this.bottomLayout = bottomLayout;
        this.optionsLayout = optionsLayout;
        // formLayout and optionsLayout name the same view, as do introLayout and preview, so code
        // using either name acts on the same layout.
        this.formLayout = optionsLayout;
        this.pickFromGalleryButton = pickFromGallery;
        this.preview = preview;
        this.introLayout = preview;
        this.previewImage = previewImage;
        this.retryButton = retry;
        this.submitButton = submit;
        this.takePhotoButton = takePhoto;
        this.toolbarBinding = toolbarBinding;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Binds a course test series card (element_test_series); throws naming the first missing id.
     */
    public static ItemQuizSolutionBinding bind(View view) {
        // views[i] is read as the view for ids[i], and the image id comes from com.razorpay.R.
        // Reordering ids without updating the indices below binds the wrong views or fails a cast.
        int[] ids = {R.id.layout, com.razorpay.R.id.image, R.id.name, R.id.subtitle, R.id.share_layout};
        View[] views = RequiredViews.findAll(view, ids);
        ItemQuizSolutionBinding binding = new ItemQuizSolutionBinding(view, 2);
        binding.itemLayout = (LinearLayout) views[0];
        binding.logo = (ImageView) views[1];
        // The casts check each found view's class even though the fields are plain View. For
        // example, a card whose name view is not a TextView throws ClassCastException here rather
        // than later.
        binding.title = (TextView) views[2];
        binding.testCount = (TextView) views[3];
        binding.statusLayout = (LinearLayout) views[4];
        return binding;
    }
}
