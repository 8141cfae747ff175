/*
 * Lets the user fill six number slots, mB1 to mB6, with values from 1 to 45 by tapping 45
 * candidate buttons, and asks a server again after every change. A candidate tap flows through
 * SetSelectNumtoPublic into the first empty slot. setSelectNumber then sorts and redraws the slots
 * and the heading, ClearBallInfo4045 blanks surplus candidates, and GetAiSupportDataServer sends
 * all six slots as request headers. The slots are the shared state read by nearly every method: 0
 * means empty, and empty slots are kept after the filled ones. Semi-auto mode draws candidates at
 * random, and the two analysis buttons hand the slots to MainActivity.
 */
package com.zenrotra.ai_lotto

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Registers itself as the click listener for every button in its layout, so onClick tells buttons
 * apart by view id, and any id not matched there is handled as a candidate button. Nearly every
 * method calls requireView, so it must run only while the fragment's view exists, or it throws
 * IllegalStateException.
 */
class AiSurpportFragment : Fragment(), View.OnClickListener {

    /**
     * All three fields are strings, so any numeric use of them needs parsing first.
     */
    data class AiBallNumber(
        val B_NUM : String,
        val B_PERCENT_MAX : String,
        val B_PERCENT_MIN : String )

    /**
     * CNT is a separate field from BALL_DATA; nothing in the data class ties CNT to the size of
     * the list.
     */
    data class AiBallNumberInfo(
        val CNT : Int,
        val BALL_DATA : List<AiBallNumber> )


    //... 객체
    var cls  = clsComm()

    //... 변수
    val url = cls.GetUrl("AI")

    /**
     * Set in onAttach and used by onStart as the Context for the ad SDK and the AdView objects; it
     * is null until the fragment is attached.
     */
    var mContext : Context? = null
    /**
     * Slot values: 0 means empty and 1..45 a picked number. setSortNumberPublic keeps them
     * ascending with empty slots at the end, so the first zero marks how many numbers are picked,
     * which GoSemiAuto, ClearBallInfo4045 and SetTvText all rely on.
     */
    var mB1 : Int = 0
    var mB2 : Int = 0
    var mB3 : Int = 0
    var mB4 : Int = 0
    var mB5 : Int = 0
    var mB6 : Int = 0
    /**
     * Switched to "Y" by SemiAutoWork, and back to "N" by ClearWork and by GoSemiAuto when it
     * finds the sixth slot already full.
     */
    var mSemiAuto : String = "N" //반자동 실행시 Y


    companion object {
        /**
         * Builds the fragment with no arguments, so each instance starts from the field defaults
         * above.
         */
        fun newInstance(): Fragment {
            return AiSurpportFragment()
        }
    }

