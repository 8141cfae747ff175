/*
 * Fetches an ad split percentage from the server and uses it to pick, on each call, between two ad
 * accounts when handing out app, banner and interstitial IDs. GetAdPercentFromServer asks clsComm
 * for the CheckVersion URL, sends the request asynchronously, strips a span wrapper from the reply
 * and parses RTN_DATA with Gson. SaveAddPercent then replaces every row of KLT_ADVERTISEMENT with
 * the parsed values. Each ID getter calls GetAdAccount, which reads AD1PERCENT from that table and
 * has CheckAd roll a random number against it.
 */
package com.zenrotra.ai_lotto

import android.content.ContentValues
import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class clsAdmob {
    val LogYN = "N"
    /**
     * Supplies the server URL and the log output; its own mContext is never set here.
     */
    var cls = clsComm()
    /**
     * Context given to DbHelper by SaveAddPercent and GetAdAccount; nothing in this class assigns
     * it, so the caller must set it.
     */
    var mContext: Context? = null

    /**
     * One row of the server reply; Gson maps JSON keys to these property names, so renaming a
     * property stops that field from being filled.
     */
    data class AddAccount(
        val VERSION_NO: String,
        val AD1_PERCENT: String,
        val AD2_PERCENT: String
    )

    /**
     * Shape of the RTN_DATA object in the reply.
     */
    data class AddAccountInfo(
        val CNT: Int,
        val BALL_DATA: List<AddAccount>
    )

    /**
     * Returns as soon as the request is queued; the save runs later on OkHttp's callback thread,
     * so ID getters called straight afterwards may still read the old percentages.
     */
    fun GetAdPercentFromServer(){

        /**
         * With no pipe in the text, split returns one element, so aPrm[0] is "CheckVersion".
         */
        val aPrm =  "CheckVersion".split("|").toTypedArray()
        val sUrl = cls.GetUrl(aPrm[0])
        try {
            val client = OkHttpClient()
            val request =  Request.Builder().addHeader("REQ","YOUR_REQUEST_KEY").addHeader("NUM","")
                .addHeader("B1","").addHeader("B2","").addHeader("B3","")
                .addHeader("B4","").addHeader("B5","").addHeader("PB","")
                .url(sUrl).build()

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cls.WriteLog("ERROR : " + e.message)
                }

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    try {
                    cls.WriteLog("CheckAd - SERVER 데이터 수신 성공")
                    // A missing body makes sx null, and toString() then gives the text "null";
                    // that parses to a JSON null, so asJsonObject throws into the catch below.
                    var sx: String? = response.body()?.string()
                    // Removing both tags turns <span id="lblRtn">{...}</span> into {...}, leaving
                    // bare JSON for the parser.
                    val result:String = sx.toString()
                        .replace("<span id=\"lblRtn\">","")
                        .replace("</span>","")
                    cls.WriteLog("result : " + result)

                    //### [데이터 매핑 방법 1]
                    val gson = GsonBuilder().create()
                    val parse = JsonParser()
                    val json1 = parse.parse(result)
                    val jsonObject = json1.asJsonObject

                    // If RTN_DATA is absent, fromJson returns null and reading BALL_DATA throws
                    // into the catch.
                    var inData = gson.fromJson(jsonObject.get("RTN_DATA"), AddAccountInfo::class.java)

                    var sAd1Percent = ""; var sAd2Percent = ""; var sAd3Percent = ""
                    // Each row overwrites the last, so only the final row counts; an empty list
                    // gives 0..-1, which runs no loop and leaves both values empty.
                    for(i in 0..inData.BALL_DATA.size-1 step 1){
                        sAd1Percent = inData.BALL_DATA[i].AD1_PERCENT.toString()
                        sAd2Percent = inData.BALL_DATA[i].AD2_PERCENT.toString()
                    }

                    //##### [데이터 저장 - 전체 삭제 후 1건 입력]
                    SaveAddPercent(sAd1Percent, sAd2Percent, sAd3Percent)
                    } catch (e: Exception) {
                        // An error page, an empty body or a reply of another shape is a failure.
                        onFailure(call, IOException(e))
                    }
                }
            })
        } catch (e: NumberFormatException) {
        }
    }

    /**
     * Empties the table and inserts a single row, so GetAdAccount sees only these values; the
     * percentages are stored as the text received.
     */
    fun SaveAddPercent(sAd1Percent: String, sAd2Percent: String, sAd3Percent: String){
        val helper = DbHelper(mContext)
        val db = helper.writableDatabase

        try {
            //### [전체 삭제]
            val sql = "DELETE FROM KLT_ADVERTISEMENT"
            db.execSQL(sql)

            //### [1건 입력]
            val contentValues = ContentValues()
            contentValues.put("AD1PERCENT", sAd1Percent)
            contentValues.put("AD2PERCENT", sAd2Percent)
            contentValues.put("AD3PERCENT", sAd3Percent)
            db.insert("KLT_ADVERTISEMENT",null, contentValues)

        } catch (e: NumberFormatException) {
            cls.WriteLog(e.message.toString())
        } finally {
            // Closes the database whether the insert succeeds or fails.
            db.close()
        }
    }

    //// [앱아이디]
    fun GetAppId(): String{
        // Each call rolls a new random number, so two calls can return different IDs.
        if(GetAdAccount() == "AccountDev"){
            return "YOUR_DEV_ADMOB_APP_ID"

        }else{
            return "YOUR_MAIN_ADMOB_APP_ID"
        }
    }
    //// [배너광고 아이디]
    //// iBanner : 1, 2 외에는 기본배너
    fun GetBannerId(iBanner: Int): String{
        // Any iBanner other than 1 or 2, including 0 or a negative value, gets the default unit
        // ID.
        val sAccount = GetAdAccount()
        if(iBanner == 1){
            if(sAccount == "AccountDev"){
                return "YOUR_DEV_BANNER1_AD_UNIT_ID"
            }else{
                return "YOUR_MAIN_BANNER1_AD_UNIT_ID"
            }

        }else if(iBanner == 2){
            if(sAccount == "AccountDev"){
                return "YOUR_DEV_BANNER2_AD_UNIT_ID"
            }else{
                return "YOUR_MAIN_BANNER2_AD_UNIT_ID"
            }

        }else{
            if(sAccount == "AccountDev"){
                return "YOUR_DEV_BANNER_DEFAULT_AD_UNIT_ID"
            }else{
                return "YOUR_MAIN_BANNER_DEFAULT_AD_UNIT_ID"
            }
        }
    }
    //// [전면광고 아이디]
    fun GetFullAdId(): String{
        if(GetAdAccount() == "AccountDev"){
            return "YOUR_DEV_INTERSTITIAL_AD_UNIT_ID"
        }else{
            return "YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID"
        }
    }

    //// [1안 : 개발계정, 2안 : 다른 계정]
    fun GetAdAccount(): String{
        // Used when the table has no rows; CheckAd treats "100" as always Dev.
        var sAd1Percent = "100"
        val helper = DbHelper(mContext)
        val db = helper.writableDatabase

        try{
            //### [조회]
            val cursor = db.rawQuery("SELECT AD1PERCENT,AD2PERCENT,AD3PERCENT FROM KLT_ADVERTISEMENT", null)
            // If there are several rows, the last one read wins.
            while (cursor.moveToNext()) {
                sAd1Percent = cursor.getString(0)
            }
            cursor.close()
            return CheckAd(sAd1Percent)

        }catch (ex:NumberFormatException){
            // Any failure, such as a missing table, returns an empty string; it matches neither
            // account name, so callers fall through to their Main IDs.
            return ""

        }catch (ex:Throwable){
            return ""

        }finally {
            db.close()
        }
    }

    //// [AD1 비율만큼 개발계정, 나머지는 다른 계정을 사용한다.]
    fun CheckAd(sAd1Percent: String): String{
        try{
            var sAccount = "AccountDev"
            val nRandom = (0 until 100).random() //랜덤 0 ~ 99까지 중 1개
            // Dev is kept while nRandom < percent. "30" gives Dev for 30 of the 100 values
            // (0..29), so 30%. "100" or more is always Dev, and 0 or less is always Main.
            if( Integer.parseInt(sAd1Percent) <= nRandom ){
                sAccount = "AccountMain"
            }
            return sAccount
        }catch (ex:Throwable){
            // Text that is not a whole number, such as "" or "5.5", makes parseInt throw and ends
            // here, which chooses Dev.
            return "AccountDev"
        }
    }

}
