// Stand-in for RongCloud IMKit's RongOperationPermissionUtils (not served here): whether a call
// module holds the microphone/camera just now.
package io.rong.imkit.utils;

import io.rong.imlib.IMLibExtensionModule;
import io.rong.imlib.IMLibExtensionModuleManager;
import io.rong.imlib.model.HardwareResource;

public class RongOperationPermissionUtils {
    public static boolean isOnRequestHardwareResource() {
        for (IMLibExtensionModule m : IMLibExtensionModuleManager.getInstance().getModules()) {
            if (m.onRequestHardwareResource(HardwareResource.ResourceType.AUDIO)) return true;
        }
        return false;
    }
}
