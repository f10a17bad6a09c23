package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.starwebindia.shubhamclassesapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resources and bindings: a screen, a list item and a dialog layout inflate through their
 * binding classes, with the views that the bindings look up.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {
    @Test
    public void screenListItemAndDialogInflateThroughTheirBindings() {
        // The app's theme, as the manifest gives it to every screen.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        ListScreenBinding screen = ListScreenBinding.inflate(inflater);
        assertNotNull(screen.recyclerView);
        assertNotNull(screen.emptyLayout);
        PdfItemBinding item = PdfItemBinding.inflate(inflater, new FrameLayout(context));
        assertNotNull(item.attemptCount);
        TabbedListBinding dialog = TabbedListBinding.inflate(inflater);
        assertNotNull(dialog.toolbar);
        assertNotNull(dialog.tabLayout);
    }
}
