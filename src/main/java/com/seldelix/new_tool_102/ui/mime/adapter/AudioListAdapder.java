/*
 * Fills each audio list row with the entry's name, formatted singer and duration, plus an icon
 * chosen from its type string.
 */
package com.seldelix.new_tool_102.ui.mime.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.phigrim.jtbtv.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.entity.AudioItemBaseEntity;
import com.viterbi.common.utils.TextFormatUtils;

import java.util.List;

public class AudioListAdapder extends BaseRecylerAdapter<AudioItemBaseEntity> {
    /**
     * Kept for the ContextCompat.getDrawable lookups in convert.
     */
    private Context context;

    public AudioListAdapder(Context context, List<AudioItemBaseEntity> datas, int layoutRes) {
        super(context, datas, layoutRes);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getName());
        // Only the singer passes through TextFormatUtils.format; name and duration are shown as
        // returned.
        holder.setText(R.id.ad_artist, TextFormatUtils.format(mDatas.get(position).getSinger()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        // The match is exact and case-sensitive. "MP3", or an unlisted type such as "flac",
        // reaches the default branch and gets the mp3 icon.
        switch (mDatas.get(position).getType()) {
            case "mp3":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_mp3));
                break;
            case "wav":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_wav));
                break;
            case "aac":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_aac));
                break;
            case "m4a":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_m4a));
                break;
            case "ogg":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_ogg));
                break;
            default:
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_mp3));
                break;
        }
    }
}
