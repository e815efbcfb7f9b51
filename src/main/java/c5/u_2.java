package c5;

/** A unit of background work; A starts it and gives the future of its result. */
public abstract class u_2 {
    public abstract p.n_2 A();
}
