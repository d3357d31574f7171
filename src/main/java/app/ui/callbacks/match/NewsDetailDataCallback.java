/*
 * Turns a news detail response into HTML for NewsDetailActivity's WebView. onSuccess stores the
 * parsed Information and NewsBean on the activity, then replaces each link, image and video ref in
 * the content with markup. Each image gets a placeholder cover, and its sized URL goes to
 * y.downloadImage with a NewsImageLoadCallback that later swaps in the file. The content, with the
 * asset stylesheet and script appended, is loaded into wvContent. On error the message is shown
 * and the activity closes.
 */
package app.ui.callbacks.match;

import a.w.y;

import android.text.TextUtils;

import com.ralvalor.travel.bean.NewsBean;
import com.ralvalor.travel.bean.information.Image;
import com.ralvalor.travel.bean.information.Information;
import com.ralvalor.travel.bean.information.Link;
import com.ralvalor.travel.bean.information.Video;
import com.ralvalor.travel.ui.activity.match.NewsDetailActivity;

import java.util.List;

import org.json.JSONObject;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.helper.CommonUtils;

public class NewsDetailDataCallback extends ApiObserver<JSONObject> {
    public final NewsDetailActivity activity;

    public NewsDetailDataCallback(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override
    public void onSuccess(JSONObject responseBody) {
        activity.information = Information.parseInformation(responseBody);
        // NewsDetailWebViewClient.onPageFinished later reads activity.news to fill the publisher
        // header.
        activity.news = JsonParser.parseObject(responseBody, NewsBean.class);
        Information information = activity.information;
        // If no Information was parsed, the WebView is left untouched.
        if (information != null) {
            String content = CommonUtils.newStringStringBuilder("<p id='title'>").append(htmlEncode(activity.information.getTitle())).append("</p>").toString();
            String innerHtml = new StringBuilder().append(content).append("<p id='summary'>").toString();
            activity.information.getAddTime();
            // The loops below rewrite this string in turn, links first, then images, then videos.
            // String.replace swaps every occurrence of a ref.
            String content2 = activity.information.getContent();
            List<Link> links = activity.information.getLinks();
            if (links != null && links.size() > 0) {
                for (int index = 0; index < links.size(); index++) {
                    Link link = links.get(index);
                    if (link != null) {
                        // Null entries are skipped, and href and title are HTML-escaped so quotes
                        // or angle brackets cannot break the generated tag.
                        content2 = content2.replace(link.getRef(), CommonUtils.newStringStringBuilder("<p><a href='").append(htmlEncode(link.getHref())).append("'><span class='link'>").append(htmlEncode(link.getTitle())).append("</span></a></p>").toString());
                    }
                }
            }
            List<Image> images = activity.information.getImages();
            if (images != null && images.size() > 0) {
                for (int index = 0; index < images.size(); index++) {
                    Image image = images.get(index);
                    if (image != null) {
                        // The CSS class comes from comparing y.dp2px(activity, width + 24) with
                        // two thirds of y.getScreenWidth(). Integer division turns 1080 into a
                        // cutoff of 720, and results at or above it get image-fullsize.
                        String classType = y.dp2px(activity, image.getWidth() + 24) < y.getScreenWidth() * 2 / 3 ? "image-actualsize" : "image-fullsize";
                        String imgHtml = CommonUtils.appendTwoAndBuild(new StringBuilder().append("<p><a href='travelapp://viewimage/").append(index).append("'><img id='image").append(index).append("' class='"), classType, "' src='file:///android_asset/game_default_cover_image.png'/></a>");
                        if (!TextUtils.isEmpty(image.getAlt())) {
                            // A non-empty alt text becomes an escaped caption with id
                            // image-title<index>, inside the same paragraph.
                            imgHtml = imgHtml + "<span class='image-title' id='image-title" + index + "'>" + htmlEncode(image.getAlt()) + "</span>";
                        }
                        String imgHtmlWithEnd = CommonUtils.stringAndStringPlusJavaStyle(imgHtml, "</p>");
                        content2 = content2.replace(image.getRef(), imgHtmlWithEnd);
                        // The URL carries the image's own size, such as
                        // ?imageView2/1/w/640/h/360/ignore-error/1. The callback holds the index
                        // so the file reaches the element image<index>.
                        y.downloadImage(image.getSrc() + "?imageView2/1/w/" + image.getWidth() + "/h/" + image.getHeight() + "/ignore-error/1", true, new NewsImageLoadCallback(this, activity, index));
                    }
                }
            }
            List<Video> videos = activity.information.getVideos();
            if (videos != null && videos.size() > 0) {
                for (int index = 0; index < videos.size(); index++) {
                    Video video = videos.get(index);
                    if (video != null) {
                        String imgHtml = "<p>";
                        if (!TextUtils.isEmpty(video.getTitle())) {
                            // A video title, when present, is escaped and placed before the player
                            // in the same paragraph.
                            imgHtml = CommonUtils.newTwoStringStringBuilder(imgHtml, "<span class='video-title'>").append(htmlEncode(video.getTitle())).append("</span>").toString();
                        }
                        // Cover and url are escaped into the poster and src attributes.
                        String imgHtmlWithEnd = CommonUtils.newTwoStringStringBuilder(imgHtml, "<video controls preload='metadata' poster='").append(htmlEncode(video.getCover())).append("' src='").append(htmlEncode(video.getUrl())).append("' /></p>").toString();
                        content2 = content2.replace(video.getRef(), imgHtmlWithEnd);
                    }
                }
            }
            activity.information.getSource();
            // The base URL is about:blank, and the stylesheet and script tags follow the content.
            // The later javascript:setImage calls from NewsDetailWebViewClient and
            // NewsImageLoadCallback run against this page.
            activity.wvContent.loadDataWithBaseURL("about:blank", CommonUtils.stringAndStringPlusJavaStyle(content2, "<link rel='stylesheet' type='text/css' href='file:///android_asset/information.css'/><script type='text/javascript' src='file:///android_asset/information.js'></script>"), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        activity.showMessage(th.getMessage());
        // The screen is closed after the message, so no empty detail page stays open.
        activity.finish();
    }

    /**
     * Escapes HTML special characters through TextUtils.htmlEncode and passes null through rather
     * than calling it with null.
     */
    private static String htmlEncode(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }
}
