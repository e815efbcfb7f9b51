package scope;

import builtins.BuiltInNames;

import names.ControlPanelInfoType;

public abstract class FilterConstants {

    public static final ControlPanelInfoType DEFAULT_ANNOTATION;

    static {
        final ControlPanelInfoType className = BuiltInNames.DEFAULT_ANNOTATION;
        DEFAULT_ANNOTATION = className;
    }
}
