package com.zenrotra.ai_lotto

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class QrScanActivity : AppCompatActivity() {
    /**
     * This is the draw number compared against at the end of ParseScanNumber.
     */
    var mLastLottoNum = 0

    // 구매정보
    var mBuyBarcodeText: String? = null
    /**
     * The four-character draw number from the scanned value, kept with its leading zeros.
     */
    var mBuyDrawNum: String? = null
    /**
     * sBn_m holds game n, number m, as a two-digit string. These are only assigned when the
     * scanned value is long enough to contain game n.
     */
    var sB1_1: String? = null
    var sB1_2: String? = null
    var sB1_3: String? = null
    var sB1_4: String? = null
    var sB1_5: String? = null
    var sB1_6: String? = null
    var sB2_1: String? = null
    var sB2_2: String? = null
    var sB2_3: String? = null
    var sB2_4: String? = null
    var sB2_5: String? = null
    var sB2_6: String? = null
    var sB3_1: String? = null
    var sB3_2: String? = null
    var sB3_3: String? = null
    var sB3_4: String? = null
    var sB3_5: String? = null
    var sB3_6: String? = null
    var sB4_1: String? = null
    var sB4_2: String? = null
    var sB4_3: String? = null
    var sB4_4: String? = null
    var sB4_5: String? = null
    var sB4_6: String? = null
    var sB5_1: String? = null
    var sB5_2: String? = null
    var sB5_3: String? = null
    var sB5_4: String? = null
    var sB5_5: String? = null
    var sB5_6: String? = null

    // QR코드스캔
    fun ParseScanNumber(sScanText: String) {
        // Only NumberFormatException is caught. Views already changed before a failing toInt keep
        // their new state, and the method ends without any message.
        try {
            // QR코드가 복권이 아닌경우check("http://m.dhlottery.co.kr/qr.do?method=winQr&v=????")
            if (sScanText.indexOf("http://m.dhlottery.co.kr") < 0) return

            // QR코드가 복권이 아닌경우check("http://m.dhlottery.co.kr/qr.do?method=winQr&v=????")
            if (sScanText.indexOf("=") < 0) return

            // 파라미터 value 부분 찾기
            val arrParamSplit =
                sScanText.split("=".toRegex())
            // The draw number is the first four characters after the first "=", and any later "="
            // cuts the value short. For example, "v=0912..." gives "0912". A value shorter than
            // four characters makes substring throw.
            val sGetDrawNum = arrParamSplit[1].substring(0, 4)
            // Scanning the same code again returns here, so the screen is not reset and rebuilt
            // for the same ticket.
            if (arrParamSplit[1] == mBuyBarcodeText) return
            // This is stored before any toInt can fail, so a code that fails to parse is still
            // skipped when it is scanned again.
            mBuyBarcodeText = arrParamSplit[1]
            setVisibility()
            setInitBuyBallInfo()
            setInitBuyResult()
            mBuyDrawNum = sGetDrawNum
            val tvBarcod = findViewById<TextView>(R.id.tv_barcode)
            tvBarcod.text = mBuyBarcodeText
            val tvNum = findViewById<TextView>(R.id.tvNum)
            // toInt drops leading zeros, so "0912" is shown as "제 912  회 ". A non-digit draw
            // number throws here, after the reset calls above have already run.
            tvNum.text = "제 " + mBuyDrawNum!!.toInt().toString() + "  회 "
            // Each game takes 13 characters: one skipped character, then six two-digit numbers.
            // Game 1 reads indices 5 to 16, with index 4 skipped. Game k starts at 5 + 13(k-1), so
            // its check is one step of 13 higher: 17, 30, 43, 56, 69.
            if (mBuyBarcodeText!!.length > 17) {
                // Every number is exactly two digits, zero-padded. For example, "07" becomes 7 in
                // ChgImg.
                sB1_1 = mBuyBarcodeText!!.substring(5, 7)
                sB1_2 = mBuyBarcodeText!!.substring(7, 9)
                sB1_3 = mBuyBarcodeText!!.substring(9, 11)
                sB1_4 = mBuyBarcodeText!!.substring(11, 13)
                sB1_5 = mBuyBarcodeText!!.substring(13, 15)
                sB1_6 = mBuyBarcodeText!!.substring(15, 17)
                val v1V1: ImageView = findViewById(R.id.ivB1_1)
                ChgImg(v1V1, sB1_1!!.toInt())
                val v1V2: ImageView = findViewById(R.id.ivB1_2)
                ChgImg(v1V2, sB1_2!!.toInt())
                val v1V3: ImageView = findViewById(R.id.ivB1_3)
                ChgImg(v1V3, sB1_3!!.toInt())
                val v1V4: ImageView = findViewById(R.id.ivB1_4)
                ChgImg(v1V4, sB1_4!!.toInt())
                val v1V5: ImageView = findViewById(R.id.ivB1_5)
                ChgImg(v1V5, sB1_5!!.toInt())
                val v1V6: ImageView = findViewById(R.id.ivB1_6)
                ChgImg(v1V6, sB1_6!!.toInt())
                GetNumberCheck(
                    findViewById(R.id.tvB1_Current),
                    findViewById(R.id.tvB1_1n),
                    findViewById(R.id.tvB1_2n),
                    findViewById(R.id.tvB1_3n),
                    findViewById(R.id.tvB1_4n),
                    findViewById(R.id.tvB1_5n),
                    findViewById(R.id.tvB1_6n),
                    sB1_1,
                    sB1_2,
                    sB1_3,
                    sB1_4,
                    sB1_5,
                    sB1_6
                )
            }
            // Index 17 is skipped, and game 2 reads indices 18 to 29.
            if (mBuyBarcodeText!!.length > 30) {
                sB2_1 = mBuyBarcodeText!!.substring(18, 20)
                sB2_2 = mBuyBarcodeText!!.substring(20, 22)
                sB2_3 = mBuyBarcodeText!!.substring(22, 24)
                sB2_4 = mBuyBarcodeText!!.substring(24, 26)
                sB2_5 = mBuyBarcodeText!!.substring(26, 28)
                sB2_6 = mBuyBarcodeText!!.substring(28, 30)
                val v2V1: ImageView = findViewById(R.id.ivB2_1)
                ChgImg(v2V1, sB2_1!!.toInt())
                val v2V2: ImageView = findViewById(R.id.ivB2_2)
                ChgImg(v2V2, sB2_2!!.toInt())
                val v2V3: ImageView = findViewById(R.id.ivB2_3)
                ChgImg(v2V3, sB2_3!!.toInt())
                val v2V4: ImageView = findViewById(R.id.ivB2_4)
                ChgImg(v2V4, sB2_4!!.toInt())
                val v2V5: ImageView = findViewById(R.id.ivB2_5)
                ChgImg(v2V5, sB2_5!!.toInt())
                val v2V6: ImageView = findViewById(R.id.ivB2_6)
                ChgImg(v2V6, sB2_6!!.toInt())
                GetNumberCheck(
                    findViewById(R.id.tvB2_Current),
                    findViewById(R.id.tvB2_1n),
                    findViewById(R.id.tvB2_2n),
                    findViewById(R.id.tvB2_3n),
                    findViewById(R.id.tvB2_4n),
                    findViewById(R.id.tvB2_5n),
                    findViewById(R.id.tvB2_6n),
                    sB2_1,
                    sB2_2,
                    sB2_3,
                    sB2_4,
                    sB2_5,
                    sB2_6
                )
            }
            // Index 30 is skipped, and game 3 reads indices 31 to 42.
            if (mBuyBarcodeText!!.length > 43) {
                sB3_1 = mBuyBarcodeText!!.substring(31, 33)
                sB3_2 = mBuyBarcodeText!!.substring(33, 35)
                sB3_3 = mBuyBarcodeText!!.substring(35, 37)
                sB3_4 = mBuyBarcodeText!!.substring(37, 39)
                sB3_5 = mBuyBarcodeText!!.substring(39, 41)
                sB3_6 = mBuyBarcodeText!!.substring(41, 43)
                val v3V1: ImageView = findViewById(R.id.ivB3_1)
                ChgImg(v3V1, sB3_1!!.toInt())
                val v3V2: ImageView = findViewById(R.id.ivB3_2)
                ChgImg(v3V2, sB3_2!!.toInt())
                val v3V3: ImageView = findViewById(R.id.ivB3_3)
                ChgImg(v3V3, sB3_3!!.toInt())
                val v3V4: ImageView = findViewById(R.id.ivB3_4)
                ChgImg(v3V4, sB3_4!!.toInt())
                val v3V5: ImageView = findViewById(R.id.ivB3_5)
                ChgImg(v3V5, sB3_5!!.toInt())
                val v3V6: ImageView = findViewById(R.id.ivB3_6)
                ChgImg(v3V6, sB3_6!!.toInt())
                GetNumberCheck(
                    findViewById(R.id.tvB3_Current),
                    findViewById(R.id.tvB3_1n),
                    findViewById(R.id.tvB3_2n),
                    findViewById(R.id.tvB3_3n),
                    findViewById(R.id.tvB3_4n),
                    findViewById(R.id.tvB3_5n),
                    findViewById(R.id.tvB3_6n),
                    sB3_1,
                    sB3_2,
                    sB3_3,
                    sB3_4,
                    sB3_5,
                    sB3_6
                )
            }
            // Index 43 is skipped, and game 4 reads indices 44 to 55.
            if (mBuyBarcodeText!!.length > 56) {
                sB4_1 = mBuyBarcodeText!!.substring(44, 46)
                sB4_2 = mBuyBarcodeText!!.substring(46, 48)
                sB4_3 = mBuyBarcodeText!!.substring(48, 50)
                sB4_4 = mBuyBarcodeText!!.substring(50, 52)
                sB4_5 = mBuyBarcodeText!!.substring(52, 54)
                sB4_6 = mBuyBarcodeText!!.substring(54, 56)
                val v4V1: ImageView = findViewById(R.id.ivB4_1)
                ChgImg(v4V1, sB4_1!!.toInt())
                val v4V2: ImageView = findViewById(R.id.ivB4_2)
                ChgImg(v4V2, sB4_2!!.toInt())
                val v4V3: ImageView = findViewById(R.id.ivB4_3)
                ChgImg(v4V3, sB4_3!!.toInt())
                val v4V4: ImageView = findViewById(R.id.ivB4_4)
                ChgImg(v4V4, sB4_4!!.toInt())
                val v4V5: ImageView = findViewById(R.id.ivB4_5)
                ChgImg(v4V5, sB4_5!!.toInt())
                val v4V6: ImageView = findViewById(R.id.ivB4_6)
                ChgImg(v4V6, sB4_6!!.toInt())
                GetNumberCheck(
                    findViewById(R.id.tvB4_Current),
                    findViewById(R.id.tvB4_1n),
                    findViewById(R.id.tvB4_2n),
                    findViewById(R.id.tvB4_3n),
                    findViewById(R.id.tvB4_4n),
                    findViewById(R.id.tvB4_5n),
                    findViewById(R.id.tvB4_6n),
                    sB4_1,
                    sB4_2,
                    sB4_3,
                    sB4_4,
                    sB4_5,
                    sB4_6
                )
            }
            // Index 56 is skipped, and game 5 reads indices 57 to 68. All five games need a value
            // longer than 69 characters.
            if (mBuyBarcodeText!!.length > 69) {
                sB5_1 = mBuyBarcodeText!!.substring(57, 59)
                sB5_2 = mBuyBarcodeText!!.substring(59, 61)
                sB5_3 = mBuyBarcodeText!!.substring(61, 63)
                sB5_4 = mBuyBarcodeText!!.substring(63, 65)
                sB5_5 = mBuyBarcodeText!!.substring(65, 67)
                sB5_6 = mBuyBarcodeText!!.substring(67, 69)
                val v5V1: ImageView = findViewById(R.id.ivB5_1)
                ChgImg(v5V1, sB5_1!!.toInt())
                val v5V2: ImageView = findViewById(R.id.ivB5_2)
                ChgImg(v5V2, sB5_2!!.toInt())
                val v5V3: ImageView = findViewById(R.id.ivB5_3)
                ChgImg(v5V3, sB5_3!!.toInt())
                val v5V4: ImageView = findViewById(R.id.ivB5_4)
                ChgImg(v5V4, sB5_4!!.toInt())
                val v5V5: ImageView = findViewById(R.id.ivB5_5)
                ChgImg(v5V5, sB5_5!!.toInt())
                val v5V6: ImageView = findViewById(R.id.ivB5_6)
                ChgImg(v5V6, sB5_6!!.toInt())
                GetNumberCheck(
                    findViewById(R.id.tvB5_Current),
                    findViewById(R.id.tvB5_1n),
                    findViewById(R.id.tvB5_2n),
                    findViewById(R.id.tvB5_3n),
                    findViewById(R.id.tvB5_4n),
                    findViewById(R.id.tvB5_5n),
                    findViewById(R.id.tvB5_6n),
                    sB5_1,
                    sB5_2,
                    sB5_3,
                    sB5_4,
                    sB5_5,
                    sB5_6
                )
            }

            // 추첨회차가 최신회차 이하인 경우(이미 추첨한 회차)
            if (mBuyDrawNum!!.toInt() <= mLastLottoNum) {
                // This runs only when the draw number is at most mLastLottoNum. While
                // mLastLottoNum is 0, any positive draw number skips the fetch. The four-character
                // string, zeros included, is passed rather than the parsed number.
                GetLastLottoDataServer(sGetDrawNum)
            }
        } catch (ne: NumberFormatException) {
        }
    }
}
