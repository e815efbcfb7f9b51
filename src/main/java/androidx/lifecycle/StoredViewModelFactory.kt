package androidx.lifecycle

import extras.MutableCreationData
import kotlin.reflect.KClass

/**
 * Makes view models. A factory overrides the richest form it supports; each form falls back to
 * the simpler one.
 */
interface StoredViewModelFactory {
    fun create(type: Class<*>): StoredViewModel =
        throw UnsupportedOperationException("Factory.create(Class) is unsupported: this factory needs creation extras.")

    fun create(type: Class<*>, extras: MutableCreationData): StoredViewModel = create(type)

    fun create(type: KClass<*>, extras: MutableCreationData): StoredViewModel = create(type.java, extras)
}
