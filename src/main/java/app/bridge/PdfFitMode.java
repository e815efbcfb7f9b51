package app.bridge;

/** The owner of a suspending call that ChainedContinuation resumes. */
public interface PdfFitMode {
    /** The suspending call: returns its value, or the suspension marker. */
    Object a(kotlin.coroutines.Continuation continuation);
}
