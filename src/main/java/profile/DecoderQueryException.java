package profile;

/** The device could not be asked for its decoders. */
public final class DecoderQueryException extends Exception {
    public DecoderQueryException(Throwable cause) {
        super(cause);
    }
}
