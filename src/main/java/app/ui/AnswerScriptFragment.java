/*
 * A plain fragment with one mode constant and no behaviour of its own.
 */
package app.ui;

import androidx.fragment.app.Fragment;

/** The screen of a subjective test's answer script, whose button picks the script as a PDF. */
public class AnswerScriptFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
}
