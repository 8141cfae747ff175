package com.zenrotra.ai_lotto

import android.widget.TextView


/**
 * Fills the first probability row from BALL_DATA[i]. number1 is read when run() executes, so the
 * text shows its value at that moment, not at construction.
 */
class ProbabilityRow1Runnable(private val outer: ProbabilityByBallNumCallback, private val numberMp: HomeFragment.NumberMpInfo, private val i: Int, private val number1: String) : Runnable {
    override fun run() {
        outer.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1).text = numberMp.BALL_DATA[i].NUM.toString()
        outer.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1_Max).text = numberMp.BALL_DATA[i].P_MAX.toString() + "%"
        outer.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1_Avr).text = numberMp.BALL_DATA[i].P_AVR.toString() + "%"
        outer.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1_Min).text = numberMp.BALL_DATA[i].P_MIN.toString() + "%"
        outer.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1_Cnt).text = numberMp.BALL_DATA[i].TYPE_CNT.toString()
        outer.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1_Text).text = "      " + "${number1} ${outer.fragment.GetWord(number1)} 나올 확률"
    }
}
