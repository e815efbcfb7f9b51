package scope;

import builtins.BuiltInNames;

import names.FqName;

public abstract class FilterConstants {

    public static final FqName DEFAULT_ANNOTATION;

    static {
        final FqName className = BuiltInNames.DEFAULT_ANNOTATION;
        DEFAULT_ANNOTATION = className;
    }
}
