/*
 * Feeds a fixed list of fragments to ViewPager2: createFragment returns the stored instance at
 * that index, and the page count follows the list's size.
 */
package cn.selmemex.onlineexam.ui.adapter.monitor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages of the homework monitor, one fragment each, in list order.
 */
public class MonitorAdapter extends FragmentStateAdapter {

    private List<Fragment> fragmentList;

    public MonitorAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives no pages instead of failing.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
