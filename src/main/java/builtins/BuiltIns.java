package builtins;

import types.KotlinType;

/** The built-in types; the default type is the root of all types. */
public interface BuiltIns {

    KotlinType getDefaultType();
}
