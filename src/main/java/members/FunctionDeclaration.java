package members;

import annotations.TypeSubstitutionKey;

/** The declaration of a function, with its annotations. */
public interface FunctionDeclaration {

    TypeSubstitutionKey getAnnotations();
}
