/*
 * Drives NewMainActivity under Robolectric against a shared StubServer to check the filter list,
 * choosing and adding filters, searching them, the home page built for the chosen filter, and
 * refresh failures. signIn runs before every test and puts a user and push token into the
 * SettingsStore singleton. start then builds the activity and lets StubServer settle before any
 * view is touched. Small helpers walk the view tree, read the adapter's items as short labels,
 * read app.db directly and fire the SwipeRefreshLayout listener by reflection. Checks on
 * asynchronous work go through StubServer.await and assert its result.
 */
package de.weldetia.dsbmobile.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.FilterListAdapter;
import app.filter.FilterHeaderModel;
import app.filter.FilterItem;
import app.filter.FilterModel;
import app.settings.SettingsStore;
import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.ui.activities.NewMainActivity;
import testsupport.StubServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Filters and home (issue 5): the user's filter choice, custom filters, the home page for them. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    /**
     * A ClassRule, so one server serves every test and its requests list grows across them; tests
     * that count requests take its size first and look only at the sublist after it.
     */
    @ClassRule
    public static final StubServer server = new StubServer();

    /**
     * Set by start; the helpers that read it must run after start.
     */
    private NewMainActivity activity;

    @Before
    public void signIn() {
        // The push token set below is the one the server later sees in the PUSH request line
        // checked after a filter is chosen.
        User user = new User(123456, "123456", "schule123");
        SettingsStore.getInstance().addUser(user);
        SettingsStore.getInstance().setUser(user);
        SettingsStore.getInstance().setPushToken("token-1");
    }

    private void start() {
        // setup() takes the activity through create, start and resume, and settle then lets queued
        // work run so the first screen is in place.
        activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        StubServer.settle();
    }

    private int destination() {
        // Tests compare this id with navigation ids such as R.id.filters or R.id.timetable.
        return activity.navController.getCurrentDestination().getId();
    }

    /**
     * Depth-first and pre-order: the view itself is tested before its children, so the first match
     * in layout order wins, and null comes back when nothing matches. The ViewGroup check sits in
     * the loop condition, so a leaf view simply runs no iterations.
     */
    private static <T extends View> T find(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the home screen's filter button; returns the filter list once the server's filters are in. */
    private RecyclerView openFilters() {
        activity.findViewById(R.id.webBackButton).performClick();
        // The wait holds out for the "5a" filter, not just for the RecyclerView, so callers see
        // the server's filters rather than an empty adapter.
        assertTrue(StubServer.await(() -> activity.findViewById(R.id.listRecyclerView) != null
                && labels(activity.findViewById(R.id.listRecyclerView)).contains("5a"), 5000));
        return activity.findViewById(R.id.listRecyclerView);
    }

    /** The list as shown: "[category]" for a header, "name" or "name*" (chosen) for a filter, "i" for the info. */
    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (FilterItem item : ((FilterListAdapter) list.getAdapter()).getItems()) {
            // Example: a header titled Klasse becomes "[Klasse]", a selected filter named 5a
            // becomes "5a*", and any other item type becomes "i". The cast assumes the adapter is
            // a FilterListAdapter.
            labels.add(item instanceof FilterHeaderModel ? "[" + ((FilterHeaderModel) item).getTitle() + "]"
                    : item instanceof FilterModel ? ((FilterModel) item).getDisplayName()
                    + (((FilterModel) item).isSelected() ? "*" : "") : "i");
        }
        return labels;
    }

    private List<String> selectedInDatabase() {
        List<String> names = new ArrayList<>();
        // Opens app.db read-only, past the app's own data layer, so the test sees what was really
        // written. try-with-resources closes both cursor and database on each call, which matters
        // because await may call this repeatedly.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("app.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor c = db.rawQuery("SELECT name FROM filter WHERE isSelected = 1", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // mListener is SwipeRefreshLayout's private listener field. Calling it directly replaces a
        // swipe gesture. setRefreshing(true) comes first so the indicator is on as in a real pull,
        // and the test can later wait for it to turn off.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private Snackbar.SnackbarLayout snackbar() {
        // Matches any SnackbarLayout in the window. It returns null when none is shown, which the
        // assertNull after a successful refresh relies on.
        return find(activity.getWindow().getDecorView(), Snackbar.SnackbarLayout.class, v -> true);
    }

    @Test
    public void chosenFilterIsKeptRegisteredAndShownOnHome() throws Exception {
        start();
        RecyclerView list = openFilters();
        // An info item comes first, then each category header followed by its filters. Nothing is
        // chosen yet, so no name carries "*".
        assertEquals(Arrays.asList("i", "[Fach]", "Deutsch", "Mathe", "[Klasse]", "5a", "5b", "6a", "[Lehrer]", "MUE", "SCH"),
                labels(list));
        // labels walks getItems in adapter order, so its index is the adapter position: "5a" is at
        // 5. The click goes to the TextView showing "5a" inside that row.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(labels(list).indexOf("5a"));
        find(row.itemView, TextView.class, v -> "5a".contentEquals(v.getText())).performClick();
        // Selection is checked in the database, not only in the adapter, to show the choice is
        // stored.
        assertTrue(StubServer.await(() -> selectedInDatabase().equals(Arrays.asList("5a")), 5000));

        activity.onBackPressed();
        // Leaving the filter list sends the choice to the server with the token from signIn, as a
        // category name and value pair.
        assertTrue(StubServer.await(() -> server.requests.contains("PUSH token-1 [[{\"name\": \"Klasse\", \"value\": \"5a\"}]]"), 5000));
        RecyclerView homeRow = activity.findViewById(R.id.webListView);
        // On home the chosen filter is shown as a one-row list with webTitle hidden, and tapping
        // that row leads back to the filters destination.
        assertEquals(Arrays.asList("5a*"), labels(homeRow));
        assertEquals(View.GONE, activity.findViewById(R.id.webTitle).getVisibility());
        homeRow.findViewHolderForAdapterPosition(0).itemView.performClick();
        StubServer.settle();
        assertEquals(R.id.filters, destination());
        activity.onBackPressed();
        android.webkit.WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        // The home page is HTML passed to loadDataWithBaseURL and read back from the
        // ShadowWebView. It must carry the plan for 5a, and the assertFalse below shows the other
        // day's plan is left out.
        assertTrue(StubServer.await(() -> web.getLastLoadDataWithBaseURL() != null
                && web.getLastLoadDataWithBaseURL().data.contains("5a: Vertretungsplan Montag"), 5000));
        String html = web.getLastLoadDataWithBaseURL().data;
        assertFalse(html.contains("Dienstag"));

        // Pull-to-refresh loads the filters and the page again, and a success shows no snackbar.
        SwipeRefreshLayout refresh = activity.findViewById(R.id.webRefreshLayout);
        // Requests before this index belong to earlier steps; only the sublist after it counts as
        // the reload.
        int before = server.requests.size();
        pullToRefresh(refresh);
        assertTrue(StubServer.await(() -> !refresh.isRefreshing(), 5000));
        List<String> reload = server.requests.subList(before, server.requests.size());
        assertTrue(reload.toString(), reload.contains("GET /filters") && reload.contains("POST /home"));
        assertNull(snackbar());

        // The first href containing "Timetable" is handed to the WebViewClient. A true result
        // means the client handled the link itself, which here moves navigation to the timetable
        // destination.
        Matcher link = Pattern.compile("href=\"([^\"]*Timetable[^\"]*)\"").matcher(html);
        assertTrue(link.find());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1)));
        StubServer.settle();
        assertEquals(R.id.timetable, destination());
    }

    @Test
    public void searchLeavesTheFiltersContainingTheTerm() {
        start();
        RecyclerView list = openFilters();
        SearchView search = find(activity.getWindow().getDecorView(), SearchView.class, v -> true);
        // With submit false the list narrows as the text changes: "5" keeps the info item plus 5a
        // and 5b, and the headers drop out.
        search.setQuery("5", false);
        StubServer.settle();
        assertEquals(Arrays.asList("i", "5a", "5b"), labels(list));
        search.setQuery("", false);
        StubServer.settle();
        // 11 is the full list: the info item, three headers and seven filters.
        assertEquals(11, labels(list).size());
        // The search text is the new filter's default name.
        search.setQuery("Phy", false);
        activity.findViewById(R.id.listFab).performClick();
        StubServer.settle();
        assertEquals("Phy", ((TextInputLayout) activity.findViewById(R.id.edit_form_input_layout)).getEditText().getText().toString());
    }

    @Test
    public void addFilterChecksTheNameThenAddsIt() {
        start();
        openFilters();
        // The floating button leads to the addFilter destination.
        activity.findViewById(R.id.listFab).performClick();
        StubServer.settle();
        assertEquals(R.id.addFilter, destination());
        TextInputLayout layout = activity.findViewById(R.id.edit_form_input_layout);
        // The search starts from the root view so it reaches the category radio buttons, and
        // selects Klasse.
        find(layout.getRootView(), RadioButton.class, b -> "Klasse".contentEquals(b.getText())).performClick();

        // An empty name is rejected with the emptyName error shown on the input layout.
        shadowOf(activity).clickMenuItem(R.id.saveFilter);
        StubServer.settle();
        assertEquals(activity.getString(R.string.emptyName), String.valueOf(layout.getError()));

        layout.getEditText().setText("5a");
        shadowOf(activity).clickMenuItem(R.id.saveFilter);
        // "5a" already exists under Klasse, so saving shows filterExists and stays on addFilter.
        // The error arrives asynchronously, hence the await.
        assertTrue(StubServer.await(() -> activity.getString(R.string.filterExists).equals(String.valueOf(layout.getError())), 5000));
        assertEquals(R.id.addFilter, destination());

        layout.getEditText().setText("7c");
        shadowOf(activity).clickMenuItem(R.id.saveFilter);
        assertTrue(StubServer.await(() -> destination() == R.id.filters, 5000));
        RecyclerView shown = activity.findViewById(R.id.listRecyclerView);
        assertTrue(StubServer.await(() -> labels(shown).contains("7c*"), 5000));
        // [Klasse] is at 4 and is followed by 5a, 5b and 6a, so 7c lands at 8: the new filter sits
        // under its chosen category, after the existing ones, and is selected.
        assertEquals(labels(shown).indexOf("[Klasse]") + 4, labels(shown).indexOf("7c*"));
    }

    /** Waits for a snackbar other than previous; checks it tells of the failure and offers Retry. */
    private View failureSnackbar(View previous) {
        // Comparing with previous makes a retry wait for a new snackbar instead of accepting the
        // one already shown; null accepts any.
        assertTrue(StubServer.await(() -> snackbar() != null && snackbar() != previous, 5000));
        assertTrue(find(snackbar(), TextView.class, v -> activity.getString(R.string.refreshError).contentEquals(v.getText())) != null);
        return snackbar();
    }

    @Test
    public void refreshWithoutServerShowsSnackbarWithRetry() throws Exception {
        // The old URL is kept so finally can restore it for later tests.
        String url = System.getProperty("dsb.server.url");
        // A socket bound to port 0 gets a free port and is closed at the end of this block, so the
        // URL points at a port with no listener and every request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("dsb.server.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        try {
            start();
            // With no data from the server webTitle stays visible, whereas it is gone once a
            // filter is shown on home.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.webTitle).getVisibility());
            SwipeRefreshLayout refresh = activity.findViewById(R.id.webRefreshLayout);
            pullToRefresh(refresh);
            View shown = failureSnackbar(null);
            // A failed refresh must still turn the refreshing indicator off.
            assertFalse(refresh.isRefreshing());
            // Retry refreshes again, which fails again.
            find(shown, TextView.class, v -> activity.getString(R.string.retry).contentEquals(v.getText())).performClick();
            shown = failureSnackbar(shown);

            activity.findViewById(R.id.webBackButton).performClick();
            StubServer.settle();
            // In this layout the filter list's SwipeRefreshLayout is the RecyclerView's
            // grandparent. A failed refresh there must bring yet another snackbar.
            SwipeRefreshLayout filtersRefresh = (SwipeRefreshLayout) activity.findViewById(R.id.listRecyclerView).getParent().getParent();
            pullToRefresh(filtersRefresh);
            failureSnackbar(shown);
            assertFalse(filtersRefresh.isRefreshing());
        } finally {
            System.setProperty("dsb.server.url", url);
        }
    }
}
