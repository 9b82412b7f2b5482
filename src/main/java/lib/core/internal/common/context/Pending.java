package lib.core.internal.common.context;

/**
 * Work on a block that is not done yet.
 */
public class Pending {
}
