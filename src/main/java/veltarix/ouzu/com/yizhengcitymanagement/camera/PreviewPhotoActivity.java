/*
 * Shows a freshly taken photo with a time, weekday, address and name watermark, all read from the
 * launching Intent's extras. onCreate decodes the file named by the "path" extra and builds the
 * watermarked bitmap once. onViewClicked then either overwrites that same file with it and returns
 * the path, or just closes.
 */
package veltarix.ouzu.com.yizhengcitymanagement.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;

import java.io.File;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;
import veltarix.ouzu.com.yizhengcitymanagement.utils.BitmapUtil;

/**
 * 预览拍好的照片，左上角加上时间、日期、地点、姓名水印。"使用照片"把水印图写回原文件并返回 "path"，
 * "重拍"不带数据返回拍照页
 */
public class PreviewPhotoActivity extends BaseActivity {
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    /**
     * The same path is overwritten on confirm and handed back, so the caller finds the watermarked
     * image where the original was.
     */
    String path;
    /**
     * 加好水印的照片；原图读不出来时为 null
     */
    Bitmap photo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_photo);
        ButterKnife.bind(this);
        path = getIntent().getStringExtra("path");
        // A null path skips decoding, and an undecodable file also yields null; either way photo
        // stays null and nothing is shown.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            photo = addWaterMask(bitmap);
            ivPhoto.setImageBitmap(photo);
        }
    }

    /**
     * 水印条高为照片高的 1/4（拍照页的照片总是竖的），文字占宽的 3/4，画法同签到页
     */
    private Bitmap addWaterMask(Bitmap src) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_sour, null);
        ((TextView) view.findViewById(R.id.tv_time)).setText(getIntent().getStringExtra("time"));
        ((TextView) view.findViewById(R.id.tv_date)).setText(getIntent().getStringExtra("week"));
        ((TextView) view.findViewById(R.id.tv_address)).setText(getIntent().getStringExtra("address"));
        ((TextView) view.findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        Bitmap mark = BitmapUtil.convertViewToBitmap(view);
        Bitmap bg = BitmapUtil.convertViewToBitmap(LayoutInflater.from(this).inflate(R.layout.bg_sign, null));
        int width = src.getWidth();
        // E.g. a 3000x4000 photo gives a 3000x1000 background strip and a 2250x1000 text strip.
        // width / 4 * 3 divides first, so a width of 1001 gives 750.
        int height = src.getHeight() / 4;
        Bitmap bit = BitmapUtil.createWaterMaskLeftTop(this, src, BitmapUtil.zoomBitmap(bg, width, height), 0, 0);
        return BitmapUtil.createWaterMaskLeftTop(this, bit, BitmapUtil.zoomBitmap(mark, width / 4 * 3, height), 0, 0);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Saving is tried only when a photo exists, and a failed save sets no result. Then, as on
        // tv_cancel, the activity finishes with the default cancelled result.
        if (view.getId() == R.id.tv_ok && photo != null && BitmapUtil.saveBitmapFile(new File(path), photo)) {
            setResult(RESULT_OK, new Intent().putExtra("path", path));
        }
        finish();
    }
}
