/*
 * Lists archive files found on the device and lets the user share, delete or extract each one,
 * saving a database record for each extraction that returns a file list. initView builds the
 * RecyclerView over listAda and gives the adapter that same list. getData runs from initView,
 * onResume or the request button; it asks for all-files access and then fills listAda through
 * ILil_2. Row clicks reach baseOnClick with the row position, and the popup menu callbacks reuse
 * that position to index listAda. Extraction goes through a confirm dialog, then a folder picker,
 * then ZipUtils on an IO thread.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage.make_zip;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.kathline.library.Ilil.IL1Iii_2;
import com.kathline.library.Ilil.ILil_2;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.ui.dialog.ZFileSelectFolderDialog;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.common.FileExtensions;
import com.seldelix.new_tool_102.dao.DatabaseManager;
import com.seldelix.new_tool_102.databinding.ActivityZipMakeBinding;
import com.seldelix.new_tool_102.entitys.ZipRecordEntity;
import com.seldelix.new_tool_102.popup.FilePopupHelper;
import com.seldelix.new_tool_102.ui.mime.adapter.ZipAdmAdapter;
import com.seldelix.new_tool_102.utils.VTBStringUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;
import com.viterbi.common.utils.ShareHelper;
import com.viterbi.common.utils.PermissionHelper;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ZipMakeActivity extends BaseActivity<ActivityZipMakeBinding, BasePresenter> implements BaseOnClickListener {

    /**
     * Folder picker for the extraction target; showDialog creates a new one on each confirmed
     * extraction.
     */
    private ZFileSelectFolderDialog dialog;
    private ZipAdmAdapter adapter;
    /**
     * Backing list shared with the adapter; rows are looked up here by adapter position, so its
     * order must match what the adapter shows.
     */
    List<ZFileBean> listAda;
    /**
     * Popup helper for the row menu and the detail view, created once in initView.
     */
    private FilePopupHelper pop;

    @Override
    public void onClickCallback(final View view) {
        // Dispatches by view id; ids other than the back button and the request button are
        // ignored.
        int i = view.getId();
        if (i == R.id.iv_title_back) {
            finish();
        } else if (i == R.id.tvRequest) {
            getData();
        }
    }

    private void getData() {
        // Requests MANAGE_EXTERNAL_STORAGE with a prompt that sends the user to the settings page;
        // the outcome arrives in requestResult, and only a granted result starts the scan.
        PermissionHelper.requestPermissions(this, true, true, "是否打开所有文件访问权限", "\n" +
                        "所有文件访问权限--" +
                        "\n" +
                        "查询手机文件需要跳转设置页面打开所有文件访问权限,开启权限才能查询手机的文本文件,点击确定跳转设置页面", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestResult(boolean isAllow) {
                        if (isAllow) {
                            // ILil_2 is given the archive extension list through iI丨LLL1 and
                            // reports its results to the ILil callback below.
                            new ILil_2(mContext, new IL1Iii_2.ILil_2() {
                                @Override
                                public void ILil(List<ZFileBean> list) {
                                    // The request button is hidden whenever results arrive, even
                                    // when the list is empty.
                                    binding.tvRequest.setVisibility(View.INVISIBLE);
                                    // A null or empty list keeps the rows already shown instead of
                                    // clearing them.
                                    if (list != null && list.size() > 0) {
                                        // Cleared first so that a repeat scan, such as the one run
                                        // on each onResume, replaces the rows instead of appending
                                        // duplicates.
                                        listAda.clear();
                                        listAda.addAll(list);
                                        adapter.addAllAndClear(listAda);
                                    }

                                }
                            }).iI丨LLL1(FileExtensions.ARCHIVE_EXTENSIONS);
                        }else{
                            // Shows a short toast when access is refused; no scan runs.
                            ToastUtils.showShort("请授予存储权限");
                        }
                    }
                },
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    public void bindEvent() {
        // Routes every click bound in the layout to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }


    @Override
    public void initView() {
        binding.include.setTitleStr("文件解压");
        pop = new FilePopupHelper(mContext);
        // Created before the adapter, which receives this same list instance.
        listAda = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvZip.setLayoutManager(linearLayoutManager);
        binding.rvZip.addItemDecoration(new ItemDecorationPading(10));
        adapter = new ZipAdmAdapter(mContext, listAda, R.layout.item_word, this);
        binding.rvZip.setAdapter(adapter);
        // Checks READ_EXTERNAL_STORAGE only to choose between scanning at once and showing the
        // request button; getData itself asks for all-files access.
        boolean haveReadPermission = (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (haveReadPermission) {
            binding.tvRequest.setVisibility(View.INVISIBLE);
            getData();
        } else {
            binding.tvRequest.setVisibility(View.VISIBLE);
        }
        CoreManager.getInstance().showInContainer(this, binding.container);
        CoreManager.getInstance().attach(this);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the data-binding layout after super.onCreate; the binding fields used in the other
        // methods refer to views in this layout.
        setDataBindingLayout(R.layout.activity_zip_make);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Repeats the initView check, so a permission granted on the settings page triggers a
        // rescan when the user returns.
        boolean haveReadPermission = (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (haveReadPermission) {
            binding.tvRequest.setVisibility(View.INVISIBLE);
            getData();
        } else {
            binding.tvRequest.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void baseOnClick(View clickedView, int position, Object o) {
        int id = clickedView.getId();
        // Only the row's more button opens the menu; other row clicks are ignored.
        if (id == R.id.iv_more) {
            pop.showZipEditPopup(clickedView, new BaseOnClickListener() {
                @Override
                public void baseOnClick(View v, int pos, Object obj) {
                    if (v.getId() == R.id.tv_xx) {
                        // The detail popup is anchored at the row's more button, not at the menu
                        // item that was tapped.
                        pop.showFileDetailPopup(clickedView, listAda.get(position), true);
                    }
                    if (v.getId() == R.id.tv_share) {
                        ShareHelper.shareFile(mContext, "com.phigrim.jtbtv.FileProvider", listAda.get(position).getFilePath());
                    } else if (v.getId() == R.id.tv_delete) {
                        // The position is the one captured when the menu opened, so the list must
                        // not change between showing the menu and choosing an item. The file is
                        // deleted before its row is removed; a file that stays keeps its row.
                        if (FileUtils.delete(listAda.get(position).getFilePath())) {
                            listAda.remove(position);
                            adapter.addAllAndClear(listAda);
                        } else {
                            ToastUtils.showShort("删除失败");
                        }
                    } else if (v.getId() == R.id.tv_zip) {
                        showDialog(listAda.get(position));
                    }
                }
            });
        }
    }

    /**
     * Chains two dialogs: a confirm prompt, then a folder picker whose chosen path becomes the
     * parent of the extraction folder.
     */
    private void showDialog(ZFileBean fileBean) {
        DialogUtil.showConfirm(mContext, "解压", "是否解压文件", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                dialog = ZFileSelectFolderDialog.newInstance("解压");
                dialog.setSelectFolderListener(new ZFileSelectFolderDialog.lu4e28Li1LL() {
                    @Override
                    public void invoke(String filepath) {
                        // Extracted on an IO thread, so a large archive does not hold up the screen.
                        Schedulers.io().scheduleDirect(() -> {
                            try {
                                // The target folder is named after the archive with .zip and .rar
                                // removed; for example, /sdcard/a.zip extracted into a picked
                                // /sdcard/Out goes to /sdcard/Out/a.
                                List<File> back = ZipUtils.unzipFile(fileBean.getFilePath(), filepath + "/" + fileBean.getFileName().replace(".zip", "").replace(".rar", ""));
                                // The record is stored and success shown only for a non-null result;
                                // an archive that cannot be read is reported as a failure.
                                if (back != null) {
                                    ZipRecordEntity zipRecordEntity = new ZipRecordEntity();
                                    zipRecordEntity.setType("unzip");
                                    zipRecordEntity.setBean(fileBean);
                                    // Saves a record tagged unzip that holds the source archive's
                                    // bean.
                                    DatabaseManager.getInstance(mContext).getZipEntityDao().insert(zipRecordEntity);
                                    ToastUtils.showShort("解压成功");
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtils.showShort("解压失败");
                            }
                        });
                    }
                });
                dialog.show(mContext.getSupportFragmentManager(), "----------------");
            }

            // Cancelling the confirm prompt does nothing, and no folder picker opens.
            @Override
            public void cancel() {

            }
        });
    }

}
