package app.ui;

public class VideoCourseDetailFragment extends androidx.fragment.app.Fragment {
}
