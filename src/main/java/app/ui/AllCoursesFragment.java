package app.ui;

public class AllCoursesFragment extends androidx.fragment.app.Fragment {
}
