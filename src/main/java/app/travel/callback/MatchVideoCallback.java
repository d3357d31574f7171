/*
 * Loads a fetched video into the play screen's player. The response is read in one of two shapes,
 * depending on activity.sportMedia. The shared player view is then moved into flVideoLayout,
 * released and given the new title and play URL, along with a new PlayVideoPlayerListener. A
 * failed request shows the message and closes the screen.
 */
package app.travel.callback;

import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.travel.bean.MatchVideoBean;
import com.ralvalor.travel.bean.MediaBean;
import com.ralvalor.travel.ui.activity.PlayVideoActivity;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import org.json.JSONObject;

public class MatchVideoCallback extends ApiObserver<JSONObject> {

    public final PlayVideoActivity activity;

    public MatchVideoCallback(PlayVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * className：MatchVideoCallback
     * method：onSuccess
     * description：请求成功
     */
    @Override
    public void onSuccess(JSONObject data) {
        // When sportMedia is false, the response replaces matchVideo entirely. Otherwise it is a
        // MediaBean whose cover and URL are copied into the matchVideo the activity already holds,
        // so that object must be set beforehand.
        if (!activity.sportMedia) {
            activity.matchVideo = JsonParser.parseObject(data, MatchVideoBean.class);
        } else {
            MediaBean bean = JsonParser.parseObject(data, MediaBean.class);
            activity.matchVideo.setCover(bean.getCoverImageUrl());
            activity.matchVideo.setPlayUrl(bean.getUrl());
        }

        if (activity.ctlReply.getVisibility() == View.VISIBLE) {
            activity.ctlReply.setVisibility(View.GONE);//隐藏
        }
        // An Android view can have only one parent, so the player is detached from its current
        // parent before the addView below. Adding a view that is still attached throws
        // IllegalStateException.
        if (activity.mcPlayerView.getParent() != null) {
            ((ViewGroup) activity.mcPlayerView.getParent()).removeView(activity.mcPlayerView);
        }
        activity.mcPlayerView.release();
        // The player fills the video layout.
        activity.flVideoLayout.addView(activity.mcPlayerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.mcPlayerView.setSmallScreenPlay();

        activity.mcPlayerView.setTitle(activity.matchVideo.getTitle());
        activity.mcPlayerView.setVideoPath(activity.matchVideo.getPlayUrl());
        activity.mcPlayerView.setLoadingState(true, 1);

        activity.mcPlayerView.setMCVideoPlayerListener(new PlayVideoPlayerListener(activity));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        //显示页面错误
        activity.showMessage(e.getMessage());
        activity.finish();
    }
}
