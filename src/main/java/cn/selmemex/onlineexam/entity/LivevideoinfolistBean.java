/*
 * Holds one entry of a live video list with its dates, registration state, display data and price.
 * Each value has a getter and setter that pass it through unchanged. It is Serializable with a
 * fixed version id of 1L.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 视频详情
 */

public class LivevideoinfolistBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 截至日期
     */
    private String closedate;

    /**
     * 结束日期
     */
    private String enddate;

    /**
     * 图片URL
     */
    private String imgurl;
    /**
     * isregister and registerflag are both Strings set independently; this class keeps neither
     * consistent with the other or with registerflagdesc.
     */
    private String isregister;
    private String registerflag;
    private String registerflagdesc;
    /**
     * startdate, like closedate and enddate, is a plain String; no date format is parsed or
     * checked here, so ordering checks between the dates are left to the caller.
     */
    private String startdate;
    /**
     * 课程ID
     */
    private int livevideoid;

    /**
     * 课程包含课程列表数目
     */
    private int livevideoplancount;

    /**
     * 课程类别
     */
    private String livevideotype;

    /**
     * 课程名称
     */
    private String name;

    /**
     * 价格
     */
    private int price;

    public String getClosedate() {
        return closedate;
    }

    public void setClosedate(String closedate) {
        this.closedate = closedate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * livevideoid and livevideoplancount are primitive ints, so both read 0 when never set.
     */
    public int getLivevideoid() {
        return livevideoid;
    }

    public void setLivevideoid(int livevideoid) {
        this.livevideoid = livevideoid;
    }

    public int getLivevideoplancount() {
        return livevideoplancount;
    }

    public void setLivevideoplancount(int livevideoplancount) {
        this.livevideoplancount = livevideoplancount;
    }

    public String getLivevideotype() {
        return livevideotype;
    }

    public void setLivevideotype(String livevideotype) {
        this.livevideotype = livevideotype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the int as stored; an unset price also reads 0, and its unit is not defined here.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getIsregister() {
        return isregister;
    }

    public void setIsregister(String isregister) {
        this.isregister = isregister;
    }

    public String getRegisterflag() {
        return registerflag;
    }

    public void setRegisterflag(String registerflag) {
        this.registerflag = registerflag;
    }

    public String getRegisterflagdesc() {
        return registerflagdesc;
    }

    public void setRegisterflagdesc(String registerflagdesc) {
        this.registerflagdesc = registerflagdesc;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
