/*
 * Lists a movie's photos in a three-column grid under the movie's name, both read from the
 * launching intent. The URLs from the "photos" extra are copied into the adapter's objects list
 * before the adapter is attached to the RecyclerView.
 */
package com.briridex.sinemalar.pages.movieDetail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.briridex.sinemalar.databinding.ActivityPhotoGalleryBinding
import com.briridex.sinemalar.pages.movieDetail.adapters.PhotoGalleryAdapter

class PhotoGalleryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPhotoGalleryBinding
    private lateinit var adapter: PhotoGalleryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = PhotoGalleryAdapter(this)

        binding.photoGalleryMovieName.text = intent.getStringExtra("movieName")

        val photoUrls = intent.getStringArrayListExtra("photos")
        // Without the photos extra, the grid gets no layout manager or adapter, and the back arrow
        // gets no click handler.
        if (photoUrls != null) {
            adapter.objects.addAll(photoUrls)

            // Three columns per row: for example, ten photos fill four rows, and the last row
            // holds one photo.
            val manager = GridLayoutManager(this, 3)
            binding.photoGalleryRecyclerView.layoutManager = manager
            binding.photoGalleryRecyclerView.adapter = adapter

            binding.arrowBack.setOnClickListener {
                finish()
            }
        }
    }
}
