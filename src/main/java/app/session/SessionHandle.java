package app.session;

/** The media session an audiobook plays in; released when the book ends or closes. */
public interface SessionHandle {
    void release();
}
