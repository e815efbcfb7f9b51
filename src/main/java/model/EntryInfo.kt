package model

/** Where a resource lies in its archive: the entry's length, and whether it is compressed. */
data class EntryInfo(val length: Long, val isEntryCompressed: Boolean)
