/*
 * Stand-in for the Aliyun face verification SDK's face scan activity (vendor AAR, not served; named
 * ui.FaceActivity by its importers): the screen that hosts the scan fragment.
 */
package ui;

import androidx.fragment.app.FragmentActivity;

public class FaceActivity extends FragmentActivity {
}
