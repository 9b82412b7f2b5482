package streams.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.engine.core.internal.common.system.exceptions.InvalidOperationException;
import app.engine.core.internal.errors.StreamIoException;
import app.engine.core.internal.io.MemoryStream;
import app.engine.core.internal.streams.StreamContainer;
import app.engine.core.internal.streamsessions.StreamIoSession;
import org.junit.Test;

public class SingleUseSessionTest {
    /** A stream that cannot be read until it is opened. */
    private static final class ClosedStream extends MemoryStream {
        private boolean opened;

        ClosedStream(byte[] data) {
            super(data);
        }

        @Override
        public boolean canRead() {
            return opened;
        }
    }

    @Test
    public void opensOneSessionOverTheContainerStream() {
        SingleUseSession provider = new SingleUseSession(new StreamContainer(new MemoryStream(new byte[] {7, 8})), 16);

        StreamIoSession session = provider.openSession();
        assertEquals(7, session.readByte());
        assertEquals(2, session.getLength());

        assertThrows(InvalidOperationException.class, provider::openSession);
    }

    @Test
    public void failedPrepareLeavesTheSessionToStart() {
        ClosedStream stream = new ClosedStream(new byte[] {5});
        SingleUseSession provider = new SingleUseSession(new StreamContainer(stream), 16);
        assertThrows(StreamIoException.class, provider::openSession);

        stream.opened = true;
        assertEquals(5, provider.openSession().readByte());
    }
}
