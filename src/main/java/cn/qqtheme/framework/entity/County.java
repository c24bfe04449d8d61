/*
 * A county level holding its streets in the "children" list, which starts empty, so a county built
 * without data has no streets.
 */
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 区县实体类，"children"为下属街道
 *
 */
public class County extends Area implements LinkageItem {
    private List<Street> children = new ArrayList<>();

    public County() {
        super();
    }

    public List<Street> getStreets() {
        return children;
    }
}
