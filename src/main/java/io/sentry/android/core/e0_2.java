package io.sentry.android.core;

/** A source of Sentry Android data that a TopicQueue reads from, alone or with bytes. */
public final class e0_2 {
}
