package a9;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class z_2 extends y_2 {
    public final z8.n_2 b;

    public z_2(z8.n_2 srcField, a0_2 reflectionAdapter) {
        super(reflectionAdapter);
        this.b = srcField;
    }

    /**
     * d obtains the instance through b, and e hands it back unchanged.
     */
    @Override
    public final Object d() {
        return this.b.c();
    }

    @Override
    public final Object e(Object obj) {
        return obj;
    }

    @Override
    public final void f(Object srcObject, f9.a_2 from, x_2 serializer) throws f9.c_2, IllegalAccessException,
            MalformedURLException, UnknownHostException {
        Field targetField = serializer.b;
        Object valueObj = serializer.f.b(from);
        // A null read is dropped when g is set, so the field keeps its current value; when h is
        // set the write is refused with an exception before Field.set.
        if (valueObj != null || !serializer.g) {
            if (serializer.h) {
                String fieldName = c9.c_2.d(targetField, false);
                throw new x8.h_2("Cannot set value of 'static final' ".concat(fieldName));
            }
            targetField.set(srcObject, valueObj);
        }
    }
}
