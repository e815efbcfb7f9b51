package a9;

import java.util.Map;

/** The bound fields of a reflected class, by name. */
public final class FieldsData {
    public final Map boundFields;

    public FieldsData(Map boundFields) {
        this.boundFields = boundFields;
    }
}
