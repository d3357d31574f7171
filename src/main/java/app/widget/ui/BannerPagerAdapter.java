/*
 * Pages through outdoor banners, inflating a new view per page with the banner's cover image,
 * title and a click listener that opens its target. The page view itself is the pager's key
 * object: it is added in instantiateItem and removed in destroyItem.
 */
package app.widget.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.OutdoorBannerBean;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    /**
     * Read on every call; after it changes, the pager only learns the new count once the adapter
     * is notified.
     */
    public List<OutdoorBannerBean> banners = new ArrayList<>();

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.banner_item_layout, null);
        CustomImageView customImageView = (CustomImageView) inflate.findViewById(R.id.banner_cover);
        OutdoorBannerBean outdoorBannerBean = this.banners.get(i);
        customImageView.setImageURI(outdoorBannerBean.getCover());
        viewGroup.addView(inflate);
        ((TextView) inflate.findViewById(R.id.tv_banner_title)).setText(outdoorBannerBean.getTitle());
        customImageView.setOnClickListener(new BannerClickListener(outdoorBannerBean));
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }
}
