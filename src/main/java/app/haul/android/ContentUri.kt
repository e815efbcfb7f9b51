package app.haul.android

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** What a provider says about a `content://` document. */
object ContentUri {
    /** The file path the provider gives for the document (its `_data` column), or null. */
    fun pathOf(context: Context, uri: String): String? =
        context.contentResolver.query(Uri.parse(uri), arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }

    /** Deletes the document; true when the provider removed a row. */
    fun delete(context: Context, uri: String): Boolean =
        context.contentResolver.delete(Uri.parse(uri), null, null) > 0
}
