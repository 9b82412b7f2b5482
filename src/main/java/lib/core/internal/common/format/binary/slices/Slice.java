/*
 * A reader over its own copy of bytes, which can drop that copy once it is no longer needed.
 */
package lib.core.internal.common.format.binary.slices;

import lib.core.internal.common.format.binary.reader.DataReader;

/**
 * A reader over a copied part of another reader's data.
 */
public class Slice extends DataReader {
    public Slice(byte[] data) {
        super(data);
    }

    /**
     * Lets go of the copied data.
     */
    public void close() {
        // Any later read throws NullPointerException, so close must come after the last use.
        data = null;
    }
}
