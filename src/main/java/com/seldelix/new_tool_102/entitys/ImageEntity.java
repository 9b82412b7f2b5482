/*
 * Carries one MediaStore row to the image list: its file path, its name and a size string already
 * formatted for display.
 */
package com.seldelix.new_tool_102.entitys;

/**
 * One image or video of the media store, with its size as shown.
 */
public class ImageEntity {
    private String path;
    private String name;
    /**
     * Filled from VTBStringUtils.getFileSize, so it holds text, not a byte count.
     */
    private String fileSize;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
