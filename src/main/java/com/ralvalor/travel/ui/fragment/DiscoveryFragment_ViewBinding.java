package com.ralvalor.travel.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.ralvalor.travel.R;

/**
 * 发现页
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
    /**
     * The views that received click listeners are kept in these fields after binding.
     */
    public View matchButton;
    public View destinationButton;

    /**
     * Each lookup passes the id together with the name of the field or method it serves, for
     * example "field 'rcvHotOutdoor'" for R.id.rcv_recommend.
     */
    public DiscoveryFragment_ViewBinding(DiscoveryFragment fragment, View view) {
        fragment.rcvHotOutdoor = ((RecyclerView)c_2.a(c_2.b(view, R.id.rcv_recommend, "field 'rcvHotOutdoor'"), R.id.rcv_recommend, "field 'rcvHotOutdoor'", RecyclerView.class));
        fragment.rcvRecentMatch = ((RecyclerView)c_2.a(c_2.b(view, R.id.rcv_recent_match, "field 'rcvRecentMatch'"), R.id.rcv_recent_match, "field 'rcvRecentMatch'", RecyclerView.class));
        fragment.rcvOfficialNews = ((RecyclerView)c_2.a(c_2.b(view, R.id.rcv_official_news, "field 'rcvOfficialNews'"), R.id.rcv_official_news, "field 'rcvOfficialNews'", RecyclerView.class));
        // A click on iv_match calls onMatchClick on the fragment, and a click on iv_destination
        // calls onDestinationClick.
        View clickView = c_2.b(view, R.id.iv_match, "method 'onMatchClick'");
        this.matchButton = clickView;
        clickView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onMatchClick();
            }
        });
        clickView = c_2.b(view, R.id.iv_destination, "method 'onDestinationClick'");
        this.destinationButton = clickView;
        clickView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                fragment.onDestinationClick();
            }
        });
    }

}
