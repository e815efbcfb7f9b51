/*
 * Long-click listener whose kind fixes the answer. Kind 0 returns false, leaving the long click
 * unconsumed; any other kind returns true, consuming it.
 */
package reader;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {

    public final int kind;

    public LongClickConsumer(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(final View view) {
        switch (this.kind) {
            case 0 -> {
                return false;
            }

            default -> {
                return true;
            }
        }
    }
}
