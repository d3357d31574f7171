package com.ralvalor.travel.ui.activity.match;

import static com.ralvalor.travel.Lists.item;
import static com.ralvalor.travel.Lists.pullUp;
import static com.ralvalor.travel.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.adapter.viewbinder.BigNewsViewBinder;
import com.ralvalor.travel.adapter.viewbinder.SmallNewsViewBinder;
import com.ralvalor.travel.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.Faults;

/** The match news list, paged 10 a request, and a news item's detail rendered in the WebView. */
public class MatchNewsActivityTest extends AppTestCase {

    @Test
    public void newsListPagesAndAnItemOpensItsDetailAsHtml() {
        MatchNewsActivity list = Robolectric.buildActivity(MatchNewsActivity.class).setup().get();
        waitFor(() -> list.newsList.size() == 10);
        // The status view is hidden once the first page has loaded.
        assertEquals(View.GONE, list.statusView.getVisibility());
        // Each item's display mode picks its row: a big cover (1) or a small one (0).
        assertTrue(list.rcvMatchNews.findViewHolderForAdapterPosition(0) instanceof BigNewsViewBinder.NewsViewHolder);
        assertEquals("神仙居攀岩赛赛程发布", text(item(list.rcvMatchNews, 0), R.id.tv_news_title));
        assertTrue(list.rcvMatchNews.findViewHolderForAdapterPosition(1) instanceof SmallNewsViewBinder.NewsViewHolder);
        assertEquals("四明山百公里徒步装备清单", text(item(list.rcvMatchNews, 1), R.id.tv_match_title));
        pullUp(list.refreshLayout);
        waitFor(() -> list.newsList.size() == 12);
        assertEquals("西湖国际徒步大会圆满落幕", list.newsList.get(11).getTitle());

        item(list.rcvMatchNews, 0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        ShadowWebView web = shadowOf(detail.wvContent);
        // The detail is fetched asynchronously, so the test waits until the WebView has been given
        // its data.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        // Each image's place holds an image whose class follows its width against the screen's:
        // the narrow one keeps its size, the wide one fills the width; the alt text is its title.
        assertTrue(html, html.contains("<p><a href='travelapp://viewimage/0'><img id='image0' class='image-actualsize'"));
        assertTrue(html, html.contains("<span class='image-title' id='image-title0'>选手合影</span></p>"));
        assertTrue(html, html.contains("<p><a href='travelapp://viewimage/1'><img id='image1' class='image-fullsize'"));
        // Only the first image carries a title span.
        assertFalse(html, html.contains("image-title1"));
        assertTrue(html, html.contains("<p><a href='https://travel.example/match/12'><span class='link'>报名入口</span></a></p>"));
        assertTrue(html, html.contains("<span class='video-title'>去年赛事回顾</span><video controls preload='metadata' poster='"
                + server.url() + "files/video_cover_1.png' src='" + server.url() + "files/match_video.mp4' /></p>"));
        // No HTML comments are left in the generated page.
        assertFalse(html, html.contains("<!--"));
        assertTrue(html, html.endsWith("<link rel='stylesheet' type='text/css' href='file:///android_asset/information.css'/>"
                + "<script type='text/javascript' src='file:///android_asset/information.js'></script>"));

        // Once the page is shown, the publisher line appears, and the downloaded images go in.
        WebViewClient client = web.getWebViewClient();
        // Robolectric's WebView does not run the page, so onPageFinished is called directly.
        client.onPageFinished(detail.wvContent, "about:blank");
        assertEquals(View.VISIBLE, detail.ctlUpInfo.getVisibility());
        assertEquals("神仙居攀岩赛赛程发布", detail.tvNewsTitle.getText().toString());
        assertEquals("赛事官方", detail.tvUpName.getText().toString());
        assertEquals("2024-12-20 10:00:00", detail.tvCreateTime.getText().toString());
        waitFor(() -> web.getLastEvaluatedJavascript() != null);
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().matches("javascript:setImage\\([01],'file://.*'\\);"));

        // A link opens the web page screen; an image opens the image viewer.
        assertTrue(client.shouldOverrideUrlLoading(detail.wvContent, "https://travel.example/match/12"));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://travel.example/match/12", page.getStringExtra("url"));
        // The index after viewimage/ picks the image. The viewer fragment tagged ZQImageViewer is
        // added once the looper has committed the transaction.
        assertTrue(client.shouldOverrideUrlLoading(detail.wvContent, "travelapp://viewimage/1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("ZQImageViewer").isAdded());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainByTheNextPull() {
        MatchNewsActivity list = Robolectric.buildActivity(MatchNewsActivity.class).setup().get();
        waitFor(() -> list.newsList.size() == 10);

        // the second page fails: the error shows, the list keeps its first page
        Faults.failOnce(server, "api/1.0/competition/news", 10001, "服务繁忙");
        pullUp(list.refreshLayout);
        // The failed page shows the server's message as a toast, and the list keeps its first 10.
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, list.newsList.size());

        // pulling up again gets the second page
        pullUp(list.refreshLayout);
        settle();
        assertEquals(12, list.newsList.size());
        assertEquals("西湖国际徒步大会圆满落幕", list.newsList.get(11).getTitle());
    }

    @Test
    public void missingNewsShowsTheErrorAndCloses() {
        // Id 99 names no news on the test server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("id", 99);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        waitFor(detail::isFinishing);
        assertEquals("新闻不存在", ShadowToast.getTextOfLatestToast());
        // The screen closes without loading any HTML.
        assertEquals(null, shadowOf(detail.wvContent).getLastLoadDataWithBaseURL());
    }
}
