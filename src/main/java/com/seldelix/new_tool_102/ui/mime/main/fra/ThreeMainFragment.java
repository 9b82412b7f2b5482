/*
 * Shows up to 20 recent file records and opens the zip-making, image, video and audio screens,
 * each behind a storage permission request. initView creates the popup helper and the RecyclerView
 * adapter, and bindEvent attaches the row listener to that adapter, so the adapter must exist
 * before bindEvent runs. onResume checks read permission and, when it is held, calls getData,
 * which replaces recentFiles and refills the adapter. The row popup then reads and removes entries
 * of that same list for its detail, share and delete actions. The bottom list sends its three
 * entries to startImage or startAudio.
 */
package com.seldelix.new_tool_102.ui.mime.main.fra;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.databinding.FraMain03Binding;
import com.seldelix.new_tool_102.entitys.FileProcessingRecordEntity;
import com.seldelix.new_tool_102.popup.FilePopupHelper;
import com.seldelix.new_tool_102.ui.mime.adapter.RecentFilesAdapter;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.AdmAudioActivity;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.AdmImageActivity;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.make_zip.ZipMakeActivity;
import com.seldelix.new_tool_102.utils.RecentFilesHelper;
import com.seldelix.new_tool_102.utils.VTBStringUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.utils.ShareHelper;
import com.viterbi.common.utils.ToastHelper;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {
      /**
       * Bottom-list labels; showBottomList treats index 0 as image, 1 as video and any other index
       * as audio, so reordering this array changes which screen each label opens.
       */
      private String[] questionArr = new String[]{"图片", "视频","音频"};
      private FilePopupHelper pop;

      /**
       * Null until getData assigns it; each reload replaces the whole list, and the row popup
       * callbacks index into it by the tapped adapter position.
       */
      List<FileProcessingRecordEntity> recentFiles;

      RecentFilesAdapter adapter;
      public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // A tap on a recent-file row opens the action popup anchored to that row; the row's
        // position is captured at tap time and used later, when an action is chosen.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {//最近使用item监听
            @Override
            public void onItemClick(View view, int position, Object item) {
                pop.showWordEditPopup(view, new BaseOnClickListener() {
                    @Override
                    public void baseOnClick(View v, int pos, Object obj) {
                        // The detail check is its own if, so after showing details control still
                        // reaches the share/delete chain below, which does nothing for tv_xx.
                        if (v.getId()==R.id.tv_xx){
                            pop.showRecordDetailPopup(view,recentFiles.get(position));
                            Log.d("========",recentFiles.get(position).getName());
                        }
                        if (v.getId()==R.id.tv_share){
                            ShareHelper.shareFile(mContext,"com.phigrim.jtbtv.FileProvider",recentFiles.get(position).getPath());
                        }else if (v.getId()==R.id.tv_delete){
                            // Only this unbraced line depends on the condition: records typed
                            // "delete" skip the on-disk delete, but every chosen record is removed
                            // from the list and the adapter is refilled. For example, removing
                            // position 1 from a 3-item list leaves 2 rows.
                            if (!"delete".equals(recentFiles.get(position).getType()))
                            FileUtils.delete(recentFiles.get(position).getPath());
                            recentFiles.remove(position);
                            adapter.addAllAndClear(recentFiles);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        // Built here so the popup helper exists before the row listener set in bindEvent uses it.
        pop =new FilePopupHelper(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvRecord.setLayoutManager(manager);
        binding.rvRecord.addItemDecoration(new ItemDecorationPading(10));
        adapter = new RecentFilesAdapter(mContext, recentFiles,R.layout.item_image_adm);
        binding.rvRecord.setAdapter(adapter);

        // Puts CoreManager content into the layout's container view; onResume separately calls
        // showForPage for this page's key.
        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // tvRequest is the permission prompt; tapping it runs the same permission-then-load
            // path that onResume uses.
            case R.id.tvRequest: getData();
                break;
            case R.id.ic_jy:
                skipAct(ZipMakeActivity.class);
                break;
            case R.id.ic_ys: showBottomList();
                break;

        }
    }
    /**
     * Requests read and write storage permission. On a grant it hides the prompt, loads at most 20
     * recent records, refills the adapter and shows the empty text only when the adapter has no
     * rows. On a denial only a toast appears, and the list keeps its earlier content.
     */
    private void getData() {
        PermissionHelper.requestPermissions(this, true, true,
                "", "当前功能需要使用存储权限, 点击确定查看授权详细信息和服务的具体功能用途",
                true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestResult(boolean permiss) {
                        if (permiss) {
                            binding.tvRequest.setVisibility(View.INVISIBLE);
                            recentFiles = RecentFilesHelper.getRecentFiles(mContext, 20);
                            adapter.addAllAndClear(recentFiles);
                            binding.tvDataEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        } else {
                            ToastHelper.show("请授予存储权限");
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * Shows a bottom list with an empty title over questionArr; the chosen index picks the target
     * screen.
     */
    private void showBottomList(){
        new XPopup.Builder(mContext)
                .asBottomList("", questionArr, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (position==0){
                            startImage("image");
                        }else if (position==1){
                            startImage("video");
                        }else {
                            startAudio();
                        }
                    }
                }).show();
    }

    /**
     * Opens AdmAudioActivity only after a grant; a denial is silent, unlike the toast in getData.
     */
    private void startAudio(){
        PermissionHelper.requestPermissions(this, true, true,
                "", "当前功能需要使用存储权限,点击确定获取",
                true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestResult(boolean permiss) {
                        if (permiss){
                            skipAct(AdmAudioActivity.class);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * Puts the type under key "type" so that one activity serves both image and video; nothing
     * opens if permission is denied.
     */
    private void startImage(String type){
        PermissionHelper.requestPermissions(this, true, true,
                "", "当前功能需要使用存储权限,点击确定查看授权详细信息和服务的具体功能用途",
                true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestResult(boolean permiss) {
                        if (permiss){
                            Bundle bundle = new Bundle();
                            bundle.putString("type",type);
                            skipAct(AdmImageActivity.class,bundle);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only read permission is checked here, yet getData still asks for read and write. Because
        // this runs on every resume, the list reloads each time the fragment comes back to the
        // front.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
            binding.tvRequest.setVisibility(View.INVISIBLE);
            getData();
        }else {
            binding.tvRequest.setVisibility(View.VISIBLE);
        }
        // Page-specific CoreManager call keyed by PageKey.MAIN_THREE.
        CoreManager.getInstance().showForPage(getActivity(), PageKey.MAIN_THREE);
    }


}
