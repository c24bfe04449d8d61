/*
 * Holds the current MonitorInfoBean in LiveData. Observers registered through
 * getMutableMonitorInfoBean receive each value passed to setMutableMonitorInfoBean.
 */
package cn.selmemex.onlineexam.ui.adapter.monitor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.selmemex.onlineexam.entity.MonitorInfoBean;

public class MonitorViewModel extends ViewModel {

    private final MutableLiveData<MonitorInfoBean> mutableMonitorInfoBean = new MutableLiveData<>();

    public MonitorViewModel() {

    }

    public MutableLiveData<MonitorInfoBean> getMutableMonitorInfoBean() {
        return mutableMonitorInfoBean;
    }


    public void setMutableMonitorInfoBean(MonitorInfoBean monitorInfoBean) {
        // setValue delivers to active observers right away and must run on the main thread.
        mutableMonitorInfoBean.setValue(monitorInfoBean);
    }
}
