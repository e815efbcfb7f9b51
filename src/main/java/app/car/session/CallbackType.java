package app.car.session;

/** The app's callback of a media session (the app's MediaSessionCallback is one). */
public interface CallbackType {
}
