/*
 * Room DAO that only inserts archive records; Room generates the implementation.
 */
package com.seldelix.new_tool_102.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.seldelix.new_tool_102.entitys.ZipRecordEntity;

@Dao
public interface ZipEntityDao {
    @Insert
    void insert(ZipRecordEntity entity);
}
