/*
 * Adapts a PlaybackController, whose state and queue are state flows, to the PlayerApi interface.
 * Item, window and position queries use a PlaylistTimeline rebuilt from mediaItems on each N1
 * call, at the current index read from the controller's queue flow. Seeks and service commands
 * launch tasks in the controller's scope, speed changes go through a setter function, and volume
 * goes through a StreamVolumeManager. Volume, audio focus and noisy-audio callbacks share one
 * main-looper handler, which release clears. Many PlayerApi methods do nothing or return fixed
 * values.
 */
package app.player;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import actions.StopAction;

import app.bridge.BackgroundTaskLambda;
import app.navigator.tasks.SwitchFunction;
import app.sync.PlayerListenerEvent;
import app.viewer.PageLoadTask;

import callbacks.NoisyCallback;
import callbacks.VolumeCallback;

import app.messaging.PlaybackError;
import app.messaging.PlayerVideoSize;
import app.messaging.PlaybackSpeed;
import app.messaging.AvailableCommandsBuilder;
import app.messaging.AvailableCommands;
import app.messaging.PlayerApiListener;
import app.messaging.PlayerApi;
import app.messaging.PlayerTimelineWindow;
import app.messaging.PlaybackDeviceInfoBuilder;
import app.messaging.PlayerTimeline;
import app.messaging.PlaybackDeviceInfo;
import app.messaging.ItemMetadata;
import app.messaging.TrackSelectionSettingsBuilder;
import app.messaging.TrackSelectionSettings;
import app.messaging.CurrentTracks;

import errors.ErrorDetailException;
import errors.ErrorDetail;

import failures.ConnectFailure;
import failures.TimeoutFailure;
import failures.ResponseFailure;

import focus.FocusCallback;

import h1.g0_2;
import h1.Util;
import h1.r_2;

import java.util.List;

import coroutine.impl.ReadOnlyStateFlow;
import coroutine.impl.StateFlows;
import coroutine.impl.OnEachFlow;

import network.NetworkError;
import network.NetworkFailure;

import rb.i;

import source.TtsEngineError;

import tasks.AppFailure;
import tasks.ErrorStatus;
import tasks.PlaybackController;
import tasks.PlaybackState;
import tasks.PlaybackStatus;
import tasks.QueueState;
import tasks.Ready;
import tasks.ServiceRunner;
import tasks.SourceFailure;
import tasks.TtsPreferencesCompanion;

public final class PlayerImpl implements PlayerApi {
  /**
   * Read by s and l for the current speed and pitch; changes are written through
   * playbackParamsSetter, not through this flow.
   */
  public final ReadOnlyStateFlow playbackParamsFlow;
  public final StreamVolumeManager volumeManager;
  public final f1.AudioFocusManager audioFocusManager;
  public final hd.c_2 noisyReceiverManager;
  public final List mediaItems;
  /**
   * One window object reused by every query that fills it through the timeline's m, so each such
   * query overwrites what the previous one left there.
   */
  public final PlayerTimelineWindow timelineWindow;
  public final ItemMetadata mediaMetadata;
  public final je.h1_2 errorMapper;
  public PlaybackDeviceInfo deviceInfo;
  public final PlaybackController controller;
  public final StopAction stopAction;
  /**
   * Seeded from the controller's current state in the constructor; O0 reads its status.
   */
  public PlaybackState playbackState;
  public final AvailableCommands availableCommands;
  /**
   * Main-looper handler shared by the volume manager, focus manager and noisy receiver; release
   * removes everything still queued on it.
   */
  public final Handler appHandler;
  public final r_2 listenerSet;
  public final SwitchFunction playbackParamsSetter;
  /** Collects the controller's state into this player until release() cancels it. */
  public final kotlinx.coroutines.Job stateCollection;
  
