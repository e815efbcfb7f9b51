package e8

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Reads and writes single values of a preferences store ([c]). */
class b_2(@JvmField val c: DataStore<Preferences>)
