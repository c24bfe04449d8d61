/*
 * Response carrying a teacher's function permissions as a UserpermissionTchBean, with its status
 * copied from an existing Result.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class UserpermissionTchRet extends Result implements Serializable {
    /**
     * 教师用户的功能权限信息
     */

    private static final long serialVersionUID = 1L;
    /**
     * data : {"readaccess":0,"deleteaccess":0,"processingaccess":0,"stipulateaccess":0,"answeraccess":0,"addaccess":0,"marking":0}
     */

    private UserpermissionTchBean data;

    /**
     * Copies the four status fields from r. data stays null until setData is called, and a null r
     * throws NullPointerException.
     */
    public UserpermissionTchRet(Result r) {
        super();
        this.setCode(r.getCode());
        this.setSubCode(r.getSubCode());
        this.setMsg(r.getMsg());
        this.setMsgDetail(r.getMsgDetail());
    }

    public UserpermissionTchBean getData() {
        return data;
    }

    public void setData(UserpermissionTchBean data) {
        this.data = data;
    }
}
