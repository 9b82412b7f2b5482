/*
 * Binds each ZFileBean row to a fixed icon, the file name, and a line with the date and size. Taps
 * on the row's more icon go to the BaseOnClickListener given at construction, along with the row
 * position and its bean.
 */
package com.seldelix.new_tool_102.ui.mime.adapter;

import android.content.Context;
import android.view.View;

import com.kathline.library.content.ZFileBean;
import com.phigrim.jtbtv.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;

import java.util.List;

public class ZipAdmAdapter extends BaseRecylerAdapter<ZFileBean> {

    private BaseOnClickListener onClick;

    public ZipAdmAdapter(Context mContext, List<ZFileBean> mDatas, int itemId , BaseOnClickListener onClick) {
        super(mContext, mDatas, itemId);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        holder.setImageResource(R.id.iv_icon, R.mipmap.aa_zb17);
        holder.setText(R.id.tv_name, mDatas.get(position).getFileName());
        // Date and size are joined by four spaces into one text, so a date D and a size 2048 show
        // as "D    2048".
        holder.setText(R.id.tv_01, mDatas.get(position).getDate() + "    " + mDatas.get(position).getSize());
        holder.getImageView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClick.baseOnClick(v, position, mDatas.get(position));

            }
        });

    }
}
