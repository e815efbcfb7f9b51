/*
 * Turns a collector and an incoming value into one suspending emission. f builds a fresh instance
 * bound to the collector and value, then starts it; invokeSuspend computes a mapped value and
 * passes it to the collector's i. v picks how the value is mapped: variant 0 invokes a wrapped
 * suspending function on it, variant 1 unpacks a five-entry array, and other variants pass the
 * first two array entries to the stored ng.a_2. x is the resume label: 0 before mapping, 1 while
 * mapping is suspended, 2 while emission is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package me

import app.reader2.PlaybackItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.media2.ReaderPluginState
import app.media2.ReadingStateCombiner

/**
 * Suspending function of a collector and a value that emits what the wrapped
 * function makes of the value; [v] picks the variant.
 */
class TransformEmitLambda : SuspendLambda, qb.n_2 {
    /**
     * Variant 0; the function must be a SuspendLambda, or the cast here throws. The arity of 3
     * passed to super counts collector, value and continuation.
     */
    constructor(function: Function2<*, *, *>, d: Continuation<Any?>?) :
        super(3, d) {
        v = 0
        A = function as SuspendLambda
    }

    constructor(d: Continuation<Any?>?, k1: ReadingStateCombiner) :
        super(3, d) {
        v = 1
        A = k1
    }

    constructor(transform: ng.a_2, d: Continuation<Any?>?) :
        super(3, d) {
        v = 2
        A = transform
    }

    /**
     * Keeps the collector while mapping is suspended, because y is cleared before the mapping call
     * runs.
     */
    @JvmField
    var w: Collector? = null

    @JvmField
    var x = 0

    @JvmField
    var y: Collector? = null

    /**
     * The incoming value: as given for variant 0, and cast to an array for the other variants.
     */
    @JvmField
    var z: Any? = null

    @JvmField
    val v: Int

    @JvmField
    val A: Any?

    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each call makes a new instance that shares A, so emissions running at the same time
        // never share y, z, w or x. The result is Unit, or COROUTINE_SUSPENDED when mapping or
        // emission suspends.
        val collector = p1 as Collector
        return when (v) {
            0 -> TransformEmitLambda(A as SuspendLambda as Function2<*, *, *>, p3 as Continuation<Any?>?).apply {
                y = collector
                z = p2
            }.invokeSuspend(Result.success(Unit))
            1 -> TransformEmitLambda(p3 as Continuation<Any?>?, A as ReadingStateCombiner).apply {
                y = collector
                z = p2 as Array<Any?>?
            }.invokeSuspend(Result.success(Unit))
            else -> TransformEmitLambda(A as ng.a_2, p3 as Continuation<Any?>?).apply {
                y = collector
                z = p2 as Array<Any?>?
            }.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val function = A
        when (v) {
            0 -> {
                var collector = y
                val value = z
                val mapped: Any?
                if (x != 0) {
                    if (x != 1) {
                        if (x == 2) {
                            result.throwOnFailure()
                            return Unit
                        }
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after mapping suspended: the collector comes back from w, and the
                    // result carries the mapped value.
                    collector = w
                    result.throwOnFailure()
                    mapped = result.value
                } else {
                    result.throwOnFailure()
                    // y and z are cleared and x is set to 1 before the call, so a suspended call
                    // resumes in the label-1 branch.
                    y = null
                    z = null
                    w = collector
                    x = 1
                    mapped = (function as SuspendLambda as Function2<Any?, Any?, Any?>).invoke(value, this)
                    if (mapped === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Set to 2 before emitting, so if the collector suspends, the resume only checks
                // for failure and returns Unit.
                y = null
                z = null
                w = null
                x = 2
                return if (collector!!.i(mapped, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            1 -> {
                var collector = y
                val args = z as Array<Any?>?
                val mapped: Any?
                if (x != 0) {
                    if (x != 1) {
                        if (x == 2) {
                            result.throwOnFailure()
                            return Unit
                        }
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = w
                    result.throwOnFailure()
                    mapped = result.value
                } else {
                    result.throwOnFailure()
                    // The array needs at least five entries, or indexing throws; for example, four
                    // entries fail at args[3]... the fifth index, args[4].
                    val first = args!![0]
                    val second = args[1]
                    val third = args[2]
                    val fourth = args[3]
                    val fifth = args[4]
                    y = null
                    z = null
                    w = collector
                    x = 1
                    val source = first as og.Locator?
                    val item = second as PlaybackItem?
                    val firstNumber = third as Double?
                    val count = fourth as Long?
                    val secondNumber = fifth as Double?
                    // Nothing is combined while the second value is missing.
                    mapped = if (item == null) {
                        null
                    } else {
                        // The call is not checked for COROUTINE_SUSPENDED; its return value is
                        // emitted directly.
                        aa.g_2(source, item, firstNumber, count, secondNumber, ReaderPluginState.r)
                    }
                }
                y = null
                z = null
                w = null
                x = 2
                return if (collector!!.i(mapped, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            else -> {
                var collector = y
                val args = z as Array<Any?>?
                val mapped: Any?
                if (x != 0) {
                    if (x != 1) {
                        if (x == 2) {
                            result.throwOnFailure()
                            return Unit
                        }
                        e4.FailureThrower.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = w
                    result.throwOnFailure()
                    mapped = result.value
                } else {
                    result.throwOnFailure()
                    val transform = function as ng.a_2
                    // Only the first two entries are read, so a shorter array throws here.
                    val first = args!![0]
                    val second = args[1]
                    y = null
                    z = null
                    w = collector
                    x = 1
                    mapped = transform.f(first, second, this)
                    if (mapped === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                y = null
                z = null
                w = null
                x = 2
                // COROUTINE_SUSPENDED is passed up to the caller, and any other emission result
                // becomes Unit.
                return if (collector!!.i(mapped, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
        }
    }
}
