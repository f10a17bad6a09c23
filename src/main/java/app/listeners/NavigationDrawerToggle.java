/*
 * Drawer toggle that ties the toolbar to the drawer layout, passing 0 for both accessibility
 * string resources; opening the drawer only runs the base behaviour.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class NavigationDrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {
	public NavigationDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
		super(activity, drawerLayout, toolbar, 0, 0);
	}
	
	@Override
	public final void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
	}
}
