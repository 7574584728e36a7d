/*
 * Chooses the fragment from the launching intent's extras. A VIDEO type gets VideoFragment with a
 * string URL from "mediaList". Any other type, or none, gets MediaPagerFragment with the
 * parcelable list, the start page and the type. The fragment fills android.R.id.content, so no
 * layout is inflated.
 */
package de.weldetia.dsbmobile.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import base.BaseActivity;

import de.weldetia.dsbmobile.data.models.enums.ContentViewType;

import media.MediaPagerFragment;
import media.VideoFragment;

/**
 * Full-screen viewer started by app.util.MediaLauncher. The extra "mediaList" holds the item list,
 * or for type_key VIDEO the video's URL; "position" is the page to open.
 */
public class MediaFullscreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager restores the fragment itself.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        ContentViewType viewType = (ContentViewType) intent.getSerializableExtra("type_key");
        // A missing type_key gives null, which is not VIDEO, so the pager path runs with a null
        // type; a missing position opens page 0.
        Fragment fragment = viewType == ContentViewType.VIDEO
                ? VideoFragment.newInstance(intent.getStringExtra("mediaList"))
                : MediaPagerFragment.newInstance(intent.getParcelableArrayListExtra("mediaList"),
                        intent.getIntExtra("position", 0), viewType);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }
}
