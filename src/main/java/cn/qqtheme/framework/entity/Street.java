/*
 * Fourth-level linkage entry: an Area that also carries a countryId string, with constructors that
 * pass the optional id and name on to Area.
 */
package cn.qqtheme.framework.entity;

/**
 * 街道实体类
 *
 */

public class Street extends Area implements LinkageFourth {
    private String countryId;

    public Street() {
        super();
    }

    public Street(String name) {
        super(name);
    }

    public Street(String id, String name) {
        super(id, name);
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
