/*
 * Base callback whose onBackPressed does nothing unless a subclass overrides it.
 */
package com.briridex.ui.edittext.listeners;

public abstract class EditTextOnBackPressedListener {
    public void onBackPressed() {

    }
}
