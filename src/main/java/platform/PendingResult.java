package platform;

import androidx.media3.common.util.ConditionVariable;

/** What a browser's root request waits on; cancel releases the waiter with no root. */
public final class PendingResult extends ConditionVariable {
    public void cancel() {
        open();
    }
}
