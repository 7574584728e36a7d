/*
 * Checks AboutActivity's rows (version, phone copy, mail chooser, website, licence list), the
 * settings screens reached from NewMainActivity's drawer, the visibility switches stored in
 * SettingsStore, and the drawer's privacy button. The about tests build AboutActivity on its own
 * and tap a row by finding its label text and clicking the label's parent. The main tests save and
 * select a user, open the drawer and click the button found by its content description. Navigation
 * results are read from navController and from the primary navigation fragment of the container's
 * child fragment manager.
 */
package media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import app.dao.UserRepository;
import app.settings.SettingsStore;

import com.mikepenz.aboutlibraries.ui.LibsActivity;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.ui.activities.AboutActivity;
import de.weldetia.dsbmobile.ui.activities.NewMainActivity;

import java.util.ArrayList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.StubServer;

/** Issue 7: the about screen's rows, the settings screen and the drawer's two buttons. */
@RunWith(RobolectricTestRunner.class)
public class AboutSettingsTest {
    /**
     * One server for the whole class; settle is called after each UI step so queued work runs
     * before the assertions.
     */
    @ClassRule
    public static final StubServer server = new StubServer();

    /** The view showing exactly this text, or null. */
    private static View find(View view, CharSequence text) {
        // Exact text match only. The search is depth-first, so the first hit in child order wins.
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the about row whose label reads the given string. */
    private static void tapRow(AboutActivity about, int label) {
        ((View) find(about.getWindow().getDecorView(), about.getString(label)).getParent()).performClick();
        StubServer.settle();
    }

    private static NewMainActivity startMain() {
        User user = new User(123456L, "123456", "schule123");
        // The user is saved in UserRepository and made current in SettingsStore before the
        // activity is built.
        UserRepository.getInstance().saveUser(user);
        SettingsStore.getInstance().setUser(user);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        StubServer.settle();
        return main;
    }

    /** Taps the drawer button described by the given string. */
    private static void tapDrawerButton(NewMainActivity main, int description) {
        ((DrawerLayout) main.findViewById(R.id.coordinator).getParent()).openDrawer(GravityCompat.START, false);
        StubServer.settle();
        ArrayList<View> found = new ArrayList<>();
        // Buttons are matched by content description, not visible text. Exactly one match is
        // required so the click is unambiguous.
        main.getWindow().getDecorView().findViewsWithText(found, main.getString(description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    private static Fragment shownFragment(NewMainActivity main) {
        // The fragment in fragmentContainerView keeps the shown destination as the primary
        // navigation fragment of its child manager.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static AboutActivity openAbout() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        StubServer.settle();
        return about;
    }

    @Test
    public void aboutShowsVersion() {
        AboutActivity about = openAbout();
        // version_text formatted with "1.0" must be the exact text of some view.
        assertNotNull(find(about.getWindow().getDecorView(), about.getString(R.string.version_text, "1.0")));
    }

    @Test
    public void phoneRowCopiesNumber() {
        AboutActivity about = openAbout();
        tapRow(about, R.string.about_row_third_label);
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService("clipboard");
        assertEquals(about.getString(R.string.contact_phone), clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals(about.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mailRowStartsChooser() {
        AboutActivity about = openAbout();
        tapRow(about, R.string.about_row_second_label);
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail row wraps an ACTION_SEND intent in a chooser. The inner intent is read from
        // EXTRA_INTENT and must address contact_email.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {about.getString(R.string.contact_email)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void websiteRowOpensUrl() {
        AboutActivity about = openAbout();
        tapRow(about, R.string.about_row_sixth_label);
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(about.getString(R.string.website_url), web.getDataString());
    }

    @Test
    public void licencesRowOpensList() {
        AboutActivity about = openAbout();
        tapRow(about, R.string.about_row_first_label);
        Intent licences = shadowOf(about).getNextStartedActivity();
        assertEquals(LibsActivity.class.getName(), licences.getComponent().getClassName());
        // The started intent is fed to a real LibsActivity to check its action bar title and its
        // list.
        LibsActivity list = Robolectric.buildActivity(LibsActivity.class, licences).setup().get();
        StubServer.settle();
        assertEquals(about.getString(R.string.licenses_title), list.getSupportActionBar().getTitle().toString());
        // The list shows the libraries whose definitions the build bundles.
        assertNotNull(find(list.getWindow().getDecorView(), "AboutLibraries"));
    }

    @Test
    public void drawerSettingsButtonOpensSettings() {
        NewMainActivity main = startMain();
        tapDrawerButton(main, R.string.drawer_settings);
        StubServer.settle();
        assertEquals(R.id.settingsFragment, main.navController.getCurrentDestination().getId());
        // The shown fragment must be a PreferenceFragmentCompat whose tree holds the
        // prefVisibleScreen entry.
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) shownFragment(main);
        assertNotNull(settings.findPreference(main.getString(R.string.prefVisibleScreen)));
    }

    /** Opens the settings through the drawer, then taps the nested screen. */
    private static PreferenceFragmentCompat openVisibilityScreen(NewMainActivity main) {
        tapDrawerButton(main, R.string.drawer_settings);
        StubServer.settle();
        PreferenceScreen nested = ((PreferenceFragmentCompat) shownFragment(main))
                .findPreference(main.getString(R.string.prefVisibleScreen));
        // Clicking the nested PreferenceScreen moves to settingsSubFragment, whose root screen has
        // the prefVisibleScreen key.
        nested.performClick();
        StubServer.settle();
        return (PreferenceFragmentCompat) shownFragment(main);
    }

    @Test
    public void nestedScreenOpensSubScreen() {
        NewMainActivity main = startMain();
        PreferenceFragmentCompat sub = openVisibilityScreen(main);
        assertEquals(R.id.settingsSubFragment, main.navController.getCurrentDestination().getId());
        assertEquals(main.getString(R.string.prefVisibleScreen), sub.getPreferenceScreen().getKey());
    }

    @Test
    public void visibilitySwitchesHideTheirList() {
        NewMainActivity main = startMain();
        PreferenceFragmentCompat sub = openVisibilityScreen(main);
        SettingsStore store = SettingsStore.getInstance();
        // keys and types are parallel arrays: the switch at index i controls the list type at the
        // same index.
        int[] keys = {R.string.prefVisiblePlans, R.string.prefVisiblePosters, R.string.prefVisibleNews,
                R.string.prefVisibleFolder};
        ContentViewType[] types = {ContentViewType.PLANS, ContentViewType.POSTER, ContentViewType.NEWS,
                ContentViewType.FOLDER};
        // Each round checks that switch i starts on, that turning it off hides only type i, and
        // that the later types are still visible. The earlier types stay off from their own
        // rounds.
        for (int i = 0; i < keys.length; i++) {
            assertTrue(store.isVisible(types[i]));
            ((SwitchPreferenceCompat) sub.findPreference(main.getString(keys[i]))).performClick();
            assertFalse(store.isVisible(types[i]));
            for (int j = i + 1; j < keys.length; j++) {
                assertTrue(store.isVisible(types[j]));
            }
        }
        // A list without a switch stays visible.
        assertTrue(store.isVisible(ContentViewType.HOME_IHK));
    }

    @Test
    public void drawerPrivacyButtonOpensPolicy() {
        NewMainActivity main = startMain();
        tapDrawerButton(main, R.string.drawer_privacy);
        // The looper is not run on: PdfFragment would open the PDF with PdfRenderer, which has no
        // native code under Robolectric. The destination and its document argument are checked.
        assertEquals(R.id.privacyPolicyFragment, main.navController.getCurrentDestination().getId());
        // The destination's resourceId argument must be R.raw.first_sub_settings.
        assertEquals(R.raw.first_sub_settings, main.navController.getCurrentBackStackEntry().getArguments().getInt("resourceId"));
    }
}
