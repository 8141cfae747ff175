/*
 * Drives AiNumAnalActivity under Robolectric by starting the main screen through AppHost, setting
 * its six selected numbers and building the analysis activity from the intent setIntentAnal
 * started. After AppHost.settle(1000), tests compare shown TextViews with rows read from the local
 * database through AppHost.rows. The cases cover errorPage responses, saving, unsaving, closing,
 * and an empty win history.
 */
package com.zenrotra.ai_lotto

import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AiNumAnalActivityTest {
    private fun open(six: List<Int>): AiNumAnalActivity {
        val main = AppHost.launch()
        main.mSelectedB1 = six[0]; main.mSelectedB2 = six[1]; main.mSelectedB3 = six[2]
        main.mSelectedB4 = six[3]; main.mSelectedB5 = six[4]; main.mSelectedB6 = six[5]
        main.setIntentAnal()
        // nextStartedActivity is only filled after setIntentAnal, so the six mSelected values must
        // be set before that call to reach the activity's intent.
        val anal = Robolectric.buildActivity(AiNumAnalActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppHost.settle(1000)
        return anal
    }

    private fun text(a: AiNumAnalActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun errorPagesFromTheServerLeaveTheScreenRunning() {
        val main = AppHost.launch()
        main.mSelectedB1 = 14; main.mSelectedB2 = 18; main.mSelectedB3 = 22
        main.mSelectedB4 = 25; main.mSelectedB5 = 27; main.mSelectedB6 = 34
        main.setIntentAnal()
        // The test passes only if the list of throwables caught off the main thread stays empty.
        val thrown = AppHost.thrownOffMain(errorPage = true) {
            Robolectric.buildActivity(AiNumAnalActivity::class.java, shadowOf(main).nextStartedActivity).setup()
            AppHost.settle(1000)
        }
        assertEquals(emptyList<Throwable>(), thrown)
    }

    @Test
    fun analysisShowsFrequencyProbabilityAndHitHistoryThenSavesAndCloses() {
        // the numbers of round 1149
        val anal = open(listOf(14, 18, 22, 25, 27, 34))
        assertEquals("14", text(anal, R.id.tvNum1))
        val stored = AppHost.rows("SELECT CNT FROM KLT_FREQUENCY_SIMPLE WHERE BALL_NUM=14 AND B_TYPE='BL'")[0][0]
        // contains rather than equals lets the view add text around the stored CNT value.
        assertTrue(text(anal, R.id.tvNum1_Cnt).contains(stored!!))
        assertEquals("14", text(anal, R.id.tvNumMP1))
        assertTrue(text(anal, R.id.tvNumMP1_Max).endsWith("%"))
        assertTrue(text(anal, R.id.tvNumMP_Max_Text).contains("1 / "))
        assertEquals("1 번", text(anal, R.id.tvHistoryRank1Count))
        // The expected text keeps its trailing spaces, so any change to price formatting fails
        // this check.
        assertEquals("1,500,000,000 원    ", text(anal, R.id.tvHistoryRank1Price))
        val save = anal.findViewById<Button>(R.id.btnSave1)
        save.performClick()
        assertEquals(1, AppHost.rows("SELECT * FROM KLT_SELECTED_NUMBER WHERE B1=14 AND B6=34").size)
        anal.findViewById<Button>(R.id.btnSave2).performClick()
        // After btnSave2 the whole KLT_SELECTED_NUMBER table must be empty, not just the row for
        // these numbers.
        assertEquals(0, AppHost.rows("SELECT * FROM KLT_SELECTED_NUMBER").size)
        anal.findViewById<Button>(R.id.btnClose1).performClick()
        assertTrue(anal.isFinishing)
    }

    @Test
    fun noWinsLeaveZeroHistoryAndSavingTwiceKeepsOneRow() {
        // no stored draw holds three of these
        val anal = open(listOf(7, 12, 19, 27, 36, 42))
        for (rank in 1..5)
            assertEquals("0 번", text(anal, anal.resources.getIdentifier("tvHistoryRank${rank}Count", "id", anal.packageName)))
        anal.SaveNumtoLocal()
        // Setting mAction to "Save" before the second call must still leave exactly one row.
        anal.mAction = "Save"
        anal.SaveNumtoLocal()
        assertEquals(1, AppHost.rows("SELECT * FROM KLT_SELECTED_NUMBER").size)
    }
}
