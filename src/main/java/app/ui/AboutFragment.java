/*
 * Shows a static About screen inflated from its layout; nothing is bound after the view exists, so
 * all content comes from the layout itself.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.starwebindia.shubhamclassesapp.R;

public class AboutFragment extends BaseFragment {
    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container only supplies layout parameters here, because the fragment host attaches
        // the returned view itself.
        return inflater.inflate(R.layout.about_activity_fragment, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
