/*
 * Reads the path from the intent under KEY_PATH, the constant AllFileActivity also uses, and shows
 * the file name in the title bar. It opens the file in a WordReadView that is made in code and
 * added to the flReader container. The reader lives as long as the activity and is closed in
 * onDestroy.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage.pf;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.phigrim.jtbtv.R;
import com.seldelix.new_tool_102.databinding.ActivityDocumentPreviewBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/**
 * Shows the document under the "path" extra in a WordReadView, with its name in the title bar.
 */
public class DocumentPreviewActivity extends BaseActivity<ActivityDocumentPreviewBinding, BasePresenter> {
    public static final String KEY_PATH = "path";
    private WordReadView wordReadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_document_preview);
    }

    @Override
    public void initView() {
        // A missing extra gives a null path, which is passed on to both getFileName and openFile.
        String path = getIntent().getStringExtra(KEY_PATH);
        binding.include.setFileName(FileUtils.getFileName(path));
        wordReadView = new WordReadView(mContext);
        binding.flReader.addView(wordReadView);
        wordReadView.openFile(path);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The reader opened in initView is closed here, before the base class's own teardown.
        wordReadView.close();
        super.onDestroy();
    }
}
