package lh

/** A resource whose bytes are those of [s], kept open until it is closed. */
class j_2(s: Resource) : DelegatingResource(s)
