package q7;

/**
 * Makes the task that follows a successful one from its result.
 */
public interface h_2 {
    p_2 a(Object result);
}
