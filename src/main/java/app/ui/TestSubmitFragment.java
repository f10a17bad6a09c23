/*
 * Shows a request form with an image picker and four text fields. onCreateView inflates the layout
 * and collects its required views into a ProviderBinding, throwing if one is missing.
 * onViewCreated reads the course id from the arguments, creates a LoginSessionPrefs and a
 * fragment-scoped RequestFormViewModel, and gives the binding's contextProvider view a
 * ClickDispatcher3. showToast4 shows a message as a long toast.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.LoginSessionPrefs;
import app.ui.binding.ProviderBinding;
import app.ui.callback.WalletView;
import app.util.ViewFinder;

import com.tornevo.core.viewmodel.RequestFormViewModel;
import com.starwebindia.shubhamclassesapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TestSubmitFragment extends BaseCourseFragment implements WalletView {
    public String courseId;
    public RequestFormViewModel viewModel;
    public ProviderBinding binding;

    public LoginSessionPrefs loadingHelper;

    public TestSubmitFragment() {
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup onVisibilityChangedListener, Bundle savedInstanceState) {
        // Passing the container lets layout params resolve against it, while attachToRoot false
        // leaves attaching to the framework.
        View root = inflater.inflate(R.layout.request_form_fragment, onVisibilityChangedListener, false);

        // id tracks the view being looked up, so the exception at the end names the first missing
        // one. This first id comes from another package's R class, so the layout's image view must
        // use that id.
        int id = com.razorpay.R.id.image;
        ImageView image = (ImageView) ViewFinder.findChildViewById(root, com.razorpay.R.id.image);
        if (image != null) {
            id = R.id.new_image;
            CircleImageView newImage = (CircleImageView) ViewFinder.findChildViewById(root, R.id.new_image);
            if (newImage != null) {
                id = R.id.requestFromComment;
                EditText requestFromComment = (EditText) ViewFinder.findChildViewById(root, R.id.requestFromComment);
                if (requestFromComment != null) {
                    id = R.id.requestFromExam;
                    EditText requestFromExam = (EditText) ViewFinder.findChildViewById(root, R.id.requestFromExam);
                    if (requestFromExam != null) {
                        id = R.id.requestFromSubject;
                        EditText requestFromSubject = (EditText) ViewFinder.findChildViewById(root, R.id.requestFromSubject);
                        if (requestFromSubject != null) {
                            id = R.id.requestFromTopic;
                            EditText requestFromTopic = (EditText) ViewFinder.findChildViewById(root, R.id.requestFromTopic);
                            if (requestFromTopic != null) {
                                id = R.id.submitRequest;
                                LinearLayout submitRequest = (LinearLayout) ViewFinder.findChildViewById(root, R.id.submitRequest);
                                if (submitRequest != null) {
                                    id = R.id.upload_image;
                                    LinearLayout uploadImage = (LinearLayout) ViewFinder.findChildViewById(root, R.id.upload_image);
                                    if (uploadImage != null) {
                                        // Built only when all eight lookups succeed; the layout's
                                        // top element must be a ScrollView or this cast throws
                                        // ClassCastException.
                                        this.binding = new ProviderBinding((ScrollView) root, image, newImage, requestFromComment, requestFromExam, requestFromSubject, requestFromTopic, submitRequest, uploadImage);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null; id holds that view's id, turned into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));


    }


    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An arguments bundle must be set before this runs, since getArguments() is dereferenced
        // directly. A bundle without "courseid" leaves courseId null.
        this.courseId = this.getArguments().getString("courseid");
        this.loadingHelper = new LoginSessionPrefs(this.getContext());
        // ViewModelProvider(this) scopes the view model to this fragment, so a configuration
        // change returns the same instance.
        this.viewModel = (new ViewModelProvider(this)).get(RequestFormViewModel.class);
        ((LinearLayout) this.binding.contextProvider).setOnClickListener(new ClickDispatcher3(this, 5));
    }

    /**
     * Uses this fragment's context and the long toast duration.
     */
    public final void showToast4(final String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
