/*
 * Holds a phone number, a token string and an int flag as a Serializable value, with getters and
 * setters that store values as given.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class ForgetpwdVercaptchaBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String phoneNumber;
    private String userVerToken;
    /**
     * A primitive int, so it reads 0 when never set; its allowed values are not checked here.
     */
    private int verflag;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserVerToken() {
        return userVerToken;
    }

    public void setUserVerToken(String userVerToken) {
        this.userVerToken = userVerToken;
    }

    public int getVerflag() {
        return verflag;
    }

    public void setVerflag(int verflag) {
        this.verflag = verflag;
    }
}
