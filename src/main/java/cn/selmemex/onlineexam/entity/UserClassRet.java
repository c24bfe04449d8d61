/*
 * Response listing the user's classes: the Result status fields plus a list of UserClassBean
 * entries whose JSON keys appear in the comment on data. getData returns null if no list was set.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class UserClassRet extends Result implements Serializable{

    /**
     * 用户班级返回信息
     */

    private static final long serialVersionUID = 1L;
    /**
     * data : [{"adddate":"","countystudents":0,"level":"","url":"","userclassid":"","opclassname":"","countries":0}]
     */

    private List<UserClassBean> data;

    public List<UserClassBean> getData() {
        return data;
    }

    public void setData(List<UserClassBean> data) {
        this.data = data;
    }

}
