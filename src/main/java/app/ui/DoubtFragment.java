package app.ui;

public class DoubtFragment extends BaseFragment {
}
