/*
 * Holds one int per policy document. There is no @SerializedName, so a serializer that keys on
 * field names, as Gson does by default, reads and writes these exact upper-case names.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class PolicyVersionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * These are primitive ints, so an absent value reads as 0 rather than null.
     */
    private int KID_PRIVACY_PROTECTION_POLICY;
    private int PRIVACY_POLICY;
    private int USER_AGREEMENT;

    public int getKID_PRIVACY_PROTECTION_POLICY() {
        return KID_PRIVACY_PROTECTION_POLICY;
    }

    public void setKID_PRIVACY_PROTECTION_POLICY(int KID_PRIVACY_PROTECTION_POLICY) {
        this.KID_PRIVACY_PROTECTION_POLICY = KID_PRIVACY_PROTECTION_POLICY;
    }

    public int getPRIVACY_POLICY() {
        return PRIVACY_POLICY;
    }

    public void setPRIVACY_POLICY(int PRIVACY_POLICY) {
        this.PRIVACY_POLICY = PRIVACY_POLICY;
    }

    public int getUSER_AGREEMENT() {
        return USER_AGREEMENT;
    }

    public void setUSER_AGREEMENT(int USER_AGREEMENT) {
        this.USER_AGREEMENT = USER_AGREEMENT;
    }
}
