/*
 * Supplies OtherDepartmentAdapter with how to read each of its two element types: a department
 * gives its id as the group key and its name, and an agenda item gives the user name, the title as
 * its text and the creation time.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import veltarix.ouzu.com.yizhengcitymanagement.AppContents;
import veltarix.ouzu.com.yizhengcitymanagement.modle.OtherScheduleBean;

/**
 * Shows other people's agenda grouped by department.
 */
public class OtherScheduleAdapter extends OtherDepartmentAdapter<OtherScheduleBean.DepartmentBean, OtherScheduleBean.DepartmentBean.AgendaData> {

    public OtherScheduleAdapter(Context context, List<OtherScheduleBean.DepartmentBean> parentList,
                                Map<String, List<OtherScheduleBean.DepartmentBean.AgendaData>> map) {
        super(context, parentList, map);
    }

    @Override
    int getGroupKey(OtherScheduleBean.DepartmentBean group) {
        return group.getId();
    }

    @Override
    String getGroupName(OtherScheduleBean.DepartmentBean group) {
        return group.getName();
    }

    @Override
    String getChildName(OtherScheduleBean.DepartmentBean.AgendaData child) {
        return child.getUsername();
    }

    @Override
    String getChildText(OtherScheduleBean.DepartmentBean.AgendaData child) {
        return child.getTitle();
    }

    @Override
    long getChildTime(OtherScheduleBean.DepartmentBean.AgendaData child) {
        return child.getCreatetime();
    }

    /**
     * Builds the viewer list by prefixing each non-empty path with the host image address and
     * keeping empty paths as empty strings, so num still points at the same picture; e.g. with
     * paths "a", "", "b" and num 2 the viewer opens on the host-prefixed "b".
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
        // Opens with the page counter shown and downloads turned off, though a download folder is
        // still named.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(images)
                .setPosition(num)//图片下标（查看第几张）
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)//是否显示数字下表
                .needDownload(false)//是否开启下载
                .setPlacrHolder(R.drawable.icon_sjnd)
                .build();
        ImagePagerActivity.startActivity(context, config);
    }
}
