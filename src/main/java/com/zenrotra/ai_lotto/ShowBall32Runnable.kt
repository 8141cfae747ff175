/*
 * Shows one ball entry in the B32 slot: the entry's number goes to ChgImg along with the button,
 * and its max and min percents fill the two B32 labels.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView

internal class ShowBall32Runnable(
    private val owner: GetAiSupportDataServerCallback,
    private val button: ImageButton,
    private val info: AiSurpportFragment.AiBallNumberInfo,
    private val index: Int
) : Runnable {
    override fun run() {
        val fragment = owner.fragment
        fragment.ChgImg(button, Integer.parseInt(info.BALL_DATA[index]!!.B_NUM))
        // Each percent is shown through toString, unformatted. These TextView writes must run on
        // the main thread.
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B32_Max).text =
            info.BALL_DATA[index]!!.B_PERCENT_MAX.toString()
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B32_Min).text =
            info.BALL_DATA[index]!!.B_PERCENT_MIN.toString()
    }
}
