/*
 * Shows the current user's feed page by page in a vertical RecyclerView backed by FeedAdapter.
 * Each resume clears the list and calls getFeed. The APIInterface callbacks, keyed by the
 * "getFeed" request id, turn the returned maps into FeedItem objects and append them, adding a
 * title header only for page 1. The page field holds the paging state: onLoadMore raises it, a
 * failed later page lowers it, and onPause resets it to 1. onViewCreated must run before onResume,
 * because onResume reads feedAdapter.
 */
package com.briridex.sinemalar.pages.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.FragmentFeedBinding
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.UserManager

class FeedFragment : Fragment(),APIInterface {

    private var _binding: FragmentFeedBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private lateinit var feedLoadMoreListener: FeedLoadMoreListener
    private lateinit var feedData: ArrayList<Any>
    private lateinit var feedAdapter: FeedAdapter

    /**
     * Holds only the latest page and is cleared before each response is copied in.
     */
    private val feedItems = arrayListOf<FeedItem>()
    private var page = 1
    /**
     * Page size. A response with at least this many entries is taken to mean more pages may
     * follow.
     */
    private var limit = 40

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        feedAdapter = FeedAdapter(requireActivity())

        binding.recyclerViewFeed.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        binding.recyclerViewFeed.adapter = feedAdapter

        // Detaches itself before fetching. handleAPIRequest attaches it again only if the new page
        // came back full; apiRequestFailed attaches it again after a failed page.
        feedLoadMoreListener = object : FeedLoadMoreListener {
            override fun onLoadMore() {
                page += 1
                feedAdapter.loadMoreListener = null
                getFeed()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // onPause reset page to 1, so the coming request reloads from the start. Clearing first
        // stops the header and earlier pages from appearing twice.
        if (feedAdapter.items.isNotEmpty()){
            feedItems.clear()
            feedAdapter.items.clear()
            feedAdapter.notifyDataSetChanged()
        }
        getFeed()
    }

    override fun onPause() {
        super.onPause()
        page = 1
    }

    private fun getFeed() {
        APIManager.instance.sendRequest(this, APIManager.instance.mainEndpoint.getUserFeed(UserManager.instance.userId, page, limit),"getFeed")
    }

    private fun updateUI() {
        // Only the first page adds the title string, which the adapter shows as its view type 0
        // header row.
        if (page == 1) {
            feedAdapter.items.add(getString(R.string.txt_title_feed))
        }

        feedAdapter.items.addAll(feedItems)
        feedAdapter.notifyDataSetChanged()

    }

    override fun handleAPIRequest(data: Any, requestId: String) {
        if (requestId == "getFeed") {
            // The response is expected to be a list of Gson LinkedTreeMap entries, each one turned
            // into a FeedItem.
            feedData = data as ArrayList<Any>
            feedItems.clear()

            for ( i in 0 until feedData.size){
                val feedItem = FeedItem((feedData[i] as LinkedTreeMap<String, Any>))
                feedItems.add(feedItem)
            }

            // With limit 40, a 40-entry page attaches the listener again; a 25-entry page leaves
            // it detached, so paging stops after that partial page.
            if (feedData.size >= limit){
                feedAdapter.loadMoreListener = feedLoadMoreListener
            }

            updateUI()

        }
    }

    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
        // Moving page back means the next onLoadMore asks for the same page again. A failure on
        // page 1 changes neither page nor the listener.
        if (requestId == "getFeed" && page > 1) {
            page -= 1
            feedAdapter.loadMoreListener = feedLoadMoreListener
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
