/*
 * Runnable that fills the tvNum4 row (number, count and percent labels) from BALL_DATA[index] of
 * ballInfo, looking each TextView up in the callback fragment's view at run time.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

class GetAnalysisNumOnResponse7(callback: AnalysisNumCallback?, ballInfo: HomeFragment.LottoBallInfo?, idx: Int) : Runnable {
    private val callback: AnalysisNumCallback?
    private val ballInfo: HomeFragment.LottoBallInfo?
    private val index: Int
    /**
     * Works only while the fragment has a view, ballInfo is non-null and index is inside
     * BALL_DATA, otherwise it throws; it must run on the main thread because it edits views.
     */
    override fun run() {
        (callback!!.fragment.view!!.findViewById<TextView>(R.id.tvNum4)).text = ballInfo!!.BALL_DATA[index].BALL_NUM.toString()
        (callback.fragment.view!!.findViewById<TextView>(R.id.tvNum4_Cnt)).text = ballInfo!!.BALL_DATA[index].CNT.toString()
        (callback.fragment.view!!.findViewById<TextView>(R.id.tvNum4_Percent)).text = ballInfo!!.BALL_DATA[index].B_PERCENT.toString() + "%"
    }

    init {
        this.callback = callback
        this.ballInfo = ballInfo
        index = idx
    }
}
