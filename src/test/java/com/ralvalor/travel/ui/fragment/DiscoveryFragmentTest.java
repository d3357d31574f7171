package com.ralvalor.travel.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ralvalor.travel.Lists.item;
import static com.ralvalor.travel.Lists.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.ui.activity.MainActivity;
import com.ralvalor.travel.ui.activity.SportsDetailActivity;
import com.ralvalor.travel.ui.activity.WebViewActivity;
import com.ralvalor.travel.ui.activity.match.MatchActivity;
import com.ralvalor.travel.ui.activity.match.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Faults;

/** The home screen's discovery tab: hot outdoor banners, recent matches and official news. */
public class DiscoveryFragmentTest extends AppTestCase {

    @Test
    public void discoveryTabShowsItsThreeListsAndOpensWhatTheyShow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tvDiscovery.performClick();
        DiscoveryFragment discovery = main.discoveryFragment;
        waitFor(() -> discovery.outdoorBanners.size() == 3 && discovery.matches.size() == 5
                && discovery.news.size() == 5);
        assertTrue(discovery.isVisible());
        assertTrue(main.outdoorCircleFragment.isHidden());

        // The hot banners in their order; the recent matches, the latest first, with their date;
        // the official news, the newest first, with the publisher.
        assertEquals("西湖环线徒步", text(item(discovery.rcvHotOutdoor, 0), R.id.tv_recommend_title));
        View match = item(discovery.rcvRecentMatch, 0);
        assertEquals("仙居神仙居攀岩赛", text(match, R.id.tv_match_title));
        assertEquals("2030-06-15", text(match, R.id.tv_match_time));
        View news = item(discovery.rcvOfficialNews, 0);
        assertEquals("神仙居攀岩赛赛程发布", text(news, R.id.tv_match_title));
        assertEquals("赛事官方", text(news, R.id.tv_publisher));

        // A banner of type 1 opens the sport detail by its id; the others open their web page.
        item(discovery.rcvHotOutdoor, 0).findViewById(R.id.civ_recommend_cover).performClick();
        Intent detail = nextStarted();
        assertEquals(SportsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
        item(discovery.rcvHotOutdoor, 1).findViewById(R.id.civ_recommend_cover).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("莫干山越野跑", page.getStringExtra("title"));
        assertEquals("https://travel.example/event/moganshan", page.getStringExtra("url"));

        // A match opens its web page, a news item its detail, the match entry the match screen.
        match.performClick();
        assertEquals("https://travel.example/match/12", nextStarted().getStringExtra("url"));
        news.performClick();
        Intent newsDetail = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), newsDetail.getComponent().getClassName());
        assertEquals(12, newsDetail.getIntExtra("id", 0));
        discovery.getView().findViewById(R.id.iv_match).performClick();
        assertEquals(MatchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void oneFailedListLeavesTheOthersFilled() {
        Faults.failOnce(server, "api/1.0/competition/late", 10001, "服务繁忙");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tvDiscovery.performClick();
        DiscoveryFragment discovery = main.discoveryFragment;
        waitFor(() -> discovery.outdoorBanners.size() == 3 && discovery.news.size() == 5);
        assertEquals(0, discovery.matches.size());
        assertEquals(0, discovery.rcvRecentMatch.getAdapter().getItemCount());
    }

    /** The screen the last click opened (clicks are taken again once the main looper ran). */
    static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
