package androidx.lifecycle

/** The states of a lifecycle. */
typealias p_2 = Lifecycle.State
