/*
 * Drives the manual number-picking screen through MainActivity's bottom bar in a Robolectric run,
 * reading the fragment's six slot fields mB1 to mB6 after each tap. Every test first calls open,
 * which launches the app through AppHost and switches to the fragment, so each test starts from an
 * empty selection. Ball buttons are found by resource name and slot buttons by id, and
 * AppHost.settle lets timers and replies through before any state is checked.
 */
package com.zenrotra.ai_lotto

import android.view.View
import android.widget.ImageButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AiSelectFragmentTest {
    private lateinit var activity: MainActivity

    /**
     * Clicks the bottom-bar item, then runs the looper for 200 ms so the fragment transaction has
     * committed before the frame is looked up.
     */
    private fun open(): AiSelectFragment {
        activity = AppHost.launch()
        activity.findViewById<View>(R.id.ai_select).performClick()
        AppHost.settle(200)
        return activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as AiSelectFragment
    }

    /**
     * Looks the ball button up by its resource name, e.g. n = 5 gives ib_select_B05, so the
     * two-digit padding has to match the layout ids.
     */
    private fun ball(n: Int) = activity.findViewById<ImageButton>(
        activity.resources.getIdentifier("ib_select_B%02d".format(n), "id", activity.packageName))

    private fun picks(f: AiSelectFragment) = listOf(f.mB1, f.mB2, f.mB3, f.mB4, f.mB5, f.mB6)

    @Test
    fun tapBallsFillSortedSlotsAndSlotTapFreesIt() {
        val f = open()
        for (n in listOf(30, 5, 12)) ball(n).performClick()
        // The slots stay sorted whatever the tap order: tapping 30, 5, 12 gives 5, 12, 30 with the
        // rest zero.
        assertEquals(listOf(5, 12, 30, 0, 0, 0), picks(f))
        assertFalse(ball(12).isEnabled)
        // with fewer than six picked neither analysis button can be used
        assertFalse(activity.findViewById<View>(R.id.btnAnal).isEnabled)
        assertFalse(activity.findViewById<View>(R.id.btnAnal2).isEnabled)
        // Slot buttons carry their number as the view tag; tapping slot two removes 12 and moves
        // 30 one slot left.
        assertEquals(12, activity.findViewById<ImageButton>(R.id.imgB2).tag)
        activity.findViewById<View>(R.id.imgB2).performClick()
        assertEquals(listOf(5, 30, 0, 0, 0, 0), picks(f))
        assertTrue(ball(12).isEnabled)
        activity.findViewById<View>(R.id.btnClear).performClick()
        assertEquals(listOf(0, 0, 0, 0, 0, 0), picks(f))
        assertTrue(ball(5).isEnabled && ball(30).isEnabled)
    }

    @Test
    fun seventhBallPushesOutTheSixthAndReenablesIt() {
        val f = open()
        // After six picks of 3 8 15 22 30 41, a tap on 10 is inserted in order, and the largest
        // number, 41, leaves the sixth slot.
        for (n in listOf(3, 8, 15, 22, 30, 41, 10)) ball(n).performClick()
        assertEquals(listOf(3, 8, 10, 15, 22, 30), picks(f))
        assertTrue(ball(41).isEnabled)
        assertFalse(ball(10).isEnabled)
        assertTrue(activity.findViewById<View>(R.id.btnAnal).isEnabled)
    }

    @Test
    fun semiAutoFillsTheRestWithNavigationLockedThenAnalysisOpens() {
        val f = open()
        ball(7).performClick()
        activity.findViewById<View>(R.id.btnSemiAuto).performClick()
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
        assertFalse(menu.getItem(0).isEnabled)
        // The bar's first item stays disabled while the fill runs, so its return to enabled marks
        // the end of the fill, waited for up to 10 s.
        AppHost.settle(10000) { menu.getItem(0).isEnabled }
        val six = picks(f)
        assertTrue(six.all { it in 1..45 } && six.toSet().size == 6 && 7 in six && six == six.sorted())
        assertTrue(menu.getItem(0).isEnabled)
        activity.findViewById<View>(R.id.btnAnal2).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AiNumAnalActivity::class.java.name, intent.component!!.className)
        assertEquals(six, (1..6).map { intent.getIntExtra("B$it", 0) })
        assertEquals("Save", intent.getStringExtra("ActionCd"))
        // a fill still running when the fragment's view goes stops with it
        activity.findViewById<View>(R.id.btnSemiAuto).performClick()
        AppHost.settle(100)
        activity.supportFragmentManager.beginTransaction().detach(f).commitNow()
        AppHost.settle(1000)
        // Exactly one non-zero slot is expected after a further second of looper time with the
        // fragment detached.
        assertEquals(1, picks(f).count { it != 0 })
    }
}
