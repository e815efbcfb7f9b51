package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

/** A result still to come, whose listeners run on their executor once it is there. */
public interface Observable extends ListenableFuture {
}
