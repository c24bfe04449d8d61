/*
 * Describes one page module: a preview URL, a name, a code, a description, a default flag, a
 * show-new flag and a location. The only constructor takes all seven values, so every instance is
 * built fully populated and can then be changed through its setters.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * Declaring a constructor removes Java's implicit no-argument one, so this class cannot be created
 * with new ModulelistBean().
 */
public class ModulelistBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String moduleurl;//H5页面预览地址
    private String modulename;//H5页面名称
    private String modulecode;//组件编码

    /**
     * The field name is spelled isdefalult, and its getter and setter follow that spelling.
     */
    private String isdefalult;//组件是否默认（Y：默认，N：不默认）
    /**
     * Holds free text. No Y/N rule is applied here.
     */
    private String isneednewflag;//首页是否显示新
    private String location;//组件位置
    private String moduledescribe;//模组的说明
    /**
     * Parameter order differs from the field order, because moduledescribe comes fourth, before
     * isdefalult. For example, new ModulelistBean(url, name, code, desc, "Y", "N", loc) puts "Y"
     * into isdefalult. Since every argument is a String, swapped arguments still compile and are
     * stored in the wrong field.
     */
    public ModulelistBean(String moduleurl, String modulename, String modulecode, String moduledescribe, String isdefalult, String isneednewflag, String location) {
        this.moduleurl = moduleurl;
        this.modulename = modulename;
        this.modulecode = modulecode;

        this.moduledescribe = moduledescribe;

        this.isdefalult = isdefalult;
        this.isneednewflag = isneednewflag;
        this.location = location;

    }

    public String getModuleurl() {
        return moduleurl;
    }

    public void setModuleurl(String moduleurl) {
        this.moduleurl = moduleurl;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public String getModulecode() {
        return modulecode;
    }

    public void setModulecode(String modulecode) {
        this.modulecode = modulecode;
    }

    public String getIsdefalult() {
        return isdefalult;
    }

    public void setIsdefalult(String isdefalult) {
        this.isdefalult = isdefalult;
    }

    public String getIsneednewflag() {
        return isneednewflag;
    }

    public void setIsneednewflag(String isneednewflag) {
        this.isneednewflag = isneednewflag;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getModuledescribe() {
        return moduledescribe;
    }

    public void setModuledescribe(String moduledescribe) {
        this.moduledescribe = moduledescribe;
    }
}
