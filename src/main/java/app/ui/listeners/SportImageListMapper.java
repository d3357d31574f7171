/*
 * Turns a media-list response into plain URL strings. Its "list" array is parsed as MediaBean and
 * each url is collected, with no official block or title row, unlike SportImageCombiner. One
 * static instance is exposed because the mapper keeps no state.
 */
package app.ui.listeners;

import com.ralvalor.travel.bean.MediaBean;

import app.framework.network.JsonParser;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SportImageListMapper implements Function {
    public static final SportImageListMapper instance = new SportImageListMapper();

    @Override
    public final Object apply(Object rawListData) {
        JSONObject listData = (JSONObject) rawListData;
        List<Object> images = new ArrayList<>();
        List<MediaBean> newImages = JsonParser.parseArray(listData.optJSONArray("list"), MediaBean.class);
        List<String> newImageUrl = new ArrayList<>();
        for (MediaBean value : newImages) {
            newImageUrl.add(value.getUrl());
        }
        // The result is typed List<Object> so it can mix with the rows SportImageCombiner builds.
        // Here it holds only Strings.
        images.addAll(newImageUrl);
        return images;
    }
}
