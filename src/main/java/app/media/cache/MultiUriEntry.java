/*
 * Tracks alternative URIs stored under string ids for one CacheKey, the id currently in use, and
 * the track indices seen. The constructor seeds one id and URI and makes that id current.
 */
package app.media.cache;

import android.net.Uri;

import app.collect.ItemSet;

import java.util.ArrayList;
import java.util.HashMap;

public final class MultiUriEntry {
  public String currentId;
  public final CacheKey key;
  public final ArrayList trackIndices;
  public final HashMap uris;

  public MultiUriEntry(CacheKey key, String id, Uri uri, int trackIndex) {
    this.key = key;
    HashMap map = new HashMap();
    this.uris = map;
    map.put(id, uri);
    this.currentId = id;
    ArrayList arraylist = new ArrayList();
    this.trackIndices = arraylist;
    // -1 means no track index, so the list starts empty.
    if (trackIndex != -1) {
      arraylist.add(Integer.valueOf(trackIndex));
    }
  }

  public final ItemSet getKeys() {
    // Returns a copy of the ids, so later puts into uris do not show up in it.
    return ItemSet.copyOf(this.uris.keySet());
  }

  public final Uri getCurrentUri() {
    Uri uri = (Uri) this.uris.get(currentId);
    // Throws NullPointerException if currentId has no URI in the map.
    uri.getClass();
    return uri;
  }
}
