/*
 * Shows the results for the activity held by the callback. It appends that activity's drawn
 * numbers to the tvNum text. Then, for rows 1 to 5, it looks up the row's number view, prize view
 * and six cell views, and passes them with the row's six sB values to GetNumberCheck2. Because it
 * sets view text, it must run on the activity's UI thread, for example through post or
 * runOnUiThread.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

/**
 * The callback is used only to reach its activity field, which owns every view and value read in
 * run.
 */
class LastLottoTextRunnable(private val callback: LastLottoCallback) : Runnable {

    override fun run() {
        // This appends rather than replaces, so each run adds another suffix; with B1 to B6 as 3,
        // 11, 19, 25, 33, 41 and L7 as 7, the text "Draw" becomes "Draw : 3  11  19  25  33  41 ,
        // 7". If the layout has no tvNum, findViewById returns null and this line throws.
        callback.activity.findViewById<TextView>(R.id.tvNum).text = callback.activity.findViewById<TextView>(R.id.tvNum).text.toString() + " : " + callback.activity.mBuyDrawB1 + "  " + callback.activity.mBuyDrawB2 + "  " + callback.activity.mBuyDrawB3 + "  " + callback.activity.mBuyDrawB4 + "  " + callback.activity.mBuyDrawB5 + "  " + callback.activity.mBuyDrawB6 + " , " + callback.activity.mBuyDrawL7

        // tvnum and tvprizenum are reused by every row, while each row's six cell ids get fresh
        // names; each block below repeats this pattern for row n with tvBn, tvBn_Prize, tvBn_1c to
        // tvBn_6c and sBn_1 to sBn_6.
        var tvnum:Int = R.id.tvB1
        var tvprizenum:Int = R.id.tvB1_Prize
        val tv1:Int = R.id.tvB1_1c
        val tv2:Int = R.id.tvB1_2c
        val tv3:Int = R.id.tvB1_3c
        val tv4:Int = R.id.tvB1_4c
        val tv5:Int = R.id.tvB1_5c
        val tv6:Int = R.id.tvB1_6c

        // The row index, the B1 views and the sB1 values must all refer to the same row, or
        // results land on the wrong line.
        callback.activity.GetNumberCheck2(1, callback.activity.findViewById<TextView>(tvnum), callback.activity.findViewById<TextView>(tvprizenum), callback.activity.findViewById<TextView>(tv1), callback.activity.findViewById<TextView>(tv2), callback.activity.findViewById<TextView>(tv3), callback.activity.findViewById<TextView>(tv4), callback.activity.findViewById<TextView>(tv5), callback.activity.findViewById<TextView>(tv6), callback.activity.sB1_1, callback.activity.sB1_2, callback.activity.sB1_3, callback.activity.sB1_4, callback.activity.sB1_5, callback.activity.sB1_6)

        tvnum = R.id.tvB2
        tvprizenum = R.id.tvB2_Prize
        val tv21:Int = R.id.tvB2_1c
        val tv22:Int = R.id.tvB2_2c
        val tv23:Int = R.id.tvB2_3c
        val tv24:Int = R.id.tvB2_4c
        val tv25:Int = R.id.tvB2_5c
        val tv26:Int = R.id.tvB2_6c

        callback.activity.GetNumberCheck2(2, callback.activity.findViewById<TextView>(tvnum), callback.activity.findViewById<TextView>(tvprizenum), callback.activity.findViewById<TextView>(tv21), callback.activity.findViewById<TextView>(tv22), callback.activity.findViewById<TextView>(tv23), callback.activity.findViewById<TextView>(tv24), callback.activity.findViewById<TextView>(tv25), callback.activity.findViewById<TextView>(tv26), callback.activity.sB2_1, callback.activity.sB2_2, callback.activity.sB2_3, callback.activity.sB2_4, callback.activity.sB2_5, callback.activity.sB2_6)

        tvnum = R.id.tvB3
        tvprizenum = R.id.tvB3_Prize
        val tv31:Int = R.id.tvB3_1c
        val tv32:Int = R.id.tvB3_2c
        val tv33:Int = R.id.tvB3_3c
        val tv34:Int = R.id.tvB3_4c
        val tv35:Int = R.id.tvB3_5c
        val tv36:Int = R.id.tvB3_6c

        callback.activity.GetNumberCheck2(3, callback.activity.findViewById<TextView>(tvnum), callback.activity.findViewById<TextView>(tvprizenum), callback.activity.findViewById<TextView>(tv31), callback.activity.findViewById<TextView>(tv32), callback.activity.findViewById<TextView>(tv33), callback.activity.findViewById<TextView>(tv34), callback.activity.findViewById<TextView>(tv35), callback.activity.findViewById<TextView>(tv36), callback.activity.sB3_1, callback.activity.sB3_2, callback.activity.sB3_3, callback.activity.sB3_4, callback.activity.sB3_5, callback.activity.sB3_6)

        tvnum = R.id.tvB4
        tvprizenum = R.id.tvB4_Prize
        val tv41:Int = R.id.tvB4_1c
        val tv42:Int = R.id.tvB4_2c
        val tv43:Int = R.id.tvB4_3c
        val tv44:Int = R.id.tvB4_4c
        val tv45:Int = R.id.tvB4_5c
        val tv46:Int = R.id.tvB4_6c

        callback.activity.GetNumberCheck2(4, callback.activity.findViewById<TextView>(tvnum), callback.activity.findViewById<TextView>(tvprizenum), callback.activity.findViewById<TextView>(tv41), callback.activity.findViewById<TextView>(tv42), callback.activity.findViewById<TextView>(tv43), callback.activity.findViewById<TextView>(tv44), callback.activity.findViewById<TextView>(tv45), callback.activity.findViewById<TextView>(tv46), callback.activity.sB4_1, callback.activity.sB4_2, callback.activity.sB4_3, callback.activity.sB4_4, callback.activity.sB4_5, callback.activity.sB4_6)

        tvnum = R.id.tvB5
        tvprizenum = R.id.tvB5_Prize
        val tv51:Int = R.id.tvB5_1c
        val tv52:Int = R.id.tvB5_2c
        val tv53:Int = R.id.tvB5_3c
        val tv54:Int = R.id.tvB5_4c
        val tv55:Int = R.id.tvB5_5c
        val tv56:Int = R.id.tvB5_6c

        // Only rows 1 to 5 are filled; another row would need its own block with matching view ids
        // and sB values.
        callback.activity.GetNumberCheck2(5, callback.activity.findViewById<TextView>(tvnum), callback.activity.findViewById<TextView>(tvprizenum), callback.activity.findViewById<TextView>(tv51), callback.activity.findViewById<TextView>(tv52), callback.activity.findViewById<TextView>(tv53), callback.activity.findViewById<TextView>(tv54), callback.activity.findViewById<TextView>(tv55), callback.activity.findViewById<TextView>(tv56), callback.activity.sB5_1, callback.activity.sB5_2, callback.activity.sB5_3, callback.activity.sB5_4, callback.activity.sB5_5, callback.activity.sB5_6)

    }

}
