/*
 * Wires the main screen's layout to MainActivity. The constructor finds each bound view by id
 * under the given root and stores it in the matching activity field. It then attaches click
 * handlers that call openSettings and openUserManager. All lookups happen once, at construction,
 * so a missing id fails there rather than at first use.
 */
package de.weldetia.dsbmobile.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import de.weldetia.dsbmobile.R;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Must run after the layout is set, since every view is required. The quoted field or method
     * name appears in the error raised when an id is absent.
     */
    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        mainActivity.drawer = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        mainActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        mainActivity.navigationView = Utils.findRequiredViewAsType(view, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        mainActivity.userRV = Utils.findRequiredViewAsType(view, R.id.user_list_rv, "field 'userRV'", RecyclerView.class);
        mainActivity.mProgress = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgress'", ProgressBar.class);
        mainActivity.navBg = Utils.findRequiredViewAsType(view, R.id.nav_bg, "field 'navBg'", ImageView.class);

        View view2 = Utils.findRequiredView(view, R.id.nav_view_settings, "method 'openSettings'");
        // The debouncing listener drops repeat clicks until the main thread returns to its queue,
        // so a quick double tap replaces the fragment once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.openSettings();
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.nav_view_edituser, "method 'openUserManager'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainActivity.openUserManager();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
