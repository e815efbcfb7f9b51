package jobs;

/** The job whose end completes a CompletionHandle. */
public interface JobSource {
}
