/*
 * Holds one DatabaseManager per application context and opens the Room database file
 * file_manage.db when that manager is created. getInstance is synchronized so that concurrent
 * first calls build only one instance. The DAO getters pass straight through to the database.
 */
package com.seldelix.new_tool_102.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * Opens the app's database once per application. The screens write their records from the main
 * thread, so main-thread queries are allowed.
 */
public class DatabaseManager {
    private static DatabaseManager instance;
    private final Context appContext;
    private final AppDatabase database;

    private DatabaseManager(Context appContext) {
        this.appContext = appContext;
        database = Room.databaseBuilder(appContext, AppDatabase.class, "file_manage.db")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Any context is reduced to its application context first, so activities of the same
        // application share one instance; a different application context builds a new manager and
        // a new database object.
        if (instance == null || instance.appContext != appContext) {
            instance = new DatabaseManager(appContext);
        }
        return instance;
    }

    public FileProcessingRecordDao getFileProcessingRecordDao() {
        return database.getFileProcessingRecordDao();
    }

    public ZipEntityDao getZipEntityDao() {
        return database.getZipEntityDao();
    }
}
