/*
 * Holds an account name and its password, keeping a Base64 form in passwordencode that the
 * constructor and setPassword refresh and getPasswords decodes back to text.
 */
package cn.selmemex.onlineexam.entity;

import cn.selmemex.onlineexam.utils.Base64;

import java.io.Serializable;

public class Account implements Serializable {

    private static final long serialVersionUID = 1L;

    public String account;

    public String passwordencode;

    private String password;

    public Account(String account, String password) {
        this.account = account;
        this.password = password;
        setPasswordsencode();
    }

    public Account() {

    }

    /**
     * Reads passwordencode, not password; any failure is printed and yields null.
     */
    public String getPasswords() {
        try {
            return new String(Base64.decode(passwordencode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null password throws inside the try, so passwordencode keeps its previous value.
     */
    public void setPasswordsencode() {
        try {
            this.passwordencode = Base64.encodeBytes(password.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPassword(String password) {
        this.password = password;
        setPasswordsencode();
    }



}
