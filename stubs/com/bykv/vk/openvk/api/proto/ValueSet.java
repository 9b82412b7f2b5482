// Stand-in for the ad SDK's ValueSet (not served by any registry; ads are not rebuilt): call
// arguments read by index.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int intValue(int i);

    long longValue(int i);

    <T> T objectValue(int i, Class<T> cls);
}
