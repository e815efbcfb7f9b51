package members;

import annotations.Annotations;

/** The declaration of a function, with its annotations. */
public interface FunctionDeclaration {

    Annotations getAnnotations();
}
