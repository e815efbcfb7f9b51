package listener

import constructors.InstanceFactory

/** The instance factories of io.sentry.i2_2, which MultiHandler hands out for types it cannot make. */
interface FailingInstanceFactory : InstanceFactory
