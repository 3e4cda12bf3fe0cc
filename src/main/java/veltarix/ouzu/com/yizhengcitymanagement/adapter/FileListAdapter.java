/*
 * Adapts the important-file list by passing it, together with NoticeImfoActivity.TYPE_FILE, to
 * NewsListAdapter, which binds the rows and handles taps.
 */
package veltarix.ouzu.com.yizhengcitymanagement.adapter;

import android.content.Context;

import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.modle.ImporyantFile;
import veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home.NoticeImfoActivity;

/**
 * Important-file rows; a tap opens the entry in NoticeImfoActivity.
 */
public class FileListAdapter extends NewsListAdapter<ImporyantFile.Data> {

    public FileListAdapter(Context context, List<ImporyantFile.Data> list) {
        super(context, list, NoticeImfoActivity.TYPE_FILE);
    }
}
