/*
 * Shows a course's doubts and lets the user post a new one, with an optional exam, teacher and
 * cropped image. onViewCreated registers the result launchers, reads the course id and asks
 * CustomDoubtsViewModel for exams and teachers. Results come back through the DoubtView callbacks,
 * which fill the spinners and the list. A picked image goes through CropImage into
 * onActivityResult, where it becomes encodedImage; showDoubtMessage sends it and then clears it.
 * Spinner positions index examList and teachersList directly, so each list must stay in the same
 * order as the adapter built from it.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DoubtListAdapter
import app.ui.binding.FormBinding
import app.ui.callback.DoubtView
import app.ui2.AppUtils
import com.tornevo.core.Appx
import com.tornevo.core.activity.DoubtCommentActivity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.model.AddDoubtModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.starwebindia.shubhamclassesapp.R
import com.theartofdev.edmodo.cropper.CropImage

class DoubtsListFragment : BaseFragment(), DoubtView, DoubtListAdapter.DoubtActionListener {
    private lateinit var binding: FormBinding
    private lateinit var viewModel: CustomDoubtsViewModel
    private lateinit var courseId : String
    private lateinit var userId : String
    private lateinit var doubtAdapter: DoubtListAdapter
    /**
     * Set to an empty list in onViewCreated before any request is made, so showDoubtMessage and
     * showDoubtList can read it before exams arrive.
     */
    private lateinit var examList: List<DoubtExamDataModel>
    private lateinit var teachersList: List<TeacherModel>
    /**
     * Base64 text of the last cropped image, or null when none is pending; null is posted as "".
     */
    private var encodedImage: String? = null
    /**
     * When true, the list is requested with the logged-in user's id; otherwise userId is "-1".
     */
    private var isMyDoubts : Boolean = false
    private var hideHeading : Boolean = false
    private var selectedTeacherName: String? = null
    private var currentFragment: DoubtsListFragment? = null
    private lateinit var audioLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    private var imageUri: Uri? = null

    companion object {
        const val NO_ID = 0
    }

    /**
     * Flags are set on the instance rather than in arguments; they are kept in the saved state so
     * they survive when the system recreates the fragment.
     */
    fun newInstance(isMyDoubts: Boolean, hideHeading: Boolean): DoubtsListFragment {
        val fragment = DoubtsListFragment()
        fragment.isMyDoubts = isMyDoubts
        fragment.hideHeading = hideHeading
        return fragment
    }

    /**
     * Saved values replace those set by newInstance; when a key is missing, the current instance
     * value is kept as the default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            isMyDoubts = it.getBoolean("isMyDoubts", isMyDoubts)
            hideHeading = it.getBoolean("hideHeading", hideHeading)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isMyDoubts", isMyDoubts)
        outState.putBoolean("hideHeading", hideHeading)
    }

    override fun onDoubtSelected(model: DoubtListDataModel?) {
        // The doubt is stored as JSON under "DOUBT" in prefs, and the intent carries no extras, so
        // that preference entry is the only place this doubt is passed on.
        prefs.edit().putString("DOUBT", com.google.gson.Gson().toJson(model)).apply()
        startActivity(Intent(context, DoubtCommentActivity::class.java))
    }

    override fun onRecordSelected(model: AllRecordModel?) {
        // The record is put on the view model before StreamingActivity starts, and the intent
        // carries nothing else.
        viewModel.selectedRecordVideo = model
        val intent = Intent(activity, StreamingActivity::class.java)
        startActivity(intent)
    }

    override fun onAudioSelected(doubtId: String) {
        // This removes the doubt with the given id; the outcome comes back through
        // setDoubtRefreshing.
        viewModel.removeDoubt(this, doubtId)
    }

    override fun setDoubtRefreshing(failed: Boolean) {
        // On failure nothing is shown and the current list stays; on success the list is requested
        // again with the same user and course.
        if (!failed) {
            Toast.makeText(requireContext(), "Doubt Deleted Successfully", Toast.LENGTH_SHORT).show()
            viewModel.getDoubtList(this, userId, courseId)
        }
    }

    override fun showDoubtExams(list: List<DoubtExamDataModel>?) {
        if (!AppUtils.isEmptyList(list)) {
            examList = list as MutableList<DoubtExamDataModel>
            binding.detailInput.visibility = View.VISIBLE
            // Entries follow examList's order, so classSpinner.selectedItemPosition in
            // showDoubtMessage picks the matching exam.
            val adapter: ArrayAdapter<*> = ArrayAdapter(Appx.appContext, R.layout.doubt_spinner_item, ArrayList(examList.map { it.examName }))
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.classSpinner.adapter = adapter
        } else {
            // examList keeps its earlier value, which is the empty list from onViewCreated if no
            // exams ever arrived.
            binding.detailInput.visibility = View.GONE
        }
    }

    override fun showDoubtTeachers(list: List<TeacherModel>?) {
        if (!AppUtils.isEmptyList(list)) {
            teachersList = list as MutableList<TeacherModel>
            binding.priceInput.visibility = View.VISIBLE

            // Names keep teachersList's order, so sectionSpinner positions map back to the same
            // teacher for both id and name.
            val teacherNames = ArrayList(teachersList.map { it.name })

            val adapter: ArrayAdapter<*> = ArrayAdapter(Appx.appContext, R.layout.doubt_spinner_item, teacherNames)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.sectionSpinner.adapter = adapter
        } else {
            binding.priceInput.visibility = View.GONE
        }
    }


    /**
     * The submit button passes "" as path. For example, with exams [A, B] and B selected, exam is
     * B's id; with no teachers loaded, teacherId and teacherName are both "". A blank message
     * posts nothing and only shows a toast.
     */
    override fun showDoubtMessage(path: String) {
        val message = binding.nameInput.text.toString()
        if (!AppUtils.isEmptyString(message)) {
            val exam = if (AppUtils.isEmptyList(examList)) "" else examList[binding.classSpinner.selectedItemPosition].id
            val uid = loginManager.userId
            val name = loginManager.name
            val teacherId =   if (AppUtils.isEmptyList(teachersList)) "" else { teachersList[binding.sectionSpinner.selectedItemPosition].id }

            val image = encodedImage ?: ""

            val teacherName = if (AppUtils.isEmptyList(teachersList)) "" else {  teachersList[binding.sectionSpinner.selectedItemPosition].name }

            val addDoubtModel = AddDoubtModel(message, exam, uid, name, courseId, teacherId, image, teacherName, path)
            viewModel.addNewDoubt(this, addDoubtModel)
            binding.optionInput.visibility = View.GONE
            // encodedImage is cleared here, so a later post without a new crop sends no image.
            encodedImage = null
            imageUri = null
        } else {
            Toast.makeText(requireContext(), "Enter a doubt to post", Toast.LENGTH_SHORT).show()
        }
    }

    override fun showDoubtList(list: List<DoubtListDataModel>?) {
        if(!AppUtils.isEmptyList(list)) {
            val mutableList: MutableList<DoubtListDataModel> = list!! as MutableList<DoubtListDataModel>
            // A new adapter is built for every non-empty result, and it gets whatever examList
            // holds at that moment.
            doubtAdapter = DoubtListAdapter(mutableList, this, examList)
            binding.noteInput.visibility = View.GONE
            binding.cityList.visibility = View.VISIBLE
            (binding.cityList as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            (binding.cityList as RecyclerView).adapter = doubtAdapter
        }else {
            // An empty or null result shows the noteInput view in place of the list.
            binding.noteInput.visibility = View.VISIBLE
            binding.cityList.visibility = View.GONE

        }
    }

    override fun showDoubtComments(list: List<DoubtCommentDataModel?>?) {}

    override fun onDoubtEmpty() {
        // Clears the typed text and the image preview, then reloads the list.
        binding.nameInput.text.clear()
        (binding.roleSpinner as ImageView).setImageBitmap(null)
        binding.roleSpinner.visibility = View.GONE
        viewModel.getDoubtList(this, userId, courseId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A crop started with this fragment as target reports here. On RESULT_OK the cropped image
        // is previewed, decoded from its content stream and stored as Base64 in encodedImage. On
        // the error code the error is read and nothing else happens. A cancelled crop leaves
        // encodedImage unchanged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val resultUri = result.uri
                    binding.roleSpinner.visibility = View.VISIBLE
                    (binding.roleSpinner as ImageView).setImageURI(resultUri)
                    val inputStream = requireActivity().contentResolver.openInputStream(resultUri)
                    val selectedImageBitmap = BitmapFactory.decodeStream(inputStream)
                    encodedImage =  AppUtils.toBase64(selectedImageBitmap)
                }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> result.error
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding.inflate(inflater)
        // topContainer is the root view returned to the fragment.
        return binding.topContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cm.a_2.b("isMyDoubts - %s", isMyDoubts)
        currentFragment = this

        if (isMyDoubts) {
            (binding.genderSpinner as TextView).text = AppUtils.getStringResource(R.string.my_doubts)
        }
        binding.genderSpinner.visibility = if(hideHeading) View.GONE else View.VISIBLE
        // A picked file's last path segment is shown in titleLabel and bottomContainer is
        // revealed; a null uri after a cancel changes nothing.
        permissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                binding.titleLabel.text = it.lastPathSegment
                binding.bottomContainer.visibility = View.VISIBLE
            }
        }
        // Same display as above, but the uri is taken from the returned intent's data, which may
        // be absent.
        audioLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let {
                binding.titleLabel.text = it.lastPathSegment
                binding.bottomContainer.visibility = View.VISIBLE
            }
        }
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        // The picked image goes to the cropper rather than being used directly; the crop result
        // comes back in onActivityResult.
        pickImageLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) {
            it?.let {
                CropImage.activity(it).setCropMenuCropButtonTitle("Done")
                    .start(requireContext(), this@DoubtsListFragment)
            }
        }
        cameraLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.TakePicture()) {
            // TakePicture returns true only when a photo was saved; the crop then starts only if
            // imageUri is non-null.
            if (it) {
                imageUri?.let { uri ->
                    CropImage.activity(uri).setCropMenuCropButtonTitle("Done")
                        .start(requireContext(), this@DoubtsListFragment)
                }
            }
        }
        // ViewModelProvider(this) scopes the view model to this fragment.
        viewModel = ViewModelProvider(this).get(CustomDoubtsViewModel::class.java)
        examList = ArrayList()
        teachersList = ArrayList()
        // requireArguments throws when no arguments were set, which falls back to "-1"; a missing
        // "courseid" key also gives "-1".
        try {
            courseId = requireArguments().getString("courseid", "-1")
        } catch (e: Exception) {
            courseId = "-1"
        }
        userId = if(isMyDoubts) loginManager.userId else "-1"
        viewModel.getDoubtExams(this)
        // The course id must parse as an Int: "-1" becomes -1, and any non-numeric text throws
        // NumberFormatException here.
        viewModel.getTeachers(this, courseId.toInt())
        binding.submitButton.setOnClickListener { v: View? -> showDoubtMessage("") }
        // Tapping the radio group hides the attachment row shown by the launchers above.
        binding.radioGroup.setOnClickListener { v: View? -> binding.bottomContainer.visibility = View.GONE }
        binding.radioTwo.setOnClickListener { v: View? -> pickImageLauncher.launch("image/*") }
    }

    override fun onResume() {
        super.onResume()
        // The list is requested on every resume, including the first one after onViewCreated and
        // each return from DoubtCommentActivity or StreamingActivity.
        if(isAdded) viewModel.getDoubtList(this, userId, courseId)
    }
}
