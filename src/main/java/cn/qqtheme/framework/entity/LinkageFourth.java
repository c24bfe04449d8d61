package cn.qqtheme.framework.entity;

/**
 * 联动菜单接口类 - 第四级，用于Street 街道
 *
 */
public interface LinkageFourth extends LinkageItem {

}
