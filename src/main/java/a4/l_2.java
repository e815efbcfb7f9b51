package a4;

/** A flow that is collected again when it fails and a retry is wanted. */
public interface l_2 extends me.ColdFlow {
}
