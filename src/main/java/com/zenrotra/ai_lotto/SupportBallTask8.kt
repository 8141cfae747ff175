/*
 * Runnable that passes the B_NUM at BALL_DATA[i] to ChgImg for the button, then puts that entry's
 * max and min percents in the tv_support_B08 TextViews.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView
import com.zenrotra.ai_lotto.AiSurpportFragment.AiBallNumberInfo

internal class SupportBallTask8(
    private val owner: GetAiSupportDataServerCallback,
    private val button: ImageButton,
    private val aiBallNum: AiBallNumberInfo,
    private val i: Int
) : Runnable {
    override fun run() {
        // Touches views, so run it on the UI thread; it throws if BALL_DATA[i] is null or the
        // fragment's view is gone.
        owner.fragment.ChgImg(button, aiBallNum.BALL_DATA[i]!!.B_NUM.toInt())
        owner.fragment.view!!.findViewById<TextView>(R.id.tv_support_B08_Max).text =
            aiBallNum.BALL_DATA[i]!!.B_PERCENT_MAX.toString()
        owner.fragment.view!!.findViewById<TextView>(R.id.tv_support_B08_Min).text =
            aiBallNum.BALL_DATA[i]!!.B_PERCENT_MIN.toString()
    }
}
