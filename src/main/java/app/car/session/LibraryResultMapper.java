/*
 * Maps a LibraryResult into an Observable, chosen by kind. Kind 0 turns a successful result
 * holding a QueuedItem into an ItemWithArtwork, decoding artwork bytes through the owner's codec
 * first when there are any. Any failure code, a missing value, or a null result gives a null
 * outcome. Any other kind defers to LibrarySession.mapResult.
 */
package app.car.session;

import app.json.JsonQueryBase;

import app.messaging.QueuedItem;

import app.runnables.ResultRunnable;

import app.util.ResultCallback;

import app.concurrent.DirectExecutor;
import app.concurrent.Observable;
import app.concurrent.ObservableFunction;
import app.concurrent.SettableResult;

public final class LibraryResultMapper implements ObservableFunction {
  public final int kind;
  public final LibrarySession owner;

  public LibraryResultMapper(LibrarySession librarySession, int i) {
    this.kind = i;
    this.owner = librarySession;
  }

  @Override
  public final Observable apply(Object obj) {
    switch (this.kind) {
      case 0:
        LibraryResult libraryResult = (LibraryResult) obj;
        JsonQueryBase.checkNotNull("LibraryResult must not be null", libraryResult);
        SettableResult settableResult = new SettableResult();
        QueuedItem queuedItem = null;
        // Any non-zero result code is treated as failure and completes with null, not an error.
        if (libraryResult.resultCode != 0) {
          settableResult.set(null);
        } else {
          Object obj2 = libraryResult.value;
          if (obj2 != null) {
            queuedItem = (QueuedItem) obj2;
          }
          if (queuedItem == null) {
            settableResult.set(null);
          } else {
            byte[] bArr = queuedItem.metadata.artworkData;
            // With no artwork bytes, the item is completed at once with a null artwork.
            if (bArr == null) {
              settableResult.set(ItemWithArtwork.create(queuedItem, null));
            } else {
              Observable decode = this.owner.converter.codec.decode(bArr);
              // Two listeners link the futures. One, on the returned result, is given the decode
              // future. The other, on the decode, is given the settable result and the item. Both
              // run inline on DirectExecutor.
              settableResult.addListener(
                  new ResultCallback(settableResult, decode, 1),
                  DirectExecutor.INSTANCE);
              decode.addListener(
                  new ResultRunnable(
                      decode, settableResult, queuedItem, 15),
                  DirectExecutor.INSTANCE);
            }
          }
        }
        return settableResult;
      default:
        return LibrarySession.mapResult(this.owner, (LibraryResult) obj);
    }
  }
}
