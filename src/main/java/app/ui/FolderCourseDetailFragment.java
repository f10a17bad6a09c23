package app.ui;

public class FolderCourseDetailFragment extends androidx.fragment.app.Fragment {
}
