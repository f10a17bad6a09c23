/*
 * Builds an offline test-series registration form and copies each field the user picks or types
 * into an OfflineTestFormModel. onCreateView inflates the layout and wraps its views in a
 * FormBinding, failing fast if any view is absent. onViewCreated then loads the spinner choices
 * from string-array resources, attaches one ArrayAdapter per FormFieldType slot and registers this
 * fragment as the item-selected listener. It also creates the model and stamps it with the
 * test-series id from the activity-scoped TestSeriesViewModel. Choosing a district rebuilds the
 * tehsil choices in updateTehsilSpinner, and a chosen date is written to the model as
 * day-month-year.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.ClickDispatcher5;
import app.ui.binding.FormBinding;
import app.ui.callback.ApprovalView;
import app.ui2.AppUtils;
import app.ui2.FormFieldType;

import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.starwebindia.shubhamclassesapp.R;

import collections.ListConstants;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The fragment is its own spinner listener, date listener and approval callback, so one instance
 * holds all form state; onCreateView must run before onViewCreated, and both before any selection
 * or date event arrives.
 */
public final class OfflineTestFormFragment extends BaseCourseFragment
        implements AdapterView.OnItemSelectedListener, ApprovalView, DatePickerDialog.OnDateSetListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Assigned in onCreateView; the spinner fields are tied to FormFieldType slots only by the
     * adapter each gets in onViewCreated, for example countryList gets the TEHSIL adapter and
     * classSpinner the DISTRICT adapter.
     */
    public FormBinding binding;

    /**
     * Replaced with a new model on every onViewCreated; onItemSelected and onDateSet write into
     * it, so they depend on that call having run first.
     */
    public OfflineTestFormModel formModel;
    /**
     * Maps each district name from R.array.district to the tehsils read from the array
     * district_<n>, where n is the district's 1-based position.
     */
    public HashMap<String, List<String>> districtToTehsil;
    public List<String> districtList;
    /**
     * Seven choice lists indexed by FormFieldType ordinal, each with a "Select ..." placeholder at
     * position 0; the adapters display these same list objects, so changing a list changes what
     * its spinner shows.
     */
    public ArrayList<ArrayList<String>> listOfStrings;
    /**
     * Parallel to listOfStrings, one adapter per FormFieldType ordinal; it starts as seven nulls
     * and each slot is filled in onViewCreated.
     */
    public ArrayList<ArrayAdapter<String>> listOfSpinnerAdapters;
    /**
     * Receives onApprovalDone once this fragment has shown its success toast in onApprovalStart.
     */
    public final ApprovalView listener;
    /**
     * Obtained from the hosting activity's ViewModelProvider, so it is shared with that activity
     * rather than tied to this fragment.
     */
    public TestSeriesViewModel viewModel;
    /**
     * Emptied in onDestroyView.
     */
    public LinkedHashMap cache;

    /**
     * The listener is checked for null before anything is stored and cannot be reassigned
     * afterwards.
     */
    public OfflineTestFormFragment(ApprovalView listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.cache = new LinkedHashMap<>();
        this.listener = listener;
    }

    /**
     * Shows a "Posted Successfully!" toast, then forwards completion to the outer listener.
     */
    @Override
    public void onApprovalStart() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Toast.makeText(requireActivity, "Posted Successfully!", Toast.LENGTH_SHORT).show();
        listener.onApprovalDone();
    }

    /**
     * Left empty; the completion signal is only passed outward, to the listener given at
     * construction.
     */
    @Override
    public void onApprovalDone() {
    }

    /**
     * Refills the tehsil choices in place, keeping the placeholder at position 0, then attaches a
     * new adapter to the countryList spinner.
     */
    public void updateTehsilSpinner(List<String> tehsils) {
        List<String> tehsilList = listOfStrings.get(FormFieldType.TEHSIL.ordinal());
        // Clearing the existing list, rather than replacing it, keeps listOfStrings holding the
        // same object the new adapter wraps.
        tehsilList.clear();
        tehsilList.add("Select Tehsil");
        // A null or empty list leaves only "Select Tehsil", which is what onItemSelected uses to
        // reset the tehsils when the district placeholder is picked.
        if (!AppUtils.isEmpty(tehsils)) {
            tehsilList.addAll(tehsils);
        }
        // A new adapter is built on each call, and the dropdown layout must be set on it again
        // before it is attached.
        listOfSpinnerAdapters.set(FormFieldType.TEHSIL.ordinal(),
                new ArrayAdapter(
                        requireActivity(),
                        R.layout.spinner_item,
                        listOfStrings.get(FormFieldType.TEHSIL.ordinal())
                )
        );
        ArrayAdapter<String> tehsilAdapter = listOfSpinnerAdapters.get(FormFieldType.TEHSIL.ordinal());
        tehsilAdapter.setDropDownViewResource(R.layout.spinner_item);
        ((Spinner) binding.countryList).setAdapter(tehsilAdapter);
    }

    /**
     * Looks up each required view in a fixed order and builds FormBinding only when all twenty are
     * found; otherwise it throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the layout's root becomes the returned view and is not
        // attached here.
        View view = inflater.inflate(R.layout.fragment_offline_test_form_layout, null, false);
        // i always holds the id of the view currently being looked up, so if a lookup returns null
        // the exception below names exactly that view.
        int i = R.id.address;
        EditText editText = (EditText) ViewFinder.findView(view, R.id.address);
        if (editText != null) {
            i = R.id.care_of;
            EditText editText2 = (EditText) ViewFinder.findView(view, R.id.care_of);
            if (editText2 != null) {
                i = R.id.confirm_mobile;
                EditText editText3 = (EditText) ViewFinder.findView(view, R.id.confirm_mobile);
                if (editText3 != null) {
                    i = R.id.district;
                    Spinner spinner = (Spinner) ViewFinder.findView(view, R.id.district);
                    if (spinner != null) {
                        i = R.id.dob;
                        EditText editText4 = (EditText) ViewFinder.findView(view, R.id.dob);
                        if (editText4 != null) {
                            i = R.id.email;
                            EditText editText5 = (EditText) ViewFinder.findView(view, R.id.email);
                            if (editText5 != null) {
                                i = R.id.enrolled_layout;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, R.id.enrolled_layout);
                                if (linearLayout != null) {
                                    i = R.id.exam_city;
                                    Spinner spinner2 = (Spinner) ViewFinder.findView(view, R.id.exam_city);
                                    if (spinner2 != null) {
                                        i = R.id.full_name;
                                        EditText editText6 = (EditText) ViewFinder.findView(view, R.id.full_name);
                                        if (editText6 != null) {
                                            i = R.id.language_1;
                                            Spinner spinner3 = (Spinner) ViewFinder.findView(view, R.id.language_1);
                                            if (spinner3 != null) {
                                                i = R.id.language_2;
                                                Spinner spinner4 = (Spinner) ViewFinder.findView(view, R.id.language_2);
                                                if (spinner4 != null) {
                                                    i = R.id.mobile;
                                                    EditText editText7 = (EditText) ViewFinder.findView(view, R.id.mobile);
                                                    if (editText7 != null) {
                                                        i = R.id.proceed;
                                                        Button button = (Button) ViewFinder.findView(view, R.id.proceed);
                                                        if (button != null) {
                                                            i = R.id.radio_group;
                                                            RadioGroup radioGroup = (RadioGroup) ViewFinder.findView(view, R.id.radio_group);
                                                            if (radioGroup != null) {
                                                                i = R.id.radio_no;
                                                                RadioButton radioButton = (RadioButton) ViewFinder.findView(view, R.id.radio_no);
                                                                if (radioButton != null) {
                                                                    i = R.id.radio_yes;
                                                                    RadioButton radioButton2 = (RadioButton) ViewFinder.findView(view, R.id.radio_yes);
                                                                    if (radioButton2 != null) {
                                                                        i = R.id.select_exam;
                                                                        Spinner spinner5 = (Spinner) ViewFinder.findView(view, R.id.select_exam);
                                                                        if (spinner5 != null) {
                                                                            i = R.id.select_option;
                                                                            Spinner spinner6 = (Spinner) ViewFinder.findView(view, R.id.select_option);
                                                                            if (spinner6 != null) {
                                                                                i = R.id.tehsil;
                                                                                Spinner spinner7 = (Spinner) ViewFinder.findView(view, R.id.tehsil);
                                                                                if (spinner7 != null) {
                                                                                    i = R.id.tehsil_layout;
                                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(view, R.id.tehsil_layout);
                                                                                    if (linearLayout2 != null) {
                                                                                        // The layout's root is expected to be a
                                                                                        // RelativeLayout; a different root type would make
                                                                                        // this cast throw ClassCastException.
                                                                                        RelativeLayout root = (RelativeLayout) view;
                                                                                        FormBinding formBinding = new FormBinding(root, editText, editText2, editText3, spinner, editText4, editText5, linearLayout, spinner2, editText6, spinner3, spinner4, editText7, button, radioGroup, radioButton, radioButton2, spinner5, spinner6, spinner7, linearLayout2);
                                                                                        this.binding = formBinding;
                                                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message gives the resource name of the
        // view id left in i.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The picker passes year, zero-based month and day as i, i2 and i3; the result is shown in
     * binding.optionInput and stored as the model's date of birth.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        String str = String.valueOf(i);
        // The month index is raised by one, and nothing is zero-padded, so day 7 with month index
        // 0 gives a string beginning "7-1-".
        String str2 = String.valueOf(i2 + 1);
        // Stored as day-month-year
        String str3 = String.valueOf(i3) + "-" + str2 + "-" + str;
        ((EditText) this.binding.optionInput).setText(str3);
        this.formModel.setDob(str3);
    }

    /**
     * Finds which spinner fired by comparing view ids with the bound spinners; position 0 is
     * always the placeholder and stores an empty string, and any other position stores the item's
     * text.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        Intrinsics.checkNotNull(adapterView);
        int id = adapterView.getId();
        if (id == ((Spinner) this.binding.roleSpinner).getId()) {
            if (i == 0) {
                this.formModel.setSelectedExam("");
            } else {
                this.formModel.setSelectedExam(adapterView.getSelectedItem().toString());
            }
        } else if (id == ((Spinner) this.binding.genderSpinner).getId()) {
            if (i == 0) {
                this.formModel.setLanguage1("");
            } else {
                this.formModel.setLanguage1(adapterView.getSelectedItem().toString());
            }
        } else if (id == ((Spinner) this.binding.stateSpinner).getId()) {
            if (i == 0) {
                this.formModel.setLanguage2("");
            } else {
                this.formModel.setLanguage2(adapterView.getSelectedItem().toString());
            }
        } else if (id == this.binding.sectionSpinner.getId()) {
            if (i == 0) {
                this.formModel.setExamCenterCity("");
            } else {
                this.formModel.setExamCenterCity(adapterView.getSelectedItem().toString());
            }
        } else if (id == this.binding.classSpinner.getId()) {
            // District changes also drive the tehsil spinner: the placeholder clears the tehsils
            // back to just "Select Tehsil", and a real district loads its mapped tehsils.
            if (i == 0) {
                this.formModel.setDistrict("");
                updateTehsilSpinner(ListConstants.EMPTY);
            } else {
                this.formModel.setDistrict(adapterView.getSelectedItem().toString());
                HashMap<String, List<String>> hashMap = this.districtToTehsil;
                if (hashMap == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is not reached.
                    Intrinsics.throwUninitializedPropertyAccessException("districtToTehsil");
                    throw null;
                }
                // Every district offered in the spinner needs an entry in districtToTehsil; a
                // district past the point where the lookup in onViewCreated stopped has none, and
                // checkNotNull then throws.
                List list = hashMap.get(this.formModel.getDistrict());
                Intrinsics.checkNotNull(list);
                updateTehsilSpinner(list);
            }
        } else if (id == ((Spinner) this.binding.countryList).getId()) {
            if (i == 0) {
                this.formModel.setTehsil("");
            } else {
                this.formModel.setTehsil(adapterView.getSelectedItem().toString());
            }
        } else if (id == ((Spinner) this.binding.cityList).getId()) {
            if (i == 0) {
                this.formModel.setSelectedOption("");
            } else {
                this.formModel.setSelectedOption(adapterView.getSelectedItem().toString());
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Loads all choice data before the adapters are built, attaches adapters and listeners, and
     * only then creates the model and wires the click handlers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Shared with the activity, so getOfflineTestSeries below must already be set there by the
        // time this view is created.
        this.viewModel = (TestSeriesViewModel) new ViewModelProvider(requireActivity).get(TestSeriesViewModel.class);
        String[] stringArray = getResources().getStringArray(R.array.district);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.district)");
        // Kept in resource order; this order sets the district_<n> numbering used below and the
        // order of the district spinner items.
        this.districtList = ViewFinder.toList(Arrays.copyOf(stringArray, stringArray.length));
        this.districtToTehsil = new HashMap();
        // Each district's tehsils are in a string array named district_<position>, counted from 1;
        // a missing array ends the lookup and keeps the districts mapped so far
        try {
            // i counts the districts already processed, so the first district gets i2 = 1 and
            // reads district_1.
            int i = 0;
            for (String obj : this.districtList) {
                int i2 = i + 1;
                String str = "district_" + i2;
                HashMap<String, List<String>> hashMap = this.districtToTehsil;
                if (hashMap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("districtToTehsil");
                    throw null;
                }
                // The array is found by name at runtime; an unknown name yields identifier 0,
                // getStringArray then throws Resources.NotFoundException, and the catch below ends
                // the loop.
                String[] stringArray2 = getResources().getStringArray(getResources().getIdentifier(str, "array", requireActivity().getPackageName()));
                Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray\u2026  )\n                    )");
                hashMap.put(obj, ViewFinder.toList(Arrays.copyOf(stringArray2, stringArray2.length)));
                i = i2;
            }
        } catch (Exception e) {
        }
        // One list per FormFieldType, in ordinal order; every later lookup uses
        // FormFieldType.X.ordinal() as the index, so the enum order and these seven slots must
        // match.
        this.listOfStrings = ViewFinder.wrap(
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>()
        );
        // Null placeholders are used only so that set(ordinal, ...) below has slots to replace;
        // all seven must be filled before the loop that calls setDropDownViewResource.
        this.listOfSpinnerAdapters = ViewFinder.wrap(null, null, null, null, null, null, null);
        // Each placeholder is added first so it sits at position 0, which onItemSelected treats as
        // "nothing chosen".
        this.listOfStrings.get(FormFieldType.EXAM.ordinal()).add("Select Exam");
        this.listOfStrings.get(FormFieldType.LANGUAGE_1.ordinal()).add("Select Language 1");
        this.listOfStrings.get(FormFieldType.LANGUAGE_2.ordinal()).add("Select Language 2");
        this.listOfStrings.get(FormFieldType.EXAM_CENTER.ordinal()).add("Select Exam Center City");
        this.listOfStrings.get(FormFieldType.DISTRICT.ordinal()).add("Select District");
        this.listOfStrings.get(FormFieldType.TEHSIL.ordinal()).add("Select Tehsil");
        this.listOfStrings.get(FormFieldType.OPTION.ordinal()).add("Select Option");
        List<String> select_exam_list = this.listOfStrings.get(FormFieldType.EXAM.ordinal());
        String[] stringArray3 = getResources().getStringArray(R.array.select_exam);
        Intrinsics.checkNotNullExpressionValue(stringArray3, "resources.getStringArray(R.array.select_exam)");
        select_exam_list.addAll(ViewFinder.toList(Arrays.copyOf(stringArray3, stringArray3.length)));
        List<String> language1_list = this.listOfStrings.get(FormFieldType.LANGUAGE_1.ordinal());
        String[] stringArray4 = getResources().getStringArray(R.array.language_1);
        Intrinsics.checkNotNullExpressionValue(stringArray4, "resources.getStringArray\u2026guage_1\n                )");
        language1_list.addAll(ViewFinder.toList(Arrays.copyOf(stringArray4, stringArray4.length)));
        List<String> language2_list = this.listOfStrings.get(FormFieldType.LANGUAGE_2.ordinal());
        String[] stringArray5 = getResources().getStringArray(R.array.language_2);
        Intrinsics.checkNotNullExpressionValue(stringArray5, "resources.getStringArray\u2026guage_2\n                )");
        language2_list.addAll(ViewFinder.toList(Arrays.copyOf(stringArray5, stringArray5.length)));
        List<String> exam_centers_list = this.listOfStrings.get(FormFieldType.EXAM_CENTER.ordinal());
        String[] stringArray6 = getResources().getStringArray(R.array.exam_centers);
        Intrinsics.checkNotNullExpressionValue(stringArray6, "resources.getStringArray\u2026centers\n                )");
        exam_centers_list.addAll(ViewFinder.toList(Arrays.copyOf(stringArray6, stringArray6.length)));
        List<String> district_list = this.listOfStrings.get(FormFieldType.DISTRICT.ordinal());
        // The district spinner reuses the same districtList that keyed districtToTehsil, so the
        // names it shows match the map keys.
        List<String> districtList = this.districtList;
        if (districtList != null) {
            district_list.addAll(districtList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("districtList");
            throw null;
        }
        List<String> select_options_list = this.listOfStrings.get(FormFieldType.OPTION.ordinal());
        String[] stringArray7 = getResources().getStringArray(R.array.select_option);
        Intrinsics.checkNotNullExpressionValue(stringArray7, "resources.getStringArray(R.array.select_option)");
        select_options_list.addAll(ViewFinder.toList(Arrays.copyOf(stringArray7, stringArray7.length)));
        List<ArrayAdapter<String>> spinner_adapter = this.listOfSpinnerAdapters;
        int ordinal = FormFieldType.EXAM.ordinal();
        FragmentActivity activity = requireActivity();
        List<String> select_exam_list1 = this.listOfStrings.get(FormFieldType.EXAM.ordinal());
        // Each adapter wraps its list from listOfStrings directly, so later changes to that list
        // show through the adapter.
        spinner_adapter.set(ordinal, new ArrayAdapter(
                activity,
                R.layout.spinner_item,
                select_exam_list1
        ));
        List<ArrayAdapter<String>> spinner_adapter2 = this.listOfSpinnerAdapters;
        int ordinal2 = FormFieldType.LANGUAGE_1.ordinal();
        FragmentActivity activity2 = requireActivity();
        List<String> language1_list1 = this.listOfStrings.get(FormFieldType.LANGUAGE_1.ordinal());
        spinner_adapter2.set(ordinal2, new ArrayAdapter(
                activity2,
                R.layout.spinner_item,
                language1_list1
        ));
        List<ArrayAdapter<String>> spinner_adapter3 = this.listOfSpinnerAdapters;
        int ordinal3 = FormFieldType.LANGUAGE_2.ordinal();
        FragmentActivity activity3 = requireActivity();
        List<String> language2_list1 = this.listOfStrings.get(FormFieldType.LANGUAGE_2.ordinal());
        spinner_adapter3.set(ordinal3, new ArrayAdapter(
                activity3,
                R.layout.spinner_item,
                language2_list1
        ));
        List<ArrayAdapter<String>> spinner_adapter4 = this.listOfSpinnerAdapters;
        int ordinal4 = FormFieldType.EXAM_CENTER.ordinal();
        FragmentActivity activity4 = requireActivity();
        List<String> exam_centers_list1 = this.listOfStrings.get(FormFieldType.EXAM_CENTER.ordinal());
        spinner_adapter4.set(ordinal4, new ArrayAdapter(
                activity4,
                R.layout.spinner_item,
                exam_centers_list1
        ));
        List<ArrayAdapter<String>> spinner_adapter5 = this.listOfSpinnerAdapters;
        int ordinal5 = FormFieldType.DISTRICT.ordinal();
        FragmentActivity activity5 = requireActivity();
        List<String> district_list1 = this.listOfStrings.get(FormFieldType.DISTRICT.ordinal());
        spinner_adapter5.set(ordinal5, new ArrayAdapter(
                activity5,
                R.layout.spinner_item,
                district_list1
        ));

        List<ArrayAdapter<String>> spinner_adapter6 = this.listOfSpinnerAdapters;
        int ordinal6 = FormFieldType.TEHSIL.ordinal();
        FragmentActivity activity6 = requireActivity();
        List<String> tehsil_list1 = this.listOfStrings.get(FormFieldType.TEHSIL.ordinal());
        spinner_adapter6.set(ordinal6, new ArrayAdapter(
                activity6,
                R.layout.spinner_item,
                tehsil_list1
        ));

        List<ArrayAdapter<String>> spinner_adapter7 = this.listOfSpinnerAdapters;
        int ordinal7 = FormFieldType.OPTION.ordinal();
        FragmentActivity activity7 = requireActivity();
        List<String> option_lists = this.listOfStrings.get(FormFieldType.OPTION.ordinal());
        spinner_adapter7.set(ordinal7, new ArrayAdapter(
                activity7,
                R.layout.spinner_item,
                option_lists
        ));
        // checkNotNull throws if any slot was left null.
        for (ArrayAdapter<String> arrayAdapter : this.listOfSpinnerAdapters) {
            Intrinsics.checkNotNull(arrayAdapter);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        }
        ((Spinner) this.binding.roleSpinner).setAdapter(this.listOfSpinnerAdapters.get(FormFieldType.EXAM.ordinal()));
        ((Spinner) this.binding.genderSpinner).setAdapter(this.listOfSpinnerAdapters.get(FormFieldType.LANGUAGE_1.ordinal()));
        ((Spinner) this.binding.stateSpinner).setAdapter(this.listOfSpinnerAdapters.get(FormFieldType.LANGUAGE_2.ordinal()));
        this.binding.sectionSpinner.setAdapter(this.listOfSpinnerAdapters.get(FormFieldType.EXAM_CENTER.ordinal()));
        this.binding.classSpinner.setAdapter(this.listOfSpinnerAdapters.get(FormFieldType.DISTRICT.ordinal()));
        ((Spinner) this.binding.countryList).setAdapter(this.listOfSpinnerAdapters.get(FormFieldType.TEHSIL.ordinal()));
        ((Spinner) this.binding.cityList).setAdapter(this.listOfSpinnerAdapters.get(FormFieldType.OPTION.ordinal()));
        ((Spinner) this.binding.roleSpinner).setOnItemSelectedListener(this);
        ((Spinner) this.binding.genderSpinner).setOnItemSelectedListener(this);
        ((Spinner) this.binding.stateSpinner).setOnItemSelectedListener(this);
        this.binding.sectionSpinner.setOnItemSelectedListener(this);
        this.binding.classSpinner.setOnItemSelectedListener(this);
        ((Spinner) this.binding.countryList).setOnItemSelectedListener(this);
        ((Spinner) this.binding.cityList).setOnItemSelectedListener(this);

        // A fresh model per view creation; the choices made before the view was recreated are not
        // carried over.
        OfflineTestFormModel offlineTestFormModel = new OfflineTestFormModel();
        this.formModel = offlineTestFormModel;
        TestSeriesViewModel viewModel0 = this.viewModel;
        if (viewModel0 != null) {
            // The test-series id must be non-null, or checkNotNullExpressionValue throws before
            // any click handler is set.
            String id = viewModel0.getOfflineTestSeries().getId();
            Intrinsics.checkNotNullExpressionValue(id, "viewModel.offlineTestSeries.id");
            offlineTestFormModel.setTestSeriesID(id);
            // The submit button, the optionInput field that onDateSet fills, and the radio group
            // each get their handler from these dispatcher and listener classes.
            this.binding.submitButton.setOnClickListener(new ClickDispatcher5(this, 29));
            ((EditText) this.binding.optionInput).setOnClickListener(new ClickDispatcher3(this, 1));
            ((RadioGroup) this.binding.radioGroup).setOnCheckedChangeListener(new OfflineTestRadioListener(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * After the view is gone, cache is emptied.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }
}
