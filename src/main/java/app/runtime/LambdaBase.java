package app.runtime;

/** The base of the program's lambdas: Kotlin's own Lambda, with its arity. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
