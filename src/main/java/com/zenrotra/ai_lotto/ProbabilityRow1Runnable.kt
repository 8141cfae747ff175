/*
 * Copies entry i of numberMp.BALL_DATA into the first probability row of the owner's fragment
 * view, along with a caption built from number1. It works with views, so it must run on the UI
 * thread.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView


/**
 * Fills the first probability row from BALL_DATA[i]; its text names number1.
 */
class ProbabilityRow1Runnable(private val owner: ProbabilityByBallNumCallback, private val numberMp: HomeFragment.NumberMpInfo, private val i: Int, private val number1: String) : Runnable {
    /**
     * Each line looks the view up again through requireView and findViewById.
     */
    override fun run() {
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1).text = numberMp.BALL_DATA[i].NUM.toString()
        // Percent fields get "%" appended, so a P_MAX of 12.5 shows as 12.5%.
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1_Max).text = numberMp.BALL_DATA[i].P_MAX.toString() + "%"
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1_Avr).text = numberMp.BALL_DATA[i].P_AVR.toString() + "%"
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1_Min).text = numberMp.BALL_DATA[i].P_MIN.toString() + "%"
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1_Cnt).text = numberMp.BALL_DATA[i].TYPE_CNT.toString()
        // The caption starts with six spaces, then number1 and the word GetWord returns for it.
        owner.fragment.requireView().findViewById<TextView>(R.id.tvNumMP1_Text).text = "      " + "${number1} ${owner.fragment.GetWord(number1)} 나올 확률"
    }
}
