/*
 * Retrofit interface for the account's content endpoints. It has three GET lists (timetables,
 * news, documents), the school's filters, and two POSTs that send the chosen filters: one
 * registers push messages and one fetches the home page HTML. Every answer is wrapped in
 * BaseDSBMobileResult, which DataRepository unpacks, and each request carries the session header
 * that AccountStore adds.
 */
package api;

import de.weldetia.dsbmobile.data.models.Document;
import de.weldetia.dsbmobile.data.models.News;
import de.weldetia.dsbmobile.data.models.Timetable;
import de.weldetia.dsbmobile.data.server.requests.FilterRequest;
import de.weldetia.dsbmobile.data.server.requests.PushFilterRequest;
import de.weldetia.dsbmobile.data.server.results.BaseDSBMobileResult;
import de.weldetia.dsbmobile.data.server.results.FiltersResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The content API of the logged-in account; AccountStore adds the account's session to each call.
 */
public interface UserAccountProvider {
    /**
     * Paths are relative, so they resolve against the base URL the Retrofit instance was built
     * with.
     */
    @GET("timetables")
    Call<BaseDSBMobileResult<List<Timetable>>> getTimetables();

    @GET("news")
    Call<BaseDSBMobileResult<List<News>>> getNews();

    @GET("documents")
    Call<BaseDSBMobileResult<List<Document>>> getDocuments();

    /** The school's filter values, one list per category. */
    @GET("filters")
    Call<BaseDSBMobileResult<FiltersResult>> getFilters();

    /** Registers the chosen filters for push messages to this device. */
    @POST("push")
    Call<BaseDSBMobileResult<Boolean>> postFilters(@Body PushFilterRequest request);

    /** The home page (HTML) for the chosen filters. */
    @POST("home")
    Call<BaseDSBMobileResult<String>> getHome(@Body FilterRequest request);
}
