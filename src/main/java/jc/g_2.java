package jc;

/** The context of resolving a Java class: its components, the storage manager and the type parameters in scope. */
public final class g_2 {
    public final h_2 a;
    public final td.LockBasedStorageManager b;
    public final gc.m0_2 c;

    public g_2(h_2 components, td.LockBasedStorageManager storageManager, gc.m0_2 typeParameters) {
        this.a = components;
        this.b = storageManager;
        this.c = typeParameters;
    }
}
