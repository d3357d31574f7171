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

import e.b.d_2;

import g.a.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Dialog where the user types anchor text, with a grid of font names fetched from the server. The
 * save button is wired in the view binding, which reads anchorTarget.
 */
public class FontAnchorPointDialogFragment extends RxDialogFragment {
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    //自定义监听器
    public AnchorPointTarget anchorTarget;
    public List<String> fontNames = new ArrayList<>();

    public f_2 adapter;

    /**
     * Has no methods, but the save handler casts it to SportBeginAnchorPointListener, so any other
     * implementation throws ClassCastException on save.
     */
    public interface AnchorPointTarget {
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_fragment_font_anchor_layout, container, false);
        ButterKnife.bind(this, view);

        // 网络获取字体
        d_2 fontCategory = ApiClient.getCommonService().fetchFontCategory()
                .m(e.b.q.a_2.c)
                .k(e.b.j.a.a_2.a());
        // 在 DESTROY_VIEW 时结束订阅
        d_2 lifecycle = a;
        // Fails at once with NullPointerException rather than subscribing without a lifecycle.
        Objects.requireNonNull(lifecycle, "lifecycle == null");
        d_2 untilDestroyView = lifecycle.h(new d.k.b.b_2(FragmentEvent.DESTROY_VIEW));
        fontCategory.c(new d.k.b.a_2(untilDestroyView)).b(new FontListCallback(this));

        adapter = new f_2();
        adapter.b(String.class, new CategoryViewBinder(new InsertTextListener(this)));
        adapter.c(this.fontNames);
        mRecyclerView.setAdapter(adapter);
        // Three columns; the decoration below is also given span count 3, and the two must stay
        // equal.
        mRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        mRecyclerView.addItemDecoration(new GridSpaceDecoration(view.getContext(), 8, 3));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
