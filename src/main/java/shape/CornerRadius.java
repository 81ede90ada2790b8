package shape;

/** A rounded-rectangle cut-out of a guide: the corner radius in px. */
public class CornerRadius {
    public final float radius;

    public CornerRadius(float radius) {
        this.radius = radius;
    }
}
