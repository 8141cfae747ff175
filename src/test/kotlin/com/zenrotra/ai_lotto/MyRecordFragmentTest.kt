/*
 * Checks the saved-picks list against the latest stored draw, round 1150, and the intent the list
 * sends when a row is tapped. Picks go straight into KLT_SELECTED_NUMBER, and the list is read
 * through its adapter's views. The test then clears the round data with DeleteAllData and reopens
 * the screen.
 */
package com.zenrotra.ai_lotto

import android.view.View
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyRecordFragmentTest {
    @Test
    fun savedPicksAreGradedAgainstTheLatestDrawAndOpenInViewMode() {
        val activity = AppHost.launch()
        // latest draw 1150: 16 18 25 26 28 29, bonus 20
        AppHost.exec("INSERT INTO KLT_SELECTED_NUMBER VALUES ('20261215',16,18,25,26,28,20)")
        // The hits on round 1150 are: five plus bonus 20 for the first insert, 16 18 25 for the
        // second, and only 16 for the third.
        AppHost.exec("INSERT INTO KLT_SELECTED_NUMBER VALUES ('20261216',1,2,3,16,18,25)")
        AppHost.exec("INSERT INTO KLT_SELECTED_NUMBER VALUES ('20261216',1,2,3,4,5,16)")
        activity.findViewById<View>(R.id.my_record).performClick()
        AppHost.settle(300)
        val list = activity.findViewById<ListView>(R.id.lvSelectedNumber)
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        fun result(i: Int) = rows[i].findViewById<TextView>(R.id.tvDrawResult).text.toString()
        // The two picks from the same day come first, and only the first of them shows the date.
        assertEquals("20261216", rows[0].findViewById<TextView>(R.id.tvDt).text.toString())
        assertEquals("", rows[1].findViewById<TextView>(R.id.tvDt).text.toString())
        assertEquals("제 1150 회 - 당첨 내역이 없습니다.", result(0))
        assertEquals("제 1150 회 - 5등 , 당첨 금액 : 5000 원", result(1))
        assertEquals("제 1150 회 - 2등 , 당첨 금액 : 68000000 원", result(2))
        assertEquals(View.VISIBLE, rows[2].findViewById<TextView>(R.id.tvB6).visibility)
        shadowOf(list).performItemClick(2)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(16, 18, 25, 26, 28, 20), (1..6).map { intent.getIntExtra("B$it", 0) })
        assertEquals("View", intent.getStringExtra("ActionCd"))
        // after the menu's data delete no draw is stored: the picks are listed with no hits
        activity.DeleteAllData()
        // Switching to another tab and back makes the list be built again from the emptied tables.
        activity.findViewById<View>(R.id.ai_select).performClick()
        activity.findViewById<View>(R.id.my_record).performClick()
        AppHost.settle(300)
        val emptied = activity.findViewById<ListView>(R.id.lvSelectedNumber)
        // With no round stored, the round number in the line is blank.
        assertEquals("제  회 - 당첨 내역이 없습니다.", emptied.adapter.getView(2, null, emptied).findViewById<TextView>(R.id.tvDrawResult).text.toString())
    }
}
