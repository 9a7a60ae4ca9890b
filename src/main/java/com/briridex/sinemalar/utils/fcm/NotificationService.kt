/*
 * Turns incoming Firebase data messages into notifications that open a screen when tapped.
 * onMessageReceived passes a non-empty data map to sendNotification. That method chooses a target
 * activity and its extras from the "type" key, wraps them in a PendingIntent, and posts the
 * notification on the "com.briridex.sinemalar" channel. It then reports an impression through the
 * APIManager singleton, with this service as the APIInterface callback, whose responses and
 * failures it ignores. onNewToken stores each refreshed device token in UserManager.
 */
package com.briridex.sinemalar.utils.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.InitialActivity
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.DataManager
import com.briridex.sinemalar.managers.UserManager
import com.briridex.sinemalar.pages.artistDetail.ArtistDetailActivity
import com.briridex.sinemalar.pages.critics.CriticsDetailActivity
import com.briridex.sinemalar.pages.friends.FriendsActivity
import com.briridex.sinemalar.pages.lists.ContentListDetailActivity
import com.briridex.sinemalar.pages.movieDetail.MovieDetailActivity
import com.briridex.sinemalar.pages.news.NewsDetailActivity
import com.briridex.sinemalar.pages.seeAll.VerticalListsActivity
import com.briridex.sinemalar.pages.trailer.TrailerActivity
import timber.log.Timber
import java.util.Date

class NotificationService : FirebaseMessagingService(), APIInterface {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Timber.e("onMessageReceived")

        val data = remoteMessage.data

        // Only the data payload is read; a message whose data map is empty posts no notification
        // and sends no impression event.
        if (data.isNotEmpty()) {
            sendNotification(data_notification = data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token);

        UserManager.getInstance().setDeviceToken(token);
        // Each token refresh stores the token and writes false under "user.registered", so here
        // those two values always change together.
        DataManager.getInstance().sharedPreferencesStorage.save("user.registered", false);

    }

