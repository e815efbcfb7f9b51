package core

import android.net.Uri

/** The address an HTTP request is sent to. */
interface Link {
    fun toUri(): Uri
}
