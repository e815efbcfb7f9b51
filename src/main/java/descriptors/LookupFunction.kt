package descriptors

import classes.ClassModel

/**
 * The lookups a holder memoizes: kind 1 makes the class model a [ClassQuery] asks for, kind 0
 * gives its argument back as the package it names.
 */
class LookupFunction(private val holder: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        1 -> (arg as ClassQuery).let { ClassModel(it.key, it.list) }
        else -> arg
    }
}
