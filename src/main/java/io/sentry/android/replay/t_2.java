package io.sentry.android.replay;

import java.util.concurrent.atomic.AtomicBoolean;

/** A part of the session replay; v is its flag that ProviderFunction kind 4 raises. */
public final class t_2 {
    public final AtomicBoolean v = new AtomicBoolean();
}
