/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the screen shown while a verification is prepared.
 */
package com.dtf.face.ui.toyger;

import androidx.fragment.app.Fragment;

public class FaceLoadingFragment extends Fragment {
    public int exitPosition = -1;

    /** Forgets where the exit button was pressed, so the next press starts over. */
    public void resetExitPosition() {
        exitPosition = -1;
    }
}
