/*
 * Describes the app's HTTP API as a Retrofit interface and builds a working implementation of it.
 * Each method maps to one relative endpoint path: its @Path values fill the braces in that path,
 * its @Query values are appended to the URL, and its @Field values go into a form body. create
 * wires an OkHttpClient with the caller's interceptor and a logger that masks tokens, a Gson that
 * parses QualityOptions with a custom deserializer, and an RxJava 2 call adapter, so every method
 * returns an Observable that sends its request when subscribed. Several default arguments read the
 * current user from UserManager each time they are used.
 */
package com.briridex.sinemalar.managers.API

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.models.City
import com.briridex.sinemalar.models.Comment
import com.briridex.sinemalar.models.Comments
import com.briridex.sinemalar.models.Country
import com.briridex.sinemalar.models.Filter
import com.briridex.sinemalar.models.Genre
import com.briridex.sinemalar.models.Home
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.models.Login
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Notification
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.Platform
import com.briridex.sinemalar.models.QualityOptions
import com.briridex.sinemalar.models.QualityOptionsDeserializer
import com.briridex.sinemalar.models.SeanceAvailableDate
import com.briridex.sinemalar.models.Search
import com.briridex.sinemalar.models.Series
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.models.TheatreResponse
import com.briridex.sinemalar.models.Trailer
import com.briridex.sinemalar.models.User
import com.briridex.sinemalar.models.UserListsResponse
import com.briridex.sinemalar.models.UserSubscriptions
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem
import com.briridex.sinemalar.pages.critics.Critic
import com.briridex.sinemalar.pages.lists.ContentList
import com.briridex.sinemalar.pages.news.models.News
import com.briridex.sinemalar.pages.premium.SubscriptionResponse

import io.reactivex.Observable

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path: with a base
 * path of /api/, getMovie(7) requests /api/movies/7. For a plain Observable<T>, a non-2xx status
 * arrives as an HttpException in onError. Methods returning Observable<Response<...>> instead emit
 * the response for any status, so the caller must check isSuccessful and read the status code
 * itself.
 */
interface APIEndpointInterface {

    /**
     * The reply is decoded as a list of lists, so the server must send a JSON array whose elements
     * are themselves arrays of movies. Gson throws a parse error if it gets a flat array of
     * objects.
     */
    @GET("movies/ontheaters")
    fun getOnTheaters(): Observable<ArrayList<ArrayList<Movie>>>

    @GET("movies/upcoming")
    fun getUpcomingMovies(): Observable<ArrayList<ArrayList<Movie>>>

    @GET("movies/seances/availableDates")
    fun getAvailableDatesForSeances(): Observable<ArrayList<SeanceAvailableDate>>

    /**
     * The movie id goes in the path and the city id is sent under the id query key. For example,
     * getMovieSeances(5, 34, d) requests movies/5/seances/city?id=34&date=d. The date is passed
     * through as a preformatted string.
     */
    @GET("movies/{id}/seances/city")
    fun getMovieSeances(@Path("id") movieId: Int, @Query("id") id: Int, @Query("date") date: String): Observable<List<Theatre>>

    /**
     * Does the same seance lookup as getMovieSeances, but keyed by coordinates instead of a city.
     * Retrofit writes the lat and lon Doubles into the query using their toString form.
     */
    @GET("movies/{id}/seances/nearby")
    fun getMovieSeancesByLocation(@Path("id") movieId: Int, @Query("lat") lat: Double, @Query("lon") lon: Double, @Query("date") date: String): Observable<ArrayList<Theatre>>


    @GET("theaters/list/city")
    fun getTheatersByCity(@Query("id") id: Int): Observable<TheatreResponse>

    @GET("theaters/list/nearby")
    fun getTheatersByLocation(@Query("lat") lat: Double, @Query("lon") lon: Double): Observable<TheatreResponse>

    @GET("theaters/{id}/movies")
    fun getTheaterMovies(@Path("id") id: Int): Observable<Theatre>

    /**
     * Only id is required; the other three parameters fall back to 0 or empty strings when
     * omitted. Retrofit drops only null query values, so these defaults are still written into the
     * query string.
     */
    @GET("movies/{id}")
    fun getMovie(@Path("id") id: Int, @Query("userId") userId: Int = 0,
                 @Query("deviceToken") deviceToken: String = "", @Query("accessToken") accessToken: String = ""): Observable<Movie>

    /**
     * Pages through the comments by number and size. Unlike the artist and theater variants below,
     * it also sends the userId.
     */
    @GET("movies/{id}/comments")
    fun getComments(@Path("id") id: Int, @Query("page") page: Int, @Query("limit") limit: Int, @Query("userId") userId: Int): Observable<Comments>

