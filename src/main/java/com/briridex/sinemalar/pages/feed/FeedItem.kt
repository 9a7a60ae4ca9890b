/*
 * Turns one Gson-parsed feed entry map into a typed item, then into a styled, clickable sentence.
 * The constructor reads "user", "type" and "ago", and then, by type, fills content and sometimes
 * secondaryContent with model objects. getActionText relies on the runtime class of content to
 * pick the wording and link. getClicableSpan builds spans whose clicks parse a
 * "sinemalar/<domain>/<id>" link and start the matching detail screen.
 */
package com.briridex.sinemalar.pages.feed

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.briridex.sinemalar.R
import com.briridex.sinemalar.models.ListModel
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Notification
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.Theatre
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.pages.news.NewsDetailActivity
import com.briridex.sinemalar.pages.news.models.News
import com.briridex.sinemalar.pages.otherUsersProfile.OtherUserProfileActivity
import com.briridex.sinemalar.pages.theaters.TheaterDetailActivity

class FeedItem (data: LinkedTreeMap<String, Any>){

    /**
     * Stays an empty FeedUser with id 0 when the entry has no "user" map.
     */
    var user = FeedUser()
    var type = FeedItemType.NOTIFICATION
    var ago = ""

    /**
     * Its class depends on the type: a model object, a FeedUser, an empty String, or null when
     * nothing matched.
     */
    var content: Any? = null
    var secondaryContent: Any? = null

    init {
        val userData = data["user"] as LinkedTreeMap<String, Any>?
        val type = (data["type"] as Double).toInt()
        if (userData != null){
            this.user = FeedUser(userData)
        }
        // A missing or non-String "ago" throws, so every entry must carry it.
        this.ago = data["ago"] as String
        this.type = FeedItemType.from(type)

        when(this.type){
            FeedItemType.COMMENT -> {
                // The first key present wins, so an entry holding both "movie" and "artist"
                // becomes a Movie. With none present, content is the empty String "", which
                // matches no type branch in getActionText.
                val content = when {
                    checkIfContentExistIn(data, "movie") -> getContentFrom(data, "movie", Movie::class.java)
                    checkIfContentExistIn(data, "artist") -> getContentFrom(data, "artist", Person::class.java)
                    checkIfContentExistIn(data, "theater") -> getContentFrom(data, "theater", Theatre::class.java)
                    checkIfContentExistIn(data, "newsItem") -> getContentFrom(data, "newsItem", News::class.java)
                    else -> ""
                }

                this.content = content

                // The comment text is optional; without it secondaryContent stays null.
                if ((data["comment"] as String?) != null){
                    this.secondaryContent = data["comment"] as String
                }
            }

            FeedItemType.NOTIFICATION -> {
                // Here "notification" is required: getContentFrom casts it to a non-null map, so
                // an absent key throws.
                this.content = getContentFrom(data, "notification", Notification::class.java)
            }

            FeedItemType.ADDTOFAVORITES -> {
                this.content = when {
                    checkIfContentExistIn(data, "movie") -> getContentFrom(data, "movie", Movie::class.java)
                    checkIfContentExistIn(data, "artist") -> getContentFrom(data, "artist", Person::class.java)
                    checkIfContentExistIn(data, "theater") -> getContentFrom(data, "theater", Theatre::class.java)
                    else -> ""
                }
            }

            FeedItemType.ADDTOWATCHLIST -> {
                // Without a "movie" map, content stays null and the action text gets no target
                // name.
                if (checkIfContentExistIn(data, "movie")){
                    this.content = getContentFrom(data, "movie", Movie::class.java)
                }
            }

            FeedItemType.ADDTOCUSTOMLIST -> {
                this.content = when {
                    checkIfContentExistIn(data, "movie") -> getContentFrom(data, "movie", Movie::class.java)
                    checkIfContentExistIn(data, "artist") -> getContentFrom(data, "artist", Person::class.java)
                    else -> ""
                }

                // The list is optional here; secondaryContent stays null when "list" is absent.
                if (checkIfContentExistIn(data, "list")){
                    this.secondaryContent = getContentFrom(data, "list", ListModel::class.java)
                }
            }

            FeedItemType.ACCEPTFRIENDREQUEST -> {
                if (checkIfContentExistIn(data, "buddy")){
                    // The buddy map is wrapped directly in a FeedUser rather than going through
                    // getContentFrom.
                    this.content = FeedUser(data["buddy"] as LinkedTreeMap<String, Any>)
                }
            }

            FeedItemType.FOLLOW -> {
                this.content = when {
                    checkIfContentExistIn(data, "movie") -> getContentFrom(data, "movie", Movie::class.java)
                    checkIfContentExistIn(data, "artist") -> getContentFrom(data, "artist", Person::class.java)
                    else -> null
                }
            }

            else -> {}
        }
    }

