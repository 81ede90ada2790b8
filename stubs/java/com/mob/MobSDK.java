/*
 * Stand-in for MobSDK (Mob's repository, not served): keeps the user's privacy-policy answer, which
 * the share stand-in needs before it shares.
 */
package com.mob;

public class MobSDK {
    private static volatile Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /** null until the app has submitted the user's answer. */
    public static Boolean isPolicyGranted() {
        return policyGranted;
    }
}
