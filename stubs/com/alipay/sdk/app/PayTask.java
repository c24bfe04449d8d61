/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), which cannot run here (it needs the old
 * Apache HTTP client and Alipay's servers). No payment is made: no url is taken as a payment,
 * so the web view loads it as it is and the callback is never called.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @return whether the url was taken over as a payment: always false here
     */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }
}
