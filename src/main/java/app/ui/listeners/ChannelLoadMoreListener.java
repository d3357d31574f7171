package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.ChannelFragment;

import d.i.a.b.c.i_2;
import d.i.a.b.g.b_2;

public final class ChannelLoadMoreListener implements b_2 {
    public ChannelLoadMoreListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    public final ChannelFragment fragment;

    @Override
    public final void a(@NonNull i_2 refreshLayout) {
        // Passes false to loadData, where the refresh and retry listeners for this fragment pass
        // true.
        fragment.loadData(false);
    }
}
