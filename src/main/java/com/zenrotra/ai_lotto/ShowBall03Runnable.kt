/*
 * Shows one ball entry in the B03 slot: the entry's number goes to ChgImg along with the button,
 * and its max and min percents fill the two B03 labels.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView

internal class ShowBall03Runnable(
    private val owner: GetAiSupportDataServerCallback,
    private val button: ImageButton,
    private val info: AiSurpportFragment.AiBallNumberInfo,
    private val index: Int
) : Runnable {
    override fun run() {
        val fragment = owner.fragment
        // Throws if the entry at index is null or if B_NUM is not an integer string.
        fragment.ChgImg(button, Integer.parseInt(info.BALL_DATA[index]!!.B_NUM))
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B03_Max).text =
            info.BALL_DATA[index]!!.B_PERCENT_MAX.toString()
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B03_Min).text =
            info.BALL_DATA[index]!!.B_PERCENT_MIN.toString()
    }
}
