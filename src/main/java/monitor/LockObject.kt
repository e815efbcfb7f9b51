package monitor

/** An object to synchronize on. */
class LockObject
