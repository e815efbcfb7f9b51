package media.overlay;

/** State handed to a navigator factory: the locator to start from. */
public abstract class f_2 {
    public og.Locator locator;
}
