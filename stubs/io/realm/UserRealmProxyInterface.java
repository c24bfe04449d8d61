/*
 * Stand-in for the UserRealmProxyInterface (io.realm) that Realm's annotation processor writes for
 * entity.User: the accessors of its fields.
 */
package io.realm;

public interface UserRealmProxyInterface {

    long realmGet$id();

    void realmSet$id(long id);

    String realmGet$username();

    void realmSet$username(String username);

    String realmGet$phoneNumber();

    void realmSet$phoneNumber(String phoneNumber);

    String realmGet$usertypeCode();

    void realmSet$usertypeCode(String usertypeCode);

    String realmGet$name();

    void realmSet$name(String name);

    String realmGet$teacherCourseCode();

    void realmSet$teacherCourseCode(String teacherCourseCode);

    boolean realmGet$initpwd();

    void realmSet$initpwd(boolean initpwd);
}
