/*
 * Holds a picture, a description, an app_ids string and a BaseApp list; nothing here checks that
 * app_ids matches apps.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

public class DetailSpecial {
    private String pic;
    private String desc;
    private String app_ids;
    private List<BaseApp> apps;

    public String getPic() {
        return pic;
    }

    public String getDesc() {
        return desc;
    }

    public String getApp_ids() {
        return app_ids;
    }

    public List<BaseApp> getApps() {
        return apps;
    }
}
