/*
 * An ArrayList that can also take a whole array at once, appended in array order.
 */
package lib.core.internal.common.collections;

import java.util.ArrayList;
import java.util.Collections;

public class BlockList<T> extends ArrayList<T> {
    public void addAll(T[] items) {
        // A null array throws NullPointerException, and nothing is added.
        Collections.addAll(this, items);
    }
}
