package profile;

/** The device could not be asked for its decoders. */
public final class ProfileException extends Exception {
    public ProfileException(Throwable cause) {
        super(cause);
    }
}