  /**
   * The volume manager, focus manager and noisy receiver are all built on appHandler before the
   * state collection and listener set are created.
   */
  public PlayerImpl(
      Application application, PlaybackController controller, ItemMetadata mediaMetadata, List mediaItems, 
      StopAction stopAction, ReadOnlyStateFlow playbackParamsFlow, SwitchFunction playbackParamsSetter, 
      je.h1_2 errorMapper) {
    this.controller = controller;
    this.mediaMetadata = mediaMetadata;
    this.mediaItems = mediaItems;
    this.stopAction = stopAction;
    this.playbackParamsFlow = playbackParamsFlow;
    this.playbackParamsSetter = playbackParamsSetter;
    this.errorMapper = errorMapper;
    oe.ContextScope mainScope = je.CoroutineBuilders.MainScope();
    // P1 returns the main looper, so appHandler and the listener set both use the main thread.
    Looper looper = this.P1();
    this.appHandler = new Handler(looper);
    this.timelineWindow = new PlayerTimelineWindow();
    ReadOnlyStateFlow stateFlow = controller.state;
    // The flow's current value is cast directly; it gives O0 a state to read before any collected
    // update.
    this.playbackState = (PlaybackState) stateFlow.source.getValue();
    PlaybackSpeed value = (PlaybackSpeed) playbackParamsFlow.source.getValue();
    VolumeCallback volumeCallback = new VolumeCallback(this);
    this.volumeManager = new StreamVolumeManager(application, this.appHandler, volumeCallback);
    // a0 builds the fixed attributes that also go to the focus manager further down.
    e1.AudioAttributes audioAttributes = this.a0();
    // Stream type from the audio attributes, 3 when none is given.
    int streamType = 3;
    try {
      int volumeControlStream = audioAttributes.toPlatform().getVolumeControlStream();
      // Integer.MIN_VALUE is treated as no stream and leaves the default 3.
      if (volumeControlStream != Integer.MIN_VALUE) {
        streamType = volumeControlStream;
      }
    } catch (RuntimeException e) {
      // Keep the default stream type.
    }
    // Only when the chosen stream differs from the manager's current one is the volume reread and
    // a new device info built from that stream's min and max.
    if (volumeManager.streamType != streamType) {
      volumeManager.streamType = streamType;
      volumeManager.updateVolume();
      PlayerImpl parent = (PlayerImpl) volumeManager.listener.player;
      StreamVolumeManager parentVolume = parent.volumeManager;
      PlaybackDeviceInfoBuilder streamVolume = new PlaybackDeviceInfoBuilder(0);
      streamVolume.minVolume = parentVolume.getMinVolume();
      streamVolume.maxVolume = parentVolume.audioManager.getStreamMaxVolume(parentVolume.streamType);
      PlaybackDeviceInfo newDeviceInfo = streamVolume.build();
      parent.deviceInfo = newDeviceInfo;
      if (!newDeviceInfo.equals(newDeviceInfo)) {
        parent.listenerSet.f(29, new PlayerListenerEvent(7, newDeviceInfo));
      }
    }
    FocusCallback focusCallback = new FocusCallback(this);
    this.audioFocusManager = new f1.AudioFocusManager(application, this.appHandler, focusCallback);
    // The focus manager gets the same fixed attributes that chose the stream type.
    this.audioFocusManager.setAudioAttributes(this.a0());
    NoisyCallback noisyCallback = new NoisyCallback(19, this);
    // The receiver manager holds the application context and an AudioNoisyReceiver that posts to
    // appHandler; its i(true) here is paired with i(false) in release.
    hd.c_2 intentReceiver = new hd.c_2();
    Context appContext = application.getApplicationContext();
    intentReceiver.s = appContext;
    intentReceiver.t = new AudioNoisyReceiver(intentReceiver, this.appHandler, noisyCallback);
    this.noisyReceiverManager = intentReceiver;
    this.noisyReceiverManager.i(true);
    // Min and max come from the manager's stream type, which by now reflects the attribute lookup
    // above.
    PlaybackDeviceInfoBuilder deviceInfoBuilder = new PlaybackDeviceInfoBuilder(0);
    deviceInfoBuilder.minVolume = this.volumeManager.getMinVolume();
    deviceInfoBuilder.maxVolume = this.volumeManager.audioManager.getStreamMaxVolume(this.volumeManager.streamType);
    this.deviceInfo = deviceInfoBuilder.build();
    BackgroundTaskLambda stateCollector = new BackgroundTaskLambda(this, null, 22);
    // The returned job is what release cancels.
    this.stateCollection = StateFlows.launchIn(new OnEachFlow(stateFlow, stateCollector, 5), mainScope);
    Looper listenerLooper = this.P1();
    PlayerListenerEvent iterationFinished = new PlayerListenerEvent(6, this);
    // W0 and K hand listeners to this set; it runs on the looper from P1.
    this.listenerSet = new r_2(listenerLooper, g0_2.a, iterationFinished);
    // Commands this player supports.
    AvailableCommandsBuilder playbackParameters = new AvailableCommandsBuilder();
    // z1 checks commands against a copy of this set taken through B.
    playbackParameters.flags.addAll(1, 3, 21, 23, 33, 13, 16, 18, 28);
    this.availableCommands = playbackParameters.build();
  }
  
