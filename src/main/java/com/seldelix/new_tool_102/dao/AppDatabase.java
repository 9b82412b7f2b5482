/*
 * Declares the Room database at schema version 1 with tables for the two record entities, and
 * exposes one DAO per table, whose implementations Room generates. Schema export is switched off.
 */
package com.seldelix.new_tool_102.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.seldelix.new_tool_102.entitys.FileProcessingRecordEntity;
import com.seldelix.new_tool_102.entitys.ZipRecordEntity;

/**
 * The app's Room database: processed files and extracted archives.
 */
@Database(entities = {FileProcessingRecordEntity.class, ZipRecordEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract FileProcessingRecordDao getFileProcessingRecordDao();

    public abstract ZipEntityDao getZipEntityDao();
}
