/*
 * Holds the views of a form-style layout in fields typed loosely enough to take two constructor
 * shapes, one rooted at a RelativeLayout and one at a LinearLayout. inflate builds the second
 * shape from the doubts layout. In that shape a slot holds the view passed in its position,
 * whatever the field is called: for example, submitButton holds the j43_post_doubt view and
 * cityList holds the j43_doubt_recycler list. Any field may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;

public final class FormBinding {
   public final LinearLayout topContainer;
   public final EditText nameInput;
   public final TextView titleLabel;
   public final LinearLayout bottomContainer;
   /**
    * Fields such as radioGroup, genderSpinner and stateSpinner are typed View or ViewGroup because
    * the two constructors pass different widget classes into them.
    */
   public final View radioGroup;
   public final ViewGroup cityList;
   public final View genderSpinner;
   public final ViewGroup countryList;
   public final View stateSpinner;
   public final View detailInput;
   public final Spinner classSpinner;
   public final View noteInput;
   public final RelativeLayout formRoot;
   public final View radioOne;
   public final Button submitButton;
   public final View optionInput;
   public final TextView dateInput;
   public final View priceInput;
   public final Spinner sectionSpinner;
   public final View radioTwo;
   public final View roleSpinner;

   /**
    * Stores each argument in the field of the same name, with no lookups or null checks.
    */
   public FormBinding(RelativeLayout formRoot, EditText nameInput, EditText detailInput, EditText noteInput, Spinner classSpinner, EditText optionInput, EditText priceInput, LinearLayout topContainer, Spinner sectionSpinner, EditText titleLabel, Spinner genderSpinner, Spinner stateSpinner, EditText dateInput, Button submitButton, RadioGroup radioGroup, RadioButton radioOne, RadioButton radioTwo, Spinner roleSpinner, Spinner cityList, Spinner countryList, LinearLayout bottomContainer) {
      this.formRoot = formRoot;
      this.nameInput = nameInput;
      this.detailInput = detailInput;
      this.noteInput = noteInput;
      this.classSpinner = classSpinner;
      this.optionInput = optionInput;
      this.priceInput = priceInput;
      this.topContainer = topContainer;
      this.sectionSpinner = sectionSpinner;
      this.titleLabel = titleLabel;
      this.genderSpinner = genderSpinner;
      this.stateSpinner = stateSpinner;
      this.dateInput = dateInput;
      this.submitButton = submitButton;
      this.radioGroup = radioGroup;
      this.radioOne = radioOne;
      this.radioTwo = radioTwo;
      this.roleSpinner = roleSpinner;
      this.cityList = cityList;
      this.countryList = countryList;
      this.bottomContainer = bottomContainer;
   }

   /**
    * Assigns by name in the same way for the LinearLayout-rooted shape; overload resolution picks
    * this constructor whenever the first argument is a LinearLayout, as in inflate.
    */
   public FormBinding(LinearLayout topContainer, EditText nameInput, TextView titleLabel, LinearLayout bottomContainer, ImageView radioGroup, RecyclerView cityList, TextView genderSpinner, RecyclerView countryList, TextView stateSpinner, LinearLayout detailInput, Spinner classSpinner, LinearLayout noteInput, RelativeLayout formRoot, ImageView radioOne, Button submitButton, LinearLayout optionInput, TextView dateInput, LinearLayout priceInput, Spinner sectionSpinner, ImageView radioTwo, ImageView roleSpinner) {
      this.topContainer = topContainer;
      this.nameInput = nameInput;
      this.titleLabel = titleLabel;
      this.bottomContainer = bottomContainer;
      this.radioGroup = radioGroup;
      this.cityList = cityList;
      this.genderSpinner = genderSpinner;
      this.countryList = countryList;
      this.stateSpinner = stateSpinner;
      this.detailInput = detailInput;
      this.classSpinner = classSpinner;
      this.noteInput = noteInput;
      this.formRoot = formRoot;
      this.radioOne = radioOne;
      this.submitButton = submitButton;
      this.optionInput = optionInput;
      this.dateInput = dateInput;
      this.priceInput = priceInput;
      this.sectionSpinner = sectionSpinner;
      this.radioTwo = radioTwo;
      this.roleSpinner = roleSpinner;
   }

   /** Inflates j43_fragment_doubts into the list layout; views it lacks stay null. */
   public static FormBinding inflate(LayoutInflater inflater) {
      // Inflated with no parent and not attached, so the caller must add the returned root to a
      // container itself.
      View v = inflater.inflate(R.layout.j43_fragment_doubts, null, false);
      // The root must be a LinearLayout. Each findViewById result is cast implicitly to its
      // parameter type, so a view of another class throws ClassCastException, while an absent id
      // gives null. countryList, stateSpinner, formRoot, radioOne and dateInput always receive
      // null here, and j43_ask_question goes to nameInput.
      return new FormBinding((LinearLayout) v, v.findViewById(R.id.j43_ask_question), v.findViewById(R.id.j43_audio_file_name), v.findViewById(R.id.j43_audio_layout), v.findViewById(R.id.j43_clear_audio), v.findViewById(R.id.j43_doubt_recycler),
            v.findViewById(R.id.j43_doubts_heading), null, null, v.findViewById(R.id.j43_exam_layout), v.findViewById(R.id.j43_exam_spinner), v.findViewById(R.id.j43_no_data_layout), null, null, v.findViewById(R.id.j43_post_doubt), v.findViewById(R.id.j43_question_layout),
            null, v.findViewById(R.id.j43_teacher_layout), v.findViewById(R.id.j43_teacher_spinner), v.findViewById(R.id.j43_upload_image), v.findViewById(R.id.j43_uploaded_image));
   }
}
