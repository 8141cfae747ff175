/*
 * Runnable for the UI thread that writes one analysed ball from BALL_DATA at index i into the
 * tvNum1 row of the callback fragment's view: its number, its appearance count, and its percentage
 * with a "%" sign.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

class AnalysisNumServerUpdate(private val callback: AnalysisNumCallback, private val ballInfo: HomeFragment.LottoBallInfo, private val i: Int) : Runnable
{
    override fun run()
    {
        //분석 결과 번호, 출현 회수, 확률을 화면에 표시
        callback.fragment.requireView().findViewById<TextView>(R.id.tvNum1).text = ballInfo.BALL_DATA[i].BALL_NUM.toString()
        callback.fragment.requireView().findViewById<TextView>(R.id.tvNum1_Cnt).text = ballInfo.BALL_DATA[i].CNT.toString()
        callback.fragment.requireView().findViewById<TextView>(R.id.tvNum1_Percent).text = ballInfo.BALL_DATA[i].B_PERCENT.toString() + "%"
    }
}
