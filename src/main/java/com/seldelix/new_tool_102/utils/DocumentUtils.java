/*
 * Groups of lowercase extensions without the dot, one group for each kind of document the filter
 * can show, plus one list holding all of them.
 */
package com.seldelix.new_tool_102.utils;

import com.seldelix.new_tool_102.common.FileExtensions;

/**
 * The document formats, as extensions without the dot, in the groups the filter offers.
 */
public class DocumentUtils {
    public static final String[] PDF_FORMAT = new String[]{"pdf"};
    public static final String[] WORD_FORMAT = new String[]{"doc", "docx"};
    public static final String[] EXCEL_FORMAT = new String[]{"xls", "xlsx"};
    public static final String[] PPT_FORMAT = new String[]{"ppt", "pptx"};
    public static final String[] TXT_FORMAT = new String[]{"txt"};
    /**
     * The archive group is the same array as FileExtensions.ARCHIVE_EXTENSIONS, so it changes when
     * that array changes.
     */
    public static final String[] ZIP_FORMAT = FileExtensions.ARCHIVE_EXTENSIONS;
    /**
     * Written out by hand instead of being joined from the groups above, so adding an extension to
     * a group does not add it here.
     */
    public static final String[] ALL_FORMAT = new String[]{"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "zip", "rar"};
}
