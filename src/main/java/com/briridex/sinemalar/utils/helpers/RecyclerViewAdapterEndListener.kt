/*
 * Abstract base with a single overridable hook, onAtTheEndOfView, that does nothing by default.
 */
package com.briridex.sinemalar.utils.helpers

abstract class RecyclerViewAdapterEndListener {
    open fun onAtTheEndOfView() {}

}
