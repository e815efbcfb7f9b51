package constructors

/**
 * Makes new instances of one type. The method keeps the name io.sentry.i2_2 gives it: that
 * class's factories throw with their message instead of making an instance.
 */
interface InstanceFactory {
    fun fail(): Any?
}
