package q7;

/**
 * The outcome of an asynchronous operation; the ones made here are already complete with their
 * result.
 */
public class p_2 {
    private final Object result;

    public p_2(Object result) {
        this.result = result;
    }

    public boolean isComplete() {
        return true;
    }

    public Object getResult() {
        return result;
    }
}
