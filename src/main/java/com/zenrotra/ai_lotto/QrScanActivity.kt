/*
 * Scans a lottery ticket's QR code with the camera, turns the code's parameter value into up to
 * five games of six two-digit numbers, and shows each number as a ball image next to its match
 * result. onCreate first loads the latest draw from the local KLT_DATA table, then wires the
 * barcode detector, camera preview and buttons. ParseScanNumber resets the screen, fills the sB
 * slot fields, paints the balls through ChgImg and scores each game with GetNumberCheck. For draws
 * at or below the latest local draw it also sends a server request. The Save button writes each
 * filled game with its hit flags and result text to KLT_LOTTO_BUY_INFO.
 */
package com.zenrotra.ai_lotto

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import kotlinx.android.synthetic.main.activity_qr_scan.*
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Activity state for the lotto ticket values, the draw values and the
 * barcode and camera handles.
 */
class QrScanActivity : AppCompatActivity() {

    /**
     * Built in onCreate over the detector. It is started either when the preview surface exists
     * and camera permission is held, or after permission is granted. It is stopped when the
     * surface goes away and released in onDestroy.
     */
    private lateinit var cameraSource: CameraSource
    /**
     * Accepts every barcode format. Its results go to a QrScanBarcodeProcessor that is handed this
     * activity, so scan handling runs outside the activity's own methods. It is released in
     * onDestroy before the camera.
     */
    private lateinit var detector: BarcodeDetector
    /**
     * The preview surface. Its holder is reused in onRequestPermissionsResult to start the camera
     * once permission arrives after the surface was created.
     */
    private lateinit var svBarcode: SurfaceView
    /**
     * Shows the raw parameter value of the last accepted scan. ParseScanNumber writes that text
     * through its own findViewById lookup of the same id.
     */
    lateinit var            tvBarcode: TextView
    /**
     * Stays null until onStart creates it. The back-press handler uses safe calls, so a back press
     * before onStart skips the ad and still closes the screen.
     */
    private var              mInterstitialAd : InterstitialAd?   = null


    /**
     * Shared helper used for the server URL and for WriteLog. It must stay declared above url,
     * because Kotlin runs property initializers in declaration order and url calls into it while
     * the activity is being constructed.
     */
    var cls:clsComm = clsComm()
    /**
     * Computed once per activity instance. GetLastLottoDataServer logs it and sends every draw
     * query to it.
     */
    val url:String = cls.GetUrl("Home")

    val LogYN               : String = "N"

    /**
     * Holds the NUM column of the last row read from KLT_DATA, or 0 if the table is empty.
     * ParseScanNumber compares the ticket's draw number against it, and GetNumberCheck prints it
     * as the draw being compared.
     */
    var mLastLottoNum       :Int = 0
    /**
     * mB1..mB6 and mL7 hold the draw's numbers and mNO1_PRICE..mNO5_PRICE its prize amounts, all
     * as text read from KLT_DATA. GetNumberCheck parses the numbers each time it runs. If any of
     * them is blank, parsing throws and that game gets no result.
     */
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

    /**
     * The value after "=" from the last accepted scan. Keeping it lets ParseScanNumber return
     * early when the same code is read again, so the screen is not cleared and redrawn for an
     * unchanged ticket.
     */
    var mBuyBarcodeText     : String    = ""

    /**
     * Set to the first four characters of the scanned value, for example "0950". It is parsed as
     * an Int both for the heading and for the check against mLastLottoNum, and it is stored as NUM
     * in every saved row.
     */
    var mBuyDrawNum         : String    = "0"   // 구매한 회차
    /**
     * The buy-draw numbers and prizes that GetNumberCheck2 scores against, parsed with toInt. They
     * start empty, so any call made while one is still blank ends in the NumberFormatException
     * branch with nothing shown.
     */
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
     * Each group of six holds one game's numbers as two-character strings cut from the scanned
     * value. Slots of games that the value is too short to contain stay empty, and the save step
     * skips a game whose first slot is empty.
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
     * Per-ball hit flags for the five games. "N" means no hit, "Y" means the ball is among the
     * buy-draw's six numbers, and "L" means it equals the buy-draw's L7 value. GetNumberCheck2
     * sets them, setInitBuyBallInfo resets them, and they are saved with each game.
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


