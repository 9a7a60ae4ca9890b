/*
 * Loads Typeface objects from the app's fonts asset folder for three font families, chosen by a
 * TypeFaceType. Each call reads the font file again through createFromAsset. Each call also needs
 * Application.instance to be set, or the !! throws NullPointerException. Types with no file of
 * their own fall back to a regular or single default.
 */
package com.briridex.sinemalar.managers

import android.graphics.Typeface
import com.briridex.sinemalar.Application
import java.util.Locale

class FontManager private constructor() {
    enum class TypeFaceType {
        BOLD,
        REGULAR,
        MEDIUM,
        SEMIBOLD,
        EXTRA_LIGHT
    }

    companion object {
        /**
         * The path is formatted as fonts/ plus the file name, for example fonts/Inter-Bold.ttf;
         * EXTRA_LIGHT has no Inter file and gets Inter-Regular.
         */
        fun getInterFont(type : TypeFaceType) = with(Application.instance!!.applicationContext.assets){
            when(type) {
                TypeFaceType.REGULAR   -> Typeface.createFromAsset(this, String.format(Locale("tr"), "fonts/%s", "Inter-Regular.ttf"))
                TypeFaceType.BOLD      -> Typeface.createFromAsset(this, String.format(Locale("tr"), "fonts/%s", "Inter-Bold.ttf"))
                TypeFaceType.MEDIUM    -> Typeface.createFromAsset(this, String.format(Locale("tr"), "fonts/%s", "Inter-Medium.ttf"))
                TypeFaceType.SEMIBOLD  -> Typeface.createFromAsset(this, String.format(Locale("tr"), "fonts/%s", "Inter-SemiBold.ttf"))
                else          -> Typeface.createFromAsset(this, String.format(Locale("tr"), "fonts/%s", "Inter-Regular.ttf"))
            }
        }

        /**
         * Every type, not only EXTRA_LIGHT, loads the same ExtraLight file.
         */
        fun getBarlowCondensedFont(type : TypeFaceType) = with(Application.instance!!.applicationContext.assets){
            when(type) {
                TypeFaceType.EXTRA_LIGHT   -> Typeface.createFromAsset(this, String.format(Locale("tr"), "fonts/%s", "BarlowCondensed-ExtraLight.ttf"))
                else          -> Typeface.createFromAsset(this, String.format(Locale("tr"), "fonts/%s", "BarlowCondensed-ExtraLight.ttf"))
            }
        }

        /**
         * Every type resolves to Roboto-Regular.ttf.
         */
        fun getRobotoFont(type : TypeFaceType) = with(Application.instance!!.applicationContext.assets){
            when(type) {
                TypeFaceType.REGULAR -> Typeface.createFromAsset(this, String.format(Locale("tr"), "fonts/%s", "Roboto-Regular.ttf"))
                else          -> Typeface.createFromAsset(this, String.format(Locale("tr"), "fonts/%s", "Roboto-Regular.ttf"))
            }
        }
    }
}
