/*
 * Hosts the app's main screen: the bottom navigation bar swaps fragments into R.id.frameLayout,
 * and the options menu either opens other activities or confirms and runs bulk DELETEs on local
 * SQLite tables through DbHelper. It also settles bought tickets against draw results.
 * checkBuyListTimer runs GetLocalLottoInfo on a timer thread to find the earliest unchecked round
 * no later than mLastLottoNum. GetDrawNumberPrizeServer then fetches that round's draw and prizes,
 * GetNonCheckNumber grades each ticket into a packed string, and SaveNonCheckNumber rewrites the
 * rows. Each saved result restarts the timer, so rounds are settled one after another until the
 * query finds none, with mLastLottoNum and mNotCheckedLottoNum carrying state between steps.
 */
package com.zenrotra.ai_lotto

import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Timer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MainActivity : AppCompatActivity() {

    /**
     * Six numbers that setIntentAnal sends to AiNumAnalActivity; they start at 0, and whatever
     * they hold at the time of that call is what gets sent.
     */
    var mSelectedB1 = 0
    var mSelectedB2 = 0
    var mSelectedB3 = 0
    var mSelectedB4 = 0
    var mSelectedB5 = 0
    var mSelectedB6 = 0


    /**
     * Shared helper that supplies the server URL and every log line; it must stay declared above
     * BuyingListurl, because Kotlin runs property initializers in declaration order and that URL
     * is computed from it during construction.
     */
    var cls = clsComm()
    /**
     * Sent unchanged as the ActionCd extra by setIntentAnal.
     */
    var mAction: String = "Save"       //분석버튼 클릭시 대삭전송
    /**
     * Holds the timer from checkBuyListTimer so its own task can cancel and purge it.
     */
    var BuyingListTimerTask: Timer? = null
     val BuyingListurl = cls.GetUrl("BuyingList")
    val LogYN: String = "N"

    var mB1 = ArrayList<Int>()
    var mB2 = ArrayList<Int>()
    var mB3 = ArrayList<Int>()
    var mB4 = ArrayList<Int>()
    var mB5 = ArrayList<Int>()
    var mB6 = ArrayList<Int>()



    /**
     * Starts Mobile Ads before the ad helper asks the server for its ad percentage, then shows the
     * Home fragment; on recreation this replaces whatever fragment was restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MobileAds.initialize(this) {}
        // The listener is a property set at construction, so it already exists here even though it
        // is declared further down.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        val admob = clsAdmob()
        admob.mContext = this
        admob.GetAdPercentFromServer()
        setFragment("Home")
    }
    /**
     * Only the exact string "true" enables the five bottom items; any other value disables them,
     * and the menu must hold at least five items or getItem throws.
     */
    fun setEnableNavigation(action:String, sMsg: String ){
       val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        if(action == "true") {
            // An empty message shows no toast; the same rule applies in the disabling branch.
            if(sMsg.length > 0){   Toast.makeText(this, sMsg, Toast.LENGTH_SHORT).show()}
            //여기 - 네비게이션 해제 분석지표
            bottomNavigation.menu.getItem(0).isEnabled = true
            bottomNavigation.menu.getItem(1).isEnabled = true
            bottomNavigation.menu.getItem(2).isEnabled = true
            bottomNavigation.menu.getItem(3).isEnabled = true
            bottomNavigation.menu.getItem(4).isEnabled = true
        }else{
            if(sMsg.length > 0){   Toast.makeText(this, sMsg, Toast.LENGTH_SHORT).show()}
            bottomNavigation.menu.getItem(0).isEnabled = false
            bottomNavigation.menu.getItem(1).isEnabled = false
            bottomNavigation.menu.getItem(2).isEnabled = false
            bottomNavigation.menu.getItem(3).isEnabled = false
            bottomNavigation.menu.getItem(4).isEnabled = false
        }
    }
    public fun showToastMsg(sMsg:String ){
        Toast.makeText(this, sMsg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.option_menu, menu)
        return true
    }
    /**
     * Each call builds a new fragment instance for the given name and replaces the frame's content
     * with it.
     */
    public fun setFragment(name : String){
        val transaction = supportFragmentManager.beginTransaction()
        // An unknown name adds no operation, so the commit leaves the current fragment in place.
        when(name){
            "History" -> transaction.replace(R.id.frameLayout, HistoryFragment())
            "Ai_select" -> transaction.replace(R.id.frameLayout, AiSelectFragment())
            "Ai_surport" -> transaction.replace(R.id.frameLayout, AiSurpportFragment())
            "Home" -> transaction.replace(R.id.frameLayout, HomeFragment())
            "Shake" -> transaction.replace(R.id.frameLayout, ShakeFragment())
            "My_record" -> transaction.replace(R.id.frameLayout, MyRecordFragment())
                else -> null
        }
        // commit only schedules the transaction; the swap happens later on the main thread.
        transaction.commit()
    }

    /**
     * Packs the six selected numbers as B1 to B6 Int extras plus ActionCd, then opens the analysis
     * screen.
     */
    public fun setIntentAnal(){
        val i = Intent(this, AiNumAnalActivity::class.java)
        i.putExtra("B1", mSelectedB1)   //sb1
        i.putExtra("B2", mSelectedB2)   //sb2
        i.putExtra("B3", mSelectedB3)   //sb3
        i.putExtra("B4", mSelectedB4)   //sb4
        i.putExtra("B5", mSelectedB5)   //sb5
        i.putExtra("B6", mSelectedB6)   //sb6*
        i.putExtra("ActionCd", mAction)       //분석버튼 클릭시 데이터 전송
        startActivity(i)
    }

    public fun setIntentQrScan(){
        val i = Intent(this, QrScanActivity::class.java)
        startActivity(i)
    }

    public fun setIntentMyLottoHistory(){
        val sm = Intent(this, BuyingListActivity::class.java)
        startActivity(sm)
    }

    public fun setIntentFrequency(){
        val sm = Intent(this, SimpleFrequencyActivity::class.java)
        startActivity(sm)
    }

    public fun setIntentReappear(){
        val sm = Intent(this, ReappearActivity::class.java)
        startActivity(sm)
    }


    public fun setIntentOtherApps(){
        val intent = Intent(this, OtherAppsActivity::class.java)
        startActivity(intent)
    }
    /**
     * Maps each bottom item to a fragment name for setFragment and a title; an unmatched id
     * changes nothing but is still reported as handled.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->

        when(item.itemId) {
            R.id.my_record -> {
                setFragment("My_record")
                setTitle(R.string.title_my_record)
            }

            R.id.ai_surport -> {
                setFragment("Ai_surport")
                setTitle(R.string.title_ai_support)
            }
            R.id.home_id -> {
                setFragment("Home")
                setTitle(R.string.title_Home)
                // This second setTitle overrides the first, so the Home tab shows the app name.
                setTitle(R.string.app_name)
            }
            R.id.ai_select -> {
                setFragment("Ai_select")
                setTitle(R.string.title_ai_select)
            }

            R.id.shake -> {
                setFragment("Shake")
                setTitle(R.string.title_shake)
            }
        }
        // Returning true lets the navigation view mark the tapped item as selected.
        true
    }
    /**
     * Three items open delete confirmations, History swaps a fragment, and the rest start
     * activities; the return value is always super's, whichever branch ran.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId) {
            R.id.itmDelete -> {  //데이터 삭제-

                val builder = AlertDialog.Builder(this);
                builder.setTitle("분석 데이터 삭제");
                builder.setMessage("저장된 모든 분석 데이터를 삭제 하시겠습니까?\n\n데이터 삭제 후에는 앱을 다시 시작하는것을 추천합니다.");
                // Deletion runs synchronously on the main thread inside the click handler, between
                // the two toasts.
                builder.setPositiveButton("모두 삭제",
                    DialogInterface.OnClickListener { dialog, id ->
                        Toast.makeText(this, "앱을 다시 시작하는것을 추천합니다.", Toast.LENGTH_SHORT).show()
                        DeleteAllData()
                        Toast.makeText(this, "저장된 분석 데이터가 모두 삭제되었습니다", Toast.LENGTH_SHORT).show()
                    })

                // The empty listener still closes the dialog, because AlertDialog dismisses itself
                // after any button click.
                builder.setNegativeButton("취소",
                    DialogInterface.OnClickListener { dialog, id ->
                    })

                var dialog = builder.create();

                // A tap outside no longer dismisses the dialog; the back key still can, since the
                // dialog stays cancelable.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }
            R.id.itmDeleteNum -> {  //저장번호 삭제
                val builder = AlertDialog.Builder(this);
                builder.setTitle("저장 번호 삭제");
                builder.setMessage("저장된 모든 번호를 삭제 하시겠습니까?");
                builder.setPositiveButton("모두 삭제",
                    DialogInterface.OnClickListener { dialog, id ->
                        DeleteSavedNumData()
                        Toast.makeText(this, "저장된 번호가 모두 삭제되었습니다", Toast.LENGTH_SHORT).show()
                    })

                builder.setNegativeButton("취소",
                    DialogInterface.OnClickListener { dialog, id ->
                    })

                var dialog = builder.create();

                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }
            R.id.itmDeleteScan -> {  //바코드 스캔번호 삭제
                val builder = AlertDialog.Builder(this);
                builder.setTitle("바코드 스캔 번호 삭제");
                builder.setMessage("저장된 모든 로또 바코드 읽은 번호를 삭제 하시겠습니까?");
                builder.setPositiveButton("모두 삭제",
                    DialogInterface.OnClickListener { dialog, id ->
                        DeleteScanNumData()
                        Toast.makeText(this, "바코드 읽은 모든 로또 번호가 모두 삭제되었습니다", Toast.LENGTH_SHORT).show()
                    })

                builder.setNegativeButton("취소",
                    DialogInterface.OnClickListener { dialog, id ->
                    })

                var dialog = builder.create();

                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }
            R.id.itmHistory -> {  //히스토리
                setFragment("History")
                setTitle(R.string.title_history)

            }
            R.id.itmQrScan -> {  //QR 스캔
                setIntentQrScan()
                // The title is set on this activity after the new one starts, so it shows once the
                // user returns here.
                setTitle(R.string.title_QrCodeScan)
            }
            R.id.itmMyLottoHistory -> {  //구매 히스토리
                setIntentMyLottoHistory()
                setTitle(R.string.title_BuyList)
            }

            R.id.itmFrequency -> {
                setIntentFrequency()
            }
            R.id.itmReappear -> {  //번호 재출현은...
                setIntentReappear()
            }
            R.id.itmOtherApps -> {
                setIntentOtherApps()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Clears every analysis and draw table. Each call opens a new DbHelper and closes the handle
     * at the end.
     */
    public fun DeleteAllData(){
        val dbHelper = DbHelper(this)           //데이터 삭제
        val dbWrite = dbHelper.writableDatabase
        // One bind value, 0, is shared by every statement below.
        var sWhereVal = arrayOf(0)
        // A row is deleted only where the column compares unequal to 0, so rows holding 0 stay,
        // and so do rows holding NULL, because NULL != 0 is not true in SQL.
        dbWrite.execSQL("DELETE FROM KLT_DATA WHERE NUM!=?",sWhereVal );
        dbWrite.execSQL("DELETE FROM KLT_NUMBER_MP_INFO WHERE SEQ!=?",sWhereVal );
        dbWrite.execSQL("DELETE FROM KLT_NUMBER_MP_AVR_INFO WHERE P_MAX!=?",sWhereVal );
        dbWrite.execSQL("DELETE FROM KLT_NUMBER_SUM_INFO_TEXT WHERE GUBUN!=?",sWhereVal );
        dbWrite.execSQL("DELETE FROM KLT_NUMBER_SUM_TOT_INFO WHERE GUBUN!=?",sWhereVal );
        dbWrite.execSQL("DELETE FROM KLT_NUMBER_SUM_FRONT_INFO WHERE GUBUN!=?",sWhereVal );
        dbWrite.execSQL("DELETE FROM KLT_NUMBER_SUM_BACK_INFO WHERE GUBUN!=?",sWhereVal );
        dbWrite.execSQL("DELETE FROM KLT_NUMBER_SUM_AVR_INFO WHERE GUBUN!=?",sWhereVal );
        dbWrite.execSQL("DELETE FROM KLT_FREQUENCY_SIMPLE WHERE BALL_NUM!=?",sWhereVal );
        dbWrite.execSQL("DELETE FROM KLT_SOTITION_INFO WHERE NUM!=?",sWhereVal );
        dbWrite.execSQL("DELETE FROM KLT_LOTTO_DATA WHERE NUM!=?",sWhereVal );
        dbWrite.execSQL("DELETE FROM KLT_REAPPEAR_INFO WHERE NUM!=?",sWhereVal );
        dbWrite.close()
    }

    /**
     * Same pattern as DeleteAllData, limited to saved number picks, keyed on B1.
     */
    public fun DeleteSavedNumData(){
        val dbHelper = DbHelper(this)           //데이터 삭제
        val dbWrite = dbHelper.writableDatabase
        var sWhereVal = arrayOf(0)
        dbWrite.execSQL("DELETE FROM KLT_SELECTED_NUMBER WHERE B1!=?",sWhereVal );
        dbWrite.close()
    }

    /**
     * Same pattern again for scanned tickets; clearing this table also leaves the settlement chain
     * with nothing to check.
     */
    public fun DeleteScanNumData(){
        val dbHelper = DbHelper(this)           //데이터 삭제
        val dbWrite = dbHelper.writableDatabase
        var sWhereVal = arrayOf(0)
        dbWrite.execSQL("DELETE FROM KLT_LOTTO_BUY_INFO WHERE NUM!=?",sWhereVal );
        dbWrite.close()
    }


    /**
     * Upper bound on the round number used by GetLocalLottoInfo; it is pasted into SQL as text, so
     * it must hold a number before that query runs.
     */
    var mLastLottoNum = ""


    /**
     * Reads every NUM in KLT_DATA and keeps the one the cursor returns last; the query has no
     * ORDER BY, so that is whatever order SQLite yields.
     */
    fun GetLocalLottoNumInfo(){
        val dbHelper = DbHelper(this)
        val dbWrite = dbHelper.writableDatabase
        try{
            // If the table is empty the loop never runs and mLastLottoNum keeps its previous
            // value.
            val cursor = dbWrite.rawQuery("SELECT NUM FROM KLT_DATA ",null)
            val iNum= cursor.getColumnIndex("NUM")
            while(cursor.moveToNext()){
                val sData = cursor.getString(iNum) //주력번호
                mLastLottoNum = sData
            }
            cursor.close()
            cls.WriteLog("GetLastLottoDataLocal1 : 데이터 셋팅 종료")
        }catch(e:NumberFormatException){

        }finally{
            dbWrite.close()
        }
    }


    /**
     * Round number of the earliest ungraded ticket, or "" when there is none; "" is what ends the
     * settlement chain.
     */
    var mNotCheckedLottoNum = ""


    /**
     * With initialDelay 0 the task runs almost at once on the timer's own background thread, so
     * the database query and the HTTP request it starts stay off the main thread.
     */
    private fun checkBuyListTimer() {
        BuyingListTimerTask = kotlin.concurrent.timer(initialDelay = 0, period = 200) {
            cls.WriteLog("타이머 종료")
            // The task may run before the new timer is stored in the field, so it cancels itself.
            cancel()
            // Also cancels whatever timer the field holds, which may be one left by an earlier
            // cycle.
            BuyingListTimerTask?.cancel()
            BuyingListTimerTask?.purge()
            GetLocalLottoInfo()
            // The chain continues only while an unchecked round exists; otherwise the task ends
            // and no new timer is started.
            if(mNotCheckedLottoNum.length > 0) {
                GetDrawNumberPrizeServer(mNotCheckedLottoNum)
            }
        }
    }


    /**
     * Tickets whose B1_HIT_YNL is still empty are ungraded; ORDER BY NUM with LIMIT 1 picks the
     * oldest such round no later than mLastLottoNum.
     */
    fun GetLocalLottoInfo(){
        val dbHelper = DbHelper(this)
        val dbWrite = dbHelper.writableDatabase
        try{
            // mLastLottoNum is concatenated in as SQL text rather than bound, so its content
            // becomes part of the statement.
            val cursor = dbWrite.rawQuery("SELECT NUM FROM KLT_LOTTO_BUY_INFO WHERE B1_HIT_YNL =''" +
                                          " AND NUM <=" + mLastLottoNum +
                                          " ORDER BY NUM LIMIT 1",null)
            val iNum= cursor.getColumnIndex("NUM")
            // Cleared before reading, so an empty result leaves "" and stops the chain in
            // checkBuyListTimer.
            mNotCheckedLottoNum = ""
            while(cursor.moveToNext()){
                val sData = cursor.getString(iNum) //주력번호
                mNotCheckedLottoNum = sData
            }
            cursor.close()
        }catch(e:NumberFormatException){
        }finally{
            dbWrite.close()
        }
    }

    /**
     * Requests the draw for round sNum; the round and a request code travel as headers, and the
     * ball headers are sent empty.
     */
    fun GetDrawNumberPrizeServer(sNum:String) {
        val json = OkHttpClient()
        val requestbody = Request.Builder()
            .addHeader("REQ", "B2155434")
            .addHeader("NUM", sNum)
            .addHeader("B1", "")
            .addHeader("B2", "")
            .addHeader("B3", "")
            .addHeader("B4", "")
            .addHeader("B5", "")
            .addHeader("B6", "")
            .url(BuyingListurl)
            .build()

        // enqueue returns at once; the callback runs later on an OkHttp worker thread, where the
        // grading and saving below happen.
        json.newCall(requestbody).enqueue(object : Callback {
            override fun onResponse(call: Call?, response: Response?) {
                try {
                cls.WriteLog("GetDrawNumberPrizeServer - SERVER 데이터 수신 성공")
                // A missing body becomes the text "null", which parses as a JSON null;
                // asJsonObject then throws, and the catch below routes that to onFailure.
                var result = response?.body()?.string().toString()
                // The server wraps its JSON in a span element; these two replaces strip the
                // wrapper so JsonParser sees bare JSON.
                result = result.replace("<span id=\"lblRtn\">","")
                result = result.replace("</span>","")
                cls.WriteLog("result : " + result)        //서버에서 가져온 데이터 로컬에 저장 //로컬 저장
                val gson = GsonBuilder().create()
                val jsonObject = JsonParser().parse(result).asJsonObject
                // RTN_DATA is mapped onto HomeFragment.LottoBallNum, whose BALL_DATA list carries
                // one draw per entry with its balls, bonus L7 and five prize amounts.
                val lottoBallNumInfo: HomeFragment.LottoBallNum = gson.fromJson<HomeFragment.LottoBallNum>(jsonObject["RTN_DATA"], HomeFragment.LottoBallNum::class.java)
                cls.WriteLog("SP_KLT_SELECT_BALL_NUM_PRICE_BY_NUM - lottoBallNumInfo.BALL_DATA.count() : " + lottoBallNumInfo.BALL_DATA.count().toString())
                // An empty BALL_DATA gives the range 0..-1, so nothing is saved and the timer is
                // not restarted.
                for(i in 0.. (lottoBallNumInfo.BALL_DATA.count() - 1)){
                    var sNum = lottoBallNumInfo.BALL_DATA[i].NUM.toString()
                    var sB1 = lottoBallNumInfo.BALL_DATA[i].B1.toString()
                    var sB2 = lottoBallNumInfo.BALL_DATA[i].B2.toString()
                    var sB3 = lottoBallNumInfo.BALL_DATA[i].B3.toString()
                    var sB4 = lottoBallNumInfo.BALL_DATA[i].B4.toString()
                    var sB5 = lottoBallNumInfo.BALL_DATA[i].B5.toString()
                    var sB6 = lottoBallNumInfo.BALL_DATA[i].B6.toString()
                    var sL7 = lottoBallNumInfo.BALL_DATA[i].L7.toString()
                    var sNo1Price = lottoBallNumInfo.BALL_DATA[i].NO1_PRICE.toString()
                    var sNo2Price = lottoBallNumInfo.BALL_DATA[i].NO2_PRICE.toString()
                    var sNo3Price = lottoBallNumInfo.BALL_DATA[i].NO3_PRICE.toString()
                    var sNo4Price = lottoBallNumInfo.BALL_DATA[i].NO4_PRICE.toString()
                    var sNo5Price = lottoBallNumInfo.BALL_DATA[i].NO5_PRICE.toString()
                    cls.WriteLog(":GetDrawNumberPrizeServer : " + sNum + "," + sB1 + "," + sB2 + "," + sB3 + "," + sB4 + "," + sB5 + "," + sB6 + "," + sL7)
                    cls.WriteLog(":GetDrawNumberPrizeServer : " + sNo1Price + "," + sNo2Price + "," + sNo3Price + "," + sNo4Price + "," + sNo5Price)
                    // Grades every stored ticket for this round against the draw and returns them
                    // packed as rows split by "|" and fields split by ";".
                    val saSaveData      = GetNonCheckNumber(sNum,sB1,sB2,sB3,sB4,sB5,sB6,sL7, sNo1Price, sNo2Price, sNo3Price, sNo4Price, sNo5Price)
                    cls.WriteLog(saSaveData)
                    SaveNonCheckNumber(saSaveData)

                    // Restarted once per BALL_DATA entry, after that entry's rows are written, so
                    // the next query no longer sees them as ungraded.
                    checkBuyListTimer()
                }
                } catch (e: Exception) {
                    // An error page, an empty body or a reply of another shape is a failure.
                    onFailure(call!!, IOException(e))
                }
            }
            // Only logs; no retry happens, so the chain stops until checkBuyListTimer is started
            // again.
            override fun onFailure(call: Call, e: IOException) {
                cls.WriteLog( "ERROR : " + e.message)
            }
        })
    }


    /**
     * Expects the string built by GetNonCheckNumber; each ";" row needs 15 fields, indexes 0 to
     * 14.
     */
    fun SaveNonCheckNumber(sAnlData: String) {
        val dbHelper = DbHelper(this)
        val dbWrite = dbHelper.writableDatabase
        try {
            // An empty input splits into one empty row, so indexing field 1 throws
            // IndexOutOfBoundsException; this catch does not handle that, so it reaches the
            // caller, while finally still closes the database.
            val saAnalData = sAnlData.split("|")
            for (i in 0..(saAnalData.count() - 1)) {
                val saSaveData = saAnalData[i].split(";")
                var sql = "DELETE FROM KLT_LOTTO_BUY_INFO " +
                    "WHERE NUM=? AND B1=? AND B2=? AND B3=? AND B4=? AND B5=? AND B6=?"
                cls.WriteLog("Delete sql : " + sql)
                // Deleting the matching ticket before inserting replaces the row instead of adding
                // a graded copy next to the ungraded one.
                dbWrite.execSQL(sql, arrayOf(saSaveData[0], saSaveData[1], saSaveData[2], saSaveData[3], saSaveData[4], saSaveData[5], saSaveData[6]))
                cls.WriteLog("sAnlData : " + sAnlData)
                cls.WriteLog("saAnalData[i] : " + saAnalData[i])
                cls.WriteLog("saSaveData[i] : " + saSaveData.getOrNull(i))
                cls.WriteLog("sql : " + sql)

                var values = ContentValues()
                values.put("NUM", saSaveData[0])
                values.put("B1", saSaveData[1])
                // Field 7 is "Y", "N" or "L", never empty, so after the insert GetLocalLottoInfo
                // treats this ticket as checked.
                values.put("B1_HIT_YNL", saSaveData[7])

                values.put("B2", saSaveData[2])
                values.put("B2_HIT_YNL", saSaveData[8])

                values.put("B3", saSaveData[3])
                values.put("B3_HIT_YNL", saSaveData[9])

                values.put("B4", saSaveData[4])
                values.put("B4_HIT_YNL", saSaveData[10])

                values.put("B5", saSaveData[5])
                values.put("B5_HIT_YNL", saSaveData[11])

                values.put("B6", saSaveData[6])
                values.put("B6_HIT_YNL", saSaveData[12])

                // Fields 13 and 14 hold the rank text, which is empty for no prize, and the
                // formatted prize text.
                values.put("BUY_RESULT", saSaveData[13])

                values.put("BUY_RESULT_PRIZE", saSaveData[14])

                dbWrite.insert("KLT_LOTTO_BUY_INFO", null, values)
                cls.WriteLog("저장 완료:" + saSaveData[0] + ": "  + saSaveData[1] + "," + saSaveData[2] + "," + saSaveData[3] + "," + saSaveData[4] + "," + saSaveData[5] + "," + saSaveData[6]  )

            }
        }catch(e: NumberFormatException) {
        }finally{
            dbWrite.close()
        }
    }

    /**
     * Reads this round's ungraded tickets in ball order and, for each one, sets a per-ball hit
     * flag and works out the rank and prize text from the draw values passed in.
     */
    fun GetNonCheckNumber(psNum:String,psB1:String,psB2:String,psB3:String,psB4:String,psB5:String,psB6:String,psL7:String
                          , psNO1_Prize:String, psNO2_Prize:String, psNO3_Prize:String, psNO4_Prize:String, psNO5_Prize:String):String{
        var sData = ""
        val dbHelper = DbHelper(this)
        val dbWrite = dbHelper.writableDatabase
        try{
            val cursor = dbWrite.rawQuery("SELECT B1,B2,B3,B4,B5,B6 FROM KLT_LOTTO_BUY_INFO WHERE B1_HIT_YNL ='' AND NUM = ? ORDER BY B1,B2,B3,B4,B5,B6 ", arrayOf(psNum))
            val iB1= cursor.getColumnIndex("B1")
            val iB2= cursor.getColumnIndex("B2")
            val iB3= cursor.getColumnIndex("B3")
            val iB4= cursor.getColumnIndex("B4")
            val iB5= cursor.getColumnIndex("B5")
            val iB6= cursor.getColumnIndex("B6")
            sData = ""
            while(cursor.moveToNext()){
                val sTempB1 = cursor.getString(iB1)
                val sTempB2 = cursor.getString(iB2)
                val sTempB3 = cursor.getString(iB3)
                val sTempB4 = cursor.getString(iB4)
                val sTempB5 = cursor.getString(iB5)
                val sTempB6 = cursor.getString(iB6)

                // Flags start at "N" and stay so unless a match is found, including when B1 is
                // empty.
                var sGet_B1_YN = "N"
                var sGet_B2_YN = "N"
                var sGet_B3_YN = "N"
                var sGet_B4_YN = "N"
                var sGet_B5_YN = "N"
                var sGet_B6_YN = "N"
                var sGet_L7_YN = "N"

                var iBuy_Result_Cnt = 0
                var sBuy_Result = ""
                var sBuy_Result_Prize = ""

                if(sTempB1.length > 0) {
                    try {
                        // Each bought ball counts as a hit if it is among the six drawn balls; the
                        // count across the six decides the rank.
                        if (listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(),
                                   psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sTempB1.toInt())){
                            sGet_B1_YN = "Y"
                            iBuy_Result_Cnt++
                        }else{
                            sGet_B1_YN = "N"
                        }

                        if (listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(),
                                   psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sTempB2.toInt())){
                            sGet_B2_YN = "Y"
                            iBuy_Result_Cnt++
                        }else{
                            sGet_B2_YN = "N"
                        }

                        if (listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(),
                                   psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sTempB3.toInt())){
                            sGet_B3_YN = "Y"
                            iBuy_Result_Cnt++
                        }else{
                            sGet_B3_YN = "N"
                        }

                        if (listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(),
                                   psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sTempB4.toInt())){
                            sGet_B4_YN = "Y"
                            iBuy_Result_Cnt++
                        }else{
                            sGet_B4_YN = "N"
                        }

                        if (listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(),
                                   psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sTempB5.toInt())){
                            sGet_B5_YN = "Y"
                            iBuy_Result_Cnt++
                        }else{
                            sGet_B5_YN = "N"
                        }

                        if (listOf(psB1.toInt(), psB2.toInt(), psB3.toInt(),
                                   psB4.toInt(), psB5.toInt(), psB6.toInt()).contains(sTempB6.toInt())){
                            sGet_B6_YN = "Y"
                            iBuy_Result_Cnt++
                        }else{
                            sGet_B6_YN = "N"
                        }

                        // If the bonus ball is among the bought balls, the first bought position
                        // equal to it has its flag changed to "L".
                        if (listOf(sTempB1.toInt(), sTempB2.toInt(), sTempB3.toInt(),
                                   sTempB4.toInt(), sTempB5.toInt(), sTempB6.toInt()).contains(psL7.toInt())){  //보너스 번호에 포함된경우

                            sGet_L7_YN = "L"   //보너스 번호 일치 확인
                            // Worked case: draw 1,2,3,4,5,6 with bonus 7 against ticket
                            // 1,2,3,4,5,7 gives five hits, and the sixth position becomes "L".
                            if(psL7.toInt() == sTempB1.toInt()) {
                                sGet_B1_YN = "L"
                            }else if(psL7.toInt() == sTempB2.toInt()) {
                                sGet_B2_YN = "L"
                            }else if(psL7.toInt() == sTempB3.toInt()) {
                                sGet_B3_YN = "L"
                            }else if(psL7.toInt() == sTempB4.toInt()) {
                                sGet_B4_YN = "L"
                            }else if(psL7.toInt() == sTempB5.toInt()) {
                                sGet_B5_YN = "L"
                            }else if(psL7.toInt() == sTempB6.toInt()) {
                                sGet_B6_YN = "L"
                            }
                        }else{
                            sGet_L7_YN = "N"
                        }

                        // Six hits rank 1st, five with the bonus 2nd, five without 3rd, four 4th,
                        // three 5th; below three, the prize text reads "no prize".
                        when(iBuy_Result_Cnt){
                            6-> {  //1등
                                sBuy_Result = "1등"
                                sBuy_Result_Prize = GetNumberText(psNO1_Prize) + " 원"
                            }
                            5-> {  //2등
                                // In the worked case above, the count is 5 and the bonus matched,
                                // so the ticket ranks 2nd and gets the NO2 amount.
                                if(sGet_L7_YN == "L") {
                                    sBuy_Result = "2등"
                                    sBuy_Result_Prize = GetNumberText(psNO2_Prize) + " 원"
                                }else{
                                    sBuy_Result = "3등"
                                    sBuy_Result_Prize = GetNumberText(psNO3_Prize) + " 원"
                                }
                            }
                            4-> {  //4등
                                sBuy_Result = "4등"
                                sBuy_Result_Prize = GetNumberText(psNO4_Prize) + " 원"
                            }
                            3-> {  //5등
                                sBuy_Result = "5등"
                                sBuy_Result_Prize = GetNumberText(psNO5_Prize) + " 원"
                            }else -> { //그외는 당첨이 안된 경우
                                sBuy_Result_Prize = "당첨 금액이 없습니다."
                                sBuy_Result      = ""
                            }
                        }
                    } catch (e: NumberFormatException) {
                        //숫자 변환 실패시 그때까지의 결과만 남기고 당첨 금액 없음 처리
                        sBuy_Result_Prize = "당첨 금액이 없습니다."
                    }
                }else{
                    // An empty first ball skips grading: every flag stays "N" and the prize text
                    // reads "no prize".
                    sBuy_Result_Prize = "당첨 금액이 없습니다."
                }

                // One ticket becomes round;six balls;six flags;rank;prize followed by "|", giving
                // 15 fields.
                sData += psNum +";" + sTempB1 + ";" + sTempB2 + ";" + sTempB3 + ";" + sTempB4 + ";" + sTempB5 + ";" + sTempB6 + ";" + sGet_B1_YN + ";" + sGet_B2_YN + ";" + sGet_B3_YN + ";"
                sData += sGet_B4_YN + ";" + sGet_B5_YN + ";" + sGet_B6_YN + ";" + sBuy_Result + ";" + sBuy_Result_Prize + "|"
                cls.WriteLog(sData)
            }
            cursor.close()
            // Removes the trailing separator: "a|b|" becomes "a|b||", and replacing "||" gives
            // "a|b", since only the end has two bars in a row.
            if(sData.length >1 ) {
                sData = sData + "|"
                sData = sData.replace("||","")
            }

        }catch(e:Throwable){
        }finally{
            dbWrite.close()
        }

        // Returns "" when the round has no ungraded tickets, and any text built so far if a later
        // step throws, since the Throwable catch swallows it.
        return sData
    }
    /**
     * Formats a prize string with thousands separators. For example, "2000000000" becomes
     * "2,000,000,000". Non-numeric input throws NumberFormatException from toBigDecimal.
     */
    fun GetNumberText(sNum:String):String{
        // With no fraction digits in the pattern, a decimal amount is rounded to a whole number.
        var df  = DecimalFormat("###,###,###")
        var emp = sNum.toBigDecimal()
        df.roundingMode = RoundingMode.CEILING
        // Only this last rounding mode takes effect, so "1234.5" formats as "1,235" and "1234.4"
        // as "1,234".
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(emp).toString()
    }

 }
