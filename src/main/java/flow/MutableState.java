package flow;

/** A value that can be watched and set (kotlinx's MutableStateFlow). */
public interface MutableState {
    Object getValue();

    void setValue(Object value);
}
