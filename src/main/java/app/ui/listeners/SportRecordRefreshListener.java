/*
 * Sends the pull-to-refresh gesture to the sport record fragment by calling its loadRecords with
 * true. The refresh layout passed to onRefresh is not touched here.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.SportRecordFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class SportRecordRefreshListener implements OnRefreshListener {
    public SportRecordRefreshListener(SportRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Set by the constructor, which is declared above this field.
     */
    public final SportRecordFragment fragment;

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Passes true to loadRecords, the same call the retry listener makes.
        fragment.loadRecords(true);
    }
}
