/*
 * Holds the fully qualified name of the platform-dependent annotation as a constant.
 */
package builtins;

import names.FqName;

/** Names of built-in declarations. */
public final class BuiltInNames {

    public static final FqName DEFAULT_ANNOTATION = new FqName("kotlin.internal.PlatformDependent");

    private BuiltInNames() {
    }
}
