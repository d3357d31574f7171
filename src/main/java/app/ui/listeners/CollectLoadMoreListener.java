package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.CollectFragment;

import d.i.a.b.c.i_2;
import d.i.a.b.g.b_2;

public final class CollectLoadMoreListener implements b_2 {
    public CollectLoadMoreListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    public final CollectFragment fragment;

    @Override
    public final void a(@NonNull i_2 refreshLayout) {
        // Passes false to loadData, where the refresh and retry listeners pass true.
        fragment.loadData(false);
    }
}
