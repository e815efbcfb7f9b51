package a9;

/** The adapter of a type hierarchy: what it reads must be of the requested class. */
public final class c_2 extends x8.o_2 {
    public final z0 factory;
    public final Class requestedType;

    public c_2(z0 factory, Class requestedType) {
        this.factory = factory;
        this.requestedType = requestedType;
    }

    @Override
    public Object b(f9.a_2 reader) throws f9.c_2 {
        Object result = factory.t.b(reader);
        if (result != null && !requestedType.isInstance(result)) {
            throw new x8.h_2("Expected a " + requestedType.getName() + " but was " + result.getClass().getName());
        }
        return result;
    }
}
