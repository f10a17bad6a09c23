package app.ui;

public class SubCategoryCoursesFragment extends androidx.fragment.app.Fragment {
}
