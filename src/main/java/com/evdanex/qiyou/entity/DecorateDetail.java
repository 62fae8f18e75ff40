/*
 * Has the same fields as Decorate plus is_buy, but is not Serializable; all five are strings with
 * getters only.
 */
package com.evdanex.qiyou.entity;

public class DecorateDetail {
    private String id;
    private String name;
    private String pic;
    private String integral;
    private String is_buy;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIs_buy() {
        return is_buy;
    }
}
