package erasure

/** Options of an upper-bound eraser. */
class ErasureOptions
