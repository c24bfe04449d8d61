/*
 * A city level holding its counties in the "children" list, which starts empty, so a city built
 * without data has no counties.
 */
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市实体类，"children"为下属区县
 *
 */
public class City extends Area implements LinkageItem {
    private List<County> children = new ArrayList<>();

    public City() {
        super();
    }

    public List<County> getCounties() {
        return children;
    }
}
