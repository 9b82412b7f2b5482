/*
 * Lists recent processing records with fixed more and file icons, the record name, and a line
 * joining the formatted creation time with the file's current size.
 */
package com.seldelix.new_tool_102.ui.mime.adapter;

import android.content.Context;
import android.util.Log;

import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.entitys.FileProcessingRecordEntity;
import com.seldelix.new_tool_102.utils.VTBStringUtils;
import com.seldelix.new_tool_102.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.AdapterClickListener;

import java.io.File;
import java.util.List;

public class RecentFilesAdapter extends BaseRecylerAdapter<FileProcessingRecordEntity> {
    private Context context;
    private AdapterClickListener onClick;

    public RecentFilesAdapter(Context context, List<FileProcessingRecordEntity> datas, int layoutRes) {
        super(context, datas, layoutRes);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Both icons are fixed resources, identical for every row.
        holder.setImageResource(R.id.iv_se, R.mipmap.ic_more);
        holder.setImageResource(R.id.iv_image, R.mipmap.ic_10_1);
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        // The size comes from File.length() on the stored path at bind time, so a file that no
        // longer exists reads as 0 bytes; three spaces separate time and size.
        holder.setText(R.id.tv_time, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()) + "   " + VTBStringUtils.bytes2kb(new File(mDatas.get(position).getPath()).length()));
        Log.d("--------", "convert: " + mDatas.get(position).getCreateTime() + "    " + VTBStringUtils.bytes2kb(new File(mDatas.get(position).getPath()).length()));
    }
}
