package io.sentry.config;

import java.util.Collections;
import java.util.List;

/** Shared collection helpers. */
public final class a_2 {

    private a_2() {
    }

    /** A list of the one element. */
    public static List L(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * Closes closeable after a block; a failure of close is added to cause, the block's own
     * failure, when there is one.
     */
    public static void o(java.io.Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /** The descriptor named name of kind, with elements as its type parameters' descriptors. */
    public static descriptors.Descriptor j(String name, Object kind, descriptors.Descriptor[] elements) {
        if (name.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        return new descriptors.Descriptor(name, kind, java.util.Collections.emptyList(), java.util.Arrays.asList(elements));
    }

    /** Builds the descriptor named name of kind with typeParameters; builder adds its elements. */
    public static bf.SerialDescriptorImpl i(String name, Object kind, bf.SerialDescriptor[] typeParameters, kotlin.jvm.functions.Function1 builder) {
        if (name.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        bf.SerialDescriptorImpl descriptor = new bf.SerialDescriptorImpl(name, kind, typeParameters);
        builder.invoke(descriptor);
        return descriptor;
    }

    /** The parameter of [annotationClass] named [name], or null. */
    public static jc.r0_2 C(ed.Name name, jc.z_2 annotationClass) {
        if (annotationClass == null) {
            return null;
        }
        for (jc.r0_2 parameter : annotationClass.getValueParameters()) {
            if (parameter.getName().equals(name)) {
                return parameter;
            }
        }
        return null;
    }
}
