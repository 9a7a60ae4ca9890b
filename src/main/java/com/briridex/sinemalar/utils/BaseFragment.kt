/*
 * Base fragment that inflates a view binding through the function given by the subclass and logs
 * each lifecycle callback, with the fragment's tag, through Timber. The binding exists only
 * between onCreateView and onDestroyView. Subclasses read it through binding, which throws outside
 * that window, so view work belongs in callbacks that run while the view is alive.
 */
package com.briridex.sinemalar.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import timber.log.Timber

abstract class BaseFragment<VB : ViewBinding>(
    private val bindingInflater: (inflater: LayoutInflater) -> VB
) : Fragment() {
    private var _binding: VB? = null
    protected val binding: VB
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.e("fragmentOnCreateView")
        _binding = bindingInflater.invoke(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.e("fragmentOnDestroyView ${this.tag}")
        // Clears the reference because the fragment can outlive its view, for example on the back
        // stack; keeping it would hold on to the destroyed view hierarchy.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("fragmentOnCreate ${this.tag}")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Timber.e("fragmentOnViewStateRestored ${this.tag}")
    }

    override fun onStart() {
        super.onStart()
        Timber.e("fragmentOnStart ${this.tag}")
    }

    override fun onResume() {
        super.onResume()
        Timber.e("fragmentOnResume ${this.tag}")
    }

    override fun onPause() {
        super.onPause()
        Timber.e("onPause ${this.tag}")
    }

    override fun onStop() {
        super.onStop()
        Timber.e("fragmentOnStop ${this.tag}")
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.e("fragmentOnSaveInstanceState ${this.tag}")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.e("fragmentOnDestroy ${this.tag}")
    }
}
