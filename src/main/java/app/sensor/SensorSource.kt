/*
 * Supplies one of two objects by kind. Kind 0, used by HOST, creates a FaceTracker; any other
 * kind, such as ANALYTICS, fetches the system SensorManager from the application context.
 */
package app.sensor

import android.content.Context
import android.hardware.SensorManager
import com.prilalia.app.MyApplication
import tracking.FaceTracker

class SensorSource(
    private val kind: Int,
) : () -> Any {
    companion object {
        val HOST = SensorSource(0)
        val ANALYTICS = SensorSource(1)
    }

    override operator fun invoke(): Any = when (kind) {
        0 -> FaceTracker.create()
        else -> MyApplication.getmAppContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
}
