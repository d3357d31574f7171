/*
 * Shows a list of images full screen, one per page of a ViewPager, with a page counter and an
 * optional caption. Callers build it with newInstance, which packs the image list and a start
 * index into the arguments. onCreate chooses a black full-screen theme, and onCreateDialog
 * stretches the window over the whole display, including the cutout area from Android P on.
 * onCreateView reads the arguments back, clamps the start index, then wires the pager, its adapter
 * and the counter texts. The fragment passes itself to ImageViewerAdapter, and onClick dismisses
 * the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.information.Image;

import app.widget.ui.ImageViewerAdapter;

import java.util.ArrayList;

/**
 * 资讯图集对话框
 */
public class ImageViewerDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Style handed to setStyle in onCreate; the static block assigns it STYLE_NORMAL.
     */
    public static final int DEFAULT_STYLE;

    /**
     * The keys "imageList" and "position" must match the ones onCreateView reads. position may be
     * out of range, because onCreateView resets such a value to 0.
     */
    public static ImageViewerDialogFragment newInstance(ArrayList<Image> imageList, int position) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("imageList", imageList);
        args.putInt("position", position);
        ImageViewerDialogFragment fragment = new ImageViewerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    static {
        DEFAULT_STYLE = DialogFragment.STYLE_NORMAL;
    }

    @Override
    public void onClick(View v) {
        // Any click routed to this fragment closes the viewer, whichever view it came from.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called here because it only takes effect before onCreateDialog builds the
        // dialog.
        setStyle(DEFAULT_STYLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        // getWindow can return null; then every window change is skipped and the plain dialog is
        // returned.
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Zero padding and a black decor view let the content reach the window edges on a
            // black backdrop.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(Color.BLACK);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Display cutout modes exist only from API 28. Short-edges mode lets the window draw
            // into the cutout, and the layout flags lay content out as if the system bars were
            // hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);

                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // The MATCH_PARENT width and height take effect only once the attributes are set back
            // on the window.
            window.setAttributes(params);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must carry arguments, as newInstance provides, because getArguments() is
        // dereferenced below without a null check. The view is inflated with attachToRoot false,
        // and the dialog attaches the returned root.
        View root = inflater.inflate(R.layout.fragment_image_viewer, container, false);
        ViewPager vpImage = root.findViewById(R.id.vp_image);
        final TextView tvPage = root.findViewById(R.id.tv_page);
        final TextView tvTotalPage = root.findViewById(R.id.tv_total_page);
        final TextView tvContent = root.findViewById(R.id.tv_content);
        // 获取图片列表
        final ArrayList<Image> imageList = getArguments().getParcelableArrayList("imageList");
        // 获取当前页下标
        int position = getArguments().getInt("position", 0);
        // 获取图片配文
        String title = getArguments().getString("title");
        // 设置图片配文
        if (!TextUtils.isEmpty(title)) {
            tvContent.setText(title);
        }
        // 是否传入了图片列表
        if (imageList != null && imageList.size() > 0) {
            // 默认图片
            String defaultImageUrl = imageList.get(0).getSrc();

            // 设置初始下标
            if (position < 0 || position > imageList.size() - 1) {
                // Out-of-range start indexes fall back to the first image. With 3 images, 5 and -1
                // both become 0, while 2 is kept.
                position = 0;
            }

            // 设置适配器
            vpImage.setAdapter(new ImageViewerAdapter(imageList, this));
            // 设置初始页下标
            vpImage.setCurrentItem(position);
            // 设置页码监听器
            vpImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // The pager reports zero-based positions, so the counter adds 1: the last of 3
                // pages shows 3 next to the total of 3.
                @Override
                public void onPageSelected(int position) {
                    // 设置当前页
                    tvPage.setText(String.valueOf(position + 1));
                    imageList.get(position).getSrc();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // 设置初始页码
            tvPage.setText(String.valueOf(position + 1));
            // 设置总页数
            tvTotalPage.setText(String.valueOf(imageList.size()));
        }
        // With a null or empty list the pager gets no adapter, and this method leaves the page
        // texts unset.
        return root;
    }
}
