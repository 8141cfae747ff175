package com.zenrotra.ai_lotto

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Checks scanned rows of six numbers against one draw's six numbers and bonus, then shows the rank
 * and prize. Draw numbers and prizes are kept as strings and parsed on every check.
 */
class QrScanActivity : AppCompatActivity() {

    private var mBuyDrawB1 = ""
    private var mBuyDrawB2 = ""
    private var mBuyDrawB3 = ""
    private var mBuyDrawB4 = ""
    private var mBuyDrawB5 = ""
    private var mBuyDrawB6 = ""
    /**
     * Bonus number of the draw. It only changes the result when a row already has five main hits.
     */
    private var mBuyDrawL7 = ""

    /**
     * Prize texts are shown as given, followed by " 원". An empty value shows just " 원".
     */
    private var mBuyDrawNO1_PRICE = "" //1등상금
    private var mBuyDrawNO2_PRICE = "" //2등상금
    private var mBuyDrawNO3_PRICE = "" //3등상금
    private var mBuyDrawNO4_PRICE = "" //4등상금
    private var mBuyDrawNO5_PRICE = "" //5등상금

    /**
     * Hit flag per row and position: sB<row>_<position>. "" means no hit, "Y" means a main-number
     * hit, and "L" means the bonus number. Row is the iCnt passed to GetNumberCheck2.
     */
    private var sB1_1_Hit_YnL = ""
    private var sB1_2_Hit_YnL = ""
    private var sB1_3_Hit_YnL = ""
    private var sB1_4_Hit_YnL = ""
    private var sB1_5_Hit_YnL = ""
    private var sB1_6_Hit_YnL = ""
    // 2그룹
    private var sB2_1_Hit_YnL = ""
    private var sB2_2_Hit_YnL = ""
    private var sB2_3_Hit_YnL = ""
    private var sB2_4_Hit_YnL = ""
    private var sB2_5_Hit_YnL = ""
    private var sB2_6_Hit_YnL = ""
    // 3그룹
    private var sB3_1_Hit_YnL = ""
    private var sB3_2_Hit_YnL = ""
    private var sB3_3_Hit_YnL = ""
    private var sB3_4_Hit_YnL = ""
    private var sB3_5_Hit_YnL = ""
    private var sB3_6_Hit_YnL = ""
    // 4그룹
    private var sB4_1_Hit_YnL = ""
    private var sB4_2_Hit_YnL = ""
    private var sB4_3_Hit_YnL = ""
    private var sB4_4_Hit_YnL = ""
    private var sB4_5_Hit_YnL = ""
    private var sB4_6_Hit_YnL = ""
    // 5그룹
    private var sB5_1_Hit_YnL = ""
    private var sB5_2_Hit_YnL = ""
    private var sB5_3_Hit_YnL = ""
    private var sB5_4_Hit_YnL = ""
    private var sB5_5_Hit_YnL = ""
    private var sB5_6_Hit_YnL = ""

