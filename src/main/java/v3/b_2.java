package v3;

/** Told what the profile installer found (g) and how an install ended (h, with its code and data). */
public interface b_2 {
    void g();

    void h(int code, Object data);
}
