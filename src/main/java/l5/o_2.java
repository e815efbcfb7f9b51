package l5;

/** Moves a worker into the foreground when its work asks for it. */
public interface o_2 {
}
