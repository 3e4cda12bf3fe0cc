/*
 * Stand-in for the picture viewer library's screen (com.SuperKotlin.pictureviewer, not served
 * here): only startActivity, which the app calls. It pages through the image URLs of a
 * PictureConfig with a ViewPager of Glide-loaded ImageViews, opens at the configured position,
 * shows "n/total" when setIsShowNumber(true) was given, and closes when an image is tapped. Its
 * views are built in code. No caller asks for downloading (needDownload(false) everywhere), so
 * there is no download button.
 */
package com.SuperKotlin.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class ImagePagerActivity extends Activity {
    private static final String EXTRA_CONFIG = "picture_config";

    private PictureConfig config;
    private TextView tvNumber;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(this);
        pager.setId(ViewCompat.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        tvNumber = new TextView(this);
        tvNumber.setTextColor(Color.WHITE);
        tvNumber.setTextSize(16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tvNumber.setPadding(pad, pad, pad, pad);
        tvNumber.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        root.addView(tvNumber, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        setContentView(root);

        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        int size = config.listData.size();
        int position = size == 0 ? 0 : Math.max(0, Math.min(config.position, size - 1));
        pager.setCurrentItem(position, false);
        showNumber(position);
    }

    private void showNumber(int position) {
        tvNumber.setText((position + 1) + "/" + config.listData.size());
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return config.listData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            DrawableRequestBuilder<String> request = Glide.with(ImagePagerActivity.this).load(config.listData.get(position));
            if (config.placeHolder != 0) {
                request = request.placeholder(config.placeHolder).error(config.placeHolder);
            }
            request.into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
