/*
 * Fills one row of a seven-row on-screen table with statistics from one entry of
 * numberRe.BALL_DATA. Each instance is bound to a single index, so a caller creates one runner per
 * row and hands it to something that executes Runnables. Because run changes TextViews, Android
 * requires that it run on the thread that owns the activity's views. Indices 21 through 27 map to
 * the view suffixes _1 through _7, and the first of them also rewrites the section title.
 * BALL_DATA and mLocalMaxNum are read only when run executes, so the row shows whatever they hold
 * at that moment.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

/**
 * index picks both the BALL_DATA entry and the view row; callback supplies the activity whose
 * views are looked up and whose mLocalMaxNum feeds the title.
 */
internal class ReappearRowUpdater(private val callback: ReappearInfoCallback, private val index: Int, private val numberRe: ReappearActivity.NumberReInfo) : Runnable {
    /**
     * Each branch looks up five views by id and writes, in order, B_NUM, TOT, SIMPLE_P with " %"
     * appended, RE, and RE_PERCENT with " %" appended, each turned into text with toString. Views
     * are looked up again on every run rather than cached, so the runner keeps no view references
     * between runs.
     */
    public override fun run() {
        // An index outside 21–27 matches no branch and has no effect, and BALL_DATA is not read at
        // all. Inside the range, BALL_DATA must hold at least index + 1 entries, or the first
        // lookup throws before any view is written.
        when (index) {
            // Row 1 is the only row that also sets tvTitle_4, so the title is refreshed whenever
            // the first row is, and never by the other six.
            21 -> {
                val tvTitle_4: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvTitle_4)
                // The title joins this entry's NUM with the draw after mLocalMaxNum: NUM 999 and
                // mLocalMaxNum 1000 give "999회 당첨 번호가 1001회에  나올 확률". The parentheses make the +1
                // an Int addition before toString; without them the 1 would be appended as text,
                // giving 10001.
                tvTitle_4.setText(
                    numberRe.BALL_DATA[index].NUM.toString() + "회 당첨 번호가 " + (callback.activity.mLocalMaxNum + 1).toString() + "회에  나올 확률"
                )
                val tvNumMP4_1: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_1)
                tvNumMP4_1.setText(numberRe.BALL_DATA[index].B_NUM.toString())
                val tvNumMP4_1_Cnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_1_Cnt)
                tvNumMP4_1_Cnt.setText(numberRe.BALL_DATA[index].TOT.toString())
                val tvNumMP4_1_Percent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_1_Percent)
                // SIMPLE_P is shown exactly as toString renders it, followed by a space and a
                // percent sign, so 12.5 becomes "12.5 %". No rounding happens here, so any change
                // to displayed precision must be made where the value is produced.
                tvNumMP4_1_Percent.setText(numberRe.BALL_DATA[index].SIMPLE_P.toString() + " %")
                val tvNumMP4_1_ReCnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_1_ReCnt)
                tvNumMP4_1_ReCnt.setText(numberRe.BALL_DATA[index].RE.toString())
                val tvNumMP4_1_RePercent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_1_RePercent)
                // RE_PERCENT gets the same suffix, while the RE count set just above it is shown
                // bare, like TOT and B_NUM.
                tvNumMP4_1_RePercent.setText(numberRe.BALL_DATA[index].RE_PERCENT.toString() + " %")
            }

            // Index 22 fills row _2 with the same five fields; only the view ids differ from the
            // branch above, so index and id suffix must stay in step when the layout changes.
            22 -> {
                val tvNumMP4_2: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_2)
                tvNumMP4_2.setText(numberRe.BALL_DATA[index].B_NUM.toString())
                val tvNumMP4_2_Cnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_2_Cnt)
                tvNumMP4_2_Cnt.setText(numberRe.BALL_DATA[index].TOT.toString())
                val tvNumMP4_2_Percent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_2_Percent)
                tvNumMP4_2_Percent.setText(numberRe.BALL_DATA[index].SIMPLE_P.toString() + " %")
                val tvNumMP4_2_ReCnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_2_ReCnt)
                tvNumMP4_2_ReCnt.setText(numberRe.BALL_DATA[index].RE.toString())
                val tvNumMP4_2_RePercent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_2_RePercent)
                tvNumMP4_2_RePercent.setText(numberRe.BALL_DATA[index].RE_PERCENT.toString() + " %")
            }

            // Index 23 drives the _3 views, following the same field order as every other row.
            23 -> {
                val tvNumMP4_3: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_3)
                tvNumMP4_3.setText(numberRe.BALL_DATA[index].B_NUM.toString())
                val tvNumMP4_3_Cnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_3_Cnt)
                tvNumMP4_3_Cnt.setText(numberRe.BALL_DATA[index].TOT.toString())
                val tvNumMP4_3_Percent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_3_Percent)
                tvNumMP4_3_Percent.setText(numberRe.BALL_DATA[index].SIMPLE_P.toString() + " %")
                val tvNumMP4_3_ReCnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_3_ReCnt)
                tvNumMP4_3_ReCnt.setText(numberRe.BALL_DATA[index].RE.toString())
                val tvNumMP4_3_RePercent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_3_RePercent)
                tvNumMP4_3_RePercent.setText(numberRe.BALL_DATA[index].RE_PERCENT.toString() + " %")
            }

            24 -> {
                val tvNumMP4_4: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_4)
                tvNumMP4_4.setText(numberRe.BALL_DATA[index].B_NUM.toString())
                val tvNumMP4_4_Cnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_4_Cnt)
                tvNumMP4_4_Cnt.setText(numberRe.BALL_DATA[index].TOT.toString())
                val tvNumMP4_4_Percent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_4_Percent)
                tvNumMP4_4_Percent.setText(numberRe.BALL_DATA[index].SIMPLE_P.toString() + " %")
                val tvNumMP4_4_ReCnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_4_ReCnt)
                tvNumMP4_4_ReCnt.setText(numberRe.BALL_DATA[index].RE.toString())
                val tvNumMP4_4_RePercent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_4_RePercent)
                tvNumMP4_4_RePercent.setText(numberRe.BALL_DATA[index].RE_PERCENT.toString() + " %")
            }

            // The view suffix is always index minus 20, so 25 fills the _5 views.
            25 -> {
                val tvNumMP4_5: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_5)
                tvNumMP4_5.setText(numberRe.BALL_DATA[index].B_NUM.toString())
                val tvNumMP4_5_Cnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_5_Cnt)
                tvNumMP4_5_Cnt.setText(numberRe.BALL_DATA[index].TOT.toString())
                val tvNumMP4_5_Percent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_5_Percent)
                tvNumMP4_5_Percent.setText(numberRe.BALL_DATA[index].SIMPLE_P.toString() + " %")
                val tvNumMP4_5_ReCnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_5_ReCnt)
                tvNumMP4_5_ReCnt.setText(numberRe.BALL_DATA[index].RE.toString())
                val tvNumMP4_5_RePercent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_5_RePercent)
                tvNumMP4_5_RePercent.setText(numberRe.BALL_DATA[index].RE_PERCENT.toString() + " %")
            }

            26 -> {
                val tvNumMP4_6: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_6)
                tvNumMP4_6.setText(numberRe.BALL_DATA[index].B_NUM.toString())
                val tvNumMP4_6_Cnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_6_Cnt)
                tvNumMP4_6_Cnt.setText(numberRe.BALL_DATA[index].TOT.toString())
                val tvNumMP4_6_Percent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_6_Percent)
                tvNumMP4_6_Percent.setText(numberRe.BALL_DATA[index].SIMPLE_P.toString() + " %")
                val tvNumMP4_6_ReCnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_6_ReCnt)
                tvNumMP4_6_ReCnt.setText(numberRe.BALL_DATA[index].RE.toString())
                val tvNumMP4_6_RePercent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_6_RePercent)
                tvNumMP4_6_RePercent.setText(numberRe.BALL_DATA[index].RE_PERCENT.toString() + " %")
            }

            // Index 27 is the last handled row. An index of 28 or more is silently ignored, so
            // adding a row needs both a new branch here and matching ids in the layout.
            27 -> {
                val tvNumMP4_7: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_7)
                tvNumMP4_7.setText(numberRe.BALL_DATA[index].B_NUM.toString())
                val tvNumMP4_7_Cnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_7_Cnt)
                tvNumMP4_7_Cnt.setText(numberRe.BALL_DATA[index].TOT.toString())
                val tvNumMP4_7_Percent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_7_Percent)
                tvNumMP4_7_Percent.setText(numberRe.BALL_DATA[index].SIMPLE_P.toString() + " %")
                val tvNumMP4_7_ReCnt: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_7_ReCnt)
                tvNumMP4_7_ReCnt.setText(numberRe.BALL_DATA[index].RE.toString())
                val tvNumMP4_7_RePercent: TextView = callback.activity
                    .findViewById<TextView>(R.id.tvNumMP4_7_RePercent)
                // This is the last write of the row. Nothing here waits for or signals other rows,
                // so rows posted separately may appear on screen one at a time.
                tvNumMP4_7_RePercent.setText(numberRe.BALL_DATA[index].RE_PERCENT.toString() + " %")
            }
        }
    }
}
