package app.car.session;

/** A controller in the session's own process: player infos reach it as in-process binders. */
public interface x0_2 extends o_2 {
}
