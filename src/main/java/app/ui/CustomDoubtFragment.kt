package app.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DoubtCommentAdapter
import app.adapter.DoubtCommentAdapter.DoubtCommentListener
import app.ui.binding.DoubtDetailBinding
import app.ui.callback.DoubtView
import app.ui2.AppUtils
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.model.AddDoubtCommentModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.bumptech.glide.Glide
import com.starwebindia.shubhamclassesapp.R
import java.lang.reflect.Type
import java.util.Objects

/**
 * Shows one doubt with its comment thread and lets the user post a reply. onCreateView builds the
 * binding, and onViewCreated reads the doubt from the arguments and asks the view model for its
 * comments. Each view model call receives this fragment as the DoubtView, and the overridden
 * DoubtView methods render the comments, clear the input after a post, or reload the thread after
 * a deletion.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class CustomDoubtFragment : BaseCourseFragment(), DoubtView, DoubtCommentListener {
    /**
     * The launchers are lateinit and are only assigned in onViewCreated, so using one before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fileLauncher: ActivityResultLauncher<Intent>
    private lateinit var documentLauncher: ActivityResultLauncher<String>
    private lateinit var imageLauncher: ActivityResultLauncher<String>
    lateinit var audioLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    lateinit var cameraPermission: ActivityResultLauncher<String>
    lateinit var storagePermission: ActivityResultLauncher<String>
    lateinit var takePicture: ActivityResultLauncher<Uri>
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    @JvmField var pendingAudio: String? = null
    private var activeFragment: CustomDoubtFragment? = null

    /**
     * Assigned in onCreateView; every other method here reads it, so each one needs the view to
     * exist first.
     */
    lateinit var binding: DoubtDetailBinding
    lateinit var viewModel: CustomDoubtsViewModel
    /**
     * Set from the "doubt" argument in onViewCreated; every reload and new comment uses its id.
     */
    lateinit var doubt: DoubtListDataModel
    lateinit var doubtsCommentAdapter: DoubtCommentAdapter
    /**
     * Parsed from the "DOUBT_EXAMS" JSON in prefs; it stays null when nothing is stored there.
     */
    private var doubtExams: List<DoubtExamDataModel>? = null
    @JvmField var imageUri: Uri? = null
    /**
     * Filled by a successful crop in onActivityResult and read by showDoubtMessage, which clears
     * it after posting.
     */
    private var imageBase64: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and attachToRoot false; the root is cast to RelativeLayout when
        // the binding is built, so any other root type throws ClassCastException there.
        val root: View = inflater.inflate(R.layout.fragment_custom_doubt_expanded, null, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Lookups whose result is discarded only check that the view exists; they do not keep it
        // in the binding.
        root.findViewById<RelativeLayout?>(R.id.answer_layout) ?: missing(R.id.answer_layout)
        val audio = root.findViewById<ImageView?>(R.id.audio) ?: missing(R.id.audio)
        val audioFileName = root.findViewById<TextView?>(R.id.audio_file_name) ?: missing(R.id.audio_file_name)
        val audioLayout = root.findViewById<LinearLayout?>(R.id.audio_layout) ?: missing(R.id.audio_layout)
        val clearAudio = root.findViewById<ImageView?>(R.id.clear_audio) ?: missing(R.id.clear_audio)
        val comment = root.findViewById<EditText?>(R.id.comment) ?: missing(R.id.comment)
        root.findViewById<FrameLayout?>(R.id.comment_layout) ?: missing(R.id.comment_layout)
        val commentsRecycler = root.findViewById<RecyclerView?>(R.id.comments_recycler) ?: missing(R.id.comments_recycler)
        root.findViewById<ImageView?>(R.id.dot) ?: missing(R.id.dot)
        val doubtImage = root.findViewById<ImageView?>(R.id.doubt_image) ?: missing(R.id.doubt_image)
        root.findViewById<LinearLayout?>(R.id.doubt_layout) ?: missing(R.id.doubt_layout)
        val doubtText = root.findViewById<TextView?>(R.id.doubt_text) ?: missing(R.id.doubt_text)
        root.findViewById<LinearLayout?>(R.id.doubt_tile) ?: missing(R.id.doubt_tile)
        val examName = root.findViewById<TextView?>(R.id.exam_name) ?: missing(R.id.exam_name)
        val postReply = root.findViewById<Button?>(R.id.post_reply) ?: missing(R.id.post_reply)
        root.findViewById<LinearLayout?>(R.id.question_layout) ?: missing(R.id.question_layout)
        root.findViewById<View?>(R.id.shadow) ?: missing(R.id.shadow)
        // This view is looked up with an id from the com.razorpay R class, not from the app's own
        // R.
        val time = root.findViewById<TextView?>(com.razorpay.R.id.time) ?: missing(com.razorpay.R.id.time)
        root.findViewById<TextView?>(R.id.total_answers) ?: missing(R.id.total_answers)
        val uploadImage = root.findViewById<ImageView?>(R.id.upload_image) ?: missing(R.id.upload_image)
        val uploadedImage = root.findViewById<ImageView?>(R.id.uploaded_image) ?: missing(R.id.uploaded_image)
        val username = root.findViewById<TextView?>(R.id.username) ?: missing(R.id.username)

        // The constructor arguments must stay in this order to match the binding's parameters; the
        // binding keeps only the views that later code reads.
        binding = DoubtDetailBinding(
            root as RelativeLayout,
            audio,
            audioFileName,
            audioLayout,
            clearAudio,
            comment,
            commentsRecycler,
            doubtImage,
            doubtText,
            examName,
            postReply,
            time,
            uploadImage,
            uploadedImage,
            username
        )
        return root
    }

    /**
     * The record is stored on this fragment's view model before StreamingActivity is started.
     */
    override fun onRecordSelected(recordModel: AllRecordModel?) {
        viewModel.setSelectedRecordVideo(recordModel)
        startActivity(Intent(activity, StreamingActivity::class.java))
    }

    /**
     * Resets the comment text and the attached image preview, then fetches the comments again for
     * the same doubt.
     */
    override fun onDoubtEmpty() {
        binding.comment.text.clear()
        binding.uploadedImage.setImageBitmap(null)
        binding.uploadedImage.setVisibility(View.GONE)
        viewModel.getDoubtComments(this, doubt.id)
    }

    override fun showDoubtTeachers(teachers: List<TeacherModel>?) {
        TODO("Not yet implemented")
    }

    /**
     * Emptiness is tested on the trimmed text, but the untrimmed text is what gets posted. For
     * example, "  hi " passes the check and is sent as "  hi ". When no image has been cropped, an
     * empty string is sent in place of imageBase64, and path is passed through unchanged.
     */
    override fun showDoubtMessage(path: String) {
        if (!AppUtils.isEmptyString(binding.comment.text.toString().trim())) {
            val newDoubtCommentModel = AddDoubtCommentModel(
                doubt.id,
                binding.comment.text.toString(),
                loginManager.userId,
                loginManager.name,
                if ((imageBase64 == null)) "" else imageBase64!!,
                path
            )
            viewModel.addNewDoubtComment(this, newDoubtCommentModel)
            // After a post the audio row is hidden and the image uri and imageBase64 are cleared,
            // so a later comment carries an image only if a new crop supplies one.
            binding.audioLayout.visibility = View.GONE
            imageUri = null
            imageBase64 = null
        } else {
            Toast.makeText(
                requireContext(),
                "Enter a comment to post",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A null or empty list hides the recycler. Otherwise the list is cast rather than copied, so
     * the adapter works on the same list instance, and a new adapter and layout manager are
     * attached on every call.
     */
    override fun showDoubtComments(doubtComments: List<DoubtCommentDataModel>?) {
        if (!AppUtils.isEmptyList(doubtComments)) {
            binding.commentsRecycler.visibility = View.VISIBLE
            val doubtComments: MutableList<DoubtCommentDataModel> =
                doubtComments!! as MutableList<DoubtCommentDataModel>
            this.doubtsCommentAdapter =
                DoubtCommentAdapter(
                    doubtComments,
                    this
                )
            binding.commentsRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.commentsRecycler.adapter = this.doubtsCommentAdapter
        } else {
            binding.commentsRecycler.visibility = View.GONE
        }
    }

    override fun showDoubtExams(doubtExams: List<DoubtExamDataModel>?) {
        TODO("Not yet implemented")
    }

    /**
     * The launchers are registered before the arguments and view model are read. The comment fetch
     * starts before the header views are filled from the doubt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activeFragment = this
        documentLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { }
        fileLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { }
        imageLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { }
        audioLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { }
        cameraLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.TakePicture()) { }
        // Both permission launchers share callback mode 0, and takePicture uses mode 1.
        cameraPermission = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), ImagePickResultCallback(this, 0) as androidx.activity.result.ActivityResultCallback<Boolean>)
        storagePermission = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), ImagePickResultCallback(this, 0) as androidx.activity.result.ActivityResultCallback<Boolean>)
        takePicture = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.TakePicture(), ImagePickResultCallback(this, 1) as androidx.activity.result.ActivityResultCallback<Boolean>)
        galleryLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { }
        // requireArguments throws IllegalStateException when the fragment has no arguments, and a
        // missing "doubt" entry makes the cast fail.
        doubt = requireArguments().get("doubt") as DoubtListDataModel
        viewModel = ViewModelProvider(this).get(CustomDoubtsViewModel::class.java)
        viewModel.getDoubtComments(this, doubt.id)
        // The TypeToken keeps the generic List element type for Gson. When the pref is absent,
        // fromJson receives null and returns null.
        val type: Type = object : com.google.gson.reflect.TypeToken<List<DoubtExamDataModel>>() {}.type
        val list = com.google.gson.Gson().fromJson(
            prefs.getString("DOUBT_EXAMS", null),
            type
        ) as List<DoubtExamDataModel>?
        doubtExams = list
        // Name of the exam this doubt belongs to, if it is among the stored exams
        val examName: Any? = if (list != null) {
            // Takes the first exam whose id equals the doubt's examId. If none matches, the
            // filtered list is empty and [0] throws IndexOutOfBoundsException, which is logged and
            // turns into null. For example, with stored exam ids 1 and 2 and examId 5, the result
            // is null and the label is hidden.
            try {
                list.filter { it.id == doubt.examId }[0]?.examName
            } catch (e: Exception) {
                cm.a_2.b("Error " + e.message)
                null
            }
        } else {
            null
        }
        binding.username.text = doubt.userName
        binding.time.text = AppUtils.formatDate(doubt.datetime)
        binding.doubtText.text = doubt.doubt
        // The exam label shows only when exams were stored and one of them matched.
        if (AppUtils.isEmptyList(doubtExams) || examName == null) {
            binding.examName.visibility = View.GONE
        } else {
            binding.examName.text = examName.toString()
            binding.examName.visibility = View.VISIBLE
        }
        // Glide loads the image only for a non-empty image string; otherwise the view is removed
        // from the layout.
        if (!AppUtils.isEmptyString(doubt.image)) {
            binding.doubtImage.visibility = View.VISIBLE
            Glide.with(binding.root).load(doubt.image)
                .into(binding.doubtImage)
        } else {
            binding.doubtImage.visibility = View.GONE
        }
        binding.doubtImage.setOnClickListener(View.OnClickListener { v: View? ->
        })
        // The audio icon appears only when the doubt has a non-empty audio value.
        if (AppUtils.isEmptyString(doubt.audio)) {
            binding.audio.visibility = View.GONE
        } else {
            binding.audio.visibility = View.VISIBLE
            binding.audio.setOnClickListener(View.OnClickListener { v: View? ->
            })
        }
        // Posting from the button always passes an empty path.
        binding.postReply.setOnClickListener(View.OnClickListener { v: View? -> showDoubtMessage("") })
        binding.uploadImage.setOnClickListener(View.OnClickListener { v: View? ->
            imageLauncher.launch("image/*")
        })
        // Only hides the audio row; no other state is changed.
        binding.clearAudio.setOnClickListener(View.OnClickListener { v: View? ->
            binding.audioLayout.visibility = View.GONE
        })
    }

    /**
     * Emptied in onDestroyView.
     */
    private val cache: MutableMap<Any?, Any?> = LinkedHashMap<Any?, Any?>()

    /**
     * Handles only request code 203. Other request codes are passed to super and otherwise
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the image crop screen
        if (requestCode == 203) {
            val result = com.theartofdev.edmodo.cropper.d_2.a(data)
            when (resultCode) {
                -1 -> {
                    val resultUri = result.w
                    binding.uploadedImage.visibility = View.VISIBLE
                    // The same uri is both shown in the preview and read again through the content
                    // resolver for encoding.
                    binding.uploadedImage.setImageURI(resultUri)
                    // The cropped image is held as Base64 so the next posted comment can carry it;
                    // it stays set until a comment is posted or another crop replaces it.
                    imageBase64 = AppUtils.encodeBase64(
                        BitmapFactory.decodeStream(
                            requireActivity().contentResolver.openInputStream(
                                resultUri
                            )
                        )
                    )
                }

                204 -> {
                    // Throws NullPointerException when the parsed result is null.
                    Objects.requireNonNull(result)
                }
            }
        }
    }

    /**
     * Asks the view model to delete the comment with this id; the result comes back through
     * setDoubtRefreshing.
     */
    override fun onLinkSelected(commentId: String) {
        viewModel.removeDoubtComment(this, commentId)
    }

    /**
     * When refresh is true, a deletion toast is shown and the thread is reloaded. When it is
     * false, nothing happens.
     */
    override fun setDoubtRefreshing(refresh: Boolean) {
        if (refresh) {
            Toast.makeText(requireContext(), "Comment Deleted Successfully", Toast.LENGTH_SHORT).show()
            viewModel.getDoubtComments(this, doubt.id)
        }
    }

    override fun showDoubtList(doubtList: List<DoubtListDataModel>?) {
        TODO("Not yet implemented")
    }

    /**
     * The cache is cleared together with the view, so its entries last only as long as one view
     * does.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    companion object {
        /** The flags value the click listeners read for their default case. */
        const val NO_FLAGS = 0
    }
}
