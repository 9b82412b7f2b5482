/*
 * Flattens many blocks into one typed array by converting each block into several results.
 */
package lib.core.internal.common.format.binary.util;

import lib.core.internal.common.collections.BlockList;
import lib.core.internal.common.format.binary.blocks.BinaryBlock;
import lib.core.internal.common.format.binary.blocks.ChildConverter;

import java.lang.reflect.Array;

public final class BlockUtil {
    private BlockUtil() {
    }

    /**
     * Converts each block and returns all the results in one array of the given type.
     */
    public static Object[] convert(BinaryBlock[] blocks, ChildConverter converter, Class<?> type) {
        BlockList<Object> result = new BlockList<>();
        for (BinaryBlock block : blocks) {
            // Every result for each block is appended in order, so blocks [A, B] giving [a1, a2]
            // and [b1] make [a1, a2, b1].
            result.addAll(converter.convert(block, type));
        }
        // The zero-length array of the given type makes toArray return that runtime type. A result
        // that is not an instance of the type throws ArrayStoreException.
        return result.toArray((Object[]) Array.newInstance(type, 0));
    }
}
