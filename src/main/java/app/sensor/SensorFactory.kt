/*
 * Supplies, by kind, either a PreviewController built on this factory or the default accelerometer
 * from the owner's sensorManager; that sensor is null when the device has none.
 */
package app.sensor

import android.hardware.Sensor

class SensorFactory(
    private val owner: AlbumItemClickListener,
    private val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> PreviewController(this)
        else -> owner.sensorManager.value.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }
}
