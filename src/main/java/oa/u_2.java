package oa;

import java.util.HashMap;

/** Collects a class's member annotations: [t] by member signature, loaded through [s_3]. */
public final class u_2 {
    public final HashMap t = new HashMap();
    public final a7.AnnotationLoader s_3;

    public u_2(a7.AnnotationLoader loader) {
        this.s_3 = loader;
    }
}
