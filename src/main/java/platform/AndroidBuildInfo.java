package platform;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import app.concurrent.ObservableFunction;
import futures.TransformedFuture;

/** The device's API level, and media3's future transformation on the completing thread. */
public final class AndroidBuildInfo {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    private AndroidBuildInfo() {
    }

    /** The future of function applied to the input's value, run where the input completes. */
    public static TransformedFuture transform(ListenableFuture input, ObservableFunction function) {
        return new TransformedFuture(Futures.transformAsync(input, function::apply, MoreExecutors.directExecutor()));
    }
}
