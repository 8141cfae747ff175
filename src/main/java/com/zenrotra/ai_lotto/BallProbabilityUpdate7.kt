/*
 * Writes BALL_DATA entry i's number into tvNumMP6 and fills three sentence TextViews. Each
 * sentence shows P_MAX, P_AVR or P_MIN as a one-in-N figure, formatted by the fragment's
 * GetNumberText from the value's string form.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

internal class BallProbabilityUpdate7(
    private val owner: ProbabilityByBallNumCallback,
    private val numberMp: HomeFragment.NumberMpInfo,
    private val i: Int,
    ) : Runnable {
        override fun run() {
            owner.fragment.view!!.findViewById<TextView>(R.id.tvNumMP6).text = numberMp.BALL_DATA[i].NUM.toString()
            // Each value goes after "1 / " as the denominator, so a larger value reads as a
            // smaller chance.
            owner.fragment.view!!.findViewById<TextView>(R.id.tvNumMP_Max_Text).text = "  1,2등 당첨 최대 확률 : 1 / ${owner.fragment.GetNumberText(numberMp.BALL_DATA[i].P_MAX.toString())}"
            owner.fragment.view!!.findViewById<TextView>(R.id.tvNumMP_Avr_Text).text = "  1,2등 당첨 평균 확률 : 1 / ${owner.fragment.GetNumberText(numberMp.BALL_DATA[i].P_AVR.toString())}"
            owner.fragment.view!!.findViewById<TextView>(R.id.tvNumMP_Min_Text).text = "  1,2등 당첨 최소 확률 : 1 / ${owner.fragment.GetNumberText(numberMp.BALL_DATA[i].P_MIN.toString())}"
        }
    }
