/*
 * Shows a produce-year filter with three mode tabs and a year input box. Tapping a tab highlights
 * it through customizeTextViews and stores its mode string in selectedFilter. Pressing the
 * keyboard's done action with non-blank text sends the parsed year and the current mode to
 * produceYearEntered. The mode starts as "year" and persists across binds, because only the tab
 * clicks change it.
 */
package com.briridex.sinemalar.pages.platforms

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.briridex.sinemalar.R
import com.briridex.sinemalar.databinding.LayoutFilterProduceYearBinding
import com.briridex.sinemalar.managers.FontManager
import java.util.ArrayList

class PlatformsFilterProduceYearViewHolder internal constructor(private val binding: LayoutFilterProduceYearBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Keeps the three tabs in a fixed order so customizeTextViews can restyle all of them on each
     * selection.
     */
    var textViews= ArrayList<AppCompatTextView>()
    var selectedFilter:String="year"

    init{
        binding.textViewFilterYear.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        binding.textViewFilterYearAfter.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        binding.textViewFilterYearBefore.typeface = FontManager.getInterFont(FontManager.TypeFaceType.BOLD)
        textViews.add(binding.textViewFilterYear)
        textViews.add(binding.textViewFilterYearAfter)
        textViews.add(binding.textViewFilterYearBefore)
    }

    fun bind(filterClickInterface: FilterClickInterface,activity: Activity){
        binding.editTextYear.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE && !binding.editTextYear.text.toString().isNullOrBlank()) {
                if(binding.editTextYear.text.toString().length>0) {
                    filterClickInterface.produceYearEntered(binding.editTextYear.text.toString().toInt(),selectedFilter)
                }
            }
            // Returning true consumes every editor action, including the ones that report nothing.
            true
        })

        // Each tab restyles the tabs first and then sets the mode. A year typed afterwards is sent
        // with the new mode, but a year already submitted is not sent again.
        binding.textViewFilterYear.setOnClickListener {
            customizeTextViews(binding.textViewFilterYear,activity)
            selectedFilter="year"
        }
        binding.textViewFilterYearAfter.setOnClickListener {
            customizeTextViews(binding.textViewFilterYearAfter,activity)
            selectedFilter="yearAfter"
        }
        binding.textViewFilterYearBefore.setOnClickListener {
            customizeTextViews(binding.textViewFilterYearBefore,activity)
            selectedFilter="yearBefore"
        }
    }

    /**
     * Only the matching view gets the rounded background and the active color. The other views
     * lose their background (resource 0) and get the inactive color.
     */
    fun customizeTextViews(selectedTextView:AppCompatTextView, activity: Activity){
        for(view:AppCompatTextView in textViews){
            if(view==selectedTextView){
                selectedTextView.setBackgroundResource(R.drawable.background_rounded_corners_platforms_filter)
                selectedTextView.setTextColor(activity.resources.getColor(R.color.colorFilterActive))
            }else{
                view.setBackgroundResource(0)
                view.setTextColor(activity.resources.getColor(R.color.colorFilterInActive))
            }
        }
    }
}
