/*
 * Runnable that copies the CNT and B_PERCENT of BALL_DATA[index] into the tvNumB5 count and
 * percent labels in the callback fragment's view, leaving the ball number untouched.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

class GetAnalysisNumOnResponse10(callback: AnalysisNumCallback?, ballInfo: HomeFragment.LottoBallInfo?, idx: Int) : Runnable {
    private val callback: AnalysisNumCallback?
    private val ballInfo: HomeFragment.LottoBallInfo?
    private val index: Int
    /**
     * Throws if callback, the fragment's view or ballInfo is null, or if index is outside
     * BALL_DATA; it edits views, so it must run on the main thread.
     */
    override fun run() {
        (callback!!.fragment.view!!.findViewById<TextView>(R.id.tvNumB5_Cnt)).text = ballInfo!!.BALL_DATA[index].CNT.toString()
        (callback.fragment.view!!.findViewById<TextView>(R.id.tvNumB5_Percent)).text = ballInfo!!.BALL_DATA[index].B_PERCENT.toString() + "%"
    }

    init {
        this.callback = callback
        this.ballInfo = ballInfo
        index = idx
    }
}
