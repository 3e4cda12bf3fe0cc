/*
 * Shows one image as a page, loading the string given to newInstance with Glide. It shows the same
 * placeholder drawable while loading and on failure.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

/**
 * ImageLookActivity 的一页：显示一张图片（本地路径或网址）
 */
public class ImageDetailFragment extends Fragment {

    /**
     * The string is stored in arguments rather than a field, so it survives the system recreating
     * the fragment.
     */
    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        Glide.with(this).load(getArguments().getString("url"))
                .error(R.drawable.icon_sjnd).placeholder(R.drawable.icon_sjnd).into(image);
        return view;
    }
}
