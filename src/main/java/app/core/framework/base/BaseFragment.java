package app.core.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base of the app's fragments. It inflates {@link #getLayoutId()} and hands the view to
 * {@link #initView(View)}, where subclasses bind their views (ButterKnife) and start loading.
 */
public abstract class BaseFragment extends RxFragment {

    public Toast toast;

    /**
     * Layout of the fragment.
     */
    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Called once the layout is inflated. By default it passes on to {@link #initViews(View)}.
     */
    public void initView(View view) {
        initViews(view);
    }

    /**
     * Same hook as {@link #initView(View)}; subclasses override either one.
     */
    public void initViews(View view) {
    }

    /**
     * Short toast with the text. Does nothing while the fragment is detached.
     */
    public void showToast(String message) {
        if (getContext() == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
