/*
 * Builds the state of this player from a wrapped e1.WrappedPlayer and turns every incoming command
 * into a call on that player. J2 assembles a BasePlayerState through PlayerStateBuilder, reading
 * optional parts only when player.z1 returns true for the matching Player command. It also removes
 * COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM from the published commands when config.seekingEnabled is
 * false. The command methods choose between a call and a fallback using the same z1 checks or the
 * shape of their arguments, then return ImmediateFuture.NULL, or nothing for the void ones; W2
 * routes button codes through executeCommand.
 */
package app.media2;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.media3.common.Player;

import app.messaging.PlayerStateBuilder;
import e1.AudioAttributes;
import app.messaging.BasePlayerState;
import app.messaging.PlayerTimeline;
import app.messaging.MediaItemSpec;
import app.messaging.ItemMetadata;
import app.messaging.TrackSelectionSettings;
import app.messaging.CurrentTracks;
import x7.ImmediateFuture;

import java.util.List;

/**
 * Forwards the state and commands of this player to a wrapped player. Where a
 * command is not available on the wrapped player, a fallback call is used.
 */
public final class PlayerBridge extends e1.g2_2
{
    public final e1.WrappedPlayer player;
    public final ReaderConfig config;
    public app.messaging.PositionTracker playerAdapter;

    public PlayerBridge(e1.WrappedPlayer player, ReaderConfig config) {
        super(player.P1());

        this.player = player;
        // The constructor hands this bridge to the listener registered with W0 and keeps an e1.z_2
        // over the same player in playerAdapter.
        this.playerAdapter = new e1.z_2(player);
        player.W0(new e1.a0_2(this));
        this.config = config;
    }

