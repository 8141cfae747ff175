/*
 * Runnable for ball slot B15. Entry i of BALL_DATA drives both the button image, set through
 * ChgImg, and the text of the B15 max and min labels.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView

internal class BallUpdateTask15(private val owner : GetAiSupportDataServerCallback, private val ib : ImageButton, private val aiBallNum : AiSurpportFragment.AiBallNumberInfo, private val i : Int) : Runnable {
    override fun run() {

        var albNum = aiBallNum.BALL_DATA[i].B_NUM.toInt()
        owner.fragment.ChgImg(ib,albNum)
        // The image changes first, so a missing view fails only after ChgImg has run.
        var TV = owner.fragment.view!!.findViewById<TextView>(R.id.tv_support_B15_Max)
        TV.text = aiBallNum.BALL_DATA[i].B_PERCENT_MAX.toString()
        TV = owner.fragment.view!!.findViewById<TextView>(R.id.tv_support_B15_Min)
        TV.text = aiBallNum.BALL_DATA[i].B_PERCENT_MIN.toString()
    }
}
