package cn.qqtheme.framework.entity;

/**
 * 联动菜单接口类，各级实体（省、市、区县、街道）都实现它
 *
 */
public interface LinkageItem {

}
