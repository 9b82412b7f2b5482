/*
 * Base for session factories: subclasses call initialize with the operation to run under and a
 * context operation, may set a session cap, and implement startSession using the stored pair.
 */
package app.engine.core.internal.processing;

import app.engine.core.internal.common.system.operations.DefaultOperation;
import app.engine.core.internal.sessionapi.IoSession;

/**
 * Starts IO sessions through an operation; the context operation goes with each session.
 */
public abstract class SessionProvider {
    private DefaultOperation operation;

    private DefaultOperation context;

    private int maxSessions;

    /**
     * Until this is called, getOperation and getContext return null.
     */
    protected void initialize(DefaultOperation operation, DefaultOperation context) {
        this.operation = operation;
        this.context = context;
    }

    protected void setMaxSessions(int maxSessions) {
        this.maxSessions = maxSessions;
    }

    public abstract IoSession startSession();

    protected DefaultOperation getOperation() {
        return operation;
    }

    protected DefaultOperation getContext() {
        return context;
    }
}
