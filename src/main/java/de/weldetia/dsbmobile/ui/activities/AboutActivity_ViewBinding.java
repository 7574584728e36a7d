/*
 * Binds the about screen's views. Given the activity and its root view, it looks up the toolbar
 * and the progress bar by id and assigns them to the activity's fields.
 */
package de.weldetia.dsbmobile.ui.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.weldetia.dsbmobile.R;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity_ViewBinding(AboutActivity aboutActivity, View view) {
        aboutActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        aboutActivity.mProgress = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
