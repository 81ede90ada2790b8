package guide;

/** Told when a guide page closes. */
public interface GuideListener {
    void onDismiss();
}
