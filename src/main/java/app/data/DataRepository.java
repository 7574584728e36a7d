/*
 * Every public operation goes through run, which queues a Job on the disk executor and posts the
 * outcome to the callback on the main thread via mainHandler. A job calls guid first, which logs
 * in and stores the session on the User when there is none. It then executes Retrofit calls
 * synchronously with load, which turns failures into a Failure carrying a status code. The three
 * content lists are published by posting DAO query results into MutableLiveData, while filters are
 * observed directly from FilterDao. Failures of jobs run without a callback are dropped.
 */
package app.data;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.UserAccountProvider;

import app.dao.BaseDao;
import app.dao.DocumentSync;
import app.dao.FilterDao;
import app.dao.NewsSyncer;
import app.dao.TimetableDaoBase;
import app.settings.SettingsStore;

import de.weldetia.dsbmobile.data.models.Document;
import de.weldetia.dsbmobile.data.models.Filter;
import de.weldetia.dsbmobile.data.models.News;
import de.weldetia.dsbmobile.data.models.Timetable;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.data.server.requests.DSBMobileCredentials;
import de.weldetia.dsbmobile.data.server.requests.FilterRequest;
import de.weldetia.dsbmobile.data.server.requests.PushFilterRequest;
import de.weldetia.dsbmobile.data.server.results.BaseDSBMobileResult;
import de.weldetia.dsbmobile.data.server.results.FilterResult;
import de.weldetia.dsbmobile.data.server.results.FiltersResult;
import de.weldetia.dsbmobile.global.AppExecutors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import repository.UserRepository;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the current account's timetables, news, documents and filters from the server, stores
 * them in Room and publishes them. Work runs on the disk executor; callbacks arrive on the main
 * thread.
 */
public class DataRepository {
    /** The outcome of a refresh; code is the HTTP status, or 0 without connection or account. */
    public interface ListCallback {
        void onSuccess();

        void onFailure(int code);
    }

    private final UserRepository userRepository;
    private final UserAccountProvider api;
    private final AppExecutors executors;
    private final TimetableDaoBase timetableDao;
    private final DocumentSync documentDao;
    private final NewsSyncer newsDao;
    private final FilterDao filterDao;
    /**
     * Handler on the main looper; run posts callbacks through it so callers may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Filled only by postValue from background jobs. Each getter returns the same instance every
     * time, so all observers share one stream.
     */
    private final MutableLiveData<List<Timetable>> timetables = new MutableLiveData<>();
    private final MutableLiveData<List<News>> news = new MutableLiveData<>();
    private final MutableLiveData<List<Document>> documents = new MutableLiveData<>();
    private final MutableLiveData<String> homeHtml = new MutableLiveData<>();

    public DataRepository(UserRepository userRepository, UserAccountProvider api, AppExecutors executors,
                          TimetableDaoBase timetableDao, DocumentSync documentDao, NewsSyncer newsDao,
                          FilterDao filterDao, BaseDao contentDao) {
        this.userRepository = userRepository;
        this.api = api;
        this.executors = executors;
        this.timetableDao = timetableDao;
        this.documentDao = documentDao;
        this.newsDao = newsDao;
        this.filterDao = filterDao;
    }

    public LiveData<List<Timetable>> getTimetables() {
        // The LiveData is returned at once and filled later from the database. guid() may log in
        // over the network even for this local read, and without a callback any failure is silent.
        run(null, () -> timetables.postValue(timetableDao.getTimetablesByGuid(guid())));
        return timetables;
    }

    public LiveData<List<News>> getNews() {
        run(null, () -> news.postValue(newsDao.getNewsForGuid(guid())));
        return news;
    }

    public LiveData<List<Document>> getDocuments() {
        run(null, () -> documents.postValue(documentDao.loadByGuid(guid())));
        return documents;
    }

    public void refreshTimetables(ListCallback callback) {
        run(callback, () -> {
            String guid = guid();
            // The network answer is fetched before any local change, so a failed call leaves the
            // stored rows as they were.
            List<Timetable> list = load(api.getTimetables());
            // Stale rows are removed first and the answer is upserted; the table is then read
            // back, so observers see the stored state rather than the raw answer.
            timetableDao.deleteStale(list, guid);
            timetableDao.upsertAllForGuid(guid, list);
            timetables.postValue(timetableDao.getTimetablesByGuid(guid));
        });
    }

    public void refreshNews(ListCallback callback) {
        run(callback, () -> {
            String guid = guid();
            List<News> list = load(api.getNews());
            newsDao.removeMissing(guid, list);
            newsDao.saveNewsList(guid, list);
            news.postValue(newsDao.getNewsForGuid(guid));
        });
    }

    public void refreshDocuments(ListCallback callback) {
        run(callback, () -> {
            String guid = guid();
            List<Document> list = load(api.getDocuments());
            documentDao.removeStale(guid, list);
            documentDao.saveDocuments(guid, list);
            documents.postValue(documentDao.loadByGuid(guid));
        });
    }

    /** Reloads the three lists of the current account. */
    public void refresh() {
        // Three separate jobs without callbacks; the executor decides the order in which they
        // finish.
        refreshTimetables(null);
        refreshNews(null);
        refreshDocuments(null);
    }

    public LiveData<List<Filter>> getFilters() {
        // schoolId() is read now, so the LiveData stays bound to the school of the account at call
        // time, or to -1 without an account.
        return filterDao.observeFilters(schoolId());
    }

    public LiveData<List<Filter>> getSelectedFilters() {
        return filterDao.observeSelectedFilters(schoolId());
    }

