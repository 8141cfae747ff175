/*
 * Shakes the main screen's ShakeFragment with fake accelerometer readings. It then checks the six
 * drawn numbers, the stored frequency shown beside them and the intent that opens the analysis.
 * Finally it starts a second draw and removes the fragment part way through, expecting no
 * exception off the main thread.
 */
package com.zenrotra.ai_lotto

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class ShakeFragmentTest {
    @Test
    fun shakeDrawsSixNumbersWithTheirFrequencyThenAnalysisOpens() {
        val activity = AppHost.launch()
        // Adds an accelerometer to the shadow SensorManager so the fragment has a sensor to listen
        // to.
        val sensors = shadowOf(activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        activity.findViewById<View>(R.id.shake).performClick()
        AppHost.settle(300)
        val f = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as ShakeFragment
        // Each reading keeps gravity on z and varies only x, so the jump from 0.5 to 14 is the
        // whole motion.
        fun reading(x: Float) = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, 9.8f)).build()
        sensors.sendSensorEventToListeners(reading(0.5f))
        sensors.sendSensorEventToListeners(reading(14f))
        // Waits up to 10000 ms and stops as soon as the last ball and its text view are both set.
        AppHost.settle(10000) { f.mB6 != 0 && activity.findViewById<TextView>(R.id.tvNum6).text.isNotEmpty() }
        val six = listOf(f.mB1, f.mB2, f.mB3, f.mB4, f.mB5, f.mB6)
        assertTrue(six.all { it in 1..45 } && six.toSet().size == 6 && six == six.sorted())
        assertEquals(six[0], activity.findViewById<ImageButton>(R.id.imgB1).tag)
        // The B_PERCENT stored for the first ball, with type B in KLT_FREQUENCY_SIMPLE, must
        // appear in tvPercent1.
        val stored = AppHost.rows("SELECT B_PERCENT FROM KLT_FREQUENCY_SIMPLE WHERE B_TYPE='B' AND BALL_NUM=?", "${six[0]}")[0][0]
        assertEquals("${six[0]}", activity.findViewById<TextView>(R.id.tvNum1).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tvPercent1).text.toString().contains(stored!!))
        activity.findViewById<View>(R.id.btnAnal).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(six, (1..6).map { intent.getIntExtra("B$it", 0) })
        // a draw still running when the fragment's view goes stops with it
        val thrown = AppHost.thrownOffMain {
            sensors.sendSensorEventToListeners(reading(0.5f))
            sensors.sendSensorEventToListeners(reading(14f))
            AppHost.settle(100)
            activity.supportFragmentManager.beginTransaction().remove(f).commitNow()
            AppHost.settle(1500)
        }
        assertEquals(emptyList<Throwable>(), thrown)
        // Exactly one of the six fields is expected to be set, so the second draw gets no further
        // than its first number once the view is gone.
        assertEquals(1, listOf(f.mB1, f.mB2, f.mB3, f.mB4, f.mB5, f.mB6).count { it != 0 })
    }
}
