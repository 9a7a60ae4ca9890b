/*
 * Declares the app's HTTP API for Retrofit, with one method per backend endpoint and paths
 * relative to the Retrofit base URL. @Path values fill the {placeholders}, @Query values are
 * appended to the URL, and @Field values form a form-encoded body. Each call returns an RxJava
 * Observable that makes the request when subscribed and emits the parsed body. Where the type is
 * Response<T>, the whole response (status and headers) is emitted instead, so non-2xx replies
 * reach the subscriber rather than arriving as errors.
 */
package com.briridex.sinemalar.utils.backend

import com.briridex.sinemalar.models.City
import com.briridex.sinemalar.models.Comment
import com.briridex.sinemalar.models.Comments
import com.briridex.sinemalar.models.Home
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.models.Login
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Notification
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.Search
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.models.TheatreResponse
import com.briridex.sinemalar.models.Trailer
import com.briridex.sinemalar.models.ViewModels.CommentViewHolderItem
import com.briridex.sinemalar.pages.news.models.News

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Only the HTTP annotations shape each request; Kotlin method names never reach the server.
 */
interface BackendInterface {
    // Authentication
    @FormUrlEncoded
    @POST("login")
    fun login(@Field("username") username: String, @Field("password") password: String): Observable<Login>

    /**
     * This overload of login sends a GET with the token as a query parameter. The form POST above
     * takes two arguments, so the argument count selects the overload.
     */
    @GET("login")
    fun login(@Query("fbToken") accessToken: String): Observable<Login>

    @FormUrlEncoded
    @POST("register")
    fun register(@Field("username") username: String, @Field("email") email: String, @Field("password") password: String): Observable<Response<JSONObject>>

    /**
     * This POST has no body; the email travels in the URL query string.
     */
    @POST("forgotPassword")
    fun forgotPassword(@Query("email") email: String): Observable<Response<JSONObject>>

    @FormUrlEncoded
    @POST("resetPassword")
    fun resetPassword(@Field("code") code: String, @Field("email") email: String, @Field("password") password: String): Observable<Response<JSONObject>>

    // Movies
    @GET("movies/ontheaters")
    fun getOnTheaters(): Observable<ArrayList<ArrayList<Movie>>>

    /**
     * The JSON must be an array of arrays, one inner list of movies per group.
     */
    @GET("movies/upcoming")
    fun getUpcomingMovies(): Observable<ArrayList<ArrayList<Movie>>>

    /**
     * For example, getMovie(42) requests movies/42.
     */
    @GET("movies/{id}")
    fun getMovie(@Path("id") id: Int): Observable<Movie>

    /**
     * Both parameters are called "id", but one fills the path and the other the query:
     * getMovieSeances(5, 34) requests movies/5/seances/city?id=34.
     */
    @GET("movies/{id}/seances/city")
    fun getMovieSeances(@Path("id") movieId: Int, @Query("id") id: Int): Observable<List<Theatre>>

    /**
     * Coordinates are sent as query text, e.g. movies/5/seances/nearby?lat=41.0&lon=29.0.
     */
    @GET("movies/{id}/seances/nearby")
    fun getMovieSeancesByLocation(@Path("id") movieId: Int, @Query("lat") lat: Double, @Query("lon") lon: Double): Observable<ArrayList<Theatre>>

    // Artists
    @GET("artists/{id}")
    fun getArtist(@Path("id") id: Int): Observable<Person>

    /**
     * The type string, page and limit go straight into the query; paging is done by the server.
     */
    @GET("artists/{id}/movies")
    fun getArtistFilmography(@Path("id") id: Int, @Query("type") type: String, @Query("page") page: Int, @Query("limit") limit: Int): Observable<List<Movie>>

    @GET("artists/{id}/comments")
    fun getArtistComments(@Path("id") id: Int, @Query("page") page: Int, @Query("limit") limit: Int): Observable<Comments>

    @GET("artists/bornToday")
    fun getArtistsBornToday(@Query("page") page: Int, @Query("limit") limit: Int): Observable<List<Person>>

    // Person
    @GET("artists/{id}")
    fun getPerson(@Path("id") id: Int, @Query("userId") userId: Int = 0): Observable<Person>

    // Comments
    @GET("movies/{id}/comments")
    fun getComments(@Path("id") id: Int, @Query("page") page: Int, @Query("limit") limit: Int, @Query("userId") userId: Int): Observable<Comments>

    /**
     * contentType chooses the resource collection in the path. The comment text and accessToken go
     * in the URL query, which Retrofit URL-encodes.
     */
    @POST("{contentType}/{contentId}/comments")
    fun sendComment(@Path("contentType") contentType: String, @Path("contentId") contentId: Int, @Query("comment") comment: String, @Query("spoiler") spoiler: Boolean, @Query("accessToken") accessToken: String, @Query("userId") userId: Int): Observable<Comment>

    /**
     * Sends the same request as sendComment, but the reply is parsed as CommentViewHolderItem
     * instead of Comment.
     */
    @POST("{contentType}/{contentId}/comments")
    fun sendCommentDet(@Path("contentType") contentType: String, @Path("contentId") contentId: Int, @Query("comment") comment: String, @Query("spoiler") spoiler: Boolean, @Query("accessToken") accessToken: String, @Query("userId") userId: Int): Observable<CommentViewHolderItem>

    /**
     * action is passed to the server as free text; any check on its value happens on the server.
     */
    @POST("{contentType}/{contentId}/comments/{id}/vote")
    fun vote(@Path("contentType") contentType: String, @Path("contentId") contentId: Int, @Path("id") id: Int, @Query("action") action: String, @Query("accessToken") accessToken: String, @Query("userId") userId: Int): Observable<JSONObject>

