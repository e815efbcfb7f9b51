/*
 * Tests the haul/android channel through DartSide against a fake content provider. pathOf answers
 * the document's _data column, exists and delete follow whether the document is still present, and
 * freeBytes answers a Long. A missing uri argument or an unregistered authority answers false or
 * null, and an unknown method answers notImplemented. Once the plugin is detached from its engine,
 * a call answers the error "detached".
 */
package app.haul.android

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import example.DartSide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HaulAndroidPluginTest {
    /** One document, `content://docs/1`, at /books/one.epub, until it is deleted. */
    class Docs : ContentProvider() {
        /**
         * Shared by query and delete: once delete clears it, every query returns an empty cursor.
         */
        var present = true
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                // Only document 1 has a row; the _data column gets the path and every other
                // requested column gets "one.epub".
                if (present && uri.lastPathSegment == "1") addRow(projection!!.map { if (it == "_data") "/books/one.epub" else "one.epub" })
            }
        /**
         * The count of rows deleted: 1 the first time, 0 after that.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) =
            if (present && uri.lastPathSegment == "1") 1.also { present = false } else 0
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val dart = DartSide()

    @Test
    fun answersOnContentUris() {
        Robolectric.setupContentProvider(Docs::class.java, "docs")
        val uri = mapOf("uri" to "content://docs/1")
        assertEquals(DartSide.Reply("value", "/books/one.epub"), dart.call("haul/android", "pathOf", uri))
        assertEquals(DartSide.Reply("value", true), dart.call("haul/android", "exists", uri))
        assertEquals(DartSide.Reply("value", false), dart.call("haul/android", "exists", mapOf("uri" to "content://docs/2")))
        assertEquals(DartSide.Reply("value", true), dart.call("haul/android", "delete", uri))
        // After the delete the provider's query is empty, so exists turns false and a second
        // delete finds nothing to remove.
        assertEquals(DartSide.Reply("value", false), dart.call("haul/android", "exists", uri))
        assertEquals(DartSide.Reply("value", false), dart.call("haul/android", "delete", uri))
        assertTrue(dart.call("haul/android", "freeBytes").value is Long)
    }

    @Test
    fun missingUriUnknownProviderAndUnknownMethod() {
        // With no arguments at all, exists answers false rather than an error.
        assertEquals(DartSide.Reply("value", false), dart.call("haul/android", "exists"))
        assertEquals(DartSide.Reply("value", null), dart.call("haul/android", "pathOf", mapOf("other" to 1)))
        // No provider has the authority "nobody", and the answer is still false.
        assertEquals(DartSide.Reply("value", false), dart.call("haul/android", "exists", mapOf("uri" to "content://nobody/1")))
        assertEquals(DartSide.Reply("notImplemented"), dart.call("haul/android", "rename"))
    }

    @Test
    fun detachedPluginAnswersDetached() {
        // The plugin instance the engine registered, so detaching it affects the same object that
        // serves the channel.
        val plugin = dart.activity.flutterEngine.plugins.get(HaulAndroidPlugin::class.java)!!
        val binding = io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding(
            dart.activity.applicationContext, dart.activity.flutterEngine, dart.activity.flutterEngine.dartExecutor)
        plugin.onDetachedFromEngine(binding)
        var reply: DartSide.Reply? = null
        (plugin as HaulAndroidPlugin).onMethodCall(io.flutter.plugin.common.MethodCall("freeBytes", null), object : io.flutter.plugin.common.MethodChannel.Result {
            override fun success(result: Any?) { reply = DartSide.Reply("value", result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = DartSide.Reply("error", null, errorCode, errorMessage) }
            override fun notImplemented() { reply = DartSide.Reply("notImplemented") }
        })
        assertEquals(DartSide.Reply("error", null, "detached", "No engine"), reply)
    }
}
