/*
 * Calls share on the share channel and checks that a chooser is started around an intent carrying
 * the text as EXTRA_TEXT and the subject as EXTRA_SUBJECT.
 */
package u9

import android.content.Intent
import example.DartSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SharePluginTest {
    @Test
    fun sharesTheTextThroughTheChooser() {
        val dart = DartSide()
        val reply = dart.call(SharePlugin.CHANNEL, "share", mapOf("text" to "Chapter 3", "subject" to "Reading"))
        // The reply is the constant UNAVAILABLE, even though the chooser is started.
        assertEquals(DartSide.Reply("value", SharePlugin.UNAVAILABLE), reply)
        val chooser = shadowOf(dart.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The String-only getParcelableExtra is deprecated from API 33 on, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Chapter 3", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Reading", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