    @GET("artists/{id}/comments")
    fun getArtistComments(@Path("id") id: Int, @Query("page") page: Int, @Query("limit") limit: Int): Observable<Comments>

    @GET("theaters/{id}/comments")
    fun getTheaterComments(@Path("id") id: Int, @Query("page") page: Int, @Query("limit") limit: Int): Observable<Comments>

    /**
     * contentType fills the first path segment, so this one method posts comments for any kind of
     * content. The comment text and spoiler flag travel as query parameters, not as a body.
     * Retrofit URL-encodes them, so spaces and non-ASCII characters in the text are escaped.
     */
    @POST("{contentType}/{contentId}/comments")
    fun sendComment(@Path("contentType") contentType: String, @Path("contentId") contentId: Int,
                    @Query("comment") comment: String, @Query("spoiler") spoiler: Boolean,
                    @Query("accessToken") accessToken: String, @Query("userId") userId: Int): Observable<Comment>

    /**
     * Sends the same request as sendComment. The only difference is the type Gson decodes the
     * reply into.
     */
    @POST("{contentType}/{contentId}/comments")
    fun sendCommentDet(@Path("contentType") contentType: String, @Path("contentId") contentId: Int,
                       @Query("comment") comment: String, @Query("spoiler") spoiler: Boolean,
                       @Query("accessToken") accessToken: String, @Query("userId") userId: Int): Observable<CommentViewHolderItem>

    @DELETE("{objectType}/{objectId}/comments/{commentId}")
    fun deleteComment(@Path("objectType") type: String, @Path("objectId") objectId: Int, @Path("commentId") commentId: Int,
                      @Query("userId") userId: Int, @Query("accessToken") accessToken: String): Observable<JSONObject>

    /**
     * The reply is wrapped in Response so that the caller sees the status code and headers and
     * still gets an emission on a non-2xx status. Only network failures reach onError.
     */
    @POST("users/{id}/subscribeToObject")
    fun subscribeToObject(@Path("id") id: Int, @Query("accessToken") accessToken: String,
                          @Query("objectType") objectType: String, @Query("objectId") objectId: Int, @Query("action") action: String): Observable<Response<JSONObject>>

    @POST("{contentType}/{contentId}/comments/{id}/vote")
    fun vote(@Path("contentType") contentType: String, @Path("contentId") contentId: Int,
             @Path("id") id: Int, @Query("action") action: String, @Query("accessToken") accessToken: String,
             @Query("userId") userId: Int): Observable<JSONObject>

    /**
     * Default arguments in a Kotlin interface are computed at each call site that omits them. So
     * accessToken is read from UserManager when getUser is called, not once when the service is
     * built; relationWith falls back to 0.
     */
    @GET("users/{id}")
    fun getUser(@Path("id") id: Int,
                @Query("relationWith") relationWith: Int = 0, @Query("accessToken") accessToken: String = UserManager.getInstance().accessToken): Observable<User>


    @GET("artists/{id}")
    fun getArtist(@Path("id") id: Int, @Query("userId") userId: Int = 0): Observable<Person>

    @GET("artists/{id}")
    fun getPerson(@Path("id") id: Int, @Query("userId") userId: Int = 0): Observable<Person>

    @GET("artists/{id}/movies")
    fun getArtistFilmography(@Path("id") id: Int, @Query("type") type: String, @Query("page") page: Int,
                             @Query("limit") limit: Int): Observable<List<Movie>>

    @GET("artists/bornToday")
    fun getArtistsBornToday(@Query("page") page: Int, @Query("limit") limit: Int): Observable<List<Person>>

    @GET("cities")
    fun getCities(): Observable<List<City>>

    @GET("genres")
    fun getGenres(): Observable<ArrayList<Genre>>

    @GET("countries")
    fun getCountries(): Observable<ArrayList<Country>>

    @GET("platforms")
    fun getPlatforms(): Observable<ArrayList<Platform>>

    /**
     * Filters on one exact year. The two variants below send year_ge or year_le instead, which
     * gives a lower or upper year bound. All three request 24 items per page unless a limit is
     * passed.
     */
    @GET("discover")
    fun filterCinepedia(@Query("type") type: String, @Query("genre") genre: Int,
                        @Query("country") country: Int, @Query("year") year: Int,
                        @Query("streaming_platform") platform: Int,
                        @Query("sort") sort: String, @Query("page") page: Int, @Query("limit") limit: Int = 24): Observable<ArrayList<Movie>>

