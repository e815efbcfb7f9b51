package l5;

/** Moves a worker into the foreground when its work asks for it. */
public interface o_2 {
    /** Runs worker in the foreground with the notification info; the future completes once it does. */
    p.n_2 a(android.content.Context context, c5.ListenableWorker worker, Object info);
}
