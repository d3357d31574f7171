/*
 * Merges two JSON responses into one row list for the sport image screen. The first response is
 * parsed as OfficialImageData, tagged with the fragment's categoryId and placed first. If the
 * second response's "list" has any MediaBean entries, a title row follows, then their URLs as
 * plain strings. The fragment's items are cleared before the new list is built and returned.
 */
package app.ui.listeners;

import com.ralvalor.travel.bean.MediaBean;
import com.ralvalor.travel.bean.OfficialImageData;
import com.ralvalor.travel.bean.TitleBean;
import com.ralvalor.travel.ui.fragment.SportImageListFragment;

import app.framework.network.JsonParser;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SportImageCombiner implements BiFunction {
    public final SportImageListFragment fragment;

    public SportImageCombiner(SportImageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object officialData, Object upData) {
        SportImageListFragment fragment = this.fragment;
        // The casts assume both inputs are JSONObject; any other type throws ClassCastException.
        JSONObject jsonObject1 = (JSONObject) officialData;
        JSONObject jsonObject2 = (JSONObject) upData;
        fragment.items.clear();
        List<Object> newImageList = new ArrayList<>();

        OfficialImageData officialImageData = JsonParser.parseObject(jsonObject1, OfficialImageData.class);
        officialImageData.setId( fragment.categoryId );

        List<MediaBean> newImages = JsonParser.parseArray(jsonObject2.optJSONArray("list"), MediaBean.class);
        List<String> newImageUrl = new ArrayList<>();
        for (MediaBean value : newImages) {
            newImageUrl.add(value.getUrl());
        }
        newImageList.add(officialImageData);
        // The title row appears only when there are user image URLs. For example, 0 media gives
        // [official], and 3 media give [official, title, url1, url2, url3].
        if (newImageUrl.size() > 0) {
            TitleBean titleBean = new TitleBean();
            titleBean.setTitle("网友图片");
            newImageList.add(titleBean);
        }
        newImageList.addAll(newImageUrl);
        return newImageList;
    }
}
