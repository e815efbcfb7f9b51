/*
 * Holds one shared SetupVariant in INSTANCE; the class has no state or behavior of its own.
 */
package app.reader;

public final class DefaultResourceSetup extends SetupVariant {

    public static final DefaultResourceSetup INSTANCE  = new DefaultResourceSetup();

}
