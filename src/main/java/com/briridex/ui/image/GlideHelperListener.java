/*
 * Base callback whose onResourceReady does nothing unless a subclass overrides it.
 */
package com.briridex.ui.image;

public abstract class GlideHelperListener {
    public void onResourceReady() {

    }
}
