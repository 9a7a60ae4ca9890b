/*
 * Lists an artist's filmography with one tab per job the artist held, loading each tab's movies
 * page by page from the API. onCreate turns the "jobs" extra into localized tab titles, builds a
 * horizontal tab list and a vertical movie list, and requests page 1 of the first tab. Tab clicks
 * and the load-more listener both change the shared title and page fields before calling
 * handleDataRequests. handleAPIRequest appends a response only when its request id still matches
 * those fields. The movie list object is shared with the adapter, so it is filled in place and the
 * adapter is then notified.
 */
package com.briridex.sinemalar.pages.filmography

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.activities.BaseActivity
import com.briridex.sinemalar.databinding.ActivityFilmographyBinding
import com.briridex.sinemalar.holders.ViewHolderInterfaces.TabClickListener
import com.briridex.sinemalar.managers.API.APIInterface
import com.briridex.sinemalar.managers.APIManager
import com.briridex.sinemalar.managers.FirebaseAnalyticsManager
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.ViewModels.FilmographyLoadMoreListener
import com.briridex.sinemalar.pages.filmography.adapters.FilmographyAdapter
import com.briridex.sinemalar.pages.filmography.adapters.FilmographyTitleAdapter

class FilmographyActivity : BaseActivity(), TabClickListener, APIInterface {
    private lateinit var binding: ActivityFilmographyBinding
    private lateinit var tabsTitleAdapter: FilmographyTitleAdapter
    private lateinit var filmographyAdapter: FilmographyAdapter
    /**
     * Localized tab titles in the order the jobs arrive; it may hold duplicates, which are removed
     * only when the tab adapter is built.
     */
    private var actorJobs = arrayListOf<String>()
    /**
     * Passed to FilmographyAdapter once and never replaced, so it is cleared and appended in place
     * for the adapter to see the changes.
     */
    private var filmographyObjects = arrayListOf<Movie>()
    /**
     * Stays 0 when the "artistId" extra is missing.
     */
    private var artistId: Int = 0
    /**
     * 1-based page of the current tab; together with title it forms the request id "$title/$page".
     */
    private var page = 1
    /**
     * Page size sent to the API; updateUI compares against the same number, 20, to decide whether
     * another page may exist.
     */
    private var limit = 20
    /**
     * Title of the selected tab as displayed; handleDataRequests maps it back to a job key.
     */
    private var title = ""
    private var index: Int = 0
    /**
     * Created in onCreate and handed to the adapter only after a full page arrives.
     */
    private var loadMoreListener: FilmographyLoadMoreListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilmographyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseAnalyticsManager.getInstance().logScreen(this, "filmography")
        artistId = intent.getIntExtra("artistId", 0)
        // The "jobs" extra is required: !! throws if it is missing. Keys not matched below add no
        // tab.
        intent.getStringArrayListExtra("jobs")!!.forEach {
            when (it) {
                "director" -> {
                    actorJobs.add(getString(R.string.txt_title_director_filmography))
                }

                "actor" -> {
                    actorJobs.add(getString(R.string.txt_title_actor_filmography))
                }

                "cinematographer" -> {
                    actorJobs.add(getString(R.string.txt_title_cinematographer_filmography))
                }

                "writer" -> {
                    actorJobs.add(getString(R.string.txt_title_writer_filmography))
                }

                "composer" -> {
                    actorJobs.add(getString(R.string.txt_title_composer_filmography))
                }

                "voiceActor" -> {
                    actorJobs.add(getString(R.string.txt_title_voice_actor_filmography))
                }

                "producer" -> {
                    actorJobs.add(getString(R.string.txt_title_producer_filmography))
                }

                "bookWriter" -> {
                    actorJobs.add(getString(R.string.txt_title_book_writer_filmography))
                }
            }
        }
        // distinct keeps the first occurrence of each title, so the jobs [actor, director, actor]
        // give two tabs, actor then director.
        tabsTitleAdapter = FilmographyTitleAdapter(this, actorJobs.distinct().toCollection(ArrayList()), this@FilmographyActivity)
        filmographyAdapter = FilmographyAdapter(filmographyObjects)

