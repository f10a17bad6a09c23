package app.ui;

public class CourseTelegramFragment extends androidx.fragment.app.Fragment {
}
