/*
 * Base for every address level, holding a code and a name. Only the name has a getter, and the
 * picker uses it for labels and for matching.
 */
package cn.qqtheme.framework.entity;

/**
 * 地区实体类：编码和名称。Gson按字段名读取assets/pcas-code.json（"code"、"name"）。
 *
 */
public abstract class Area {
    private String code;
    private String name;

    public Area() {
        super();
    }

    public Area(String name) {
        this.name = name;
    }

    public Area(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
