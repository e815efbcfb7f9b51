package f1;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.util.function.Supplier;

/** Makes one part of a player for a context: kind 5 its renderers factory, any other kind its media source factory. */
public final class e_2 implements Supplier<Object> {
    private final Context context;
    private final int kind;

    public e_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 5 ? new DefaultRenderersFactory(context) : new DefaultMediaSourceFactory(context);
    }
}
