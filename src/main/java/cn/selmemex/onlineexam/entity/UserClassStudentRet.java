/*
 * Response for a class roster: the Result status fields plus one ClassStudentsInfo holding the
 * class name, class number and student list, following the JSON sample below.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class UserClassStudentRet extends Result implements Serializable {

    /**
     * 班级学生返回信息
     */

    private static final long serialVersionUID = 1L;
    /**
     * data : {"studentlist":[],"classname":"","classno":""}
     */

    private ClassStudentsInfo data;

    public ClassStudentsInfo getData() {
        return data;
    }

    public void setData(ClassStudentsInfo data) {
        this.data = data;
    }


}
