package builtins;

import names.ControlPanelInfoType;

/** Names of built-in declarations. */
public final class BuiltInNames {

    public static final ControlPanelInfoType DEFAULT_ANNOTATION = new ControlPanelInfoType("kotlin.internal.PlatformDependent");

    private BuiltInNames() {
    }
}
