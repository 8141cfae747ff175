/*
 * Covers the past-draw screen reached from the options menu: its round list, the search dialog of
 * rounds, and how a chosen round is shown. A round that is not yet stored is fetched from the
 * server replacement and written to KLT_LOTTO_DATA, while a stored round is read back together
 * with its KLT_FREQUENCY_SIMPLE rows. The error test sends every request to AppHost's error page
 * server. It then checks that the progress dialog closes and that the search button keeps its
 * click listener.
 */
package com.zenrotra.ai_lotto

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun errorPageFromTheServerClosesTheProgressAndLeavesTheListUsable() {
        val activity = AppHost.launch()
        val thrown = AppHost.thrownOffMain(errorPage = true) {
            shadowOf(activity).clickMenuItem(R.id.itmHistory)
            AppHost.settle(1500)
            (activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as HistoryFragment).GetSelectSotitionData("1149")
            AppHost.settle(1000)
        }
        assertEquals(emptyList<Throwable>(), thrown)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(activity.findViewById<View>(R.id.btnSearch).hasOnClickListeners())
    }

    @Test
    fun roundListSyncsAndPickedRoundsShowFromLocalOrServer() {
        val activity = AppHost.launch()
        shadowOf(activity).clickMenuItem(R.id.itmHistory)
        AppHost.settle(1500)
        assertTrue(text(activity, R.id.tvTitle).contains("1150"))
        // The round list sync stores 50 rounds.
        assertEquals(50, AppHost.rows("SELECT * FROM KLT_SOTITION_INFO").size)
        activity.findViewById<View>(R.id.btnSearch).performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Index 0 holds the newest round, 1150, so 1149 sits at index 1.
        assertEquals("1149회차 당첨결과 (2026.12.05)", dialog.listView.adapter.getItem(1).toString())
        // 1149 is not stored yet: fetched, shown and stored
        shadowOf(dialog.listView).performItemClick(1)
        AppHost.settle(1000)
        assertTrue(text(activity, R.id.tvTitle).contains("1149"))
        assertEquals("20 명", text(activity, R.id.tvNo1People))
        assertEquals(listOf(listOf("14", "18", "22", "25", "27", "34", "4")),
            AppHost.rows("SELECT B1,B2,B3,B4,B5,B6,L7 FROM KLT_LOTTO_DATA WHERE NUM=1149"))
        // 1150 is stored: shown from KLT_LOTTO_DATA with its frequency rows
        activity.findViewById<View>(R.id.btnSearch).performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(0)
        AppHost.settle(300)
        assertTrue(text(activity, R.id.tvTitle).contains("1150"))
        assertEquals("16", text(activity, R.id.tvNum1))
        // The count shown has to match the BL row stored for ball 16, the first number of round
        // 1150.
        val count = AppHost.rows("SELECT CNT FROM KLT_FREQUENCY_SIMPLE WHERE BALL_NUM=16 AND B_TYPE='BL'")[0][0]
        assertEquals(count, text(activity, R.id.tvNum1_Cnt))
    }
}
