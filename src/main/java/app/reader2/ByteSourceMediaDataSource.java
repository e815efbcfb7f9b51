/*
 * Serves media bytes to the Android player either from an in-memory array (mode 2) or from an
 * lh.Resource (modes 0 and 1). For a resource, size and reads block the calling thread on
 * runBlocking, with the mode choosing which SuspendStepLambda step or ResourceReader variant runs;
 * for an array they are answered directly.
 */
package app.reader2;

import android.media.MediaDataSource;

import app.bridge.SuspendStepLambda;
import app.reader.BackgroundWork;

public final class ByteSourceMediaDataSource extends MediaDataSource {
    public final Object data;
    public final int mode;

    public ByteSourceMediaDataSource(byte[] bytes) {
        this.mode = 2;
        this.data = bytes;
    }

    private void reset() {}
    private void release() {}


    @Override
    public final void close() {
        // Only mode 1 does work on close, blocking until BackgroundWork finishes; mode 0 and the
        // array mode return at once.
        switch (this.mode) {
            case 0:
                break;
            case 1:
                BackgroundWork work = new BackgroundWork(this, null, 19);
                je.CoroutineBuilders.runBlocking(work);
                break;
            default:
                return;
        }
    }

    /**
     * Only modes 0 and 1 treat data as a resource; any other mode casts data to byte[] in getSize
     * and readAt.
     */
    public ByteSourceMediaDataSource(lh.Resource content, int mode) {
        this.mode = mode;
        this.data = content;
    }

    @Override
    public final long getSize() {
        switch (this.mode) {
            case 0:
                return ((Number) je.CoroutineBuilders.runBlocking(
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        new SuspendStepLambda(this, 4))).longValue();
            case 1:
                return ((Number) je.CoroutineBuilders.runBlocking(
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        new SuspendStepLambda(this, 22))).longValue();
        }
        return ((byte[]) this.data).length;
    }

    @Override
    public final int readAt(long pos, byte[] out, int outOffset, int len) {
        switch (this.mode) {
            case 0:
                // A zero-length request returns 0 without starting a blocking read.
                if (len == 0) return 0;
                byte[] chunk = (byte[]) je.CoroutineBuilders.runBlocking(
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        new ResourceReader(this, pos, len, null, 0));
                // An empty chunk is reported as -1, the end-of-stream value of MediaDataSource.
                if (chunk.length == 0) return -1;
                kotlin.collections.ArraysKt.copyInto(chunk, out, outOffset, 0, chunk.length);
                return chunk.length;
            case 1:
                if (len == 0) return 0;
                chunk = (byte[]) je.CoroutineBuilders.runBlocking(
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        new ResourceReader(this, pos, len, null, 1));
                if (chunk.length == 0) return -1;
                kotlin.collections.ArraysKt.copyInto(chunk, out, outOffset, 0, chunk.length);
                return chunk.length;
        }
        byte[] arr = (byte[]) this.data;
        if (pos >= arr.length) return -1;
        int len2 = len;
        // Clamps the copy to the bytes left: with 10 bytes, pos 8 and len 5, len2 becomes 2 and 2
        // is returned.
        if (pos + len > arr.length) {
            len2 = (int) (arr.length - pos);
        }
        System.arraycopy(arr, (int) pos, out, outOffset, len2);
        return len2;
    }
}
