package dev.mulev.flureadium

import android.content.Intent
import android.os.IBinder
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.media2.BrowsePlayer
import app.media2.MediaSessionCallback
import app.media2.ServiceLazyProvider

/**
 * The reader plugin's media service: a library session that lock screens, Bluetooth and Android
 * Auto connect to, and a binder through which the plugin opens and closes publications.
 */
class PluginMediaService : MediaLibraryService() {
    @JvmField
    var librarySession: MediaLibrarySession? = null

    @JvmField
    var browsePlayer: BrowsePlayer? = null

    @JvmField
    val callback = lazy(ServiceLazyProvider(this, 0))

    @JvmField
    val binder = lazy(ServiceLazyProvider(this, 1))

    override fun onCreate() {
        super.onCreate()
        instance = this
        val player = BrowsePlayer(mainLooper)
        browsePlayer = player
        librarySession = MediaLibrarySession.Builder(this, player, callback.value as MediaSessionCallback).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? = librarySession

    /** Media controllers get the session; the plugin gets its binder. */
    override fun onBind(intent: Intent?): IBinder? {
        val action = intent?.action
        return if (action == SERVICE_INTERFACE || action == MediaSessionService.SERVICE_INTERFACE) {
            super.onBind(intent)
        } else {
            binder.value as IBinder
        }
    }

    override fun onDestroy() {
        librarySession?.release()
        librarySession = null
        browsePlayer?.release()
        browsePlayer = null
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    companion object {
        @JvmField
        var instance: PluginMediaService? = null
    }
}