  /**
   * Maps a status to a state code: Ready gives 3, the TtsPreferencesCompanion instance gives 4,
   * any ErrorStatus gives 1. For any other status, ab.c_2.f() runs and 0 is returned. g1 and
   * PlayerStateDispatcher use it, and n1 compares the result with 3.
   */
  public static int getMediaType(PlaybackStatus playbackError) {
    if (i.a(playbackError, Ready.INSTANCE)) {
      return 3;
    }
    if (i.a(playbackError, TtsPreferencesCompanion.INSTANCE)) {
      return 4;
    }
    if (playbackError instanceof ErrorStatus) {
      return 1;
    }
    ab.c_2.f();
    return 0;
  }
  
  /**
   * True only when the status is Ready and playWhenReady is set.
   */
  public static boolean isAdPlaying(PlaybackState state) {
    return 
      i.a(state.status, Ready.INSTANCE) && state.playWhenReady;
  }
  
  @Override
  public final long A() {
    return 0L;
  }
  
  @Override
  public final AvailableCommands B() {
    // A new AvailableCommands is built on each call, so the stored availableCommands is not handed
    // out.
    AvailableCommandsBuilder builder = new AvailableCommandsBuilder();
    builder.flags.addAllOf(this.availableCommands.commands);
    AvailableCommands commands = builder.build();
    return commands;
  }
  
  @Override
  public final void B0(long positionMs) {
    return;
  }
  
  @Override
  public final void C1(int mode) {
    return;
  }
  
  @Override
  public final void D0(int fromIndex, int toIndex) {
    return;
  }
  
  @Override
  public final void E() {
    return;
  }
  
  @Override
  public final void E0() {
    return;
  }
  
  @Override
  public final void E1(boolean mute) {
    this.volumeManager.setMuted(mute);
  }
  
  @Override
  public final e1.MediaItem F() {
    // The timeline's p() being true gives null; otherwise the shared window is filled for the
    // queue's current index and its c item is returned.
    PlayerTimeline timeline = this.N1();
    if (timeline.p()) {
      return null;
    } 
    int index = this.y1();
    Object timestamp = this.timelineWindow;
    timeline.m(index, (PlayerTimelineWindow) timestamp, 0L);
    return ((PlayerTimelineWindow) timestamp).c;
  }
  
  @Override
  public final void F1(int fromIndex, int toIndex) {
    return;
  }
  
  @Override
  public final void G0(SurfaceHolder surfaceHolder) {
    return;
  }
  
  @Override
  public final void G1(int fromIndex, int toIndex, int newIndex) {
    return;
  }
  
  @Override
  public final void H(boolean pause) {
    return;
  }
  
