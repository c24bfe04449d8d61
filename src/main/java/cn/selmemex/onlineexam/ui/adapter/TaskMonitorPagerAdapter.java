/*
 * Adds nothing to HomePagerAdapterLocal: each page is the fragment at the same index of the given
 * list.
 */
package cn.selmemex.onlineexam.ui.adapter;

import androidx.fragment.app.FragmentManager;

import cn.selmemex.onlineexam.ui.fragment.BaseFragment;

import java.util.List;

/**
 * Pages of the task monitor screen.
 */
public class TaskMonitorPagerAdapter extends HomePagerAdapterLocal {

    public TaskMonitorPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, fragments);
    }
}
