package panel;

/** A tap on a view of a shown guide page; panel is the page (a curtain.VideoPanel), which the listener may close. */
public interface OnPanelClickListener {
    void onClick(Object panel);
}
