/*
 * Shows a dialog with a text field above a three-column grid of strings, and starts loading those
 * strings through fetchFontCategory. onCreateView inflates the layout, binds the views and
 * subscribes a FontListCallback that is given this fragment. It then passes fontNames to the grid
 * adapter, whose binder reports taps through an InsertTextListener. Saving the text is handled in
 * the companion binding class through anchorTarget; cancel only dismisses.
 */
package com.ralvalor.travel.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.RxDialogFragment;
import com.ralvalor.travel.R;

import app.core.framework.base.decoration.GridSpaceDecoration;
import app.ui.binding.CategoryViewBinder;
import app.network.ApiClient;
import app.font.listeners.FontListCallback;
import app.font.listeners.InsertTextListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FontAnchorPointDialogFragment extends RxDialogFragment {
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    //自定义监听器
    public AnchorPointTarget anchorTarget;
    /**
     * Passed to the adapter in onCreateView as its items, so the grid shows whatever this list
     * holds when the adapter is next notified.
     */
    public List<String> fontNames = new ArrayList<>();

    public MultiTypeAdapter adapter;

    /**
     * Declares no methods, yet the save handler in the binding class casts anchorTarget to
     * SportBeginAnchorPointListener, so any value stored there must be of that type.
     */
    public interface AnchorPointTarget {
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_font_anchor_layout, container, false);
        ButterKnife.bind(this, view);

        // 网络获取字体
        Observable fontCategory = ApiClient.getCommonService().fetchFontCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // 在 DESTROY_VIEW 时结束订阅
        fontCategory.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new FontListCallback(this));

        // The fetch result is observed on the main thread, so it arrives only after this method
        // returns, by which time the adapter built below exists.
        adapter = new MultiTypeAdapter();
        adapter.register(String.class, new CategoryViewBinder(new InsertTextListener(this)));
        adapter.setItems(this.fontNames);
        mRecyclerView.setAdapter(adapter);
        // Three columns, matching the span count of 3 given to the spacing decoration on the next
        // line.
        mRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpaceDecoration(view.getContext(), 8, 3));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
