// Stand-in for the com.zy.devicelibrary device info library (not served by any registry): the
// device's storage sizes, in bytes.
package com.zy.devicelibrary.data;

public class StorageData {
    public long memory_card_size;
    public long internal_storage_usable;
}
