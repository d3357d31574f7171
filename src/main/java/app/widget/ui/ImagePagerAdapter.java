/*
 * Shows one image per URL, inflating a fresh item view each time the pager creates a page and
 * setting its cover from the URL at that index. The view serves as its own key object and is
 * removed on destroy.
 */
package app.widget.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * After this list changes, the adapter must be notified before the pager sees the new count.
     */
    public List<String> imageUrls = new ArrayList<>();

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_banner_item_layout, null);
        ((CustomImageView) inflate.findViewById(R.id.banner_cover)).setImageURI(this.imageUrls.get(i));
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
