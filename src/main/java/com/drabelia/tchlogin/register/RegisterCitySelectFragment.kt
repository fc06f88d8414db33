/*
 * Lets the user pick a city during registration, either from a list loaded from the server or from
 * the device's current location, and then opens the district screen for that city. When lazyInit
 * runs, one region response fills both the city list, sorted by pinyinFirst, and the letter index.
 * Tapping a letter scrolls the city list to the first city with that initial. Once coarse-location
 * permission is granted, location runs continuously through AMapLocationManager. Each successful
 * fix updates the tappable location label and writes the address and coordinates into the
 * activity-scoped RegisterViewModel, and location is stopped when the view is destroyed.
 */
package com.drabelia.tchlogin.register

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.permission.permission
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.constant.LoginWebPath
import com.drabelia.tchlogin.databinding.FragmentCitySelectBinding
import com.drabelia.tchlogin.location.AMapLocationManager
import com.drabelia.tchlogin.location.AmapBean
import com.drabelia.tchlogin.register.adapter.CityAdapter
import com.drabelia.tchlogin.register.adapter.LetterAdapter
import com.drabelia.tchlogin.register.model.CLetterEntity
import com.drabelia.tchlogin.register.model.RegionalEntity
import com.drabelia.tchlogin.register.viewmodel.RegisterViewModel
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable

class RegisterCitySelectFragment : BaseFullScreenFragment(), View.OnClickListener {
    private val viewModel: RegisterViewModel by activityViewModels()
    private val binding: FragmentCitySelectBinding by FragmentViewBinding(FragmentCitySelectBinding::class.java, this)
    private lateinit var mCityAdapter: CityAdapter
    private lateinit var mLetterAdapter: LetterAdapter
    /**
     * Holds the city request so that getCityList can skip a new request while isRunning reports
     * this one as active.
     */
    private var mDisposableCity: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_city_select
    }

    override fun initView() {
        mCityAdapter = CityAdapter()
        val layoutManager = LinearLayoutManager(context)
        with(binding.rlCityList) {
            this.layoutManager = layoutManager
            adapter = mCityAdapter
        }

        // A null item is ignored; otherwise the city's id and name go to the district screen.
        mCityAdapter.setOnItemClickListener{_, _, position ->
            val item = mCityAdapter.getItem(position) ?: return@setOnItemClickListener
            start(RegisterDistrictFragment.newInstance(item.id,item.areaName))
        }

        //初始化右边字母筛选列表
        binding.rlLetter.layoutManager = LinearLayoutManager(context)
        mLetterAdapter = LetterAdapter{_, letter ->
            mLetterAdapter.moveToPosition(layoutManager, binding.rlCityList, findCityPosition(letter))
        }
        binding.rlLetter.adapter = mLetterAdapter

        findViewById<View>(R.id.iv_back)?.setOnClickListener(this)

        binding.rlSearch.setOnClickListener(this)
        binding.btnStartLocation.setOnClickListener(this)
        binding.tvLocation.setOnClickListener(this)

        // The location options are set before the permission request can start locating.
        initLocation()
        registerLocationListener()
    }

    override fun lazyInit() {
        super.lazyInit()
        getCityList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AMapLocationManager.stopLocation()
    }

    private fun getCityList() {
        if (mDisposableCity.isRunning) {
            return
        }
        mDisposableCity = MkHttp.get(LoginWebPath.getRegion())
            .add("type", "2")
            .add("id", "")
            .add("getAll", "1")
            .add("orderType", "2")
            .asResponseList(RegionalEntity::class.java)
            .compose(RxTransformer.showLoading())
            .lifeOnMain(this)
            .subscribe({
                // The letter index depends on this sort, because findCityPosition takes the first
                // match as the start of a letter's group. sortedBy is stable, so cities sharing an
                // initial keep their server order.
                mCityAdapter.replaceData(it.sortedBy { i -> i.pinyinFirst })
                mLetterAdapter.replaceData(obtainCityAndLetter(it))

            }, { it.show() })
    }

    /**
     * Scans the sorted adapter data for the first city whose pinyinFirst equals the letter, and
     * returns -1 if none matches. For example, with initials [A, A, B], the letter "B" gives 2.
     */
    private fun findCityPosition(letterStr: String): Int {
        mCityAdapter.data.forEachIndexed { index, regionalEntity ->
            if (regionalEntity.pinyinFirst == letterStr) {
                return index
            }
        }
        return -1
    }

    private fun obtainCityAndLetter(
        cityList: List<RegionalEntity>
    ): List<CLetterEntity> {
        // Keeps one entry per initial, then sorts the entries, so cities with initials B, A, B
        // give the letters [A, B].
        return cityList.distinctBy { it.pinyinFirst }.map { CLetterEntity(it.pinyinFirst) }.sortedBy { it.letter }
    }

    private fun findRegionalEntity(cityName: String): RegionalEntity? {
        // Matches areaName exactly and returns the first hit, or null if no city matches.
        return mCityAdapter.data.firstOrNull { it.areaName == cityName }
    }

    private fun registerLocationListener() {
        // Clears the old city so that a tap on the label cannot reuse a stale fix while a new one
        // is pending.
        binding.tvLocation.text = ""
        //权限申请
        permission(
            { startLocation() },
            null,
            *arrayOf<String>(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> pop()
            R.id.btn_start_location -> registerLocationListener()
            R.id.rl_search -> {
                // The search screen receives the adapter's current list, so it needs the region
                // request to have succeeded first.
                if (mCityAdapter.data.isEmpty()) {
                    ToastUtil.showToast("暂无数据")
                    return
                }
                start(RegisterSearchCityFragment.newInstance(mCityAdapter.data))
            }
            R.id.tv_location -> {
                // Empty text means there is no fix, and the tap does nothing.
                val locationCity = binding.tvLocation.text.toString()
                if (!TextUtils.isEmpty(locationCity)) {
                    // Strips the label prefix, so "当前定位:X" becomes "X". While the label still
                    // reads "定位中..." nothing is stripped, the lookup fails and the "暂无数据" toast is
                    // shown.
                    val regionalEntity = findRegionalEntity(locationCity.replace("当前定位:", ""))
                    if (regionalEntity == null) {
                        ToastUtil.showToast("暂无数据")
                        return
                    }
                    start(RegisterDistrictFragment.newInstance(regionalEntity.id,regionalEntity.areaName))
                }
            }
        }
    }
    private fun initLocation() {
        AMapLocationManager.optionInit()
        // The fix is not one-shot, so onLocationChanged can fire repeatedly until stopLocation in
        // onDestroyView.
        AMapLocationManager.setOnceLocation(false)
        AMapLocationManager.setLocationOption()
    }

    private fun startLocation() {
        binding.tvLocation.text = "定位中..."
        AMapLocationManager.startLocation(object : AMapLocationManager.AMapListener {
            override fun onLocationChanged(amapBean: AmapBean) {
                // Only errorCode 0 counts as a fix; any other code blanks the label.
                if (amapBean.errorCode == 0) {
                    binding.tvLocation.text = String.format("当前定位:%s", amapBean.city)
                    // If the view model's data value is null, these writes are skipped without any
                    // error. The coordinates are stored as strings.
                    viewModel.data.value?.address = amapBean.address
                    viewModel.data.value?.longitude = amapBean.longitude.toString()
                    viewModel.data.value?.latitude = amapBean.latitude.toString()
                } else {
                    binding.tvLocation.text = ""
                }
            }
        })
    }
}
