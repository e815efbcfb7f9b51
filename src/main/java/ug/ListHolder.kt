package ug

/** A service that gives the fixed list [items]. */
class ListHolder(@JvmField val items: List<*>)
