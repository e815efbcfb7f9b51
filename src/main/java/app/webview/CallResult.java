package app.webview;

import app.errors.Failure;
import app.errors.ResultKt;

/** Splits a raw call outcome into its value, its exception and a failure flag. */
public final class CallResult {
  public final Object input;
  public final Object value;
  public final Throwable exception;
  public final boolean failed;

  public CallResult(Object obj) {
    this.input = obj;
    // A Failure gives a null value and sets failed; any other input, including null, is kept as
    // the value.
    boolean z = obj instanceof Failure;
    this.value = z ? null : obj;
    this.exception = ResultKt.exceptionOf(obj);
    this.failed = z;
  }
}
