package a9;

/** The adapter of a type hierarchy: what it reads must be of the requested class. */
public final class TypeHierarchyAdapter extends x8.o_2 {
    public final SingleTypeAdapterFactory factory;
    public final Class requestedType;

    public TypeHierarchyAdapter(SingleTypeAdapterFactory factory, Class requestedType) {
        this.factory = factory;
        this.requestedType = requestedType;
    }

    @Override
    public Object b(f9.a_2 reader) throws f9.c_2 {
        Object result = factory.adapter.b(reader);
        if (result != null && !requestedType.isInstance(result)) {
            throw new x8.h_2("Expected a " + requestedType.getName() + " but was " + result.getClass().getName());
        }
        return result;
    }
}
