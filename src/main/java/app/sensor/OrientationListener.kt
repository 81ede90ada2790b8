/*
 * Turns accelerometer readings into a rotation in degrees and stores it on the owning
 * AlbumItemClickListener.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.abs

class OrientationListener(
    private val owner: AlbumItemClickListener
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent?) {
        if (event!!.sensor.type != Sensor.TYPE_ACCELEROMETER) {
            return
        }
        val (x, y) = event.values
        // Only a reading above 3 on either axis changes the orientation. The stronger axis and its
        // sign then pick the quarter turn: for example, x=2 and y=-6 gives 3, which is stored as
        // 270.
        if (abs(x) > 3 || abs(y) > 3) {
            val newOrientation = if (abs(x) > abs(y)) {
                if (x > 0) 0 else 2
            } else {
                if (y > 0) 1 else 3
            }

            owner.orientation = newOrientation * 90
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
