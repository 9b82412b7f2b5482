// Stand-in for the com.zy.devicelibrary device info library (not served by any registry): reads the
// size of the device's internal storage.
package com.zy.devicelibrary.utils;

import android.os.Environment;
import android.os.StatFs;

import com.zy.devicelibrary.data.StorageData;

public class StorageQueryUtil {
    /**
     * Fills in the total and the usable bytes of the data partition, which holds the internal
     * storage.
     */
    public static StorageData queryWithStorageManager(StorageData data) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        data.memory_card_size = statFs.getTotalBytes();
        data.internal_storage_usable = statFs.getAvailableBytes();
        return data;
    }
}
