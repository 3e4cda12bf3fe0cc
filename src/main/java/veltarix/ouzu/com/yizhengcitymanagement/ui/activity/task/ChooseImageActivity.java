/*
 * Lists every image path the MediaStore query returns, newest first, in a four-column grid, and
 * lets the user toggle any of them. The confirm button returns the toggled paths as the string
 * list extra "images" with RESULT_OK; the back button finishes without setting a result. The list
 * field is filled once in onCreate before the adapter is attached. The adapter reads both list and
 * choosed directly, and choosed is the only state that changes after start-up.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.task;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;

/**
 * 相册选图：列出 MediaStore 里的图片，确定后把选中的本地路径放在 "images" 里返回
 */
public class ChooseImageActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recy_image)
    RecyclerView recyImage;

    /**
     * Holds all image paths from the query in display order; grid positions index straight into
     * it.
     */
    List<String> list = new ArrayList<>();
    /**
     * Holds selected paths in tap order, which is the order the caller receives. It is an
     * ArrayList because putStringArrayListExtra needs one.
     */
    ArrayList<String> choosed = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_image);
        ButterKnife.bind(this);
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("选择图片");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        // Must run before setAdapter so the first getItemCount already sees the full list; nothing
        // notifies the adapter afterwards.
        initData();
        recyImage.setLayoutManager(new GridLayoutManager(this, 4));
        recyImage.setAdapter(new ImageAdapter());
    }

    private void initData() {
        // Only the DATA column is requested, so column 0 of each row is the file path. Sorting on
        // DATE_ADDED descending puts the newest image first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves list empty and the grid shows no items.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // Confirming with nothing selected still returns RESULT_OK with an empty list.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("images", choosed));
                finish();
                break;
        }
    }

    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Vh> {

        @Override
        public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Vh(LayoutInflater.from(ChooseImageActivity.this).inflate(R.layout.item_choose_image, parent, false));
        }

        @Override
        public void onBindViewHolder(final Vh holder, int position) {
            final String path = list.get(position);
            Glide.with(ChooseImageActivity.this).load(new File(path))
                    .error(R.drawable.pic_mortp_three).placeholder(R.drawable.pic_mortp_three).into(holder.ivImage);
            // The tick is redrawn from choosed on every bind, so a recycled cell never keeps
            // another image's check state.
            holder.ivChoose.setImageResource(choosed.contains(path) ? R.drawable.icon_checked : R.drawable.icon_unselected);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the path was not selected, so one tap toggles: a
                    // selected path is removed, any other is appended.
                    if (!choosed.remove(path)) {
                        choosed.add(path);
                    }
                    // getAdapterPosition is read at tap time because the position bound earlier
                    // may be stale. Only this cell is rebound to refresh its tick.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Vh extends RecyclerView.ViewHolder {
            ImageView ivImage;
            ImageView ivChoose;

            Vh(View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.iv_image);
                ivChoose = itemView.findViewById(R.id.iv_choose);
            }
        }
    }
}
