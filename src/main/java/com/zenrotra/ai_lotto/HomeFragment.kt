/*
 * Drives the home screen of a lotto app. It first fills the views from local SQLite tables: the
 * last draw, per-number statistics and range summaries. SetViewServerData then sends four OkHttp
 * requests, each named by a REQ header, and CheckSaveServerData writes the collected ContentValues
 * and lists to SQLite only once mFinishedWork reaches four. Replies arrive on OkHttp background
 * threads, so view changes go through runOnUiThread. After saving, checkBuyListGo walks the user's
 * unchecked tickets one draw at a time: it fetches each draw, scores the tickets and stores the
 * ranks. The lifecycle order matters: onAttach sets mContext, which every DbHelper and dialog
 * needs; onActivityCreated reads local data; onStart blocks navigation, checks the version and
 * loads banners; and onPause stops the countdown Timer.
 */
package com.zenrotra.ai_lotto

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Timer
import kotlin.concurrent.timer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The fragment is its own click listener, but onCreateView registers it only on btnUpdate, so
 * onClick checks for that id alone.
 */
class HomeFragment : Fragment(), View.OnClickListener {

    lateinit var mBtn: Button
    /**
     * Each progressON call creates this dialog anew and progressOFF reads it, so calling
     * progressOFF before the first progressON throws, because the lateinit property is still
     * unset.
     */
    private lateinit var mProgressDialog: AppCompatDialog
    val mVersion = "1.36"

    /**
     * Shared helper, used here for endpoint lookup through GetUrl and for every WriteLog call in
     * this class.
     */
    var cls = clsComm()
    /**
     * Endpoints are looked up once, when the fragment object is built. The version check, the four
     * analysis requests (url) and the purchase check (BuyingListurl) each use their own entry.
     */
    val mCheckVersionUrl = cls.GetUrl("CheckVersion") // KLT68958712
    val url = cls.GetUrl("Home")// H6584122 : 추첨회수별 로또 당첨 번호 조회 (0인경우 마지막 추첨 회수)
    val BuyingListurl = cls.GetUrl("BuyingList")

    var psNum = ""
    val mErrConnection = "인터넷 연결이 불가능합니다."
    val LogYN = "N";
    /**
     * Set in onAttach. DbHelper, the ads SDK and the progress dialog all take this context, so
     * none of them may run before the fragment is attached.
     */
    var mContext: Context? = null
    /**
     * Holds the Timer started by CountDownTimerGo, so that onPause can cancel both of the tasks
     * scheduled on it.
     */
    var CountDownTimerTask: Timer? = null

    var mLastLottoNumServer: Int = 0 //인터넷이 연결 되었을 경우 마지막 로또 회수  ( 예 : 612 )
    /**
     * The timer task in CountDownTimerGo reads this every second and shows it as given, with no
     * formatting in this class.
     */
    var mRemainDtm: String = "" // 남은 날짜 시간 받음

    /**
     * CheckSaveServerData saves to SQLite, closes the progress dialog and re-enables navigation
     * only when this count is 4 or more.
     */
    var mFinishedWork = 0 //Server 자료 조회 작업 완료 횟수

    /**
     * Row buffers. cv1 goes to KLT_DATA and cv1His to KLT_LOTTO_DATA in SetLastLottoData. cv2 and
     * cv3 go to the two MP tables in SetNumberMpData. SetFrequencySimple clears and refills cv6
     * for each row.
     */
    var cv1 = ContentValues()
    var cv1His = ContentValues()
    var cv2 = ContentValues()
    var cv3 = ContentValues()
    var cv5 = ContentValues()
    var cv6 = ContentValues()
    var cv7 = ContentValues()

    /**
     * Numbers of the draw shown by GetLastLottoDataLocal1, six main balls plus L7. Every KLT_DATA
     * row read overwrites them, so they end up holding the last row's values.
     */
    var mL7 = 0
    var mB1 = 0
    var mB2 = 0
    var mB3 = 0
    var mB4 = 0
    var mB5 = 0
    var mB6 = 0

    /**
     * Parallel lists. Entry i of mar_Gubun pairs with entry i of mar_AvrValue, and the four
     * mar_BallNum/Type/Cnt/Percent lists likewise form one row per index. CheckSaveServerData
     * writes them to SQLite, and onActivityCreated empties them.
     */
    var mar_Gubun = mutableListOf<String>()
    var mar_AvrValue = mutableListOf<String>()

    var mar_BallNum = mutableListOf<String>()
    var mar_Type = mutableListOf<String>()
    var mar_Cnt = mutableListOf<String>()
    var mar_Percent = mutableListOf<String>()


