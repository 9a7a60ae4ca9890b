/*
 * Shows one critic's detail page. onCreate reads the critic id from the intent and requests that
 * critic from the main endpoint. When the page was opened from a notification, it also reports the
 * click. Responses come back through handleAPIRequest, which keeps the Critic and feeds an image
 * row and a text row into CriticsDetailAdapter. The header's back button closes the page, and its
 * second action shares the title and link. The critic field is the state shared between the
 * response handler and the share listener.
 */
package com.briridex.sinemalar.pages.critics

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.databinding.ActivityCriticsDetailBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager

class CriticsDetailActivity : BaseActivity(), APIInterface {

    private lateinit var binding: ActivityCriticsDetailBinding
    private lateinit var critic: Critic
    private lateinit var criticDetailAdapter: CriticsDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCriticsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseAnalyticsManager.getInstance().logScreen(this, "critic")

        // Without a criticId extra the id is 0, and the request below still goes out with that id.
        val criticId = intent.getIntExtra("criticId", 0)

        binding.headerActionsView.setContentType("critic")
        APIManager.getInstance().sendRequest(this, APIManager.getInstance().getMainEndpoint().getCritic(criticId), "getCritic")

        // For notification launches the click label is built from the notification id, so id 42
        // gives sinemalar_android:critic:42:click. A missing notificationId appears as the text
        // null in the label.
        if (intent.getBooleanExtra("isNotification", false)) {
            val notificationId = intent.getStringExtra("notificationId")
            APIManager.getInstance().sendRequest(
                this,
                APIManager.getInstance().getNstatEndpoint().sendNotificationClickEvent(
                    "notification",
                    "m",
                    "sinemalar_android:critic:$notificationId:click"
                ),
                "sendNotificationClickEvent"
            )
            // The content id carries the critic id, so critic 15 is logged as select_critic_15.
            FirebaseAnalyticsManager.getInstance().logSelectContent("select_critic", "select_critic_${criticId}")
        }

        // handleAPIRequest adds rows to this adapter, so the getCritic response is expected only
        // after onCreate has finished.
        criticDetailAdapter = CriticsDetailAdapter(this)

        binding.recyclerViewCritics.apply {
            layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            adapter = criticDetailAdapter
        }

        binding.headerActionsView.findViewById<AppCompatImageView>(R.id.imageViewBack).setOnClickListener {
            finish()
        }

        binding.headerActionsView.findViewById<AppCompatImageView>(R.id.imageViewHeaderAction2).setOnClickListener {
            // critic is lateinit and set only in handleAPIRequest. Before the response arrives
            // there is nothing to share.
            if (!::critic.isInitialized) return@setOnClickListener
            val sendIntent = Intent()
            // The shared text is the title, a line break, then the critic's url.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "${critic.title}\n${critic.url}")
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            startActivity(sendIntent)
        }
    }

    override fun handleAPIRequest(data: Any, requestId: String) {
        // Only the critic fills the page (a notification's click counter answers here too). The
        // image row is added first, so it renders above the content row.
        if (requestId != "getCritic") return
        // The cast assumes the getCritic answer is a Critic; any other type throws
        // ClassCastException.
        critic = data as Critic
        criticDetailAdapter.objects.add(CriticDetailImageViewModel(critic.image))
        criticDetailAdapter.objects.add(CriticDetailContentViewModel(critic.title, critic.addDate, critic.content))
        // Rows are appended, not replaced, so a second getCritic answer would add another image
        // and text pair.
        criticDetailAdapter.notifyDataSetChanged()
    }

    /**
     * A failed request leaves the list empty and critic unset, so the share button does nothing.
     */
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
    }
}
