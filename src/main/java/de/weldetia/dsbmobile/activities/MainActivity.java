/*
 * Main screen: a drawer sidebar built from App.getSections lists menu entries, and choosing one
 * replaces the fragment in contentContainer. Sidebar positions form one flat list of headers,
 * entries and dividers, and getItemAt maps a position back to its menu item, so both must keep the
 * same layout. Reloading runs a login with the active user's credentials. It is started by the
 * UPDATE extra, the update broadcast or the refresh hook. The broadcast receiver is registered
 * only between onResume and onPause.
 */
package de.weldetia.dsbmobile.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.adapters.SidebarAdapter;
import de.weldetia.dsbmobile.fragments.BaseFragment;
import de.weldetia.dsbmobile.fragments.ContentFragment;
import de.weldetia.dsbmobile.fragments.pages.AboutFragment;
import de.weldetia.dsbmobile.fragments.pages.FeedbackFragment;
import de.weldetia.dsbmobile.fragments.pages.InfoFragment;
import de.weldetia.dsbmobile.fragments.pages.SettingsFragment;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.model.User;
import de.weldetia.dsbmobile.model.sidebar.DividerItem;
import de.weldetia.dsbmobile.model.sidebar.MenuEntryItem;
import de.weldetia.dsbmobile.model.sidebar.SectionHeaderItem;
import de.weldetia.dsbmobile.model.menu.MenuItem;
import de.weldetia.dsbmobile.model.menu.MenuSection;
import de.weldetia.dsbmobile.model.enums.MenuType;
import de.weldetia.dsbmobile.utils.FileUtils;
import de.weldetia.dsbmobile.utils.FragmentUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("all")
public class MainActivity extends BaseActivity {
	/**
	 * Formats the last update time shown in the detail line of content pages.
	 */
	private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("dd.MM.yyyy - HH:mm:ss", Locale.US);

	/**
	 * One listener serves the user, left and update buttons.
	 */
	private View.OnClickListener itemClickListener = new MainClickListener(this);
	private BroadcastReceiver updateReceiver = new UpdateReceiver(this);

	private DrawerLayout drawer;
	private TextView userText;

	LinearLayout userButton;
	ImageButton updateButton;
	ImageButton leftButton;
	RecyclerView sideBar;

