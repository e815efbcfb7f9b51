/*
 * Turns a reflected annotation value into a constant holder.
 */
package jd;

/** Makes constant values. */
public final class h_2 {
    private h_2() {
    }

    /** The constant of a primitive, string or primitive-array [value]; null for any other. */
    public static g_2 b(Object value, jc.a0_2 module) {
        if (value instanceof Number || value instanceof Boolean || value instanceof Character || value instanceof String) {
            return new g_2(value);
        }
        // Only arrays of a primitive type qualify. An int[]{1,2} becomes a holder of a list of two
        // holders, of boxed 1 and 2. A String[] or a null falls through to null.
        if (value != null && value.getClass().isArray() && value.getClass().getComponentType().isPrimitive()) {
            int length = java.lang.reflect.Array.getLength(value);
            java.util.ArrayList<g_2> elements = new java.util.ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                elements.add(new g_2(java.lang.reflect.Array.get(value, i)));
            }
            return new g_2(elements);
        }
        return null;
    }
}
