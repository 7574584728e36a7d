package de.weldetia.dsbmobile.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.fragments.BaseFragment;

public class FullScreenActivity extends BaseActivity {
    /**
     * Set by the caller before starting this activity. onCreate finishes at once when it is null,
     * and onDestroy clears it once the activity finishes, so each launch needs a new setFragment
     * call. A recreated activity (rotation) keeps the fragment its FragmentManager restores.
     */
    private static BaseFragment fragment = null;
    private static boolean rotationAllowed = false;

    public static void setFragment(BaseFragment fm) {
        fragment = fm;
    }
    public static void setRotationAllowed(boolean rotationAllowed) {
        FullScreenActivity.rotationAllowed = rotationAllowed;
    }

    @Override
    protected void applyOrientation() {
        // Phones are locked to portrait unless rotation was allowed. Tablets keep the orientation
        // the system chooses.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet)
            if (!rotationAllowed)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_fullscreen);

        if (fragment == null)
            finish();
        else if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().a(R.id.fullScreen, fragment).a();
        }
    }

    @Override
    protected void onDestroy() {
        if (isFinishing())
            fragment = null;
        super.onDestroy();
    }
}
