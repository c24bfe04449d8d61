/*
 * Stand-in for Alipay's H5PayResultModel (com.alipay.sdk.util): the outcome of a payment, with the
 * page to go back to.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {

    private String returnUrl;

    public String getReturnUrl() {
        return returnUrl;
    }
}
