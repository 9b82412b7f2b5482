/*
 * Builds PopupWindows from inflated layouts and drops them below an anchor view. The two menu
 * entry points share showMenu, which differs only in whether the extract item is visible. The two
 * detail entry points share showDetail, which fills four text views. Every popup goes through
 * show, which sizes it to its content, and no popup reference is kept, so each call makes a new
 * window.
 */
package com.seldelix.new_tool_102.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kathline.library.content.ZFileBean;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.entitys.FileProcessingRecordEntity;
import com.seldelix.new_tool_102.utils.VTBStringUtils;
import com.seldelix.new_tool_102.utils.VTBTimeUtils;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;

import java.io.File;

/**
 * The file menus and detail popups of the recent-file and archive lists, shown below the tapped
 * view.
 */
public class FilePopupHelper {
    private final Context context;

    public FilePopupHelper(Context context) {
        this.context = context;
    }

    /**
     * Details, share and delete. The menu closes and the tapped item's view goes to the listener.
     */
    public void showWordEditPopup(View anchor, BaseOnClickListener listener) {
        showMenu(anchor, listener, false);
    }

    /**
     * The same menu with extract, for archives.
     */
    public void showZipEditPopup(View anchor, BaseOnClickListener listener) {
        showMenu(anchor, listener, true);
    }

    /**
     * The record's name, path, the file's size now and the record's time.
     */
    public void showRecordDetailPopup(View anchor, FileProcessingRecordEntity entity) {
        // The size comes from File.length at show time, so a file deleted since it was recorded
        // shows 0 bytes, as converted by bytes2kb.
        showDetail(anchor, entity.getName(), entity.getPath(),
                VTBStringUtils.bytes2kb(new File(entity.getPath()).length()),
                VTBTimeUtils.formatDateTime(entity.getCreateTime()), true);
    }

    /**
     * Unlike the record popup, whether this one is focusable is left to the caller.
     */
    public void showFileDetailPopup(View anchor, ZFileBean bean, boolean focusable) {
        showDetail(anchor, bean.getFileName(), bean.getFilePath(), bean.getSize(), bean.getDate(), focusable);
    }

    private void showMenu(View anchor, BaseOnClickListener listener, boolean archive) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_file_menu, null);
        view.findViewById(R.id.tv_zip).setVisibility(archive ? View.VISIBLE : View.GONE);
        PopupWindow popup = show(view, anchor, true);
        // The extract item gets a listener even when hidden, which has no effect because a GONE
        // view takes no taps.
        for (int id : new int[]{R.id.tv_xx, R.id.tv_share, R.id.tv_delete, R.id.tv_zip}) {
            view.findViewById(id).setOnClickListener(v -> {
                popup.dismiss();
                // Position 0 and a null item are always passed, so the listener must tell the
                // actions apart by the clicked view's id.
                listener.baseOnClick(v, 0, null);
            });
        }
    }

    private void showDetail(View anchor, String name, String path, String size, String time, boolean focusable) {
        // Inflated with no parent, so the popup's WRAP_CONTENT size, not the layout root's params,
        // sets its bounds.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_file_detail, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        ((TextView) view.findViewById(R.id.tv_path)).setText("路径：" + path);
        ((TextView) view.findViewById(R.id.tv_size)).setText("大小：" + size);
        ((TextView) view.findViewById(R.id.tv_time)).setText("时间：" + time);
        show(view, anchor, focusable);
    }

    /**
     * A focusable popup closes on a touch outside it or on Back.
     */
    private PopupWindow show(View view, View anchor, boolean focusable) {
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popup.showAsDropDown(anchor);
        return popup;
    }
}
