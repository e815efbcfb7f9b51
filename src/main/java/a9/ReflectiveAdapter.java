package a9;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

/** Reads an object field by field: createAccumulator makes the target, readField reads one field into it, finalize finishes it. */
public abstract class ReflectiveAdapter {
    public final FieldsData fieldsData;

    public ReflectiveAdapter(FieldsData fieldsData) {
        this.fieldsData = fieldsData;
    }

    public abstract Object createAccumulator();

    public abstract Object finalize(Object obj);

    public abstract void readField(Object target, f9.a_2 reader, BoundField field) throws f9.c_2, IllegalAccessException,
            MalformedURLException, UnknownHostException;
}
