/*
 * Maps page keys to server URLs and writes debug logs only while LogYN is "Y". GetUrl appends a
 * page name to one base address.
 */
package com.zenrotra.ai_lotto

import android.content.Context
import android.util.Log

class clsComm {
    /**
     * Fixed at "N", so WriteLog prints nothing.
     */
    val LogYN = "N"
    var mContext: Context? = null

    fun GetUrl(sText: String): String {
        try{
            var sUrl = "http://lotto-server.example/"
            // A key that matches no branch leaves the bare base address; for example,
            // GetUrl("Foo") returns the root URL.
            when (sText) {
                "Home" -> sUrl += "Home24597853.aspx"
                "AI" -> sUrl += "AI35215988.aspx"
                "BuyingList" -> sUrl += "BuyingList6329558.aspx" //천/만원 복권 구매목록
                "AiNumAnal" -> sUrl += "Anal8744583.aspx" //ai 번호 분석.
                "Reappear" -> sUrl += "Reappear8455211.aspx"
                "SortitionHis" -> sUrl += "SortitionHis4126332.aspx"
                "CheckVersion" -> sUrl += "CheckVersion3254112.aspx"
                "CheckNum"     -> sUrl += "CheckNum2455124.aspx"
            }
            return sUrl

        }catch (ex:Throwable){
            return "http://lotto-server.example/"
        }
    }

    fun WriteLog(sText: String){
        if(LogYN == "Y"){
            // Logs at debug level under the tag "msg".
            Log.d("msg", sText)
        }
    }
}
