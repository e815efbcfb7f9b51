package state;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.messaging.TopicQueue;

/**
 * Saves a state, selected by kind: 3 saves a SavedStateHandle (TopicQueue over a map), first asking
 * each provider in its key slot to save into its values, then writing the keys and values as two
 * lists.
 */
public final class StateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    public StateProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Bundle saveState() {
        TopicQueue handle = (TopicQueue) owner;
        LinkedHashMap values = (LinkedHashMap) handle.store;
        for (Object entry : new ArrayList(((LinkedHashMap) handle.key).entrySet())) {
            Map.Entry provided = (Map.Entry) entry;
            handle.putAndNotify((String) provided.getKey(), ((SavedStateRegistry.SavedStateProvider) provided.getValue()).saveState());
        }
        ArrayList keys = new ArrayList(values.size());
        ArrayList saved = new ArrayList(values.size());
        for (Object entry : values.entrySet()) {
            keys.add(((Map.Entry) entry).getKey());
            saved.add(((Map.Entry) entry).getValue());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("keys", keys);
        bundle.putParcelableArrayList("values", saved);
        return bundle;
    }
}
