/*
 * Loads one MediaStore collection, images or videos depending on the intent, into a vertical list
 * and remembers the last tapped row in imageEntity. Tapping a row opens the action panel
 * llContent. Each panel button starts a confirm or folder dialog and hides the panel, and the
 * dialog callback then acts on imageEntity. Loading runs on an RxJava IO thread and the result
 * replaces the adapter's data on the main thread. Any change to the files ends with another full
 * showImage query.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.kathline.library.content.ZFileContent;
import com.kathline.library.ui.dialog.ZFileSelectFolderDialog;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.databinding.ActivityAdmImageBinding;
import com.seldelix.new_tool_102.entitys.ImageEntity;
import com.seldelix.new_tool_102.ui.mime.adapter.ImageAdmAdapter;
import com.seldelix.new_tool_102.utils.VTBStringUtils;
import com.seldelix.new_tool_102.utils.ZipUtil;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images, or its videos when the "type" extra is "video", from MediaStore. The
 * user can delete, copy, move or zip the tapped item from an action panel.
 */
public class AdmImageActivity extends BaseActivity<ActivityAdmImageBinding, BasePresenter> {
    private ImageAdmAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; each load refills it in place rather than
     * replacing it.
     */
    private List<ImageEntity> listAda;
    /**
     * Set by the row tap that also reveals the panel; the delete and folder callbacks read it
     * later, after their dialog closes.
     */
    private ImageEntity imageEntity;
    private boolean video;

    ZFileSelectFolderDialog dialog;
    /**
     * One tag serves both checkFragmentByTag and dialog.show.
     */
    private final String TAG = ZFileSelectFolderDialog.class.getSimpleName();

    /**
     * MediaStore is queried on an IO thread, newest first, and the list is shown on the main thread.
     */
    private void showImage() {
        showLoadingDialog();
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Observable.<List<ImageEntity>>create(emitter -> {
                    List<ImageEntity> list = new ArrayList<>();
                    // A null projection returns every column, and the sort order puts the most
                    // recently added rows first.
                    try (Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                        // A null cursor skips the loop, so an empty list is still emitted and the
                        // loading dialog still closes.
                        while (cursor != null && cursor.moveToNext()) {
                            // If a column is missing, getColumnIndex gives -1 and the read throws;
                            // the catch ends the loop, and the rows gathered so far are still
                            // emitted.
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                            ImageEntity entity = new ImageEntity();
                            entity.setPath(path);
                            entity.setName(new File(path).getName());
                            entity.setFileSize(VTBStringUtils.getFileSize(cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))));
                            list.add(entity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The source emits exactly one onNext and no onComplete; the subscriber only
                    // needs the one list.
                    emitter.onNext(list);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entities -> {
                    hideLoadingDialog();
                    listAda.clear();
                    listAda.addAll(entities);
                    // listAda is cleared and refilled before it is handed on, so it always mirrors
                    // the latest query.
                    adapter.addAllAndClear(listAda);
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object item) {
                imageEntity = (ImageEntity) item;
                binding.llContent.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initView() {
        // A missing or different type extra leaves video false, which selects the images
        // collection and the images title.
        video = "video".equals(getIntent().getStringExtra("type"));
        binding.include.setTitleStr(video ? "视频" : "图片");
        listAda = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new ImageAdmAdapter(mContext, listAda, R.layout.item_image_adm);
        binding.recycler.setAdapter(adapter);
        showImage();
    }

    @Override
    public void onClickCallback(View view) {
        // Each action hides the panel right after opening its dialog; the dialog's result arrives
        // later through its own callback.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ivDelete:
                showDelete();
                binding.llContent.setVisibility(View.GONE);
                break;
            case R.id.ivCopy:
                showFolder("复制");
                binding.llContent.setVisibility(View.GONE);
                break;
            case R.id.ivZip:
                showFolder("压缩");
                binding.llContent.setVisibility(View.GONE);
                break;
            case R.id.ivMove:
                showFolder("移动");
                binding.llContent.setVisibility(View.GONE);
                break;
            case R.id.ivClose:
                binding.llContent.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_adm_image);
    }

    public void showDelete() {
        DialogUtil.showConfirm(mContext, "删除", "是否删除文件", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                // The deleted row disappears only because the whole collection is queried again.
                VTBStringUtils.deleteImage(mContext, imageEntity.getPath());
                showImage();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Asks for a folder, then copies, moves or zips the tapped file into it; a copy or a move
     * keeps the file's own name.
     */
    public void showFolder(String action) {
        ZFileContent.checkFragmentByTag(mContext, TAG);
        dialog = ZFileSelectFolderDialog.newInstance(action);
        dialog.setSelectFolderListener(new ZFileSelectFolderDialog.lu4e28Li1LL() {
            @Override
            public void invoke(String path) {
                // Built before the action is checked. For example, folder "/sdcard/DCIM" and name
                // "a.jpg" give "/sdcard/DCIM/a.jpg", which copy and move use.
                String target = path + "/" + imageEntity.getName();
                if ("复制".equals(action)) {
                    FileUtils.copy(imageEntity.getPath(), target);
                } else if ("移动".equals(action)) {
                    FileUtils.move(imageEntity.getPath(), target);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(imageEntity.getPath());
                    // The zip branch gets the folder, not target, and returns early: the source
                    // file is unchanged, so its path is not updated and no reload runs.
                    ZipUtil.zipFile(mContext, list, path);
                    return;
                }
                // After a copy or move, imageEntity points at the new file before the list is
                // reloaded.
                imageEntity.setPath(target);
                showImage();
            }
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }
}
