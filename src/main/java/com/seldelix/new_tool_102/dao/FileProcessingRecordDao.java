/*
 * Room DAO with one insert for processing records; under Room's default conflict strategy, a
 * duplicate key aborts the insert.
 */
package com.seldelix.new_tool_102.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.seldelix.new_tool_102.entitys.FileProcessingRecordEntity;

@Dao
public interface FileProcessingRecordDao {
    @Insert
    void insert(FileProcessingRecordEntity entity);
}
