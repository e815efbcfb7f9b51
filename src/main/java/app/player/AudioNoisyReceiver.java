/*
 * Pauses the player when the platform reports that audio is becoming noisy. onReceive filters on
 * that one action and posts this object to the handler. run then executes on the handler's thread
 * and calls Q0(false) on the PlayerImpl held by the callback, which pauses the controller.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import callbacks.NoisyCallback;

/** Listens for audio becoming noisy and pauses the given player. */
public final class AudioNoisyReceiver extends BroadcastReceiver implements Runnable {
  public final hd.c_2 receiverManager;
  public final Handler handler;
  public final NoisyCallback playerRef;

  public AudioNoisyReceiver(
      hd.c_2 receiverManager, Handler handler, NoisyCallback playerRef) {
    this.receiverManager = receiverManager;
    this.handler = handler;
    this.playerRef = playerRef;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
      // Other intent actions are ignored.
      handler.post(this);
    }
  }

  @Override
  public final void run() {
    // The r flag is read when the posted run executes, not when the broadcast arrives.
    if (receiverManager.r) {
      ((PlayerImpl) playerRef.target).Q0(false);
    }
  }
}
