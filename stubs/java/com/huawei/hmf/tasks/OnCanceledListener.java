/*
 * Stand-in for Huawei HMF's OnCanceledListener (com.huawei.hmf:tasks, not served).
 */
package com.huawei.hmf.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
