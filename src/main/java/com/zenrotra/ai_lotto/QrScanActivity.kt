package com.zenrotra.ai_lotto

import android.view.SurfaceView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.BarcodeDetector

/**
 * Activity state for the lotto ticket values, the draw values and the
 * barcode and camera handles.
 */
class QrScanActivity : AppCompatActivity() {

    /**
     * These lateinit handles throw UninitializedPropertyAccessException if they are read before
     * they are assigned.
     */
    private lateinit var cameraSource: CameraSource
    private lateinit var detector: BarcodeDetector
    private lateinit var svBarcode: SurfaceView
    private lateinit var            tvBarcode: TextView
    /**
     * Stays null until an ad is assigned, so every use has to handle null.
     */
    private var              mInterstitialAd : InterstitialAd?   = null


    /**
     * Property initializers run top to bottom, so cls has to stay declared above url, which calls
     * it when the activity object is built.
     */
    var cls:clsComm = clsComm()
    val url:String = cls.GetUrl("Home")

    /**
     * Declared as val, so it stays "N" for the life of the instance.
     */
    val LogYN               : String = "N"

    var mLastLottoNum       :Int = 0
    var mB1                 : String    = ""
    var mB2                 : String    = ""
    var mB3                 : String    = ""
    var mB4                 : String    = ""
    var mB5                 : String    = ""
    var mB6                 : String    = ""
    var mL7                 : String    = ""
    var mNO1_PRICE          : String    = ""
    var mNO2_PRICE          : String    = ""
    var mNO3_PRICE          : String    = ""
    var mNO4_PRICE          : String    = ""
    var mNO5_PRICE          : String    = ""

    var mBuyBarcodeText     : String    = ""

    /**
     * Unlike its empty-string neighbours, this starts at "0", so parsing it with toInt() before a
     * draw is set gives 0 instead of throwing on "".
     */
    var mBuyDrawNum         : String    = "0"   // 구매한 회차
    var mBuyDrawB1          : String    = ""
    var mBuyDrawB2          : String    = ""
    var mBuyDrawB3          : String    = ""
    var mBuyDrawB4          : String    = ""
    var mBuyDrawB5          : String    = ""
    var mBuyDrawB6          : String    = ""
    var mBuyDrawL7          : String    = ""
    var mBuyDrawNO1_PRICE   : String    = ""
    var mBuyDrawNO2_PRICE   : String    = ""
    var mBuyDrawNO3_PRICE   : String    = ""
    var mBuyDrawNO4_PRICE   : String    = ""
    var mBuyDrawNO5_PRICE   : String    = ""

    /**
     * Five slots of six numbers each, named sB<slot>_<position>, all empty until filled.
     */
    var sB1_1               : String = ""   // 1번째 슬롯
    var sB1_2               : String = ""
    var sB1_3               : String = ""
    var sB1_4               : String = ""
    var sB1_5               : String = ""
    var sB1_6               : String = ""
    var sB2_1               : String = ""   // 2번째 슬롯
    var sB2_2               : String = ""
    var sB2_3               : String = ""
    var sB2_4               : String = ""
    var sB2_5               : String = ""
    var sB2_6               : String = ""
    var sB3_1               : String = ""   // 3번째 슬롯
    var sB3_2               : String = ""
    var sB3_3               : String = ""
    var sB3_4               : String = ""
    var sB3_5               : String = ""
    var sB3_6               : String = ""
    var sB4_1               : String = ""   // 4번째 슬롯
    var sB4_2               : String = ""
    var sB4_3               : String = ""
    var sB4_4               : String = ""
    var sB4_5               : String = ""
    var sB4_6               : String = ""
    var sB5_1               : String = ""   // 5번째 슬롯
    var sB5_2               : String = ""
    var sB5_3               : String = ""
    var sB5_4               : String = ""
    var sB5_5               : String = ""
    var sB5_6               : String = ""

    /**
     * Each flag shares its slot and position with the sB field of the same name and starts as "N".
     */
    var sB1_1_Hit_YnL   : String = "N"
    var sB1_2_Hit_YnL   : String = "N"
    var sB1_3_Hit_YnL   : String = "N"
    var sB1_4_Hit_YnL   : String = "N"
    var sB1_5_Hit_YnL   : String = "N"
    var sB1_6_Hit_YnL   : String = "N"
    var sB2_1_Hit_YnL   : String = "N"
    var sB2_2_Hit_YnL   : String = "N"
    var sB2_3_Hit_YnL   : String = "N"
    var sB2_4_Hit_YnL   : String = "N"
    var sB2_5_Hit_YnL   : String = "N"
    var sB2_6_Hit_YnL   : String = "N"
    var sB3_1_Hit_YnL   : String = "N"
    var sB3_2_Hit_YnL   : String = "N"
    var sB3_3_Hit_YnL   : String = "N"
    var sB3_4_Hit_YnL   : String = "N"
    var sB3_5_Hit_YnL   : String = "N"
    var sB3_6_Hit_YnL   : String = "N"
    var sB4_1_Hit_YnL   : String = "N"
    var sB4_2_Hit_YnL   : String = "N"
    var sB4_3_Hit_YnL   : String = "N"
    var sB4_4_Hit_YnL   : String = "N"
    var sB4_5_Hit_YnL   : String = "N"
    var sB4_6_Hit_YnL   : String = "N"
    var sB5_1_Hit_YnL   : String = "N"
    var sB5_2_Hit_YnL   : String = "N"
    var sB5_3_Hit_YnL   : String = "N"
    var sB5_4_Hit_YnL   : String = "N"
    var sB5_5_Hit_YnL   : String = "N"
    var sB5_6_Hit_YnL   : String = "N"

}
