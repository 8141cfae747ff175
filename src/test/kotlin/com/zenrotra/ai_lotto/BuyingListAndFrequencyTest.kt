/*
 * Checks the saved-ticket list and the frequency screen. Each is opened from MainActivity's
 * options menu and then built by Robolectric from the intent it started. Tickets are inserted
 * straight into KLT_LOTTO_BUY_INFO and graded by a later launch of MainActivity, so the list shows
 * both the ticket's own round result and its hits on the latest stored draw. The frequency test
 * reads the expected counts and percentages from KLT_FREQUENCY_SIMPLE rather than fixing them in
 * the test.
 */
package com.zenrotra.ai_lotto

import android.view.View
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuyingListAndFrequencyTest {
    @Test
    fun savedTicketsListWithTheirRoundResultAndGrading() {
        AppHost.launch()
        // The grading columns are left blank and the next launch fills them, which is why
        // MainActivity is started twice.
        AppHost.exec("INSERT INTO KLT_LOTTO_BUY_INFO VALUES (1149,14,'',18,'',22,'',25,'',27,'',4,'','','')")
        val main = AppHost.launch()
        shadowOf(main).clickMenuItem(R.id.itmMyLottoHistory)
        val list = Robolectric.buildActivity(BuyingListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val lv = list.findViewById<ListView>(R.id.lvBuyNumber)
        assertEquals(1, lv.adapter.count)
        val row = lv.adapter.getView(0, null, lv)
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        // The line shows round 1149's drawn numbers and bonus, not the ticket's own picks.
        assertEquals("제 1149 회 : 14  18  22  25  27  34 , 4", text(R.id.tvNum))
        // Five main hits, plus the bonus 4 as the sixth pick, give rank two.
        assertEquals("2등", text(R.id.tvRank))
        assertEquals("66,000,000 원", text(R.id.tvBPrize))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvB6c).visibility)
        // against the latest draw 1150 (16 18 25 26 28 29): 18 and 25 only
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.tvB1n).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvB2n).visibility)
        assertEquals("제 1150 회 - 당첨 내역이 없습니다.", text(R.id.tvDrawResult))
        // after the menu's data delete no latest draw is stored: the ticket shows no hits on it
        main.DeleteAllData()
        // The list is rebuilt after the delete. The rank survives because it is stored in the
        // ticket row, which the data delete leaves in place.
        val emptied = Robolectric.buildActivity(BuyingListActivity::class.java).setup().get().findViewById<ListView>(R.id.lvBuyNumber)
        val again = emptied.adapter.getView(0, null, emptied)
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.tvB2n).visibility)
        assertEquals("2등", again.findViewById<TextView>(R.id.tvRank).text.toString())
    }

    @Test
    fun frequencyTablesForMainAndBonusTypes() {
        val main = AppHost.launch()
        shadowOf(main).clickMenuItem(R.id.itmFrequency)
        val freq = Robolectric.buildActivity(SimpleFrequencyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun text(id: Int) = freq.findViewById<TextView>(id).text.toString()
        val b = AppHost.rows("SELECT CNT,B_PERCENT FROM KLT_FREQUENCY_SIMPLE WHERE B_TYPE='B' AND BALL_NUM=1")[0]
        val bl = AppHost.rows("SELECT CNT,B_PERCENT FROM KLT_FREQUENCY_SIMPLE WHERE B_TYPE='BL' AND BALL_NUM=1")[0]
        assertEquals("1", text(R.id.tvNum1))
        // On this screen tvNum1_Cnt shows the B row for ball 1, and tvNumB1_Cnt shows the BL row.
        assertEquals(b[0], text(R.id.tvNum1_Cnt))
        assertEquals("${b[1]} %", text(R.id.tvNum1_Percent))
        assertEquals(bl[0], text(R.id.tvNumB1_Cnt))
        assertEquals("${bl[1]} %", text(R.id.tvNumB1_Percent))
        freq.findViewById<View>(R.id.btnClose2).performClick()
        assertEquals(true, freq.isFinishing)
    }
}
