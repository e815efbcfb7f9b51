package io.sentry;

/** A transaction: the root span of a traced operation. */
public interface ITransaction {
    String getName();
}
