/*
 * Holds the annotation name that MemberFilter uses to reject functions.
 */
package scope;

import builtins.BuiltInNames;

import names.FqName;

public abstract class FilterConstants {

    public static final FqName PLATFORM_DEPENDENT_ANNOTATION = BuiltInNames.DEFAULT_ANNOTATION;
}
