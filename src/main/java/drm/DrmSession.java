package drm;

import android.os.Handler;
import androidx.media3.exoplayer.drm.ExoMediaDrm;

/** A DRM session that may need the device provisioned before it opens. */
public abstract class DrmSession {
    public ExoMediaDrm mediaDrm;
    public ExoMediaDrm.ProvisionRequest provisionRequest;
    /** Runs the session's key and provisioning requests. */
    public Handler requestHandler;

    /** Provisioning failed; errorCode tells where. */
    public abstract void onError(Exception error, int errorCode);
}