    /**
     * Upper bound for the unchecked-purchase query in GetLocalLottoInfo. GetLocalLottoNumInfo sets
     * it from KLT_DATA, and it stays "0" while that table has no rows.
     */
    var mLastLottoNum = "0"
    /**
     * Draw number of the earliest purchase not yet scored, or empty when GetLocalLottoInfo found
     * none. checkBuyListGo decides by its length whether to fetch another draw.
     */
    var mNotCheckedLottoNum: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        cls.WriteLog("앱 화면 생성,전환시 1번으로 호출 됨 onAttach Start")
        mContext = context//컨텍스트를 얻는다.
        cls.WriteLog("앱 화면 생성,전환시 1번으로 호출 됨 onAttach End")
    }

    /**
     * Inflates fragment_home without attaching it, because the fragment adds the returned view
     * itself; attaching here too would add it twice.
     */
    override fun onCreateView( inflater: LayoutInflater,      // XML 해석
                               container: ViewGroup?,         // UI 표시 위치 체크
                               savedInstanceState: Bundle?    // 저장데이터.재생시 읽기
    ): View? {
        cls.WriteLog("앱 화면 생성,전환시 2 번으로 호출 됨 onCreateView Start")

        // fragment_home xml 해석
        val view = inflater.inflate(
            R.layout.fragment_home, // 프레그먼트에 올린 레이아웃
            container,
            false
        )

        //레이아웃 설정화일로부터 리스너 객체 생성하고 버튼에 장착
        view.findViewById<Button>(R.id.btnUpdate).setOnClickListener(this)
        // The update button is emptied, set to 1 pixel high, painted white and disabled, so it
        // takes no space and ignores taps until something restores it. The listener was already
        // attached on the line above.
        mBtn = view.findViewById(R.id.btnUpdate)
        mBtn.text = ""
        mBtn.visibility = Button.VISIBLE
        mBtn.setHeight(1)
        mBtn.isEnabled = false
        mBtn.setBackgroundColor(Color.parseColor("#ffffff"))
        cls.WriteLog("앱 화면 생성,전환시 2 번으로 호출 됨 onCreateView End")
        // xml 해석 결과 반환
        return view
    }
    /**
     * Runs after onCreateView, so the requireView() calls inside the local readers have a view to
     * return here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cls.WriteLog("앱 화면 생성,전환시 3 번으로 호출 됨 onActivityCreated Start")

        SetViewSQLiteData() //로컬 SQLite DB 정보를 바탕으로 정보 출력

        // The server-result lists start empty on each creation. Without this, rows left from an
        // earlier pass would be written again by CheckSaveServerData.
        mar_Gubun.clear()
        mar_AvrValue.clear()

        mar_BallNum.clear()
        mar_Type.clear()
        mar_Cnt.clear()
        mar_Percent.clear()


        cls.WriteLog("앱 화면 생성,전환시 3 번으로 호출 됨 onActivityCreated End")
    }
    /**
     * Navigation stays blocked from here until a later call passes "true", as CheckSaveServerData
     * and checkBuyListGo can.
     */
    override fun onStart() {

        super.onStart()
        cls.WriteLog("앱 화면 생성,전환시 4 번으로 호출 됨(화면 생성 후 호출 됨) onStart Start")

        (activity as MainActivity).setEnableNavigation("false","")//화면 전환 불가

        // Both run on every onStart, so returning to this screen repeats the version request and
        // reloads the two banners.
        GetAppInfoServer()
        AddAdMob()

        cls.WriteLog("앱 화면 생성,전환시 4 번으로 호출 됨(화면 생성 후 호출 됨) onStart End")
    }
    /**
     * Initializes the ads SDK with the app id from clsAdmob, then requests an ad for each of the
     * two banner views found in the activity's layout.
     */
    fun AddAdMob(){

        var admob = clsAdmob()
        admob.mContext = mContext
        var appId = admob.GetAppId()
        // The SDK is initialized again on each call, with the context stored in onAttach.
        MobileAds.initialize(mContext,appId)//AdMob App Id 입력

        val adView = AdView(mContext);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(admob.GetBannerId(1));

        val adView2 = AdView(mContext);
        adView2.setAdSize(AdSize.BANNER);
        adView2.setAdUnitId(admob.GetBannerId(2))

        // activity!! throws if the fragment is detached. The two banner views are looked up in the
        // activity, not in fragment_home.
        val adView1 = activity!!.findViewById<AdView>(R.id.adView1)
        val adRequest1 = AdRequest.Builder().build()
        adView1.loadAd(adRequest1)//상단 광고가 보여짐 컨트롤러의 키값이 있어야됨

        val adView3 = activity!!.findViewById<AdView>(R.id.adView2)
        val adRequest2 = AdRequest.Builder().build()
        adView3.loadAd(adRequest2)//하단 광고가 보여짐 컨트롤러의 키값이 있어야됨
    }
    /**
     *  서버로부터 앱의 업데이트 버전을 조회 함 : KLT68958712
     */
    fun GetAppInfoServer(){
        // enqueue returns at once. AppInfoCallback handles the reply on an OkHttp worker thread
        // and is given this fragment so it can reach its fields.
        try {
            // A new OkHttpClient is built for each request, here and in every other request method
            // of this class.
            val client : OkHttpClient = OkHttpClient()
            val request = Request.Builder()
                .addHeader("REQ", "KLT68958712")//요청 번호
                .addHeader("NUM" , "")
                .addHeader("B1", "")//1번 Ball Number
                .addHeader("B2", "")
                .addHeader("B3", "")
                .addHeader("B4", "")
                .addHeader("B5", "")
                .addHeader("PB", "")
                .url(mCheckVersionUrl)
                .build()
            client.newCall(request).enqueue(AppInfoCallback (this@HomeFragment))//KLT68958712 : CHECK FOR UPDATE WITE SERVER

        }catch (e: NumberFormatException) {
        }
    }
    /**
     *  SQLite Data 설정
     *  1.GetLastLottoDataLocal1  : 마지막 로또 번호,당첨 금액 및 번호별 당첨 결과 세팅
     *  2.GetLastLottoDataLocal2  : 로또 번호별 나눔도표(구간별 요약)
     *  3.GetLastLottoDataLocal3  : 가로 합 나눔표 범위
     *  4.GetLocalLottoNumInfo    : 로컬 마지막 로또 회차 조회
     */
    fun SetViewSQLiteData(){
        (activity as MainActivity).showToastMsg("정보를 조회중입니다")
        // Order matters: the three view fills come first, then GetLocalLottoNumInfo sets
        // mLastLottoNum, which checkBuyListGo later uses as its upper bound.
        GetLastLottoDataLocal1()//KLT_DATA(마지막 로또,당첨금,번호별 당첨결과 표시)
        GetLastLottoDataLocal2()//KLT_NUMBER_MP_INFO(번호별 나눔도표 표시)
        GetLastLottoDataLocal3()//KLT_NUMBER_MP_AVR_INFO
        GetLocalLottoNumInfo()//KLT_DATA 에서 마지막 회차 조회
    }
    /**
     * 각종 최신 데이터를 서버고부터 업데이트
     * H6584122 - 추첨회수별 로또 당첨 번호 정보 조회 (0인경우 마지막 추첨 회수)
     * H5785995 - 추첨회수별 로또 번호별 당첨 확률 조회
     * H5421652 - 번호별 선택수 결과
     * H4122598 - 단순 선택 빈도 데이터
     */
    fun SetViewServerData(){
        (activity as MainActivity).setEnableNavigation("false","서버에서 데이터 조회중입니다")

        // The dialog cannot be cancelled by the user; in this class only progressOFF, called from
        // CheckSaveServerData, closes it.
        progressON()

        cls.WriteLog("H6584122 : 추첨횟수별 로또 당첨 번호 조회 (0인경우 마지막 추첨 횟수) 시작")
        // The four requests are enqueued back to back and run at the same time, so their replies
        // can finish in any order. That is why CheckSaveServerData counts finished jobs instead of
        // relying on call order.
        GetLastLottoDataServer()//H6584122 : 추첨회수별 로또 당첨 번호 정보 조회 (0인경우 마지막 추첨 회수)
        cls.WriteLog("H5785995: 추첨 횟수별 로또 번호 출현 확률 가져오기 시작")
        GetAnalysisNumServer()//H5785995 : 추첨회수별 로또 번호별 당첨 확률 조회
        cls.WriteLog("H5421652: 번호별 복합 출현 확률 분석")
        GetProbabilityByBallNum()//H5421652 : 번호별 선택수 결과
        cls.WriteLog("H4122598: //  단순 출현 빈도 분석 데이터")
        GetAnalFrequencySimpleServer() //H4122598
    }
    /**
     * 설명       : 마지막 로또 정보 화면 표시
     * H6584122 : 추첨회수별 로또 당첨 번호 조회 (0인경우 마지막 추첨 회수)
     * 추가 참조할 내용이 있으면 해당 번호로 검색할 것
     */
    fun GetLastLottoDataLocal1():String{
        // Opened per call and closed in finally on every path, including when the query or a view
        // lookup fails.
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase// 데이터베이스 값을 씀
        var resultRtn:String = "Error"
        cls.WriteLog("GetLastLottoDataLocal1 : 데이터 셋팅 시작")
        try{
            // No WHERE or ORDER BY clause, so every KLT_DATA row is visited and each overwrites
            // the same views; the last row returned is what stays on screen. An empty table leaves
            // the views and mB1..mL7 unchanged.
            val cursor = db.rawQuery("SELECT * FROM KLT_DATA", null)
            // Column positions are looked up once before the loop, so each row is read by position
            // only.
            val iNum: Int = cursor.getColumnIndex("NUM")
            val iSORTITION_DATE: Int = cursor.getColumnIndex("SORTITION_DATE")
            val iB1: Int = cursor.getColumnIndex("B1")
            val iB2: Int = cursor.getColumnIndex("B2")
            val iB3: Int = cursor.getColumnIndex("B3")
            val iB4: Int = cursor.getColumnIndex("B4")
            val iB5: Int = cursor.getColumnIndex("B5")
            val iB6: Int = cursor.getColumnIndex("B6")
            val iL7: Int = cursor.getColumnIndex("L7")

            val iNO1_PEOPLE: Int = cursor.getColumnIndex("NO1_PEOPLE")
            val iNO1_PRICE: Int = cursor.getColumnIndex("NO1_PRICE")
            val iNO2_PEOPLE: Int = cursor.getColumnIndex("NO2_PEOPLE")
            val iNO2_PRICE: Int = cursor.getColumnIndex("NO2_PRICE")
            val iNO3_PEOPLE: Int = cursor.getColumnIndex("NO3_PEOPLE")
            val iNO3_PRICE: Int = cursor.getColumnIndex("NO3_PRICE")
            val iNO4_PEOPLE: Int = cursor.getColumnIndex("NO4_PEOPLE")
            val iNO4_PRICE: Int = cursor.getColumnIndex("NO4_PRICE")
            val iNO5_PEOPLE: Int = cursor.getColumnIndex("NO5_PEOPLE")
            val iNO5_PRICE: Int = cursor.getColumnIndex("NO5_PRICE")

            val iNO1_AUTO: Int = cursor.getColumnIndex("NO1_AUTO")
            val iNO1_MANUAL: Int = cursor.getColumnIndex("NO1_MANUAL")
            val iNO1_HALF: Int = cursor.getColumnIndex("NO1_HALF")

            val iB1_ALL_CNT: Int = cursor.getColumnIndex("B1_ALL_CNT")
            val iB1_ALL_PERCENT: Int = cursor.getColumnIndex("B1_ALL_PERCENT")
            val iB1_EXCEPT_CNT: Int = cursor.getColumnIndex("B1_EXCEPT_CNT")
            val iB1_EXCEPT_PERCENT: Int = cursor.getColumnIndex("B1_EXCEPT_PERCENT")

            val iB2_ALL_CNT: Int = cursor.getColumnIndex("B2_ALL_CNT")
            val iB2_ALL_PERCENT: Int = cursor.getColumnIndex("B2_ALL_PERCENT")
            val iB2_EXCEPT_CNT: Int = cursor.getColumnIndex("B2_EXCEPT_CNT")
            val iB2_EXCEPT_PERCENT: Int = cursor.getColumnIndex("B2_EXCEPT_PERCENT")

            val iB3_ALL_CNT: Int = cursor.getColumnIndex("B3_ALL_CNT")
            val iB3_ALL_PERCENT: Int = cursor.getColumnIndex("B3_ALL_PERCENT")
            val iB3_EXCEPT_CNT: Int = cursor.getColumnIndex("B3_EXCEPT_CNT")
            val iB3_EXCEPT_PERCENT: Int = cursor.getColumnIndex("B3_EXCEPT_PERCENT")

            val iB4_ALL_CNT: Int = cursor.getColumnIndex("B4_ALL_CNT")
            val iB4_ALL_PERCENT: Int = cursor.getColumnIndex("B4_ALL_PERCENT")
            val iB4_EXCEPT_CNT: Int = cursor.getColumnIndex("B4_EXCEPT_CNT")
            val iB4_EXCEPT_PERCENT: Int = cursor.getColumnIndex("B4_EXCEPT_PERCENT")

            val iB5_ALL_CNT: Int = cursor.getColumnIndex("B5_ALL_CNT")
            val iB5_ALL_PERCENT: Int = cursor.getColumnIndex("B5_ALL_PERCENT")
            val iB5_EXCEPT_CNT: Int = cursor.getColumnIndex("B5_EXCEPT_CNT")
            val iB5_EXCEPT_PERCENT: Int = cursor.getColumnIndex("B5_EXCEPT_PERCENT")

            val iB6_ALL_CNT: Int = cursor.getColumnIndex("B6_ALL_CNT")
            val iB6_ALL_PERCENT: Int = cursor.getColumnIndex("B6_ALL_PERCENT")
            val iB6_EXCEPT_CNT: Int = cursor.getColumnIndex("B6_EXCEPT_CNT")
            val iB6_EXCEPT_PERCENT: Int = cursor.getColumnIndex("B6_EXCEPT_PERCENT")

            val iL7_ALL_CNT: Int = cursor.getColumnIndex("L7_ALL_CNT")
            val iL7_ALL_PERCENT: Int = cursor.getColumnIndex("L7_ALL_PERCENT")
            val iL7_EXCEPT_CNT: Int = cursor.getColumnIndex("L7_EXCEPT_CNT")
            val iL7_EXCEPT_PERCENT: Int = cursor.getColumnIndex("L7_EXCEPT_PERCENT")


            while (cursor.moveToNext()) {
                // Ball numbers are read as Int for ChgImg and the number views. Winner counts,
                // prizes and statistics are read as text and shown as stored, with only a unit or
                // "%" appended.
                val cNum: Int = cursor.getInt(iNum)
                val cSORTITION_DATE = cursor.getString(iSORTITION_DATE)
                val cB1: Int = cursor.getInt(iB1)
                val cB2: Int = cursor.getInt(iB2)
                val cB3: Int = cursor.getInt(iB3)
                val cB4: Int = cursor.getInt(iB4)
                val cB5: Int = cursor.getInt(iB5)
                val cB6: Int = cursor.getInt(iB6)
                val cL7: Int = cursor.getInt(iL7)

                val cNO1_PEOPLE = cursor.getString(iNO1_PEOPLE)
                val cNO1_PRICE = cursor.getString(iNO1_PRICE)
                val cNO2_PEOPLE = cursor.getString(iNO2_PEOPLE)
                val cNO2_PRICE = cursor.getString(iNO2_PRICE)
                val cNO3_PEOPLE = cursor.getString(iNO3_PEOPLE)
                val cNO3_PRICE = cursor.getString(iNO3_PRICE)
                val cNO4_PEOPLE = cursor.getString(iNO4_PEOPLE)
                val cNO4_PRICE = cursor.getString(iNO4_PRICE)
                val cNO5_PEOPLE = cursor.getString(iNO5_PEOPLE)
                val cNO5_PRICE = cursor.getString(iNO5_PRICE)

                val cNO1_AUTO = cursor.getString(iNO1_AUTO)
                val cNO1_MANUAL = cursor.getString(iNO1_MANUAL)
                val cNO1_HALF = cursor.getString(iNO1_HALF)

                val cB1_ALL_CNT = cursor.getString(iB1_ALL_CNT)
                val cB1_ALL_PERCENT = cursor.getString(iB1_ALL_PERCENT)
                val cB1_EXCEPT_CNT = cursor.getString(iB1_EXCEPT_CNT)
                val cB1_EXCEPT_PERCENT = cursor.getString(iB1_EXCEPT_PERCENT)

                val cB2_ALL_CNT = cursor.getString(iB2_ALL_CNT)
                val cB2_ALL_PERCENT = cursor.getString(iB2_ALL_PERCENT)
                val cB2_EXCEPT_CNT = cursor.getString(iB2_EXCEPT_CNT)
                val cB2_EXCEPT_PERCENT = cursor.getString(iB2_EXCEPT_PERCENT)

                val cB3_ALL_CNT = cursor.getString(iB3_ALL_CNT)
                val cB3_ALL_PERCENT = cursor.getString(iB3_ALL_PERCENT)
                val cB3_EXCEPT_CNT = cursor.getString(iB3_EXCEPT_CNT)
                val cB3_EXCEPT_PERCENT = cursor.getString(iB3_EXCEPT_PERCENT)

                val cB4_ALL_CNT = cursor.getString(iB4_ALL_CNT)
                val cB4_ALL_PERCENT = cursor.getString(iB4_ALL_PERCENT)
                val cB4_EXCEPT_CNT = cursor.getString(iB4_EXCEPT_CNT)
                val cB4_EXCEPT_PERCENT = cursor.getString(iB4_EXCEPT_PERCENT)

                val cB5_ALL_CNT = cursor.getString(iB5_ALL_CNT)
                val cB5_ALL_PERCENT = cursor.getString(iB5_ALL_PERCENT)
                val cB5_EXCEPT_CNT = cursor.getString(iB5_EXCEPT_CNT)
                val cB5_EXCEPT_PERCENT = cursor.getString(iB5_EXCEPT_PERCENT)

                val cB6_ALL_CNT = cursor.getString(iB6_ALL_CNT)
                val cB6_ALL_PERCENT = cursor.getString(iB6_ALL_PERCENT)
                val cB6_EXCEPT_CNT = cursor.getString(iB6_EXCEPT_CNT)
                val cB6_EXCEPT_PERCENT = cursor.getString(iB6_EXCEPT_PERCENT)

                val cL7_ALL_CNT = cursor.getString(iL7_ALL_CNT)
                val cL7_ALL_PERCENT = cursor.getString(iL7_ALL_PERCENT)
                val cL7_EXCEPT_CNT = cursor.getString(iL7_EXCEPT_CNT)
                val cL7_EXCEPT_PERCENT = cursor.getString(iL7_EXCEPT_PERCENT)
                // Copied into fields so the shown draw's numbers stay available after the cursor
                // is closed.
                mB1  = cB1
                mB2  = cB2
                mB3  = cB3
                mB4  = cB4
                mB5  = cB5
                mB6  = cB6
                mL7  = cL7
                // ChgImg posts its work to the UI thread, so the ball images change after this
                // line has returned.
                ChgImg(requireView().findViewById<ImageView>(R.id.ivB1) ,cB1)
                ChgImg(requireView().findViewById<ImageView>(R.id.ivB2) ,cB2)
                ChgImg(requireView().findViewById<ImageView>(R.id.ivB3) ,cB3)
                ChgImg(requireView().findViewById<ImageView>(R.id.ivB4) ,cB4)
                ChgImg(requireView().findViewById<ImageView>(R.id.ivB5) ,cB5)
                ChgImg(requireView().findViewById<ImageView>(R.id.ivB6) ,cB6)
                ChgImg(requireView().findViewById<ImageView>(R.id.ivL7) ,cL7)

                // requireView() throws once the view is destroyed. The Throwable catch below
                // swallows that, and finally still closes the database.
                requireView().findViewById<TextView>(R.id.tvNo1People).setText(cNO1_PEOPLE+" 명")
                requireView().findViewById<TextView>(R.id.tvNo1Price).setText(cNO1_PRICE+" 원")
                requireView().findViewById<TextView>(R.id.tvNo2People).setText(cNO2_PEOPLE+" 명")
                requireView().findViewById<TextView>(R.id.tvNo2Price).setText(cNO2_PRICE+" 원")
                requireView().findViewById<TextView>(R.id.tvNo3People).setText(cNO3_PEOPLE+" 명")
                requireView().findViewById<TextView>(R.id.tvNo3Price).setText(cNO3_PRICE+" 원")
                requireView().findViewById<TextView>(R.id.tvNo4People).setText(cNO4_PEOPLE+" 명")
                requireView().findViewById<TextView>(R.id.tvNo4Price).setText(cNO4_PRICE+" 원")
                requireView().findViewById<TextView>(R.id.tvNo5People).setText(cNO5_PEOPLE+" 명")
                requireView().findViewById<TextView>(R.id.tvNo5Price).setText(cNO5_PRICE+" 원")

                // For a row with NUM 612 the title begins "612회차 당첨 결과", followed by the draw date
                // in parentheses.
                requireView().findViewById<TextView>(R.id.tvTitle).setText("${cNum}회차 당첨 결과 ( $cSORTITION_DATE )")
                // 2.1등 당첨자의 자동,수동,반자동 선택수 표시
                requireView().findViewById<TextView>(R.id.tvNo1Select).setText("1등 당첨자 : 자동 "+ cNO1_AUTO+"명 , 수동 "+cNO1_MANUAL+"명 , 반자동 "+ cNO1_HALF+"명")
                // 3.각 번호별 (이월수제외)포함 , 당첨번호에서 제외된 횟수 및 비율 표시
                requireView().findViewById<TextView>(R.id.tvNum1).setText(cB1.toString())
                // cB1_ALL_CNT is already a String, so toString() passes it through unchanged; the
                // same holds for the other statistic columns.
                requireView().findViewById<TextView>(R.id.tvNum1_Cnt).setText(cB1_ALL_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNum1_Percent).setText(cB1_ALL_PERCENT.toString()+"%")
                requireView().findViewById<TextView>(R.id.tvNumB1_Cnt).setText(cB1_EXCEPT_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNumB1_Percent).setText(cB1_EXCEPT_PERCENT.toString()+"%")

                requireView().findViewById<TextView>(R.id.tvNum2).setText(cB2.toString())
                requireView().findViewById<TextView>(R.id.tvNum2_Cnt).setText(cB2_ALL_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNum2_Percent).setText(cB2_ALL_PERCENT.toString()+"%")
                requireView().findViewById<TextView>(R.id.tvNumB2_Cnt).setText(cB2_EXCEPT_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNumB2_Percent).setText(cB2_EXCEPT_PERCENT.toString()+"%")

                requireView().findViewById<TextView>(R.id.tvNum3).setText(cB3.toString())
                requireView().findViewById<TextView>(R.id.tvNum3_Cnt).setText(cB3_ALL_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNum3_Percent).setText(cB3_ALL_PERCENT.toString()+"%")
                requireView().findViewById<TextView>(R.id.tvNumB3_Cnt).setText(cB3_EXCEPT_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNumB3_Percent).setText(cB3_EXCEPT_PERCENT.toString()+"%")

                requireView().findViewById<TextView>(R.id.tvNum4).setText(cB4.toString())
                requireView().findViewById<TextView>(R.id.tvNum4_Cnt).setText(cB4_ALL_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNum4_Percent).setText(cB4_ALL_PERCENT.toString()+"%")
                requireView().findViewById<TextView>(R.id.tvNumB4_Cnt).setText(cB4_EXCEPT_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNumB4_Percent).setText(cB4_EXCEPT_PERCENT.toString()+"%")

                requireView().findViewById<TextView>(R.id.tvNum5).setText(cB5.toString())
                requireView().findViewById<TextView>(R.id.tvNum5_Cnt).setText(cB5_ALL_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNum5_Percent).setText(cB5_ALL_PERCENT.toString()+"%")
                requireView().findViewById<TextView>(R.id.tvNumB5_Cnt).setText(cB5_EXCEPT_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNumB5_Percent).setText(cB5_EXCEPT_PERCENT.toString()+"%")

                requireView().findViewById<TextView>(R.id.tvNum6).setText(cB6.toString())
                requireView().findViewById<TextView>(R.id.tvNum6_Cnt).setText(cB6_ALL_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNum6_Percent).setText(cB6_ALL_PERCENT.toString()+"%")
                requireView().findViewById<TextView>(R.id.tvNumB6_Cnt).setText(cB6_EXCEPT_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNumB6_Percent).setText(cB6_EXCEPT_PERCENT.toString()+"%")

                requireView().findViewById<TextView>(R.id.tvNum7).setText(cL7.toString())
                requireView().findViewById<TextView>(R.id.tvNum7_Cnt).setText(cL7_ALL_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNum7_Percent).setText(cL7_ALL_PERCENT.toString()+"%")
                requireView().findViewById<TextView>(R.id.tvNumB7_Cnt).setText(cL7_EXCEPT_CNT.toString())
                requireView().findViewById<TextView>(R.id.tvNumB7_Percent).setText(cL7_EXCEPT_PERCENT.toString()+"%")
            }// while (cursor.moveToNext()) {
            // Reached only when the loop ends normally; an exception thrown inside the loop skips
            // this close.
            cursor.close()
            cls.WriteLog("GetLastLottoDataLocal1 : 데이터 셋팅 종료")
            resultRtn = "Error"
        }catch (e: NumberFormatException) {
            // Only a NumberFormatException changes the returned text. Every other Throwable is
            // swallowed by the next catch without a log line.
            resultRtn = "ERROR : "+ e.toString()
        }catch (e: Throwable){
        }finally {
            db.close()//데이터베이스 닫기
        }
        return resultRtn
    }

    /**
     * 설명      : 번호별 나눔도표(구간별 요약)
     * KLT_NUMBER_MP_INFO
     */
    fun GetLastLottoDataLocal2():String{
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase// 데이터베이스 값을 씀
        var resultRtn:String = "Error"
        cls.WriteLog("GetLastLottoDataLocal2 : 데이터 셋팅 시작")
        try{
            // Ordered by SEQ, so rows fill the six blocks in order. The when below maps SEQ "1" to
            // "6" onto fixed view ids.
            val cursor = db.rawQuery("SELECT * FROM KLT_NUMBER_MP_INFO ORDER BY SEQ ASC", null)
            val iSEQ: Int = cursor.getColumnIndex("SEQ")
            val iB_NUM: Int = cursor.getColumnIndex("B_NUM")
            val iP_MAX: Int = cursor.getColumnIndex("P_MAX")
            val iP_AVR: Int = cursor.getColumnIndex("P_AVR")
            val iP_MIN: Int = cursor.getColumnIndex("P_MIN")
            val iCNT: Int = cursor.getColumnIndex("CNT")
            val iP_TEXT: Int = cursor.getColumnIndex("P_TEXT")

            while (cursor.moveToNext()) {
                // SEQ is read as text so the when can compare it with string literals; a stored
                // integer 1 reads as "1".
                val cSEQ: String = cursor.getString(iSEQ)
                val cB_NUM: String = cursor.getString(iB_NUM)
                val cP_MAX: String = cursor.getString(iP_MAX)
                val cP_AVR: String = cursor.getString(iP_AVR)
                val cP_MIN: String = cursor.getString(iP_MIN)
                val cCNT: String = cursor.getString(iCNT)
                val cP_TEXT: String = cursor.getString(iP_TEXT)

                // A SEQ outside "1".."6" is skipped without error. A repeated SEQ overwrites the
                // same block, so the later row wins.
                when (cSEQ) {
                    "1" -> {
                        requireView().findViewById<TextView>(R.id.tvNumMP1).setText(cB_NUM)
                        requireView().findViewById<TextView>(R.id.tvNumMP1_Max).setText(cP_MAX)
                        requireView().findViewById<TextView>(R.id.tvNumMP1_Avr).setText(cP_AVR)
                        requireView().findViewById<TextView>(R.id.tvNumMP1_Min).setText(cP_MIN)
                        requireView().findViewById<TextView>(R.id.tvNumMP1_Cnt).setText(cCNT)
                        requireView().findViewById<TextView>(R.id.tvNumMP1_Text).setText(cP_TEXT)
                    }
                    "2" -> {
                        requireView().findViewById<TextView>(R.id.tvNumMP2).setText(cB_NUM)
                        requireView().findViewById<TextView>(R.id.tvNumMP2_Max).setText(cP_MAX)
                        requireView().findViewById<TextView>(R.id.tvNumMP2_Avr).setText(cP_AVR)
                        requireView().findViewById<TextView>(R.id.tvNumMP2_Min).setText(cP_MIN)
                        requireView().findViewById<TextView>(R.id.tvNumMP2_Cnt).setText(cCNT)
                        requireView().findViewById<TextView>(R.id.tvNumMP2_Text).setText(cP_TEXT)
                    }
                    "3" -> {
                        requireView().findViewById<TextView>(R.id.tvNumMP3).setText(cB_NUM)
                        requireView().findViewById<TextView>(R.id.tvNumMP3_Max).setText(cP_MAX)
                        requireView().findViewById<TextView>(R.id.tvNumMP3_Avr).setText(cP_AVR)
                        requireView().findViewById<TextView>(R.id.tvNumMP3_Min).setText(cP_MIN)
                        requireView().findViewById<TextView>(R.id.tvNumMP3_Cnt).setText(cCNT)
                        requireView().findViewById<TextView>(R.id.tvNumMP3_Text).setText(cP_TEXT)
                    }
                    "4" -> {
                        requireView().findViewById<TextView>(R.id.tvNumMP4).setText(cB_NUM)
                        requireView().findViewById<TextView>(R.id.tvNumMP4_Max).setText(cP_MAX)
                        requireView().findViewById<TextView>(R.id.tvNumMP4_Avr).setText(cP_AVR)
                        requireView().findViewById<TextView>(R.id.tvNumMP4_Min).setText(cP_MIN)
                        requireView().findViewById<TextView>(R.id.tvNumMP4_Cnt).setText(cCNT)
                        requireView().findViewById<TextView>(R.id.tvNumMP4_Text).setText(cP_TEXT)
                    }
                    "5" -> {
                        requireView().findViewById<TextView>(R.id.tvNumMP5).setText(cB_NUM)
                        requireView().findViewById<TextView>(R.id.tvNumMP5_Max).setText(cP_MAX)
                        requireView().findViewById<TextView>(R.id.tvNumMP5_Avr).setText(cP_AVR)
                        requireView().findViewById<TextView>(R.id.tvNumMP5_Min).setText(cP_MIN)
                        requireView().findViewById<TextView>(R.id.tvNumMP5_Cnt).setText(cCNT)
                        requireView().findViewById<TextView>(R.id.tvNumMP5_Text).setText(cP_TEXT)
                    }
                    "6" -> {
                        requireView().findViewById<TextView>(R.id.tvNumMP6).setText(cB_NUM)
                        requireView().findViewById<TextView>(R.id.tvNumMP6_Max).setText(cP_MAX)
                        requireView().findViewById<TextView>(R.id.tvNumMP6_Avr).setText(cP_AVR)
                        requireView().findViewById<TextView>(R.id.tvNumMP6_Min).setText(cP_MIN)
                        requireView().findViewById<TextView>(R.id.tvNumMP6_Cnt).setText(cCNT)
                        requireView().findViewById<TextView>(R.id.tvNumMP6_Text).setText(cP_TEXT)
                    }
                }
            }//while
            cursor.close()
            cls.WriteLog("GetLastLottoDataLocal2 : 데이터 셋팅 종료")
            resultRtn = "Error"
        }catch (e: NumberFormatException) {
            resultRtn = "ERROR : "+ e.toString()
        }catch (e: Throwable){
        }finally {
            db.close()//데이터베이스 닫기
        }
        return resultRtn
    }

    /**
     * 설명       : 가로 합 나눔표 범위
     * KLT_NUMBER_MP_AVR_INFO
     */
    fun GetLastLottoDataLocal3():String{
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase// 데이터베이스 값을 씀
        var resultRtn:String = "Error"
        cls.WriteLog("GetLastLottoDataLocal3 : 데이터 셋팅 시작")
        try{
            // One summary row is expected. With several rows, the last one returned is what stays
            // in the three views.
            val cursor = db.rawQuery("SELECT * FROM KLT_NUMBER_MP_AVR_INFO", null)
            val iP_MAX: Int = cursor.getColumnIndex("P_MAX")
            val iP_AVR: Int = cursor.getColumnIndex("P_AVR")
            val iP_MIN: Int = cursor.getColumnIndex("P_MIN")

            while (cursor.moveToNext()) {
                val cP_MAX: String = cursor.getString(iP_MAX)
                val cP_AVR: String = cursor.getString(iP_AVR)
                val cP_MIN: String = cursor.getString(iP_MIN)

                requireView().findViewById<TextView>(R.id.tvNumMP_Max_Text).setText(cP_MAX)
                requireView().findViewById<TextView>(R.id.tvNumMP_Avr_Text).setText(cP_AVR)
                requireView().findViewById<TextView>(R.id.tvNumMP_Min_Text).setText(cP_MIN)

            }//while
            cursor.close()
            cls.WriteLog("GetLastLottoDataLocal3 : 데이터 셋팅 종료")
            resultRtn = "Error"
        }catch (e: NumberFormatException) {
            resultRtn = "ERROR : "+ e.toString()
        }catch (e: Throwable){
        }finally {
            db.close()//데이터베이스 닫기
        }
        return resultRtn
    }
    /**
     * CALL WAITING TIME
     */
    internal fun  CountDownTimerGo(){
        // The timer fires at once, then every 1000 ms on its own thread. It redisplays mRemainDtm,
        // and CountDownTimerGoTask on the same timer counts it down. Both skip the update (activity?.
        // and the view check) once the fragment is detached or its view is gone.
        val ct = timer(initialDelay = 0L, period = 1000){
            // 1초마다 남은 시간을 화면에 표시
            activity?.runOnUiThread {
                view?.findViewById<TextView>(R.id.tvTimeDiff)?.setText("다음 로또 추첨 $mRemainDtm")
            }
        }
        // Scheduled on the same Timer, so the single cancel in onPause stops both tasks. Each task
        // starts at once and repeats every second.
        ct.schedule(CountDownTimerGoTask(this), 0L, 1000L)
        // Call this once per resume. A second call before onPause replaces this reference, and
        // onPause can then cancel only the newer Timer.
        CountDownTimerTask = ct
    }
    /**
     * A cancelled Timer cannot take new tasks, which is why CountDownTimerGo builds a fresh one
     * each time. purge drops the cancelled tasks from its queue.
     */
    override fun onPause() {
        CountDownTimerTask?.cancel()
        CountDownTimerTask?.purge()
        super.onPause()
    }
    /**
     * H6584122 : 추첨회수별 로또 당첨 번호 정보 조회 (0인경우 마지막 추첨 회수)
     */
    fun  GetLastLottoDataServer(){
        // Only the REQ code and the NUM value differ between the request methods; the ball headers
        // are sent empty in each of them.
        try {
            val client : OkHttpClient = OkHttpClient()
            val request = Request.Builder()
                .addHeader("REQ", "H6584122")//요청 번호
                .addHeader("NUM" , "0")
                .addHeader("B1", "")//1번 Ball Number
                .addHeader("B2", "")
                .addHeader("B3", "")
                .addHeader("B4", "")
                .addHeader("B5", "")
                .addHeader("B6", "")
                .url(url)
                .build()
            // The callback receives this fragment, and its reply handling runs on an OkHttp thread
            // rather than the UI thread.
            client.newCall(request).enqueue(GetLastLottoDataServerCallback (this@HomeFragment))//H6584122 : 추첨회수별 로또 당첨 번호 조회

        }catch (e: NumberFormatException) {
        }
    }
    /**
     * H5785995 : 추첨 회수별 로또 번호별 당첨 확률 조회
     */
    fun  GetAnalysisNumServer(){
        // Same request shape as GetLastLottoDataServer; only the REQ code and the callback class
        // differ.
        val client : OkHttpClient = OkHttpClient()
        val request = Request.Builder()
            .addHeader("REQ", "H5785995")//요청 번호
            .addHeader("NUM" , "0")
            .addHeader("B1", "")//1번 Ball Number
            .addHeader("B2", "")
            .addHeader("B3", "")
            .addHeader("B4", "")
            .addHeader("B5", "")
            .addHeader("B6", "")
            .url(url)
            .build()
        client.newCall(request).enqueue(AnalysisNumCallback (this@HomeFragment))//H5785995 : 추첨 회수별 로또 번호별 당첨 확률 조회

    }
    /**
     * H5421652 : 번호별 선택수 결과
     */
    fun  GetProbabilityByBallNum(){
        // Same request shape again, with its own REQ code and callback, enqueued to the same
        // endpoint.
        val client : OkHttpClient = OkHttpClient()
        val request = Request.Builder()
            .addHeader("REQ", "H5421652")//요청 번호
            .addHeader("NUM" , "0")
            .addHeader("B1", "")//1번 Ball Number
            .addHeader("B2", "")
            .addHeader("B3", "")
            .addHeader("B4", "")
            .addHeader("B5", "")
            .addHeader("B6", "")
            .url(url)
            .build()
        client.newCall(request).enqueue(ProbabilityByBallNumCallback (this@HomeFragment))

    }
    /**
     * H4122598 : //  단순 출현 빈도 분석 데이터
     */
    fun  GetAnalFrequencySimpleServer(){
        // Last of the four requests started by SetViewServerData, sent to the same endpoint.
        val client : OkHttpClient = OkHttpClient()
        val request = Request.Builder()
            .addHeader("REQ", "H4122598")//요청 번호
            .addHeader("NUM" , "0")//회수
            .addHeader("B1", "")//1번 Ball Number
            .addHeader("B2", "")
            .addHeader("B3", "")
            .addHeader("B4", "")
            .addHeader("B5", "")
            .addHeader("B6", "")
            .url(url)
            .build()
        client.newCall(request).enqueue(FrequencySimpleServerCallback (this@HomeFragment))
    }

    /**
     * Chooses the suffix from the last character only: "612" ends in 2 and gives "가", while "613"
     * gives "이". sNum must not be empty, because substring would then get a start index of -1 and
     * throw.
     */
    fun GetWord(sNum:String):String{
        var sLast: String = sNum.substring(sNum.length - 1, sNum.length).toString()
        var sResult:String = "이"
        when (sLast) {
            "2","4","5","9" ->{  sResult = "가" }
        }
        return sResult
    }
    /**
     * toBigDecimal throws NumberFormatException for text that is not a number; the prize code in
     * GetNonCheckNumber catches it. The pattern has no fraction digits, so the value is rounded to
     * a whole number and grouped by threes: "1234567.5" becomes "1,234,568".
     */
    fun GetNumberText(sNum:String):String{
        var fNum = sNum.toBigDecimal()
        var dformat = DecimalFormat("###,###,###")
        dformat.setRoundingMode(RoundingMode.CEILING)
        // This call replaces the CEILING mode set on the line before, so HALF_UP is the mode in
        // effect.
        dformat.setRoundingMode(RoundingMode.HALF_UP)//반올림
        var sResult: String = dformat.format(fNum).toString()
        return  sResult
    }
    /**
     * 설명 : 백그라운드에서 ImageView에 표시하는 로직
     */
    fun ChgImg(iv:ImageView,inum :Int){
        // Nothing is changed once the fragment is detached. The image is changed on the UI thread
        // whatever thread calls this.
        activity?.runOnUiThread(ChgImgRunnable(inum, iv))
    }
    /**
     * Server 에서 추첨회수별 로또 당첨 번호 정보 조회 (0인경우 마지막 추첨 회수) 조회 완료 후 후속 작업
     */
    internal fun CheckSaveServerData(){
        // The SQLite writes below run on whichever thread calls this method. Only the dialog and
        // navigation change is moved to the UI thread.
        if ( mFinishedWork >=4 ){//ANAL,MPI,MPA,FS
            //---------------------------------------------------------------------------------
            cls.WriteLog("SetLastLottoData : MS SQL SERVER DATA를 LOCAL DB SQLite에 저장 시작")
            // Writes cv1 and cv1His, so both must already be filled by the time the count reaches
            // four.
            SetLastLottoData()
            //---------------------------------------------------------------------------------
            //ANAL.20 SortSumAvr
            cls.WriteLog("KLT_NUMBER_SUM_AVR_INFO : MS SQL SERVER DATA를 LOCAL DB SQLite에 저장 시작")
            // The field lists are passed in as arguments. Both save methods clear their table
            // first, so empty lists leave that table empty.
            SetNumberSumAvrData(mar_Gubun,mar_AvrValue)
            //---------------------------------------------------------------------------------
            //FS.단순,연속,복합,동반 사용자 선택 횟수
            cls.WriteLog("KLT_FREQUENCY_SIMPLE : MS SQL SERVER DATA를 LOCAL DB SQLite에 저장 시작")
            SetFrequencySimple(mar_BallNum,mar_Type,mar_Cnt,mar_Percent)
            //---------------------------------------------------------------------------------
            // 아직 당첨 결과를 확인하지 않은 구매 번호 서버 조회
            checkBuyListGo(false)

            // activity!! throws if the fragment was detached before the last job finished.
            activity!!.runOnUiThread{
                progressOFF()
                (activity as MainActivity).setEnableNavigation("true","조회가 완료되었습니다")
            }
        }
    }
    /**
     * Replaces the current draw. KLT_DATA loses every row whose NUM is not 0 and then gets cv1. In
     * KLT_LOTTO_DATA only the row with cv1His's NUM is replaced, so that history keeps one row per
     * draw.
     */
    fun SetLastLottoData(){
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase// 데이터베이스 값을 씀
        //기존의 데이터는 삭제
        var arg = arrayOf(0)
        // With 0 bound to the placeholder, rows whose NUM is 0 do not match and survive the wipe.
        var sql = "DELETE FROM KLT_DATA WHERE NUM!=?"
        db.execSQL(sql,arg)
        cls.WriteLog("KLT_DATA : 기존 데이터 삭제 완료")
        //데이터를 새롭게 넣음
        db.insert("KLT_DATA",null,cv1)
        //당첨번호 이력 정보 입력
        sql = "DELETE FROM KLT_LOTTO_DATA WHERE NUM = ? AND NUM!=?"
        // Example: with cv1His NUM 612, only the old row for 612 is removed before the new one is
        // inserted. Because of NUM!=0, a row with NUM 0 is never deleted here.
        db.execSQL(sql, arrayOf(cv1His["NUM"], 0))
        //데이터를 새롭게 넣음
        db.insert("KLT_LOTTO_DATA",null,cv1His)
        cls.WriteLog("KLT_LOTTO_DATA : 신규 데이터 입력 완료")
        db.close()

    }
    /**
     * Called once per row. init "Y" on the first row wipes the table (sparing rows whose B_NUM or
     * P_MAX is 0), and later calls only append. The row comes from cv2 or cv3, filled by the
     * caller before each call. Any other tbName just opens and closes the database.
     */
    fun SetNumberMpData(init :String ,tbName:String){
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase// 데이터베이스 값을 씀
        var arg = arrayOf(0)

        if (tbName == "KLT_NUMBER_MP_INFO"){
            if (init=="Y" ){
                var sql = "DELETE FROM KLT_NUMBER_MP_INFO WHERE B_NUM!=?"
                db.execSQL(sql,arg)
                cls.WriteLog("KLT_NUMBER_MP_INFO : 기존 데이터 삭제 완료")
            }
            db.insert("KLT_NUMBER_MP_INFO",null,cv2)
            cls.WriteLog("KLT_NUMBER_MP_INFO : 신규 데이터 입력 완료")
        }else if (tbName == "KLT_NUMBER_MP_AVR_INFO"){
            if (init=="Y" ){
                var sql = "DELETE FROM KLT_NUMBER_MP_AVR_INFO WHERE P_MAX!=?"
                db.execSQL(sql,arg)
                cls.WriteLog("KLT_NUMBER_MP_AVR_INFO : 기존 데이터 삭제 완료")
            }
            db.insert("KLT_NUMBER_MP_AVR_INFO",null,cv3)
            cls.WriteLog("KLT_NUMBER_MP_AVR_INFO : 신규 데이터 입력 완료")
        }
        db.close()
    }
    /**
     * Clears KLT_NUMBER_SUM_AVR_INFO, sparing rows with GUBUN 0, then inserts one row per index.
     * mar_AvrValue needs at least as many entries as mar_Gubun, or the loop throws
     * IndexOutOfBoundsException. With empty lists 0..-1 is an empty range, and the table simply
     * ends up cleared.
     */
    fun SetNumberSumAvrData(mar_Gubun: MutableList<String>, mar_AvrValue: MutableList<String>){
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase// 데이터베이스 값을 씀
        // Cleared at the start of each pass, so no column carries over from the previous row.
        var c = ContentValues()
        var arg = arrayOf(0)
        var sql = "DELETE FROM KLT_NUMBER_SUM_AVR_INFO WHERE GUBUN !=?"
        db.execSQL(sql,arg)
        cls.WriteLog("KLT_NUMBER_SUM_AVR_INFO - 기존 데이터 삭제 완료")
        for (i in 0..mar_Gubun.size -1 ){
            c.clear()
            c.put("GUBUN", mar_Gubun[i].toString())
            c.put("AVR_VALUE", mar_AvrValue[i].toString())
            db.insert("KLT_NUMBER_SUM_AVR_INFO",null,c)
        }
        cls.WriteLog("KLT_NUMBER_SUM_AVR_INFO : 신규 데이터 입력 완료")
        db.close()
    }
    /**
     * Same pattern for KLT_FREQUENCY_SIMPLE, sparing rows with BALL_NUM 0. mar_Type, mar_Cnt and
     * mar_Percent must each be at least as long as mar_BallNum.
     */
    fun SetFrequencySimple(mar_BallNum: MutableList<String>, mar_Type: MutableList<String>, mar_Cnt: MutableList<String>,mar_Percent: MutableList<String>){
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase// 데이터베이스 값을 씀
        var arg = arrayOf(0)
        var sql = "DELETE FROM KLT_FREQUENCY_SIMPLE WHERE BALL_NUM!=?"
        db.execSQL(sql,arg)
        cls.WriteLog("KLT_FREQUENCY_SIMPLE - 기존 데이터 삭제 완료")
        for (i in 0..mar_BallNum.size -1 ){
            // cv6 is a field, so after the loop it still holds the last row written.
            cv6.clear()
            cv6.put("BALL_NUM", mar_BallNum[i].toString())
            cv6.put("B_TYPE", mar_Type[i].toString())
            cv6.put("CNT", mar_Cnt[i].toString())
            cv6.put("B_PERCENT", mar_Percent[i].toString())
            db.insert("KLT_FREQUENCY_SIMPLE",null,cv6)
        }
        cls.WriteLog("KLT_FREQUENCY_SIMPLE : - 신규 데이터 입력 완료")
        db.close()
    }
    /**
     * Leaves mLastLottoNum at the NUM of the last row the cursor returns. There is no ORDER BY,
     * and an empty table keeps the previous value.
     */
    fun GetLocalLottoNumInfo(){
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase// 데이터베이스 값을 씀
        try{
            val cursor = db.rawQuery("SELECT NUM FROM KLT_DATA ", null)
            val iNum: Int = cursor.getColumnIndex("NUM")
            while (cursor.moveToNext()) {
                val cNum : String = cursor.getString(iNum)
                mLastLottoNum = cNum
            }
            cursor.close()
            cls.WriteLog("GetLastLottoDataLocal1 : 데이터 셋팅 종료")
        }catch (e: NumberFormatException) {
        }finally {
            db.close()//데이터베이스 닫기
        }
    }
    /**
     * 하단 navigation 버튼을 활성화 하기 위해 이전 조회 결과가 있는지 확인 함
     */
    internal fun checkBuyListGo(bEnableNavigatopnBar :Boolean){
        // Step one of a loop. GetLocalLottoInfo finds the earliest unchecked draw,
        // GetDrawNumberPrizeServer fetches it, and after saving it calls back here. Saved tickets
        // get a non-empty B1_HIT_YNL, so each round moves on to the next draw until none is left.
        GetLocalLottoInfo()//아직 조회하지 않은 구매 번호 조회
        if (mNotCheckedLottoNum.length >0){//아직 한 번도 조회하지 않은 로또 번호 추첨 결과 서버에서 조회
            GetDrawNumberPrizeServer(mNotCheckedLottoNum,bEnableNavigatopnBar)
        }else{// 내가 구입한 복권번호의 최신 추첨 결과를 조회 했으면 하단 버튼 사용 함
            // Only when the caller asks for it. CheckSaveServerData passes false because it
            // enables navigation itself.
            if (bEnableNavigatopnBar == true ){
                cls.WriteLog("하단 Navigation Menu 사용 허용")
                // Reached on a network thread when called from a callback, hence runOnUiThread.
                // activity? skips the change once the fragment is detached.
                activity?.runOnUiThread{
                    (activity as MainActivity).setEnableNavigation("true","")
                }
            }
        }
    }
    /**
     * 설명 : 아직 서버에서 당첨 결과를 조회하지 않은 구매 복권 조회
     */
    fun GetLocalLottoInfo(){
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase    // 데이터베이스 값을 씀
        try{
            // Picks the lowest draw number among tickets that have an empty first hit flag and a
            // draw no later than mLastLottoNum. Example: unchecked tickets for 610 and 611 with
            // mLastLottoNum 612 give "610".
            val sql = "SELECT NUM FROM KLT_LOTTO_BUY_INFO WHERE B1_HIT_YNL ='' AND NUM <=? ORDER BY NUM LIMIT 1"
            val cursor   = db.rawQuery(sql, arrayOf(mLastLottoNum))
            val iNum: Int = cursor.getColumnIndex("NUM")
            // Reset before reading, so an empty result reports that no draw is left unchecked.
            mNotCheckedLottoNum =""
            if (cursor.moveToNext()) {
                val cNum : String = cursor.getString(iNum)
                mNotCheckedLottoNum = cNum
                cursor.close()
                // Returns early after closing the cursor; finally still closes the database.
                return
            }
            cursor.close()
            cls.WriteLog("추첨 결과가 없는 복권 구입 회차 mNotCheckedLottoNum : "+ mNotCheckedLottoNum)
        }catch (e: NumberFormatException) {
        }finally {
            db.close()            //데이터베이스 닫기
        }
    }
    /**
     * 설명 : 미 점검 된 번호를 조회 하기 위해 서버에서 당첨 번호 조회 (내 복권번호 구매 결과 online 조회)
     * URL : B2155434 : 본인이 구입한 로또 번호 확인
     */
    fun GetDrawNumberPrizeServer(sNum : String ,bEnableNavigatopnBar:Boolean){
        // The draw number travels in the NUM header, not in the URL.
        var sURL : String = sNum
        val client : OkHttpClient = OkHttpClient()

        val request = Request.Builder()
            .addHeader("REQ", "B2155434")//요청 번호
            .addHeader("NUM" , sURL)//회수
            .addHeader("B1", "")//1번 Ball Number
            .addHeader("B2", "")
            .addHeader("B3", "")
            .addHeader("B4", "")
            .addHeader("B5", "")
            .addHeader("B6", "")
            .url(BuyingListurl)
            .build()
        // Captured and overwritten by the callback; nothing reads it after enqueue returns.
        var result :String = ""
        client.newCall(request).enqueue(object : Callback {
            // A network failure is only logged and the chain of draw checks stops there. Parsing
            // failures below are routed here too.
            override fun onFailure(call: Call, e: IOException) { // 실패 했을 때
                cls.WriteLog("ERROR : " + e.message.toString())
            }
            // Runs on an OkHttp thread, so every SQLite step below, and the next request started
            // by checkBuyListGo, runs there as well.
            override fun onResponse(call: Call?, response: Response?) { // 성공적으로 응답 왔을때
                try {
                cls.WriteLog("GetDrawNumberPrizeServer - SERVER 데이터 수신 성공" )
                // The span wrapper is stripped so only JSON text reaches the parser. A missing
                // body yields the text "null", which does not parse as an object and ends in
                // onFailure.
                result = response?.body()?.string().toString()
                result  = result.toString().replace("<span id=\"lblRtn\">","")
                result = result.replace("</span>","")
                cls.WriteLog("result : " + result )
                var gson = GsonBuilder().create()
                var jsonObj = JsonParser().parse(result).asJsonObject
                // RTN_DATA holds an object with CNT and BALL_DATA, which Gson maps onto
                // LottoBallNum by property name.
                var lottoBallNumInfo: LottoBallNum = gson.fromJson(jsonObj.get("RTN_DATA"), LottoBallNum::class.java)
                cls.WriteLog("SP_KLT_SELECT_BALL_NUM_PRICE_BY_NUM - lottoBallNumInfo.BALL_DATA.count() : " + lottoBallNumInfo.BALL_DATA.count()  )

                // For each record: store the drawn numbers, score that draw's unchecked tickets,
                // store the scores, then look for the next unchecked draw.
                for (i in 0 until lottoBallNumInfo.BALL_DATA.count()) {//포문 시작

                    var sNum = lottoBallNumInfo.BALL_DATA[i].NUM.toString()
                    var sB1 = lottoBallNumInfo.BALL_DATA[i].B1.toString()
                    var sB2 = lottoBallNumInfo.BALL_DATA[i].B2.toString()
                    var sB3 = lottoBallNumInfo.BALL_DATA[i].B3.toString()
                    var sB4 = lottoBallNumInfo.BALL_DATA[i].B4.toString()
                    var sB5 = lottoBallNumInfo.BALL_DATA[i].B5.toString()
                    var sB6 = lottoBallNumInfo.BALL_DATA[i].B6.toString()
                    var sL7 = lottoBallNumInfo.BALL_DATA[i].L7.toString()
                    var sNO1_PRICE = lottoBallNumInfo.BALL_DATA[i].NO1_PRICE.toString()
                    var sNO2_PRICE = lottoBallNumInfo.BALL_DATA[i].NO2_PRICE.toString()
                    var sNO3_PRICE = lottoBallNumInfo.BALL_DATA[i].NO3_PRICE.toString()
                    var sNO4_PRICE = lottoBallNumInfo.BALL_DATA[i].NO4_PRICE.toString()
                    var sNO5_PRICE = lottoBallNumInfo.BALL_DATA[i].NO5_PRICE.toString()

                    cls.WriteLog(":GetDrawNumberPrizeServer : $sNum,$sB1,$sB2,$sB3,$sB4,$sB5,$sB6,$sL7")
                    cls.WriteLog(":GetDrawNumberPrizeServer : $sNO1_PRICE,$sNO2_PRICE,$sNO3_PRICE,$sNO4_PRICE,$sNO5_PRICE")
                    // KLT_RESULT_NUM_DATA is written before scoring; the scoring itself reads only
                    // KLT_LOTTO_BUY_INFO and the values passed in.
                    SaveNumtoLocal(sNum,sB1,sB2,sB3,sB4,sB5,sB6,sL7)// Local SQLite 업데이트
                    var sAnlData :String = GetNonCheckNumber(sNum,sB1,sB2,sB3,sB4,sB5,sB6,sL7,sNO1_PRICE,sNO2_PRICE,sNO3_PRICE,sNO4_PRICE,sNO5_PRICE)
                    cls.WriteLog(sAnlData)
                    // This must finish before checkBuyListGo runs. Otherwise GetLocalLottoInfo
                    // would still see this draw as unchecked and fetch it again.
                    SaveNonCheckNumber(sAnlData)//Local SQLite 업데이트
                    // 하단 navigation 버튼을 활성화 하기 위해 이전 조회 결과가 있는지 확인 함
                    checkBuyListGo(bEnableNavigatopnBar)

                }
                } catch (e: Exception) {
                    // An error page, an empty body or a reply of another shape is a failure.
                    onFailure(call!!, IOException(e))
                }
            }
        })
    }
    /** SQLite DB : 당첨 번호 업데이트
     *
     */
    fun SaveNumtoLocal(sNum :String , sB1 :String , sB2 :String , sB3 :String , sB4 :String , sB5 :String , sB6 :String ,  sL7 :String ){
        // Delete then insert keeps one row per draw number, so fetching the same draw again
        // replaces its row.
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase    // 데이터베이스 값을 씀
        try{
            var sql = "DELETE FROM KLT_RESULT_NUM_DATA WHERE NUM=?"
            db.execSQL(sql, arrayOf(sNum))
            var c = ContentValues()
            c.put("NUM",            sNum)
            c.put("B1",             sB1)
            c.put("B2",             sB2)
            c.put("B3",             sB3)
            c.put("B4",             sB4)
            c.put("B5",             sB5)
            c.put("B6",             sB6)
            c.put("L7",             sL7)
            db.insert("KLT_RESULT_NUM_DATA",null,c)
        }catch (e: NumberFormatException) {
        }finally {
            db.close()            //데이터베이스 닫기
        }
    }
    /**
     * 설명 : 실제 번호가 나왔으나 아직 점검하지 않은 번호 조회 ( 이 결과를 SQLite 업데이트에 사용)
     */
    fun GetNonCheckNumber(psNum :String , psB1 :String , psB2 :String , psB3 :String , psB4 :String , psB5 :String , psB6 :String ,  psL7 :String
                          ,psNO1_Prize :String , psNO2_Prize :String , psNO3_Prize :String , psNO4_Prize :String , psNO5_Prize :String): String{
        // Built as one text of records. Each ticket adds NUM;B1..B6;six flags;rank;prize followed
        // by "|". A flag is Y when the number matches a drawn main number, L when it equals the
        // bonus, and N otherwise.
        var sAnlData : String = ""

        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase    // 데이터베이스 값을 씀
        try{
            // 1.기존의 이력을 가져옴 : 점검하지 않은 것만
            val sql = "SELECT B1,B2,B3,B4,B5,B6 FROM KLT_LOTTO_BUY_INFO WHERE B1_HIT_YNL ='' AND NUM =? ORDER BY B1,B2,B3,B4,B5,B6 "
            // Only this draw's tickets with an empty first flag are scored, sorted by their
            // numbers.
            val cursor = db.rawQuery(sql, arrayOf(psNum))
            val iB1: Int = cursor.getColumnIndex("B1")
            val iB2: Int = cursor.getColumnIndex("B2")
            val iB3: Int = cursor.getColumnIndex("B3")
            val iB4: Int = cursor.getColumnIndex("B4")
            val iB5: Int = cursor.getColumnIndex("B5")
            val iB6: Int = cursor.getColumnIndex("B6")
            while (cursor.moveToNext()) {
                val sB1 : String = cursor.getString(iB1)//구매번호
                val sB2 : String = cursor.getString(iB2)
                val sB3 : String = cursor.getString(iB3)
                val sB4 : String = cursor.getString(iB4)
                val sB5 : String = cursor.getString(iB5)
                val sB6 : String = cursor.getString(iB6)
                var sRank : String = ""
                var sB1YN          : String = "N"
                var sB2YN          : String = "N"
                var sB3YN          : String = "N"
                var sB4YN          : String = "N"
                var sB5YN          : String = "N"
                var sB6YN          : String = "N"
                var sPrizeMoney    : String = "당첨 금액이 없습니다."
                var iBingoCnt    : Int = 0
                var bL7          : Boolean = false

                // A ticket with an empty first number skips scoring and is written with N flags,
                // no rank and the no-prize text.
                if (sB1.length > 0) {
                    try{//1.
                        iBingoCnt = 0
                        // Each bought number is checked against the six drawn numbers. The bonus
                        // L7 is not in this list, so iBingoCnt counts main matches only, from 0 to
                        // 6.
                        if ( listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(), psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sB1.toInt()) ){
                            iBingoCnt +=1
                            sB1YN = "Y"
                        }else{
                            sB1YN = "N"
                        }//2.
                        sB2YN = "N"
                        if ( listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(), psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sB2.toInt()) ){
                            iBingoCnt +=1
                            sB2YN = "Y"
                        }else{
                            sB2YN = "N"
                        }//3.
                        sB3YN = "N"
                        if ( listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(), psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sB3.toInt()) ){
                            iBingoCnt +=1
                            sB3YN = "Y"
                        }else{
                            sB3YN = "N"
                        }//4.
                        sB4YN = "N"
                        if ( listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(), psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sB4.toInt()) ){
                            iBingoCnt +=1
                            sB4YN = "Y"
                        }else{
                            sB4YN = "N"
                        }//5.
                        sB5YN = "N"
                        if ( listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(), psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sB5.toInt()) ){
                            iBingoCnt +=1
                            sB5YN = "Y"
                        }else{
                            sB5YN = "N"
                        }//6.
                        sB6YN = "N"
                        if ( listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(), psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sB6.toInt()) ){
                            iBingoCnt +=1
                            sB6YN = "Y"
                        }else{
                            sB6YN = "N"
                        }
                        //7. 보너스 번호가 구매 번호에 있으면 해당 번호를 "L" 로 표시
                        if ( listOf(sB1.toInt(), sB2.toInt(), sB3.toInt(), sB4.toInt(), sB5.toInt(), sB6.toInt()).contains(psL7.toInt()) ){
                            bL7 = true

                            // The bonus check runs after the main checks, so L overwrites the Y or
                            // N of the first position equal to the bonus. Only one position gets
                            // L.
                            if ( psL7.toInt() == sB1.toInt() ){
                                bL7 = true
                                sB1YN = "L"
                            }else if ( psL7.toInt() == sB2.toInt() ){
                                bL7 = true
                                sB2YN ="L"
                            }else if ( psL7.toInt()  == sB3.toInt() ){
                                bL7 = true
                                sB3YN ="L"
                            }else if ( psL7.toInt() == sB4.toInt() ){
                                bL7 = true
                                sB4YN ="L"
                            }else if ( psL7.toInt()  == sB5.toInt() ){
                                bL7 = true
                                sB5YN ="L"
                            } else if ( psL7.toInt()  == sB6.toInt() ){
                                bL7 = true
                                sB6YN ="L"
                            }

                        }else{
                            bL7 = false
                        }

                        // Example: bought 1 2 3 4 5 7 against drawn 1 2 3 4 5 6 with bonus 7 gives
                        // five matches with bL7 true, so the rank is 2등 with the NO2 prize. With
                        // bonus 8 it would be 3등. Two or fewer matches give no rank.
                        when (iBingoCnt) {
                            // A prize text that is not a number falls back to the no-prize
                            // message, while the ticket keeps its rank.
                            6  ->  { sRank = "1등" ; sPrizeMoney = try{  GetNumberText(psNO1_Prize)+" 원" }catch (e: NumberFormatException) { "당첨 금액이 없습니다."  } }
                            5  ->  { if(bL7){ sRank = "2등" ; sPrizeMoney = try{  GetNumberText(psNO2_Prize)+" 원" }catch (e: NumberFormatException) { "당첨 금액이 없습니다."  } } else { sRank = "3등" ;sPrizeMoney = try{  GetNumberText(psNO3_Prize)+" 원" }catch (e: NumberFormatException) { "당첨 금액이 없습니다."  }  } }
                            4  ->  { sRank = "4등" ; sPrizeMoney = try{  GetNumberText(psNO4_Prize)+" 원" }catch (e: NumberFormatException) { "당첨 금액이 없습니다."  } }
                            3  ->  { sRank = "5등" ; sPrizeMoney = try{  GetNumberText(psNO5_Prize)+" 원" }catch (e: NumberFormatException) { "당첨 금액이 없습니다."  } }
                            else ->  { sRank = "" ; sPrizeMoney = "당첨 금액이 없습니다."  }
                        }

                    } catch (e: NumberFormatException) {
                        // 이미 확인된 번호 결과는 유지하고 순위,금액만 초기화
                        sRank = ""
                        sPrizeMoney = "당첨 금액이 없습니다."
                    }
                }
                // The field order here is the index order that SaveNonCheckNumber reads: 0 is the
                // draw, 1-6 the numbers, 7-12 the flags, 13 the rank and 14 the prize.
                sAnlData += psNum +";"+sB1+";"+sB2+";"+sB3+";"+sB4+";"+sB5+";"+sB6+";"+sB1YN+";"+sB2YN+";"+sB3YN+";"+sB4YN+";"+sB5YN+";"+sB6YN+";"+sRank+";"+sPrizeMoney+"|"
                cls.WriteLog(sAnlData)
            }
            cursor.close()
            // Appending "|" and then deleting "||" drops the trailing separator: "r1|r2|" becomes
            // "r1|r2||" and then "r1|r2". With no tickets the text stays empty.
            if (sAnlData.length > 1){
                sAnlData += "|"
                sAnlData = sAnlData.replace("||","")
            }
        } catch (e: NumberFormatException) {
        }catch (e: Throwable){
        }finally {
            db.close()            //데이터베이스 닫기
        }
        return sAnlData
    }
    /**
     * 설명 : 내 로또 번호 당첨 결과 업데이트
     */
    fun SaveNonCheckNumber(sAnlData :String){
        val dbHelper = DbHelper(mContext)
        val db = dbHelper.writableDatabase    // 데이터베이스 값을 씀
        try{
            // Records are split on "|" and fields on ";", so each record needs 15 fields. A
            // shorter record throws IndexOutOfBoundsException, which the NumberFormatException
            // catch does not stop.
            val saAnalData = sAnlData.toString().split("|")
            for (i in 0..saAnalData.size-1){
                val saSaveData = saAnalData[i].toString().split(";")
                val sql =   "DELETE FROM KLT_LOTTO_BUY_INFO WHERE "+
                        "NUM=? AND "+
                        "B1=? AND "+
                        "B2=? AND "+
                        "B3=? AND "+
                        "B4=? AND "+
                        "B5=? AND "+
                        "B6=?"
                cls.WriteLog("Delete sql : " + sql  )

                // The ticket is deleted by its draw and all six numbers, then the scored row is
                // inserted, so it is replaced rather than updated. Identical tickets in one draw
                // all match the delete, and each record then inserts one row back.
                db.execSQL(sql, arrayOf(saSaveData[0], saSaveData[1], saSaveData[2], saSaveData[3], saSaveData[4], saSaveData[5], saSaveData[6]))
                cls.WriteLog("sAnlData : "  +  sAnlData    )
                cls.WriteLog("saAnalData[i] : "  +  saAnalData[i].toString()  )
                cls.WriteLog("saSaveData[i] : "  +  saSaveData.getOrNull(i).toString()  )

                cls.WriteLog("sql : " + sql  )
                var c = ContentValues()
                c.put("NUM",            saSaveData[0])
                c.put("B1",             saSaveData[1])
                // A non-empty B1_HIT_YNL marks the ticket as checked for both GetLocalLottoInfo
                // and GetNonCheckNumber.
                c.put("B1_HIT_YNL",     saSaveData[7])
                c.put("B2",             saSaveData[2])
                c.put("B2_HIT_YNL",     saSaveData[8])
                c.put("B3",             saSaveData[3])
                c.put("B3_HIT_YNL",     saSaveData[9])
                c.put("B4",             saSaveData[4])
                c.put("B4_HIT_YNL",     saSaveData[10])
                c.put("B5",             saSaveData[5])
                c.put("B5_HIT_YNL",     saSaveData[11])
                c.put("B6",             saSaveData[6])
                c.put("B6_HIT_YNL",     saSaveData[12])
                c.put("BUY_RESULT",     saSaveData[13])
                c.put("BUY_RESULT_PRIZE", saSaveData[14])
                db.insert("KLT_LOTTO_BUY_INFO",null,c)
                cls.WriteLog("저장 완료:"+saSaveData[0]+": "+saSaveData[1]+","+saSaveData[2]+","+saSaveData[3]+","+saSaveData[4]+","+saSaveData[5]+","+saSaveData[6] )
            }
        }catch (e: NumberFormatException) {
        }finally {
            db.close()            //데이터베이스 닫기
        }
    }
    /**
     * Gson shapes for the server JSON. GsonBuilder().create() uses property names as keys, so
     * renaming a property breaks its mapping. Each wrapper pairs a CNT with a BALL_DATA list.
     */
    data class  AppDataInfo  (
        val CNT: Int,
        val BALL_DATA: List<AppData>
    )
    /**
     * One app-info record. The remaining time arrives as four separate texts, from REMAIN_DAY down
     * to REMAIN_SECOND.
     */
    data class  AppData  (
        val VERSION_NO        : String,
        val AD1_PERCENT       : String,
        val AD2_PERCENT       : String,
        val LAST_NUM          : String,
        val DRAWING_DATE      : String,
        val REMAIN_DAY        : String,
        val REMAIN_HOUR       : String,
        val REMAIN_MINUTE     : String,
        val REMAIN_SECOND     : String
    )
    /**
     * The type read from RTN_DATA in GetDrawNumberPrizeServer.
     */
    data class  LottoBallNum  (
        val CNT: Int,
        val BALL_DATA: List<BallNum>
    )
    /**
     * GetDrawNumberPrizeServer uses NUM, B1..B6, L7 and NO1..NO5_PRICE from this record. Every
     * value arrives as text and is converted where needed.
     */
    data class  BallNum  (
        val NUM: String,
        val B1     : String,
        val B2     : String,
        val B3     : String,
        val B4     : String,
        val B5     : String,
        val B6     : String,
        val L7     : String,
        val NO1_PEOPLE   : String,
        val NO1_PRICE   : String,
        val NO2_PEOPLE   : String,
        val NO2_PRICE   : String,
        val NO3_PEOPLE   : String,
        val NO3_PRICE   : String,
        val NO4_PEOPLE   : String,
        val NO4_PRICE   : String,
        val NO5_PEOPLE   : String,
        val NO5_PRICE   : String,
        val NO1_AUTO     : String,
        val NO1_MANUAL   : String,
        val NO1_HALF     : String,
        val SORTITION_DATE     : String
    )
    /**
     * Wrapper pairing a count with a list of BallFrequency rows.
     */
    data class  LottoBallInfo  (
        val CNT: Int,
        val BALL_DATA: List<BallFrequency>
    )
    data class  BallFrequency  (
        val NUM: String,
        val B_SEQ     : String,
        val BALL_NUM     : String,
        val CNT     : String,
        val B_TYPE   : String,
        val B_PERCENT     : String
    )
    /**
     * Wrapper pairing a count with a list of NumberMp rows.
     */
    data class  NumberMpInfo  (
        val CNT: Int,
        val BALL_DATA: List<NumberMp>
    )
    data class  NumberMp  (
        val NUM: String,
        val P_MAX     : String,
        val P_AVR     : String,
        val P_MIN: String,
        val TYPE_CNT     : String

    )
    /**
     * Wrapper pairing a count with a list of FrequencySimple rows.
     */
    data class  FrequencySimpleInfo  (
        val CNT: Int,
        val BALL_DATA: List<FrequencySimple>
        )
    /**
     * CNT is an Int here while the other fields are Strings, so that JSON value must be numeric.
     */
    data class  FrequencySimple  (
        val BALL_NUM: String,
        val B_TYPE     : String,
        val CNT     : Int,
        val B_PERCENT   : String
        )

    /**
     * The button starts disabled and collapsed in onCreateView, so this path runs only after the
     * button is enabled again.
     */
    override fun onClick(v: View) {
        val id = v.id
        // 리스너를 가진 버튼
        if (id == R.id.btnUpdate ) {
            // Opens the app's store page through ACTION_VIEW; startActivity throws
            // ActivityNotFoundException if no installed app can handle the link.
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.zenrotra.ai_lotto")
            startActivity( Intent(Intent.ACTION_VIEW, uri))
        }
    }
    /**
     * Call progressOFF before calling this again. Each call replaces mProgressDialog, and
     * progressOFF only reaches the newest dialog.
     */
    fun progressON() {
        mProgressDialog = AppCompatDialog(mContext)
        mProgressDialog.setCancelable(false)
        mProgressDialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
        )
        mProgressDialog.setContentView(R.layout.progress_loading)
        mProgressDialog.show()

        val tv_progress_message = mProgressDialog.findViewById<TextView>(R.id.tvProgressTitle)
        if (tv_progress_message != null) {
            tv_progress_message.text = "서버연결중..."
        }
        val tv_progress_message1 = mProgressDialog.findViewById<TextView>(R.id.tvProgressMessage)
        if (tv_progress_message1 != null) {
            tv_progress_message1.text = "서버에서 최신 분석 데이터를 받고 있습니다. 잠시만 기다려주세요"
        }

        val iv_progress_loading = mProgressDialog.findViewById<ImageView>(R.id.iv_frame_loading)
        // The image's background from progress_loading must be an AnimationDrawable, or this cast
        // throws.
        val frameAnimation = iv_progress_loading?.background as AnimationDrawable
        // Starting through post waits until the image view is attached, when the frame animation
        // can run.
        iv_progress_loading?.post{
            // 애니메이션의 시작 지점을 재정의. 제일 처음 시작 시에도 있어야 함.
            frameAnimation.start()
        }
    }
    /**
     * Dismisses only while showing, so a second call does nothing. mProgressDialog must already
     * have been set by progressON.
     */
    fun progressOFF() {
        if (mProgressDialog.isShowing) {
            mProgressDialog.dismiss()
        }
    }

}