    public LiveData<Filter> getFilter(String name, String category) {
        return filterDao.observeFilter(schoolId(), category, name);
    }

    /** Stores the school's filter lists from the server; stored rows keep their selection. */
    public void refreshFilters(ListCallback callback) {
        run(callback, () -> {
            // Called only for its effect: it throws when there is no account and logs in if needed
            // before the filter call.
            guid();
            long schoolId = schoolId();
            FiltersResult result = load(api.getFilters());
            List<Filter> filters = new ArrayList<>();
            // A null list of categories yields an empty filter list.
            if (result.getFilters() != null) {
                for (FilterResult category : result.getFilters()) {
                    // Each category's toRoom turns it into rows tagged with the school id.
                    filters.addAll(category.toRoom(schoolId));
                }
            }
            filterDao.replaceFilters(schoolId, filters);
        });
    }

    public void updateFilter(Filter filter) {
        run(null, () -> filterDao.updateFilters(filter));
    }

    /** Adds a filter of the user's own, selected. */
    public void createFilter(String name, String category) {
        run(null, () -> filterDao.insertFilter(new Filter(name, schoolId(), category, true, true)));
    }

    /** Only filters of the user's own are deleted. */
    public void deleteFilter(Filter filter) {
        run(null, () -> filterDao.deleteCustomFilter(filter.getSchoolID(), filter.getName(), filter.getCategory()));
    }

    /** Registers the selection for push messages with the stored push token (none stored: skipped). */
    public void saveFilters(List<Filter> selected, ListCallback callback) {
        run(callback, () -> postFilters(selected));
    }

    public void onPushTokenChanged() {
        // Re-sends the stored selection, read on the executor, so a new push token is registered
        // with the same filters.
        run(null, () -> postFilters(filterDao.getSelectedFilters(schoolId())));
    }

    public LiveData<String> getHomeHtml() {
        return homeHtml;
    }

    /** Fetches the home page for the chosen filters into getHomeHtml(). */
    public void refreshHome(List<Filter> selected, ListCallback callback) {
        run(callback, () -> {
            guid();
            // The payload string is posted as is; a failure leaves the previous HTML in place.
            homeHtml.postValue(load(api.getHome(FilterRequest.newInstance(selected, user()))));
        });
    }

    private void postFilters(List<Filter> selected) throws Failure {
        // An empty push token ends the job without error, so the callback reports success.
        if (SettingsStore.getInstance().getPushToken().isEmpty()) {
            return;
        }
        guid();
        FilterRequest filters = FilterRequest.newInstance(selected, user());
        // One FilterRequest is wrapped in a single-element list. The Boolean payload is returned
        // by load but not checked; only the result's success flag is.
        load(api.postFilters(new PushFilterRequest(Collections.singletonList(filters))));
    }

    private User user() throws Failure {
        User user = SettingsStore.getInstance().getUser();
        // No stored account or no password fails with code 0, the same code as a lost connection.
        if (user == null || user.getPassword() == null) {
            throw new Failure(0);
        }
        return user;
    }

    private long schoolId() {
        User user = SettingsStore.getInstance().getUser();
        // Returns -1 without an account; jobs that need a real account call guid() first.
        return user != null ? user.getId() : -1;
    }

    /** The session of the current account; logs in first when it has none yet. */
    private String guid() throws Failure {
        User user = user();
        // Example: user id 123 without a username logs in with "123" as both school id and
        // username.
        if (user.getGuid() == null) {
            String schoolId = String.valueOf(user.getId());
            String username = user.getUsername() != null ? user.getUsername() : schoolId;
            // The new session is set on the User returned by SettingsStore. Later calls reuse it,
            // with no new login, as long as SettingsStore hands back this same User.
            user.setGuid(load(userRepository.login(new DSBMobileCredentials(schoolId, username, user.getPassword()))));
        }
        return user.getGuid();
    }

    /** Runs the call; a failed answer throws with its status code. */
    private static <T> T load(Call<BaseDSBMobileResult<T>> call) throws Failure {
        try {
            Response<BaseDSBMobileResult<T>> response = call.execute();
            BaseDSBMobileResult<T> body = response.body();
            // Three failure cases: an HTTP error, an empty body, or a body whose success flag is
            // false.
            if (!response.isSuccessful() || body == null || !body.getSuccess()) {
                // The body's status code takes precedence over the HTTP code when a body exists.
                // Example: HTTP 200 with success false and status 401 gives 401.
                throw new Failure(body != null ? body.getStatusCode() : response.code());
            }
            return body.getPayload();
        } catch (IOException e) {
            // Any IOException, such as a lost connection, becomes code 0.
            throw new Failure(0);
        }
    }

    private void run(ListCallback callback, Job job) {
        executors.getDiskIO().execute(() -> {
            try {
                // Only Failure is caught here, so for any other exception neither callback runs.
                job.run();
                if (callback != null) {
                    // Posted to the main looper, so onSuccess runs on the main thread.
                    mainHandler.post(callback::onSuccess);
                }
            } catch (Failure failure) {
                if (callback != null) {
                    mainHandler.post(() -> callback.onFailure(failure.code));
                }
            }
        });
    }

    /**
     * Like Runnable but allowed to throw Failure, which run turns into onFailure.
     */
    private interface Job {
        void run() throws Failure;
    }

    /**
     * Checked exception carrying a status code; 0 stands for no account or no connection.
     */
    private static final class Failure extends Exception {
        final int code;

        Failure(int code) {
            this.code = code;
        }
    }
}
