package streams.session;

import app.engine.core.internal.common.system.exceptions.InvalidOperationException;
import app.engine.core.internal.common.system.operations.CachedStreamOperation;
import app.engine.core.internal.common.system.operations.DefaultOperation;
import app.engine.core.internal.processing.SessionProvider;
import app.engine.core.internal.sessionapi.IoSession;
import app.engine.core.internal.streams.StreamContainer;
import app.engine.core.internal.streamsessions.StreamIoSession;

/**
 * Represents the IO session that can be used only once.
 */
public final class SingleUseSession extends SessionProvider {
    /**
     * Whether this instance was ended.
     */
    private boolean ended = false;
    /**
     * Initializes a new instance of the {@link SingleUseSession} class.
     * 
     * @param stream The stream to create session for.
     * @param cacheSize The cache size.
     */
    public SingleUseSession(StreamContainer stream, int cacheSize) {
        initialize(new CachedStreamOperation(stream, cacheSize),
                new DefaultOperation());
        // Only one session is allowed from this provider.
        this.setMaxSessions(1);
    }

    /**
     * Starts the single use session.
     * 
     * @return The started IO session.
     */

    public final StreamIoSession openSession() {
        // The cast holds because startSession always returns the StreamIoSession built by the
        // operation.
        return (StreamIoSession) this.startSession();
    }
    /**
     * Starts the session.
     * 
     * @return The IO stream session.
     */

    @Override
    public final IoSession startSession() {
        if (this.ended) {
            throw new InvalidOperationException("The current instance was ended.");
        }

        final CachedStreamOperation op = (CachedStreamOperation) this.getOperation();
        // ended is set only after prepare succeeds, so a failing prepare leaves the instance
        // usable. A later failure in createSession still uses up the single start.
        op.prepare();
        this.ended = true;

        final StreamIoSession result = op.createSession();
        result.setContext(this.getContext());
        return result;
    }
}
