package media.overlay;

/** State handed to a navigator factory: the locator to start from. */
public abstract class NavigatorStartState {
    public og.Locator locator;
}
