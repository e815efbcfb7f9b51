package androidx.lifecycle

import extras.MutableCreationData
import kotlin.reflect.KClass

/**
 * Makes view models. A factory overrides the richest form it supports; each form falls back to
 * the simpler one.
 */
interface e1_2 {
    fun a(type: Class<*>): b1_2 =
        throw UnsupportedOperationException("Factory.create(Class) is unsupported: this factory needs creation extras.")

    fun b(type: Class<*>, extras: MutableCreationData): b1_2 = a(type)

    fun c(type: KClass<*>, extras: MutableCreationData): b1_2 = b(type.java, extras)
}
