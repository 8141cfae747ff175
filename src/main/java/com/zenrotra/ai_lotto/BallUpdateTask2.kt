/*
 * Runnable for ball slot B02. It reads entry i of BALL_DATA, shows its number on the B02 button
 * through ChgImg, and writes the max and min percent labels.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import android.widget.TextView

internal class BallUpdateTask2(private val owner : GetAiSupportDataServerCallback, private val aiBallNum : AiSurpportFragment.AiBallNumberInfo, private val i : Int) : Runnable {
    override fun run() {

        // Unlike the other slots, this one looks up its button through the activity, and
        // activity!! throws if the fragment is detached.
        val ib = owner.fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B02)
        var albNum = aiBallNum.BALL_DATA[i].B_NUM.toInt()
        owner.fragment.ChgImg(ib,albNum)
        var TV = owner.fragment.view!!.findViewById<TextView>(R.id.tv_support_B02_Max)
        TV.text = aiBallNum.BALL_DATA[i].B_PERCENT_MAX.toString()
        TV = owner.fragment.view!!.findViewById<TextView>(R.id.tv_support_B02_Min)
        TV.text = aiBallNum.BALL_DATA[i].B_PERCENT_MIN.toString()

    }
}
