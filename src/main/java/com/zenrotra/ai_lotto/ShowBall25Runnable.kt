package com.zenrotra.ai_lotto

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

/**
 * Fills the B25 slot from one ball entry; index must be within BALL_DATA.
 */
internal class ShowBall25Runnable(
    private val owner: GetAiSupportDataServerCallback,
    private val button: ImageButton,
    private val info: AiSurpportFragment.AiBallNumberInfo,
    private val index: Int
) : Runnable {
    override fun run() {
        // The fragment is resolved at run time, and its view must still exist below.
        val fragment = owner.fragment
        fragment.ChgImg(button, Integer.parseInt(info.BALL_DATA[index]!!.B_NUM))
        (fragment.view!!.findViewById<View?>(R.id.tv_support_B25_Max) as TextView).text =
            info.BALL_DATA[index]!!.B_PERCENT_MAX.toString()
        (fragment.view!!.findViewById<View?>(R.id.tv_support_B25_Min) as TextView).text =
            info.BALL_DATA[index]!!.B_PERCENT_MIN.toString()
    }
}
