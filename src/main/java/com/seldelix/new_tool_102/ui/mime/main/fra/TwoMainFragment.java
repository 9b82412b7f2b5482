/*
 * Shows device storage usage as text and a percentage ring, lists up to 20 recent file records,
 * and opens browsers for images, video, audio, documents and two preset folder paths. initView
 * reads the storage figures once through StorageQueryUtil, then creates the popup helper and the
 * adapter that bindEvent later attaches its row listener to. onResume reloads recentFiles through
 * getData whenever read permission is held, and the row popup reads and removes entries of that
 * same list. Each category button requests a permission first and opens its screen only on a
 * grant.
 */
package com.seldelix.new_tool_102.ui.mime.main.fra;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.kathline.library.content.ZFileConfiguration;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.databinding.FraMain02Binding;
import com.seldelix.new_tool_102.entitys.FileProcessingRecordEntity;
import com.seldelix.new_tool_102.popup.FilePopupHelper;
import com.seldelix.new_tool_102.ui.mime.adapter.RecentFilesAdapter;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.AdmAudioActivity;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.AdmImageActivity;
import com.seldelix.new_tool_102.ui.mime.main.file_manage.AllFileActivity;
import com.seldelix.new_tool_102.utils.MyFileContent;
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
import com.zy.devicelibrary.UtilsApp;
import com.zy.devicelibrary.data.StorageData;
import com.zy.devicelibrary.utils.StorageQueryUtil;

import java.util.List;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, BasePresenter> {


    private FilePopupHelper pop;

    List<FileProcessingRecordEntity> recentFiles;
    RecentFilesAdapter adapter;
    /**
     * Filled once in initView; its sizes are byte counts, as passed to
     * ConvertUtils.byte2FitMemorySize, and they are not refreshed on resume.
     */
    StorageData storageData;
    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // A tap on a row opens the action popup anchored to it; the tapped position is kept and
        // used when an action is chosen.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {//最近使用item监听
            @Override
            public void onItemClick(View view, int position, Object item) {
                pop.showWordEditPopup(view, new BaseOnClickListener() {
                    @Override
                    public void baseOnClick(View v, int pos, Object obj) {
                        // This if stands apart from the share/delete chain, so tv_xx also falls
                        // through to that chain, which ignores it.
                        if (v.getId()==R.id.tv_xx){
                            pop.showRecordDetailPopup(view,recentFiles.get(position));
                            Log.d("========",recentFiles.get(position).getName());
                        }
                        if (v.getId()==R.id.tv_share){
                            ShareHelper.shareFile(mContext,"com.phigrim.jtbtv.FileProvider",recentFiles.get(position).getPath());
                        }else if (v.getId()==R.id.tv_delete){
                            // Only the file delete depends on this unbraced condition: records
                            // typed "delete" leave the disk untouched, but every chosen record is
                            // dropped from the list, and the adapter is rebuilt from what remains.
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
        pop =new FilePopupHelper(mContext);
        // UtilsApp is initialised with the application just before the storage query on the next
        // line.
        UtilsApp.init(getActivity().getApplication());
        storageData = StorageQueryUtil.queryWithStorageManager(new StorageData());
        // Used space is memory_card_size minus internal_storage_usable, shown with one decimal
        // over the total with none. For example, a total of 128 GB with 32 GB usable shows 96 GB
        // used out of 128 GB.
        binding.tvStorageSpace.setText(ConvertUtils.byte2FitMemorySize(storageData.memory_card_size-storageData.internal_storage_usable,1)+
                "/"+ConvertUtils.byte2FitMemorySize(storageData.memory_card_size,0));
        // Percent used is computed in float and then truncated by the int cast: 30 usable of 128
        // gives 100 - 23.4375 = 76.5625, which becomes 76 for both the ring and the label.
        int progress = (int) (100.0F - storageData.internal_storage_usable * 100.0F / storageData.memory_card_size);
        binding.progressCircular.setProgress(progress);
        binding.tvStorageSpaceNum.setText(progress+"%");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvRecord.setLayoutManager(manager);
        binding.rvRecord.addItemDecoration(new ItemDecorationPading(10));
        // recentFiles has not been assigned yet here; the rows arrive later, when getData calls
        // addAllAndClear.
        adapter = new RecentFilesAdapter(mContext, recentFiles,R.layout.item_image_adm);
        binding.rvRecord.setAdapter(adapter);

        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvRequest://申请存储权限
                getData();
                break;
            case R.id.ic_tp://图片
                startImage("image");
                break;
            case R.id.ic_sp://视频
                startImage("video");
                break;
            case R.id.ic_yp://音频
                // Audio opens only after a read/write grant; a denial does nothing.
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

                break;
            case R.id.ic_wd://文档
                // Documents ask for MANAGE_EXTERNAL_STORAGE rather than read/write, with their own
                // title and a message saying the settings page must be opened; AllFileActivity
                // opens only on a grant.
                PermissionHelper.requestPermissions(this, true, true,
                        "是否打开所有文件访问权限", "\n所有文件访问权限--\n查询手机文件需要跳转设置页面打开所有文件访问权限,开启权限才能查询手机的文本文件,点击确定跳转设置页面",
                        true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                            @Override
                            public void requestResult(boolean permiss) {
                                if (permiss){
                                    skipAct(AllFileActivity.class);
                                }
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);

                break;
            case R.id.ic_wx://微信
                // Style 3 and a path key name go to startStorage, which passes the key string on
                // unchanged as the ZFile filePath.
                startStorage(3, "ZFILE_WECHAT_FILE_PATH");
                break;
            case R.id.ic_qq://qq
                startStorage(3, "ZFILE_QQ_FILE_PATH");
                break;


        }
    }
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
    /**
     * Same permission-then-load path as the tvRequest tap: on a grant it hides the prompt, loads
     * at most 20 records and shows the empty text only when no rows remain; on a denial it shows a
     * toast and leaves the list as it was.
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
     * Builds a new ZFileConfiguration on each call, with the given box style and path, maxLength
     * 29 and SAF turned off. It installs the configuration on the helper from MyFileContent before
     * calling start, so the browser opened here uses this call's path.
     */
    private void startStorage(int style,String filePath){
        PermissionHelper.requestPermissions(this, true, true,
                "", "当前功能需要使用存储权限,点击确定获取",
                true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestResult(boolean permiss) {
                        if (permiss){
                            ZFileConfiguration configuration = new ZFileConfiguration.Build()
                                    .boxStyle(style)
                                    .filePath(filePath)// 自定义路局
                                    .maxLength(29)
                                    .useSAF(false)//是否使用SAF存储方式
                                    .build();
                            MyFileContent.getZFileHelp()
                                    .setConfiguration(configuration)
                                    .start(mContext);
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reads only read permission, but getData requests read and write again. Running this on
        // every resume reloads the recent list each time the fragment returns to the front.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
            binding.tvRequest.setVisibility(View.INVISIBLE);
            getData();
        }else {
            binding.tvRequest.setVisibility(View.VISIBLE);
        }
        // Page-specific CoreManager call keyed by PageKey.MAIN_TWO.
        CoreManager.getInstance().showForPage(getActivity(), PageKey.MAIN_TWO);
    }


}