    @GET("discover")
    fun filterCinepediaYearAfter(@Query("type") type: String, @Query("genre") genre: Int,
                                 @Query("country") country: Int, @Query("year_ge") yearAfter: Int,
                                 @Query("platform") platform: Int, @Query("sort") sort: String,
                                 @Query("page") page: Int, @Query("limit") limit: Int = 24): Observable<ArrayList<Movie>>

    @GET("discover")
    fun filterCinepediaYearBefore(@Query("type") type: String, @Query("genre") genre: Int,
                                  @Query("country") country: Int, @Query("year_le") yearBefore: Int,
                                  @Query("platform") platform: Int, @Query("sort") sort: String,
                                  @Query("page") page: Int, @Query("limit") limit: Int = 24): Observable<ArrayList<Movie>>

    /**
     * Called with no arguments, this sends type=0; Retrofit writes the String value exactly as
     * given.
     */
    @GET("discover")
    fun discover(@Query("type") type: String = "0"): Observable<ArrayList<Movie>>

    @GET("discover/filters")
    fun getFilters(): Observable<Filter>

    @GET("home")
    fun fetchHomeData(): Observable<Home>

    /**
     * Pages are requested by number, with 20 items per page by default. The reply is decoded as
     * Series objects.
     */
    @GET("platforms/{id}/contents")
    fun getPlatformContents(@Path("id") id: Int, @Query("page") page: Int,
                            @Query("limit") limit: Int = 20): Observable<ArrayList<Series>>

    @GET("users/{id}/buddies")
    fun getUserFriends(@Path("id") id: Int): Observable<ArrayList<User>>

    /**
     * accessToken defaults to the token UserManager holds at call time, as in getUser.
     */
    @GET("users/{id}/buddyRequests")
    fun getUserFriendRequests(@Path("id") id: Int,
                              @Query("accessToken") accessToken: String = UserManager.getInstance().accessToken): Observable<ArrayList<User>>

    /**
     * action is a path segment, so Retrofit URL-encodes it and the route the server sees depends
     * on the value passed. The token is read from UserManager when omitted.
     */
    @POST("users/{id}/buddyRequests/{buddyId}/{action}")
    fun respondFriendRequest(@Path("id") id: Int, @Path("buddyId") buddyId: Int, @Path("action") action: String,
                             @Query("accessToken") accessToken: String = UserManager.getInstance().accessToken): Observable<Response<JSONObject>>

    @GET("users/{id}/lists")
    fun getUserLists(@Path("id") id: Int): Observable<ArrayList<ListModel>>

    @GET("users/{id}/watchlist")
    fun getUserWatchList(@Path("id") id: Int, @Query("page") page: Int,
                         @Query("limit") limit: Int): Observable<UserListsResponse>


    @DELETE("users/{id}/watchlist/{movieId}")
    fun deleteFromWatchList(@Path("id") id: Int, @Path("movieId") movieId: Int,
                            @Query("movieId") mId: Int, @Query("accessToken") accessToken: String): Observable<JSONObject>

    @GET("users/{id}/favorites")
    fun getProfileFavorites(@Path("id") id: Int, @Query("type") type: String,
                            @Query("page") page: Int, @Query("limit") limit: Int): Observable<UserListsResponse>

    @GET("users/{id}/subscriptions")
    fun getUserSubscriptionsList(@Path("id") id: Int): Observable<UserSubscriptions>

    /**
     * The result is declared as ArrayList<Any>, so Gson returns its generic tree: JSON objects
     * become LinkedTreeMap instances and numbers become Double. The caller must read fields by
     * key. own defaults to 0.
     */
    @GET("users/{id}/feed")
    fun getUserFeed(@Path("id") id: Int, @Query("page") page: Int, @Query("limit") limit: Int, @Query("own") own: Int = 0): Observable<ArrayList<Any>>

    @POST("users/{id}/lists")
    fun addToLists(@Path("id") id: Int, @Query("title") title: String,
                   @Query("accessToken") accessToken: String): Observable<ListModel>

    @DELETE("users/{id}/lists/{listId}")
    fun deleteList(@Path("id") id: Int, @Path("listId") listId: Int,
                   @Query("accessToken") accessToken: String): Observable<JSONObject>

    @GET("users/{id}/lists/{listId}")
    fun getListItems(@Path("id") id: Int, @Path("listId") listId: Int,
                     @Query("page") page: Int, @Query("limit") limit: Int): Observable<ListModel>

    @POST("users/{id}/lists/{listId}")
    fun addToList(@Path("id") id: Int, @Path("listId") listId: Int,
                  @Query("objectId") objectId: Int, @Query("type") type: String,
                  @Query("accessToken") accessToken: String): Observable<ListModel>

