package c9;

import java.lang.reflect.Field;

/** Describes reflected members in messages. */
public final class c_2 {

    private c_2() {
    }

    /** "field 'pkg.Class#name'", with an upper-case first letter when asked. */
    public static String d(Field field, boolean upperCase) {
        String description = "field '" + field.getDeclaringClass().getName() + "#" + field.getName() + "'";
        return upperCase ? Character.toUpperCase(description.charAt(0)) + description.substring(1) : description;
    }
}
