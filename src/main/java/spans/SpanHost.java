package spans;

/** A view or screen that holds link spans of a text; its span (index 3) draws plainly and acts on no tap. */
public interface SpanHost {
}
