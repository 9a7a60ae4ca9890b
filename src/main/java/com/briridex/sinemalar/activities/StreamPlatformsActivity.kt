/*
 * Shows a paged, vertical list of contents for one streaming platform, with the platform list from
 * the intent as the first row. loadContents requests the current platformId and page, and
 * handleAPIRequest appends each answer to objects. The adapter's load-more call advances the page,
 * and tapping another platform title clears the list and restarts at page 1. The load-more
 * listener is detached while a page is being fetched, so only one such request is pending at a
 * time.
 */
package com.briridex.sinemalar.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.briridex.sinemalar.R
import com.briridex.sinemalar.adapters.PlatformsContentsAdapter
import com.briridex.sinemalar.databinding.ActivityPlatformsContentsBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PlatformTitleSelectListener
import com.briridex.sinemalar.holders.ViewHolderInterfaces.PlatformsContentsLoadMoreListener
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.models.Platform
import timber.log.Timber

class StreamPlatformsActivity : BaseActivity(), APIInterface, PlatformTitleSelectListener, PlatformsContentsLoadMoreListener {
	private lateinit var binding: ActivityPlatformsContentsBinding
	private lateinit var platformsContentsAdapter: PlatformsContentsAdapter
	/**
	 * Rows for the adapter: the whole platforms list as one first entry, then content items in
	 * load order.
	 */
	private var objects=ArrayList<Any>()
	private lateinit var platformTitleSelectListener:PlatformTitleSelectListener
	private var platforms = ArrayList<Platform>()
	private var page = 1
	private var platformId=1
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityPlatformsContentsBinding.inflate(layoutInflater)
		setContentView(binding.root)
		FirebaseAnalyticsManager.instance.logScreen(this,"stream_platfomrs")
		platforms = intent.getSerializableExtra("platforms") as ArrayList<Platform>
		loadContents()
		platformTitleSelectListener=this
		platformsContentsAdapter=PlatformsContentsAdapter(objects,this,platformTitleSelectListener)
		platformsContentsAdapter.loadMoreContentsListener = this
		binding.recyclerViewPlatformContents.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
		binding.recyclerViewPlatformContents.adapter=platformsContentsAdapter
		binding.imageViewBack.setOnClickListener{
			finish()
		}
	}

	private fun loadContents() {
		APIManager.instance.sendRequest(this, APIManager.instance.mainEndpoint.getPlatformContents(platformId, page),"getPlatformContents")
	}

	override fun handleAPIRequest(data: Any, requestId: String) {
		// requestId is not checked, so every answer is treated as a page of contents. For example,
		// a first page of 20 items leaves the platforms header plus 20 rows in objects.
		val contents = data as ArrayList<Any>
		if (page == 1) {
			objects.add(platforms)
		}
		objects.addAll(contents)
		platformsContentsAdapter.notifyDataSetChanged()
		// A page of 20 or more items re-attaches the load-more listener. A shorter page counts as
		// the last one, so the listener stays detached.
		if (contents.size >= 20) {
			platformsContentsAdapter.loadMoreContentsListener = this
		}
	}

	override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {

	}

	override fun loadMoreContents() {
		// Detaching first keeps the adapter from asking for another page while this one is
		// loading.
		page++
		platformsContentsAdapter.loadMoreContentsListener = null
		loadContents()

	}

	override fun platformClicked(title: String) {
		Timber.e("platformClicked: $title")
		// Maps the tapped title, compared with localized resource strings, to the numeric id the
		// endpoint takes. A title that matches none keeps the previous id but still reloads.
		when (title) {
			resources.getString(R.string.txt_title_platform_netflix) -> {
				platformId = 1
			}

			resources.getString(R.string.txt_title_platform_amazon_prime) -> {
				platformId = 4
			}

			resources.getString(R.string.txt_title_platform_bein) -> {
				platformId = 3
			}

			resources.getString(R.string.txt_title_platform_blutv) -> {
				platformId = 2
			}

			resources.getString(R.string.txt_title_platform_mubi) -> {
				platformId = 11
			}

			resources.getString(R.string.txt_title_platform_disney) -> {
				platformId = 13
			}

			resources.getString(R.string.txt_title_platform_apple_tv_plus) -> {
				platformId = 16
			}

			resources.getString(R.string.txt_title_platform_tv_plus) -> {
				platformId = 18
			}

		}
		// Clearing also drops the platforms header row, which the page 1 answer adds back.
		objects.clear()
		platformsContentsAdapter.notifyDataSetChanged()
		page=1
		loadContents()
	}
}
