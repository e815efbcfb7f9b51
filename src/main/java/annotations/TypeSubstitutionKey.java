package annotations;

import names.ControlPanelInfoType;

/** The annotations of a declaration or type. */
public interface TypeSubstitutionKey {

    boolean hasAnnotation(ControlPanelInfoType fqName);
}
