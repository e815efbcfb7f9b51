package x4;

import android.app.Activity;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

/** Reports the window layout of activities: b registers a listener, a removes it. */
public interface a_2 {
    void b(Activity activity, Executor executor, Consumer consumer);

    void a(Consumer consumer);
}
