/*
 * Sends a fixed list of QueuedItems to a controller stub, chosen by kind. Each branch converts
 * every item, in list order, to a media item through the owner's current player, builds an
 * ItemList, and wraps it in ParcelableItems. Kind 0 sends it as children, kind 1 as items, and any
 * other kind as a result with the flag true. The owner's ControllerInfo and the caller's int i are
 * passed through unchanged.
 */
package app.car.session;

import android.os.RemoteException;

import app.collect.ItemList;
import app.collect.ListBuilder;
import app.collect.BuiltItemList;

import app.messaging.ParcelableItems;
import app.messaging.QueuedItem;

import java.util.List;

public final class MediaItemSender implements ControllerTask {
  public final int kind;
  public final PlayerSession owner;
  public final List items;

  public MediaItemSender(PlayerSession playerSession, List list, int i) {
    this.kind = i;
    this.owner = playerSession;
    this.items = list;
  }

  @Override
  public final void send(ControllerStub user, int i) throws RemoteException {
    switch (this.kind) {
      case 0:
        PlayerSession playerSession = this.owner;
        ControllerInfo controller = playerSession.controllerInfo;
        ListBuilder builder = ItemList.builder();
        // The list is read at send time, so any change made to it before send changes what is
        // sent. The player is fetched again for each item.
        for (int i2 = 0; i2 < this.items.size(); i2++) {
          builder.add(((QueuedItem) this.items.get(i2)).toMediaItem(playerSession.getPlayer(), true));
        }
        BuiltItemList metadataList = builder.build();
        user.sendChildren(controller, i, new ParcelableItems(metadataList));
        return;
      case 1:
        PlayerSession playerSession2 = this.owner;
        ControllerInfo controller2 = playerSession2.controllerInfo;
        ListBuilder builder2 = ItemList.builder();
        for (int i3 = 0; i3 < this.items.size(); i3++) {
          builder2.add(((QueuedItem) this.items.get(i3)).toMediaItem(playerSession2.getPlayer(), true));
        }
        BuiltItemList metadataList2 = builder2.build();
        user.sendItems(controller2, i, new ParcelableItems(metadataList2));
        return;
      default:
        PlayerSession playerSession3 = this.owner;
        ControllerInfo controller3 = playerSession3.controllerInfo;
        ListBuilder builder3 = ItemList.builder();
        for (int i4 = 0; i4 < this.items.size(); i4++) {
          builder3.add(((QueuedItem) this.items.get(i4)).toMediaItem(playerSession3.getPlayer(), true));
        }
        BuiltItemList metadataList3 = builder3.build();
        user.sendResult(controller3, i, new ParcelableItems(metadataList3), true);
        return;
    }
  }
}
