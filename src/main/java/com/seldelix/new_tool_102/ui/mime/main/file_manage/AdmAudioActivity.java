/*
 * Lists the device's audio files from MediaStore and lets the user delete, copy, move or zip one
 * of them. showAudio queries on an IO thread, turns each row into an AudioItemBaseEntity, and
 * replaces the adapter's contents on the main thread. Tapping a row stores its entity in a field
 * and reveals the action panel. Each action button hides the panel and opens a confirm or
 * folder-picker dialog whose callback works on the stored entity; delete, copy and move then
 * reload the list.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.kathline.library.content.ZFileConfiguration;
import com.kathline.library.content.ZFileContent;
import com.kathline.library.ui.dialog.ZFileSelectFolderDialog;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.dao.DatabaseManager;
import com.seldelix.new_tool_102.databinding.ActivityAdmImageBinding;
import com.seldelix.new_tool_102.entitys.FileProcessingRecordEntity;
import com.seldelix.new_tool_102.ui.mime.adapter.AudioListAdapder;
import com.seldelix.new_tool_102.utils.VTBStringUtils;
import com.seldelix.new_tool_102.utils.VTBTimeUtils;
import com.seldelix.new_tool_102.utils.ZipUtil;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.entity.AudioItemBaseEntity;
import com.viterbi.common.utils.AudioUtils;
import com.viterbi.common.utils.ParserBase;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdmAudioActivity extends BaseActivity<ActivityAdmImageBinding, BasePresenter> {
    public static final String KEY_IMG = "img";
    public static final String KEY_DELETE = "delete";
    public static final String KEY_MOVE = "move";
    public static final String KEY_COPY = "copy";
    public static final String KEY_ZIP = "zip";
    public static final String KEY_RENAME = "rename";
    private AudioListAdapder adapter;
    /**
     * The same list object is passed to the adapter in initView, and showAudio clears and refills
     * it with each new result.
     */
    private List<AudioItemBaseEntity> listAda;

    /**
     * A new dialog replaces this one each time copy, move or zip is opened.
     */
    ZFileSelectFolderDialog dialog;
    /**
     * Both checkFragmentByTag and dialog.show use this tag, so they refer to the same fragment.
     */
    private final String TAG = ZFileSelectFolderDialog.class.getSimpleName();

    ZFileConfiguration zFileConfiguration;
    /**
     * Null until a row is tapped; the action handlers assume a tap has already set it.
     */
    private AudioItemBaseEntity audioItemBaseEntity;


    /**
     * Builds a processing record stamped with VTBTimeUtils.currentDateParserLong() and inserts it
     * on the calling thread. The second setName replaces the name argument with the path's last
     * segment, so the path /a/b/song.mp3 is stored as song.mp3.
     */
    private void insert(String type, String path, String name, String kind) {
        ParserBase.log("-------------------------", "保存到数据库");
        FileProcessingRecordEntity currentEntity = new FileProcessingRecordEntity();
        currentEntity.setType(type);
        currentEntity.setPath(path);
        currentEntity.setName(name);
        currentEntity.setKind(kind);
        currentEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
        currentEntity.setName(new File(path).getName());

        DatabaseManager.getInstance(mContext).getFileProcessingRecordDao().insert(currentEntity);
    }

    /**
     * 显示音频
     */
    private void showAudio() {


        // The subscriber hides this dialog. Query errors are caught inside, so a list is still
        // emitted and the dialog still closes.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<AudioItemBaseEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<AudioItemBaseEntity>> emitter) throws Exception {
                        List<AudioItemBaseEntity> list = new ArrayList<>();
                        Cursor cursor = null;
                        try {
                            ContentResolver resolver = mContext.getContentResolver();
                            // With no selection, every row under the external audio URI is
                            // returned, ordered by TITLE_KEY.
                            cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.AudioColumns.TITLE_KEY);
                            // A null or empty cursor leaves the list empty, and emitting that
                            // empty list clears the screen.
                            if (cursor == null || cursor.getCount() <= 0) {
                                // 没有查询到音频
                            } else {
                                // The loop stops as soon as moveToFirst or moveToNext returns
                                // false.
                                for (boolean next = cursor.moveToFirst(); next && !cursor.isAfterLast(); next = cursor.moveToNext()) {
                                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                                    String type;
                                    // The suffix checks are case-sensitive, so song.MP3 falls to
                                    // the last branch and gets the type MP3. For a path with no
                                    // dot, lastIndexOf gives -1, substring starts at 0, and the
                                    // whole path becomes the type.
                                    if (path.endsWith(".mp3")) {
                                        type = "mp3";
                                    } else if (path.endsWith(".wav")) {
                                        type = "wav";
                                    } else if (path.endsWith(".m4a")) {
                                        type = "m4a";
                                    } else if (path.endsWith(".ogg")) {
                                        type = "ogg";
                                    } else if (path.endsWith(".aac")) {
                                        type = "aac";
                                    } else if (path.endsWith(".flac")) {
                                        type = "flac";
                                    } else {
                                        type = path.substring(path.lastIndexOf(".") + 1);
                                    }
                                    // When MediaStore reports a duration of 0, the duration is
                                    // read from the file itself.
                                    if (duration == 0) {
                                        duration = AudioUtils.readDuration(path);
                                    }
                                    long songid = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                                    String singer = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                                    long song_size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                                    // File.lastModified() returns 0 if no file exists at that
                                    // path.
                                    File file = new File(path);
                                    String name = file.getName();
                                    AudioItemBaseEntity audioItemBaseEntity = new AudioItemBaseEntity();
                                    audioItemBaseEntity.setLastModified(file.lastModified());
                                    audioItemBaseEntity.setSongId(songid);
                                    audioItemBaseEntity.setPath(path);
                                    audioItemBaseEntity.setName(AudioUtils.cleanText(name));
                                    audioItemBaseEntity.setDuration(AudioUtils.formatDuration(duration));
                                    // A null artist becomes an empty string instead of going
                                    // through cleanText.
                                    if (singer == null) {
                                        singer = "";
                                        audioItemBaseEntity.setSinger(singer);
                                    } else {
                                        audioItemBaseEntity.setSinger(AudioUtils.cleanText(singer));
                                    }

                                    //文件大小
                                    audioItemBaseEntity.setSize(song_size);
                                    //类型
                                    audioItemBaseEntity.setType(type);
                                    list.add(audioItemBaseEntity);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // Emits once, with a filled, empty or partly filled list; the list is
                        // partly filled when an exception stopped the loop.
                        emitter.onNext(list);
                    }
                })

                // 指定被观察者的工作线程,是耗时操作，应该放在子线程，请求数据放在IO线程，
                .subscribeOn(Schedulers.io())
                // 指定观察者的工作线程
                .observeOn(AndroidSchedulers.mainThread())

                //订阅
                .subscribe(new Consumer<List<AudioItemBaseEntity>>() {
                    @Override
                    public void accept(List<AudioItemBaseEntity> entities) throws Exception {
                        hideLoadingDialog();
                        // Clearing first means each reload replaces the shown items instead of
                        // appending to them.
                        listAda.clear();
                        listAda.addAll(entities);
                        adapter.addAllAndClear(listAda);

                    }
                });
    }

    @Override
    public void bindEvent() {
        // Routes clicks from the layout's bound views to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
        // bindEvent reads adapter, so initView must have created it first.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object item) {
                //删除、复制、移动、压缩
                // Remembers the tapped entry. The delete, copy, move and zip actions all act on
                // this field once their dialogs are confirmed.
                audioItemBaseEntity = (AudioItemBaseEntity) item;
                // Each action button hides this panel again after opening its dialog.
                binding.llContent.setVisibility(View.VISIBLE);


            }
        });

    }

    @Override
    public void initView() {
        binding.include.setTitleStr("音频");
        // The list must exist before the adapter is built and before showAudio, whose subscriber
        // clears it.
        listAda = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new AudioListAdapder(mContext, listAda, R.layout.item_audio);
        binding.recycler.setAdapter(adapter);
        showAudio();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Hiding the panel does not clear the stored entity, so the dialog callback still acts
            // on it.
            case R.id.ivDelete:
                //显示删除
                showDelete();
                binding.llContent.setVisibility(View.GONE);
                break;
            case R.id.ivCopy:
                //复制
                showCopy();
                binding.llContent.setVisibility(View.GONE);
                break;
            case R.id.ivZip:
                //压缩
                showPass();
                binding.llContent.setVisibility(View.GONE);
                break;
            // Closes the panel without running any action.
            case R.id.ivClose:
                binding.llContent.setVisibility(View.GONE);
                break;
            case R.id.ivMove:
                //移动
                showMove();
                binding.llContent.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_adm_image);
    }

    public void showCopy() {
        zFileConfiguration = new ZFileConfiguration();
        zFileConfiguration.setBoxStyle(0);


        ZFileContent.checkFragmentByTag(mContext, TAG);
        dialog = ZFileSelectFolderDialog.newInstance("复制");
        dialog.setSelectFolderListener(new ZFileSelectFolderDialog.lu4e28Li1LL() {
            @Override
            public void invoke(String path) {
                // The target is the picked folder plus "/" plus the file name; for example, the
                // folder /sdcard/Music and a.mp3 give /sdcard/Music/a.mp3.
                FileUtils.copy(audioItemBaseEntity.getPath(), path + "/" + audioItemBaseEntity.getFileName());
                // The held entity now points at the new path, while the reload builds fresh
                // entities from MediaStore.
                audioItemBaseEntity.setPath(path + "/" + audioItemBaseEntity.getFileName());
                showAudio();
            }
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }

    public void showDelete() {
        // Nothing happens unless confirm is tapped.
        DialogUtil.showConfirm(mContext, "删除", "是否删除文件", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                FileUtils.delete(audioItemBaseEntity.getPath());
                // The MediaStore row whose DATA equals the deleted path is removed, so the query
                // in the reload below no longer returns it.
                mContext.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA + "=?", new String[]{audioItemBaseEntity.getPath()});
                // As a third step, VTBStringUtils.deleteImage receives the same path.
                VTBStringUtils.deleteImage(mContext, audioItemBaseEntity.getPath());
                showAudio();
            }

            @Override
            public void cancel() {

            }
        });
    }

    public void showMove() {
        zFileConfiguration = new ZFileConfiguration();
        zFileConfiguration.setBoxStyle(0);


        ZFileContent.checkFragmentByTag(mContext, TAG);
        dialog = ZFileSelectFolderDialog.newInstance("移动");
        dialog.setSelectFolderListener(new ZFileSelectFolderDialog.lu4e28Li1LL() {
            @Override
            public void invoke(String path) {
                // The target path follows the same rule as copy: picked folder, "/", then the file
                // name.
                FileUtils.move(audioItemBaseEntity.getPath(), path + "/" + audioItemBaseEntity.getFileName());
                audioItemBaseEntity.setPath(path + "/" + audioItemBaseEntity.getFileName());
                showAudio();
            }
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }

    public void showPass() {
        zFileConfiguration = new ZFileConfiguration();
        zFileConfiguration.setBoxStyle(0);


        ZFileContent.checkFragmentByTag(mContext, TAG);
        dialog = ZFileSelectFolderDialog.newInstance("压缩");
        dialog.setSelectFolderListener(new ZFileSelectFolderDialog.lu4e28Li1LL() {
            @Override
            public void invoke(String path) {
                // The archive list holds only the stored path, and ZipUtil writes the archive to
                // the picked folder; no list reload follows.
                List<String> list = new ArrayList<>();
                list.add(audioItemBaseEntity.getPath());
                ZipUtil.zipFile(mContext, list, path);

            }
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }


}
