/*
 * Shows one ball entry in the B29 slot: the entry's number goes to ChgImg along with the button,
 * and its max and min percents fill the two B29 labels.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView

internal class ShowBall29Runnable(
    private val owner: GetAiSupportDataServerCallback,
    private val button: ImageButton,
    private val info: AiSurpportFragment.AiBallNumberInfo,
    private val index: Int
) : Runnable {
    override fun run() {
        val fragment = owner.fragment
        // An index outside BALL_DATA, a null entry or a non-numeric B_NUM throws before any label
        // changes.
        fragment.ChgImg(button, Integer.parseInt(info.BALL_DATA[index]!!.B_NUM))
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B29_Max).text =
            info.BALL_DATA[index]!!.B_PERCENT_MAX.toString()
        fragment.view!!.findViewById<TextView>(R.id.tv_support_B29_Min).text =
            info.BALL_DATA[index]!!.B_PERCENT_MIN.toString()
    }
}
