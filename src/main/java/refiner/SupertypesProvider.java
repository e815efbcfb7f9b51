package refiner;

import java.util.Collection;

/** Supplies the supertypes of a type constructor. */
public interface SupertypesProvider {

    Collection get();
}
