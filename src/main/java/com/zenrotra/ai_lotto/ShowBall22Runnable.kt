/*
 * Shows one ball entry in the B22 slot: the entry's number goes to ChgImg along with the button,
 * and its max and min percents fill the two B22 labels.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView

internal class ShowBall22Runnable(
    private val owner: GetAiSupportDataServerCallback,
    private val button: ImageButton,
    private val info: AiSurpportFragment.AiBallNumberInfo,
    private val index: Int
) : Runnable {
    override fun run() {
        val fragment = owner.fragment
        // Kotlin's toInt parses like Integer.parseInt here: a null entry or a non-numeric B_NUM
        // throws.
        fragment.ChgImg(button, info.BALL_DATA[index]!!.B_NUM.toInt())
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B22_Max).text =
            info.BALL_DATA[index]!!.B_PERCENT_MAX.toString()
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B22_Min).text =
            info.BALL_DATA[index]!!.B_PERCENT_MIN.toString()
    }
}
