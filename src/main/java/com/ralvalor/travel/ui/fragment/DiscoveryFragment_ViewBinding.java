/*
 * Connects a DiscoveryFragment to its inflated layout. The constructor looks up three
 * RecyclerViews by id and stores them in the fragment's fields, then wires two image views to
 * onMatchClick and onDestinationClick through debounced click listeners. unbind reverses this and
 * may run only once per binding.
 */
package com.ralvalor.travel.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;

/**
 * 发现页
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as spent.
     */
    private DiscoveryFragment target;

    /**
     * Kept so that unbind can remove the click listener attached to this view.
     */
    public View matchButton;
    public View destinationButton;

    public DiscoveryFragment_ViewBinding(DiscoveryFragment fragment, View view) {
        this.target = fragment;
        fragment.rcvHotOutdoor = Utils.castView(Utils.findRequiredView(view, R.id.rcv_recommend, "field 'rcvHotOutdoor'"), R.id.rcv_recommend, "field 'rcvHotOutdoor'", RecyclerView.class);
        fragment.rcvRecentMatch = Utils.castView(Utils.findRequiredView(view, R.id.rcv_recent_match, "field 'rcvRecentMatch'"), R.id.rcv_recent_match, "field 'rcvRecentMatch'", RecyclerView.class);
        fragment.rcvOfficialNews = Utils.castView(Utils.findRequiredView(view, R.id.rcv_official_news, "field 'rcvOfficialNews'"), R.id.rcv_official_news, "field 'rcvOfficialNews'", RecyclerView.class);
        // findRequiredView throws if the layout has no view with this id, and the description
        // names the handler that needed it.
        View clickView = Utils.findRequiredView(view, R.id.iv_match, "method 'onMatchClick'");
        this.matchButton = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onMatchClick();
            }
        });
        clickView = Utils.findRequiredView(view, R.id.iv_destination, "method 'onDestinationClick'");
        this.destinationButton = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onDestinationClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target before the fields makes a second call throw the exception below instead
        // of doing nothing. Removing the listeners drops the anonymous classes that capture the
        // fragment.
        DiscoveryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rcvHotOutdoor = null;
        target.rcvRecentMatch = null;
        target.rcvOfficialNews = null;
        matchButton.setOnClickListener(null);
        matchButton = null;
        destinationButton.setOnClickListener(null);
        destinationButton = null;
    }
}
