/*
 * Runs a test screen for location. The location options are set up when the view is created. A
 * button press requests coarse and fine location permission and, once it is granted, starts
 * location updates that write the address and coordinates into a TextView. Location updates are
 * stopped when the activity is destroyed.
 */
package com.drabelia.c30Online.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.drabelia.c30Online.R
import com.drabelia.c30Online.ext.toJson
import com.drabelia.c30Online.main.util.LocationManager
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.permission.requestXXP
import com.drabelia.mkbase.utils.LogUtils

class TestActivity : BaseActivity(R.layout.acitivity_test) {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TestActivity::class.java)
            context.startActivity(intent)
        }
    }

    var tvLocation: TextView? = null
    private var btnLocation: Button? = null

    override fun initView() {
        // Options are initialised and applied here, so they are already in place before any
        // startLocation call from the button.
        LocationManager.optionInit()
        LocationManager.setLocationOption()
        btnLocation = findViewById(R.id.bt_location)
        tvLocation = findViewById(R.id.tv_location)

        btnLocation?.setOnClickListener {
            requestXXP(true,
                granted = {
                    LogUtils.eTag("startLocation")
                    LocationManager.startLocation(object :LocationManager.AMapListener{
                        @SuppressLint("SetTextI18n")
                        override fun onLocationChanged(bean: AMapLocation) {
                            LogUtils.eTag("onLocationChanged", bean.toJson())
                            // Only errorCode 0 updates the text; other results are only logged
                            // above.
                            if (bean.errorCode==0){
                                tvLocation?.text =  "${bean.address}," +
                                        "经度${bean.longitude}," +
                                        "纬度${bean.latitude}"
                            }
                        }
                    })
                },
                permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
            )
        }
    }


    override fun onDestroy() {
        // Location updates are stopped before the activity's own teardown.
        LocationManager.stopLocation()
        super.onDestroy()
    }
}
