package xe

/** An item at [position] whose text [text] gives when asked. */
class LabeledValue(@JvmField val position: Int, @JvmField val text: () -> Any?)
