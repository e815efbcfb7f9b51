package app.reader2;

import app.media2.PlaybackSettings;

import kotlin.jvm.functions.Function2;

/**
 * One class serves four actions chosen by label: 0 pauses, 1 closes the player, 2 calls u1, and
 * any other value applies the session's playback settings.
 */
public final class AudioPlaybackAction extends ib.i implements Function2 {
    public final AudioSession navigator;
    public final int label;

    public AudioPlaybackAction(AudioSession audioSession, gb.d_2 continuation, int mode) {
        super(2, continuation);
        this.label = mode;
        this.navigator = audioSession;
    }

    /**
     * All four branches are the same: a fresh copy is made with j and run once with unit.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        int mode = this.label;
        switch (mode) {
            case 0:
                je.z_2 scope = (je.z_2) o;
                gb.d_2 cont = (gb.d_2) o2;
                return ((AudioPlaybackAction) j(cont, scope)).m(cb.y_2.a);
            case 1:
                scope = (je.z_2) o;
                cont = (gb.d_2) o2;
                return ((AudioPlaybackAction) j(cont, scope)).m(cb.y_2.a);
            case 2:
                scope = (je.z_2) o;
                cont = (gb.d_2) o2;
                return ((AudioPlaybackAction) j(cont, scope)).m(cb.y_2.a);
            default:
                scope = (je.z_2) o;
                cont = (gb.d_2) o2;
                return ((AudioPlaybackAction) j(cont, scope)).m(cb.y_2.a);
        }
    }

    /**
     * The copy keeps the label, except that any value above 2 becomes 3, which still takes the
     * default branch.
     */
    @Override
    public final gb.d_2 j(gb.d_2 continuation, Object obj) {
        int mode = this.label;
        switch (mode) {
            case 0:
                return new AudioPlaybackAction(this.navigator, continuation, 0);
            case 1:
                return new AudioPlaybackAction(this.navigator, continuation, 1);
            case 2:
                return new AudioPlaybackAction(this.navigator, continuation, 2);
            default:
                return new AudioPlaybackAction(this.navigator, continuation, 3);
        }
    }

    /**
     * Every branch returns null when the session has no player and unit otherwise, so a null
     * result means nothing was done.
     */
    @Override
    public final Object m(Object obj) {
        cb.y_2 unit = cb.y_2.a;
        int mode = this.label;
        AudioSession nav = this.navigator;
        switch (mode) {
            case 0:
                cb.a_2.e(obj);
                tf.p_2 controller = nav.player;
                if (controller != null) {
                    controller.s.a.pause();
                    unit = cb.y_2.a;
                } else {
                    unit = null;
                }
                return unit;
            case 1:
                cb.a_2.e(obj);
                controller = nav.player;
                if (controller != null) {
                    controller.close();
                    unit = cb.y_2.a;
                } else {
                    unit = null;
                }
                return unit;
            case 2:
                cb.a_2.e(obj);
                controller = nav.player;
                if (controller != null) {
                    controller.s.a.u1();
                    unit = cb.y_2.a;
                } else {
                    unit = null;
                }
                return unit;
            default:
                cb.a_2.e(obj);
                controller = nav.player;
                if (controller != null) {
                    // Volume and speed are read from playbackSettings when the action runs, not
                    // when it was created.
                    PlaybackSettings section = nav.playbackSettings;
                    qf.y_2 event = new qf.y_2(section.volume, section.speed);
                    controller.s.b(event);
                    unit = cb.y_2.a;
                } else {
                    unit = null;
                }
                return unit;
        }
    }
}
