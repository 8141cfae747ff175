/*
 * Fills the third probability row of the layout from BALL_DATA entry i. It is a Runnable that
 * writes six TextViews, so it must run on the thread that owns the views and while the fragment
 * still has a view, since view!! throws if it does not.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

internal class BallProbabilityUpdate3(
    private val owner: ProbabilityByBallNumCallback,
    private val numberMp: HomeFragment.NumberMpInfo,
    private val i: Int,
    private val number2: String,
    ) : Runnable {
        override fun run() {
            owner.fragment.view!!.findViewById<TextView>(R.id.tvNumMP3).text = numberMp.BALL_DATA[i].NUM.toString()
            owner.fragment.view!!.findViewById<TextView>(R.id.tvNumMP3_Max).text = "${numberMp.BALL_DATA[i].P_MAX}%"
            owner.fragment.view!!.findViewById<TextView>(R.id.tvNumMP3_Avr).text = "${numberMp.BALL_DATA[i].P_AVR}%"
            owner.fragment.view!!.findViewById<TextView>(R.id.tvNumMP3_Min).text = "${numberMp.BALL_DATA[i].P_MIN}%"
            owner.fragment.view!!.findViewById<TextView>(R.id.tvNumMP3_Cnt).text = numberMp.BALL_DATA[i].TYPE_CNT.toString()
            // Six leading spaces indent the sentence, and number2 with its GetWord suffix forms
            // the condition that the probability of NUM is stated for.
            owner.fragment.view!!.findViewById<TextView>(R.id.tvNumMP3_Text).text = "      ${number2} ${owner.fragment.GetWord(number2)} 나왔을때 숫자 ${numberMp.BALL_DATA[i].NUM.toString()} 나올 확률"
        }
    }
