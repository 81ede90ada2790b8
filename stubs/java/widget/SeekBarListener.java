/*
 * Stand-in for the FaceUnity UI module's seek bar tracking listener (the module's DiscreteSeekBar,
 * not served; named widget.* by its importer): start and end of a drag.
 */
package widget;

public interface SeekBarListener {
    void onStartTrackingTouch();

    void onStopTrackingTouch();
}
