/*
 * Room calls beanToText when it writes a ZFileBean column and textToBean when it reads one back,
 * and both go through one shared Gson.
 */
package com.seldelix.new_tool_102.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.kathline.library.content.ZFileBean;

/**
 * Room converter that stores a whole ZFileBean as JSON text.
 */
public class ContentConver {
    /**
     * Gson keeps no per-call state, so one instance serves both directions.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String beanToText(ZFileBean bean) {
        return GSON.toJson(bean);
    }

    @TypeConverter
    public static ZFileBean textToBean(String text) {
        return GSON.fromJson(text, ZFileBean.class);
    }
}
