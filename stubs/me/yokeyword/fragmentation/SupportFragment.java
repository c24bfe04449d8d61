/*
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), which is not served.
 * It tells a fragment when it becomes visible to the user and when it stops being so: the fragment
 * is visible while it is resumed, not hidden, and has the user-visible hint (a ViewPager adapter
 * that sets the hint switches it; one that resumes only the current page does so through
 * onResume/onPause). onLazyInitView runs once, just before the first onSupportVisible.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    private void updateSupportVisible() {
        dispatchSupportVisible(isResumed() && !isHidden() && getUserVisibleHint());
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    /**
     * Runs once, when the fragment becomes visible for the first time.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The fragment has become visible to the user.
     */
    public void onSupportVisible() {
    }

    /**
     * The fragment is no longer visible to the user.
     */
    public void onSupportInvisible() {
    }

    public final boolean isSupportVisible() {
        return mSupportVisible;
    }
}
