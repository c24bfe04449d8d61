/*
 * Carries the response for a mission's video playback. The same nested bean type appears twice,
 * once under trainsubjectmissionvideoplayinfo and once under videoplaninfo. The nested bean holds
 * the plan name, two saved playback positions in seconds, Y/N-style permission flags, the video
 * URL and title, a list of timed pop-ups, a list of ModulelistBean entries, and course-document
 * fields. Both the outer class and the nested classes extend Result, so each level has its own
 * status fields. There is no constructor that copies a Result, so status values must be set with
 * setters or by deserialization.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: MissionVideoinfoRet
 * Description: 任务视频播放信息---返回
 */
public class MissionVideoinfoRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This field and videoplaninfo are independent. Setting one never fills the other, so a reader
     * must check whichever one the response populates.
     */
    private TrainsubjectmissionvideoplayinfoBean trainsubjectmissionvideoplayinfo;

    public TrainsubjectmissionvideoplayinfoBean getTrainsubjectmissionvideoplayinfo() {
        return trainsubjectmissionvideoplayinfo;
    }

    public void setTrainsubjectmissionvideoplayinfo(TrainsubjectmissionvideoplayinfoBean trainsubjectmissionvideoplayinfo) {
        this.trainsubjectmissionvideoplayinfo = trainsubjectmissionvideoplayinfo;
    }

    /**
     * Uses the same type as trainsubjectmissionvideoplayinfo but is a separate reference. It stays
     * null unless set.
     */
    private TrainsubjectmissionvideoplayinfoBean videoplaninfo;
    public TrainsubjectmissionvideoplayinfoBean getVideoplaninfo() {
        return videoplaninfo;
    }

    public void setVideoplaninfo(TrainsubjectmissionvideoplayinfoBean videoplaninfo) {
        this.videoplaninfo = videoplaninfo;
    }

    /**
     * Nested static, so it can be created without an outer instance. Because it extends Result,
     * each instance also carries its own code and message fields, separate from the outer
     * response's.
     */
    public static class TrainsubjectmissionvideoplayinfoBean extends Result implements Serializable{

        private static final long serialVersionUID = 1L;

        private String name;//计划名称
        /**
         * Both this and lastplaypoint_second hold a number of seconds. They are stored separately,
         * and setting one leaves the other unchanged.
         */
        private int lasttimepoint_second;//上次播放到的时间点
        /**
         * This flag and iscanrateplay are plain Strings. No allowed values are defined or checked
         * here.
         */
        private String isreplay;
        private String iscanrateplay;
        /**
         * Compared as text. A null value matches neither Y nor N, so callers must decide how to
         * treat a missing flag.
         */
        private String isunlockedexam;//是否解锁考试(Y: 解锁,N:未解锁)
        /**
         * Kept as an unparsed String. Its format is whatever the source supplies.
         */
        private String examenddatetime;//考试结束日期时间
        /**
         * Like the other Y/N fields, a lowercase "y" or null does not equal "Y".
         */
        private String iscancontrolprogress;//是否可以快进播放(Y:可以,N:不可以)
        private int lastplaypoint_second;//上次播放到的秒数
        private int videobaseid;

        private String videourl;
        private String videotitle;

        private String isallowvoiceask;//是否允许语音提问(Y:允许,N:不允许)
        /**
         * Both lists stay null until set. Iterating them without a null check throws
         * NullPointerException.
         */
        private List<VideopopinfolistBean> videopopinfolist;
        /**
         * Holds the top-level ModulelistBean type from this package, not a nested class.
         */
        private List<ModulelistBean> modulelist;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLasttimepoint_second() {
            return lasttimepoint_second;
        }

        public void setLasttimepoint_second(int lasttimepoint_second) {
            this.lasttimepoint_second = lasttimepoint_second;
        }

        public String getIsreplay() {
            return isreplay;
        }

        public void setIsreplay(String isreplay) {
            this.isreplay = isreplay;
        }

        public String getIscanrateplay() {
            return iscanrateplay;
        }

        public void setIscanrateplay(String iscanrateplay) {
            this.iscanrateplay = iscanrateplay;
        }

        public String getIsunlockedexam() {
            return isunlockedexam;
        }

        public void setIsunlockedexam(String isunlockedexam) {
            this.isunlockedexam = isunlockedexam;
        }

        public String getExamenddatetime() {
            return examenddatetime;
        }

        public void setExamenddatetime(String examenddatetime) {
            this.examenddatetime = examenddatetime;
        }

        public String getIscancontrolprogress() {
            return iscancontrolprogress;
        }

        public void setIscancontrolprogress(String iscancontrolprogress) {
            this.iscancontrolprogress = iscancontrolprogress;
        }

        public int getLastplaypoint_second() {
            return lastplaypoint_second;
        }

        public void setLastplaypoint_second(int lastplaypoint_second) {
            this.lastplaypoint_second = lastplaypoint_second;
        }

        public int getVideobaseid() {
            return videobaseid;
        }

        public void setVideobaseid(int videobaseid) {
            this.videobaseid = videobaseid;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getVideotitle() {
            return videotitle;
        }

        public void setVideotitle(String videotitle) {
            this.videotitle = videotitle;
        }

        public String getIsallowvoiceask() {
            return isallowvoiceask;
        }

        public void setIsallowvoiceask(String isallowvoiceask) {
            this.isallowvoiceask = isallowvoiceask;
        }

        public List<VideopopinfolistBean> getVideopopinfolist() {
            return videopopinfolist;
        }

        public void setVideopopinfolist(List<VideopopinfolistBean> videopopinfolist) {
            this.videopopinfolist = videopopinfolist;
        }

        public List<ModulelistBean> getModulelist() {
            return modulelist;
        }

        public void setModulelist(List<ModulelistBean> modulelist) {
            this.modulelist = modulelist;
        }

        /**
         * One timed pop-up. It is also nested static, and it also extends Result, so it carries
         * its own status fields.
         */
        public static class VideopopinfolistBean extends Result implements Serializable{

            private static final long serialVersionUID = 1L;

            /**
             * A number of seconds, measured on the same scale as the saved playback positions
             * above.
             */
            private int poppoint_second;//弹出的时间点
            private String videopopurl;//视频中弹出网页的URL

            public int getPoppoint_second() {
                return poppoint_second;
            }

            public void setPoppoint_second(int poppoint_second) {
                this.poppoint_second = poppoint_second;
            }

            public String getVideopopurl() {
                return videopopurl;
            }

            public void setVideopopurl(String videopopurl) {
                this.videopopurl = videopopurl;
            }
        }

        /************************************ 课程模组：记录学习课程数据 *****************************************/

        /**
         * 课程文件状态
         */
        private String documentsStatus;

        /**
         * The document status and the three document fields below are independent Strings. No
         * method ties the status to the flag, detail or URL.
         */
        public String getDocumentsStatus() {
            return documentsStatus;
        }

        public void setDocumentsStatus(String documentsStatus) {
            this.documentsStatus = documentsStatus;
        }

        /*************** 观看课件 ***************/

        /**
         * 获得课程文件标识当前内容类型Flag
         */
        private String documentsFlag;

        /**
         * 获得课程文件标识当前环节明细
         */
        private String documentsExtValue;

        /**
         * 观看课件的地址
         */
        private String documentsUrl;

        /**
         * Returns the flag exactly as set. No set of valid flags is defined here.
         */
        public String getDocumentsFlag() {
            return documentsFlag;
        }

        public void setDocumentsFlag(String documentsFlag) {
            this.documentsFlag = documentsFlag;
        }

        public String getDocumentsExtValue() {
            return documentsExtValue;
        }

        public void setDocumentsExtValue(String documentsExtValue) {
            this.documentsExtValue = documentsExtValue;
        }

        /**
         * Returns the courseware URL unchanged. It may be null when no document applies.
         */
        public String getDocumentsUrl() {
            return documentsUrl;
        }

        public void setDocumentsUrl(String documentsUrl) {
            this.documentsUrl = documentsUrl;
        }
    }
}
