package e1;

/** Loaded data that could not be parsed. */
public class ParserException extends java.io.IOException {
}
