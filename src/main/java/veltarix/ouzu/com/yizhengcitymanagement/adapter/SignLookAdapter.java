/*
 * Lists sign records from several people in a RecyclerView. Rows are filled like the sign-history
 * list: address, clock time, optional description, comma-joined kinds and up to three Glide
 * thumbnails that open a paging viewer when tapped. Each row also shows the user name and a
 * bracketed name. A date header with date and weekday appears only on rows whose position is
 * listed in positionList. Both lists are read directly on every bind, so the caller must keep
 * positionList consistent with the record list and notify the adapter after changing either.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import veltarix.ouzu.com.yizhengcitymanagement.modle.HomeSignBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

public class SignLookAdapter extends RecyclerView.Adapter<SignLookAdapter.SignLookViewHolder> {
	Context context;
	List<HomeSignBean.DataBean> list;
	/**
	 * Holds adapter positions as decimal strings, for example "0" and "3", to mark the rows that
	 * start a new date header.
	 */
	List<String> positionList;

	public SignLookAdapter(Context context, List<HomeSignBean.DataBean> list, List<String> positionList) {
		this.context = context;
		this.list = list;
		this.positionList = positionList;
	}

	@Override
	public SignLookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SignLookViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_signlook, parent, false));
	}

	@Override
	public void onBindViewHolder(SignLookViewHolder holder, int position) {
		HomeSignBean.DataBean bean = list.get(position);
		// The int position is turned into a string so that contains() can match the stored
		// entries; for example position 3 is looked up as "3".
		if (positionList.contains("" + position)) {
			holder.llTime.setVisibility(View.VISIBLE);
			// getStrTimeTwo receives the raw seconds string, while getWeek below and the clock
			// time receive the value converted to milliseconds.
			holder.tvTime.setText(DateUtils.getStrTimeTwo(bean.getAttendace_time()));
			holder.tvWeek.setText(DateUtils.getWeek(Long.parseLong(bean.getAttendace_time()) * 1000L));
		} else {
			// The header must be hidden explicitly, or a recycled holder that once carried a
			// header would keep showing it.
			holder.llTime.setVisibility(View.GONE);
		}
		holder.ivSignAddress.setText(bean.getAttendace_address());
		// As with the header, a null or non-numeric attendace_time makes parseLong throw
		// NumberFormatException, so each record needs a numeric seconds value.
		holder.ivSignTime.setText(DateUtils.getTimeHourAndMinute(Long.parseLong(bean.getAttendace_time()) * 1000L));
		// String concatenation wraps the name in parentheses; for example "X" becomes "(X)", and a
		// null name shows as "(null)".
		holder.tv_d.setText("(" + bean.getName() + ")");
		holder.tv_name.setText(bean.getUsername());
		// Both visibility branches are needed because rows are recycled between records with and
		// without a description.
		if (TextUtils.isEmpty(bean.getAttendace_description())) {
			holder.tvSignContent.setVisibility(View.GONE);
		} else {
			holder.tvSignContent.setVisibility(View.VISIBLE);
			holder.tvSignContent.setText(bean.getAttendace_description());
		}
		// Kinds are joined with a trailing comma, which is then cut off; for example A and B give
		// "A,B". An empty kind list leaves the string empty and skips the cut.
		String type = "";
		for (int i = 0; i < bean.getAttendace_type().size(); i++) {
			type = type + bean.getAttendace_type().get(i).getAttendance_kind() + ",";
		}
		if (!TextUtils.isEmpty(type)) {
			type = type.substring(0, type.length() - 1);
		}
		holder.tv_type.setText(type);

		final List<String> imageList = bean.getAttendace_image();
		// Each branch shows the first one, two or three thumbnails and hides the rest, so no
		// recycled row keeps old images. Paths after the third are only reachable in the viewer.
		if (imageList.size() >= 1) {
			holder.ivSignImage1.setVisibility(View.VISIBLE);
			Glide.with(context).load(AppContents.getHostImageUrl() + imageList.get(0))
					.error(R.drawable.pic_mortp_liebiao).placeholder(R.drawable.pic_mortp_liebiao).into(holder.ivSignImage1);
			if (imageList.size() >= 2) {
				holder.ivSignImage2.setVisibility(View.VISIBLE);
				Glide.with(context).load(AppContents.getHostImageUrl() + imageList.get(1))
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
		// All three listeners are set whatever the image count; hidden views cannot be tapped, so
		// the index passed is always within imageList.
		holder.ivSignImage1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				lookMoKuaiImage(0, imageList);
			}
		});
		holder.ivSignImage2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				lookMoKuaiImage(1, imageList);
			}
		});
		holder.ivSignImage3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				lookMoKuaiImage(2, imageList);
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	class SignLookViewHolder extends RecyclerView.ViewHolder {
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
		@BindView(R.id.ll_time)
		LinearLayout llTime;
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.tv_week)
		TextView tvWeek;
		@BindView(R.id.tv_d)
		TextView tv_d;
		@BindView(R.id.tv_name)
		TextView tv_name;
		@BindView(R.id.tv_type)
		TextView tv_type;
		public SignLookViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
    //查看模块集合图片
    private void lookMoKuaiImage(int num, List<String> email) {
        // Keeps the original order and turns empty paths into "" instead of dropping them, so the
        // tapped index num still points at the same image in the viewer list.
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
        // The viewer starts from the adapter's stored context, so that context must be able to
        // start an activity.
        ImagePagerActivity.startActivity(context, pictureConfig);
    }
}
