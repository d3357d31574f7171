/*
 * Describes one link inside a news item, with a reference, title, address and an inside or outside
 * type, parsed from a JSON object or array. It is Serializable rather than Parcelable, which is
 * why Information parcels its link list with writeList and readList.
 */
package com.ralvalor.travel.bean.information;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资讯链接实体
 */

public class Link implements Serializable {

    /**
     * 外链
     */
    public static final int TYPE_OUTSIDE = 1;

    /**
     * 內链
     */
    public static final int TYPE_INSIDE = 0;

    /**
     * 链接的引用
     */
    private String ref;

    /**
     * 链接标题
     */
    private String title;

    /**
     * 链接地址
     */
    private String href;

    /**
     * 链接类型
     */
    private int type;

    /**
     * 解析json数组
     */
    public static List<Link> parseLink(JSONArray array) {

        // As with the other list parsers, a null or empty array gives null, and elements that are
        // not objects are skipped.
        if (array == null || array.length() == 0) {

            return null;
        }
        List<Link> list = new ArrayList<Link>();
        for (int i = 0; i < array.length(); i++) {
            Link link = Link.parseLink(array.optJSONObject(i));
            if (link != null) {
                list.add(link);
            }
        }
        return list;
    }

    public String getHref() {

        return href;
    }

    public String getRef() {

        return ref;
    }

    public String getTitle() {

        return title;
    }

    public int getType() {

        return type;
    }

    public void setHref(String href) {

        this.href = href;
    }

    public void setRef(String ref) {

        this.ref = ref;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public void setType(int type) {

        this.type = type;
    }

    /**
     * 解析json
     */
    public static Link parseLink(JSONObject object) {

        // Missing string keys become empty strings through optString, never null.
        if (object == null) {
            return null;
        }

        Link link = new Link();
        link.setRef(object.optString("ref"));
        link.setTitle(object.optString("title"));
        link.setHref(object.optString("href"));
        // A missing "type" gives 0, which matches TYPE_INSIDE, so a link counts as inside unless
        // the JSON says 1.
        link.setType(object.optInt("type"));
        return link;
    }

    public static int getTypeInside() {
        return TYPE_INSIDE;
    }

    public static int getTypeOutside() {
        return TYPE_OUTSIDE;
    }
}
