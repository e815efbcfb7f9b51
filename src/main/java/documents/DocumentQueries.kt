package documents

import android.content.Context
import android.net.Uri

/** Queries on a document provider's documents. */
object DocumentQueries {
    /** The document's [column] as a string, or null when it has none or the query fails. */
    @JvmStatic
    fun queryForString(context: Context, uri: Uri, column: String): String? = try {
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }

    /** Whether the provider knows the document. */
    @JvmStatic
    fun exists(context: Context, uri: Uri): Boolean = try {
        context.contentResolver.query(uri, arrayOf("document_id"), null, null, null)?.use { it.count > 0 } ?: false
    } catch (e: Exception) {
        false
    }
}
