/*
 * Login response: the Result status fields plus a DataBean carrying the user, auth token, prompt
 * flags, policy version and identifiers. It is built by copying status from an already-parsed
 * Result, and data is attached separately afterwards through setData. Code reading getData must
 * therefore allow for null until that second step has happened.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class UserLoginRet extends Result implements Serializable {
    /**
     * 用户登陆返回信息
     */

    private static final long serialVersionUID = 1L;
    /**
     * data : {"user":{"id":"","username":"","name":"","initpwd":false,"phonenumber":"","sex_id":"","usertypeid":"","fullcode":""},"authtoken":"","showModifyPwd":true,"showRemindBind":true,"showPolicy":true,"policyVersion":{"versionNo":"","versionTitle":""},"openId":"","jwtuuid":""}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Copies code, subCode, msg and msgDetail from r, so status checks behave the same on this
     * object. data is not copied and stays null, and a null r throws NullPointerException.
     */
    public UserLoginRet(Result r) {
        super();
        this.setCode(r.getCode());
        this.setSubCode(r.getSubCode());
        this.setMsg(r.getMsg());
        this.setMsgDetail(r.getMsgDetail());
    }

    /**
     * Payload nested under data. Each getter returns exactly what its setter stored, with object
     * fields null when never set.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * user : {"id":"","username":"","name":"","initpwd":false,"phonenumber":"","sex_id":"","usertypeid":"","fullcode":""}
         * authtoken : 用户token
         * showModifyPwd : true
         * showRemindBind : true
         * showPolicy : true   政策显示
         * policyVersion : {"versionNo":"","versionTitle":""}
         * openId : 登录成功绑定微信返回 openid
         * jwtuuid : 登录成功 返回jwtuuid
         */
        private String authtoken;
        /**
         * The three show flags are primitives, so a value absent from the payload reads as false
         * rather than null.
         */
        private boolean showModifyPwd;
        private boolean showRemindBind;
        private boolean showPolicy;
        private PolicyVersionBean policyVersion;
        private String openId;
        private String jwtuuid;
        /**
         * Holds the nested User by reference; this class neither copies it nor checks it for null.
         */
        private User user;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }


        public String getJwtuuid() {
            return jwtuuid;
        }

        public void setJwtuuid(String jwtuuid) {
            this.jwtuuid = jwtuuid;
        }

        public String getAuthtoken() {
            return authtoken;
        }

        public void setAuthtoken(String authtoken) {
            this.authtoken = authtoken;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public boolean isShowModifyPwd() {
            return showModifyPwd;
        }

        public void setShowModifyPwd(boolean showModifyPwd) {
            this.showModifyPwd = showModifyPwd;
        }

        public boolean isShowRemindBind() {
            return showRemindBind;
        }

        public void setShowRemindBind(boolean showRemindBind) {
            this.showRemindBind = showRemindBind;
        }

        public boolean isShowPolicy() {
            return showPolicy;
        }

        public void setShowPolicy(boolean showPolicy) {
            this.showPolicy = showPolicy;
        }

        public PolicyVersionBean getPolicyVersion() {
            return policyVersion;
        }

        public void setPolicyVersion(PolicyVersionBean policyVersion) {
            this.policyVersion = policyVersion;
        }


    }


}
