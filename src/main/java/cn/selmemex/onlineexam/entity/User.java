/*
 * Realm-persisted account record for a user, also Serializable so it can be passed around outside
 * the database. Each public getter and setter goes through the matching realmGet$ or realmSet$
 * method instead of the field. A Realm proxy subclass that overrides those methods therefore reads
 * and writes the stored row, while a plain unmanaged instance uses the fields below. New fields
 * need the same indirection to be persisted consistently.
 */
package cn.selmemex.onlineexam.entity;

import io.realm.RealmObject;
import io.realm.UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class User extends RealmObject implements Serializable, UserRealmProxyInterface {

    private static final long serialVersionUID = 1L;

    /**
     * id is a primitive long, so a User whose id was never set reports 0.
     */
    private long id;
    private String username;
    private String phoneNumber;
    private String usertypeCode;
    private String name;
    private String teacherCourseCode;
    private boolean initpwd; //用户密码是否初始化

    /**
     * When the object is a Realm proxy, its object context is injected here, before any accessor
     * can run; a plain User skips this step.
     */
    public User() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getUsertypeCode() {
        return realmGet$usertypeCode();
    }

    public void setUsertypeCode(String usertypeCode) {
        realmSet$usertypeCode(usertypeCode);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getTeacherCourseCode() {
        return realmGet$teacherCourseCode();
    }

    public void setTeacherCourseCode(String teacherCourseCode) {
        realmSet$teacherCourseCode(teacherCourseCode);
    }

    public boolean isInitpwd() {
        return realmGet$initpwd();
    }

    public void setInitpwd(boolean initpwd) {
        realmSet$initpwd(initpwd);
    }

    /**
     * Neither method reads a field, so every User returns the same fixed string literal, and Realm
     * stores nothing for either value.
     */
    public String getDroleid() {
        return "";
    }

    public String getHeadimgurl() {
        return "";
    }


    /**
     * Field-backed implementations of the proxy interface used by unmanaged instances. Each
     * realmGet$/realmSet$ pair reads or writes its own field with no checks, so null strings are
     * stored exactly as given.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$initpwd() {
        return initpwd;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$teacherCourseCode() {
        return teacherCourseCode;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public String realmGet$usertypeCode() {
        return usertypeCode;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$initpwd(boolean initpwd) {
        this.initpwd = initpwd;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$teacherCourseCode(String teacherCourseCode) {
        this.teacherCourseCode = teacherCourseCode;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public void realmSet$usertypeCode(String usertypeCode) {
        this.usertypeCode = usertypeCode;

    }


}
