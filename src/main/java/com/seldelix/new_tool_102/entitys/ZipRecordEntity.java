package com.seldelix.new_tool_102.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.kathline.library.content.ZFileBean;
import com.seldelix.new_tool_102.utils.ContentConver;

@Entity
public class ZipRecordEntity {
    /**
     * With autoGenerate, inserting a row whose id is 0 lets Room assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @TypeConverters({ContentConver.class})
    private ZFileBean bean;
    public String type;

    @Ignore
    public ZipRecordEntity() {
    }

    public ZipRecordEntity(ZFileBean bean) {
        this.bean = bean;
    }

    public ZFileBean getBean() {
        return bean;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setBean(ZFileBean bean) {
        this.bean = bean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