	private void setupViews(Bundle savedInstanceState) {
		drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
		userButton = (LinearLayout) findViewById(R.id.userButton);
		userButton.setOnClickListener(itemClickListener);
		userText = (TextView) findViewById(R.id.userText);
		leftButton = (ImageButton) findViewById(R.id.leftButton);
		// leftButton may be missing from the layout, hence the null check; the other views are
		// used without one.
		if (leftButton != null)
			leftButton.setOnClickListener(itemClickListener);
		updateButton = (ImageButton) findViewById(R.id.updateButton);
		updateButton.setOnClickListener(itemClickListener);

		sideBar = (RecyclerView) findViewById(R.id.recyclerView);
        sideBar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

		// setup sidebar
		SidebarAdapter adapter = new SidebarAdapter(this, App.getAppSettings().getSelectedItemIndex());
		adapter.setItems(buildSidebarItems());
		adapter.setOnItemClickListener(new SidebarItemClickListener(this));
		sideBar.setAdapter(adapter);

		// restore selected position
		if (savedInstanceState == null)
			selectItem(App.getAppSettings().getSelectedItemIndex());
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey("UPDATE"))
			reloadData();

	}

	private void openMenuItem(MenuItem menuItem) {
		MenuType menuType = menuItem.getMenuType();
		// Logout leaves the current fragments in place and goes straight to the login screen.
		if (menuType == MenuType.Logout)
			logout();
		else {
			popAllFragments();

			Bundle bundle = new Bundle();
			bundle.putString("TITLETEXT", menuItem.getTitle());
			// The current section is set before the fragment is created, even for types that end
			// in the default branch. In that case the back stack handling above has already run
			// and only a warning is logged.
			App.setCurrentSection(menuItem.getUrl());
			BaseFragment fragment = null;
			switch (menuType) {
				// These four types share ContentFragment. It gets the type and a detail line made
				// of the text43 string and the formatted last update time.
				case TimeTable:
				case Tiles:
				case News:
				case List:
					bundle.putSerializable("VIEW_TYPE", menuItem.getMenuType());
					bundle.putString("DETAILTEXT", getString(R.string.text43) + timestampFormat.format(App.getAppSettings().getLastUpdate()));
					fragment = new ContentFragment();
					break;
				case Settings:
					fragment = new SettingsFragment();
					break;
				case Feedback:
					fragment = new FeedbackFragment();
					break;
				case About:
					fragment = new AboutFragment();
					break;
				default:
					break;
			}

			if (fragment != null) {
				fragment.setArguments(bundle);

				FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment,
						R.id.contentContainer, R.animator.fade_in, R.animator.fade_out, false);
			} else
				Log.w(TAG, "View not supported");
		}
	}

	/**
	 * Index is a sidebar position. Each section takes one header, its entries and one divider, so
	 * entries start at 1 and the counter jumps by 2 after each section. With sections of 2 and 3
	 * entries, positions 1, 2, 5, 6 and 7 map to entries. Positions 0, 3, 4 and 8 are headers or
	 * dividers and return null, as do positions past the end.
	 */
	final MenuItem getItemAt(int index) {
		if (App.getSections() == null)
			return null;

		int searchIndex = 0;
		for (MenuSection section : App.getSections()) {
			for (MenuItem item: section.getItems()) {
				searchIndex++;
				if (searchIndex == index)
					return item;
			}
			// skip the divider and the next section header
			searchIndex += 2;
		}

		return null;
	}

	/**
	 * Returns a raw list mixing header, entry and divider objects in the order getItemAt expects.
	 * With null sections the list is empty, and an error file is written for LoginActivity to
	 * store on its next start.
	 */
	final ArrayList buildSidebarItems() {
		List <MenuSection> sections = App.getSections();
		ArrayList items = new ArrayList();
		if (sections != null) {
			for (MenuSection section : sections) {
				items.add(new SectionHeaderItem(section.getTitle()));
				for (MenuItem item : section.getItems()) {
					items.add(new MenuEntryItem(item.getTitle(), item.getIcon()));
				}
				items.add(new DividerItem());
			}
		} else {
			Log.e(TAG, "Sections null");
			try {
				// On the first call from setupViews the adapter is not yet set, so the size
				// written is 0.
				SidebarAdapter adapter = (SidebarAdapter) sideBar.getAdapter();
				int sideBarSize = adapter != null ? adapter.getItems().size() : 0;
				FileUtils.writeText(FileUtils.ERROR_FILE, "Sections null.\n" +
						"Sidebar Size: " + sideBarSize);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return items;
	}

	private void popAllFragments() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// The recursion stops only once getBackStackEntryCount returns 0.
		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.d();
			popAllFragments();
		}
	}

	@Override
	protected void refresh() {
		reloadData();
	}

	/**
	 * Falls back to position 1, the first entry of the first section, when index is a header, a
	 * divider or out of range. If that is missing too, nothing is opened or marked.
	 */
	public void selectItem(int index) {
		MenuItem item = getItemAt(index);
		if (item == null) {
			index = 1;
			item = getItemAt(1);
		}
		if (item != null) {
			this.openMenuItem(item);
			((SidebarAdapter) sideBar.getAdapter()).setSelectedPosition(index);
			sideBar.getAdapter().notifyDataSetChanged();
		}
	}

	public void reloadData() {
		final User user = App.getUserManager().getActive();

		// Without an active user, the reload logs in with these fixed credentials.
		String userId = "187801", password = "public";
		if (user != null) {
			userId = user.getIdentifier();
			password = user.getPassword();
		}

        // The drawer is closed before the login starts.
        closeDrawer();
        login(userId, password, new ReloadLoginCallback(this), null);
	}

	public void closeDrawer() {
		if (drawer != null)
			drawer.closeDrawers();
	}

	public void openDrawer() {
		if (drawer != null)
			drawer.d(Gravity.START);
	}

	public void logout() {
		Intent intent = new Intent(this, LoginActivity.class);
		// LoginActivity.tryAutoLogin reads this extra, so the login screen does not sign the same
		// user in again. Clearing the task also removes this activity.
		intent.putExtra("AUTO_LOGIN_KEY", false);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		startActivity(intent);
	}

	public void openInfoFragment() {
		Bundle args = new Bundle();
		args.putString("TITLETEXT", getString(R.string.title8));
		InfoFragment f = new InfoFragment();
		f.setArguments(args);
		TopBarActivity.setFragment(f);

		Intent intent = new Intent(this, TopBarActivity.class);
		startActivity(intent);
		closeDrawer();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Results go to every fragment the manager holds; the null check skips empty entries in
		// the list from getFragments.
		for (Fragment fragment : fragmentManager.getFragments())
			if (fragment != null)
				fragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		int count = fragmentManager.getBackStackEntryCount();
		// With an empty back stack, back shows a confirmation dialog with two buttons instead of
		// leaving.
		if (count == 0) {
            showDialog(getResources().getString(R.string.text3), getResources().getString(R.string.text8), getResources().getString(R.string.text9), new BackPressedDialogListener(this), getResources().getString(R.string.text10), null);
		} else
			fragmentManager.c();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		setupViews(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so the receiver gets UPDATE broadcasts only
		// while this screen is in front.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter("UPDATE");
		LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter);

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Runs on every start, not only on creation, so the name is read again after returning
		// from another activity.
		User user = App.getUserManager().getActive();
		if (user != null) {
			userText.setText(user.getName());
		}
	}
}
