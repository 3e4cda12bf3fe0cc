package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.BannerBean;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.BannerInfoActivity;

/**
 * Endless banner pager: page n shows pages.get(n % pages.size()). HomePageAdapter pads 1 or 2
 * banners to 4 pages in banner order, so n % banners.size() is the banner a page shows; a tap opens
 * it in BannerInfoActivity.
 */
public class MyPageAdapter extends PagerAdapter {
    Context context;
    ArrayList<ImageView> pages;
    List<BannerBean.BannerListBean> banners;

    public MyPageAdapter(Context context, ArrayList<ImageView> pages, List<BannerBean.BannerListBean> banners) {
        this.context = context;
        this.pages = pages;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = pages.get(position % pages.size());
        // The same view serves every page with its index modulo the page count, so it is taken out
        // of its old slot first; destroyItem leaves it in place for that reason.
        if (image.getParent() != null) {
            ((ViewGroup) image.getParent()).removeView(image);
        }
        container.addView(image);
        final BannerBean.BannerListBean bean = banners.get(position % banners.size());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BannerInfoActivity.class).putExtra("id", bean.getId() + ""));
            }
        });
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
