/*
 * Session that is a writable, non-owning StreamCache over a container's stream, plus a context
 * operation set through setContext. Being a StreamCache, it can also be bound to keys with bind
 * and marked retained.
 */
package app.engine.core.internal.streamsessions;

import app.engine.core.internal.common.system.operations.DefaultOperation;
import app.engine.core.internal.common.system.wrappers.StreamCache;
import app.engine.core.internal.io.SeekableStream;
import app.engine.core.internal.sessionapi.IoSession;

/**
 * An IO session that reads and writes a container's stream; disposing it leaves the stream to
 * the container.
 */
public class StreamIoSession extends StreamCache implements IoSession {
    private DefaultOperation context;

    public StreamIoSession(SeekableStream stream) {
        super(stream, false, false);
    }

    public void setContext(DefaultOperation context) {
        this.context = context;
    }
}
