/*
 * Exercises the AI support screen, which shows 45 candidate buttons and asks the server again
 * after each change to the picks. Every such request disables the bottom bar's first item until
 * the reply is drawn, so reply() waits on that item before any state is read. The candidate
 * buttons are looked up by resource name, their view tags hold the ball numbers, and the
 * fragment's mB1 to mB6 hold the picks. The error test routes requests to AppHost's error page
 * server and checks that no worker thread threw.
 */
package com.zenrotra.ai_lotto

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AiSurpportFragmentTest {
    private lateinit var activity: MainActivity

    private fun open(): AiSurpportFragment {
        activity = AppHost.launch()
        activity.findViewById<View>(R.id.ai_surport).performClick()
        reply()
        return activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as AiSurpportFragment
    }

    /** Each AI page request locks the bottom bar until its reply has been shown. */
    private fun reply() = AppHost.settle(10000) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.getItem(0).isEnabled
    }

    private fun id(name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)
    private fun candidate(i: Int) = activity.findViewById<ImageButton>(id("ib_support_B%02d".format(i)))
    /**
     * Parses each button's tag as an Int, so the blanked button is expected to carry 0 rather than
     * a non-numeric tag.
     */
    private fun tags() = (1..45).map { candidate(it).tag.toString().toInt() }
    private fun picks(f: AiSurpportFragment) = listOf(f.mB1, f.mB2, f.mB3, f.mB4, f.mB5, f.mB6)

    @Test
    fun errorPageFromTheServerLeavesTheScreenRunning() {
        activity = AppHost.launch()
        val thrown = AppHost.thrownOffMain(errorPage = true) {
            activity.findViewById<View>(R.id.ai_surport).performClick()
            AppHost.settle(1000)
        }
        assertEquals(emptyList<Throwable>(), thrown)
    }

    @Test
    fun candidatesFillAllButtonsAndPickingAsksAgain() {
        val f = open()
        assertEquals((1..45).toList(), tags().sorted())
        // This is the number on the first button, so picking that button should place it in slot
        // one.
        val best = tags()[0]
        val max = activity.findViewById<TextView>(id("tv_support_B01_Max")).text.toString()
        assertTrue(max.toDouble() > 0)
        assertTrue(candidate(45).isEnabled)
        candidate(1).performClick()
        reply()
        assertEquals(listOf(best, 0, 0, 0, 0, 0), picks(f))
        // one number chosen: 44 candidates, the last button is blanked
        assertEquals((1..45).filter { it != best }, tags().take(44).sorted())
        assertEquals(0, tags()[44])
        assertEquals("", activity.findViewById<TextView>(id("tv_support_B45_Max")).text.toString())
        // tapping the blanked "?" button picks nothing and leaves the candidates usable
        candidate(45).performClick()
        AppHost.settle(300)
        assertEquals(listOf(best, 0, 0, 0, 0, 0), picks(f))
        assertTrue((1..45).all { candidate(it).isEnabled })
        activity.findViewById<View>(R.id.imgB1).performClick()
        reply()
        assertEquals(listOf(0, 0, 0, 0, 0, 0), picks(f))
        assertEquals((1..45).toList(), tags().sorted())
    }

    @Test
    fun semiAutoPicksSixThenClearAndAnalysis() {
        val f = open()
        activity.findViewById<View>(R.id.btnSemiAuto).performClick()
        // Semi-auto places numbers over time. The test waits up to 20 s for the sixth slot to
        // fill, then waits for the bar to unlock, which covers the final request.
        AppHost.settle(20000) { f.mB6 != 0 }
        reply()
        val six = picks(f)
        // Unlike on the select screen, no sorted order is checked for these picks.
        assertTrue(six.all { it in 1..45 } && six.toSet().size == 6)
        activity.findViewById<View>(R.id.btnAnal).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AiNumAnalActivity::class.java.name, intent.component!!.className)
        assertEquals(six, (1..6).map { intent.getIntExtra("B$it", 0) })
        // Clearing also asks the server again, which is why reply() is awaited before the slots
        // are checked.
        activity.findViewById<View>(R.id.btnClear).performClick()
        reply()
        assertEquals(listOf(0, 0, 0, 0, 0, 0), picks(f))
    }
}
