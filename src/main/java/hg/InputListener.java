package hg;

/** Listens to the input a navigator's view receives; each method says whether it consumed it. */
public interface InputListener {
    boolean onTap(TapEvent tap);

    boolean onDrag(DragEvent drag);

    boolean onKey(KeyEvent key);
}
