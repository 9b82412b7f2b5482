package app.engine.core.internal.common.system.operations;

/**
 * An operation that sessions run under; the default one needs no preparing.
 */
public class DefaultOperation {
}
