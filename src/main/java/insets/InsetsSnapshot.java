package insets;

/** Window insets as a view is given them: a WindowInsetsHolder. */
public interface InsetsSnapshot {
}