    /**
     * This is true only when the key exists with a non-null map value. Any other value type fails
     * the cast and throws ClassCastException.
     */
    private fun checkIfContentExistIn(data: LinkedTreeMap<String, Any>, key: String): Boolean{
        return (data[key] as LinkedTreeMap<String, Any>?) != null
    }

    /**
     * The value makes a round trip: Gson turns the map into a JSON tree and string, and fastjson
     * binds that string to the given class. Callers then tell the result apart with `is` checks. A
     * new Gson instance is created on every call.
     */
    private fun getContentFrom(data: LinkedTreeMap<String, Any>, key: String, type: Class<*>): Any{
        val gson = Gson()
        return JSON.parseObject(gson.toJsonTree(data[key] as LinkedTreeMap<*, *>).asJsonObject.toString(), type)
    }

    /**
     * Builds "username," spanned with a link to the author, for example "sinemalar/user/12" for id
     * 12. The type branch then appends a bold, clickable target name and the localized action
     * text. UNDEFINED and NOTIFICATION items get only the username part.
     */
    fun getActionText(context: Context): SpannableStringBuilder{
        val spannable = SpannableStringBuilder()
        spannable.append(this.user.username + ",")
        spannable.setSpan(this.getClicableSpan(context, "sinemalar/user/" + this.user.id), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        var linkToClick = ""
        var ofText = ""
        var ofMovie = ""
        var postActionText = ""

        when(this.type){
            FeedItemType.COMMENT -> {
                var controTypeTxtId = 0
                // When content is "", no `is` branch matches, so the id stays 0, the name is ""
                // and the link is "". The appended text is then just two spaces with a span whose
                // click does nothing.
                if (this.content != null){
                    when(this.content){
                        is Movie -> {
                            this.content?.let { // for safety
                                controTypeTxtId = R.string.txt_feed_action_comment_movie
                                ofMovie = (this.content as Movie).name ?: ""
                                linkToClick = "sinemalar/movie/" + (this.content as Movie).id
                            }
                        }
                        is Person -> {
                            this.content?.let {
                                controTypeTxtId = R.string.txt_feed_action_comment_artist
                                ofMovie = (this.content as Person).name ?: ""
                                linkToClick = "sinemalar/artist/" + (this.content as Person).id
                            }
                        }
                        is Theatre -> {
                            this.content?.let {
                                controTypeTxtId = R.string.txt_feed_action_comment_theater
                                ofMovie = (this.content as Theatre).name ?: ""
                                linkToClick = "sinemalar/theater/" + (this.content as Theatre).id
                            }
                        }
                        is News -> {
                            this.content?.let {
                                controTypeTxtId = R.string.txt_feed_action_comment_news
                                ofMovie = (this.content as News).title ?: ""
                                linkToClick = "sinemalar/news/" + (this.content as News).id
                            }
                        }
                    }
                    // An id of 0 means content matched no known class, so no action text is added.
                    postActionText = if (controTypeTxtId != 0){
                        context.getString(controTypeTxtId)
                    }else{
                        ""
                    }

                    // len marks where the target name starts. For "ali," (length 4) plus " Matrix
                    // ", both spans cover 4 to 12. The click span ends before postActionText, so
                    // only the name is tappable.
                    val len = spannable.length
                    spannable.append(" $ofMovie ")
                    spannable.setSpan(StyleSpan(Typeface.BOLD), len, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(this.getClicableSpan(context, linkToClick), len, spannable.length ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.append(postActionText)
                }
            }

            FeedItemType.ADDTOFAVORITES, FeedItemType.ADDTOWATCHLIST, FeedItemType.ADDTOCUSTOMLIST, FeedItemType.FOLLOW -> {
                var controTypeTxtId = 0
                // With null content nothing is set, yet the steps below still append "  " with an
                // empty link.
                this.content?.let { // for safety
                    when(this.content){
                        is Movie -> {
                            // The `!!` throws when the movie has no name, unlike the COMMENT
                            // branch, which falls back to "".
                            ofMovie = (this.content as Movie).name!!
                            linkToClick = "sinemalar/movie/" + (this.content as Movie).id

                            when(this.type){
                                FeedItemType.ADDTOFAVORITES -> controTypeTxtId = R.string.txt_feed_action_add_movie_to_favorites_list
                                FeedItemType.ADDTOWATCHLIST -> controTypeTxtId = R.string.txt_feed_action_add_movie_to_watchlist

                                FeedItemType.ADDTOCUSTOMLIST -> {
                                    controTypeTxtId = R.string.txt_feed_action_add_movie_to_custom_list
                                    // The list title is later passed as a format argument. This
                                    // relies on secondaryContent holding a ListModel.
                                    ofText = (this.secondaryContent as ListModel).title
                                }

                                FeedItemType.FOLLOW -> {
                                    controTypeTxtId = R.string.txt_feed_action_follow_movie
                                }
                                else -> {}
                            }
                        }

                        is Person -> {
                            // Artists are labelled by nameSurname here but by name in the COMMENT
                            // branch.
                            ofMovie = (this.content as Person).nameSurname!!
                            linkToClick = "sinemalar/artist/" + (this.content as Person).id

                            // Types without a case, such as ADDTOWATCHLIST, leave the id at 0,
                            // which gives empty action text.
                            when(this.type){
                                FeedItemType.ADDTOFAVORITES -> controTypeTxtId = R.string.txt_feed_action_add_artist_to_favorites_list
                                FeedItemType.ADDTOCUSTOMLIST -> {
                                    controTypeTxtId = R.string.txt_feed_action_add_artist_to_custom_list
                                    ofText = (this.secondaryContent as ListModel).title
                                }
                                FeedItemType.FOLLOW -> controTypeTxtId = R.string.txt_feed_action_follow_artist
                                else -> {}
                            }
                        }

                        is Theatre -> {
                            ofMovie = (this.content as Theatre).name!!
                            linkToClick = "sinemalar/theater/" + (this.content as Theatre).id

                            when(this.type){
                                FeedItemType.ADDTOFAVORITES -> controTypeTxtId = R.string.txt_feed_action_add_theater_to_favorites_list
                                FeedItemType.ADDTOCUSTOMLIST -> {
                                    controTypeTxtId = R.string.txt_feed_action_add_theater_to_custom_list
                                    ofText = (this.secondaryContent as ListModel).title
                                }
                                else -> {}
                            }
                        }
                    }
                }

                // only the custom list texts take the list title as a format argument
                postActionText = when {
                    controTypeTxtId == 0 -> ""
                    this.type == FeedItemType.ADDTOCUSTOMLIST -> context.getString(controTypeTxtId, ofText)
                    else -> context.getString(controTypeTxtId)
                }

                val len = spannable.length
                spannable.append(" $ofMovie ")
                spannable.setSpan(StyleSpan(Typeface.BOLD), len, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(this.getClicableSpan(context, linkToClick), len, spannable.length ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.append(postActionText)
            }

            FeedItemType.ACCEPTFRIENDREQUEST -> {
                // The cast needs content to be a FeedUser, which the constructor sets only when
                // "buddy" is present.
                val tmpContent = this.content as FeedUser
                ofMovie = tmpContent.username
                linkToClick = "sinemalar/user/" + tmpContent.id

                val len = spannable.length
                spannable.append(" $ofMovie ")
                spannable.setSpan(StyleSpan(Typeface.BOLD), len, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.append(context.getString(R.string.txt_feed_action_make_friend))
                // Unlike the other branches, the click span here covers both the buddy name and
                // the appended action text, and it uses flags 0.
                spannable.setSpan(this.getClicableSpan(context, linkToClick), len, spannable.length, 0)
            }

            else -> {}
        }

        return spannable
    }

    private fun getClicableSpan(context: Context, link: String): URLSpan{
        // Overriding onClick stops the URLSpan from opening the link as a URL; the link string
        // only carries a route.
        return object : URLSpan(link){
            override fun onClick(widget: View) {
                // link format: sinemalar/<domain>/<id>
                val routes = link.split("/")
                if (routes.size < 2) return
                val userDomain = routes[routes.size - 2]
                val userId = routes[routes.size - 1]

                // A domain with no case here ignores the click.
                when(userDomain){
                    "movie" -> {
                        val intent = Intent(context, MovieDetailActivity::class.java)
                        // toInt throws NumberFormatException when the last segment is not a
                        // number.
                        intent.putExtra("id", userId.toInt())
                        // The given context may not be an Activity, and starting an activity from
                        // a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }

                    "theater" -> {
                        val intent = Intent(context, TheaterDetailActivity::class.java)
                        intent.putExtra("id", userId.toInt())
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }

                    "user" -> {
                        val activityIntent = Intent(context, OtherUserProfileActivity::class.java)
                        // The profile screen receives the id under "userId", while every other
                        // screen uses "id".
                        activityIntent.putExtra("userId", userId.toInt())
                        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(activityIntent)
                    }

                    "artist" -> {
                        val activityIntent = Intent(context, ArtistDetailActivity::class.java)
                        activityIntent.putExtra("id", userId.toInt())
                        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(activityIntent)
                    }

                    "news" -> {
                        val activityIntent = Intent(context, NewsDetailActivity::class.java)
                        activityIntent.putExtra("id", userId.toInt())
                        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(activityIntent)
                    }
                }

            }

            override fun updateDrawState(ds: TextPaint) {
                // Because the parent is not called, the link colour and underline from
                // ClickableSpan are not applied, so the text keeps its normal paint colour.
                ds.isUnderlineText = false
            }
        }
    }
}
