/*
 * Stand-in for the FaceUnity UI module's panel intercept listener (demo source module, not served;
 * named flow.* by its importer): asked instead of selecting when a locked shape panel is tapped.
 */
package flow;

public interface FlowController {
    void onIntercept();
}
