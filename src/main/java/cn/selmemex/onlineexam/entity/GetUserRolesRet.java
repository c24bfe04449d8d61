/*
 * Response listing a teacher's role codes, copying status fields from a Result and adding the code
 * list.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * ClassName: GetUserRolesRet
 * Description: 获取教师角色列表---返回
 */
public class GetUserRolesRet extends Result implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> data;  // 角色编码列表

    /**
     * Copies the four status fields from result but leaves data null; the role list has to be set
     * separately through setData.
     */
    public GetUserRolesRet(Result result) {
        setCode(result.getCode());
        setSubCode(result.getSubCode());
        setMsg(result.getMsg());
        setMsgDetail(result.getMsgDetail());
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
