package com.zenrotra.ai_lotto

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Button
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

import okhttp3.Callback

class QrScanActivity : AppCompatActivity() {

    lateinit var tvBarcode: TextView
    private lateinit var svBarcode : android.view.SurfaceView
    private lateinit var cameraSource: com.google.android.gms.vision.CameraSource
    private lateinit var detector: com.google.android.gms.vision.barcode.BarcodeDetector
    private lateinit var mInterstitialAd: com.google.android.gms.ads.InterstitialAd
    lateinit var sB5_4 : String
    lateinit var sB5_5 : String
    lateinit var sB5_6 : String
    lateinit var sB1_1_Hit_YnL : String
    lateinit var sB1_2_Hit_YnL : String
    lateinit var sB1_3_Hit_YnL : String
    lateinit var sB1_4_Hit_YnL : String
    lateinit var sB1_5_Hit_YnL : String
    lateinit var sB1_6_Hit_YnL : String
    lateinit var sB2_1_Hit_YnL : String
    lateinit var sB2_2_Hit_YnL : String
    lateinit var sB2_3_Hit_YnL : String
    lateinit var sB2_4_Hit_YnL : String
    lateinit var sB2_5_Hit_YnL : String
    lateinit var sB2_6_Hit_YnL : String
    lateinit var sB3_1_Hit_YnL : String
    lateinit var sB3_2_Hit_YnL : String
    lateinit var sB3_3_Hit_YnL : String
    lateinit var sB3_4_Hit_YnL : String
    lateinit var sB3_5_Hit_YnL : String
    lateinit var sB3_6_Hit_YnL : String
    lateinit var sB4_1_Hit_YnL : String
    lateinit var sB4_2_Hit_YnL : String
    lateinit var sB4_3_Hit_YnL : String
    lateinit var sB4_4_Hit_YnL : String
    lateinit var sB4_5_Hit_YnL : String
    lateinit var sB4_6_Hit_YnL : String
    lateinit var sB5_1_Hit_YnL : String
    lateinit var sB5_2_Hit_YnL : String
    lateinit var sB5_3_Hit_YnL : String
    lateinit var sB5_4_Hit_YnL : String
    lateinit var sB5_5_Hit_YnL : String
    lateinit var sB5_6_Hit_YnL : String

    /**
     * The camera is only started after a permission check, in surfaceCreated or the permission
     * result.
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

        // ALL_FORMATS lets the detector report any barcode type, not only QR codes.
        detector = com.google.android.gms.vision.barcode.BarcodeDetector.Builder(this@QrScanActivity)
            .setBarcodeFormats(com.google.android.gms.vision.barcode.Barcode.ALL_FORMATS)
            .build()
        detector.setProcessor(QrScanProcessor(this@QrScanActivity))
        // The camera source feeds frames into the detector built above, so the detector must exist
        // first.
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
            override fun surfaceDestroyed(holder: android.view.SurfaceHolder) {
                // The camera preview is bound to this surface, so it stops with it. surfaceCreated
                // starts it again when the surface comes back.
                cameraSource.stop()
            }

            @SuppressLint("MissingPermission")
            override fun surfaceCreated(holder: android.view.SurfaceHolder)
            {
                // The preview starts only when the surface exists and the camera permission is
                // held. Otherwise permission is requested and the start is left to the result
                // callback.
                if(ContextCompat.checkSelfPermission(this@QrScanActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                    cameraSource.start(holder)
                }else
                {
                    // The request code 123 must match the branch in onRequestPermissionsResult, or
                    // a granted permission will never start the camera.
                    ActivityCompat.requestPermissions(this@QrScanActivity, arrayOf(Manifest.permission.CAMERA), 123)
                }
            }
        })

        findViewById<Button>(R.id.btnSave).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //저장 눌렀을때 저장 잘됬는지 비교 해봐야 함
                SaveNumtoLocal()
            }
        })

        // The close button goes through onBackPressed, so it behaves exactly like the back key,
        // including the interstitial.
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
            // This branch only runs after the permission request in surfaceCreated. That call did
            // not start the camera, so the camera is started here on the existing surface holder.
            123 ->
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // The surface already exists at this point, because surfaceCreated made the
                    // request. Its holder can be passed straight to start.
                    cameraSource.start(svBarcode.holder)
                }
                else
                {
                    Toast.makeText(this@QrScanActivity, "스캐너는 카메라 권한이 허용되어야 사용 가능합니다.", Toast.LENGTH_SHORT).show()
                }
        }
    }


    /**
     * The detector and camera source are released only here, when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        detector.release()

        cameraSource.stop()
        cameraSource.release()
    }

    /**
     * onStart runs every time the activity becomes visible. Each run initialises ads again,
     * replaces mInterstitialAd with a new instance and reloads both banners.
     */
    override fun onStart() {
        super.onStart()

        //AdMob ID 가져오기
        var oClsAdmob = clsAdmob()

        //광고 초기환 설정 : 생략해도 되는지 테스트 한번 해볼때 확인
        oClsAdmob.setMContext(this)

        //AdMob 초기환
        com.google.android.gms.ads.MobileAds.initialize(this, oClsAdmob.GetAppId())

        //full Ads
        mInterstitialAd = com.google.android.gms.ads.InterstitialAd(this)
        mInterstitialAd.adUnitId = oClsAdmob.GetFullAdId()
        mInterstitialAd.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())

        //Banner Ads
        val adBanner: com.google.android.gms.ads.AdView = com.google.android.gms.ads.AdView(this)
        adBanner.adSize = com.google.android.gms.ads.AdSize.BANNER
        adBanner.adUnitId = oClsAdmob.GetBannerId(1)

        val adBanner2: com.google.android.gms.ads.AdView = com.google.android.gms.ads.AdView(this)
        adBanner2.adSize = com.google.android.gms.ads.AdSize.BANNER
        adBanner2.adUnitId = oClsAdmob.GetBannerId(2)

        //1번
        val adView = findViewById<com.google.android.gms.ads.AdView>(R.id.adView1)
        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
        adView.loadAd(adRequest)

        //2번
        val adView2 = findViewById<com.google.android.gms.ads.AdView>(R.id.adView2)
        val adRequest2 = com.google.android.gms.ads.AdRequest.Builder().build()
        adView2.loadAd(adRequest2)

    }

    /**
     * mInterstitialAd is assigned in onStart. The interstitial is shown only when it has finished
     * loading.
     */
    override fun onBackPressed() {
        try {
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                //Full AD 설정 안되있을경우 LogCAt 기록남기기
                Log.d("msg1", "The interstitial wasn't loaded yet.")
            }
        }catch (e : NumberFormatException){}
        finally {
            // In finally, the default back handling runs whether or not the ad was shown.
            super.onBackPressed()
        }
    }

    //닫기 화면 호출
    fun CloseActivity()
    {
        //X닫기 버튼 눌렸을때 창닫기
        onBackPressed()
    }

}
