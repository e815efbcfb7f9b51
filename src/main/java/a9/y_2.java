package a9;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

/** Reads an object field by field: d makes the target, f reads one field into it, e finishes it. */
public abstract class y_2 {
    public final a0_2 a;

    public y_2(a0_2 fieldsData) {
        this.a = fieldsData;
    }

    public abstract Object d();

    public abstract Object e(Object obj);

    public abstract void f(Object target, f9.a_2 reader, x_2 field) throws f9.c_2, IllegalAccessException,
            MalformedURLException, UnknownHostException;
}
