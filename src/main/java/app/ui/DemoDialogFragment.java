package app.ui;

public class DemoDialogFragment extends androidx.fragment.app.Fragment {
}
