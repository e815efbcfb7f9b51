package support;

import java.util.ArrayList;
import java.util.List;

/** What the positions of a publication (decoration.PositionsService) do by default. */
public final class PositionsDefaults {
    private PositionsDefaults() {
    }

    /** All of styles' positions in order: its positions by resource, one after the other. */
    public static Object execute(decoration.PositionsService styles, coroutines.ContinuationBase continuation) {
        Object items = styles.positionsByReadingOrder(continuation);
        if (items == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return items;
        }
        List all = new ArrayList();
        for (Object group : (List) items) {
            all.addAll((List) group);
        }
        return all;
    }
}
