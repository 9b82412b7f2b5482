package com.seldelix.new_tool_102.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table of processed files: what was done (type), the file's path and name, its kind and when.
 */
@Entity
public class FileProcessingRecordEntity {
    /**
     * Leave id at 0 on insert so Room assigns it.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String type;
    private String path;
    private String name;
    private String kind;
    /**
     * A long timestamp that FilePopupHelper passes to VTBTimeUtils.formatDateTime when it shows
     * the record.
     */
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
