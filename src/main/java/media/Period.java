package media;

/** A period of a timeline; positionInWindowUs is its start in its window. */
public final class Period {
    public Object uid;
    public long positionInWindowUs;
}
