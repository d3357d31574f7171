package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.CollectFragment;

import d.i.a.b.c.i_2;
import d.i.a.b.g.c_2;

public final class CollectRefreshListener implements c_2 {
    public CollectRefreshListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    public final CollectFragment fragment;

    @Override
    public final void a(@NonNull i_2 refreshLayout) {
        // Passes true to loadData, matching the retry listener; the load-more listener passes
        // false.
        fragment.loadData(true);
    }
}
