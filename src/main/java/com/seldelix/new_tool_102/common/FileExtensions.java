package com.seldelix.new_tool_102.common;

/**
 * File extensions, without the dot, that the file lists look for.
 */
public class FileExtensions {
    /**
     * The archives that the extract screen lists and the document list extracts.
     */
    public static final String[] ARCHIVE_EXTENSIONS = new String[]{"zip", "rar"};
}
