/*
 * Fills one row of ReappearActivity's reappear table from entry i of a NumberReInfo. It touches
 * views directly, so it has to run on the UI thread. Each index writes its own fixed group of five
 * views, and index 0 also writes the title.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView
import com.zenrotra.ai_lotto.ReappearActivity.NumberReInfo

/** Shows the reappear statistics of ball [i] in its row of views; the first row also sets the title. */
class ResponseRunnable1(
    private val activity: ReappearActivity,
    private val i: Int,
    private val numberRe: NumberReInfo
) : Runnable {
    /**
     * Views are looked up by id on every run. A !! throws if a view is missing from the current
     * layout or if the BALL_DATA entry is null.
     */
    override fun run() {
        // Indexes 0 to 6 map to the view groups tvNumMP1_1 to tvNumMP1_7, so the id suffix is i +
        // 1. Any other index matches no branch, and run does nothing.
        when (i) {
            // The title names the next round as mLocalMaxNum + 1. For example, NUM 1000 with
            // mLocalMaxNum 1000 gives "1000회 당첨 번호가 1001회에  나올 확률", with two spaces before 나올
            // because of the concatenation.
            0 -> {
                (activity.findViewById<TextView>(R.id.tvTitle_1)!!).text =
                    (numberRe.BALL_DATA[i]!!.NUM).toString() + "회 당첨 번호가 " + (activity.mLocalMaxNum + 1).toString() + "회에 " + " 나올 확률";
                (activity.findViewById<TextView>(R.id.tvNumMP1_1)!!).text =
                    (numberRe.BALL_DATA[i]!!.B_NUM).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_1_Cnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.TOT).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_1_Percent)!!).text =
                    (numberRe.BALL_DATA[i]!!.SIMPLE_P).toString() + " %";
                (activity.findViewById<TextView>(R.id.tvNumMP1_1_ReCnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_1_RePercent)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE_PERCENT).toString() + " %"
            }
            // Rows 1 to 6 fill the same five fields as row 0 but leave the title alone. SIMPLE_P
            // and RE_PERCENT get " %" appended; for example, 14.2 becomes "14.2 %".
            1 -> {
                (activity.findViewById<TextView>(R.id.tvNumMP1_2)!!).text =
                    (numberRe.BALL_DATA[i]!!.B_NUM).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_2_Cnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.TOT).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_2_Percent)!!).text =
                    (numberRe.BALL_DATA[i]!!.SIMPLE_P).toString() + " %";
                (activity.findViewById<TextView>(R.id.tvNumMP1_2_ReCnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_2_RePercent)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE_PERCENT).toString() + " %"
            }
            2 -> {
                (activity.findViewById<TextView>(R.id.tvNumMP1_3)!!).text =
                    (numberRe.BALL_DATA[i]!!.B_NUM).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_3_Cnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.TOT).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_3_Percent)!!).text =
                    (numberRe.BALL_DATA[i]!!.SIMPLE_P).toString() + " %";
                (activity.findViewById<TextView>(R.id.tvNumMP1_3_ReCnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_3_RePercent)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE_PERCENT).toString() + " %"
            }
            3 -> {
                (activity.findViewById<TextView>(R.id.tvNumMP1_4)!!).text =
                    (numberRe.BALL_DATA[i]!!.B_NUM).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_4_Cnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.TOT).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_4_Percent)!!).text =
                    (numberRe.BALL_DATA[i]!!.SIMPLE_P).toString() + " %";
                (activity.findViewById<TextView>(R.id.tvNumMP1_4_ReCnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_4_RePercent)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE_PERCENT).toString() + " %"
            }
            4 -> {
                (activity.findViewById<TextView>(R.id.tvNumMP1_5)!!).text =
                    (numberRe.BALL_DATA[i]!!.B_NUM).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_5_Cnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.TOT).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_5_Percent)!!).text =
                    (numberRe.BALL_DATA[i]!!.SIMPLE_P).toString() + " %";
                (activity.findViewById<TextView>(R.id.tvNumMP1_5_ReCnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_5_RePercent)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE_PERCENT).toString() + " %"
            }
            5 -> {
                (activity.findViewById<TextView>(R.id.tvNumMP1_6)!!).text =
                    (numberRe.BALL_DATA[i]!!.B_NUM).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_6_Cnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.TOT).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_6_Percent)!!).text =
                    (numberRe.BALL_DATA[i]!!.SIMPLE_P).toString() + " %";
                (activity.findViewById<TextView>(R.id.tvNumMP1_6_ReCnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_6_RePercent)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE_PERCENT).toString() + " %"
            }
            // The last row, index 6, writes into the tvNumMP1_7 views.
            6 -> {
                (activity.findViewById<TextView>(R.id.tvNumMP1_7)!!).text =
                    (numberRe.BALL_DATA[i]!!.B_NUM).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_7_Cnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.TOT).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_7_Percent)!!).text =
                    (numberRe.BALL_DATA[i]!!.SIMPLE_P).toString() + " %";
                (activity.findViewById<TextView>(R.id.tvNumMP1_7_ReCnt)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE).toString();
                (activity.findViewById<TextView>(R.id.tvNumMP1_7_RePercent)!!).text =
                    (numberRe.BALL_DATA[i]!!.RE_PERCENT).toString() + " %"
            }
        }
    }

}
