package app.messaging

import android.net.Uri
import java.util.UUID

/** A media item's DRM settings while they are built: [scheme] its scheme, [licenseUri] its licence server. */
class DrmConfigurationBuilder {
    @JvmField var scheme: UUID? = null
    @JvmField var licenseUri: Uri? = null
}