  /**
   * Returns the window's i_2 for the current index, and false when p() is true.
   */
  @Override
  public final boolean H1() {
    PlayerTimeline timeline = this.N1();
    if (!timeline.p()) {
      int index = this.y1();
      Object timestamp = this.timelineWindow;
      timeline.m(index, (PlayerTimelineWindow) timestamp, 0L);
      if (((PlayerTimelineWindow) timestamp).i_2) {
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public final void I0(float rate) {
    return;
  }
  
  @Override
  public final int I1() {
    return 0;
  }
  
  @Override
  public final int J() {
    return 0;
  }
  
  @Override
  public final void J1(List mediaItems) {
  }
  
  @Override
  public final void K(PlayerApiListener listener) {
    this.listenerSet.e(listener);
  }
  
  /**
   * k returning -1 means there is no next index. In both branches X runs only when one exists.
   */
  @Override
  public final void K0() {
    if (!this.N1().p()) {
      PlayerTimeline timeline = this.N1();
      boolean hasNext = (timeline.p() ? -1 : timeline.k(this.y1(), 0, false)) != -1;
      if (this.m2() && !this.c1()) {
        if (hasNext) {
          this.X();
        } 
      } else if (hasNext) {
        this.X();
      } 
    }
  }
  
  @Override
  public final int L1() {
    return 0;
  }
  
  /**
   * The index is passed to m without any range check in this method.
   */
  @Override
  public final e1.MediaItem M(int windowIndex) {
    PlayerTimeline attr = this.N1();
    PlayerTimelineWindow item = this.timelineWindow;
    attr.m(windowIndex, item, 0L);
    e1.MediaItem mapper = item.c;
    return mapper;
  }
  
  @Override
  public final void M0(TrackSelectionSettings parameters) {
  }
  
  @Override
  public final long N() {
    return 0L;
  }
  
  @Override
  public final void N0(List mediaItems, int startIndex, long startPositionMs) {
  }
  
  /**
   * A new timeline over mediaItems is built on every call; the list-editing methods in this class
   * leave mediaItems untouched.
   */
  @Override
  public final PlayerTimeline N1() {
    return new PlaylistTimeline(this.mediaItems);
  }
  
  /**
   * Reads the cached playbackState, not the controller's flow. Gives null unless its status is an
   * ErrorStatus, which is then converted by toPlaybackException.
   */
  @Override
  public final PlaybackError O0() {
    PlaybackStatus status = this.playbackState.status;
    ErrorStatus error;
    if (status instanceof ErrorStatus) {
      error = (ErrorStatus) status;
    } else {
      error = null;
    }
    if (error != null) {
      return this.toPlaybackException(error);
    }
    return null;
  }
  
  @Override
  public final boolean O1() {
    return this.volumeManager.muted;
  }
  
  @Override
  public final void P0(ItemMetadata mediaMetadata) {
  }
  
  @Override
  public final Looper P1() {
    Looper mainLooper = Looper.getMainLooper();
    return mainLooper;
  }
  
  /**
   * u1, pause and the noisy receiver all route through here to the controller's play or pause.
   */
  @Override
  public final void Q0(boolean playWhenReady) {
    PlaybackController controller = this.controller;
    if (playWhenReady) {
      controller.play();
    } else {
      controller.pause();
    } 
  }
  
  /**
   * -9223372036854775807 (Long.MIN_VALUE + 1) is the unset marker returned when p() is true.
   * Otherwise the window's m is passed through Util.usToMs.
   */
  @Override
  public final long R() {
    PlayerTimeline timeline = this.N1();
    long timeUnset = -9223372036854775807L;
    if (timeline.p()) {
      return timeUnset;
    } 
    int index = this.y1();
    Object timestamp = this.timelineWindow;
    timeline.m(index, (PlayerTimelineWindow) timestamp, 0L);
    return Util.usToMs(((PlayerTimelineWindow) timestamp).m);
  }
  
  /**
   * Seeks to the start of the given item, with position 0, via f2.
   */
  @Override
  public final void R0(int windowIndex) {
    this.f2(0L, windowIndex);
  }
  
  /**
   * Raises by one step only while below the stream maximum. Direction 1 is AudioManager's raise
   * and flag 1 shows the system volume UI. updateVolume rereads the level so v reflects the
   * change.
   */
  @Override
  public final void R1() {
    StreamVolumeManager volume = this.volumeManager;
    if (volume.volume < volume.audioManager.getStreamMaxVolume(volume.streamType)) {
      volume.audioManager.adjustStreamVolume(volume.streamType, 1, 1);
      volume.updateVolume();
    } 
  }
  
  /**
   * Same value as y1.
   */
  @Override
  public final int S() {
    return ((QueueState) this.controller.queue.source.getValue()).current.index;
  }
  
  @Override
  public final long S0() {
    return 0L;
  }
  
  @Override
  public final boolean S1() {
    return false;
  }
  
  @Override
  public final long U0() {
    return 0L;
  }
  
  @Override
  public final void V(int index, e1.MediaItem mediaItem) {
  }
  
  @Override
  public final TrackSelectionSettings V1() {
    TrackSelectionSettingsBuilder parameters = new TrackSelectionSettingsBuilder();
    TrackSelectionSettings streamVolume = new TrackSelectionSettings(parameters);
    return streamVolume;
  }

  @Override
  public final PlayerVideoSize W() {
    return PlayerVideoSize.NONE;
  }

  @Override
  public final void W0(PlayerApiListener playerListener) {
    this.listenerSet.a(playerListener);
  }

  /**
   * k gives the next index or -1; -1 means no seek.
   */
  @Override
  public final void X() {
    int nextIndex;
    PlayerTimeline timeline = this.N1();
    if (timeline.p()) {
      nextIndex = -1;
    } else {
      nextIndex = timeline.k(this.y1(), 0, false);
    } 
    if (nextIndex != -1) {
      this.R0(nextIndex);
    } 
  }

  @Override
  public final void X0(int index, List mediaItems) {
  }

  @Override
  public final long X1() {
    return 0L;
  }

  @Override
  public final float Y() {
    return 1.0f;
  }

  /**
   * Levels outside the stream's min..max are ignored. For example, with a maximum of 15, a request
   * for 16 does nothing, while 15 is applied with the volume UI flag 1 and then reread.
   */
  @Override
  public final void Y1(int volume) {
    StreamVolumeManager streamVolume = this.volumeManager;
    if (volume >= streamVolume.getMinVolume() && volume <= streamVolume.audioManager.getStreamMaxVolume(streamVolume.streamType)) {
      streamVolume.audioManager.setStreamVolume(streamVolume.streamType, volume, 1);
      streamVolume.updateVolume();
    } 
  }

  /**
   * Restarts the current item from position 0 through R0.
   */
  @Override
  public final void Z() {
    int currentIndex = this.y1();
    this.R0(currentIndex);
  }

  /**
   * A new instance is returned on each call, built from the same fixed arguments.
   */
  @Override
  public final e1.AudioAttributes a0() {
    e1.AudioAttributes audioAttributes = new e1.AudioAttributes(1, 0, 1, 2, 0, false, true);
    return audioAttributes;
  }

  @Override
  public final long a1() {
    return 0L;
  }

  @Override
  public final void b0(int flags, boolean muted) {
    this.volumeManager.setMuted(muted);
  }

  /**
   * Goes to the previous index when e(...) yields one other than -1. Failing that, it restarts the
   * current item only if both m2 and H1 hold.
   */
  @Override
  public final void b2() {
    if (!this.N1().p()) {
      PlayerTimeline timeline = this.N1();
      if ((timeline.p() ? -1 : timeline.e(this.y1(), 0, false)) != -1) {
        this.f1();
        return;
      } 
      if (this.m2() && this.H1()) {
        this.Z();
      } 
    }
  }

  /**
   * SourceFailure errors go through errorMapper. An AppFailure becomes a PlaybackError with code
   * 1000, unless its error is a NetworkError whose reason is ResponseFailure (2004),
   * TimeoutFailure (2002) or ConnectFailure (2001). For example, a NetworkError with a
   * TimeoutFailure reason gives code 2002 with that error's message. A non-null cause is wrapped
   * in ErrorDetailException. For any other status, ab.c_2.f() runs and null is returned.
   */
  public final PlaybackError toPlaybackException(ErrorStatus status) {
    if (status instanceof SourceFailure) {
      TtsEngineError engineError = ((SourceFailure) status).error;
      return (PlaybackError) this.errorMapper.invoke(engineError);
    }
    if (status instanceof AppFailure) {
      ErrorDetail desktopError = ((AppFailure) status).error;
      int errorCode = 1000;
      if (desktopError instanceof NetworkError) {
        NetworkFailure serviceException = ((NetworkError) desktopError).reason;
        if (serviceException instanceof ResponseFailure) {
          errorCode = 2004;
        } else if (serviceException instanceof TimeoutFailure) {
          errorCode = 2002;
        } else if (serviceException instanceof ConnectFailure) {
          errorCode = 2001;
        }
      }
      String message = desktopError.message();
      ErrorDetail cause = desktopError.cause();
      ErrorDetailException causeException = cause != null ? new ErrorDetailException(cause) : null;
      return new PlaybackError(message, causeException, errorCode);
    }
    ab.c_2.f();
    return null;
  }

  @Override
  public final PlaybackDeviceInfo c0() {
    return this.deviceInfo;
  }

  @Override
  public final boolean c1() {
    PlayerTimeline timeline = this.N1();
    if (timeline.p()) {
      return false;
    } else {
      int windowIndex = this.y1();
      Object timestamp = this.timelineWindow;
      timeline.m(windowIndex, (PlayerTimelineWindow) timestamp, 0L);
      return ((PlayerTimelineWindow) timestamp).h;
    }
  }

  /**
   * c2, e2 and g each launch a ServiceRunner in the controller's scope and differ only in the int
   * passed to it (0, 2 or 3).
   */
  @Override
  public final void c2() {
    PlaybackController controller = this.controller;
    je.CoroutineBuilders.launch(controller.scope, null, null, new ServiceRunner(controller, null, 0), 3);
  }

  /**
   * Lowers by one step only while above the stream minimum; direction -1 is AudioManager's lower.
   */
  @Override
  public final void d0() {
    StreamVolumeManager volume = this.volumeManager;
    if (volume.volume > volume.getMinVolume()) {
      volume.audioManager.adjustStreamVolume(volume.streamType, -1, 1);
      volume.updateVolume();
    } 
  }

  @Override
  public final void d2(TextureView textureView) {
    return;
  }

  /**
   * Reads the controller's current state value directly, not the cached playbackState.
   */
  @Override
  public final boolean e() {
    return ((PlaybackState) this.controller.state.source.getValue()).playWhenReady;
  }

  @Override
  public final void e2() {
    PlaybackController controller = this.controller;
    je.CoroutineBuilders.launch(controller.scope, null, null, new ServiceRunner(controller, null, 2), 3);
  }

  @Override
  public final void f0(int index, e1.MediaItem mediaItem) {
  }

  @Override
  public final void f1() {
    int previousIndex;
    PlayerTimeline timeline = this.N1();
    if (timeline.p()) {
      previousIndex = -1;
    } else {
      previousIndex = timeline.e(this.y1(), 0, false);
    } 
    if (previousIndex != -1) {
      this.R0(previousIndex);
    } 
  }

  /**
   * The index must be at least 0, and when p() is false it must also be below the item count. With
   * 3 items, index 3 or -1 throws IllegalSeekPositionException, while index 2 launches a
   * PageLoadTask. The PageLoadTask receives the index only, not positionMs.
   */
  @Override
  public final void f2(long positionMs, int index) {
    PlayerTimeline timeline = this.N1();
    if (index < 0 || (!timeline.p()) && index >= ((PlaylistTimeline) timeline).items.size()) {
      throw new e1.IllegalSeekPositionException();
    } else {
      PlaybackController controller = this.controller;
      je.CoroutineBuilders.launch(controller.scope, null, null, new PageLoadTask(controller, index, null, 1), 3);
    }
  }

  @Override
  public final void g() {
    PlaybackController controller = this.controller;
    je.CoroutineBuilders.launch(controller.scope, null, null, new ServiceRunner(controller, null, 3), 3);
  }

  @Override
  public final void g0(int volume, int flags) {
    StreamVolumeManager streamVolume = this.volumeManager;
    if (volume >= streamVolume.getMinVolume() && volume <= streamVolume.audioManager.getStreamMaxVolume(streamVolume.streamType)) {
      streamVolume.audioManager.setStreamVolume(streamVolume.streamType, volume, 1);
      streamVolume.updateVolume();
    } 
  }

  /**
   * Uses the controller's current state, not the cached playbackState.
   */
  @Override
  public final int g1() {
    return getMediaType(((PlaybackState) this.controller.state.source.getValue()).status);
  }

  @Override
  public final ItemMetadata g2() {
    PlayerTimeline timeline = this.N1();
    int windowIndex = this.y1();
    Object timestamp = this.timelineWindow;
    timeline.m(windowIndex, (PlayerTimelineWindow) timestamp, 0L);
    ItemMetadata mediaItem = ((PlayerTimelineWindow) timestamp).c.metadata;
    return mediaItem;
  }

  /**
   * Returns the unset marker on every call.
   */
  @Override
  public final long getDuration() {
    return -9223372036854775807L;
  }

  @Override
  public final void h0(int flags) {
    StreamVolumeManager volume = this.volumeManager;
    if (volume.volume < volume.audioManager.getStreamMaxVolume(volume.streamType)) {
      volume.audioManager.adjustStreamVolume(volume.streamType, 1, 1);
      volume.updateVolume();
    } 
  }

  @Override
  public final void h2(List mediaItems) {
  }

  @Override
  public final void i1(int flags) {
    StreamVolumeManager volume = this.volumeManager;
    if (volume.volume > volume.getMinVolume()) {
      volume.audioManager.adjustStreamVolume(volume.streamType, -1, 1);
      volume.updateVolume();
    } 
  }

  @Override
  public final int j0() {
    return -1;
  }

  @Override
  public final CurrentTracks j1() {
    return CurrentTracks.EMPTY;
  }

  /**
   * Only the attributes reach the focus manager.
   */
  @Override
  public final void k1(e1.AudioAttributes audioAttributes, boolean handleFocus) {
    this.audioFocusManager.setAudioAttributes(audioAttributes);
  }

  @Override
  public final long k2() {
    return 0L;
  }

  /**
   * Keeps the current pitch and replaces only the speed. For example, a current value of speed 1.0
   * with pitch 1.2 and l(1.5) sends PlaybackSpeed(1.5, 1.2) to the setter.
   */
  @Override
  public final void l(float speed) {
    PlaybackSpeed current = (PlaybackSpeed) this.playbackParamsFlow.source.getValue();
    PlaybackSpeed playbackSpeed = new PlaybackSpeed(speed, current.pitch);
    this.playbackParamsSetter.invoke(playbackSpeed);
  }

  @Override
  public final long l2() {
    return 0L;
  }

  @Override
  public final boolean m() {
    return false;
  }

  @Override
  public final void m0(SurfaceView surfaceView) {
    return;
  }

  @Override
  public final ItemMetadata m1() {
    return this.mediaMetadata;
  }

  @Override
  public final boolean m2() {
    PlayerTimeline timeline = this.N1();
    if (timeline.p()) {
      return false;
    } else {
      int windowIndex = this.y1();
      Object timestamp = this.timelineWindow;
      timeline.m(windowIndex, (PlayerTimelineWindow) timestamp, 0L);
      return ((PlayerTimelineWindow) timestamp).a();
    }
  }

  @Override
  public final void n(PlaybackSpeed parameters) {
    this.playbackParamsSetter.invoke(parameters);
  }

  @Override
  public final h1.z_2 n0() {
    return h1.z_2.c;
  }

  /**
   * Applies the same test as isAdPlaying, Ready together with playWhenReady, but both parts come
   * from the controller's current state value.
   */
  @Override
  public final boolean n1() {
    if (this.g1() == 3 && this.e()) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void o0(int fromIndex, int toIndex, List mediaItems) {
  }

  @Override
  public final void pause() {
    this.Q0(false);
  }

  @Override
  public final g1.c_2 q1() {
    return g1.c_2.d;
  }

  @Override
  public final void release() {
    // Teardown order: volume receiver, audio focus, noisy receiver, pending handler work, so noisy
    // or focus runs already posted never execute afterwards, then the state collection.
    StreamVolumeManager volume = this.volumeManager;
    // The receiver is unregistered only if one is set, and is then nulled so a later release skips
    // it. An unregister failure is logged, not rethrown.
    h1.v_2 listener = volume.receiver;
    if (listener != null) {
      try {
        volume.context.unregisterReceiver(listener);
      } catch (RuntimeException streamVolumes) {
        h1.a_2.n("StreamVolumeManager", "Error unregistering stream volume receiver", streamVolumes);
      }
      volume.receiver = null;
    } 
    f1.AudioFocusManager listener2 = this.audioFocusManager;
    listener2.playerControl = null;
    listener2.abandonAudioFocus();
    this.noisyReceiverManager.i(false);
    this.appHandler.removeCallbacksAndMessages(null);
    this.stateCollection.cancel((java.util.concurrent.CancellationException) null);
  }

  @Override
  public final PlaybackSpeed s() {
    return (PlaybackSpeed) this.playbackParamsFlow.source.getValue();
  }

  /**
   * Stopping goes through stopAction, not the controller.
   */
  @Override
  public final void stop() {
    this.stopAction.invoke();
  }

  @Override
  public final void t0(e1.MediaItem mediaItem) {
  }

  @Override
  public final boolean u0() {
    return true;
  }

  @Override
  public final void u1() {
    this.Q0(true);
  }

  @Override
  public final int v() {
    return this.volumeManager.volume;
  }

  @Override
  public final void v0(int index) {
    return;
  }

  @Override
  public final void v1(List mediaItems) {
  }

  @Override
  public final void w(Surface surface) {
    return;
  }

  @Override
  public final int w1() {
    return -1;
  }

  @Override
  public final boolean x() {
    return false;
  }

  @Override
  public final void x0(e1.MediaItem mediaItem) {
  }

  @Override
  public final void x1(e1.MediaItem mediaItem, long startPositionMs) {
  }

  /**
   * Counts mediaItems through a freshly built timeline.
   */
  @Override
  public final int y0() {
    return ((PlaylistTimeline) this.N1()).items.size();
  }

  /**
   * The current index comes from the controller's queue flow, not from playbackState.
   */
  @Override
  public final int y1() {
    return ((QueueState) this.controller.queue.source.getValue()).current.index;
  }

  @Override
  public final long z() {
    PlayerTimeline timeline = this.N1();
    long timeUnset = -9223372036854775807L;
    if (timeline.p()) {
      return timeUnset;
    } else {
      int windowIndex = this.y1();
      Object timestamp = this.timelineWindow;
      timeline.m(windowIndex, (PlayerTimelineWindow) timestamp, 0L);
      // An unset f gives an unset result; otherwise Util.getNowUnixTimeMs(g) minus f.
      if (((PlayerTimelineWindow) timestamp).f == timeUnset) {
        return timeUnset;
      } else {
        // For example, with f = 1000 and getNowUnixTimeMs(g) = 5000, the result is 4000.
        return Util.getNowUnixTimeMs(((PlayerTimelineWindow) timestamp).g) - ((PlayerTimelineWindow) timestamp).f;
      }
    }
  }

  /**
   * Checks against the copy built by B, so only the commands added in the constructor can match.
   */
  @Override
  public final boolean z1(int command) {
    return this.B().contains(command);
  }
}
