package scope;

import java.util.Collection;

import names.ClassInfo;
import names.ClassName;
import names.ControlPanelInfoType;

import classes.ClassDef;

public interface TypeResolver {

    Collection findSupertypes(final ControlPanelInfoType unused);

    ClassDef resolveType(final ClassInfo name);

    boolean isSubtypeOf(final ControlPanelInfoType subtype, final ClassName supertype);
}
