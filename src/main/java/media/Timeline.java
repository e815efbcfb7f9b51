package media;

/** The structure of the media being played: its periods. */
public abstract class Timeline {

    public abstract boolean isEmpty();

    /** Fills period with the period of the given uid, and gives it. */
    public abstract Period getPeriodByUid(Object periodUid, Period period);
}
