/*
 * Wires the privacy settings title in a list row to open PrivacySettingsActivity when tapped.
 */
package com.briridex.sinemalar.holders.ViewHolders

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.briridex.sinemalar.R
import com.briridex.sinemalar.pages.privacy.PrivacySettingsActivity

class PrivacySettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The lookup and click listener run again on each bind, so the Activity captured is always the
     * latest one passed in.
     */
    fun bind(activity: Activity) {
        val textViewPrivacySettingsTitle: AppCompatTextView = itemView.findViewById(R.id.textViewPrivacySettingsTitle)
        textViewPrivacySettingsTitle.setOnClickListener {
            activity.startActivity(Intent(activity, PrivacySettingsActivity::class.java))
        }
    }
}
