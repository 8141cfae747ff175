/*
 * Shows one ball entry in the B28 slot: the entry's number goes to ChgImg along with the button,
 * and its max and min percents fill the two B28 labels.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView

internal class ShowBall28Runnable(
    private val owner: GetAiSupportDataServerCallback,
    private val button: ImageButton,
    private val info: AiSurpportFragment.AiBallNumberInfo,
    private val index: Int
) : Runnable {
    override fun run() {
        val fragment = owner.fragment
        // Reads the fragment from owner each time run executes, not when this Runnable is built.
        fragment.ChgImg(button, Integer.parseInt(info.BALL_DATA[index]!!.B_NUM))
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B28_Max).text =
            info.BALL_DATA[index]!!.B_PERCENT_MAX.toString()
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B28_Min).text =
            info.BALL_DATA[index]!!.B_PERCENT_MIN.toString()
    }
}
