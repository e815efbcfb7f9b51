package a9;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class FieldReflectionAdapter extends ReflectiveAdapter {
    public final z8.n_2 constructor;

    public FieldReflectionAdapter(z8.n_2 constructor, FieldsData fieldsData) {
        super(fieldsData);
        this.constructor = constructor;
    }

    /**
     * createAccumulator obtains the instance through the constructor, and finalize hands it back unchanged.
     */
    @Override
    public final Object createAccumulator() {
        return this.constructor.c();
    }

    @Override
    public final Object finalize(Object obj) {
        return obj;
    }

    @Override
    public final void readField(Object target, f9.a_2 reader, BoundField field) throws f9.c_2, IllegalAccessException,
            MalformedURLException, UnknownHostException {
        Field targetField = field.field;
        Object valueObj = field.adapter.b(reader);
        // A null read is dropped when skipNull is set, so the field keeps its current value; when
        // staticFinal is set the write is refused with an exception before Field.set.
        if (valueObj != null || !field.skipNull) {
            if (field.staticFinal) {
                String fieldName = c9.c_2.d(targetField, false);
                throw new x8.h_2("Cannot set value of 'static final' ".concat(fieldName));
            }
            targetField.set(target, valueObj);
        }
    }
}
