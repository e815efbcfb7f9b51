package scope;

import classes.ClassDef;

import members.PdfPreferences;

public interface VisibilityPredicate {

    boolean test(final ClassDef classDef, final PdfPreferences preferences);
}
