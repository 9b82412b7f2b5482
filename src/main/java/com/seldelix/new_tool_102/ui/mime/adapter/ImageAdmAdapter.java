/*
 * Shows each image entry as a Glide-loaded thumbnail with its name and file size.
 */
package com.seldelix.new_tool_102.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.entitys.ImageEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class ImageAdmAdapter extends BaseRecylerAdapter<ImageEntity> {
    private int seCount = 0;
    private Context context;

    public ImageAdmAdapter(Context context, List<ImageEntity> datas, int layoutRes) {
        super(context, datas, layoutRes);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Options are rebuilt on every bind. Images are center-cropped and loaded at high
        // priority. Both source and transformed images are disk-cached, and ic_base_error appears
        // when loading fails or the path is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.ic_base_error)
                .fallback(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context, R.id.iv_image, mDatas.get(position).getPath(), options);
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        // getFileSize is displayed as returned, with no formatting here.
        holder.setText(R.id.tv_size, mDatas.get(position).getFileSize());
    }
    private boolean isEdit;

}
