package app.car.session;

/** Callback through which a media session reaches one connected controller. */
public interface r1_2 {
}
