package mainloop;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher of the main thread. */
public final class MainDispatcherHolder {
    public static final Main dispatcher = new Main();

    private MainDispatcherHolder() {
    }

    /** Runs blocks on the main thread, through the coroutines' own main dispatcher. */
    public static final class Main extends CoroutineDispatcher implements async.ExecutionContext {
        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return Dispatchers.getMain().isDispatchNeeded(context);
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            Dispatchers.getMain().dispatch(context, block);
        }

        @Override
        public String toString() {
            return "Dispatchers.Main";
        }
    }
}
