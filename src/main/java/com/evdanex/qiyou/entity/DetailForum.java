/*
 * Groups a Forum, a list of ForumHost entries and a list of Point posts; each has a getter only
 * and may be null.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

public class DetailForum {
    private Forum forum;
    private List<ForumHost> forum_host;
    private List<Point> posts;

    public Forum getForum() {
        return forum;
    }

    public List<ForumHost> getForum_host() {
        return forum_host;
    }

    public List<Point> getPosts() {
        return posts;
    }
}