    /**
     * Keys read from the map are type (selects the branch), id (notification id for most types),
     * content_id and movie_id (parsed as Int for the target screen), adId (ad extras) and message
     * (body text). Branches that read id with !! require it, and without it they throw before
     * anything is posted.
     */
    private fun sendNotification(data_notification: Map<String, String>) {

        val manager = APIManager.getInstance()
        // The singleton's context is set here, before the impression request at the end of this
        // method goes through the same manager.
        manager.context = applicationContext

        // intent defaults to InitialActivity, which the mainPage branch and the logged-out
        // buddyRequests branch keep; intentMain is used only by the upcoming branch.
        var intent = Intent(this, InitialActivity::class.java)
        val intentMain = Intent(this, VerticalListsActivity::class.java)

        // This is seconds since the epoch kept within Int range: a time of 5,000 ms gives 5. Each
        // second therefore gets its own request code, so a later message does not overwrite the
        // extras of an earlier second's pending intent.
        val requestCode = (Date().time / 1000L % Int.MAX_VALUE).toInt()

        // This intent has no target component; it is used only when type is missing or matches no
        // branch.
        val intentNotification = Intent()

        // This value is assigned exactly once in every branch, including the final else, and it
        // ends up in the impression label.
        val notificationId: String

        if (data_notification["type"] == "mainPage") {
            intent.putExtra("isNotification", true);
            var adId = data_notification["adId"];
            notificationId = data_notification["id"]!!;
            intent.putExtra("notificationId", notificationId);
            // The adClick and adId extras are added only when adId is present; the list, critic
            // and trailer branches never add them.
            if(adId != null) {
                intent.putExtra("adClick", true)
                intent.putExtra("adId",adId)
            }
        }
        else if (data_notification["type"] == "movie") {
            intent = Intent(this, MovieDetailActivity::class.java)
            intent.putExtra(
                "id",
                data_notification["content_id"]!!.toInt()
            ) // notification.content_id
            intent.putExtra("type", "movie") // type
            intent.putExtra(
                "isNotification",
                true
            )
            notificationId = data_notification["id"]!!;
            intent.putExtra("notificationId", notificationId); // notification'un id'si
            var adId = data_notification["adId"];
              if(adId != null) {
                intent.putExtra("adClick", true)
                intent.putExtra("adId",adId)
            }
        }
        else if (data_notification["type"] == "upcoming") { // VerticalListsActivity'ye yönlendiriyoruz.
            intentMain.putExtra(
                "isNotification",
                true
            );
            intentMain.putExtra("type", "upcoming");
            var adId = data_notification["adId"];
            notificationId = data_notification["id"]!!;
            intentMain.putExtra("notificationId", notificationId);
              if(adId != null) {
                intentMain.putExtra("adClick", true)
                intentMain.putExtra("adId",adId)
            }
            // The upcoming branch fills intentMain (VerticalListsActivity) and then swaps it in,
            // matching onTheaters apart from the type extra.
            intent = intentMain
        }
        else if (data_notification["type"] == "onTheaters") {
            intent = Intent(this, VerticalListsActivity::class.java)
            intent.putExtra("type", "onTheaters"); // type
            intent.putExtra("isNotification", true);
            var adId = data_notification["adId"];
            notificationId = data_notification["id"]!!;
            intent.putExtra("notificationId", notificationId);
              if(adId != null) {
                intent.putExtra("adClick", true)
                intent.putExtra("adId",adId)
            }
        }
        else if (data_notification["type"] == "artist") { // notification, artistDetail için yönlendiriyoruz.
            intent = Intent(this, ArtistDetailActivity::class.java)
            // content_id is optional here: without it no id extra is added, but a present
            // non-numeric value still throws from toInt.
            if (data_notification["content_id"] != null) intent.putExtra(
                "id",
                data_notification["content_id"]!!.toInt()
            ) // notification.content_id
            intent.putExtra("type", "artist"); // type
            intent.putExtra("isNotification", true);
            notificationId = data_notification["id"]!!;
            intent.putExtra("notificationId", notificationId);
            var adId = data_notification["adId"];
            if(adId != null) {
                intent.putExtra("adClick", true)
                intent.putExtra("adId",adId)
            }
        }
        else if (data_notification["type"] == "news") { // notification, newsDetail için yönlendiriyoruz.
            intent = Intent(this, NewsDetailActivity::class.java)
            intent.putExtra(
                "id",
                data_notification["content_id"]?.toInt()
            ) // notification.content_id
            intent.putExtra("isNotification", true);
            var adId = data_notification["adId"];
            notificationId = data_notification["id"]!!;
            intent.putExtra("notificationId", notificationId);
            if(adId != null) {
                intent.putExtra("adClick", true)
                intent.putExtra("adId",adId)
            }
        }
        else if (data_notification["type"] == "list") { // notification, listDetail için yönlendiriyoruz.
            intent = Intent(this, ContentListDetailActivity::class.java)
            if (data_notification["content_id"] != null) intent.putExtra(
                "contentListId",
                data_notification["content_id"]!!.toIntOrNull() ?: 0
            ) // notification.content_id
            intent.putExtra("isNotification", true);
            notificationId = data_notification["id"]!!;
            intent.putExtra("notificationId", notificationId);
        }
        else if (data_notification["type"] == "critic") { // Kritik detay sayfasına yönlendiriyoruz.
            intent = Intent(this, CriticsDetailActivity::class.java)
            if (data_notification["content_id"] != null) intent.putExtra(
                "criticId",
                data_notification["content_id"]!!.toInt()
            )
            intent.putExtra("isNotification", true);
            notificationId = data_notification["id"]!!;
            intent.putExtra("notificationId", notificationId);
        }
        else if (data_notification["type"] == "buddyRequests") { // Buddy'lerin arkadaşlık isteklerini yönetebilmek için FriendsActivity'e gönderiyoruz.
            // Logged-out users go to InitialActivity with the id and ad extras, as for mainPage.
            // Logged-in users go to FriendsActivity with a title from resources and an empty
            // notificationId.
            if (!UserManager.getInstance().isLoggedIn()) {
                intent.putExtra("isNotification", true)
                var adId = data_notification["adId"];
                notificationId = data_notification["id"]!!;
                intent.putExtra("notificationId", notificationId);
                if(adId != null) {
                    intent.putExtra("adClick", true)
                    intent.putExtra("adId",adId)
                }
            } else {
                intent = Intent(this, FriendsActivity::class.java)
                intent.putExtra("headerTitle", getResources().getString(R.string.txt_title_my_friends));
                intent.putExtra("isNotification", true) // notification'dan geldiğini anlamak için boolean ekledik.
                notificationId = "";
            }
        }

        else if (data_notification["type"] == "trailer") { // Video detayına yönlendiriyoruz.
            intent = Intent(this, TrailerActivity::class.java)
            intent.putExtra("type", "movie")
            // movie_id becomes the id extra and content_id the trailerId; both keys are required
            // and must be numeric.
            val movieId = data_notification["movie_id"]!!
            val contentId = data_notification["content_id"]!!
            intent.putExtra("id", movieId.toInt())
            intent.putExtra("trailerId", contentId.toInt())

            notificationId = "";
        } else {
            notificationId = "";
            intent = intentNotification
        }

        val pendingIntent: PendingIntent
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent
        // with this one's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent =
                PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent =
                PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        val bigTextStyle = NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(getResources().getString(R.string.app_name));
        // The message is both the collapsed content text and the expanded big text, with the app
        // name as the title in both.
        bigTextStyle.bigText(data_notification["message"]);

        // This channel id must match the one created in createNotificationChannel, or the
        // notification is not shown on Android 8 and later.
        val notificationBuilder = NotificationCompat.Builder(this, "com.briridex.sinemalar")
            .setContentTitle(getResources().getString(R.string.app_name))
            .setSmallIcon(R.drawable.ic_notification_transparent)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentText(data_notification["message"])
            .setStyle(bigTextStyle)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Computed the same way as requestCode. Two messages in the same second share an id, and
        // the second one replaces the first in the shade.
        val id = (Date().time / 1000L % Int.MAX_VALUE).toInt()

        // Creating an existing channel again with the same values does nothing, so calling this on
        // every message is allowed.
        createNotificationChannel(notificationManager)

        notificationManager.notify(id, notificationBuilder.build())

        var eventType = data_notification["type"];

        // The label joins type, notificationId and "impression" with colons. Type movie with id 42
        // gives "sinemalar_android:movie:42:impression". A trailer gives
        // "sinemalar_android:trailer::impression" because its id is empty. The event is sent only
        // after notify has been called.
        APIManager.getInstance().sendRequest(
            this,
            APIManager.getInstance().nstatEndpoint.sendNotificationImpressionEvent(
                "notification",
                "m",
                "sinemalar_android:" + eventType + ":" + notificationId + ":impression"
            ),
            "sendNotificationImpressionEvent"
        );
    }

    private fun createNotificationChannel(notificationManager: NotificationManager) {
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id and importance apply only on API 26 and later; older versions post without a
            // channel.
            val channel = NotificationChannel(
                "com.briridex.sinemalar",
                "sinemalar",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Responses to the impression request (request id "sendNotificationImpressionEvent") are not
     * used.
     */
    override fun handleAPIRequest(data: Any, requestId: String) {
    }


    /**
     * A failed impression request is dropped whatever failCount is; nothing retries it from here.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {

    }
}
