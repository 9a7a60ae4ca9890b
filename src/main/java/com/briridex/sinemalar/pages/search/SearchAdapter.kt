/*
 * Renders mixed search results in one RecyclerView. The results are section titles, an artist
 * carousel, movie cards, theater results and single artist rows. Callers fill objects and then
 * call notifyDataUpdated. getItemViewType maps each object's runtime class to a number,
 * onCreateViewHolder turns that number into a holder, and onBindViewHolder casts the object back
 * according to the holder's class. A "see all" tap on a title row is passed to the listener given
 * at construction.
 */
package com.briridex.sinemalar.pages.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.databinding.ItemSearchMovieVerticalCardBinding
import com.briridex.sinemalar.databinding.LayoutSearchArtistItemBinding
import com.briridex.sinemalar.databinding.LayoutSearchArtistResultsBinding
import com.briridex.sinemalar.databinding.LayoutSearchTheaterResultBinding
import com.briridex.sinemalar.databinding.LayoutSearchTitleBinding
import com.briridex.sinemalar.models.Movie
import com.briridex.sinemalar.models.Person
import com.briridex.sinemalar.models.TheatreSearch
import com.briridex.sinemalar.pages.search.viewHolders.SearchArtistResultsViewHolder
import com.briridex.sinemalar.pages.search.viewHolders.SearchFilteredArtistItemViewHolder
import com.briridex.sinemalar.pages.search.viewHolders.SearchMovieItemViewHolder
import com.briridex.sinemalar.pages.search.viewHolders.SearchTheatersResultViewHolder
import com.briridex.sinemalar.pages.search.viewHolders.SearchTitleViewHolder
import com.briridex.sinemalar.pages.search.viewModels.SearchTitleViewModel

class SearchAdapter(
    private val activity: Activity,
    private val seeAllClickListener: SearchSeeAllClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The item's class determines its row kind. SearchTitleViewModel is a title, an ArrayList of
     * Person is an artist carousel, and Movie, TheatreSearch and a single Person each get their
     * own row.
     */
    var objects = arrayListOf<Any>()
    /**
     * Assigned when the adapter is attached. notifyDataUpdated before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
       // These numbers must stay in step with the values returned by getItemViewType.
       return when (viewType) {
           0 -> {
               val binding = LayoutSearchTitleBinding.inflate(inflater, parent, false)
               SearchTitleViewHolder(binding)
           }
           1 -> {
               val binding = LayoutSearchArtistResultsBinding.inflate(inflater, parent, false)
               SearchArtistResultsViewHolder(binding)
           }
           2 -> {
               val binding = ItemSearchMovieVerticalCardBinding.inflate(inflater, parent, false)
               SearchMovieItemViewHolder(binding)
           }
           3 -> {
               val binding = LayoutSearchTheaterResultBinding.inflate(inflater, parent, false)
               SearchTheatersResultViewHolder(binding)
           }
           4 -> {
               val binding = LayoutSearchArtistItemBinding.inflate(inflater, parent, false)
               SearchFilteredArtistItemViewHolder(binding)
           }
           else -> {
               val binding = LayoutSearchTitleBinding.inflate(inflater, parent, false)
               SearchTitleViewHolder(binding)
           }
       }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchTitleViewHolder -> {
                val searchTitleModel = objects[position] as SearchTitleViewModel
                holder.bind(searchTitleModel.title, searchTitleModel.isSeeAllActive, seeAllClickListener)
            }
            is SearchArtistResultsViewHolder -> {
                // This is an unchecked cast, because generics are erased at runtime. The element
                // type was checked only by getItemViewType's test of the first element.
                val artistList = objects[position] as ArrayList<Person>
                holder.bind(artistList, activity)
            }
            is SearchMovieItemViewHolder -> {
                val movie = objects[position] as Movie
                holder.bind(movie, activity)
            }
            is SearchTheatersResultViewHolder -> {
                val theatreResult = objects[position] as TheatreSearch
                holder.bind(theatreResult, activity)
            }
            is SearchFilteredArtistItemViewHolder -> {
                val person = objects[position] as Person
                holder.bind(person, activity)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val obj = objects[position]) {
            is SearchTitleViewModel -> {
                0
            }
            is ArrayList<*> -> {
                // Only the first element is checked, so the list must be non-empty to get type 1.
                // A list whose first element is not a Person gets -1.
                return if (obj[0] is Person) {
                    1
                } else {
                    -1
                }
            }
            is Movie -> {
                2
            }
            is TheatreSearch -> {
                3
            }
            is Person -> {
                4
            }
            else -> {
                -1
            }
        }

    }

    override fun getItemCount() = objects.size

    /**
     * Rebinds every row after objects has been replaced wholesale. The scroll is posted so that it
     * runs after the pending layout pass, which lets the new results start from the top.
     */
    fun notifyDataUpdated() {
        this.notifyDataSetChanged()
        mRecyclerView.post {
            mRecyclerView.scrollToPosition(0)
        }
    }

}
