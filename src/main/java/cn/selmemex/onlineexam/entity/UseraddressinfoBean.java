/*
 * Default delivery address for a user: postal code, province, city, area, street, detailed
 * address, recipient mobile and recipient name. Each part is kept as a String and returned exactly
 * as set.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class UseraddressinfoBean implements Serializable{


    /**
     * 用户默认地址信息
     */

    private static final long serialVersionUID = 1L;

    /**
     * postalcode :
     * receiveprovince :
     * receivecity :
     * receivearea :
     * receivestreet :
     * receiveaddress :
     * receivemobile :
     * receiveuname
     */

    private String postalcode;
    /**
     * No method combines these address parts: each getter returns only its own field, or null if
     * it was never set.
     */
    private String receiveprovince;
    private String receivecity;
    private String receivearea;
    private String receivestreet;
    private String receiveaddress;
    /**
     * The mobile number is a String, so any prefix or leading zero is kept as received, and no
     * format check is applied here.
     */
    private String receivemobile;
    private String receiveuname;

    /**
     * The postal code is also held as a String, so leading zeros survive.
     */
    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getReceiveprovince() {
        return receiveprovince;
    }

    public void setReceiveprovince(String receiveprovince) {
        this.receiveprovince = receiveprovince;
    }

    public String getReceivecity() {
        return receivecity;
    }

    public void setReceivecity(String receivecity) {
        this.receivecity = receivecity;
    }

    public String getReceivearea() {
        return receivearea;
    }

    public void setReceivearea(String receivearea) {
        this.receivearea = receivearea;
    }

    public String getReceivestreet() {
        return receivestreet;
    }

    public void setReceivestreet(String receivestreet) {
        this.receivestreet = receivestreet;
    }

    public String getReceiveaddress() {
        return receiveaddress;
    }

    public void setReceiveaddress(String receiveaddress) {
        this.receiveaddress = receiveaddress;
    }

    public String getReceivemobile() {
        return receivemobile;
    }

    public void setReceivemobile(String receivemobile) {
        this.receivemobile = receivemobile;
    }

    public String getReceiveuname() {
        return receiveuname;
    }

    public void setReceiveuname(String receiveuname) {
        this.receiveuname = receiveuname;
    }
}
