/*
 * Walks the bottom bar from the first screen through every item and back again. After each tap it
 * checks which fragment sits in frameLayout and what the activity title is. Home is visited last,
 * so the return to HomeFragment, titled with the app name, is covered too.
 */
package com.zenrotra.ai_lotto

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Throws if no fragment is attached to frameLayout, which fails the test.
     */
    private fun current(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.frameLayout)!!

    @Test
    fun startsOnHomeAndBottomBarSwapsFragmentAndTitle() {
        val activity = AppHost.launch()
        assertTrue(current(activity) is HomeFragment)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val expected = listOf(
            Triple(R.id.ai_select, AiSelectFragment::class.java, R.string.title_ai_select),
            Triple(R.id.ai_surport, AiSurpportFragment::class.java, R.string.title_ai_support),
            Triple(R.id.shake, ShakeFragment::class.java, R.string.title_shake),
            Triple(R.id.my_record, MyRecordFragment::class.java, R.string.title_my_record),
            Triple(R.id.home_id, HomeFragment::class.java, R.string.app_name))
        for ((item, type, title) in expected) {
            nav.findViewById<View>(item).performClick()
            // Runs the looper so the fragment swap has committed before it is checked.
            AppHost.settle(300)
            assertEquals(type, current(activity).javaClass)
            assertEquals(activity.getString(title), activity.title.toString())
        }
    }
}
