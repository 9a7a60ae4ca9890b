/*
 * Recycler holder for a notification row, with no binding logic of its own.
 */
package com.briridex.sinemalar.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class NotificationHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
