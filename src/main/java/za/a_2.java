package za;

/** An error to hand to the Dart side: its code, message and details. */
public class a_2 extends Throwable {
    public final String code;
    public final Object details;

    public a_2(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
