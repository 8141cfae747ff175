package com.zenrotra.ai_lotto

import androidx.appcompat.app.AppCompatActivity

/**
 * BallNum is nested, not inner, so it holds no activity reference; all its fields are strings, so
 * parse before comparing numerically.
 */
class QrScanActivity : AppCompatActivity() {

    // 넘어온 번호
    data class BallNum(
        val NUM: String,
        val B1: String, val B2: String, val B3: String, val B4: String, val B5: String, val B6: String, val L7: String,
        val NO1_PEOPLE: String, val NO1_PRICE: String,
        val NO2_PEOPLE: String, val NO2_PRICE: String,
        val NO3_PEOPLE: String, val NO3_PRICE: String,
        val NO4_PEOPLE: String, val NO4_PRICE: String,
        val NO5_PEOPLE: String, val NO5_PRICE: String,
        val NO1_AUTO: String,
        val NO1_MANUAL: String,
        val NO1_HALF: String,
        val SORTITION_DATE: String
    )

}
