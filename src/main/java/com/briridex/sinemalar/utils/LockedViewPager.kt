/*
 * A ViewPager whose swiping can be switched off: while paging is disabled, touches are neither
 * intercepted nor consumed, so they pass to child views, and setCurrentItem still works.
 */
package com.briridex.sinemalar.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockedViewPager(context: Context, attrs: AttributeSet) : ViewPager(
    context, attrs
) {
    /**
     * Starts true, so paging stays on until setPagingEnabled(false) is called.
     */
    private var isLockable = true

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isLockable) {
            super.onTouchEvent(ev)
        } else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isLockable) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    fun setPagingEnabled(enabled: Boolean) {
        isLockable = enabled
    }
}
