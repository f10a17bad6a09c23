package app.listeners;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer toggle bound to the toolbar.
 */
public final class NavigationDrawerToggle extends androidx.appcompat.app.b_2 {
	public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
		super(activity, drawerLayout, toolbar);
	}
	
	@Override
	public final void a() {
		e(1.0f);
		if (e) {
			a.e(this.g);
		}
	}
}
