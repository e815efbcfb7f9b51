/*
 * Packs many zero-argument providers into one class. The constructor stores a case index and a
 * context object, and invoke casts that context to the type its case expects and computes a value
 * from it. Depending on the case, it returns fragments or owners, builds a scaled Matrix, a Canvas
 * or a video MediaFormat, releases a registered file path, checks a preferences file, or assembles
 * a BigInteger. A context of the wrong type for the index fails with ClassCastException.
 */
package app.reader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import androidx.lifecycle.ScreenViewModelOwner;

import kotlin.Unit;
import app.host.ScreenHost;
import app.ids.LargeNumber;
import app.io.FileNames;
import app.runtime.LambdaBase;
import app.storage.FileRegistry;
import app.bridge.TaskDispatcher;
import app.ui.FileProducer;
import reader.FragmentLifecycleAction;
import app.ui.HostedScreen;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.replay.ScreenshotRecorderConfig;

import java.io.File;
import java.math.BigInteger;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

// Shared no-argument function; the case index selects which value is produced from the captured object.
public final class ProviderFunction extends LambdaBase implements Function0 {
    public final int caseIndex;
    public final Object context;

    public ProviderFunction(int caseIndex, Object context) {
        super(0);
        this.caseIndex = caseIndex;
        this.context = context;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return (EpubReaderFragment)this.context;
            case 1:
                // Cases 1 and 9 call another ProviderFunction held as the context and cast its
                // result, so providers can be chained.
                return (ScreenViewModelOwner)((ProviderFunction)this.context).invoke();
            case 2:
                return ((FragmentLifecycleAction)this.context).fragment.requireOwner();
            case 3:
                return ((HostedScreen)((TaskDispatcher)this.context).payload).requireOwner();
            case 4:
                ((io.sentry.android.replay.t_2)this.context).v.set(true);
                return Unit.INSTANCE;
            case 5: {
                // Pre-scaling a new identity matrix gives a pure scale by the recorder's X and Y
                // factors.
                Matrix matrix = new Matrix();
                ScreenshotRecorderConfig config = ((io.sentry.android.replay.screenshot.ScreenshotTaker)this.context).config;
                matrix.preScale(config.getScaleFactorX(), config.getScaleFactorY());
                return matrix;
            }
            case 6:
                // Reading the Lazy creates its bitmap on first access, and the canvas then draws
                // into that bitmap.
                return new Canvas((Bitmap)((Lazy)((io.sentry.android.replay.util.f_2)this.context).r).getValue());
            case 7: {
                io.sentry.android.replay.video.d_2 encoder = (io.sentry.android.replay.video.d_2)this.context;
                io.sentry.android.replay.video.a_2 videoConfig = encoder.b;
                SentryOptions options = encoder.a;
                String mimeType = videoConfig.f;
                int bitRate = videoConfig.e;
                try {
                    MediaCodecInfo.VideoCapabilities capabilities = encoder.d.getCodecInfo().getCapabilitiesForType(mimeType).getVideoCapabilities();
                    // When the codec reports a bit-rate range that excludes the requested rate,
                    // the rate is clamped to the nearest bound; for example, a request of 20000000
                    // against a range ending at 10000000 becomes 10000000.
                    if (capabilities != null && !capabilities.getBitrateRange().contains(Integer.valueOf(bitRate))) {
                        options.getLogger().g(SentryLevel.DEBUG, "Encoder doesn't support the provided bitRate: " + bitRate + ", the value will be clamped to the closest one");
                        Comparable clamped = capabilities.getBitrateRange().clamp(bitRate);
                        bitRate = ((Number)clamped).intValue();
                    }
                } catch (Throwable error) {
                    options.getLogger().f(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", error);
                }

                MediaFormat format = MediaFormat.createVideoFormat(mimeType, videoConfig.b, videoConfig.c);
                format.setInteger("color-format", 2130708361);
                // The possibly clamped bit rate is the one written into the format.
                format.setInteger("bitrate", bitRate);
                format.setFloat("frame-rate", videoConfig.d);
                format.setInteger("i-frame-interval", 6);
                return format;
            }
            case 8:
                return (ScreenHost)this.context;
            case 9:
                return (ScreenViewModelOwner)((ProviderFunction)this.context).invoke();
            case 10: {
                Object lock = FileRegistry.lock;
                File file = (File)this.context;
                // The removal runs under FileRegistry.lock, so it cannot interleave with other
                // code holding the same lock.
                synchronized (lock) {
                    FileRegistry.activePaths.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 11: {
                File file = (File)((FileProducer)this.context).invoke();
                // Only files whose extension is exactly preferences_pb pass; any other extension
                // throws IllegalStateException before a path is returned.
                if (!FileNames.extensionOf(file).equals("preferences_pb")) {
                    String message = "File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb";
                    throw new IllegalStateException(message.toString());
                }

                return file.getAbsoluteFile();
            }
            default: {
                LargeNumber number = (LargeNumber)this.context;
                // Builds high shifted left by 64, ORed with middle shifted by 32, ORed with low;
                // for example, high 1, middle 2 and low 3 give 2^64 + 2*2^32 + 3.
                return BigInteger.valueOf(number.high).shiftLeft(32).or(BigInteger.valueOf(number.middle)).shiftLeft(32).or(BigInteger.valueOf(number.low));
            }
        }
    }
}
