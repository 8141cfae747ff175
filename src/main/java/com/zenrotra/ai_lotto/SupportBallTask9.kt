/*
 * Runnable that shows the entry at BALL_DATA[i]: ChgImg sets the button image from B_NUM, and
 * B_PERCENT_MAX and B_PERCENT_MIN fill the tv_support_B09 TextViews.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView
import com.zenrotra.ai_lotto.AiSurpportFragment.AiBallNumberInfo

internal class SupportBallTask9(
    private val owner: GetAiSupportDataServerCallback,
    private val button: ImageButton,
    private val aiBallNum: AiBallNumberInfo,
    private val i: Int
) : Runnable {
    override fun run() {
        // Must run on the UI thread; the !! throws if BALL_DATA[i] is null or the fragment has no
        // view.
        owner.fragment.ChgImg(button, aiBallNum.BALL_DATA[i]!!.B_NUM.toInt())
        owner.fragment.view!!.findViewById<TextView>(R.id.tv_support_B09_Max).text =
            aiBallNum.BALL_DATA[i]!!.B_PERCENT_MAX.toString()
        owner.fragment.view!!.findViewById<TextView>(R.id.tv_support_B09_Min).text =
            aiBallNum.BALL_DATA[i]!!.B_PERCENT_MIN.toString()
    }
}
