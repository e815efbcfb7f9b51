package app.player;

import android.media.AudioManager;
import android.os.Handler;

/** Listens for audio focus changes and posts them to the focus manager on the given handler. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

  public final f1.AudioFocusManager focusManager;
  public final Handler handler;

  public AudioFocusListener(f1.AudioFocusManager focusManager, Handler handler) {
    this.focusManager = focusManager;
    this.handler = handler;
  }

  @Override
  public final void onAudioFocusChange(int focusChange) {
    // The change code is not handled on the calling thread; it is forwarded with the focus manager
    // to run on the handler.
    handler.post(new io.flutter.plugin.platform.AudioFocusChangeTask(focusChange, 4, focusManager));
  }
}
