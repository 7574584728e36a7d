/*
 * Builds the about screen in onCreate. It inflates the layout through data binding and takes the
 * toolbar and progress bar from the binding. It installs the toolbar as the action bar with an Up
 * arrow and a title, hides the progress bar, and adds the content fragment once. Up finishes the
 * activity instead of navigating to a parent.
 */
package de.weldetia.dsbmobile.ui.activities;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.ProgressToolbarBinding;

import base.BaseActivity;

import de.weldetia.dsbmobile.R;

import media.SettingsFragment;

/**
 * About screen: a toolbar with Up, and the about page (media.SettingsFragment) as its content.
 */
public class AboutActivity extends BaseActivity {
    Toolbar toolbar;
    ProgressBar mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        toolbar = binding.toolbar;
        mProgress = binding.progressBar;
        setSupportActionBar(toolbar);
        // The null check keeps Up from being set when no bar is present.
        if (getTitleBar() != null) {
            getTitleBar().setDisplayHomeAsUpEnabled(true);
        }
        setToolbarTitle(getString(R.string.title_about));
        showProgress(false, mProgress);
        // After recreation the fragment manager restores the fragment; replacing it again would
        // drop that restored instance for a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrame, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
