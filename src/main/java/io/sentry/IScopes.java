package io.sentry;

/** The scopes that events are captured with. */
public interface IScopes {
}
