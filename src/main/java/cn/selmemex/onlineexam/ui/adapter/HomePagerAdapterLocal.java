package cn.selmemex.onlineexam.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.selmemex.onlineexam.ui.fragment.BaseFragment;

import java.util.List;

/**
 * Pages of the home screen, one fragment each, in list order. The tab titles are set by the
 * screen, so no page title is given. AppealPagerAdapter and TaskMonitorPagerAdapter are the same
 * adapter.
 */
public class HomePagerAdapterLocal extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public HomePagerAdapterLocal(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