    /**
     * Decodes a JSON array straight into a list of Ints.
     */
    @GET("users/{id}/lists/contains")
    fun checkListContainsItem(@Path("id") id: Int, @Query("type") type: String,
                              @Query("objectId") objectId: Int, @Query("accessToken") accessToken: String): Observable<ArrayList<Int>>

    @DELETE("users/{id}/lists/{listId}/items/{itemId}")
    fun deleteListItem(@Path("id") id: Int, @Path("listId") listId: Int,
                       @Path("itemId") itemId: Int, @Query("accessToken") accessToken: String):
            Observable<JSONObject>

    @DELETE("users/{id}/buddies/{buddyId}")
    fun deleteFriend(@Path("id") id: Int, @Path("buddyId") buddyId: Int,
                     @Query("accessToken") accessToken: String): Observable<Response<JSONObject>>


    @POST("users/{id}/buddies")
    fun sendFriendRequest(@Path("id") id: Int, @Query("buddyId") buddyId: Int,
                          @Query("action") action: String, @Query("accessToken") accessToken: String):
            Observable<Response<JSONObject>>

    @GET("news")
    fun getNews(@Query("page") page: Int, @Query("limit") limit: Int): Observable<List<News>>

    /**
     * The news id is a String here, unlike the Int ids used elsewhere; Retrofit URL-encodes it
     * into the path.
     */
    @GET("news/{id}")
    fun getSingleNews(@Path("id") newsId: String): Observable<News>

    @GET("news/{id}/comments")
    fun getNewsComments(@Path("id") newsId: String): Observable<Comments>

    @GET("trailers")
    fun getTrailers(@Query("page") page: Int, @Query("limit") limit: Int): Observable<List<Trailer>>

    /**
     * The code is nullable. Retrofit leaves out any query parameter whose value is null, so a null
     * code posts to login with no googleServerAuthCode key at all.
     */
    @POST("login")
    fun loginWithGoogle(@Query("googleServerAuthCode") googleServerAuthCode: String?): Observable<Login?>


    /**
     * The three login overloads share one endpoint and differ only in which keys they send; a
     * password goes in the form body, never in the URL.
     */
    @POST("login")
    fun login(@Query("fbToken") accessToken: String): Observable<Login>

    @FormUrlEncoded
    @POST("login")
    fun login(@Field("username") username: String, @Field("password") password: String): Observable<Login>

    /**
     * Sends all three values as form fields. The reply is wrapped in Response, so a rejected
     * registration still arrives as an emission carrying its status code.
     */
    @FormUrlEncoded
    @POST("register")
    fun register(@Field("username") username: String, @Field("email") email: String,
                 @Field("password") password: String): Observable<Response<JSONObject>>

    /**
     * Shares the name register with the account call above, but sends a PUT to a different
     * endpoint. Kotlin tells the two overloads apart by their parameter count and types. The raw
     * ResponseBody is returned without Gson conversion.
     */
    @PUT("updateToken")
    fun register(@Query("deviceId") deviceId: String, @Query("deviceToken") deviceToken: String,
                 @Query("device") device: String, @Query("version") version: String,
                 @Query("userId") userId: Int): Observable<ResponseBody>

    @GET("devices/{token}/notifications")
    fun getNotifications(@Path("token") token: String, @Query("page") page: Int,
                         @Query("limit") limit: Int): Observable<List<Notification>>

    @POST("forgotPassword")
    fun forgotPassword(@Query("email") email: String): Observable<Response<JSONObject>>

    /**
     * Unlike forgotPassword, which puts the email in the URL, this sends the code, email and new
     * password in a form body.
     */
    @FormUrlEncoded
    @POST("resetPassword")
    fun resetPassword(
            @Field("code") code: String,
            @Field("email") email: String,
            @Field("password") password: String): Observable<Response<JSONObject>>


    /**
     * userId defaults to UserManager's current userId, which is read each time the method is
     * called without it.
     */
    @GET("users/search")
    fun searchUser(@Query("q") query: String, @Query("userId") userId: Int = UserManager.getInstance().userId): Observable<ArrayList<User>>


    /**
     * rating is sent as an Int query value, and the reply comes back as an unparsed ResponseBody.
     */
    @POST("{contentType}/{contentId}/ratings")
    fun rate(@Path("contentType") contentType: String, @Path("contentId") contentId: Int,
             @Query("userId") userId: Int, @Query("accessToken") accessToken: String, @Query("rating") rating: Int): Observable<ResponseBody>

    @POST("movies/{id}/subscribe")
    fun subscribeFilm(@Path("id") id: Int, @Query("deviceToken") deviceToken: String): Observable<ResponseBody>

