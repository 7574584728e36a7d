/*
 * Checks the plans, news and poster tabs of NewMainActivity under Robolectric: what each tab lists
 * and in what order, how a refresh reconciles stored plans with the server, search, and sorting
 * kept across recreate. It also covers the read marker and viewer, the empty message, refresh
 * failure, and Content equality, parceling and the SettingsStore read and sort state. start signs
 * a user in and builds the activity, and openTab taps a bottom tab and waits for its list. rows
 * and titles lay the RecyclerView out at a fixed size and read each row's text. Server traffic is
 * judged by counting request lines after a saved index.
 */
package de.weldetia.dsbmobile.ui.fragments;

import static de.weldetia.dsbmobile.data.models.enums.ContentViewType.PLANS;
import static de.weldetia.dsbmobile.data.models.enums.ContentViewType.POSTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ContentComparator;
import app.settings.SettingsStore;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.Timetable;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.data.models.enums.SortMode;
import de.weldetia.dsbmobile.data.models.enums.SortOrder;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.global.AppDatabase;
import de.weldetia.dsbmobile.ui.activities.MediaFullscreenActivity;
import de.weldetia.dsbmobile.ui.activities.NewMainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StubServer;

/** Plans, news and posters of the logged-in account: fetched from the stand-in, listed, searched, sorted, opened. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Shared by the whole class; because requests grows across tests, startedAt and fetchedSince
     * count only from a saved index.
     */
    @ClassRule
    public static final StubServer server = new StubServer();

    /**
     * The plan titles in the default order, reused as the expected list after refresh and after
     * clearing a search.
     */
    private static final List<String> PLAN_TITLES =
            Arrays.asList("Zusatzplan Mittwoch", "Vertretungsplan Dienstag", "Vertretungsplan Montag");

    /**
     * Request count when start last ran. openTab uses it so a GET /documents logged after that
     * start counts as the tab's list having been fetched.
     */
    private static int startedAt;

    /**
     * Returns the controller rather than the activity so a test can recreate it.
     */
    private static ActivityController<NewMainActivity> start(long school, String password) {
        startedAt = server.requests.size();
        App.setInBackground(false); // a fresh process: the first resume checks the session and loads the lists
        SettingsStore.getInstance().setReadStates(new HashMap<>()); // the singleton's cache outlives the test's App
        SettingsStore.getInstance().setUser(new User(school, String.valueOf(school), password));
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        StubServer.settle();
        return controller;
    }

    /** Taps the bottom navigation's tab and returns the list fragment it shows once its list is fetched. */
    private static Fragment openTab(NewMainActivity activity, int tab) {
        int started = startedAt;
        activity.findViewById(tab).performClick();
        // The wait ends when the fragment has a view and either rows arrived or a GET /documents
        // was logged since start. The second case covers a tab whose list is empty. The await
        // result is not asserted, so a timeout falls through to settle and the later checks.
        StubServer.await(() -> listFragment(activity).getView() != null && (recycler(listFragment(activity))
                .getAdapter().getItemCount() > 0 || fetchedSince(started, "GET /documents") > 0), 10000);
        StubServer.settle();
        return listFragment(activity);
    }

    private static Fragment listFragment(NewMainActivity activity) {
        // The fragment in fragmentContainerView keeps the shown destination as the primary
        // navigation fragment of its child manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView recycler(Fragment fragment) {
        return fragment.getView().findViewById(R.id.home_recycler);
    }

    /** The texts of the row views of the list, row by row, each row's texts joined. */
    private static List<String> rows(Fragment fragment) {
        RecyclerView recycler = recycler(fragment);
        // Measuring and laying out at 1080 by 5000 binds the rows, so
        // findViewHolderForAdapterPosition finds them. It returns null for positions that were
        // never laid out.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            rows.add(texts(row(fragment, i)));
        }
        return rows;
    }

    private static View row(Fragment fragment, int position) {
        // Needs a prior layout such as rows() does, which is why tappingAnUnreadPlan calls rows()
        // before row().
        return recycler(fragment).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A TextView gives its text, and a ViewGroup joins its children's non-empty texts with " | ".
     * A nested RecyclerView or any other view gives "". Example: children showing "A", "" and "B"
     * yield "A | B".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = texts(((ViewGroup) view).getChildAt(i));
                text.append(text.length() > 0 && !child.isEmpty() ? " | " : "").append(child);
            }
        }
        return text.toString();
    }

    private static List<String> titles(Fragment fragment) {
        List<String> titles = new ArrayList<>();
        for (String row : rows(fragment)) {
            // Takes the first " | " part of each row, so a title is assumed to be the row's first
            // text.
            titles.add(row.split(" \\| ")[0]);
        }
        return titles;
    }

    private static Toolbar toolbar(NewMainActivity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    private static void pullToRefresh(Fragment fragment) throws Exception {
        SwipeRefreshLayout layout = fragment.getView().findViewById(R.id.home_swipe_refresh);
        // Fires the private listener by reflection in place of a swipe. Unlike a real pull, the
        // refreshing flag is not set first.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void eachTabListsTheAccountsItemsNewestFirstAndPullToRefreshFollowsTheServer() throws Exception {
        NewMainActivity activity = start(123456, "schule123").get();
        Fragment plans = openTab(activity, R.id.timetable);
        assertTrue(plans instanceof PlansFragment);
        assertEquals(PLAN_TITLES, titles(plans));

        // the server's data changed: a plan it no longer has is stored under the account's guid and
        // one of its plans is missing; the next refresh drops the one and adds the other
        String guid = SettingsStore.getInstance().getUser().getGuid();
        // A second Room handle on the same app.db with main-thread queries allowed, so the test
        // can edit stored plans directly. It is closed before the other tabs are opened.
        AppDatabase database = Room.databaseBuilder(activity, AppDatabase.class, "app.db").allowMainThreadQueries().build();
        Timetable stale = new Timetable();
        stale.setId("t0");
        stale.setTitle("Alter Plan");
        stale.setDate("01.12.2026 07:30");
        stale.setChilds(new ArrayList<>());
        // upsertForGuid ties the stale plan to the account's guid, so getTimetablesByGuid returns
        // it.
        database.getTimetableDao().upsertForGuid(guid, stale);
        // Removes the newest stored plan, leaving two of the server's plans plus the stale one,
        // hence 3 below.
        for (Timetable stored : database.getTimetableDao().getTimetablesByGuid(guid)) {
            if (stored.getTitle().equals(PLAN_TITLES.get(0))) {
                database.getTimetableDao().deleteTimetable(stored);
            }
        }
        assertEquals(3, database.getTimetableDao().getTimetablesByGuid(guid).size());
        int fetches = server.requests.size();
        pullToRefresh(plans);
        // Exactly one GET /timetables since the pull. After it the list matches the server again,
        // and the store still holds 3 because the stale plan was swapped for the returned one.
        assertTrue(StubServer.await(() -> fetchedSince(fetches, "GET /timetables") == 1, 10000));
        StubServer.settle();
        assertEquals(PLAN_TITLES, titles(plans));
        assertEquals(3, database.getTimetableDao().getTimetablesByGuid(guid).size());
        database.close();

        List<String> news = rows(openTab(activity, R.id.news));
        assertEquals(2, news.size());
        assertTrue(news.get(0), news.get(0).contains("Weihnachtskonzert"));
        assertTrue(news.get(1), news.get(1).contains("Wandertag"));
        // The poster tab lists its two entries in this order.
        assertEquals(Arrays.asList("Aushang Bibliothek", "Aushang Mensa"), titles(openTab(activity, R.id.poster)));
    }

    /**
     * Counts exact matches of line from index to the end of the log. With index taken right before
     * an action, that is what the action requested.
     */
    private static long fetchedSince(int index, String line) {
        return server.requests.subList(index, server.requests.size()).stream().filter(line::equals).count();
    }

    @Test
    public void searchNarrowsThePlansAndClearingBringsAllBack() {
        NewMainActivity activity = start(123456, "schule123").get();
        Fragment plans = openTab(activity, R.id.timetable);
        // The search box is the toolbar item's action view. "montag" matching "Montag" shows the
        // search ignores case, and the result is checked right away without settle.
        SearchView search = (SearchView) toolbar(activity).getMenu().findItem(R.id.searchItem).getActionView();
        search.setQuery("montag", false);
        assertEquals(Arrays.asList("Vertretungsplan Montag"), titles(plans));
        search.setQuery("", false);
        assertEquals(PLAN_TITLES, titles(plans));
    }

    @Test
    public void sortingPlansByTitleAscendingInTheListDisplayIsKeptAfterRecreate() {
        ActivityController<NewMainActivity> controller = start(123456, "schule123");
        NewMainActivity activity = controller.get();
        Fragment plans = openTab(activity, R.id.timetable);
        List<String> before = titles(plans);
        // performIdentifierAction returns true when the item was handled. Here it opens the sort
        // dialog, which is read back through ShadowDialog.
        assertTrue(toolbar(activity).getMenu().performIdentifierAction(R.id.filterItem, 0));
        StubServer.settle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Picks sort by title, ascending order and list display, then confirms with the positive
        // button.
        clickRadio(dialog.getWindow().getDecorView(), activity.getString(R.string.sort_mode_title));
        clickRadio(dialog.getWindow().getDecorView(), activity.getString(R.string.sort_order_asc));
        clickRadio(dialog.getWindow().getDecorView(), activity.getString(R.string.sort_display_list));
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.settle();
        List<String> after = titles(plans);
        // The default order differs from ascending title, so a change proves the choice took
        // effect. The result must also equal a case-insensitive sort of itself.
        assertFalse(after.equals(before));
        // R.id.contentItemTitle is present only in the list display's rows.
        assertNotNull(row(plans, 0).findViewById(R.id.contentItemTitle)); // the list display's rows
        List<String> sorted = new ArrayList<>(after);
        sorted.sort(String::compareToIgnoreCase);
        assertEquals(sorted, after);

        // recreate destroys and rebuilds the activity. The same order and row type afterwards show
        // both choices were stored, not just held by the old view.
        controller.recreate();
        StubServer.settle();
        assertEquals(after, titles(listFragment(controller.get())));
        assertNotNull(row(listFragment(controller.get()), 0).findViewById(R.id.contentItemTitle));
    }

    /**
     * Walks the whole tree and clicks every RadioButton with this exact text, not just the first.
     */
    private static void clickRadio(View root, String text) {
        if (root instanceof RadioButton && ((RadioButton) root).getText().toString().equals(text)) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickRadio(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void tappingAnUnreadPlanMarksItReadAndOpensTheViewer() {
        NewMainActivity activity = start(123456, "schule123").get();
        Fragment plans = openTab(activity, R.id.timetable);
        // rows lays the list out so row() finds ViewHolders. Row 2 is the oldest plan, and its
        // preview icon marks it unread.
        rows(plans);
        assertEquals(View.VISIBLE, row(plans, 2).findViewById(R.id.previewIcon).getVisibility());

        row(plans, 2).performClick();
        StubServer.settle();
        rows(plans);
        // After the tap only the tapped plan loses its icon; row 1 stays unread.
        assertEquals(View.GONE, row(plans, 2).findViewById(R.id.previewIcon).getVisibility());
        assertEquals(View.VISIBLE, row(plans, 1).findViewById(R.id.previewIcon).getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaFullscreenActivity.class.getName(), started.getComponent().getClassName());
        // The viewer is started at position 0 with a media list whose first entry is the tapped
        // plan's first page.
        assertEquals(0, started.getIntExtra("position", -1));
        ArrayList<Content> media = started.getParcelableArrayListExtra("mediaList");
        assertEquals("Montag Seite 1", media.get(0).getTitle());
    }

    @Test
    public void anAccountWithoutNewsShowsTheEmptyMessage() {
        // The test expects no news for account 654321, so the tab shows home_empty_text with
        // noNews.
        NewMainActivity activity = start(654321, "test").get();
        TextView empty = openTab(activity, R.id.news).getView().findViewById(R.id.home_empty_text);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.noNews), empty.getText().toString());
    }

    @Test
    public void aRefreshWithTheServerUnreachableShowsTheSnackbarWithRetry() throws Exception {
        String url = System.getProperty("dsb.server.url");
        // Same closed-port setup as above: the freed port has no listener, so fetches fail, and
        // finally restores the old URL.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("dsb.server.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            NewMainActivity activity = start(123456, "schule123").get();
            activity.findViewById(R.id.timetable).performClick();
            StubServer.settle();
            pullToRefresh(listFragment(activity));
            StubServer.settle();
            // Material's snackbar_action view is found by id. Its presence with the retry text
            // shows the failure snackbar offers Retry.
            TextView action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
            assertNotNull(action);
            assertEquals(activity.getString(R.string.retry), action.getText().toString());
        } finally {
            System.setProperty("dsb.server.url", url);
        }
    }

    /**
     * Builds a Content node from an id, title and date; date may be null.
     */
    private static Content content(String id, String title, String date) {
        Content content = new Content(id);
        content.setTitle(title);
        content.setDate(date);
        return content;
    }

    @Test
    public void contentNodesCompareWithoutDateOrChildrenAndKeepTheirReadFlagInAParcel() {
        // Two nodes with the same id and title and no date are equal, while a node with a children
        // list set differs from one without, even with the same id, title and date.
        Content undated = content("a", "Aushang", null);
        assertEquals(undated, content("a", "Aushang", null));
        Content withChildren = content("a", "Aushang", "14.12.2026 07:30");
        withChildren.setChilds(new ArrayList<>());
        assertFalse(withChildren.equals(content("a", "Aushang", "14.12.2026 07:30")));

        Content noGuid = content("a", "Aushang", null);
        noGuid.setGuid(null);
        undated.setGuid(null);
        // With both guids null isSame holds, and giving one a guid makes them differ.
        assertTrue(undated.isSame(noGuid));
        noGuid.setGuid("g1");
        assertFalse(undated.isSame(noGuid));

        // isNew set to false survives writeToParcel and CREATOR. setDataPosition(0) rewinds before
        // reading, and the copy is still isSame with the source.
        withChildren.setNew(false);
        Parcel parcel = Parcel.obtain();
        withChildren.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Content read = Content.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertFalse(read.isNew());
        assertTrue(read.isSame(withChildren));
    }

    @Test
    public void readStateFollowsTheDateAndEachListKeepsItsOwnSorting() {
        SettingsStore settings = SettingsStore.getInstance();
        settings.markRead("x1", "14.12.2026 07:30");
        assertTrue(settings.isRead("x1", "14.12.2026 07:30"));
        assertFalse(settings.isRead("x1", "15.12.2026 07:30")); // a plan the server dated anew is unread again
        assertFalse(settings.isRead("x2", "14.12.2026 07:30"));

        Content a = content("a", "Aushang", "14.12.2026 07:30");
        Content b = content("b", "beratung", "14.12.2026 07:30");
        Content c = content("c", "Chor", "15.12.2026 07:30");
        // Setting PLANS to TITLE leaves POSTER on its DATE default, so each list keeps its own
        // mode.
        settings.setSortMode(PLANS, SortMode.TITLE.getValue());
        assertEquals(SortMode.DATE, settings.getSortMode(POSTER));
        assertTrue(ContentComparator.compare(c, a, POSTER) < 0); // newest first by default
        assertTrue(ContentComparator.compare(b, a, POSTER) < 0); // same date: by title, in the same order
        // PLANS now sorts by title in its default descending order, so "Aushang" comes after
        // "Chor".
        assertTrue(ContentComparator.compare(a, c, PLANS) > 0);
        // Ascending for POSTER flips both rules: the earlier date comes first, and on equal dates
        // "Aushang" comes before "beratung". PLANS keeps descending.
        settings.setSortOrder(POSTER, SortOrder.ASCENDING.getValue());
        assertTrue(ContentComparator.compare(a, b, POSTER) < 0);
        assertTrue(ContentComparator.compare(a, c, POSTER) < 0);
        assertEquals(SortOrder.DESCENDING, settings.getSortOrder(PLANS));
    }
}
