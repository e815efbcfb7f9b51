/*
 * Exposes a ContentSource as a blocking, markable InputStream. The total length is held in a
 * LazyValue backed by a TaskDispatcher. Each read runs a coroutine task through runBlocking and
 * advances position. mark, reset and skip only move position and markPosition. Reading, skipping,
 * mark and reset all fail once closed is set. Failures from the source pass through mapper and are
 * thrown as the throwable it returns.
 */
package content.io;

import app.bridge.CoroutineTask;
import app.bridge.TaskDispatcher;
import app.reader.BackgroundWork;
import concurrency.CoroutineLauncher;
import control.Exhaustive;
import coroutines.BlockingReadContext;
import app.sources.ContentSource;
import errors.FailureReporter;
import java.io.InputStream;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;
import lazy.LazyValue;

public final class ContentInputStream extends InputStream implements dh.y_2 {
    public static final int NO_POSITION;
    public final LazyValue lengthLazy;
    public long markPosition;
    public final Function1 mapper;
    public long position;
    public final ContentSource source;
    public boolean closed;

    public ContentInputStream(ContentSource source, Function1 mapper) {
        this.source = source;
        this.mapper = mapper;
        // The length is wrapped here and first requested by available or skip.
        this.lengthLazy = new LazyValue(new TaskDispatcher(9, this));
        this.position = 0L;
        this.markPosition = 0L;
    }

    /** Its source, as the length's computation (TaskDispatcher 9) reads it. */
    @Override
    public lh.Resource getR() {
        return new ContentSourceResource(this.source);
    }

    /** The length a length result holds; a failure is thrown as mapper makes it. */
    @Override
    public long h(yg.Try length) {
        // A success yields its number. A failure is rewrapped and passed to unwrapResult, which
        // always throws on that path, so no value is returned for it.
        if (length instanceof yg.Success) {
            return ((Number) ((yg.Success) length).value).longValue();
        }
        return ((Number) unwrapResult(new Failure(((yg.Failure) length).error))).longValue();
    }

    public void checkNotClosed() {
        if (!this.closed) {
            return;
        }
        FailureReporter.fail("InputStream is closed.");
    }

    @Override
    public int available() {
        checkNotClosed();
        // Remaining bytes are length minus position, narrowed to int. For example, length 10 and
        // position 4 give 6.
        return (int) (((Number) this.lengthLazy.getValue()).longValue() - this.position);
    }

    @Override
    public void close() {
        // Closing twice launches the background work only once, because the check and the flag
        // update share one lock.
        synchronized (this) {
            if (!this.closed) {
                CoroutineLauncher.launch(new BackgroundWork(this, null, 6));
                this.closed = true;
            }
        }
    }

    /**
     * A Success yields its value. A Failure's error goes through mapper and the result is thrown.
     * Any other result goes to Exhaustive.fail. Every caught throwable is rethrown unchanged
     * rather than wrapped.
     */
    public Object unwrapResult(OperationResult result) {
        try {
            if (result instanceof Success) {
                return ((Success) result).value;
            }
            if (result instanceof Failure) {
                Object reason = ((Failure) result).error;
                throw (Throwable) this.mapper.invoke(reason);
            }
            Exhaustive.fail();
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void mark(int readAheadLimit) {
        synchronized (this) {
            checkNotClosed();
            // readAheadLimit is not read, so the mark stays valid after any amount of reading;
            // reset only moves the position back.
            this.markPosition = this.position;
        }
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        byte[] bytes;
        synchronized (this) {
            checkNotClosed();
            if (available() > 0) {
                // len is capped at the bytes remaining. For example, with 6 left, a request for
                // 100 reads at most 6.
                if (len > available()) {
                    len = available();
                }
                // A chunk longer than requested fails the check. A shorter one is accepted, and
                // only its length is copied and counted. -1 is returned only when nothing remains.
                bytes = (byte[]) ((Object) CoroutineLauncher.runBlocking(BlockingReadContext.INSTANCE, new ReadChunk(this, len, null)));
                if (bytes.length > len) {
                    throw new IllegalStateException("Check failed.");
                }
                System.arraycopy(bytes, 0, b, off, bytes.length);
                this.position += bytes.length;
            } else {
                return -1;
            }
        }
        return bytes.length;
    }

    @Override
    public void reset() {
        synchronized (this) {
            checkNotClosed();
            // If mark was never called, markPosition is still 0, so reset rewinds to the start.
            this.position = this.markPosition;
        }
    }

    @Override
    public long skip(long n) {
        long n2;
        synchronized (this) {
            checkNotClosed();
            long position = this.position + n;
            long long1 = ((Number) this.lengthLazy.getValue()).longValue();
            // Skipping stops at the end, so the returned count can be less than n. For example,
            // length 10, position 8 and n 5 skip 2.
            if (position > long1) {
                position = long1;
            }
            n2 = position - this.position;
            this.position = position;
        }
        return n2;
    }

    @Override // java.io.InputStream
    public int read() {
        byte[] data;
        synchronized (this) {
            checkNotClosed();
            if (available() > 0) {
                data = ((byte[]) ((Object) CoroutineLauncher.runBlocking(BlockingReadContext.INSTANCE, new CoroutineTask(this, null, 11))));
                this.position += 1;
                if (data.length == 0) {
                    throw new NoSuchElementException("Array is empty.");
                }
            } else {
                return -1;
            }
        }
        // Masking maps the byte to 0..255, so a byte above 127 cannot be mistaken for the -1
        // end-of-stream value.
        return data[0] & 0xff;
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original throwable
        // propagates. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        NO_POSITION = 0;
    }
}