    @Override
    public final BasePlayerState J2() {
        PlayerStateBuilder builder = new PlayerStateBuilder();
        if (player.z1(Player.COMMAND_GET_AUDIO_ATTRIBUTES)) {
            builder.o = player.a0();
        }

        // With seeking disabled, the published command set is rebuilt from player.B() through
        // e1.CommandsBuilder instead of being passed on as is.
        if (config.seekingEnabled) {
            builder.a = player.B();
        } else {
            e1.CommandsBuilder commands = new e1.CommandsBuilder(player.B());
            commands.flags.remove(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM);
            builder.a = commands.build();
        }
        // The three PlayerPositionSupplier objects, modes 0, 1 and 2, receive this bridge rather
        // than a value read now; they are set only when z1 is true for
        // COMMAND_GET_CURRENT_MEDIA_ITEM.
        if (player.z1(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
            builder.G = null;
            builder.H = new PlayerPositionSupplier(this, 0);
            builder.J = new PlayerPositionSupplier(this, 1);
        }
        if (player.z1(Player.COMMAND_GET_TEXT)) {
            builder.s = player.q1();
        }
        builder.D = player.y1();
        builder.t = player.c0();
        if (player.z1(Player.COMMAND_GET_DEVICE_VOLUME)) {
            builder.b(player.v());
            builder.v = player.O1();
        }
        builder.i_2 = player.m();
        builder.l = player.N();
        builder.m = player.s();
        builder.d = player.g1();
        builder.e = player.I1();
        builder.f = player.O0();

        // Tracks fall back to CurrentTracks.EMPTY, and the getClass() check below rejects a null,
        // so builder.A is non-null past that point, whereas metadata may be null.
        CurrentTracks trackInfo = player.z1(Player.COMMAND_GET_TRACKS)
          ? player.j1()
          : CurrentTracks.EMPTY;

        trackInfo.getClass();
        ItemMetadata metadata = player.z1(Player.COMMAND_GET_METADATA)
          ? player.g2()
          : null;

        PlayerTimeline state = player.N1();
        builder.y = null;
        builder.z = state;
        builder.A = trackInfo;
        builder.B = metadata;
        // m1 is read under the same COMMAND_GET_METADATA check as g2.
        if (player.z1(Player.COMMAND_GET_METADATA)) {
            builder.C = player.m1();
        }
        builder.b = player.e();
        builder.c = 5;
        builder.g = player.L1();
        builder.j = player.l2();
        builder.k = player.S0();
        builder.h = player.S1();
        builder.w = player.n0();
        if (player.z1(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
            builder.L = new PlayerPositionSupplier(this, 2);
        }
        builder.n = player.V1();
        builder.r = player.W();
        if (player.z1(Player.COMMAND_GET_VOLUME)) {
            builder.c(player.Y());
        }
        return new BasePlayerState(builder);
    }

    @Override
    public final x7.b0 N2(int index, List items) {
        // A single item goes through V; any other count, including an empty list, goes to X0 with
        // the whole list.
        if (items.size() == 1) {
            player.V(index, (MediaItemSpec) items.get(0));
        } else {
            player.X0(index, items);
        }
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 O2() {
        player.E0();
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 P2(int index) {
        boolean supported = player.z1(Player.COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS);
        // When z1 is false, the index is dropped and d0() is called without it; Q2 below follows
        // the same pattern with h0 and R1.
        if (supported) {
            player.i1(index);
        } else {
            player.d0();
        }
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 Q2(int index) {
        boolean supported = player.z1(Player.COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS);
        if (supported) {
            player.h0(index);
        } else {
            player.R1();
        }
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 R2(int index, int count, int flags) {
        // count == index + 1 picks the single-index call, e.g. index 3 and count 4 gives F1(3,
        // flags); any other pair goes to G1 with both values.
        if (count == index + 1) {
            player.F1(index, flags);
        } else {
            player.G1(index, count, flags);
        }
        return ImmediateFuture.NULL;
    }

    @Override
    public final void S2() {
        player.g();
        ImmediateFuture s = ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 T2() {
        player.release();
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 U2(int index, int count) {
        // Same rule as R2: index 3 with count 4 calls v0(3), and other pairs call D0.
        if (count == index + 1) {
            player.v0(index);
        } else {
            player.D0(index, count);
        }
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 V2(int index, int count, List items) {
        // Both conditions must hold for f0; e.g. index 2 and count 3 with two items still go to o0
        // with the full list.
        if (count == index + 1 && items.size() == 1) {
            MediaItemSpec item = (MediaItemSpec) items.get(0);
            player.f0(index, item);
        } else {
            player.o0(index, count, items);
        }
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 W2(long position, int value, int button) {
        // Codes 7 and 9 are remapped before dispatch: 7 runs case 11 (e2) and 9 runs case 12 (c2),
        // so executeCommand's own cases 7 and 9 are reached only by calling it directly. Every
        // other code is passed through unchanged.
        switch (button) {
            case 7:
                executeCommand(position, value, 11);
                break;
            case 9:
                executeCommand(position, value, 12);
                break;
            default:
                executeCommand(position, value, button);
        }
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 X2(AudioAttributes repeatMode, boolean shuffleOrder) {
        player.k1(repeatMode, shuffleOrder);
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 Y2(int index, boolean shuffleOrder) {
        boolean supported = player.z1(Player.COMMAND_ADJUST_DEVICE_VOLUME_WITH_FLAGS);
        // The fallback E1 keeps shuffleOrder but drops index.
        if (supported) {
            player.b0(index, shuffleOrder);
        } else {
            player.E1(shuffleOrder);
        }
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 Z2(int index, int value) {
        boolean supported = player.z1(Player.COMMAND_SET_DEVICE_VOLUME_WITH_FLAGS);
        // The fallback Y1 keeps index but drops value.
        if (supported) {
            player.g0(index, value);
        } else {
            player.Y1(index);
        }
        return ImmediateFuture.NULL;
    }

    @Override
    public final void a3(List items, int index, long offset) {
        // The single-item path needs both exactly one item and z1(Player.COMMAND_SET_MEDIA_ITEM) to be true.
        boolean hasMetadata = items.size() == 1 && player.z1(Player.COMMAND_SET_MEDIA_ITEM);
        // With a single item and z1 true, index is not passed on: index -1 calls x0(item), and any
        // other index calls x1(item, offset). Otherwise, index -1 calls h2 with the list, ignoring
        // offset, and other indices call N0 with items, index and offset.
        if (index == -1) {
            if (hasMetadata) {
                player.x0((MediaItemSpec) items.get(0));
            } else {
                player.h2(items);
            }
        } else if (hasMetadata) {
            player.x1((MediaItemSpec) items.get(0), offset);
        } else {
            player.N0(items, index, offset);
        }
        ImmediateFuture s = ImmediateFuture.NULL;
    }

    @Override
    public final void b3(boolean enabled) {
        player.Q0(enabled);
        ImmediateFuture s = ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 c3(e1.b1_2 pitch) {
        player.n(pitch);
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 d3(ItemMetadata metadata) {
        player.P0(metadata);
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 e3(int min) {
        player.C1(min);
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 f3(boolean oneShot) {
        player.H(oneShot);
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 g3(TrackSelectionSettings parameters) {
        player.M0(parameters);
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 h3(Object surface) {
        // The surface is matched by runtime type in this order; any other object, null included,
        // calls io.sentry.q0_2.d() and returns null instead of ImmediateFuture.NULL.
        if (surface instanceof SurfaceView) {
            player.m0((SurfaceView) surface);
        } else if (surface instanceof TextureView) {
            player.d2((TextureView) surface);
        } else if (surface instanceof SurfaceHolder) {
            player.G0((SurfaceHolder) surface);
        } else if (surface instanceof Surface) {
            player.w((Surface) surface);
        } else {
            io.sentry.q0_2.d();
            return null;
        }
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 i3(float seconds) {
        player.I0(seconds);
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 j3(float seconds, int deviation) {
        // deviation 0 passes seconds to I0, like i3 does; 1 and 2 call Q1 and Z0, which ignore
        // seconds; any other value throws through e4.FailureThrower with a message built from the
        // prefix and the value.
        switch (deviation) {
            case 0:
                player.I0(seconds);
                break;
            case 1:
                player.Q1();
                break;
            case 2:
                player.Z0();
                break;
            default:
                e4.FailureThrower.throwIllegalState(hd.l_2.i(deviation, "Unknown volume operation type: "));
                return null;
        }
        return ImmediateFuture.NULL;
    }

    @Override
    public final x7.b0 k3() {
        player.stop();
        return ImmediateFuture.NULL;
    }

    public final void executeCommand(long position, int value, int button) {
        switch (button) {
            case 4:
                player.Z();
                break;
            case 5:
                player.B0(position);
                break;
            case 6:
                player.X();
                break;
            case 7:
                player.K0();
                break;
            case 8:
                player.f1();
                break;
            case 9:
                player.b2();
                break;
            case 10:
                // A value of -1 skips the call, so f2 never receives -1.
                if (value != -1) {
                    player.f2(position, value);
                }
                break;
            case 11:
                player.e2();
                break;
            case 12:
                player.c2();
                break;
            default:
                // Codes outside 4 to 12 call io.sentry.q0_2.d() and return without touching the
                // player.
                io.sentry.q0_2.d();
                return;
        }
        ImmediateFuture s = ImmediateFuture.NULL;
    }
}
