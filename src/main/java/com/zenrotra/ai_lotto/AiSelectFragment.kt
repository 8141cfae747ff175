/*
 * Lets the user pick six distinct numbers from 1 to 45 on a grid of ball buttons, shows the picks
 * in six slot buttons kept in ascending order, and hands them to the hosting MainActivity for
 * analysis. The fragment is the single click listener for every button. onClick sends grid taps
 * through SetSelectNumtoPublic and setSelectNumber (which calls setSortNumberPublic), and slot
 * taps through SetRemoveMunber and setSelectNumber. The fields mB1 to mB6 are the shared state: 0
 * means an empty slot, and after each change the filled values come first in ascending order, so a
 * nonzero mB6 means the set is complete. A grid ball's tag holds its number while free and 0 while
 * taken, and a slot's tag holds the number it shows. Semi-auto runs a 400 ms Timer that taps
 * random free balls through the same onClick path until all six slots are filled.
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

import java.util.Timer

import kotlin.concurrent.timer

/**
 * Most methods here reach their buttons through requireView(), so clicks, SetTvText and timer
 * ticks must only run while the fragment's view exists. The view is built in onCreateView and
 * first labelled in onActivityCreated.
 */
class AiSelectFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onAttach, so it is non-null by the time onStart uses it for the ad setup.
     */
    var mContext: Context? = null

    /**
     * Slot values, 0 for an empty slot. setSortNumberPublic keeps the filled ones first in
     * ascending order; for example, picks 22, 3, 17 end up as 3, 17, 22, 0, 0, 0.
     */
    var mB1 : Int = 0
    var mB2 : Int = 0
    var mB3 : Int = 0
    var mB4 : Int = 0
    var mB5 : Int = 0
    var mB6 : Int = 0
    /**
     * Holds the number pushed out of the sixth slot when a ball is tapped while all six are full.
     * setSelectNumber re-enables that ball on the grid, and SetSelectNumtoPublic resets this to 0
     * at the start of every grid selection.
     */
    var mOldB6 : Int = 0

    /**
     * Must stay declared above url, because Kotlin runs property initializers in declaration order
     * and url's initializer calls into this object.
     */
    var cls: clsComm = clsComm()
    val LogYN: String = "N"
    /**
     * Computed once when the fragment object is constructed, not each time the view is rebuilt.
     */
    val url : String = cls.GetUrl("AI")

    var psNum: String = ""
    /**
     * Holds the Timer returned by checkTimer. It is null until semi-auto first runs and keeps the
     * cancelled Timer afterwards, so cancel calls on it can repeat.
     */
    var timerTask : Timer? = null

    companion object {
        /**
         * Builds a fresh fragment with no arguments, so every field starts at its declared
         * default.
         */
        fun newInstance(): Fragment {
            return AiSelectFragment()
        }
    }

    /**
     * A semi-auto fill still running stops with the view, since its ticks look the balls up there.
     */
    override fun onDestroyView() {
        timerTask?.cancel()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        cls.WriteLog("start onAttach")
        mContext = context
    }

    /**
     * The slot fields are zeroed because the fragment object can outlive its view, and a
     * re-inflated view shows an empty grid that stale picks would contradict. mOldB6 is not reset
     * here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        mB1 = 0
        mB2 = 0
        mB3 = 0
        mB4 = 0
        mB5 = 0
        mB6 = 0

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_ai_select, container, false)

        // The fragment is the one listener for the two analysis buttons, clear, semi-auto, the six
        // slot buttons and the 45 grid balls, and onClick tells them apart by view id.
        rootView.findViewById<Button>(R.id.btnAnal).setOnClickListener(this)
        rootView.findViewById<Button>(R.id.btnAnal2).setOnClickListener(this)
        rootView.findViewById<Button>(R.id.btnClear).setOnClickListener(this)
        rootView.findViewById<Button>(R.id.btnSemiAuto).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.imgB1).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.imgB2).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.imgB3).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.imgB4).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.imgB5).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.imgB6).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B01).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B02).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B03).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B04).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B05).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B06).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B07).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B08).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B09).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B10).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B11).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B12).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B13).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B14).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B15).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B16).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B17).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B18).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B19).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B20).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B21).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B22).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B23).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B24).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B25).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B26).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B27).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B28).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B29).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B30).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B31).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B32).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B33).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B34).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B35).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B36).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B37).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B38).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B39).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B40).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B41).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B42).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B43).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B44).setOnClickListener(this)
        rootView.findViewById<ImageButton>(R.id.ib_select_B45).setOnClickListener(this)

        return rootView
    }

    /**
     * Runs after onCreateView, so requireView() inside SetTvText finds the inflated layout and the
     * initial prompt and button states can be set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cls.WriteLog("start onActivityCreated")

        SetTvText()

    }

    /**
     * Runs on every start, so SDK initialization and the banner request repeat each time the
     * fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        //광고시작 loadAD
        val objAdmob = clsAdmob()
        objAdmob.mContext = mContext
        // mContext is already set here, because onAttach runs before onStart.
        MobileAds.initialize(mContext, objAdmob.GetAppId())

        val mAdView = AdView(mContext)
        mAdView.setAdSize(AdSize.BANNER)
        mAdView.adUnitId = objAdmob.GetBannerId(1)

        // The banner that loads is adView1 from the hosting activity's layout, not from this
        // fragment's view. The !! and the lookup throw if the fragment is detached or that view
        // is not an AdView.
        var objAdView = this.getActivity()!!.findViewById<AdView>(R.id.adView1)
        objAdView.loadAd(AdRequest.Builder().build())
    }

    override fun onClick(v: View) {

        // SetTvText enables this button only when mB6 is nonzero, so the six values copied are all
        // filled and in ascending order. The cast to MainActivity throws if the fragment is
        // detached or hosted by a different activity.
        if(v.id == R.id.btnAnal) {
            val mainActivity = getActivity() as MainActivity
            mainActivity.mSelectedB1 = mB1
            mainActivity.mSelectedB2 = mB2
            mainActivity.mSelectedB3 = mB3
            mainActivity.mSelectedB4 = mB4
            mainActivity.mSelectedB5 = mB5
            mainActivity.mSelectedB6 = mB6
            mainActivity.mAction = "Save"
            (getActivity() as MainActivity).setIntentAnal()
        } else if(v.id == R.id.btnAnal2) {
            // Same action as btnAnal. The two differ only in their label, which SetTvText rewrites
            // to list the chosen numbers.
            val mainActivity = getActivity() as MainActivity
            mainActivity.mSelectedB1 = mB1
            mainActivity.mSelectedB2 = mB2
            mainActivity.mSelectedB3 = mB3
            mainActivity.mSelectedB4 = mB4
            mainActivity.mSelectedB5 = mB5
            mainActivity.mSelectedB6 = mB6
            mainActivity.mAction = "Save"
            (getActivity() as MainActivity).setIntentAnal()

        } else if(v.id == R.id.btnClear) {
            cls.WriteLog("OnClick R.id.btnClear")
            ClearWork()
        } else if(v.id == R.id.btnSemiAuto) {
            SemiAutoWork()
        } else if(v.id == R.id.imgB1) {
            // A slot tap does something only when the slot holds a number. ChgImg set the slot's
            // tag to that number, so SetRemoveMunber returns the matching ball to the grid, and
            // setSelectNumber(1) then empties the slot and compacts the rest. Example: slots 3, 9,
            // 17, 22, 30, 41 and a tap on slot 2 restore ball 9 and leave 3, 17, 22, 30, 41, 0.
            if(mB1 > 0) {
                val iv   = requireView().findViewById<ImageButton>(R.id.imgB1)
                SetRemoveMunber(iv.tag.toString())
                setSelectNumber(1)
            }
        } else if(v.id == R.id.imgB2) {
            if(mB2 > 0) {
                val iv  = requireView().findViewById<ImageButton>(R.id.imgB2)
                SetRemoveMunber(iv.tag.toString())
                setSelectNumber(2)
            }
        } else if(v.id == R.id.imgB3) {
            // Each slot branch checks its own field, so a tap on an empty slot, which shows the
            // placeholder with tag 0, changes nothing.
            if(mB3 > 0) {
                val iv  = requireView().findViewById<ImageButton>(R.id.imgB3)
                SetRemoveMunber(iv.tag.toString())
                setSelectNumber(3)
            }
        } else if(v.id == R.id.imgB4) {
            if(mB4 > 0) {
                val iv  = requireView().findViewById<ImageButton>(R.id.imgB4)
                SetRemoveMunber(iv.tag.toString())
                setSelectNumber(4)
            }
        } else if(v.id == R.id.imgB5) {
            if(mB5 > 0) {
                val iv  = requireView().findViewById<ImageButton>(R.id.imgB5)
                SetRemoveMunber(iv.tag.toString())
                setSelectNumber(5)
            }
        } else if(v.id == R.id.imgB6) {
            // Emptying the sixth slot makes mB6 0 again, so the SetTvText call inside
            // setSelectNumber switches the analysis buttons off.
            if(mB6 > 0) {
                val iv  = requireView().findViewById<ImageButton>(R.id.imgB6)
                SetRemoveMunber(iv.tag.toString())
                setSelectNumber(6)
            }
        } else {
            //balls 01~45 click
            SetSelectNumtoPublic(v.tag.toString())

            // Marks the ball as taken: it gets the check icon and tag 0, and it is disabled so it
            // cannot be picked twice until SetRemoveMunber restores it.
            when(v.id) {
                R.id.ib_select_B01 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B01).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B01).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B01).isEnabled = false
                }
                R.id.ib_select_B02 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B02).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B02).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B02).isEnabled = false
                }
                R.id.ib_select_B03 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B03).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B03).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B03).isEnabled = false
                }
                R.id.ib_select_B04 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B04).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B04).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B04).isEnabled = false
                }
                R.id.ib_select_B05 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B05).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B05).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B05).isEnabled = false
                }
                R.id.ib_select_B06 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B06).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B06).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B06).isEnabled = false
                }
                R.id.ib_select_B07 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B07).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B07).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B07).isEnabled = false
                }
                R.id.ib_select_B08 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B08).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B08).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B08).isEnabled = false
                }
                R.id.ib_select_B09 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B09).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B09).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B09).isEnabled = false
                }
                R.id.ib_select_B10 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B10).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B10).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B10).isEnabled = false
                }
                R.id.ib_select_B11 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B11).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B11).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B11).isEnabled = false
                }
                R.id.ib_select_B12 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B12).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B12).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B12).isEnabled = false
                }
                R.id.ib_select_B13 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B13).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B13).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B13).isEnabled = false
                }
                R.id.ib_select_B14 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B14).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B14).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B14).isEnabled = false
                }
                R.id.ib_select_B15 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B15).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B15).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B15).isEnabled = false
                }
                R.id.ib_select_B16 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B16).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B16).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B16).isEnabled = false
                }
                R.id.ib_select_B17 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B17).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B17).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B17).isEnabled = false
                }
                R.id.ib_select_B18 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B18).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B18).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B18).isEnabled = false
                }
                R.id.ib_select_B19 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B19).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B19).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B19).isEnabled = false
                }
                R.id.ib_select_B20 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B20).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B20).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B20).isEnabled = false
                }
                R.id.ib_select_B21 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B21).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B21).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B21).isEnabled = false
                }
                R.id.ib_select_B22 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B22).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B22).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B22).isEnabled = false
                }
                R.id.ib_select_B23 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B23).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B23).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B23).isEnabled = false
                }
                R.id.ib_select_B24 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B24).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B24).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B24).isEnabled = false
                }
                R.id.ib_select_B25 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B25).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B25).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B25).isEnabled = false
                }
                R.id.ib_select_B26 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B26).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B26).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B26).isEnabled = false
                }
                R.id.ib_select_B27 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B27).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B27).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B27).isEnabled = false
                }
                R.id.ib_select_B28 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B28).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B28).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B28).isEnabled = false
                }
                R.id.ib_select_B29 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B29).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B29).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B29).isEnabled = false
                }
                R.id.ib_select_B30 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B30).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B30).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B30).isEnabled = false
                }
                R.id.ib_select_B31 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B31).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B31).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B31).isEnabled = false
                }
                R.id.ib_select_B32 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B32).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B32).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B32).isEnabled = false
                }
                R.id.ib_select_B33 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B33).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B33).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B33).isEnabled = false
                }
                R.id.ib_select_B34 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B34).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B34).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B34).isEnabled = false
                }
                R.id.ib_select_B35 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B35).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B35).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B35).isEnabled = false
                }
                R.id.ib_select_B36 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B36).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B36).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B36).isEnabled = false
                }
                R.id.ib_select_B37 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B37).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B37).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B37).isEnabled = false
                }
                R.id.ib_select_B38 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B38).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B38).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B38).isEnabled = false
                }
                R.id.ib_select_B39 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B39).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B39).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B39).isEnabled = false
                }
                R.id.ib_select_B40 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B40).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B40).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B40).isEnabled = false
                }
                R.id.ib_select_B41 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B41).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B41).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B41).isEnabled = false
                }
                R.id.ib_select_B42 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B42).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B42).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B42).isEnabled = false
                }
                R.id.ib_select_B43 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B43).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B43).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B43).isEnabled = false
                }
                R.id.ib_select_B44 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B44).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B44).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B44).isEnabled = false
                }
                R.id.ib_select_B45 -> {
                    requireView().findViewById<ImageButton>(R.id.ib_select_B45).setImageResource(R.drawable.ic_check_black_24dp)
                    requireView().findViewById<ImageButton>(R.id.ib_select_B45).tag = 0
                    requireView().findViewById<ImageButton>(R.id.ib_select_B45).isEnabled = false
                }
                else -> {

                }
            }
            // 0 matches no slot branch in setSelectNumber, so this call only sorts the slots,
            // redraws them, returns any ball pushed into mOldB6 to the grid, and refreshes the
            // labels.
            setSelectNumber(0)

        }
    }

    /**
     * Returns every picked ball to the grid, empties all six slots and shows the placeholder icon
     * in each, after stopping any semi-auto fill. SemiAutoWork also calls it when a full set is
     * already on screen.
     */
    private fun ClearWork() {

        // Stops the semi-auto ticks so that no pick lands after the clear. purge then drops
        // cancelled tasks from the timer's queue.
        if(timerTask != null) timerTask!!.cancel()
        if(timerTask != null) timerTask!!.purge()

        // Must run before the slots are zeroed, because it reads their values. For an empty slot
        // the argument is "0", which SetRemoveMunber ignores.
        SetRemoveMunber(mB1.toString())
        SetRemoveMunber(mB2.toString())
        SetRemoveMunber(mB3.toString())
        SetRemoveMunber(mB4.toString())
        SetRemoveMunber(mB5.toString())
        SetRemoveMunber(mB6.toString())

        mB1 = 0
        mB2 = 0
        mB3 = 0
        mB4 = 0
        mB5 = 0
        mB6 = 0

        // ChgImg with 0 shows the placeholder icon and also resets the slot tag to 0, so a later
        // tap on the slot is ignored.
        var iv = requireView().findViewById<ImageButton>(R.id.imgB1)
        ChgImg(iv, mB1)
        iv = requireView().findViewById<ImageButton>(R.id.imgB2)
        ChgImg(iv, mB2)
        iv = requireView().findViewById<ImageButton>(R.id.imgB3)
        ChgImg(iv, mB3)
        iv = requireView().findViewById<ImageButton>(R.id.imgB4)
        ChgImg(iv, mB4)
        iv = requireView().findViewById<ImageButton>(R.id.imgB5)
        ChgImg(iv, mB5)
        iv = requireView().findViewById<ImageButton>(R.id.imgB6)
        ChgImg(iv, mB6)

        // mB6 is now 0, so SetTvText disables the analysis buttons and shows the initial prompt.
        SetTvText()

    }

    /**
     * Starts the semi-auto fill with kotlin.concurrent.timer: no name, a non-daemon thread, no
     * initial delay and a 400 ms period, so the first pick comes at once. Each tick is posted to
     * the UI thread because it reads the slots and touches views. From an empty set, picks land at
     * 0, 400, 800, 1200, 1600 and 2000 ms, and the tick at 2400 ms finds mB6 set and stops. If the
     * activity is gone, activity is null and the tick does nothing.
     */
    private fun checkTimer() {
        cls.WriteLog("Call checkTimer")
        timerTask = timer(null, false, 0L, 400L) {
            // 반자동: 빈 자리를 임의의 남은 번호로 하나씩 채움
            activity?.runOnUiThread {
                // mB6 stays 0 until all six slots are filled, because the slots are compacted
                // after every pick.
                if(mB6 == 0) {
                    // Empty slots put 0 into this list, which has no effect because 0 is outside
                    // 1..45.
                    val selected = listOf(mB1, mB2, mB3, mB4, mB5, mB6)
                    // Only numbers not already chosen are candidates; with five picked, 40 remain.
                    // random() would throw on an empty list, but that cannot happen here: mB6 is
                    // 0, so at most five numbers are taken.
                    val num = (1..45).filter { it !in selected }.random()
                    // Builds the grid id name with a two-digit suffix, so 7 becomes ib_select_B07,
                    // and resolves it at run time.
                    val ballId = resources.getIdentifier("ib_select_B" + num.toString().padStart(2, '0'), "id", requireContext().packageName)
                    // Going through onClick reuses the grid-tap path. The ball is marked taken,
                    // the slots are sorted, and SetTvText runs exactly as it does for a user tap.
                    onClick(requireView().findViewById<ImageButton>(ballId))
                } else {
                    // This cancel() is the TimerTask's own and stops further ticks of this task;
                    // the Timer's cancel ends its thread. Navigation, which SemiAutoWork
                    // disabled, is enabled again on this tick, one period after the sixth number
                    // lands.
                    cancel()
                    timerTask?.cancel()
                    (getActivity() as MainActivity).setEnableNavigation("true", "")
                }
            }
        }
    }

    /**
     * Fills the empty slots with random free numbers. Any running fill is stopped first. A
     * complete set is cleared so a fresh six are drawn, while a partial set keeps its picks and
     * only the remaining slots are filled. Semi-auto, clear and navigation stay disabled until the
     * timer finishes.
     */
    private fun SemiAutoWork() {

        if(timerTask != null) timerTask!!.cancel()
        if(timerTask != null) timerTask!!.purge()

        // Only a full set is cleared. With fewer picks, for example 3 and 17, those two stay and
        // four more are drawn.
        if(mB6 != 0) {
            ClearWork()
        }

        // These two buttons stay disabled while picks land, because SetTvText leaves them alone
        // while mB6 is 0. Its call after the sixth pick turns them back on.
        requireView().findViewById<Button>(R.id.btnSemiAuto).isEnabled = false
        requireView().findViewById<Button>(R.id.btnSemiAuto).setTextColor(this.resources.getColor(R.color.ColorGray))
        requireView().findViewById<Button>(R.id.btnSemiAuto).setBackgroundColor(this.resources.getColor(R.color.ColorButtonDisable))

        requireView().findViewById<Button>(R.id.btnClear).isEnabled = false
        requireView().findViewById<Button>(R.id.btnClear).setTextColor(this.resources.getColor(R.color.ColorGray))
        requireView().findViewById<Button>(R.id.btnClear).setBackgroundColor(this.resources.getColor(R.color.ColorButtonDisable))

        (getActivity() as MainActivity).setEnableNavigation("false","")

        // timerTask is replaced by the new Timer; the previous one was cancelled above.
        checkTimer()

    }

    /**
     * Empties slot iLoc (1 to 6; any other value empties none), re-sorts so the filled slots come
     * first, redraws all six slot buttons, returns the ball held in mOldB6 to the grid, and
     * refreshes the labels. Callers must restore the removed ball before calling, because its
     * value is lost once the slot is zeroed.
     */
    fun setSelectNumber(iLoc: Int) {

        when(iLoc) {
            1 -> mB1 = 0
            2 -> mB2 = 0
            3 -> mB3 = 0
            4 -> mB4 = 0
            5 -> mB5 = 0
            6 -> mB6 = 0
        }

        // Sorting before the redraw keeps the slots compact, which is what lets a nonzero mB6
        // stand for a complete set.
        setSortNumberPublic()

        var iv = requireView().findViewById<ImageButton>(R.id.imgB1)
        ChgImg(iv, mB1)
        iv = requireView().findViewById<ImageButton>(R.id.imgB2)
        ChgImg(iv, mB2)
        iv = requireView().findViewById<ImageButton>(R.id.imgB3)
        ChgImg(iv, mB3)
        iv = requireView().findViewById<ImageButton>(R.id.imgB4)
        ChgImg(iv, mB4)
        iv = requireView().findViewById<ImageButton>(R.id.imgB5)
        ChgImg(iv, mB5)
        iv = requireView().findViewById<ImageButton>(R.id.imgB6)
        ChgImg(iv, mB6)
        // After a tap on a full set pushed out the largest number, this re-enables that ball on
        // the grid.
        if(mOldB6 > 0) {
            SetRemoveMunber(mOldB6.toString())
        }

        SetTvText()

    }

    /**
     * Returns grid ball iLoc to its free state: numbered image, its number as tag, and enabled,
     * undoing the marking done in onClick. iLoc is a decimal string. "0" or any value outside
     * 1..45 changes nothing, and a non-numeric string makes toInt throw NumberFormatException.
     */
    fun SetRemoveMunber(iLoc: String) {
        when (iLoc.toInt()) {
            1 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B01).setImageResource(R.drawable.b1)
                // Writing the number back into the tag is what lets a later tap on this ball pass
                // its value to SetSelectNumtoPublic.
                requireView().findViewById<ImageButton>(R.id.ib_select_B01).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B01).isEnabled = true
            }
            2 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B02).setImageResource(R.drawable.b2)
                requireView().findViewById<ImageButton>(R.id.ib_select_B02).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B02).isEnabled = true
            }
            3 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B03).setImageResource(R.drawable.b3)
                requireView().findViewById<ImageButton>(R.id.ib_select_B03).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B03).isEnabled = true
            }
            4 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B04).setImageResource(R.drawable.b4)
                requireView().findViewById<ImageButton>(R.id.ib_select_B04).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B04).isEnabled = true
            }
            5 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B05).setImageResource(R.drawable.b5)
                requireView().findViewById<ImageButton>(R.id.ib_select_B05).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B05).isEnabled = true
            }
            6 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B06).setImageResource(R.drawable.b6)
                requireView().findViewById<ImageButton>(R.id.ib_select_B06).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B06).isEnabled = true
            }
            7 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B07).setImageResource(R.drawable.b7)
                requireView().findViewById<ImageButton>(R.id.ib_select_B07).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B07).isEnabled = true
            }
            8 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B08).setImageResource(R.drawable.b8)
                requireView().findViewById<ImageButton>(R.id.ib_select_B08).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B08).isEnabled = true
            }
            9 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B09).setImageResource(R.drawable.b9)
                requireView().findViewById<ImageButton>(R.id.ib_select_B09).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B09).isEnabled = true
            }
            10 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B10).setImageResource(R.drawable.b10)
                requireView().findViewById<ImageButton>(R.id.ib_select_B10).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B10).isEnabled = true
            }
            11 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B11).setImageResource(R.drawable.b11)
                requireView().findViewById<ImageButton>(R.id.ib_select_B11).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B11).isEnabled = true
            }
            12 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B12).setImageResource(R.drawable.b12)
                requireView().findViewById<ImageButton>(R.id.ib_select_B12).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B12).isEnabled = true
            }
            13 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B13).setImageResource(R.drawable.b13)
                requireView().findViewById<ImageButton>(R.id.ib_select_B13).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B13).isEnabled = true
            }
            14 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B14).setImageResource(R.drawable.b14)
                requireView().findViewById<ImageButton>(R.id.ib_select_B14).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B14).isEnabled = true
            }
            15 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B15).setImageResource(R.drawable.b15)
                requireView().findViewById<ImageButton>(R.id.ib_select_B15).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B15).isEnabled = true
            }
            16 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B16).setImageResource(R.drawable.b16)
                requireView().findViewById<ImageButton>(R.id.ib_select_B16).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B16).isEnabled = true
            }
            17 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B17).setImageResource(R.drawable.b17)
                requireView().findViewById<ImageButton>(R.id.ib_select_B17).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B17).isEnabled = true
            }
            18 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B18).setImageResource(R.drawable.b18)
                requireView().findViewById<ImageButton>(R.id.ib_select_B18).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B18).isEnabled = true
            }
            19 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B19).setImageResource(R.drawable.b19)
                requireView().findViewById<ImageButton>(R.id.ib_select_B19).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B19).isEnabled = true
            }
            20 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B20).setImageResource(R.drawable.b20)
                requireView().findViewById<ImageButton>(R.id.ib_select_B20).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B20).isEnabled = true
            }
            21 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B21).setImageResource(R.drawable.b21)
                requireView().findViewById<ImageButton>(R.id.ib_select_B21).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B21).isEnabled = true
            }
            22 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B22).setImageResource(R.drawable.b22)
                requireView().findViewById<ImageButton>(R.id.ib_select_B22).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B22).isEnabled = true
            }
            23 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B23).setImageResource(R.drawable.b23)
                requireView().findViewById<ImageButton>(R.id.ib_select_B23).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B23).isEnabled = true
            }
            24 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B24).setImageResource(R.drawable.b24)
                requireView().findViewById<ImageButton>(R.id.ib_select_B24).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B24).isEnabled = true
            }
            25 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B25).setImageResource(R.drawable.b25)
                requireView().findViewById<ImageButton>(R.id.ib_select_B25).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B25).isEnabled = true
            }
            26 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B26).setImageResource(R.drawable.b26)
                requireView().findViewById<ImageButton>(R.id.ib_select_B26).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B26).isEnabled = true
            }
            27 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B27).setImageResource(R.drawable.b27)
                requireView().findViewById<ImageButton>(R.id.ib_select_B27).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B27).isEnabled = true
            }
            28 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B28).setImageResource(R.drawable.b28)
                requireView().findViewById<ImageButton>(R.id.ib_select_B28).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B28).isEnabled = true
            }
            29 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B29).setImageResource(R.drawable.b29)
                requireView().findViewById<ImageButton>(R.id.ib_select_B29).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B29).isEnabled = true
            }
            30 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B30).setImageResource(R.drawable.b30)
                requireView().findViewById<ImageButton>(R.id.ib_select_B30).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B30).isEnabled = true
            }
            31 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B31).setImageResource(R.drawable.b31)
                requireView().findViewById<ImageButton>(R.id.ib_select_B31).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B31).isEnabled = true
            }
            32 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B32).setImageResource(R.drawable.b32)
                requireView().findViewById<ImageButton>(R.id.ib_select_B32).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B32).isEnabled = true
            }
            33 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B33).setImageResource(R.drawable.b33)
                requireView().findViewById<ImageButton>(R.id.ib_select_B33).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B33).isEnabled = true
            }
            34 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B34).setImageResource(R.drawable.b34)
                requireView().findViewById<ImageButton>(R.id.ib_select_B34).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B34).isEnabled = true
            }
            35 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B35).setImageResource(R.drawable.b35)
                requireView().findViewById<ImageButton>(R.id.ib_select_B35).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B35).isEnabled = true
            }
            36 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B36).setImageResource(R.drawable.b36)
                requireView().findViewById<ImageButton>(R.id.ib_select_B36).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B36).isEnabled = true
            }
            37 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B37).setImageResource(R.drawable.b37)
                requireView().findViewById<ImageButton>(R.id.ib_select_B37).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B37).isEnabled = true
            }
            38 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B38).setImageResource(R.drawable.b38)
                requireView().findViewById<ImageButton>(R.id.ib_select_B38).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B38).isEnabled = true
            }
            39 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B39).setImageResource(R.drawable.b39)
                requireView().findViewById<ImageButton>(R.id.ib_select_B39).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B39).isEnabled = true
            }
            40 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B40).setImageResource(R.drawable.b40)
                requireView().findViewById<ImageButton>(R.id.ib_select_B40).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B40).isEnabled = true
            }
            41 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B41).setImageResource(R.drawable.b41)
                requireView().findViewById<ImageButton>(R.id.ib_select_B41).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B41).isEnabled = true
            }
            42 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B42).setImageResource(R.drawable.b42)
                requireView().findViewById<ImageButton>(R.id.ib_select_B42).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B42).isEnabled = true
            }
            43 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B43).setImageResource(R.drawable.b43)
                requireView().findViewById<ImageButton>(R.id.ib_select_B43).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B43).isEnabled = true
            }
            44 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B44).setImageResource(R.drawable.b44)
                requireView().findViewById<ImageButton>(R.id.ib_select_B44).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B44).isEnabled = true
            }
            45 -> {
                requireView().findViewById<ImageButton>(R.id.ib_select_B45).setImageResource(R.drawable.b45)
                requireView().findViewById<ImageButton>(R.id.ib_select_B45).tag = iLoc.toInt()
                requireView().findViewById<ImageButton>(R.id.ib_select_B45).isEnabled = true
            }

            else -> {

            }
        }
    }

    /**
     * Sorts the six slots ascending with empty slots last. Each 0 becomes 99 for the sort so it
     * falls behind every real number, then turns back into 0; this only works while every pick is
     * below 99. Example: 22, 0, 3, 17, 0, 9 becomes 22, 99, 3, 17, 99, 9, sorts to 3, 9, 17, 22,
     * 99, 99, and ends as 3, 9, 17, 22, 0, 0.
     */
    fun setSortNumberPublic() {

        if(mB1 == 0) mB1 = 99
        if(mB2 == 0) mB2 = 99
        if(mB3 == 0) mB3 = 99
        if(mB4 == 0) mB4 = 99
        if(mB5 == 0) mB5 = 99
        if(mB6 == 0) mB6 = 99

        // The six separate fields are reordered by sorting a list copy and writing it back by
        // index.
        var arry: MutableList<Int> = mutableListOf<Int>(mB1, mB2, mB3, mB4, mB5, mB6)
        arry.sort()

        mB1 = arry[0]
        mB2 = arry[1]
        mB3 = arry[2]
        mB4 = arry[3]
        mB5 = arry[4]
        mB6 = arry[5]

        if(mB1 == 99) mB1 = 0
        if(mB2 == 99) mB2 = 0
        if(mB3 == 99) mB3 = 0
        if(mB4 == 99) mB4 = 0
        if(mB5 == 99) mB5 = 0
        if(mB6 == 99) mB6 = 0

    }

    /**
     * Puts num into the first empty slot, which is the slot after the last filled one because the
     * slots are kept compact. When all six are full, the largest value (mB6) moves to mOldB6 and
     * num takes its place; setSelectNumber then re-sorts and returns the old ball to the grid.
     * Example: 3, 9, 17, 22, 30, 41 plus 12 gives mOldB6 41 and slots 3, 9, 12, 17, 22, 30. num
     * must be a decimal string, or toInt throws.
     */
    fun SetSelectNumtoPublic(num: String) {

        // 기존 mB6 버림 처리 하고 임시 변수에 보전.
        mOldB6 = 0

        if(mB1 == 0) {
            mB1 = num.toInt()
        }
        else if(mB2 == 0) {
            mB2 = num.toInt()
        }
        else if(mB3 == 0) {
            mB3 = num.toInt()
        }
        else if(mB4 == 0) {
            mB4 = num.toInt()
        }
        else if(mB5 == 0) {
            mB5 = num.toInt()
        }
        else if(mB6 == 0) {
            mB6 = num.toInt()
        }
        else {
            // mB6에 기존 넘버가 있는 경우는 옛날 넘버를 Balls 번호로 복구 후, mB6은 신규번호로 대체
            mOldB6 = mB6
            mB6 = num.toInt()
        }

    }

    /**
     * Shows inum on a slot button and stores it as the tag, which slot taps in onClick pass to
     * SetRemoveMunber. 0 shows the placeholder icon, and a value outside 0..45 updates the tag but
     * leaves the old image.
     */
    fun ChgImg(iv: ImageButton, inum: Int) {

        iv.tag = inum

        when(inum) {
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

    /**
     * Refreshes the prompt and the button states. Both analysis buttons are greyed and disabled
     * first. Only when all six numbers are chosen are the analysis, semi-auto and
     * clear buttons enabled and colored. With fewer, semi-auto and clear keep whatever state they
     * had. The bottom label copies the top one with 아래 ("below") changed to 위 ("above"), so it
     * must be set after the top label.
     */
    fun SetTvText() {

        requireView().findViewById<Button>(R.id.btnAnal).isEnabled = false
        requireView().findViewById<Button>(R.id.btnAnal).setTextColor(this.resources.getColor(R.color.ColorGray))
        requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor(this.resources.getColor(R.color.ColorButtonDisable))

        requireView().findViewById<Button>(R.id.btnAnal2).isEnabled = false
        requireView().findViewById<Button>(R.id.btnAnal2).setTextColor(this.resources.getColor(R.color.ColorGray))
        requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor(this.resources.getColor(R.color.ColorButtonDisable))

        // mB6 is the completeness test: it is nonzero only when all six slots hold numbers,
        // because the filled values always come first.
        if(mB6 == 0) {
            // 구역 (6개 번호 선택 전 상태)
            requireView().findViewById<TextView>(R.id.tvTopText).setText("아래 45개 번호중 6개를 선택하세요.")
            // Puts back the generic label, replacing any number list written while a full set was
            // shown.
            requireView().findViewById<Button>(R.id.btnAnal2).setText("선택 번호 당첨 확률 상세 분석")
        } else {
            // 구역 (6개 번호 선택 완료 상태)
            requireView().findViewById<TextView>(R.id.tvTopText).setText("번호 6개를 모두 선택하였습니다. 상세 분석을 눌러 당첨 확률을 보시고 선택 번호 저장하세요.")
            // SemiAutoWork's lockout of semi-auto and clear ends here, on the call made after the
            // sixth pick.
            requireView().findViewById<Button>(R.id.btnSemiAuto).isEnabled = true
            requireView().findViewById<Button>(R.id.btnSemiAuto).setTextColor(this.resources.getColor(R.color.ColorWhite))
            requireView().findViewById<Button>(R.id.btnSemiAuto).setBackgroundColor(this.resources.getColor(R.color.ColorButtonEnable))

            requireView().findViewById<Button>(R.id.btnClear).isEnabled = true
            requireView().findViewById<Button>(R.id.btnClear).setTextColor(this.resources.getColor(R.color.ColorWhite))
            requireView().findViewById<Button>(R.id.btnClear).setBackgroundColor(this.resources.getColor(R.color.ColorButtonEnable))

            requireView().findViewById<Button>(R.id.btnAnal).isEnabled = true
            requireView().findViewById<Button>(R.id.btnAnal).setTextColor(this.resources.getColor(R.color.ColorWhite))
            requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor(this.resources.getColor(R.color.ColorButtonEnable))

            requireView().findViewById<Button>(R.id.btnAnal2).isEnabled = true
            requireView().findViewById<Button>(R.id.btnAnal2).setTextColor(this.resources.getColor(R.color.ColorWhite))
            requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor(this.resources.getColor(R.color.ColorButtonEnable))
            // The label lists the six sorted numbers joined by commas, for example
            // 3,9,12,17,22,30, followed by the fixed suffix.
            requireView().findViewById<Button>(R.id.btnAnal2).setText(mB1.toString() + "," + mB2.toString() + "," + mB3.toString()+ "," + mB4.toString()+ "," + mB5.toString()+ "," + mB6.toString() + " 당첨 확률 상세 분석")
        }

        //re-text
        requireView().findViewById<TextView>(R.id.tvBottomText).setText(requireView().findViewById<TextView>(R.id.tvTopText).text.toString().replace("아래","위"))

    }

}
