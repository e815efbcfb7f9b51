package app.download

import java.net.HttpURLConnection

/** Reading a server's answer. */
object ServerResponse {
    /** The error body of [connection], or null when there is none or it cannot be read. */
    @JvmStatic
    fun errorBody(connection: HttpURLConnection): String? = try {
        connection.errorStream?.bufferedReader()?.use { it.readText() }
    } catch (e: Exception) {
        null
    }
}
