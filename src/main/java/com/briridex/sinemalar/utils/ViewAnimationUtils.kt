/*
 * Animates a view's height so it slides open or shut. Expanding measures the wrap-content height,
 * then grows the view from zero to that height. Collapsing shrinks the view from its last measured
 * height and then hides it. Each frame rewrites layoutParams.height and requests a new layout. The
 * duration scales with the height.
 */
package com.briridex.sinemalar.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * View animation utility class for expand/collapse effects
 */
object ViewAnimationUtils {

    /**
     * Expand a view with animation
     */
    fun expand(v: View) {
        // When the parent has a width, measure against it so wrapping content reports its true
        // height; if the parent is not laid out yet (width 0), the width is left unspecified.
        val parentWidth = (v.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = v.measuredHeight

        // Setting the height to zero before making the view visible keeps the full content from
        // flashing on the first frame.
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE

        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // The last frame switches to WRAP_CONTENT, so the view can still resize if its
                // content changes later.
                v.layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight * interpolatedTime).toInt()
                }
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }

        // One millisecond per dp: a 300 px target at density 2 runs 150 ms.
        animation.duration = (targetHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(animation)
    }

    /**
     * Collapse a view with animation
     */
    fun collapse(v: View) {
        // The view must already have been measured; an unmeasured view gives 0, which makes the
        // duration zero.
        val initialHeight = v.measuredHeight

        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // At the end the view is hidden, but its height keeps the last frame's value.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean = true
        }

        animation.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(animation)
    }
}
