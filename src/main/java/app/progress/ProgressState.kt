package app.progress

/** How far a piece of work has come; [IdleProgress] while none is running. */
interface ProgressState

/** No work is running. */
object IdleProgress : ProgressState
