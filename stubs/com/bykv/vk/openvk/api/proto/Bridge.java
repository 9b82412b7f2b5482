// Stand-in for the ad SDK's Bridge (not served by any registry; ads are not rebuilt): a numbered
// call carrying a value set, and the values the bridge itself holds.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int i, ValueSet valueSet, Class<T> cls);

    ValueSet values();
}
