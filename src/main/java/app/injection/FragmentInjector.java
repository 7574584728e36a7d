/*
 * Stateless helper that forwards to AndroidSupportInjection.inject; the private constructor stops
 * instances from being made.
 */
package app.injection;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * Injects a fragment through the injector of its nearest HasAndroidInjector (a parent fragment,
 * its activity or the application).
 */
public final class FragmentInjector {

    private FragmentInjector() {
    }

    public static void inject(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
