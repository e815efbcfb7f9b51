package xb

import kotlin.reflect.KClass

/** A Kotlin class, as serializers are looked up by. */
class TypeRef(@JvmField val kClass: KClass<*>)
