/*
 * Callback contract that receives a keyboard height together with an orientation value.
 */
package com.briridex.ui.helper;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int keyboardHeight, int orientation);
}
