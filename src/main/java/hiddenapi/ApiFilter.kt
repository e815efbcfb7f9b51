/*
 * Implements three filters behind one class, chosen by kind, and each keeps its running answer in
 * state for getResult to read. For ANY, test runs the predicate on each element, sets a flag on
 * the first match and returns false from then on. For COMPUTE_LIST_POLICY, predicate holds a
 * member name, and test joins it to the element's class name and looks the result up in the
 * hidden, visible, deprecated and drop lists. For FIND_MEMBER, accept keeps the first element the
 * predicate approves, and test returns false once one is held.
 */
package hiddenapi

import classdefs.ClassDef
import format.DefaultFormat
import lookup.ClassFinder
import members.Member
import names.MemberNames
import naming.ClassNames
import policy.ApiLists
import policy.HiddenApiUtils
import policy.ListPolicy
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Filter whose behaviour is picked by [kind].
 * [state] holds the per-filter accumulator: a BooleanArray for [ANY], a
 * Ref.ObjectRef<Member?> for [FIND_MEMBER], or a Ref.ObjectRef<ListPolicy?> for [COMPUTE_LIST_POLICY].
 */
internal class ApiFilter(
    private val predicate: Any?,
    private val state: Serializable,
    private val kind: Int,
) : FilterBase() {
    /**
     * Builds a FIND_MEMBER filter that writes its match into the caller's ref.
     */
    constructor(result: Ref.ObjectRef<Member?>, predicate: (Member) -> Boolean) : this(predicate, result, FIND_MEMBER)

    companion object {
        const val ANY = 0
        const val COMPUTE_LIST_POLICY = 1
        const val FIND_MEMBER = 2
    }

    override fun test(t: Any?): Boolean = when (kind) {
        ANY -> {
            val flags = state as BooleanArray
            @Suppress("UNCHECKED_CAST")
            val pred = predicate as (Any?) -> Boolean
            if (pred.invoke(t)) flags[0] = true
            // Once set, the flag stays true, so test keeps returning false for later elements.
            !flags[0]
        }
        COMPUTE_LIST_POLICY -> {
            val classDef = t as ClassDef
            @Suppress("UNCHECKED_CAST")
            val ref = state as Ref.ObjectRef<ListPolicy?>
            val memberName = predicate as String
            val classInfo = HiddenApiUtils.findClassInfo(ClassFinder.find(classDef).binaryName)
            // Falls back to describing the class definition itself when no class info is found for
            // its binary name.
            val fullMemberName =
                (if (classInfo != null) ClassNames.nameOf(classInfo)
                else MemberNames.describe(classDef, DefaultFormat.DEFAULT)) +
                    "." + memberName
            // The lists are checked in this order and the first one containing the name wins; with
            // no match, the ref keeps its earlier value.
            when {
                ApiLists.hidden.contains(fullMemberName) -> ref.element = ListPolicy.HIDDEN
                ApiLists.visible.contains(fullMemberName) -> ref.element = ListPolicy.VISIBLE
                ApiLists.deprecated.contains(fullMemberName) -> ref.element = ListPolicy.DEPRECATED_LIST_METHODS
                ApiLists.drop.contains(fullMemberName) -> ref.element = ListPolicy.DROP
            }
            ref.element == null
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val ref = state as Ref.ObjectRef<*>
            ref.element == null
        }
    }

    override fun accept(t: Any?) {
        when (kind) {
            FIND_MEMBER -> {
                @Suppress("UNCHECKED_CAST")
                val ref = state as Ref.ObjectRef<Member?>
                @Suppress("UNCHECKED_CAST")
                if (ref.element == null && (predicate as (Any?) -> Boolean).invoke(t)) {
                    ref.element = t as Member
                }
            }
            else -> {
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getResult(): Any? = when (kind) {
        ANY -> (state as BooleanArray)[0]
        // When nothing was found, this yields NOT_CONSIDERED rather than null.
        COMPUTE_LIST_POLICY -> (state as Ref.ObjectRef<ListPolicy?>).element ?: ListPolicy.NOT_CONSIDERED
        else -> (state as Ref.ObjectRef<Member?>).element
    }
}
