/*
 * Embeds a TbsReaderView that displays a document file inside this FrameLayout, and restyles the
 * reader's internal views as they are added. openFile passes any earlier reader to I丨L, builds a
 * new one and installs hierarchy listeners. It then checks the file's extension with l丨Li1LL
 * before passing a bundle with the file path and the temp path to Ilil. close passes the reader to
 * I丨L, removes it and clears the field. The reader is held in a static field, so all instances
 * share one reader, and opening a file in one instance affects the reader another instance
 * created.
 */
package com.seldelix.new_tool_102.ui.mime.main.file_manage.pf;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.seldelix.new_tool_102.utils.FilePathUtils;
import com.tencent.smtt.sdk.TbsReaderView;

public class WordReadView extends FrameLayout implements TbsReaderView.ILil_2 {
    /**
     * Static, so it is shared by every instance; openFile and close act on whichever reader was
     * created last.
     */
    private static TbsReaderView readerView;

    public WordReadView(Context context) {
        this(context, null);
    }

    public WordReadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WordReadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the text after the last dot; for example, "docs/a.docx" gives "docx". A path with no
     * dot returns the whole path, because lastIndexOf gives -1, and a null or empty path returns
     * an empty string.
     */
    private String getFileExtension(String path) {
        if (TextUtils.isEmpty(path))
            return "";

        return path.substring(path.lastIndexOf(".") + 1);
    }

    public void openFile(String path) {
        if (path == null) {
            return;
        }

        if (readerView != null) {
            readerView.I丨L();
        }
        // Removes the previous reader's view so that only the new reader is shown.
        this.removeAllViews();
        readerView = new TbsReaderView(getContext(), this);
        readerView.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // When the reader adds a FrameLayout, that frame's children are searched by simple
                // class name, and the first one whose name contains FileReaderContentView gets the
                // light background.
                if (child instanceof FrameLayout) {
                    final FrameLayout frameLayout = (FrameLayout) child;
                    for (int i = 0; i < frameLayout.getChildCount(); i++) {
                        View view = frameLayout.getChildAt(i);
                        String viewClsName = view.getClass().getSimpleName();
                        if (viewClsName.contains("FileReaderContentView")) {
                            view.setBackgroundColor(Color.parseColor("#F5F6FA"));
                            break;
                        }
                    }
                    // Stops watching the reader after its first FrameLayout, then watches that
                    // frame until a child named MenuView appears, hides it and stops watching.
                    readerView.setOnHierarchyChangeListener(null);
                    frameLayout.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
                        @Override
                        public void onChildViewAdded(View parent, View child) {
                            if (child.getClass().getSimpleName().equals("MenuView")) {
                                child.setVisibility(View.GONE);
                                frameLayout.setOnHierarchyChangeListener(null);
                            }
                        }

                        @Override
                        public void onChildViewRemoved(View parent, View child) {

                        }
                    });
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
        addView(readerView);
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", FilePathUtils.getSaveTempDir().getPath());
        // The extension decides whether the file is opened; a false result skips Ilil and only
        // logs, leaving an empty reader view in place.
        boolean result = readerView.l丨Li1LL(getFileExtension(path), false);
        if (result) {
            readerView.Ilil(bundle);
        } else {
            Log.e("WordReadView", "Type is not support");
        }
    }

    public void close() {
        if (readerView != null) {
            readerView.I丨L();
            // Dropped, so the shared field no longer holds the closed screen's views and context.
            removeView(readerView);
            readerView = null;
        }
    }
}
