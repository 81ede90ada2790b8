package face.verify.flow;

/**
 * The role of the controller of one face verification towards the scan screen; the screen reaches
 * it through its callbacks (close, message box, audio switch), so it declares no calls of its own.
 */
public interface VerifyContract {
}