    //... OnCreateView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The slots are instance fields, and a fragment object can outlive its view, so they are
        // zeroed here so that a newly inflated view starts with no numbers picked.
        mB1 = 0
        mB2 = 0
        mB3 = 0
        mB4 = 0
        mB5 = 0
        mB6 = 0

        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_ai_surpport, container, false)

        // All four action buttons share this fragment as listener; onClick separates them by id.
        rootView.findViewById<Button>(R.id.btnAnal).setOnClickListener(this)
        rootView.findViewById<Button>(R.id.btnAnal2).setOnClickListener(this)
        rootView.findViewById<Button>(R.id.btnClear).setOnClickListener(this)
        rootView.findViewById<Button>(R.id.btnSemiAuto).setOnClickListener(this)

        // The six slot buttons; a tap on one empties that slot and asks the server again.
        rootView.findViewById<ImageButton>(R.id.imgB1).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.imgB2).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.imgB3).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.imgB4).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.imgB5).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.imgB6).setOnClickListener(this)



        // The 45 candidate buttons all fall into onClick's final else branch, which reads the
        // picked number from the button's tag rather than from its id.
        rootView.findViewById<ImageButton>(R.id.ib_support_B01).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B02).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B03).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B04).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B05).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B06).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B07).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B08).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B09).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B10).setOnClickListener(this)

        rootView.findViewById<ImageButton>(R.id.ib_support_B11).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B12).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B13).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B14).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B15).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B16).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B17).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B18).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B19).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B20).setOnClickListener(this)

        rootView.findViewById<ImageButton>(R.id.ib_support_B21).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B22).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B23).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B24).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B25).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B26).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B27).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B28).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B29).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B30).setOnClickListener(this)

        rootView.findViewById<ImageButton>(R.id.ib_support_B31).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B32).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B33).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B34).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B35).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B36).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B37).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B38).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B39).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B40).setOnClickListener(this)

        rootView.findViewById<ImageButton>(R.id.ib_support_B41).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B42).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B43).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B44).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_support_B45).setOnClickListener(this)

        //... Ai 지원 데이터 가져오기
        GetAiSupportDataServer()

        // The request above is only queued. Its reply comes through the callback object, possibly
        // after this view has been returned and attached.
        return rootView
    }




    //... 1. Fragmount call
    override fun onAttach(context: Context) {
        super.onAttach(context)
        cls.WriteLog("start onAttach")

        // onStart hands this context to the ad SDK, so it must be set before the fragment starts.
        mContext  = context
    }

    //... 2. Activity call
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cls.WriteLog("start onActivityCreated")

        //... 초기 화면 세팅
        SetTvText()

        // SetTvText runs first so the heading and the disabled analysis buttons match the empty
        // slots. The candidates then start disabled and stay so until a later
        // SetimagebtnEnabled(true) call.
        SetimagebtnEnabled(false)
    }

    //... 3. 프레그먼트가 액티비티에 임베드되면 호출
    override fun onStart() {
        super.onStart()

        //애드몹 구글 광고
        val cls = clsAdmob()
        // The local cls shadows the fragment's cls field and refers to a clsAdmob instance, which
        // supplies the app id and the banner unit ids.
        cls.mContext =  mContext 
        // onStart runs each time the fragment becomes visible, so this initialization and the
        // three ad loads below repeat on every start.
        MobileAds.initialize(mContext, cls.GetAppId() )

        val bannerAd1 : AdView = AdView( mContext )
        bannerAd1.adSize = AdSize.BANNER
        bannerAd1.adUnitId = cls.GetBannerId(1)

        val bannerAd2 : AdView = AdView( mContext )
        bannerAd2.adSize = AdSize.BANNER
        bannerAd2.adUnitId = cls.GetBannerId(2)

        val bannerAd3 : AdView = AdView( mContext )
        bannerAd3.adSize = AdSize.BANNER
        bannerAd3.adUnitId = cls.GetBannerId(3)

        // The loaded ads go into adView1..adView3, looked up through the activity's view
        // hierarchy; if an id is absent there the lookup yields null and the loadAd call throws.
        val adView1 = requireActivity().findViewById<AdView>(R.id.adView1)
        val adRequest1 = AdRequest.Builder().build()
        adView1.loadAd(adRequest1)

        val adView2 = requireActivity().findViewById<AdView>(R.id.adView2)
        val adRequest2 = AdRequest.Builder().build()
        adView2.loadAd(adRequest2)

        val adView3 = requireActivity().findViewById<AdView>(R.id.adView3)
        val adRequest3 = AdRequest.Builder().build()
        adView3.loadAd(adRequest3)

    }

    //... onClick 이벤트
    override fun onClick(v: View) {

        // runOnUiThread runs the block at once when already on the UI thread, as a click handler
        // is. Every candidate is therefore disabled before any branch below runs, and only the
        // branches that call SetimagebtnEnabled(true) turn them back on within this method.
        requireActivity().runOnUiThread {
            SetimagebtnEnabled( false )
        }

        // btnAnal and btnAnal2 run the same steps: re-enable the candidates, copy all six slots
        // into MainActivity, set mAction to "Save" and call setIntentAnal. Each cast throws
        // ClassCastException if the host activity is not MainActivity.
        if ( v.id == R.id.btnAnal  ) { //분석 저장하기

            // Undoes the disabling done at the top of onClick before the slots are handed over.
            requireActivity().runOnUiThread {
                SetimagebtnEnabled( true )
            }

            ( activity as MainActivity).mSelectedB1 = mB1
            ( activity as MainActivity).mSelectedB2 = mB2
            ( activity as MainActivity).mSelectedB3 = mB3
            ( activity as MainActivity).mSelectedB4 = mB4
            ( activity as MainActivity).mSelectedB5 = mB5
            ( activity as MainActivity).mSelectedB6 = mB6

            ( activity as MainActivity).mAction = "Save"

            ( activity as MainActivity).setIntentAnal()

        } else if ( v.id == R.id.btnAnal2  ) { //선택된 번호 당첨 확률 상세 분석

            // Same sequence as the btnAnal branch, including the same mAction value.
            requireActivity().runOnUiThread {
                SetimagebtnEnabled( true )
            }

            ( activity as MainActivity).mSelectedB1 = mB1
            ( activity as MainActivity).mSelectedB2 = mB2
            ( activity as MainActivity).mSelectedB3 = mB3
            ( activity as MainActivity).mSelectedB4 = mB4
            ( activity as MainActivity).mSelectedB5 = mB5
            ( activity as MainActivity).mSelectedB6 = mB6

            ( activity as MainActivity).mAction = "Save"

            ( activity as MainActivity).setIntentAnal()


        } else if ( v.id == R.id.btnClear  ) { //다시선택

            // ClearWork empties the slots before the fetch, so this request sends 0 in all six
            // headers.
            ClearWork()

            GetAiSupportDataServer()

        } else if ( v.id == R.id.btnSemiAuto  ) { //반자동 시작

            // This branch issues no request itself. GoSemiAuto calls GetAiSupportDataServer after
            // it stores a drawn number.
            SemiAutoWork()


        } else if ( v.id == R.id.imgB1  ) { //imgB1
            // A slot tap zeroes that slot, and setSelectNumber re-sorts so the gap moves to the
            // end. Example: slots 3,8,15,0,0,0 and a tap on imgB2 give 3,0,15,0,0,0 and then
            // 3,15,0,0,0,0, which the fetch then sends. Tapping an empty slot sends the same slots
            // again.
            RemoveSelectNumber( 1 )
            setSelectNumber()
            GetAiSupportDataServer()
        } else if ( v.id == R.id.imgB2  ) { //imgB2
            RemoveSelectNumber( 2 )
            setSelectNumber()
            GetAiSupportDataServer()
        } else if ( v.id == R.id.imgB3  ) { //imgB3
            RemoveSelectNumber( 3 )
            setSelectNumber()
            GetAiSupportDataServer()
        } else if ( v.id == R.id.imgB4  ) { //imgB4
            RemoveSelectNumber( 4 )
            setSelectNumber()
            GetAiSupportDataServer()
        } else if ( v.id == R.id.imgB5  ) { //imgB5
            RemoveSelectNumber( 5 )
            setSelectNumber()
            GetAiSupportDataServer()
        } else if ( v.id == R.id.imgB6  ) { //imgB6
            RemoveSelectNumber( 6 )
            setSelectNumber()
            GetAiSupportDataServer()
        } else {

            // The tag holds the number ChgImg last stored on this button as an Int, so toString
            // yields its decimal digits for parseInt.
            val sNum = v.tag.toString()
            // A tag of 0 marks a candidate button blanked by ClearBallInfo4045, so the click is
            // ignored and the candidates disabled above are enabled again.
            if ( Integer.parseInt(sNum) == 0  ) {
                SetimagebtnEnabled( true )
                return
            }

            // Puts the number in the first empty slot, and setSelectNumber then sorts. Example:
            // slots 12,30,0,0,0,0 and a tap on a button tagged 7 give 12,30,7,0,0,0 and then
            // 7,12,30,0,0,0.
            SetSelectNumtoPublic( sNum )


            // ClearBallInfo4045 comes after the number is stored, because it sizes its blanking
            // from the picked count including the new number: with k numbers picked, the buttons
            // above 45 - k are blanked.
            setSelectNumber()
            //... TV_ 초기화 및 버튼 초기화 해야함. 선택번호에 대한 기 정보값 지우는것.
            ClearBallInfo4045()

            //... 위에서 보낸 번호 제거하고 다시 콜
            GetAiSupportDataServer()
        }

    }  //... end onClick

    /**
     * Resets to the starting state: semi-auto off, candidates enabled, every slot 0, and each slot
     * button drawn with the empty icon and tag 0. SetTvText then shows the first-pick heading and
     * disables both analysis buttons. It leaves btnSemiAuto and btnClear in whatever state they
     * already had.
     */
    private fun ClearWork()
    {
        mSemiAuto = "N"

        requireActivity().runOnUiThread {
            SetimagebtnEnabled( true )
        }

        //... 일단 전부 0으로 세팅한다.
        mB1 = 0
        mB2 = 0
        mB3 = 0
        mB4 = 0
        mB5 = 0
        mB6 = 0

        //... imgB1 영역
        val ivB1 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB1)
        // ChgImg with 0 also sets the slot button's tag to 0, matching the cleared field.
        ChgImg( ivB1, mB1 )

        //... imgB2 영역
        val ivB2 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB2)
        ChgImg( ivB2, mB2 )

        //... imgB3 영역
        val ivB3 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB3)
        ChgImg( ivB3, mB3 )

        //... imgB4 영역
        val ivB4 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB4)
        ChgImg( ivB4, mB4 )

        //... imgB5 영역
        val ivB5 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB5)
        ChgImg( ivB5, mB5 )

        //... imgB6 영역
        val ivB6 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB6)
        ChgImg( ivB6, mB6 )

        SetTvText()
    }

    /**
     * Starts a semi-auto run. A full set of six is cleared first so drawing restarts from nothing,
     * while a partial set is kept and drawing continues from it. btnSemiAuto, btnClear and
     * navigation are switched off for the run, and SetTvText enables the two buttons again once
     * all six slots are full.
     */
    private fun SemiAutoWork()
    {

        // mB6 is non-zero only when all six slots are filled, since sorting moves empty slots to
        // the end.
        if ( mB6 != 0 ) {
            ClearWork()
        }

        //btnSemiAuto
        requireView().findViewById<Button>(R.id.btnSemiAuto).setEnabled( false )
        requireView().findViewById<Button>(R.id.btnSemiAuto).setTextColor( resources.getColor(R.color.ColorGray) );
        requireView().findViewById<Button>(R.id.btnSemiAuto).setBackgroundColor( resources.getColor(R.color.ColorButtonDisable) );

        //btnClear
        requireView().findViewById<Button>(R.id.btnClear).setEnabled( false )
        requireView().findViewById<Button>(R.id.btnClear).setTextColor( resources.getColor(R.color.ColorGray) );
        requireView().findViewById<Button>(R.id.btnClear).setBackgroundColor( resources.getColor(R.color.ColorButtonDisable) );

        //... navigation Disable
        ( activity as MainActivity).setEnableNavigation("false", "")

        mSemiAuto = "Y"

        GoSemiAuto()
    }

    /**
     * Draws one random candidate and stores it, or ends the run when the slots are already full.
     * View updates after the draw are posted through runOnUiThread, so they run on the UI thread
     * whichever thread calls this. The draw itself still reads views through requireView.
     */
    internal fun GoSemiAuto()
    {
        //... 첫 빈 자리에 따라 후보 개수 결정 (45 ~ 39)
        var iCnt = 39

        // The checks run from mB6 down to mB1, so the last true one wins and the lowest empty slot
        // decides: iCnt = 45 minus the picked count, and 39 when all six are full. Example: slots
        // 4,19,0,0,0,0 leave mB3 as the first empty slot, so iCnt = 43.
        if ( mB6 == 0 ) { iCnt = 40  }
        if ( mB5 == 0 ) { iCnt = 41  }
        if ( mB4 == 0 ) { iCnt = 42  }
        if ( mB3 == 0 ) { iCnt = 43  }
        if ( mB2 == 0 ) { iCnt = 44  }
        if ( mB1 == 0 ) { iCnt = 45  }

        // Picks a candidate position from 1 to iCnt. ClearBallInfo4045 uses the same formula to
        // blank the buttons above iCnt, so the draw stays among positions that still hold a
        // number; the two formulas have to change together.
        val iRnd: Int = (1..iCnt).random()

        // Every iRnd in 1..45 has a branch below, so iTag is always taken from some button's tag.
        var iTag : Int = 0

        // Position n maps to button ib_support_Bnn, whose tag is parsed as an Int; a tag that is
        // not a decimal number makes toInt throw NumberFormatException.
        when(iRnd){
            1 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B01).tag.toString()
                iTag = sNum.toInt()
            }
            2 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B02).tag.toString()
                iTag = sNum.toInt()
            }
            3 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B03).tag.toString()
                iTag = sNum.toInt()
            }
            4 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B04).tag.toString()
                iTag = sNum.toInt()
            }
            5 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B05).tag.toString()
                iTag = sNum.toInt()
            }
            6 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B06).tag.toString()
                iTag = sNum.toInt()
            }
            7 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B07).tag.toString()
                iTag = sNum.toInt()
            }
            8 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B08).tag.toString()
                iTag = sNum.toInt()
            }
            9 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B09).tag.toString()
                iTag = sNum.toInt()
            }
            10 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B10).tag.toString()
                iTag = sNum.toInt()
            }
            11 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B11).tag.toString()
                iTag = sNum.toInt()
            }
            12 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B12).tag.toString()
                iTag = sNum.toInt()
            }
            13 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B13).tag.toString()
                iTag = sNum.toInt()
            }
            14 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B14).tag.toString()
                iTag = sNum.toInt()
            }
            15 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B15).tag.toString()
                iTag = sNum.toInt()
            }
            16 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B16).tag.toString()
                iTag = sNum.toInt()
            }
            17 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B17).tag.toString()
                iTag = sNum.toInt()
            }
            18 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B18).tag.toString()
                iTag = sNum.toInt()
            }
            19 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B19).tag.toString()
                iTag = sNum.toInt()
            }
            20 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B20).tag.toString()
                iTag = sNum.toInt()
            }
            21 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B21).tag.toString()
                iTag = sNum.toInt()
            }
            22 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B22).tag.toString()
                iTag = sNum.toInt()
            }
            23 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B23).tag.toString()
                iTag = sNum.toInt()
            }
            24 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B24).tag.toString()
                iTag = sNum.toInt()
            }
            25 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B25).tag.toString()
                iTag = sNum.toInt()
            }
            26 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B26).tag.toString()
                iTag = sNum.toInt()
            }
            27 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B27).tag.toString()
                iTag = sNum.toInt()
            }
            28 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B28).tag.toString()
                iTag = sNum.toInt()
            }
            29 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B29).tag.toString()
                iTag = sNum.toInt()
            }
            30 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B30).tag.toString()
                iTag = sNum.toInt()
            }
            31 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B31).tag.toString()
                iTag = sNum.toInt()
            }
            32 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B32).tag.toString()
                iTag = sNum.toInt()
            }
            33 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B33).tag.toString()
                iTag = sNum.toInt()
            }
            34 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B34).tag.toString()
                iTag = sNum.toInt()
            }
            35 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B35).tag.toString()
                iTag = sNum.toInt()
            }
            36 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B36).tag.toString()
                iTag = sNum.toInt()
            }
            37 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B37).tag.toString()
                iTag = sNum.toInt()
            }
            38 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B38).tag.toString()
                iTag = sNum.toInt()
            }
            39 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B39).tag.toString()
                iTag = sNum.toInt()
            }
            40 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B40).tag.toString()
                iTag = sNum.toInt()
            }
            41 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B41).tag.toString()
                iTag = sNum.toInt()
            }
            42 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B42).tag.toString()
                iTag = sNum.toInt()
            }
            43 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B43).tag.toString()
                iTag = sNum.toInt()
            }
            44 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B44).tag.toString()
                iTag = sNum.toInt()
            }
            45 -> {
                val sNum = requireView().findViewById<ImageButton>(R.id.ib_support_B45).tag.toString()
                iTag = sNum.toInt()
            }
            else -> {
                //None
            }
        }

        //... 이미 선택된 번호가 있으면 다시 뽑는다
        if ( mB1 == iTag || mB2 == iTag || mB3 == iTag || mB4 == iTag || mB5 == iTag ) {
            // A tag equal to any of mB1..mB5 leads to a fresh draw through recursion. A tag of 0
            // also leads to a redraw whenever one of those five slots is empty, since empty slots
            // hold 0.
            GoSemiAuto()
        } else {

             // With mB6 empty there is room for the draw, so the number is stored, and the slot
             // redraw, the blanking and the server request follow in the same order as a manual
             // candidate tap in onClick.
             if ( mB6 == 0 ) {

                SetSelectNumtoPublic( iTag.toString() )

                requireActivity().runOnUiThread {

                    setSelectNumber()

                    //... TV_ 초기화 및 버튼 초기화 해야함. 선택번호에 대한 기 정보값 지우는것.
                    ClearBallInfo4045()

                    //... 위에서 보낸 번호 제거하고 다시 콜
                    GetAiSupportDataServer()
                }

            } else {

                // All six slots were already full, so the run ends and navigation is switched back
                // on. Within GoSemiAuto this is the one path that re-enables navigation.
                mSemiAuto = "N"

                requireActivity().runOnUiThread {
                    //... navigation Enable
                    ( activity as MainActivity).setEnableNavigation("true", "")
                }

            }
        }
    }

    /**
     * Blanks candidate buttons from B45 downward, one per picked number and down to B40 at most.
     * Each blanked button gets the empty icon and tag 0, so onClick ignores taps on it, and its
     * Max and Min text views are emptied. Example: three numbers picked gives iCnt = 42, so B43,
     * B44 and B45 are blanked. With none picked, iCnt = 45 and nothing changes.
     */
    fun ClearBallInfo4045() {

        //... 첫 빈 자리에 따라 남은 후보 개수 결정 (45 ~ 39)
        var iCnt : Int = 39

        // Same first-empty-slot rule as GoSemiAuto: iCnt = 45 minus the picked count.
        if ( mB6 == 0 ) { iCnt = 40  }
        if ( mB5 == 0 ) { iCnt = 41  }
        if ( mB4 == 0 ) { iCnt = 42  }
        if ( mB3 == 0 ) { iCnt = 43  }
        if ( mB2 == 0 ) { iCnt = 44  }
        if ( mB1 == 0 ) { iCnt = 45  }

        // The conditions are cumulative, so a smaller iCnt blanks every button from iCnt + 1 up to
        // B45. Buttons B01 to B39 are never touched here.
        if ( iCnt < 45 ) {
            // The button is found through the activity's hierarchy, which contains this fragment's
            // view once it is attached; the text views are found through the fragment's own view.
            val ivB : ImageButton = requireActivity().findViewById<ImageButton>(R.id.ib_support_B45)
            ChgImg( ivB, 0 )
            requireView().findViewById<TextView>(R.id.tv_support_B45_Max).text = ""
            requireView().findViewById<TextView>(R.id.tv_support_B45_Min).text = ""
        }
        if ( iCnt < 44 ) {
            val ivB : ImageButton = requireActivity().findViewById<ImageButton>(R.id.ib_support_B44)
            ChgImg( ivB, 0 )
            requireView().findViewById<TextView>(R.id.tv_support_B44_Max).text = ""
            requireView().findViewById<TextView>(R.id.tv_support_B44_Min).text = ""
        }
        if ( iCnt < 43 ) {
            val ivB : ImageButton = requireActivity().findViewById<ImageButton>(R.id.ib_support_B43)
            ChgImg( ivB, 0 )
            requireView().findViewById<TextView>(R.id.tv_support_B43_Max).text = ""
            requireView().findViewById<TextView>(R.id.tv_support_B43_Min).text = ""
        }
        if ( iCnt < 42 ) {
            val ivB : ImageButton = requireActivity().findViewById<ImageButton>(R.id.ib_support_B42)
            ChgImg( ivB, 0 )
            requireView().findViewById<TextView>(R.id.tv_support_B42_Max).text = ""
            requireView().findViewById<TextView>(R.id.tv_support_B42_Min).text = ""
        }
        if ( iCnt < 41 ) {
            val ivB : ImageButton = requireActivity().findViewById<ImageButton>(R.id.ib_support_B41)
            ChgImg( ivB, 0 )
            requireView().findViewById<TextView>(R.id.tv_support_B41_Max).text = ""
            requireView().findViewById<TextView>(R.id.tv_support_B41_Min).text = ""
        }
        if ( iCnt < 40 ) {
            val ivB : ImageButton = requireActivity().findViewById<ImageButton>(R.id.ib_support_B40)
            ChgImg( ivB, 0 )
            requireView().findViewById<TextView>(R.id.tv_support_B40_Max).text = ""
            requireView().findViewById<TextView>(R.id.tv_support_B40_Min).text = ""
        }
    }

    /**
     * Sets enabled and clickable together on all 45 candidate buttons. The six slot buttons and
     * the action buttons are left alone, so slot taps keep working while the candidates are
     * locked. Each call looks every button up again through requireView.
     */
    fun SetimagebtnEnabled( value : Boolean )
    {
        requireView().findViewById<ImageButton>(R.id.ib_support_B01).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B01).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B02).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B02).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B03).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B03).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B04).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B04).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B05).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B05).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B06).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B06).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B07).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B07).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B08).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B08).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B09).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B09).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B10).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B10).setClickable( value )

        requireView().findViewById<ImageButton>(R.id.ib_support_B11).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B11).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B12).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B12).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B13).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B13).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B14).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B14).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B15).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B15).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B16).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B16).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B17).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B17).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B18).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B18).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B19).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B19).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B20).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B20).setClickable( value )

        requireView().findViewById<ImageButton>(R.id.ib_support_B21).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B21).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B22).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B22).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B23).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B23).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B24).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B24).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B25).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B25).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B26).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B26).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B27).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B27).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B28).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B28).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B29).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B29).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B30).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B30).setClickable( value )

        requireView().findViewById<ImageButton>(R.id.ib_support_B31).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B31).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B32).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B32).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B33).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B33).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B34).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B34).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B35).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B35).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B36).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B36).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B37).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B37).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B38).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B38).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B39).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B39).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B40).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B40).setClickable( value )

        requireView().findViewById<ImageButton>(R.id.ib_support_B41).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B41).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B42).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B42).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B43).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B43).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B44).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B44).setClickable( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B45).setEnabled( value )
        requireView().findViewById<ImageButton>(R.id.ib_support_B45).setClickable( value )
    }

    /**
     * Empties one slot by position 1..6; any other value changes nothing. It can leave a 0 between
     * filled slots, so setSelectNumber must follow to move it to the end before anything counts
     * the slots.
     */
    fun RemoveSelectNumber( iLoc : Int )
    {
        when(iLoc){
            1 -> mB1 = 0
            2 -> mB2 = 0
            3 -> mB3 = 0
            4 -> mB4 = 0
            5 -> mB5 = 0
            6 -> mB6 = 0
            else -> {
                //None
            }
        }
    }

    //... 선택번호 화면에 뿌리기
    fun setSelectNumber()
    {
        //... 선택된 번호 정렬하기 ( Public 영역)
        setSortNumberPublic()

        //... imgB1 영역
        val ivB1 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB1)
        // ChgImg sets both the image and the tag of each slot button to its sorted value, so after
        // this call the six buttons mirror mB1..mB6.
        ChgImg( ivB1, mB1 )

        //... imgB2 영역
        val ivB2 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB2)
        ChgImg( ivB2, mB2 )

        //... imgB3 영역
        val ivB3 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB3)
        ChgImg( ivB3, mB3 )

        //... imgB4 영역
        val bB4 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB4)
        ChgImg( bB4, mB4 )

        //... imgB5 영역
        val bB5 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB5)
        ChgImg( bB5, mB5 )

        //... imgB6 영역
        val ivB6 : ImageButton = requireView().findViewById<ImageButton>(R.id.imgB6)
        ChgImg( ivB6, mB6 )

        // SetTvText comes last because its heading and button labels read the sorted slots.
        SetTvText()
    }

    //... 선택번호 오른차순 정렬
    fun setSortNumberPublic()
    {
        // Swapping 0 for 99 makes empty slots sort after every real number, which therefore has to
        // stay below 99. Example: 0,17,5,0,0,0 becomes 99,17,5,99,99,99, sorts to 5,17,99,99,99,99
        // and is restored to 5,17,0,0,0,0.
        if ( mB1 == 0 ) { mB1 = 99 }
        if ( mB2 == 0 ) { mB2 = 99 }
        if ( mB3 == 0 ) { mB3 = 99 }
        if ( mB4 == 0 ) { mB4 = 99 }
        if ( mB5 == 0 ) { mB5 = 99 }
        if ( mB6 == 0 ) { mB6 = 99 }

        // The sort is ascending and keeps duplicates, so two slots holding the same number end up
        // next to each other.
        val list = mutableListOf(mB1, mB2, mB3, mB4, mB5, mB6)
        list.sort()

        mB1 = list[0]
        mB2 = list[1]
        mB3 = list[2]
        mB4 = list[3]
        mB5 = list[4]

        // iB6 keeps the sorted last value, and the final check below tests it in place of mB6;
        // both hold list[5], so the outcome is the same.
        val iB6 = list[5]
        mB6 = list[5]

        // Turns the sentinel back into 0 so every other method still sees 0 as empty.
        if ( mB1 == 99 ) {
            mB1 = 0
        }
        if ( mB2 == 99 ) {
            mB2 = 0
        }
        if ( mB3 == 99 ) {
            mB3 = 0
        }
        if ( mB4 == 99 ) {
            mB4 = 0
        }
        if ( mB5 == 99 ) {
            mB5 = 0
        }
        if ( iB6 == 99 ) {
            mB6 = 0
        }
    }

    //... 선택번호 지역변수에 값넣기
    fun SetSelectNumtoPublic( sNum : String )
    {
        // Stores the number in the first slot holding 0, without sorting. parseInt throws
        // NumberFormatException for a non-numeric string, in which case no slot changes.
        if ( mB1 == 0 ) {

            mB1 = Integer.parseInt(sNum)

        } else if ( mB2 == 0 ) {

            mB2 = Integer.parseInt(sNum)

        } else if ( mB3 == 0 ) {

            mB3 = Integer.parseInt(sNum)

        } else if ( mB4 == 0 ) {

            mB4 = Integer.parseInt(sNum)

        } else if ( mB5 == 0 ) {

            mB5 = Integer.parseInt(sNum)

        } else if ( mB6 == 0 ) {

            mB6 = Integer.parseInt(sNum)

        } else {
            // With every slot full, the new value replaces mB6. Because the slots are sorted, the
            // value replaced is the largest one, and setSelectNumber then re-sorts.
            mB6 =  Integer.parseInt(sNum)
        }

    }

    //... Ai 지원 데이터 가져오는 루틴
    fun GetAiSupportDataServer()
    {
        // Navigation is disabled before every request. The request sends the six slots as headers
        // B1..B6, with 0 for an empty slot, so the header values reflect the slots at this moment.
        // url is read once when the fragment is constructed. enqueue returns at once, and
        // GetAiSupportDataServerCallback is invoked on an OkHttp worker thread, not the UI thread.
        requireActivity().runOnUiThread {
            ( activity as MainActivity).setEnableNavigation("false", "")
        }

        // A new OkHttpClient is built for each request, and the six slot headers carry the values
        // as decimal strings.
        val client = OkHttpClient()
        val request: Request = Request.Builder()
            .addHeader("REQ", "REQ_KEY_PLACEHOLDER" )
            .addHeader("B1", mB1.toString() )
            .addHeader("B2", mB2.toString() )
            .addHeader("B3", mB3.toString() )
            .addHeader("B4", mB4.toString() )
            .addHeader("B5", mB5.toString() )
            .addHeader("B6", mB6.toString() )
            .url(url)
            .build()
        client.newCall(request).enqueue(GetAiSupportDataServerCallback(this))
    }

    //... imgBall 이미지 세팅
    fun ChgImg(
        iv : ImageButton,
        inum : Int)
    {
        // The tag is stored as an Int equal to inum, which onClick and GoSemiAuto later parse
        // back. It is set even when inum has no image below.
        iv.setTag( inum )
        // 0 shows the help icon as the empty marker, and 1..45 map to drawables b1..b45. Any other
        // value leaves the current image in place.
        when (inum) {
            0 -> iv.setImageResource(R.drawable.ic_menu_help)
            1 -> iv.setImageResource(R.drawable.b1)
            2 -> iv.setImageResource(R.drawable.b2)
            3 -> iv.setImageResource(R.drawable.b3)
            4 -> iv.setImageResource(R.drawable.b4)
            5 -> iv.setImageResource(R.drawable.b5)
            6 -> iv.setImageResource(R.drawable.b6)
            7 -> iv.setImageResource(R.drawable.b7)
            8 -> iv.setImageResource(R.drawable.b8)
            9 -> iv.setImageResource(R.drawable.b9)
            10 -> iv.setImageResource(R.drawable.b10)
            11 -> iv.setImageResource(R.drawable.b11)
            12 -> iv.setImageResource(R.drawable.b12)
            13 -> iv.setImageResource(R.drawable.b13)
            14 -> iv.setImageResource(R.drawable.b14)
            15 -> iv.setImageResource(R.drawable.b15)
            16 -> iv.setImageResource(R.drawable.b16)
            17 -> iv.setImageResource(R.drawable.b17)
            18 -> iv.setImageResource(R.drawable.b18)
            19 -> iv.setImageResource(R.drawable.b19)
            20 -> iv.setImageResource(R.drawable.b20)
            21 -> iv.setImageResource(R.drawable.b21)
            22 -> iv.setImageResource(R.drawable.b22)
            23 -> iv.setImageResource(R.drawable.b23)
            24 -> iv.setImageResource(R.drawable.b24)
            25 -> iv.setImageResource(R.drawable.b25)
            26 -> iv.setImageResource(R.drawable.b26)
            27 -> iv.setImageResource(R.drawable.b27)
            28 -> iv.setImageResource(R.drawable.b28)
            29 -> iv.setImageResource(R.drawable.b29)
            30 -> iv.setImageResource(R.drawable.b30)
            31 -> iv.setImageResource(R.drawable.b31)
            32 -> iv.setImageResource(R.drawable.b32)
            33 -> iv.setImageResource(R.drawable.b33)
            34 -> iv.setImageResource(R.drawable.b34)
            35 -> iv.setImageResource(R.drawable.b35)
            36 -> iv.setImageResource(R.drawable.b36)
            37 -> iv.setImageResource(R.drawable.b37)
            38 -> iv.setImageResource(R.drawable.b38)
            39 -> iv.setImageResource(R.drawable.b39)
            40 -> iv.setImageResource(R.drawable.b40)
            41 -> iv.setImageResource(R.drawable.b41)
            42 -> iv.setImageResource(R.drawable.b42)
            43 -> iv.setImageResource(R.drawable.b43)
            44 -> iv.setImageResource(R.drawable.b44)
            45 -> iv.setImageResource(R.drawable.b45)
        }
    }

    //... GetWord
    fun GetWord( sNum : String ) : String {
        // Returns the Korean subject particle to follow a number: "가" when the last digit is read
        // ending in a vowel (2, 4, 5, 9) and "이" otherwise. Example: "25" ends in 5 and gives "가";
        // "13" ends in 3 and gives "이". An empty string makes substring throw
        // StringIndexOutOfBoundsException.
        var sWord : String = "이"
        val len = sNum.length
        val ss: String = sNum.substring(len-1, len)

        when (ss.toString()) {
            "2", "4", "5", "9" -> {
                sWord = "가"
            }
            else -> {
                sWord = "이"
            }
        }
        return sWord
    }

    //... TopText 설정
    fun SetTvText() {

        //btnAnal
        requireView().findViewById<Button>(R.id.btnAnal).setEnabled( false )
        // Both analysis buttons are reset to disabled, and btnAnal2 to its default label, on every
        // call. The all-six branch below is the only branch that turns them back on, so after this
        // call they are enabled only when all six slots hold numbers.
        requireView().findViewById<Button>(R.id.btnAnal).setTextColor( resources.getColor(R.color.ColorGray) );
        requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor( resources.getColor(R.color.ColorButtonDisable) );

        //btnAnal2
        requireView().findViewById<Button>(R.id.btnAnal2).setEnabled( false )
        requireView().findViewById<Button>(R.id.btnAnal2).setTextColor( resources.getColor(R.color.ColorGray) );
        requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor( resources.getColor(R.color.ColorButtonDisable) );
        requireView().findViewById<Button>(R.id.btnAnal2).setText( "선택 번호 당첨 확률 상세 분석" );

        // Branches on the first empty slot. The heading lists the picked numbers and applies
        // GetWord to the last one. Example: slots 7,0,0,0,0,0 give GetWord("7") = "이", so the
        // heading contains "7이 선택되었을때". At the end, the bottom text copies the heading with "아래"
        // replaced by "위"; the all-six heading has no "아래", so it is copied unchanged.
        if ( mB1 == 0 ) {
            //... TV_Text 변경
            requireView().findViewById<TextView>(R.id.tvTopText).setText("아래 15개 번호중 1개를 선택하세요. 나올 가능성이 가장 높은 AI 추천 번호입니다. ")
        } else if ( mB2 == 0 ) {

            val sWord : String = GetWord( mB1.toString())

            //... TV_Text 변경
            requireView().findViewById<TextView>(R.id.tvTopText).setText( "아래" +
                    "15개 번호중 1개를 선택하세요. "
                    + mB1 + sWord + " 선택되었을때 나올 가능성이 가장 높은 AI 추천 번호입니다.")
        } else if ( mB3 == 0 ) {

            val sWord : String = GetWord( mB2.toString())

            //... TV_Text 변경
            requireView().findViewById<TextView>(R.id.tvTopText).setText( "아래" +
                "15개 번호중 1개를 선택하세요. "
                + mB1 +
                "," + mB2 + sWord + " 선택되었을때 나올 가능성이 가장 높은 AI 추천 번호입니다.")
        } else if ( mB4 == 0 ) {

            val sWord : String = GetWord( mB3.toString())

            //... TV_Text 변경
            requireView().findViewById<TextView>(R.id.tvTopText).setText( "아래" +
                "15개 번호중 1개를 선택하세요. "
                + mB1 +
                "," + mB2 +
                "," + mB3 + sWord + " 선택되었을때 나올 가능성이 가장 높은 AI 추천 번호입니다.")
        } else if ( mB5 == 0 ) {

            val sWord : String = GetWord( mB4.toString())

            //... TV_Text 변경
            requireView().findViewById<TextView>(R.id.tvTopText).setText( "아래" +
                "15개 번호중 1개를 선택하세요. "
                + mB1 +
                "," + mB2 +
                "," + mB3 +
                "," + mB4 + sWord + " 선택되었을때 나올 가능성이 가장 높은 AI 추천 번호입니다.")
        } else if ( mB6 == 0 ) {

            val sWord : String = GetWord( mB5.toString())

            //... TV_Text 변경
            requireView().findViewById<TextView>(R.id.tvTopText).setText( "아래" +
                    "15개 번호중 1개를 선택하세요. "
                    + mB1 +
                    "," + mB2 +
                    "," + mB3 +
                    "," + mB4 +
                    "," + mB5 + sWord + " 선택되었을때 나올 가능성이 가장 높은 AI 추천 번호입니다.")
        } else {
            //... TV_Text 변경
            requireView().findViewById<TextView>(R.id.tvTopText).setText("번호 6개를 모두 선택하였습니다. 상세 분석을 눌러 당첨 확률을 보시고 선택 번호 저장하세요.")

            //btnSemiAuto
            requireView().findViewById<Button>(R.id.btnSemiAuto).setEnabled( true )
            // With all six picked, the semi-auto and clear buttons are switched on here too, which
            // ends the disabled state that SemiAutoWork set.
            requireView().findViewById<Button>(R.id.btnSemiAuto).setTextColor( resources.getColor(R.color.ColorWhite) );
            requireView().findViewById<Button>(R.id.btnSemiAuto).setBackgroundColor( resources.getColor(R.color.ColorButtonEnable) );

            //btnClear
            requireView().findViewById<Button>(R.id.btnClear).setEnabled( true )
            requireView().findViewById<Button>(R.id.btnClear).setTextColor( resources.getColor(R.color.ColorWhite) );
            requireView().findViewById<Button>(R.id.btnClear).setBackgroundColor( resources.getColor(R.color.ColorButtonEnable) );

            //btnAnal
            requireView().findViewById<Button>(R.id.btnAnal).setEnabled( true )
            requireView().findViewById<Button>(R.id.btnAnal).setTextColor( resources.getColor(R.color.ColorWhite) );
            requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor( resources.getColor(R.color.ColorButtonEnable) );

            //btnAnal2
            requireView().findViewById<Button>(R.id.btnAnal2).setEnabled( true )
            requireView().findViewById<Button>(R.id.btnAnal2).setTextColor( resources.getColor(R.color.ColorWhite) );
            requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor( resources.getColor(R.color.ColorButtonEnable) );
            // The label lists the six sorted numbers, for example "3,8,15,22,31,44 당첨 확률 상세 분석".
            requireView().findViewById<Button>(R.id.btnAnal2).setText(
                mB1.toString() +
                        "," + mB2 +
                        "," + mB3 +
                        "," + mB4 +
                        "," + mB5 +
                        "," + mB6 + " 당첨 확률 상세 분석" );
        }

        //Bottom Text
        requireView().findViewById<TextView>(R.id.tvBottomText).setText(
            requireView().findViewById<TextView>(R.id.tvTopText).text.toString().replace("아래", "위", false) )
    }

}
