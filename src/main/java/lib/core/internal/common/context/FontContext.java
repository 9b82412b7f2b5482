package lib.core.internal.common.context;

/**
 * The context a block file is read in, handed to every block.
 */
public class FontContext {
}
