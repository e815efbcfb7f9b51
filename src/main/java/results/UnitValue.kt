package results

/** The Unit value, for code that names it as a field. */
object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit
}
