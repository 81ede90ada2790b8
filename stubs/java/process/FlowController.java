/*
 * Stand-in for the Aliyun face verification SDK's flow controller (vendor AAR, not served; named
 * process.* by its importers): the caller's hook that leads on when a verification step ends.
 */
package process;

import android.app.Activity;

import java.util.Map;

public interface FlowController {
    void gotoNextFlow(Activity activity, String code, String reason, Map<String, Object> extras);
}
