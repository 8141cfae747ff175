/*
 * Copies entry i of numberMp.BALL_DATA into the second probability row of the owner's fragment
 * view. The caption names number1 and this entry's NUM. It works with views, so it must run on the
 * UI thread.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView


/**
 * Fills the second probability row from BALL_DATA[i]. The text gives the chance of NUM appearing
 * once number1 has appeared.
 */
class ProbabilityRow2Runnable(private val owner: ProbabilityByBallNumCallback, private val numberMp: HomeFragment.NumberMpInfo, private val i: Int, private val number1: String) : Runnable {
    override fun run() {
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP2).text = numberMp.BALL_DATA[i].NUM.toString()
        // P_MAX, P_AVR and P_MIN are shown with "%" appended, e.g. 3.2 becomes 3.2%.
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP2_Max).text = numberMp.BALL_DATA[i].P_MAX.toString() + "%"
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP2_Avr).text = numberMp.BALL_DATA[i].P_AVR.toString() + "%"
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP2_Min).text = numberMp.BALL_DATA[i].P_MIN.toString() + "%"
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP2_Cnt).text = numberMp.BALL_DATA[i].TYPE_CNT.toString()
        // The caption reads NUM again from BALL_DATA[i], so it always matches the number shown in
        // tvNumMP2.
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP2_Text).text = "      " + "${number1} ${owner.fragment.GetWord(number1)} 나왔을때 숫자 ${numberMp.BALL_DATA[i].NUM} 나올 확률"
    }
}