    @POST("movies/{id}/unsubscribe")
    fun unsubscribeFromMovie(@Path("id") id: Int, @Query("deviceToken") deviceToken: String): Observable<ResponseBody>

    @GET("search")
    fun search(@Query("query") query: String): Observable<Search>

    /**
     * m, g and r are passed through unchanged as query values, and the raw body is returned.
     */
    @GET("count")
    fun sendNotificationClickEvent(@Query("m") m: String, @Query("g") g: String,
                                   @Query("r") r: String): Observable<ResponseBody>

    @GET("count")
    fun sendNotificationImpressionEvent(@Query("m") m: String, @Query("g") g: String,
                                        @Query("r") r: String): Observable<ResponseBody>

    @POST("users/{id}/giveConsent")
    fun giveConsent(@Path("id") id: Int, @Query("accessToken") accessToken: String): Observable<JSONObject>

    /**
     * Server check of a Google Play subscription. The reply's hash is checked against its ts with
     * the app's secret key.
     */
    @POST("subscriptions/verify/gms")
    fun verifySubscriptionForGMS(@Query("deviceId") deviceId: String, @Query("subscriptionId") subscriptionId: String,
                                 @Query("purchaseToken") purchaseToken: String): Observable<SubscriptionResponse>

    @GET("critics")
    fun getCritics(@Query("page") page: Int, @Query("limit") limit: Int): Observable<List<Critic>>

    @GET("critics/{id}")
    fun getCritic(@Path("id") id: Int): Observable<Critic>

    @GET("lists")
    fun getContentLists(@Query("page") page: Int, @Query("limit") limit: Int): Observable<List<ContentList>>

    @GET("lists/{id}")
    fun getContentList(@Path("id") id: Int): Observable<ContentList>

    @POST("users/{id}/favorites")
    fun addToFavotires(@Path("id") id: Int, @Query("accessToken") accessToken: String,
                       @Query("type") type: String, @Query("objectId") objectId: Int): Observable<Response<JSONObject>>

    @DELETE("users/{id}/favorites/{itemId}")
    fun deleteFavoritesItem(@Path("id") id: Int, @Path("itemId") itemId: Int,
                            @Query("accessToken") accessToken: String, @Query("type") type: String): Observable<JSONObject>

    @POST("users/{id}/watchlist")
    fun addToWatchlist(@Path("id") id: Int, @Query("accessToken") accessToken: String,
                       @Query("movieId") movieId: Int): Observable<Response<JSONObject>>

    companion object {
        // Each call builds a new OkHttpClient, so services made by separate calls share no
        // connection pool or dispatcher. Retrofit's baseUrl throws IllegalArgumentException if a
        // base URL with path segments does not end in a slash.
        fun create(baseURL: String, interceptor: Interceptor): APIEndpointInterface {
            // Request URLs carry tokens as query parameters, so mask them before logging
            val redactingLogger = object : HttpLoggingInterceptor.Logger {
                // Every line the logging interceptor produces passes through this method before
                // reaching OkHttp's default platform logger.
                override fun log(message: String) {
                    // BASIC level logs the request line, which includes the full query string.
                    // Only the five listed keys are masked; for example
                    // "movies/7?accessToken=x1" is logged as "movies/7?accessToken=***".
                    // The value runs up to the next "&" or whitespace. The match is
                    // case-sensitive, so "AuthCode" inside "googleServerAuthCode" does not match
                    // the "code" key on its own.
                    HttpLoggingInterceptor.Logger.DEFAULT.log(message.replace(
                            Regex("\\b(accessToken|password|fbToken|googleServerAuthCode|code)=[^&\\s]*"), "$1=***"))
                }
            }
            // Application interceptors run in the order they are added. So the caller's
            // interceptor sees each request first, and any query keys it adds are already in the
            // URL, and masked, by the time the logger runs.
            val client = OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .addInterceptor(HttpLoggingInterceptor(redactingLogger).setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .build()
            // Registering this adapter makes every QualityOptions value, at any depth in any
            // reply, go through QualityOptionsDeserializer. All other types use Gson's reflective
            // defaults.
            val gson: Gson = GsonBuilder()
                    .registerTypeAdapter(QualityOptions::class.java, QualityOptionsDeserializer())
                    .create()
            // RxJava2CallAdapterFactory.create() sets no scheduler, so each request runs
            // synchronously on whichever thread subscribes, and every new subscription sends a new
            // request. Methods returning ResponseBody bypass the Gson converter; all other reply
            // types are parsed by the Gson built above.
            return Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .baseUrl(baseURL)
                    .build().create(APIEndpointInterface::class.java)
        }
    }
}
