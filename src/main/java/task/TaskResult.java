package task;

/** A finished or running operation as its continuations see it: whether it succeeded, its result, its exception. */
public interface TaskResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
