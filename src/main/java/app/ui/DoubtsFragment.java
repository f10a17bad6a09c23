package app.ui;

public class DoubtsFragment extends androidx.fragment.app.Fragment {
}
