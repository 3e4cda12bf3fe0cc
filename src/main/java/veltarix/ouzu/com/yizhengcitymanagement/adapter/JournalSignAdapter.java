/*
 * Feeds an expandable list in which each group is a string key from parentList and its children
 * are the attendance records stored under that key in map. Group rows show the key, the record
 * count and an expand or collapse arrow. Child rows show a record's description, up to three
 * thumbnails, user name, name, address and hour-and-minute time. Tapping a thumbnail opens a
 * full-screen pager over all of that record's images, starting at the tapped one. Every key in
 * parentList needs a list in map, or the lookups that call size() or get() on it fail.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.telladex.yizhengcitymanagement.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.AttendanceByJournalBean;
import veltarix.ouzu.com.yizhengcitymanagement.utils.DateUtils;

public class JournalSignAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group order follows this list, and each entry is the key used to look up that group's
     * children in map.
     */
    private List<String> parentList;
    /**
     * Stored as given rather than copied, so edits the caller makes to these lists are read on the
     * next bind.
     */
    private Map<String ,List<AttendanceByJournalBean.DataBean.AttendanceListBean>> map;


    public JournalSignAdapter(Context context, List<String> parentList, Map<String ,List<AttendanceByJournalBean.DataBean.AttendanceListBean>> map) {
        this.context = context;
        this.parentList = parentList;
        this.map =map;

    }



    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String groupName = parentList.get(groupPosition);
        // Fails when the key has no list in map, so the count and the child views all rely on
        // every group key being present.
        int childCount = map.get(groupName).size();
        return childCount;

    }

    @Override
    public Object getGroup(int groupPosition) {
        String groupName = parentList.get(groupPosition);
        return groupName;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String groupName = parentList.get(groupPosition);
        // Returns only the record's username, not the record itself.
        String chidlName = map.get(groupName).get(childPosition).getUsername();
        return chidlName;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.full_list, null);
        }
        TextView parentText = (TextView) convertView.findViewById(R.id.text_parent);
        // Shows the key with its child count, e.g. a key "A" holding 3 records shows "A(3)".
        parentText.setText(parentList.get(groupPosition) + "(" + map.get(parentList.get(groupPosition)).size() + ")");

        ImageView iv_isexpanded = (ImageView) convertView.findViewById(R.id.iv_isexpanded);

        // The arrow image follows the expanded state the list passes in, so it is reset on every
        // bind of a recycled row.
        if (isExpanded) {
            iv_isexpanded.setImageResource(R.drawable.icon_down);
        } else {
            iv_isexpanded.setImageResource(R.drawable.icon_more);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Rows are recycled, so each field below is set on every path, including explicit GONE, so
        // that a previous record's text or images are not left showing.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_signlook, null);
        }

        TextView tv_sign_content = convertView.findViewById(R.id.tv_sign_content);


        ImageView iv_sign_image1 = convertView.findViewById(R.id.iv_sign_image1);

        ImageView iv_sign_image2 = convertView.findViewById(R.id.iv_sign_image2);
        ImageView iv_sign_image3 = convertView.findViewById(R.id.iv_sign_image3);

        TextView tv_name = convertView.findViewById(R.id.tv_name);

        TextView tv_d = convertView.findViewById(R.id.tv_d);

        TextView iv_sign_address = convertView.findViewById(R.id.iv_sign_address);

        TextView iv_sign_time = convertView.findViewById(R.id.iv_sign_time);

        TextView tv_type = convertView.findViewById(R.id.tv_type);

        final String parentName = parentList.get(groupPosition);

        // A null or empty description hides the text view instead of showing a blank line.
        if (!TextUtils.isEmpty(map.get(parentName).get(childPosition).getAttendace_description())) {
            tv_sign_content.setVisibility(View.VISIBLE);
            tv_sign_content.setText(map.get(parentName).get(childPosition).getAttendace_description());
        }else{
            tv_sign_content.setVisibility(View.GONE);
        }
        // The nested size checks show as many thumbnails as there are images, up to three; e.g. 2
        // images show image1 and image2 and hide image3, and 0 hide all three. The image list must
        // not be null.
        if (map.get(parentName).get(childPosition).getAttendace_image().size() > 0) {
            iv_sign_image1.setVisibility(View.VISIBLE);
            // Each stored image path is relative and gets the host image URL prefixed; the same
            // drawable is shown while loading and on error.
            Glide.with(context)
                    .load(AppContents.getHostImageUrl() + map.get(parentName).get(childPosition).getAttendace_image().get(0))
                    .error(R.drawable.pic_mortp_liebiao)
                    .placeholder(R.drawable.pic_mortp_liebiao)
                    .into(iv_sign_image1);
            if (map.get(parentName).get(childPosition).getAttendace_image().size() > 1) {
                iv_sign_image2.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(AppContents.getHostImageUrl() + map.get(parentName).get(childPosition).getAttendace_image().get(1))
                        .error(R.drawable.pic_mortp_liebiao)
                        .placeholder(R.drawable.pic_mortp_liebiao)
                        .into(iv_sign_image2);
                if (map.get(parentName).get(childPosition).getAttendace_image().size() > 2) {
                    iv_sign_image3.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(AppContents.getHostImageUrl() + map.get(parentName).get(childPosition).getAttendace_image().get(2))
                            .error(R.drawable.pic_mortp_liebiao)
                            .placeholder(R.drawable.pic_mortp_liebiao)
                            .into(iv_sign_image3);
                } else {
                    iv_sign_image3.setVisibility(View.GONE);
                }
            } else {
                iv_sign_image2.setVisibility(View.GONE);
                iv_sign_image3.setVisibility(View.GONE);
            }
        } else {
            iv_sign_image1.setVisibility(View.GONE);
            iv_sign_image2.setVisibility(View.GONE);
            iv_sign_image3.setVisibility(View.GONE);
        }

        tv_name.setText(map.get(parentName).get(childPosition).getUsername());

        tv_d.setText("(" + map.get(parentName).get(childPosition).getName() + "）");

        iv_sign_address.setText(map.get(parentName).get(childPosition).getAttendace_address());

        // The stored time is a numeric string of seconds, multiplied by 1000 to milliseconds; e.g.
        // "1600000000" becomes 1600000000000. A null or non-numeric value throws
        // NumberFormatException.
        iv_sign_time.setText(DateUtils.getTimeHourAndMinute(Long.parseLong(map.get(parentName).get(childPosition).getAttendace_time()) * 1000));

        // The type label from the shared row layout is always hidden in this list.
        tv_type.setVisibility(View.GONE);


        // The listener reads map again at tap time, so it opens whatever images the record at this
        // position holds then; a hidden thumbnail cannot be tapped.
        iv_sign_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookMoKuaiImage(0, map.get(parentName).get(childPosition).getAttendace_image());

            }
        });

        iv_sign_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookMoKuaiImage(1, map.get(parentName).get(childPosition).getAttendace_image());
            }
        });

        iv_sign_image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookMoKuaiImage(2, map.get(parentName).get(childPosition).getAttendace_image());
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }



    /**
     * Builds full image URLs and opens the pager at index num; empty entries are kept as "" so
     * indices stay aligned with num, e.g. ["a", "", "c"] with num 2 opens on the prefixed "c".
     */
    private void lookMoKuaiImage(int num, List<String> imageList) {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            if (!TextUtils.isEmpty(imageList.get(i))) {
                images.add(AppContents.getHostImageUrl() + imageList.get(i));
            } else {
                images.add("");
            }
        }


        // The pager shows a page counter and no download option, and uses its own placeholder
        // drawable.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(images)
                .setPosition(num)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(false)
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();

        ImagePagerActivity.startActivity(context, config);
    }
}
