/*
 * Shows one ball entry in the B25 slot: the entry's number goes to ChgImg along with the button,
 * and its max and min percents fill the two B25 labels.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView

internal class ShowBall25Runnable(
    private val owner: GetAiSupportDataServerCallback,
    private val button: ImageButton,
    private val info: AiSurpportFragment.AiBallNumberInfo,
    private val index: Int
) : Runnable {
    override fun run() {
        val fragment = owner.fragment
        fragment.ChgImg(button, Integer.parseInt(info.BALL_DATA[index]!!.B_NUM))
        // Throws if the fragment has no view, for example before it is created or after it is
        // destroyed.
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B25_Max).text =
            info.BALL_DATA[index]!!.B_PERCENT_MAX.toString()
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B25_Min).text =
            info.BALL_DATA[index]!!.B_PERCENT_MIN.toString()
    }
}
