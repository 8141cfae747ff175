package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView
import com.zenrotra.ai_lotto.AiSurpportFragment.AiBallNumberInfo

internal class SupportBallTask4(
    private val owner: GetAiSupportDataServerCallback,
    private val button: ImageButton,
    private val aiBallNum: AiBallNumberInfo,
    private val i: Int
) : Runnable {
    /**
     * Fills the B04 views from BALL_DATA[i]: ChgImg gets B_NUM, and the labels get the max and min
     * percent. Throws if the fragment view or that entry is null.
     */
    override fun run() {
        owner.fragment.ChgImg(button, aiBallNum.BALL_DATA[i]!!.B_NUM.toInt())
        owner.fragment.view!!.findViewById<TextView>(R.id.tv_support_B04_Max).text =
            aiBallNum.BALL_DATA[i]!!.B_PERCENT_MAX.toString()
        owner.fragment.view!!.findViewById<TextView>(R.id.tv_support_B04_Min).text =
            aiBallNum.BALL_DATA[i]!!.B_PERCENT_MIN.toString()
    }
}
