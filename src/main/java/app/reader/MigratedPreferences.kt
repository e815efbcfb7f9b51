package app.reader

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences being moved elsewhere: the file [name], its [store], and the [keys] moved
 * (null for all of them), which are deleted from it once moved.
 */
class MigratedPreferences(
    @JvmField val context: Context?,
    @JvmField val name: String,
    @JvmField val keys: MutableSet<String>?,
) {
    @JvmField
    val store: Lazy<SharedPreferences> = lazy { context!!.getSharedPreferences(name, Context.MODE_PRIVATE) }
}
