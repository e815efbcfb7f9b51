package app.messaging

import android.net.Uri
import java.util.UUID

/** A media item's DRM settings while they are built: [d] its scheme, [e] its licence server. */
class i0_2 {
    @JvmField var d: UUID? = null
    @JvmField var e: Uri? = null
}