    /**
     * The order matters here. setContentView must come before setVisibility and the other resets,
     * because those touch layout views. GetLocalLottoNumInfo must fill the draw fields before the
     * detector exists, so that any scan is already scored against loaded data.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_scan)
        setTitle(R.string.title_QrCodeScan)
        setVisibility()
        setInitBuyResult()
        GetLocalLottoNumInfo()
        
        svBarcode = findViewById(R.id.sv_barcode)
        tvBarcode = findViewById(R.id.tv_barcode)

        // ALL_FORMATS lets any barcode type reach the processor. Codes that are not lottery
        // tickets are filtered later by the text checks in ParseScanNumber.
        detector = com.google.android.gms.vision.barcode.BarcodeDetector.Builder(this@QrScanActivity)
            .setBarcodeFormats(com.google.android.gms.vision.barcode.Barcode.ALL_FORMATS)
            .build()
        detector.setProcessor(QrScanBarcodeProcessor(this@QrScanActivity))
        // The camera asks for a 1024x768 preview at 25 frames per second with autofocus. These are
        // requests to the builder, and the camera may pick the nearest size it supports.
        cameraSource = com.google.android.gms.vision.CameraSource.Builder(this@QrScanActivity, detector)
            .setRequestedPreviewSize(1024, 768)
            .setRequestedFps(25.0f)
            .setAutoFocusEnabled(true)
            .build()

        //바코드 스캐닝 화면 출력 설정
        svBarcode.holder.addCallback(object: android.view.SurfaceHolder.Callback, android.view.SurfaceHolder.Callback2
        {
            override fun surfaceRedrawNeeded(holder: android.view.SurfaceHolder) {
            }
            override fun surfaceChanged(holder: android.view.SurfaceHolder, format: Int, width: Int, height: Int) {
            }
            // Stopping here matches the start in surfaceCreated, so the camera is not left drawing
            // to a surface that no longer exists.
            override fun surfaceDestroyed(holder: android.view.SurfaceHolder) {
                cameraSource.stop()
            }

            @SuppressLint("MissingPermission")
            override fun surfaceCreated(holder: android.view.SurfaceHolder)
            {
                // The camera starts only when permission is already held. Otherwise the request
                // code 123 sent below must match the branch in onRequestPermissionsResult, which
                // starts the camera on the same holder once the user grants access.
                if(ContextCompat.checkSelfPermission(this@QrScanActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                    cameraSource.start(holder)
                }else
                {
                    ActivityCompat.requestPermissions(this@QrScanActivity, arrayOf(Manifest.permission.CAMERA), 123)
                }
            }
        })

        // Saving reads the slot fields, the hit flags and the result text views at the moment of
        // the tap. So it stores whatever the last accepted scan left on screen.
        findViewById<Button>(R.id.btnSave).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //저장 눌렀을때 저장 잘됬는지 비교 해봐야 함
                SaveNumtoLocal()
            }
        })

        // Goes through CloseActivity to onBackPressed, so closing with the button shows a loaded
        // interstitial ad exactly as the system back key does.
        findViewById<Button>(R.id.btnClose).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //닫기 버튼 눌렸을때 창닫기
                CloseActivity()
            }
        })
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when(requestCode)
        {
            // The grant check looks only at the first entry. grantResults is empty when the
            // request is cancelled, which is why isNotEmpty is tested first. Any other outcome
            // shows a toast and leaves the preview blank.
            123 ->
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    cameraSource.start(svBarcode.holder)
                }
                else
                {
                    Toast.makeText(this@QrScanActivity, "스캐너는 카메라 권한이 허용되어야 사용 가능합니다.", Toast.LENGTH_SHORT).show()
                }
        }
    }

    /**
     * The detector is released first and the camera is then stopped and released. Both are
     * lateinit values assigned in onCreate, so this relies on onCreate having finished.
     */
    override fun onDestroy() {
        super.onDestroy()
        detector.release()

        cameraSource.stop()
        cameraSource.release()
    }

    /**
     * Runs on every start, so returning to this screen initializes the ad SDK again, builds a new
     * interstitial, and reloads both banner views. The Context is set on the clsAdmob instance
     * before any of its id getters are called.
     */
    override fun onStart() {
        super.onStart()

        //AdMob ID 가져오기
        var oClsAdmob = clsAdmob()

        //광고 초기환 설정 : 생략해도 되는지 테스트 한번 해볼때 확인
        oClsAdmob.mContext = this

        //AdMob 초기환
        com.google.android.gms.ads.MobileAds.initialize(this, oClsAdmob.GetAppId())

        //full Ads
        mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
        // The interstitial loads asynchronously. onBackPressed checks isLoaded and shows it only
        // once loading has finished.
        mInterstitialAd?.adUnitId = oClsAdmob.GetFullAdId()
        mInterstitialAd?.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())

        //Banner Ads
        val adBanner: com.google.android.gms.ads.AdView = com.google.android.gms.ads.AdView(this)
        adBanner.adSize = com.google.android.gms.ads.AdSize.BANNER
        adBanner.adUnitId = oClsAdmob.GetBannerId(1)

        val adBanner2: com.google.android.gms.ads.AdView = com.google.android.gms.ads.AdView(this)
        adBanner2.adSize = com.google.android.gms.ads.AdSize.BANNER
        adBanner2.adUnitId = oClsAdmob.GetBannerId(2)

        //1번
        val adView = findViewById<com.google.android.gms.ads.AdView>(R.id.adView1)
        // These banners are views from the layout, each loaded with its own new request. The two
        // AdView objects built in code above are given ids and sizes but are not placed in the
        // view tree here.
        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
        adView.loadAd(adRequest)

