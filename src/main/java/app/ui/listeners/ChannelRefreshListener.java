package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.ChannelFragment;

import d.i.a.b.c.i_2;
import d.i.a.b.g.c_2;

public final class ChannelRefreshListener implements c_2 {
    public ChannelRefreshListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    public final ChannelFragment fragment;

    @Override
    public final void a(@NonNull i_2 refreshLayout) {
        // Passes true to loadData, the same call the retry listener makes.
        fragment.loadData(true);
    }
}
