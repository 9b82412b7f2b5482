// Stand-in for the ad SDK's ValueSetConstants (not served by any registry; ads are not rebuilt):
// EMPTY holds no values, so every index reads as zero or null.
package shared.sdk.bridge.proto.value.defaults;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSetConstants {
    public static final ValueSet EMPTY = new ValueSet() {
        @Override
        public int intValue(int i) {
            return 0;
        }

        @Override
        public long longValue(int i) {
            return 0L;
        }

        @Override
        public <T> T objectValue(int i, Class<T> cls) {
            return null;
        }
    };

    private ValueSetConstants() {
    }
}
