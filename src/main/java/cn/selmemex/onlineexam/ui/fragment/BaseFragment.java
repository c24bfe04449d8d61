/*
 * Base fragment over SupportFragment that keeps the parent's visibility callback and holds a
 * helper which asks Logic to check the login token, hands the result to Result.checkResult with
 * the host activity and ignores failures.
 */
package cn.selmemex.onlineexam.ui.fragment;

import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.logic.Logic;

import me.yokeyword.fragmentation.SupportFragment;

/**
 *
 * 基类Fragment
 */
public class BaseFragment extends SupportFragment {

    /**
     *  Fragment show的时候调用
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    /**
     * 请求检测Token方法
     */
    private void requestCheckToken(){
        Logic.get().checkToken(new Logic.OnCheckTokenResult() {
            @Override
            public void onResDataResult(Result result) {
                Result.checkResult(_mActivity, result,true);

            }

            @Override
            public void onFailed() {
            }

        });
    }
}
