/*
 * Shows a list of sign records in a RecyclerView. Each row gets an address, a clock time, an
 * optional description, the record's kinds joined with commas, and up to three thumbnails that
 * Glide loads from the host image URL plus the stored path. Tapping a thumbnail turns every image
 * path of that record into a full URL and opens a paging image viewer at the tapped index. The
 * list given to the constructor is read directly on every bind and count, so callers that change
 * it must notify the adapter.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.SignListBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

public class SignHistoryAdapter extends RecyclerView.Adapter<SignHistoryAdapter.SignHistoryViewHolder> {
	Context context;
	/**
	 * The caller's list is kept by reference; its size drives getItemCount and each position
	 * indexes it in onBindViewHolder.
	 */
	List<SignListBean.DataBean> list;

	public SignHistoryAdapter(Context context, List<SignListBean.DataBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public SignHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing parent with attachToRoot false gives the row the parent's layout params while
		// leaving the attaching to RecyclerView.
		return new SignHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_signhistory, parent, false));
	}

	@Override
	public void onBindViewHolder(SignHistoryViewHolder holder, int position) {
		SignListBean.DataBean bean = list.get(position);
		holder.ivSignAddress.setText(bean.getAttendace_address());
		// attendace_time holds seconds as a decimal string, and times 1000 gives milliseconds; for
		// example "1500000000" becomes 1500000000000L. A null or non-numeric value makes parseLong
		// throw NumberFormatException.
		holder.ivSignTime.setText(DateUtils.getTimeHourAndMinute(Long.parseLong(bean.getAttendace_time()) * 1000L));
		// Both branches set visibility because holders are reused, and a recycled row would
		// otherwise keep the previous record's state.
		if (TextUtils.isEmpty(bean.getAttendace_description())) {
			holder.tvSignContent.setVisibility(View.GONE);
		} else {
			holder.tvSignContent.setVisibility(View.VISIBLE);
			holder.tvSignContent.setText(bean.getAttendace_description());
		}
		// Each kind is appended with a trailing comma and the last comma is cut off; for example
		// kinds A and B give "A,B," and then "A,B". With no kinds the string stays empty and no
		// cut is made.
		String type = "";
		for (int i = 0; i < bean.getAttendace_type().size(); i++) {
			type = type + bean.getAttendace_type().get(i).getAttendance_kind() + ",";
		}
		if (!TextUtils.isEmpty(type)) {
			type = type.substring(0, type.length() - 1);
		}
		holder.tvType.setText(type);

		final List<String> imageList = bean.getAttendace_image();
		// The nested size checks show the first one, two or three image views and hide the rest in
		// every branch, so recycled rows never show stale thumbnails. Images past the third get no
		// thumbnail but still appear in the viewer.
		if (imageList.size() >= 1) {
			holder.ivSignImage1.setVisibility(View.VISIBLE);
			Glide.with(context).load(AppContents.getHostImageUrl() + imageList.get(0))
					.error(R.drawable.pic_mortp_liebiao).placeholder(R.drawable.pic_mortp_liebiao).into(holder.ivSignImage1);
			if (imageList.size() >= 2) {
				holder.ivSignImage2.setVisibility(View.VISIBLE);
				Glide.with(context).load(AppContents.getHostImageUrl()+imageList.get(1))
						.error(R.drawable.pic_mortp_liebiao).placeholder(R.drawable.pic_mortp_liebiao).into(holder.ivSignImage2);
				if (imageList.size() >= 3) {
					holder.ivSignImage3.setVisibility(View.VISIBLE);
					Glide.with(context).load(AppContents.getHostImageUrl() + imageList.get(2))
							.error(R.drawable.pic_mortp_liebiao).placeholder(R.drawable.pic_mortp_liebiao).into(holder.ivSignImage3);
				} else {
					holder.ivSignImage3.setVisibility(View.GONE);
				}
			} else {
				holder.ivSignImage2.setVisibility(View.GONE);
				holder.ivSignImage3.setVisibility(View.GONE);
			}
		} else {
			holder.ivSignImage1.setVisibility(View.GONE);
			holder.ivSignImage2.setVisibility(View.GONE);
			holder.ivSignImage3.setVisibility(View.GONE);
		}
		// Listeners are set on all three views even when some are hidden; views set to GONE
		// receive no taps.
		holder.ivSignImage1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// imageList is final so the click uses this row's own list, not whatever the
				// holder is bound to later.
				lookMoKuaiImage(0,imageList);
			}
		});
		holder.ivSignImage2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				lookMoKuaiImage(1,imageList);
			}
		});
		holder.ivSignImage3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				lookMoKuaiImage(2,imageList);
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	class SignHistoryViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_sign_content)
		TextView tvSignContent;
		@BindView(R.id.iv_sign_image1)
		ImageView ivSignImage1;
		@BindView(R.id.iv_sign_image2)
		ImageView ivSignImage2;
		@BindView(R.id.iv_sign_image3)
		ImageView ivSignImage3;
		@BindView(R.id.iv_sign_address)
		TextView ivSignAddress;
		@BindView(R.id.iv_sign_time)
		TextView ivSignTime;
		@BindView(R.id.tv_type)
		TextView tvType;

		public SignHistoryViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
    //查看模块集合图片
    private void lookMoKuaiImage(int num, List<String> email) {
        // The viewer list is built in the same order as the paths, so num (0 to 2, the tapped
        // thumbnail) indexes the same image. Empty paths stay as "" rather than being dropped,
        // which keeps the indexes aligned; for example ["a.jpg", "", "b.jpg"] becomes
        // [host+"a.jpg", "", host+"b.jpg"].
        ArrayList<String> mEmails = new ArrayList<>();
        for (int j = 0; j < email.size(); j++) {
            if (!TextUtils.isEmpty(email.get(j))) {
                mEmails.add(AppContents.getHostImageUrl() + email.get(j));
            } else {
                mEmails.add("");
            }
        }
        PictureConfig pictureConfig = new PictureConfig
                .Builder()
                .setListData(mEmails) //传递图片集合
                .setPosition(num)    //当前点击的图片在集合中的索引
                .setDownloadPath("pictureviewer")       //下载到本地的地址
                .setIsShowNumber(true)//是否显示当前图片的位置
                .needDownload(false)//是否显示下载按钮
                .setPlacrHolder(R.drawable.icon_sjnd)     //占位图
                .build();
        ImagePagerActivity.startActivity(context, pictureConfig);
    }
}
