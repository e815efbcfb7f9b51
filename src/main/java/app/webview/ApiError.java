package app.webview;

/** An error to hand to the Dart side (za.a_2 under the name the web view client's callbacks use). */
public final class ApiError extends za.a_2 {
    public ApiError(String code, String message, Object details) {
        super(code, message, details);
    }
}
