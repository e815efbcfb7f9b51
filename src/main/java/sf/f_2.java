package sf;

/** How a PDF page is framed in its view. */
public class f_2 {
}
