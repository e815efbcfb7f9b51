package app.bridge

/** A collector that ResultContinuation resumes: it takes each value a flow emits through [i]. */
interface DecorationStyleMapper : me.h_2
