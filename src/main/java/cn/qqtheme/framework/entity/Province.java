/*
 * A province level holding its cities in the "children" list, which starts empty, so a province
 * built without data has no cities.
 */
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份实体类，"children"为下属城市
 *
 */
public class Province extends Area implements LinkageItem {
    private List<City> children = new ArrayList<>();

    public Province() {
        super();
    }

    public List<City> getCities() {
        return children;
    }
}
