/*
 * Keeps settings in the default SharedPreferences: sort mode, sort order and display style per
 * content view type, the saved users and the last active one, a push token and read states. One
 * shared instance comes from getInstance, and init must run before any method that touches prefs,
 * which is null until then. Users and read states are stored as JSON through Gson, and read states
 * are cached in memory after the first load.
 */
package app.settings;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import de.weldetia.dsbmobile.R;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.data.models.enums.ContentType;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.data.models.enums.Display;
import de.weldetia.dsbmobile.data.models.enums.SortMode;
import de.weldetia.dsbmobile.data.models.enums.SortOrder;
import de.weldetia.dsbmobile.global.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsStore {
    /**
     * Created lazily by getInstance; the public constructor still allows separate instances with
     * their own prefs and caches.
     */
    private static SettingsStore instance;
    private SharedPreferences prefs;
    /**
     * Held only in memory; init resets it to a new User and setUser replaces it, while only its id
     * is persisted.
     */
    private User user;

    private final String keySortOrderPlans = "sort_order_plans";
    private final String keySortOrderPosters = "sort_order_posters";
    private final String keySortOrderNews = "sort_order_news";
    private final String keySortOrderHome = "sort_order_home";
    private final String keySortOrderFolder = "sort_order_folder";
    private final String keySortModePlans = "sort_mode_plans";
    private final String keySortModePosters = "sort_mode_posters";
    private final String keySortModeNews = "sort_mode_news";
    private final String keySortModeHome = "sort_mode_home";
    private final String keySortModeFolder = "sort_mode_folder";
    private final String keyDisplayPlans = "display_plans";
    private final String keyDisplayPosters = "display_posters";
    private final String keyDisplayNews = "display_news";
    private final String keyDisplayHome = "display_home";
    private final String keyDisplayFolder = "display_folder";

    /**
     * Stored display value that getDisplay falls back to when nothing is saved for a view type.
     */
    private final int defaultDisplay = Display.PREVIEW.getValue();

    /**
     * Cached read-state map from a key to the date it was read with; null until getReadStates
     * first fills it.
     */
    private HashMap<String, String> readStates = null;

    /**
     * Synchronized so concurrent first calls create one instance; the instance still needs init
     * before prefs are used.
     */
    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    public SettingsStore() {
    }

    /**
     * Calling it again swaps in the app's default preferences anew and resets the in-memory user
     * to an empty User.
     */
    public void init(App app) {
        prefs = PreferenceManager.getDefaultSharedPreferences(app);

        this.user = new User();
    }

    /**
     * Each put helper writes one key with its own editor and apply, which updates the in-memory
     * preferences at once and writes to disk in the background without reporting failure.
     */
    private void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Sort defaults differ by view: plans, posters, news and home sort by date descending, while
     * the folder view sorts by title ascending.
     */
    private int getPlansSortMode() {
        return prefs.getInt(keySortModePlans, SortMode.DATE.getValue());
    }

    private int getPostersSortMode() {
        return prefs.getInt(keySortModePosters, SortMode.DATE.getValue());
    }

    private int getNewsSortMode() {
        return prefs.getInt(keySortModeNews, SortMode.DATE.getValue());
    }

    private int getHomeSortMode() {
        return prefs.getInt(keySortModeHome, SortMode.DATE.getValue());
    }

    private int getFolderSortMode() {
        return prefs.getInt(keySortModeFolder, SortMode.TITLE.getValue());
    }

    private int getPlansSortOrder() {
        return prefs.getInt(keySortOrderPlans, SortOrder.DESCENDING.getValue());
    }

    private int getPostersSortOrder() {
        return prefs.getInt(keySortOrderPosters, SortOrder.DESCENDING.getValue());
    }

    private int getNewsSortOrder() {
        return prefs.getInt(keySortOrderNews, SortOrder.DESCENDING.getValue());
    }

    private int getHomeSortOrder() {
        return prefs.getInt(keySortOrderHome, SortOrder.DESCENDING.getValue());
    }

    private int getFolderSortOrder() {
        return prefs.getInt(keySortOrderFolder, SortOrder.ASCENDING.getValue());
    }

    private void setPlansSortMode(int sortMode) {
        putInt(keySortModePlans, sortMode);
    }

    private void setPostersSortMode(int sortMode) {
        putInt(keySortModePosters, sortMode);
    }

    private void setNewsSortMode(int sortMode) {
        putInt(keySortModeNews, sortMode);
    }

    private void setHomeSortMode(int sortMode) {
        putInt(keySortModeHome, sortMode);
    }

    private void setFolderSortMode(int sortMode) {
        putInt(keySortModeFolder, sortMode);
    }

    private void setPlansSortOrder(int sortOrder) {
        putInt(keySortOrderPlans, sortOrder);
    }

    private void setPostersSortOrder(int sortOrder) {
        putInt(keySortOrderPosters, sortOrder);
    }

    private void setNewsSortOrder(int sortOrder) {
        putInt(keySortOrderNews, sortOrder);
    }

    private void setHomeSortOrder(int sortOrder) {
        putInt(keySortOrderHome, sortOrder);
    }

    private void setFolderSortOrder(int sortOrder) {
        putInt(keySortOrderFolder, sortOrder);
    }

    /**
     * Any view type outside these five keeps the empty key, so all such types share one stored
     * display value.
     */
    private String displayKey(ContentViewType viewType) {
        String key = "";

        switch (viewType) {
            case PLANS:
                key = keyDisplayPlans;
                break;
            case POSTER:
                key = keyDisplayPosters;
                break;
            case NEWS:
                key = keyDisplayNews;
                break;
            case HOME_IHK:
                key = keyDisplayHome;
                break;
            case FOLDER:
                key = keyDisplayFolder;
                break;
            default:
                break;
        }

        return key;
    }

    public void setLastUser(long userId) {
        putLong("last_user", userId);
    }

    /**
     * Returns -1 when no last user was saved, the same value setUser stores for a null user.
     */
    public long getLastUser() {
        return prefs.getLong("last_user", -1);
    }

    /**
     * The whole list is serialized into one JSON string that overwrites the previous one.
     */
    public void setUsers(List<User> users) {
        String usersJson = new Gson().toJson(users);
        putString("users", usersJson);
    }

    /**
     * Returns a new mutable list each call, empty when the key was never written, so callers can
     * change it and pass it back to setUsers.
     */
    public List<User> getUsers() {
        List<User> users = new ArrayList<>();

        if (prefs.contains("users")) {
            String userJson = prefs.getString("users", null);
            User[] userArray = new Gson().fromJson(userJson, User[].class);
            users = new ArrayList<>(Arrays.asList(userArray));
        }

        return users;
    }

    public void setUser(User user) {
        this.user = user;
        this.setLastUser(user != null ? user.getId() : -1);
    }

    /**
     * Read-modify-write of the stored list with no duplicate check, so adding the same user twice
     * stores it twice.
     */
    public void addUser(User user) {
        List<User> users = this.getUsers();

        if (users == null) {
            users = new ArrayList<>();
        }

        users.add(user);
        setUsers(users);
    }

    /**
     * contains and remove rely on User's equals, and the list is written back only when it held
     * the user.
     */
    public void removeUser(User user) {
        List<User> users = this.getUsers();

        if (users != null && users.contains(user)) {
            users.remove(user);
            setUsers(users);
        }
    }

    public User getUser() {
        return user;
    }

    public void setDisplay(ContentViewType viewType, Display display) {
        putInt(displayKey(viewType), display.getValue());
    }

    /**
     * Reads the int stored under the view type's display key, defaulting to the preview value, and
     * maps it with Display.byMap.
     */
    public Display getDisplay(ContentViewType viewType) {
        return Display.byMap(prefs.getInt(displayKey(viewType), defaultDisplay));
    }

    public String getPushToken() {
        return prefs.getString("push_token", "");
    }

    public void setPushToken(String token) {
        putString("push_token", token);
    }

    /**
     * Parses the stored JSON only while the cache is empty; the local readStates shadows the
     * field, and a null parse result leaves the cache unset so a new empty map is used, which is
     * not persisted until setReadStates runs.
     */
    public HashMap<String, String> getReadStates() {
        if (readStates == null && prefs.contains("read_states")) {
            String statesJson = prefs.getString("read_states", null);
            HashMap<String, String> readStates = new Gson().fromJson(statesJson, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (readStates != null) {
                this.readStates = readStates;
            }
        }

        if (readStates == null) {
            readStates = new HashMap<>();
        }

        return readStates;
    }

    /**
     * Replaces the cache and rewrites the whole map as JSON, so every markRead serializes every
     * entry.
     */
    public void setReadStates(HashMap<String, String> readStates) {
        this.readStates = readStates;
        String statesJson = new Gson().toJson(readStates);
        putString("read_states", statesJson);
    }

    /**
     * An entry counts as read only when its stored date equals the given one: after markRead("A",
     * "x"), isRead("A", "x") is true but isRead("A", "y") is false, so a new date makes the item
     * unread again.
     */
    public boolean isRead(String title, String date) {
        Map<String, String> readStates = getReadStates();

        if (!readStates.containsKey(title)) {
            return false;
        }

        String dateRead = readStates.get(title);
        return dateRead.equals(date);
    }

    /**
     * Mutates the cached map returned by getReadStates and then persists it; marking the same key
     * again overwrites the earlier date.
     */
    public void markRead(String title, String date) {
        HashMap<String, String> readStates = this.getReadStates();
        readStates.put(title, date);
        this.setReadStates(readStates);
    }

    /**
     * A folder with at least one child is read only if every descendant is; a Spot is checked with
     * its content id as key and its date; anything else, such as an empty folder that is not a
     * Spot, counts as read.
     */
    public boolean isAllRead(Content content) {
        List<Content> childs = content.getChilds();

        if (childs.size() > 0 && content.isFolder()) {
            for (Content child : childs) {
                if (!isAllRead(child)) {
                    return false;
                }
            }
        }
        else if (content.typeOfContent() == ContentType.Spot) {
            return isRead(content.getId(), content.getDate());
        }

        return true;
    }

    public SortMode getSortMode(ContentViewType viewType) {
        int sortMode = 0;

        switch (viewType) {
            case PLANS:
                sortMode = getPlansSortMode();
                break;
            case POSTER:
                sortMode = getPostersSortMode();
                break;
            case NEWS:
                sortMode = getNewsSortMode();
                break;
            case HOME_IHK:
                sortMode = getHomeSortMode();
                break;
            case FOLDER:
                sortMode = getFolderSortMode();
                break;
        }

        // The stored number indexes SortMode.values(), so it must lie between 0 and
        // values().length - 1 or an ArrayIndexOutOfBoundsException follows; view types without a
        // case use index 0.
        return SortMode.values()[sortMode];
    }

    public SortOrder getSortOrder(ContentViewType viewType) {
        int sortOrder = 0;

        switch (viewType) {
            case PLANS:
                sortOrder = getPlansSortOrder();
                break;
            case POSTER:
                sortOrder = getPostersSortOrder();
                break;
            case NEWS:
                sortOrder = getNewsSortOrder();
                break;
            case HOME_IHK:
                sortOrder = getHomeSortOrder();
                break;
            case FOLDER:
                sortOrder = getFolderSortOrder();
                break;
        }

        // Same indexing as getSortMode, here into SortOrder.values().
        return SortOrder.values()[sortOrder];
    }

    /**
     * Stores the raw int unchecked, so an out-of-range value breaks the next getSortMode for that
     * view; view types without a case store nothing.
     */
    public void setSortMode(ContentViewType viewType, int sortMode) {
        switch (viewType) {
            case PLANS:
                setPlansSortMode(sortMode);
                break;
            case POSTER:
                setPostersSortMode(sortMode);
                break;
            case NEWS:
                setNewsSortMode(sortMode);
                break;
            case HOME_IHK:
                setHomeSortMode(sortMode);
                break;
            case FOLDER:
                setFolderSortMode(sortMode);
                break;
        }
    }

    public void setSortOrder(ContentViewType viewType, int sortOrder) {
        switch (viewType) {
            case PLANS:
                setPlansSortOrder(sortOrder);
                break;
            case POSTER:
                setPostersSortOrder(sortOrder);
                break;
            case NEWS:
                setNewsSortOrder(sortOrder);
                break;
            case HOME_IHK:
                setHomeSortOrder(sortOrder);
                break;
            case FOLDER:
                setFolderSortOrder(sortOrder);
                break;
        }
    }

    /**
     * Keys come from string resources, so App.getAppContext must be available; each type defaults
     * to visible, and types without a case, such as HOME_IHK, are read under the empty key.
     */
    public boolean isVisible(ContentViewType viewType) {
        String stringId = "";

        switch (viewType) {
            case PLANS:
                stringId = App.getAppContext().getString(R.string.prefVisiblePlans);
                break;
            case POSTER:
                stringId = App.getAppContext().getString(R.string.prefVisiblePosters);
                break;
            case NEWS:
                stringId = App.getAppContext().getString(R.string.prefVisibleNews);
                break;
            case FOLDER:
                stringId = App.getAppContext().getString(R.string.prefVisibleFolder);
                break;
        }

        return prefs.getBoolean(stringId, true);
    }
}
