package com.galdarix.diy.util;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.galdarix.diy.base.BaseFragment;

import java.util.Locale;

/**
 * Helpers for managing fragments. Their transactions allow state loss: the main screen switches tabs
 * from broadcasts that may come while it is behind another screen.
 */
public class FragmentUtils {

    private static String TAG = "FragmentHelper";


    /**
     * 包括 {@link BaseFragment#getTagSuffix()}的ClassName
     */
    public static String getTag(Fragment fragment) {
        // Two instances of the same class share this tag unless a BaseFragment supplies a
        // non-empty suffix, which is appended after "#".
        String tag = getClassName(fragment.getClass());
        if (fragment instanceof BaseFragment && !TextUtils.isEmpty(((BaseFragment) fragment).getTagSuffix())) {
            tag += "#" + ((BaseFragment) fragment).getTagSuffix();
        }
        return tag;
    }

    public static String getClassName(Class<? extends Fragment> fragmentClz) {
        return fragmentClz.getName();
    }


    /**
     * take a fragment off the screen: it is hidden and keeps its tag, so showFragment brings it back
     *
     * @param fragmentManager FragmentManager
     */
    public static void removeFragment(FragmentManager fragmentManager, @NonNull Fragment fragment) {
        // Transaction is committed but not executed immediately.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Warning: This method cannot allow you add same tag with Fragment. If you want to add same Fragment, invoke
     * {@link #addFragmentWithTag(FragmentManager, Fragment, String, int)} instead.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId) {
        // Uses the class-derived tag, so a second instance of the same class collides with the
        // first in tag lookups.
        addFragmentWithTag(fragmentManager, fragment, getTag(fragment), containerId);
    }

    /**
     * add fragment with tag
     *
     * @param tag differ from fragment to fragment
     */
    public static void addFragmentWithTag(FragmentManager fragmentManager, Fragment fragment, String tag,
                                          @IdRes int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment, tag);
        transaction.commitAllowingStateLoss();
        // Executes the pending commit at once, so a findFragmentByTag right after this call sees
        // the fragment.
        fragmentManager.executePendingTransactions();
    }

    /**
     * show fragment
     *
     * @param tag the tag specified when the fragment was added to the FragmentManager
     */
    public static void showFragment(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // Fails fast rather than silently ignoring an unknown tag.
        if (fragment == null)
            throw new RuntimeException(String.format(Locale.getDefault(), "Fragment with tag(%s)" +
                    " has not added, or has been removed!", tag));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * switch fragment by tags.
     */
    public static void switchFragment(FragmentManager fragmentManager, @NonNull String from, @NonNull String to) {
        Fragment old = fragmentManager.findFragmentByTag(from);
        Fragment cur = fragmentManager.findFragmentByTag(to);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The transaction is already begun here but never committed when this throws.
        if (old == null) {
            throw new RuntimeException("Old fragment not found!");
        }
        // If the target tag is missing, nothing is hidden and an empty transaction is committed.
        if (cur != null) {
            transaction.hide(old);
            transaction.show(cur);
        }
        transaction.commitAllowingStateLoss();
    }

    public static void attachFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.attach(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the fragment, adding it first under its default tag if no fragment with that tag exists.
     */
    public static void showOrAddFragment(FragmentManager fragmentManager, Fragment fragment,
                                         @IdRes int containerId) {
        showOrAddFragmentWithTag(fragmentManager, fragment, getTag(fragment), containerId);
    }

    /**
     * show fragment with tag, add if necessary.
     */
    public static void showOrAddFragmentWithTag(FragmentManager fragmentManager, Fragment fragmentInput,
                                                String tag, @IdRes int containerId) {
        // Reuses an existing fragment under this tag and ignores fragmentInput in that case.
        Fragment fg = fragmentManager.findFragmentByTag(tag);
        // 检测是否有存在先前已加入或show(或attach)的同名fragment
        if (fg == null) {
            // This adds and executes immediately, so the show below acts on a fragment that is
            // already added.
            addFragmentWithTag(fragmentManager, fragmentInput, tag, containerId);
        } else {
            fragmentInput = fg;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragmentInput); // show found fragment
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * lookup a fragment and remove this
     */
    public static void removeFragmentByTag(FragmentManager fragmentManager, @NonNull String tag) {
        Fragment fg = fragmentManager.findFragmentByTag(tag);
        if (fg != null) {
            removeFragment(fragmentManager, fg);
        }
    }

    public static boolean isFragmentAdded(FragmentManager fragmentManager, Fragment fg) {
        // Looks up by the default tag only; a fragment added under a custom tag reports false.
        Fragment fragment = fragmentManager.findFragmentByTag(getTag(fg));
        return fragment != null;
    }


}