        //2번
        val adView2 = findViewById<com.google.android.gms.ads.AdView>(R.id.adView2)
        val adRequest2 = com.google.android.gms.ads.AdRequest.Builder().build()
        adView2.loadAd(adRequest2)

    }

    /**
     * The finally block calls super.onBackPressed no matter whether the ad was shown or not
     * loaded. This means the activity always proceeds to close, and the interstitial appears over
     * it.
     */
    override fun onBackPressed() {
        try {
            if (mInterstitialAd?.isLoaded == true) {
                mInterstitialAd?.show()
            } else {
                //Full AD 설정 안되있을경우 LogCAt 기록남기기
                Log.d("msg1", "The interstitial wasn't loaded yet.")
            }
        }catch (e : NumberFormatException){}
        finally {
            super.onBackPressed()
        }
    }

    //닫기 화면 호출
    fun CloseActivity()
    {
        //X닫기 버튼 눌렸을때 창닫기
        onBackPressed()
    }


    // QR코드스캔
    fun ParseScanNumber(sScanText: String) {
        // The text must contain the lottery host and an "=". The value is the piece between the
        // first and second "=". Its first four characters are the draw number. Then come games of
        // 13 characters: one separator character followed by six two-digit numbers. Only
        // NumberFormatException is caught, so a non-numeric ball pair stops parsing of the
        // remaining games with no message.
        try {
            // QR코드가 복권이 아닌경우check("http://m.dhlottery.co.kr/qr.do?method=winQr&v=????")
            if (sScanText.indexOf("http://m.dhlottery.co.kr") < 0) return

            // QR코드가 복권이 아닌경우check("http://m.dhlottery.co.kr/qr.do?method=winQr&v=????")
            if (sScanText.indexOf("=") < 0) return

            // 파라미터 value 부분 찾기
            val arrParamSplit =
                sScanText.split("=".toRegex())
            // The draw number is cut before the duplicate check. That check therefore compares the
            // whole value, not just its draw number.
            val sGetDrawNum = arrParamSplit[1].substring(0, 4)
            // If the same value is scanned again, the method returns here before any reset. The
            // marks and results already on screen stay as they are.
            if (arrParamSplit[1] == mBuyBarcodeText) return
            mBuyBarcodeText = arrParamSplit[1]
            // All three resets run before the new ticket is drawn. They hide the old marks and
            // restore their colours, blank every ball and hit flag, and clear the result texts.
            // Without them, games 3 to 5 of a longer earlier ticket would remain beside a shorter
            // new one.
            setVisibility()
            setInitBuyBallInfo()
            setInitBuyResult()
            mBuyDrawNum = sGetDrawNum
            val tvBarcod = findViewById<TextView>(R.id.tv_barcode)
            tvBarcod.text = mBuyBarcodeText
            val tvNum = findViewById<TextView>(R.id.tvNum)
            // Converting to Int drops leading zeros. For example, draw text "0950" becomes "제 950
            // 회". A non-numeric draw prefix throws here, caught below, after the screen has
            // already been reset.
            tvNum.text = "제 " + mBuyDrawNum!!.toInt().toString() + "  회 "
            // Game 1 occupies characters 5 to 16, so the value must be longer than 17 characters.
            // For a value "0950a010203040506", which has 17 characters, no game is parsed and only
            // the draw heading is shown.
            if (mBuyBarcodeText!!.length > 17) {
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
                // Scores game 1 against the latest local draw (mB1..mB6 and mL7), not against the
                // ticket's own draw. The tvB1_*n views passed in are the ones that get marked and
                // shown.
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
            // Each later game starts 13 characters after the previous one. Game 2 needs a length
            // of at least 31 and reads characters 18 to 29. Games 3, 4 and 5 follow at thresholds
            // 43, 56 and 69.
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
            // Game 3 reads characters 31 to 42 when the value is longer than 43 characters.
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
            // Game 4 reads characters 44 to 55 when the value is longer than 56 characters.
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
            // Game 5 reads characters 57 to 68 when the value is longer than 69 characters. No
            // sixth game is read, however long the value is.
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
                // This request is sent only for draws already held locally. For example, with
                // mLastLottoNum 1000, a ticket for draw "0995" queries the server, while one for
                // "1001" does not. With an empty KLT_DATA table, mLastLottoNum is 0, so no ticket
                // with a positive draw number triggers the request.
                GetLastLottoDataServer(sGetDrawNum)
            }
        } catch (ne: NumberFormatException) {
        }
    }

    // Hides the lotto number text views and resets the background colour of each one.
    fun setVisibility(){
        // The "c" and "n" mark views are addressed through the layout's synthetic properties, so
        // this must run after setContentView. Marks are hidden first and made visible only by the
        // scoring methods for matching balls.
        tvB1_1c.visibility = View.INVISIBLE
        tvB1_2c.visibility = View.INVISIBLE
        tvB1_3c.visibility = View.INVISIBLE
        tvB1_4c.visibility = View.INVISIBLE
        tvB1_5c.visibility = View.INVISIBLE
        tvB1_6c.visibility = View.INVISIBLE
        tvB2_1c.visibility = View.INVISIBLE
        tvB2_2c.visibility = View.INVISIBLE
        tvB2_3c.visibility = View.INVISIBLE
        tvB2_4c.visibility = View.INVISIBLE
        tvB2_5c.visibility = View.INVISIBLE
        tvB2_6c.visibility = View.INVISIBLE
        tvB3_1c.visibility = View.INVISIBLE
        tvB3_2c.visibility = View.INVISIBLE
        tvB3_3c.visibility = View.INVISIBLE
        tvB3_4c.visibility = View.INVISIBLE
        tvB3_5c.visibility = View.INVISIBLE
        tvB3_6c.visibility = View.INVISIBLE
        tvB4_1c.visibility = View.INVISIBLE
        tvB4_2c.visibility = View.INVISIBLE
        tvB4_3c.visibility = View.INVISIBLE
        tvB4_4c.visibility = View.INVISIBLE
        tvB4_5c.visibility = View.INVISIBLE
        tvB4_6c.visibility = View.INVISIBLE
        tvB5_1c.visibility = View.INVISIBLE
        tvB5_2c.visibility = View.INVISIBLE
        tvB5_3c.visibility = View.INVISIBLE
        tvB5_4c.visibility = View.INVISIBLE
        tvB5_5c.visibility = View.INVISIBLE
        tvB5_6c.visibility = View.INVISIBLE

        tvB1_1n.visibility = View.INVISIBLE
        tvB1_2n.visibility = View.INVISIBLE
        tvB1_3n.visibility = View.INVISIBLE
        tvB1_4n.visibility = View.INVISIBLE
        tvB1_5n.visibility = View.INVISIBLE
        tvB1_6n.visibility = View.INVISIBLE
        tvB2_1n.visibility = View.INVISIBLE
        tvB2_2n.visibility = View.INVISIBLE
        tvB2_3n.visibility = View.INVISIBLE
        tvB2_4n.visibility = View.INVISIBLE
        tvB2_5n.visibility = View.INVISIBLE
        tvB2_6n.visibility = View.INVISIBLE
        tvB3_1n.visibility = View.INVISIBLE
        tvB3_2n.visibility = View.INVISIBLE
        tvB3_3n.visibility = View.INVISIBLE
        tvB3_4n.visibility = View.INVISIBLE
        tvB3_5n.visibility = View.INVISIBLE
        tvB3_6n.visibility = View.INVISIBLE
        tvB4_1n.visibility = View.INVISIBLE
        tvB4_2n.visibility = View.INVISIBLE
        tvB4_3n.visibility = View.INVISIBLE
        tvB4_4n.visibility = View.INVISIBLE
        tvB4_5n.visibility = View.INVISIBLE
        tvB4_6n.visibility = View.INVISIBLE
        tvB5_1n.visibility = View.INVISIBLE
        tvB5_2n.visibility = View.INVISIBLE
        tvB5_3n.visibility = View.INVISIBLE
        tvB5_4n.visibility = View.INVISIBLE
        tvB5_5n.visibility = View.INVISIBLE
        tvB5_6n.visibility = View.INVISIBLE

        // Background colours are reset as well as visibility, because the bonus-match branches
        // recolour one mark per game. Without this, a bonus colour from an earlier ticket would
        // carry over to the next one.
        tvB1_1c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB1_2c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB1_3c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB1_4c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB1_5c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB1_6c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_1c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_2c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_3c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_4c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_5c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_6c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_1c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_2c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_3c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_4c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_5c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_6c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_1c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_2c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_3c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_4c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_5c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_6c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_1c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_2c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_3c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_4c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_5c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_6c.setBackgroundColor(Color.parseColor("#00897B"))

        tvB1_1n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB1_2n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB1_3n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB1_4n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB1_5n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB1_6n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_1n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_2n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_3n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_4n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_5n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_6n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_1n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_2n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_3n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_4n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_5n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_6n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_1n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_2n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_3n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_4n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_5n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_6n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_1n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_2n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_3n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_4n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_5n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_6n.setBackgroundColor(Color.parseColor("#F4511E"))
    }


    /**
     * Clears the thirty number slots and flags, then passes 0 to ChgImg for every ball image.
     * After this, a game that the next scan does not fill keeps blank slots and "N" flags and is
     * skipped on save.
     */
    fun setInitBuyBallInfo() {
        sB1_1 = "" ; sB1_2 = "" ; sB1_3 = "" ; sB1_4 = "" ; sB1_5 = "" ; sB1_6 = "" ;
        sB2_1 = "" ; sB2_2 = "" ; sB2_3 = "" ; sB2_4 = "" ; sB2_5 = "" ; sB2_6 = "" ;
        sB3_1 = "" ; sB3_2 = "" ; sB3_3 = "" ; sB3_4 = "" ; sB3_5 = "" ; sB3_6 = "" ;
        sB4_1 = "" ; sB4_2 = "" ; sB4_3 = "" ; sB4_4 = "" ; sB4_5 = "" ; sB4_6 = "" ;
        sB5_1 = "" ; sB5_2 = "" ; sB5_3 = "" ; sB5_4 = "" ; sB5_5 = "" ; sB5_6 = "" ;

        sB1_1_Hit_YnL = "N" ; sB1_2_Hit_YnL = "N" ; sB1_3_Hit_YnL = "N" ; sB1_4_Hit_YnL = "N" ; sB1_5_Hit_YnL = "N" ; sB1_6_Hit_YnL = "N" ;
        sB2_1_Hit_YnL = "N" ; sB2_2_Hit_YnL = "N" ; sB2_3_Hit_YnL = "N" ; sB2_4_Hit_YnL = "N" ; sB2_5_Hit_YnL = "N" ; sB2_6_Hit_YnL = "N" ;
        sB3_1_Hit_YnL = "N" ; sB3_2_Hit_YnL = "N" ; sB3_3_Hit_YnL = "N" ; sB3_4_Hit_YnL = "N" ; sB3_5_Hit_YnL = "N" ; sB3_6_Hit_YnL = "N" ;
        sB4_1_Hit_YnL = "N" ; sB4_2_Hit_YnL = "N" ; sB4_3_Hit_YnL = "N" ; sB4_4_Hit_YnL = "N" ; sB4_5_Hit_YnL = "N" ; sB4_6_Hit_YnL = "N" ;
        sB5_1_Hit_YnL = "N" ; sB5_2_Hit_YnL = "N" ; sB5_3_Hit_YnL = "N" ; sB5_4_Hit_YnL = "N" ; sB5_5_Hit_YnL = "N" ; sB5_6_Hit_YnL = "N" ;

        val ivB1_1 = findViewById<ImageView>(R.id.ivB1_1) ; ChgImg(ivB1_1, 0)
        val ivB1_2 = findViewById<ImageView>(R.id.ivB1_2) ; ChgImg(ivB1_2, 0)
        val ivB1_3 = findViewById<ImageView>(R.id.ivB1_3) ; ChgImg(ivB1_3, 0)
        val ivB1_4 = findViewById<ImageView>(R.id.ivB1_4) ; ChgImg(ivB1_4, 0)
        val ivB1_5 = findViewById<ImageView>(R.id.ivB1_5) ; ChgImg(ivB1_5, 0)
        val ivB1_6 = findViewById<ImageView>(R.id.ivB1_6) ; ChgImg(ivB1_6, 0)
        val ivB2_1 = findViewById<ImageView>(R.id.ivB2_1) ; ChgImg(ivB2_1, 0)
        val ivB2_2 = findViewById<ImageView>(R.id.ivB2_2) ; ChgImg(ivB2_2, 0)
        val ivB2_3 = findViewById<ImageView>(R.id.ivB2_3) ; ChgImg(ivB2_3, 0)
        val ivB2_4 = findViewById<ImageView>(R.id.ivB2_4) ; ChgImg(ivB2_4, 0)
        val ivB2_5 = findViewById<ImageView>(R.id.ivB2_5) ; ChgImg(ivB2_5, 0)
        val ivB2_6 = findViewById<ImageView>(R.id.ivB2_6) ; ChgImg(ivB2_6, 0)
        val ivB3_1 = findViewById<ImageView>(R.id.ivB3_1) ; ChgImg(ivB3_1, 0)
        val ivB3_2 = findViewById<ImageView>(R.id.ivB3_2) ; ChgImg(ivB3_2, 0)
        val ivB3_3 = findViewById<ImageView>(R.id.ivB3_3) ; ChgImg(ivB3_3, 0)
        val ivB3_4 = findViewById<ImageView>(R.id.ivB3_4) ; ChgImg(ivB3_4, 0)
        val ivB3_5 = findViewById<ImageView>(R.id.ivB3_5) ; ChgImg(ivB3_5, 0)
        val ivB3_6 = findViewById<ImageView>(R.id.ivB3_6) ; ChgImg(ivB3_6, 0)
        val ivB4_1 = findViewById<ImageView>(R.id.ivB4_1) ; ChgImg(ivB4_1, 0)
        val ivB4_2 = findViewById<ImageView>(R.id.ivB4_2) ; ChgImg(ivB4_2, 0)
        val ivB4_3 = findViewById<ImageView>(R.id.ivB4_3) ; ChgImg(ivB4_3, 0)
        val ivB4_4 = findViewById<ImageView>(R.id.ivB4_4) ; ChgImg(ivB4_4, 0)
        val ivB4_5 = findViewById<ImageView>(R.id.ivB4_5) ; ChgImg(ivB4_5, 0)
        val ivB4_6 = findViewById<ImageView>(R.id.ivB4_6) ; ChgImg(ivB4_6, 0)
        val ivB5_1 = findViewById<ImageView>(R.id.ivB5_1) ; ChgImg(ivB5_1, 0)
        val ivB5_2 = findViewById<ImageView>(R.id.ivB5_2) ; ChgImg(ivB5_2, 0)
        val ivB5_3 = findViewById<ImageView>(R.id.ivB5_3) ; ChgImg(ivB5_3, 0)
        val ivB5_4 = findViewById<ImageView>(R.id.ivB5_4) ; ChgImg(ivB5_4, 0)
        val ivB5_5 = findViewById<ImageView>(R.id.ivB5_5) ; ChgImg(ivB5_5, 0)
        val ivB5_6 = findViewById<ImageView>(R.id.ivB5_6) ; ChgImg(ivB5_6, 0)
    }

    /**
     * The !! after each findViewById throws if the layout lacks one of these ids. The rank, prize
     * and current-draw texts of all five games are blanked together.
     */
    fun setInitBuyResult() {
        val tvB1 = findViewById<TextView>(R.id.tvB1) ; tvB1!!.text = "" ; val tvB1_Prize = findViewById<TextView>(R.id.tvB1_Prize) ; tvB1_Prize!!.text = ""
        val tvB2 = findViewById<TextView>(R.id.tvB2) ; tvB2!!.text = "" ; val tvB2_Prize = findViewById<TextView>(R.id.tvB2_Prize) ; tvB2_Prize!!.text = ""
        val tvB3 = findViewById<TextView>(R.id.tvB3) ; tvB3!!.text = "" ; val tvB3_Prize = findViewById<TextView>(R.id.tvB3_Prize) ; tvB3_Prize!!.text = ""
        val tvB4 = findViewById<TextView>(R.id.tvB4) ; tvB4!!.text = "" ; val tvB4_Prize = findViewById<TextView>(R.id.tvB4_Prize) ; tvB4_Prize!!.text = ""
        val tvB5 = findViewById<TextView>(R.id.tvB5) ; tvB5!!.text = "" ; val tvB5_Prize = findViewById<TextView>(R.id.tvB5_Prize) ; tvB5_Prize!!.text = ""
        val tvB1_Current = findViewById<TextView>(R.id.tvB1_Current) ; tvB1_Current!!.text = ""
        val tvB2_Current = findViewById<TextView>(R.id.tvB2_Current) ; tvB2_Current!!.text = ""
        val tvB3_Current = findViewById<TextView>(R.id.tvB3_Current) ; tvB3_Current!!.text = ""
        val tvB4_Current = findViewById<TextView>(R.id.tvB4_Current) ; tvB4_Current!!.text = ""
        val tvB5_Current = findViewById<TextView>(R.id.tvB5_Current) ; tvB5_Current!!.text = ""
    }

    /**
     * Posting through runOnUiThread lets this be called from threads other than the main one. On
     * the main thread the runnable runs at once, and on other threads it is queued to the main
     * looper.
     */
    fun ChgImg(iv : ImageView, inum: Int) {
        runOnUiThread(ChgImgRunnable(inum, iv))
    }

    /**
     * Reads every row of KLT_DATA and overwrites the fields on each step, so the values left at
     * the end are those of the last row the cursor returns. The query has no ORDER BY, so which
     * row comes last is whatever order SQLite returns. The database is closed in finally even
     * after an exception.
     */
    fun GetLocalLottoNumInfo() {
        val dbH = DbHelper(this)
        val db = dbH.writableDatabase
        try {
            val c = db.rawQuery("SELECT * FROM KLT_DATA ", null)
            val n_NUM = c.getColumnIndex("NUM")
            val n_B1 = c.getColumnIndex("B1")
            val n_B2 = c.getColumnIndex("B2")
            val n_B3 = c.getColumnIndex("B3")
            val n_B4 = c.getColumnIndex("B4")
            val n_B5 = c.getColumnIndex("B5")
            val n_B6 = c.getColumnIndex("B6")
            val n_L7 = c.getColumnIndex("L7")
            val n_NO1_PRICE = c.getColumnIndex("NO1_PRICE")
            val n_NO2_PRICE = c.getColumnIndex("NO2_PRICE")
            val n_NO3_PRICE = c.getColumnIndex("NO3_PRICE")
            val n_NO4_PRICE = c.getColumnIndex("NO4_PRICE")
            val n_NO5_PRICE = c.getColumnIndex("NO5_PRICE")
            while (c.moveToNext()) {
                mLastLottoNum = c.getInt(n_NUM)
                mB1 = c.getString(n_B1)
                mB2 = c.getString(n_B2)
                mB3 = c.getString(n_B3)
                mB4 = c.getString(n_B4)
                mB5 = c.getString(n_B5)
                mB6 = c.getString(n_B6)
                mL7 = c.getString(n_L7)
                mNO1_PRICE = c.getString(n_NO1_PRICE)
                mNO2_PRICE = c.getString(n_NO2_PRICE)
                mNO3_PRICE = c.getString(n_NO3_PRICE)
                mNO4_PRICE = c.getString(n_NO4_PRICE)
                mNO5_PRICE = c.getString(n_NO5_PRICE)
            }
            // This log line is written only when the loop completes. A NumberFormatException
            // inside the loop skips it, leaving the fields set from the rows read so far.
            cls.WriteLog("GetLastLottoDataLocal1 : 데이터 셋팅 종료")
        }
        catch (err : NumberFormatException) {
        }
        finally {
            db.close()
        }
    }


    //당첨 번호와 비교하여 일치 번호 표시 및 등수 표시
    fun GetNumberCheck(tvCurrent: TextView, tvB1c: TextView, tvB2c: TextView, tvB3c: TextView, tvB4c: TextView, tvB5c: TextView, tvB6c: TextView, B1: String, B2: String, B3: String, B4: String, B5: String, B6: String) {
        // Counts how many of the six ticket numbers appear among mB1..mB6 and whether mL7 is one
        // of the ticket numbers, then writes a rank line into tvCurrent. Blank or non-numeric draw
        // fields, for example after an empty KLT_DATA read, throw NumberFormatException here and
        // leave the game without any result.
        try {
            // A first slot of "00" parses to 0 and skips scoring, so a game with that slot is left
            // unmarked. A blank slot throws instead and is absorbed by the catch.
            if(Integer.parseInt(B1) > 0) {
                var mCntCheck: Int = 0
                var mBonusCheck: Int = 0

                // The draw list is rebuilt for each of the six checks. Each ticket number that is
                // found adds one to the count and shows its mark.
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B1))) {
                    mCntCheck++
                    tvB1c.visibility = View.VISIBLE
                }
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B2))) {
                    mCntCheck++
                    tvB2c.visibility = View.VISIBLE
                }
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B3))) {
                    mCntCheck++
                    tvB3c.visibility = View.VISIBLE
                }
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B4))) {
                    mCntCheck++
                    tvB4c.visibility = View.VISIBLE
                }
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B5))) {
                    mCntCheck++
                    tvB5c.visibility = View.VISIBLE
                }
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B6))) {
                    mCntCheck++
                    tvB6c.visibility = View.VISIBLE
                }

                // The bonus number does not raise mCntCheck. It only shows and recolours the first
                // ticket position equal to mL7, and sets mBonusCheck so that five matches can be
                // ranked second instead of third.
                if(listOf<Int>(Integer.parseInt(B1), Integer.parseInt(B2), Integer.parseInt(B3), Integer.parseInt(B4), Integer.parseInt(B5), Integer.parseInt(B6)).contains(Integer.parseInt(mL7))) {
                    if(Integer.parseInt(mL7) == Integer.parseInt(B1)) {
                        tvB1c.visibility = View.VISIBLE
                        tvB1c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    else if(Integer.parseInt(mL7) == Integer.parseInt(B2)) {
                        tvB2c.visibility = View.VISIBLE
                        tvB2c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    else if(Integer.parseInt(mL7) == Integer.parseInt(B3)) {
                        tvB3c.visibility = View.VISIBLE
                        tvB3c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    else if(Integer.parseInt(mL7) == Integer.parseInt(B4)) {
                        tvB4c.visibility = View.VISIBLE
                        tvB4c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    else if(Integer.parseInt(mL7) == Integer.parseInt(B5)) {
                        tvB5c.visibility = View.VISIBLE
                        tvB5c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    else if(Integer.parseInt(mL7) == Integer.parseInt(B6)) {
                        tvB6c.visibility = View.VISIBLE
                        tvB6c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    mBonusCheck = 1
                }

                // The draw prefix is written first and then extended by the when below. The text
                // colour is set to the winning colour and changed to grey only in the no-win
                // branch.
                tvCurrent.text = "제 ${mLastLottoNum}회 - "
                tvCurrent.setTextColor(Color.parseColor("#F4511E"))
                // Example: with the draw numbers 3, 11, 20, 27, 33 and 41 and bonus 8, a game of
                // 3, 8, 11, 20, 27 and 33 matches five numbers plus the bonus, so it shows 2등 with
                // mNO2_PRICE. The same game with 40 instead of 8 shows 3등. Counts of 0 to 2 print
                // the no-win text.
                when (mCntCheck) {
                    0, 2, 1-> {
                        tvCurrent.text = "${tvCurrent.text}당첨 내역이 없습니다."
                        tvCurrent.setTextColor(Color.parseColor("#6e6e6e"))
                    }
                    3-> {
                        tvCurrent.text = "${tvCurrent.text}5등\r\n${mNO5_PRICE}원"
                    }
                    4-> {
                        tvCurrent.text = "${tvCurrent.text}4등\r\n${mNO4_PRICE}원"
                    }
                    5-> {
                        if(mBonusCheck == 1) {
                            tvCurrent.text = "${tvCurrent.text}2등\r\n${mNO2_PRICE}원"
                        }
                        else {
                            tvCurrent.text = "${tvCurrent.text}3등\r\n${mNO3_PRICE}원"
                        }
                    }
                    6-> {
                        tvCurrent.text = "${tvCurrent.text}1등\r\n${mNO1_PRICE}원"
                    }
                    else -> {
                    }
                }
            }
        } catch(e: NumberFormatException){
        }
    }

    //지난회차 당첨 조회(서버조회)
    fun GetLastLottoDataServer(sNum: String) {
        // A new client is built for each call. OkHttp's enqueue runs the call asynchronously and
        // invokes the callback on a background thread, so any screen update made from
        // LastLottoCallback has to be posted to the UI thread.
        var client = OkHttpClient()
        // The request carries its parameters as headers. NUM is the ticket's four-character draw
        // number as scanned, and B1..B6 are sent blank. The response is handled by
        // LastLottoCallback, which receives this activity and the same draw number.
        var builder = Request.Builder()
            .addHeader("REQ", "H6584122")
            .addHeader("NUM", sNum)
            .addHeader("B1", "")
            .addHeader("B2", "")
            .addHeader("B3", "")
            .addHeader("B4", "")
            .addHeader("B5", "")
            .addHeader("B6", "")
        cls.WriteLog("url : ${url}")
        client.newCall(builder.url(url).build()).enqueue(
            LastLottoCallback(this, sNum)
        )
    }


    /**
     * Scores one game against the buy-draw fields and records per-ball flags for that game. iCnt
     * from 1 to 5 picks which sB*_Hit_YnL group is written. Any other value still marks the views
     * and writes the rank but changes no flag. The result goes into tvB and tvB_Prize, which
     * SaveNumtoLocal later reads back as BUY_RESULT and BUY_RESULT_PRIZE.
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

            // As in GetNumberCheck, "00" skips scoring, while blank or non-numeric text throws and
            // goes to the NumberFormatException branch, so nothing is marked or written.
            if (B1.toInt() > 0) //'text값이 숫자가 아닌 문자열이면 exception 발생
            {
                var hit_cnt = 0 // 당첨된 수 표시
                var hit_bonus = 0 // 보너스번호 맞았는지 표시
                var Matched = listOf(mBuyDrawB1.toInt(), mBuyDrawB2.toInt(), mBuyDrawB3.toInt(), mBuyDrawB4.toInt(), mBuyDrawB5.toInt(), mBuyDrawB6.toInt())

                // ****************** 번호 6개 ***************************************
                if (B1.toInt() in Matched) {
                    // Sets "Y" for the first ball of the selected game. The same pattern follows
                    // for balls 2 to 6, each incrementing hit_cnt once.
                    hit_cnt++
                    tvB1c.visibility = View.VISIBLE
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
                    hit_bonus = 1 // 5개 + 보너스번호 맞추었을때 2등
                    // Only the first ticket position equal to mBuyDrawL7 is recoloured and
                    // flagged. Because this runs after the six main checks, an "L" written here
                    // replaces a "Y" set above for the same ball.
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

                // Both texts start in the winning colour. The branches for 0 to 2 hits switch them
                // to grey and write a single space as the rank, which is what a saved losing game
                // stores as BUY_RESULT.
                tvB.setTextColor(Color.parseColor("#00897B"))
                tvB_Prize.setTextColor(Color.parseColor("#00897B"))
                // Example: four main-number hits give "4등" and mBuyDrawNO4_PRICE followed by " 원".
                // Five hits give 2등 or 3등 depending on hit_bonus. Counts above six cannot occur
                // because only six numbers are checked.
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
            // Anything other than a number-format error is thrown again, so errors such as a
            // failed view update reach the caller.
            throw ex
        }
    }  // GetNumberCheck2

    /**
     * Makes one save call per game, always for all five in order, and each call opens and closes
     * its own database. A game whose first slot is empty or "00" is skipped inside the overload,
     * so unscanned games add no rows.
     */
    fun SaveNumtoLocal() {

            SaveNumtoLocal(
                mBuyDrawNum, sB1_1, sB1_2, sB1_3, sB1_4, sB1_5, sB1_6, sB1_1_Hit_YnL, sB1_2_Hit_YnL,
                sB1_3_Hit_YnL, sB1_4_Hit_YnL, sB1_5_Hit_YnL, sB1_6_Hit_YnL, findViewById<TextView>(R.id.tvB1).text.toString(), findViewById<TextView>(R.id.tvB1_Prize).text.toString()
            )

        SaveNumtoLocal(
            mBuyDrawNum, sB2_1, sB2_2, sB2_3, sB2_4, sB2_5, sB2_6, sB2_1_Hit_YnL, sB2_2_Hit_YnL,
            sB2_3_Hit_YnL, sB2_4_Hit_YnL, sB2_5_Hit_YnL, sB2_6_Hit_YnL, findViewById<TextView>(R.id.tvB2).text.toString(), findViewById<TextView>(R.id.tvB2_Prize).text.toString()
        )

        SaveNumtoLocal(
            mBuyDrawNum, sB3_1, sB3_2, sB3_3, sB3_4, sB3_5, sB3_6, sB3_1_Hit_YnL, sB3_2_Hit_YnL,
            sB3_3_Hit_YnL, sB3_4_Hit_YnL, sB3_5_Hit_YnL, sB3_6_Hit_YnL, findViewById<TextView>(R.id.tvB3).text.toString(), findViewById<TextView>(R.id.tvB3_Prize).text.toString()
        )

        SaveNumtoLocal(
            mBuyDrawNum, sB4_1, sB4_2, sB4_3, sB4_4, sB4_5, sB4_6, sB4_1_Hit_YnL, sB4_2_Hit_YnL,
            sB4_3_Hit_YnL, sB4_4_Hit_YnL, sB4_5_Hit_YnL, sB4_6_Hit_YnL, findViewById<TextView>(R.id.tvB4).text.toString(), findViewById<TextView>(R.id.tvB4_Prize).text.toString()
        )

        SaveNumtoLocal(
            mBuyDrawNum, sB5_1, sB5_2, sB5_3, sB5_4, sB5_5, sB5_6, sB5_1_Hit_YnL, sB5_2_Hit_YnL,
            sB5_3_Hit_YnL, sB5_4_Hit_YnL, sB5_5_Hit_YnL, sB5_6_Hit_YnL, findViewById<TextView>(R.id.tvB5).text.toString(), findViewById<TextView>(R.id.tvB5_Prize).text.toString()
        )

        // This toast appears after all five calls return, including when no game qualified to be
        // saved.
        Toast.makeText(this, "선택 번호가 저장되었습니다.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces any existing row that has the same draw and the same six numbers, then inserts the
     * current flags and result texts. Saving the same scanned game twice therefore leaves one row,
     * not two.
     */
    fun SaveNumtoLocal(
        sNum: String,
        sB1: String,
        sB2: String,
        sB3: String,
        sB4: String,
        sB5: String,
        sB6: String,
        sB1_Hit_YnL: String,
        sB2_Hit_YnL: String,
        sB3_Hit_YnL: String,
        sB4_Hit_YnL: String,
        sB5_Hit_YnL: String,
        sB6_Hit_YnL: String,
        sBuyResult:String,
        sBuyResultPrize:String
    ) {
        // Empty rows and rows marked "00" are not saved
        if (sB1.isNotEmpty() && sB1 != "00")
        {
            val helper = DbHelper(this)
            val db = helper.writableDatabase

            try {
                var sSqlStr =
                    "DELETE FROM KLT_LOTTO_BUY_INFO WHERE NUM=? AND B1=? AND B2=? AND B3=? AND B4=? AND B5=? AND B6=?"
                // The delete matches on all seven values, so the same numbers under another draw,
                // or a different game of the same draw, are kept.
                db.execSQL(sSqlStr, arrayOf<Any>(sNum, sB1, sB2, sB3, sB4, sB5, sB6))

                val values = ContentValues()
                values.put("NUM", sNum)
                values.put("B1", sB1)
                values.put("B1_HIT_YNL", sB1_Hit_YnL)
                values.put("B2", sB2)
                values.put("B2_HIT_YNL", sB2_Hit_YnL)
                values.put("B3", sB3)
                values.put("B3_HIT_YNL", sB3_Hit_YnL)
                values.put("B4", sB4)
                values.put("B4_HIT_YNL", sB4_Hit_YnL)
                values.put("B5", sB5)
                values.put("B5_HIT_YNL", sB5_Hit_YnL)
                values.put("B6", sB6)
                values.put("B6_HIT_YNL", sB6_Hit_YnL)
                values.put("BUY_RESULT", sBuyResult)
                values.put("BUY_RESULT_PRIZE", sBuyResultPrize)

                // SQLiteDatabase.insert returns -1 on failure instead of throwing, so a failed
                // insert still writes the completion log line below.
                db.insert("KLT_LOTTO_BUY_INFO", null, values)

                cls.WriteLog("sNum : $sNum , sB1 : $sB1 , sB2 : $sB2 , sB3 : $sB3 , sB4 : $sB4 , sB5 : $sB5 , sB6 : $sB6 저장 완료")

            } catch (e: NumberFormatException) {
                cls.WriteLog(e.message.toString())
            } finally {
                db.close()
            }
        }

    }

    /**
     * Keeps at most one KLT_RESULT_NUM_DATA row per draw number by deleting any row with that NUM
     * before inserting the new numbers and L7. Everything is stored as text exactly as passed in.
     */
    fun SaveNumtoLocal(
        sNum: String,
        sB1: String,
        sB2: String,
        sB3: String,
        sB4: String,
        sB5: String,
        sB6: String,
        sL7: String
    ) {
        val helper = DbHelper(this)
        val db = helper.writableDatabase

        try {
            db.execSQL("DELETE FROM KLT_RESULT_NUM_DATA WHERE NUM=?", arrayOf<Any>(sNum))
            val values = ContentValues()
            values.put("NUM", sNum)
            values.put("B1", sB1)
            values.put("B2", sB2)
            values.put("B3", sB3)
            values.put("B4", sB4)
            values.put("B5", sB5)
            values.put("B6", sB6)
            values.put("L7", sL7)
            db.insert("KLT_RESULT_NUM_DATA", null, values)

        } catch (e: NumberFormatException) {

        } finally {
            db.close()
        }
    }

    /**
     * Pairs a count with a list of BallNum records. CNT is a separate value and is not computed
     * from the list's size here.
     */
    data class LottoBallNum(val CNT: Int, val BALL_DATA: List<BallNum>)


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
