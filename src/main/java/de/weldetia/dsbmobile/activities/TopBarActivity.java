package de.weldetia.dsbmobile.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.fragments.BaseFragment;

public class TopBarActivity extends BaseActivity {
    /**
     * Static hand-over: callers set the fragment before starting this activity, and showFragment
     * finishes when none was set.
     */
    private static BaseFragment fragment = null;
    private static boolean rotationAllowed = false;

    public static void setFragment(BaseFragment fm) {
        fragment = fm;
    }
    public static void setRotationAllowed(boolean rotationAllowed) {
        TopBarActivity.rotationAllowed = rotationAllowed;
    }

    private void showFragment() {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().a(R.id.contentContainer, fragment).a();
        } else {
            finish();
        }
    }

    @Override
    protected void applyOrientation() {
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (!isTablet)
            if (!rotationAllowed)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topbar);
        // A recreated activity (rotation) gets its fragment back from the FragmentManager.
        if (savedInstanceState == null)
            showFragment();
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            fragment = null;
            // Both statics are reset once the activity finishes, so the next launch has no fragment
            // and, on phones, portrait lock unless they are set again.
            rotationAllowed = false;
        }
        super.onDestroy();
    }
}
