// Stand-in for the com.tencent.smtt.sdk document renderer (not served by any registry): a plain
// view that renders nothing; it says which extensions it takes and shows which file it opened.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {
    private static final List<String> EXTENSIONS = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    public TbsReaderView(Context context, ILil_2 callback) {
        super(context);
    }

    /**
     * Whether a file with this extension can be opened.
     */
    public boolean l丨Li1LL(String extension, boolean download) {
        return extension != null && EXTENSIONS.contains(extension.toLowerCase(Locale.ROOT));
    }

    /**
     * Opens the file under "filePath" in the bundle.
     */
    public void Ilil(Bundle bundle) {
        // Shows only the file's name and folder as text, where the TBS reader renders the
        // document's pages.
        File file = new File(bundle.getString("filePath"));
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(file.getName() + "\n" + file.getParent());
        removeAllViews();
        addView(text);
    }

    /**
     * Closes the file opened.
     */
    public void I丨L() {
        removeAllViews();
    }

    /**
     * Hears the reader's events; none are sent.
     */
    public interface ILil_2 {
    }
}
