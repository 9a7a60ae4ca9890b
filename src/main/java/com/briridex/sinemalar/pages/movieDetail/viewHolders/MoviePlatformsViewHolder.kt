/*
 * Binds the platforms row so that tapping its icon opens a bottom sheet listing the platforms
 * passed to bind. Each tap inflates a new sheet layout, gives it a vertical list backed by the
 * platform adapter, and shows a new dialog.
 */
package com.briridex.sinemalar.pages.movieDetail.viewHolders

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briridex.sinemalar.databinding.LayoutItemMoviePlatformsBinding
import com.briridex.sinemalar.databinding.LayoutMoviePlatformsBinding
import com.briridex.sinemalar.models.Platform
import com.briridex.sinemalar.pages.movieDetail.adapters.MoviePlatformsBottomSheetAdapter

class MoviePlatformsViewHolder(private val binding: LayoutItemMoviePlatformsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(platforms: ArrayList<Platform>, activity: Activity) {

        binding.imageViewSeePlatforms.setOnClickListener {
            val ctx: Context = activity
            // The layout is inflated with no parent because the dialog becomes its container
            // through setContentView.
            val itemBinding = LayoutMoviePlatformsBinding.inflate(LayoutInflater.from(ctx), null, false)
            BottomSheetDialog(ctx).apply {
                setContentView(itemBinding.root)
                itemBinding.recyclerViewMoviePlatforms.apply {
                    layoutManager = LinearLayoutManager(
                        ctx,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    // The click lambda keeps a reference to the list given to bind, so the next
                    // sheet reflects any changes made to that same list object.
                    adapter = MoviePlatformsBottomSheetAdapter(platforms, activity)
                }
                show()
            }
        }
    }
}