        binding.filmographyTitleRecyclerView.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false,
        )
        binding.filmographyTitleRecyclerView.adapter = tabsTitleAdapter

        binding.filmographyDataRecyclerView.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false,
        )

        binding.filmographyDataRecyclerView.adapter = filmographyAdapter
        loadMoreListener = object : FilmographyLoadMoreListener {
            override fun onLoadMore() {
                // The page is advanced before the request, so the request id and the check in
                // handleAPIRequest both use the new page.
                page++
                handleDataRequests(title)
                // Clearing the adapter's listener means no further onLoadMore comes through it
                // until updateUI attaches it again.
                filmographyAdapter.loadMoreListener = null
            }
        }

        binding.arrowBack.setOnClickListener {
            finish()
        }

        // The first recognized job is the starting tab; actorJobs[0] throws if the extra held no
        // recognized key.
        title = actorJobs[0]
        handleDataRequests(title)
    }

    @Override
    override fun onTabClicked(position: Int, title: String) {
        // Switching tabs restarts paging from page 1 and empties the list. The adapter is notified
        // of the empty list at once, and again when the new page's response arrives.
        page = 1
        filmographyObjects.clear()
        filmographyAdapter.notifyDataSetChanged()
        this.title = title
        handleDataRequests(title)
    }

    /**
     * Maps a displayed tab title back to the job key the API expects by comparing it with the same
     * string resources used in onCreate. A title that matches none of them sends no request. If
     * two resources resolve to the same text, the first matching branch wins. Each request is named
     * by its tab and page, so handleAPIRequest can tell the current one.
     */
    private fun handleDataRequests(title: String) {
        when {
            title == getString(R.string.txt_title_director_filmography) -> {
                // For the director tab on page 2, the request id is the director title followed by
                // "/2".
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.getArtistFilmography(
                        artistId,
                        "director",
                        page,
                        limit,
                    ),
                    "$title/$page",
                )
            }

            title == getString(R.string.txt_title_writer_filmography) -> {
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.getArtistFilmography(
                        artistId,
                        "writer",
                        page,
                        limit,
                    ),
                    "$title/$page",
                )
            }

            title == getString(R.string.txt_title_actor_filmography) -> {
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.getArtistFilmography(
                        artistId,
                        "actor",
                        page,
                        limit,
                    ),
                    "$title/$page",
                )
            }

            title == getString(R.string.txt_title_voice_actor_filmography) -> {
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.getArtistFilmography(
                        artistId,
                        "voiceActor",
                        page,
                        limit,
                    ),
                    "$title/$page",
                )
            }

            title == getString(R.string.txt_title_producer_filmography) -> {
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.getArtistFilmography(
                        artistId,
                        "producer",
                        page,
                        limit,
                    ),
                    "$title/$page",
                )
            }

            title == getString(R.string.txt_title_composer_filmography) -> {
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.getArtistFilmography(
                        artistId,
                        "composer",
                        page,
                        limit,
                    ),
                    "$title/$page",
                )
            }

            title == getString(R.string.txt_title_cinematographer_filmography) -> {
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.getArtistFilmography(
                        artistId,
                        "cinematographer",
                        page,
                        limit,
                    ),
                    "$title/$page",
                )
            }

            title == getString(R.string.txt_title_book_writer_filmography) -> {
                APIManager.getInstance().sendRequest(
                    this,
                    APIManager.getInstance().mainEndpoint.getArtistFilmography(
                        artistId,
                        "bookWriter",
                        page,
                        limit,
                    ),
                    "$title/$page",
                )
            }
        }
    }

    private fun updateUI(movies: java.util.ArrayList<Movie>) {
        // Appends rather than replaces, so pages accumulate; onTabClicked does the clearing.
        filmographyObjects.addAll(movies)
        filmographyAdapter.notifyDataSetChanged()
        // A full page means more may follow, so load-more is enabled again: 20 results attach the
        // listener, while 13 leave it detached and paging stops for this tab.
        if (movies.size >= 20)
            filmographyAdapter.loadMoreListener = loadMoreListener
    }

    /**
     * Because title and page change before each new request is sent, only the most recent
     * request's id can match.
     */
    @Override
    override fun handleAPIRequest(data: Any, requestId: String) {
        // A late answer for a tab or page the user has left is dropped
        if (requestId == "$title/$page") updateUI(data as ArrayList<Movie>)
    }

    /**
     * Errors are not handled here; the list keeps what it already shows.
     */
    @Override
    override fun apiRequestFailed(error: Throwable, requestId: String, failCount: Int) {
    }

    /**
     * After the default back handling, finish closes this screen, as the back arrow does.
     */
    @Override
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
