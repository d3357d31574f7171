package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.SportRecordFragment;

import d.i.a.b.c.i_2;
import d.i.a.b.g.c_2;

public final class SportRecordLoadMoreListener implements c_2 {
    public SportRecordLoadMoreListener(SportRecordFragment fragment) {
        this.fragment = fragment;
    }

    public final SportRecordFragment fragment;

    @Override
    public final void a(@NonNull i_2 refreshLayout) {
        // Passes true to loadRecords, the same call the retry listener makes.
        fragment.loadRecords(true);
    }
}