    /**
     * Marks the hits of one row (iCnt 1..5) on the given markers and writes its rank and prize.
     * Markers are only ever made visible here, never hidden. An iCnt outside 1..5 still updates
     * the views but stores no flags.
     */
    fun GetNumberCheck2(
        iCnt: Int,
        tvB: TextView,
        tvB_Prize: TextView,
        tvB1c: TextView, tvB2c: TextView, tvB3c: TextView,
        tvB4c: TextView, tvB5c: TextView, tvB6c: TextView,
        B1: String, B2: String, B3: String, B4: String, B5: String, B6: String
    ) {
        // 기능: 6개+보너스번호 맞추었는지 체크
        try {

            // A B1 of 0 or less skips the whole row and leaves every view unchanged. A non-numeric
            // B1 also skips it, through the NumberFormatException catch.
            if (B1.toInt() > 0) //'text값이 숫자가 아닌 문자열이면 exception 발생
            {
                var hit_cnt = 0 // 당첨된 수 표시
                var hit_bonus = 0 // 보너스번호 맞았는지 표시
                // Built before any view is touched, so an unparsable draw number skips the row
                // with nothing changed. A non-numeric B2..B6 throws partway through instead,
                // leaving the markers of earlier positions already shown.
                var Matched = listOf(mBuyDrawB1.toInt(), mBuyDrawB2.toInt(), mBuyDrawB3.toInt(), mBuyDrawB4.toInt(), mBuyDrawB5.toInt(), mBuyDrawB6.toInt())

                // ****************** 번호 6개 ***************************************
                if (B1.toInt() in Matched) {
                    // Each position is counted on its own, so the same number picked twice counts
                    // twice.
                    hit_cnt++
                    tvB1c.visibility = View.VISIBLE
                    // iCnt picks which row's flag set receives this position's hit.
                    if (iCnt == 1) {
                        sB1_1_Hit_YnL = "Y"
                    }
                    if (iCnt == 2) {
                        sB2_1_Hit_YnL = "Y"
                    }
                    if (iCnt == 3) {
                        sB3_1_Hit_YnL = "Y"
                    }
                    if (iCnt == 4) {
                        sB4_1_Hit_YnL = "Y"
                    }
                    if (iCnt == 5) {
                        sB5_1_Hit_YnL = "Y"
                    }
                }
                if (B2.toInt() in Matched) {
                    hit_cnt++
                    tvB2c.visibility = View.VISIBLE
                    if (iCnt == 1) {
                        sB1_2_Hit_YnL = "Y"
                    }
                    if (iCnt == 2) {
                        sB2_2_Hit_YnL = "Y"
                    }
                    if (iCnt == 3) {
                        sB3_2_Hit_YnL = "Y"
                    }
                    if (iCnt == 4) {
                        sB4_2_Hit_YnL = "Y"
                    }
                    if (iCnt == 5) {
                        sB5_2_Hit_YnL = "Y"
                    }
                }
                if (B3.toInt() in Matched) {
                    hit_cnt++
                    tvB3c.visibility = View.VISIBLE
                    if (iCnt == 1) {
                        sB1_3_Hit_YnL = "Y"
                    }
                    if (iCnt == 2) {
                        sB2_3_Hit_YnL = "Y"
                    }
                    if (iCnt == 3) {
                        sB3_3_Hit_YnL = "Y"
                    }
                    if (iCnt == 4) {
                        sB4_3_Hit_YnL = "Y"
                    }
                    if (iCnt == 5) {
                        sB5_3_Hit_YnL = "Y"
                    }
                }
                if (B4.toInt() in Matched) {
                    hit_cnt++
                    tvB4c.visibility = View.VISIBLE
                    if (iCnt == 1) {
                        sB1_4_Hit_YnL = "Y"
                    }
                    if (iCnt == 2) {
                        sB2_4_Hit_YnL = "Y"
                    }
                    if (iCnt == 3) {
                        sB3_4_Hit_YnL = "Y"
                    }
                    if (iCnt == 4) {
                        sB4_4_Hit_YnL = "Y"
                    }
                    if (iCnt == 5) {
                        sB5_4_Hit_YnL = "Y"
                    }
                }
                if (B5.toInt() in Matched) {
                    hit_cnt++
                    tvB5c.visibility = View.VISIBLE
                    if (iCnt == 1) {
                        sB1_5_Hit_YnL = "Y"
                    }
                    if (iCnt == 2) {
                        sB2_5_Hit_YnL = "Y"
                    }
                    if (iCnt == 3) {
                        sB3_5_Hit_YnL = "Y"
                    }
                    if (iCnt == 4) {
                        sB4_5_Hit_YnL = "Y"
                    }
                    if (iCnt == 5) {
                        sB5_5_Hit_YnL = "Y"
                    }
                }
                if (B6.toInt() in Matched) {
                    hit_cnt++
                    tvB6c.visibility = View.VISIBLE
                    if (iCnt == 1) {
                        sB1_6_Hit_YnL = "Y"
                    }
                    if (iCnt == 2) {
                        sB2_6_Hit_YnL = "Y"
                    }
                    if (iCnt == 3) {
                        sB3_6_Hit_YnL = "Y"
                    }
                    if (iCnt == 4) {
                        sB4_6_Hit_YnL = "Y"
                    }
                    if (iCnt == 5) {
                        sB5_6_Hit_YnL = "Y"
                    }
                }
                // =================== 보너스 번호 =========================================

                if (mBuyDrawL7.toInt() in listOf(B1.toInt(), B2.toInt(), B3.toInt(), B4.toInt(), B5.toInt(), B6.toInt())) {
                    // Checked after the main numbers, so an "L" replaces a "Y" already set at the
                    // same position. A bonus hit does not add to hit_cnt.
                    hit_bonus = 1 // 5개 + 보너스번호 맞추었을때 2등
                    // The else-if chain marks only the first position holding the bonus number.
                    if (mBuyDrawL7.toInt() == B1.toInt()) {
                        tvB1c.visibility = View.VISIBLE
                        tvB1c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                        if (iCnt == 1) {
                            sB1_1_Hit_YnL = "L"
                        }
                        if (iCnt == 2) {
                            sB2_1_Hit_YnL = "L"
                        }
                        if (iCnt == 3) {
                            sB3_1_Hit_YnL = "L"
                        }
                        if (iCnt == 4) {
                            sB4_1_Hit_YnL = "L"
                        }
                        if (iCnt == 5) {
                            sB5_1_Hit_YnL = "L"
                        }
                    }
                    else if (mBuyDrawL7.toInt() == B2.toInt()) {
                        tvB2c.visibility = View.VISIBLE
                        tvB2c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                        if (iCnt == 1) {
                            sB1_2_Hit_YnL = "L"
                        }
                        if (iCnt == 2) {
                            sB2_2_Hit_YnL = "L"
                        }
                        if (iCnt == 3) {
                            sB3_2_Hit_YnL = "L"
                        }
                        if (iCnt == 4) {
                            sB4_2_Hit_YnL = "L"
                        }
                        if (iCnt == 5) {
                            sB5_2_Hit_YnL = "L"
                        }
                    }
                    else if (mBuyDrawL7.toInt() == B3.toInt()) {
                        tvB3c.visibility = View.VISIBLE
                        tvB3c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                        if (iCnt == 1) {
                            sB1_3_Hit_YnL = "L"
                        }
                        if (iCnt == 2) {
                            sB2_3_Hit_YnL = "L"
                        }
                        if (iCnt == 3) {
                            sB3_3_Hit_YnL = "L"
                        }
                        if (iCnt == 4) {
                            sB4_3_Hit_YnL = "L"
                        }
                        if (iCnt == 5) {
                            sB5_3_Hit_YnL = "L"
                        }
                    }
                    else if (mBuyDrawL7.toInt() == B4.toInt()) {
                        tvB4c.visibility = View.VISIBLE
                        tvB4c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                        if (iCnt == 1) {
                            sB1_4_Hit_YnL = "L"
                        }
                        if (iCnt == 2) {
                            sB2_4_Hit_YnL = "L"
                        }
                        if (iCnt == 3) {
                            sB3_4_Hit_YnL = "L"
                        }
                        if (iCnt == 4) {
                            sB4_4_Hit_YnL = "L"
                        }
                        if (iCnt == 5) {
                            sB5_4_Hit_YnL = "L"
                        }
                    }
                    else if (mBuyDrawL7.toInt() == B5.toInt()) {
                        tvB5c.visibility = View.VISIBLE
                        tvB5c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                        if (iCnt == 1) {
                            sB1_5_Hit_YnL = "L"
                        }
                        if (iCnt == 2) {
                            sB2_5_Hit_YnL = "L"
                        }
                        if (iCnt == 3) {
                            sB3_5_Hit_YnL = "L"
                        }
                        if (iCnt == 4) {
                            sB4_5_Hit_YnL = "L"
                        }
                        if (iCnt == 5) {
                            sB5_5_Hit_YnL = "L"
                        }
                    }
                    else if (mBuyDrawL7.toInt() == B6.toInt()) {
                        tvB6c.visibility = View.VISIBLE
                        tvB6c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                        if (iCnt == 1) {
                            sB1_6_Hit_YnL = "L"
                        }
                        if (iCnt == 2) {
                            sB2_6_Hit_YnL = "L"
                        }
                        if (iCnt == 3) {
                            sB3_6_Hit_YnL = "L"
                        }
                        if (iCnt == 4) {
                            sB4_6_Hit_YnL = "L"
                        }
                        if (iCnt == 5) {
                            sB5_6_Hit_YnL = "L"
                        }
                    }
                }

                // The teal colour is set first as the default for winning rows. Counts 0 to 2 then
                // switch both texts back to grey.
                tvB.setTextColor(Color.parseColor("#00897B"))
                tvB_Prize.setTextColor(Color.parseColor("#00897B"))
                // The hit count maps to the rank: 6 is 1등, 5 is 2등 or 3등, 4 is 4등 and 3 is 5등.
                // Fewer than 3 hits wins nothing. hit_cnt can only be 0..6, so no other branch is
                // needed.
                when (hit_cnt) { //몇 개 맞혔는지
                    0 -> {
                        tvB.text = " "
                        tvB_Prize.text = "당첨 금액이 없습니다."
                        tvB.setTextColor(Color.parseColor("#6E6E6E"))
                        tvB_Prize.setTextColor(Color.parseColor("#6E6E6E"))
                    }
                    1 -> {
                        tvB.text = " "
                        tvB_Prize.text = "당첨 금액이 없습니다."
                        tvB.setTextColor(Color.parseColor("#6E6E6E"))
                        tvB_Prize.setTextColor(Color.parseColor("#6E6E6E"))
                    }
                    2 -> {
                        tvB.text = " "
                        tvB_Prize.text = "당첨 금액이 없습니다."
                        tvB.setTextColor(Color.parseColor("#6E6E6E"))
                        tvB_Prize.setTextColor(Color.parseColor("#6E6E6E"))
                    }
                    3 -> {
                        tvB.text = "5등"
                        tvB_Prize.text = "${mBuyDrawNO5_PRICE} 원"
                    }
                    4 -> {
                        tvB.text = "4등"
                        tvB_Prize.text = "${mBuyDrawNO4_PRICE} 원"
                    }
                    5 -> {
                        // Example: draw 1,2,3,4,5,6 with bonus 7. The row 1,2,3,4,5,7 has 5 hits
                        // plus the bonus, giving 2등. The row 1,2,3,4,5,8 has 5 hits and no bonus,
                        // giving 3등.
                        if (hit_bonus == 1){ //2등
                            tvB.text = "2등"
                            tvB_Prize.text = "${mBuyDrawNO2_PRICE} 원"
                        }
                        else { //3등
                            tvB.text = "3등"
                            tvB_Prize.text = "${mBuyDrawNO3_PRICE} 원"
                        }
                    }
                    6 -> {
                        tvB.text = "1등"
                        tvB_Prize.text = "${mBuyDrawNO1_PRICE} 원"
                    }
                }
            } //if
        }
        catch (ex : NumberFormatException) {
            //      숫자가 아닌 값일 때 무시함
        }
        catch (ex : Exception) {
            // Anything other than a number-format error goes to the caller unchanged.
            throw ex
        }
    }  // GetNumberCheck2
}
