/*
 * Makes a fragment the only back-stack entry in a container. It removes the fragments whose
 * back-stack names differ from the new tag, then synchronously pops every existing entry. Finally,
 * it replaces the container with the new fragment and records one entry, using the tag both as the
 * fragment tag and as the back-stack name.
 */
package com.briridex.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentHelper {
    public static void beginTransactionToFragment(int containerViewId, String fragmentToTransactionTagName, FragmentManager fragmentManager, Fragment fragmentToTransaction) {
        if (fragmentManager.getBackStackEntryCount() != 0) {
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                // Looks fragments up by their back-stack name, which works because entries added
                // here use the same string as the fragment's tag.
                if (!fragmentManager.getBackStackEntryAt(i).getName().equals(fragmentToTransactionTagName)) {
                    //remove fragment from fragmentManager
                    removeFragment(fragmentManager, fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(i).getName()));
                }
            }
        }


        // The count is read once, before popping, so the loop makes one pop for each entry that
        // existed at the start.
        for (int i = 0, count = fragmentManager.getBackStackEntryCount(); i < count; i++) {
            fragmentManager.popBackStackImmediate();
        }

        fragmentManager
                .beginTransaction()
                .replace(containerViewId, fragmentToTransaction, fragmentToTransactionTagName)
                .addToBackStack(fragmentToTransactionTagName)
                .commit();

        System.gc();
    }

    private static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragment != null) {
            fragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit();

        }
    }
}
