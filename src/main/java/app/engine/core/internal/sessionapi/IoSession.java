package app.engine.core.internal.sessionapi;

/**
 * A session of reads and writes that a SessionProvider starts.
 */
public interface IoSession {
}
