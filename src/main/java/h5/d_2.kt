package h5

/** Tracks one kind of constraint: [b] whether a piece of work has it, [a] the flow of its state. */
interface d_2 {
    fun b(spec: k5.o_2): Boolean

    fun a(constraints: c5.e_2): me.ColdFlow
}
