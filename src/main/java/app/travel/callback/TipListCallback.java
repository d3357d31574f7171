/*
 * Loads the tip strings for the click-point edit screen. onSuccess adds them to the activity's
 * tips and builds a MultiTypeAdapter with CategoryViewBinder. Item taps go to TagInsertListener,
 * and the adapter is attached to the tip RecyclerView as a four-column grid with spacing. Errors
 * are only logged.
 */
package app.travel.callback;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralvalor.travel.ui.activity.UpdateClickPointActivity;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.core.framework.base.decoration.GridSpaceDecoration;
import app.ui.binding.CategoryViewBinder;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

import org.json.JSONArray;

public class TipListCallback extends ApiObserver<JSONArray> {

    public final UpdateClickPointActivity activity;

    public TipListCallback(UpdateClickPointActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONArray array)
    {
        List list = JsonParser.parseList(array, String.class);
        this.activity.tips.addAll(list);
        this.activity.tipAdapter = new MultiTypeAdapter();
        // TagInsertListener gets this callback and looks up activity.tips by the tapped position.
        this.activity.tipAdapter.register(String.class, new CategoryViewBinder(new TagInsertListener(this)));
        this.activity.tipAdapter.setItems(this.activity.tips);
        this.activity.mTipRecyclerView.setAdapter(this.activity.tipAdapter);
        this.activity.mTipRecyclerView.setLayoutManager(new GridLayoutManager(this.activity, 4));
        this.activity.mTipRecyclerView.addItemDecoration(new GridSpaceDecoration(this.activity, 4, 4));
        // An empty response still installs the adapter over whatever tips were already in the
        // list.
        if (list.size() != 0) {
            this.activity.tipAdapter.setItems(list);
            this.activity.tipAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
    }
}
