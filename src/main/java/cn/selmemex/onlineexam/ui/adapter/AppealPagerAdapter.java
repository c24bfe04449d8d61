/*
 * Subclass of HomePagerAdapterLocal that adds nothing; it passes the fragment manager and fragment
 * list straight to it.
 */
package cn.selmemex.onlineexam.ui.adapter;

import androidx.fragment.app.FragmentManager;

import cn.selmemex.onlineexam.ui.fragment.BaseFragment;

import java.util.List;

/**
 * Pages of the appeal screen (pending, processed).
 */
public class AppealPagerAdapter extends HomePagerAdapterLocal {

    public AppealPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, fragments);
    }
}