    /**
     * Unlike the other comment endpoints, this one sends no page or limit.
     */
    @GET("news/{id}/comments")
    fun getNewsComments(@Path("id") newsId: Int): Observable<Comments>

    // Cities
    @GET("cities")
    fun getCities(): Observable<List<City>>

    // Home
    @GET("home")
    fun fetchHomeData(): Observable<Home>

    // Rating
    @POST("{contentType}/{contentId}/ratings")
    fun rate(@Path("contentType") contentType: String, @Path("contentId") contentId: Int, @Query("userId") userId: Int, @Query("accessToken") accessToken: String, @Query("rating") rating: Int): Observable<ResponseBody>

    // Notifications
    @GET("devices/{token}/notifications")
    fun getNotifications(@Path("token") token: String, @Query("page") page: Int, @Query("limit") limit: Int): Observable<List<Notification>>

    // Movie subscription
    @POST("movies/{id}/subscribe")
    fun subscribeFilm(@Path("id") id: Int, @Query("deviceToken") deviceToken: String): Observable<ResponseBody>

    // Watchlist
    @POST("users/{id}/watchlist")
    fun addToWatchlist(@Path("id") id: Int, @Query("accessToken") accessToken: String, @Query("movieId") movieId: Int): Observable<Response<JSONObject>>

    /**
     * Elements are typed as Any, so the converter picks each element's runtime type and callers
     * must cast.
     */
    @GET("users/{id}/watchlist")
    fun getUserWatchList(@Path("id") id: Int, @Query("page") page: Int, @Query("limit") limit: Int): Observable<ArrayList<Any>>

    /**
     * The movie id appears twice: deleteFromWatchList(7, 42, 42, token) requests
     * users/7/watchlist/42?movieId=42&accessToken=token.
     */
    @DELETE("users/{id}/watchlist/{movieId}")
    fun deleteFromWatchList(@Path("id") userId: Int, @Path("movieId") movieId: Int, @Query("movieId") mId: Int, @Query("accessToken") accessToken: String): Observable<JSONObject>

    // Favorites
    @POST("users/{id}/favorites")
    fun addToFavotires(@Path("id") id: Int, @Query("accessToken") accessToken: String, @Query("type") type: String, @Query("objectId") objectId: Int): Observable<Response<JSONObject>>

    @GET("users/{id}/favorites")
    fun getProfileFavorites(@Path("id") id: Int, @Query("type") type: String, @Query("page") page: Int, @Query("limit") limit: Int): Observable<ArrayList<Any>>

    /**
     * itemId fills the path while objectId and type go in the query, so both ids must be supplied.
     */
    @DELETE("users/{id}/favorites/{itemId}")
    fun deleteFavoritesItem(@Path("id") id: Int, @Path("itemId") itemId: Int, @Query("accessToken") accessToken: String, @Query("type") type: String, @Query("objectId") objectId: Int): Observable<JSONObject>

    // Theaters
    @GET("theaters/{id}/comments")
    fun getTheaterComments(@Path("id") id: Int, @Query("page") page: Int, @Query("limit") limit: Int): Observable<Comments>

    /**
     * A single Theatre object carries this theater's movies.
     */
    @GET("theaters/{id}/movies")
    fun getTheaterMovies(@Path("id") id: Int): Observable<Theatre>

    /**
     * City and nearby lookups share the TheatreResponse wrapper, unlike the seance calls, which
     * return bare lists.
     */
    @GET("theaters/list/city")
    fun getTheatersByCity(@Query("id") id: Int): Observable<TheatreResponse>

    @GET("theaters/list/nearby")
    fun getTheatersByLocation(@Query("lat") lat: Double, @Query("lon") lon: Double): Observable<TheatreResponse>

    // Lists
    @POST("users/{id}/lists")
    fun addToLists(@Path("id") id: Int, @Query("title") title: String, @Query("accessToken") accessToken: String): Observable<ListModel>

    @GET("users/{id}/lists/{listId}")
    fun getListItems(@Path("id") id: Int, @Path("listId") listId: Int, @Query("page") page: Int, @Query("limit") limit: Int): Observable<ListModel>

    /**
     * The fully qualified name keeps the app's List model apart from kotlin.collections.List.
     */
    @GET("lists")
    fun getLists(@Query("page") page: Int, @Query("limit") limit: Int): Observable<List<com.briridex.sinemalar.models.List>>

    @GET("users/{id}/lists")
    fun getUserLists(@Path("id") id: Int): Observable<ArrayList<ListModel>>

    /**
     * Deleting a list or a list item sends the accessToken as a query parameter, as the other
     * user-owned write calls do.
     */
    @DELETE("users/{id}/lists/{listId}")
    fun deleteList(@Path("id") id: Int, @Path("listId") listId: Int, @Query("accessToken") accessToken: String): Observable<JSONObject>

    @POST("users/{id}/lists/{listId}")
    fun addToList(@Path("id") id: Int, @Path("listId") listId: Int, @Query("objectId") objectId: Int, @Query("type") type: String, @Query("accessToken") accessToken: String): Observable<Person>

    @DELETE("users/{id}/lists/{listId}/items/{itemId}")
    fun deleteListItem(@Path("id") id: Int, @Path("listId") listId: Int, @Path("itemId") itemId: Int, @Query("accessToken") accessToken: String): Observable<JSONObject>

    // News
    @GET("news")
    fun getNews(@Query("page") page: Int, @Query("limit") limit: Int): Observable<List<News>>

    @GET("news/{id}")
    fun getSingleNews(@Path("id") newsId: Int): Observable<News>

    // Search
    @GET("search")
    fun search(@Query("query") query: String): Observable<Search>

    // Trailers
    @GET("trailers")
    fun getTrailers(@Query("page") page: Int, @Query("limit") limit: Int): Observable<List<Trailer>>
}
