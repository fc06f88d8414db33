/*
 * Shows the districts of a city picked on an earlier registration screen, and opens school
 * selection when one is tapped. newInstance stores the city id and name in the fragment arguments.
 * initView reads them back, shows the name as the title, sets up the list and sends one region
 * request keyed by the city id. The response fills the adapter. A tapped item's id and combined
 * name are passed on to RegisterSchoolFragment.
 */
package com.drabelia.tchlogin.register

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.constant.LoginWebPath
import com.drabelia.tchlogin.databinding.FragmentRegisterDistrictBinding
import com.drabelia.tchlogin.register.adapter.DistrictAdapter
import com.drabelia.tchlogin.register.model.RegionalEntity
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable

/**
 * @description：注册区县
 */
class RegisterDistrictFragment : BaseFullScreenFragment() {
    private val binding: FragmentRegisterDistrictBinding by FragmentViewBinding(
        FragmentRegisterDistrictBinding::class.java,
        this
    )
    private lateinit var mAdapter: DistrictAdapter

    private var mDisposableDistrictList: Disposable? = null

    private var cityId = ""
    private var cityName = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_district
    }

    override fun initView() {
        val backView: View? = findViewById(R.id.iv_back)
        backView?.setOnClickListener {
            _mActivity.onBackPressed()
        }
        // These keys must match the ones written in newInstance, or both values fall back to the
        // empty default.
        cityId = arguments?.getString("CITY_ID") ?: ""
        cityName = arguments?.getString("CITY_NAME") ?: ""

        binding.tvDistrictCity.text = cityName

        mAdapter = DistrictAdapter()
        binding.rlDistrictList.layoutManager = LinearLayoutManager(context)
        binding.rlDistrictList.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // The names are joined with no separator, so city "X" and area "Y" give "XY".
            val districtName = cityName + item.areaName
            start(RegisterSchoolFragment.newInstance(item.id, districtName))
        }

        getDistrict()
    }

    private fun getDistrict() {
        // While an earlier request is still in flight, no second one is started.
        if ((mDisposableDistrictList).isRunning()) {
            return
        }
        // Asks the region endpoint for the children of cityId with fixed query flags, shows a
        // loading indicator, and binds the subscription to this fragment's lifecycle.
        mDisposableDistrictList = MkHttp.get(LoginWebPath.getRegion())
            .add("id", cityId)
            .add("type", "3")
            .add("getAll", "-1")
            .add("orderType", "2")
            .asResponseList(RegionalEntity::class.java)
            .compose(RxTransformer.showLoading())
            .lifeOnMain(this)
            .subscribe({
                // The list is replaced rather than appended to, so it shows only the latest
                // response.
                mAdapter.replaceData(it)
            }, {
                it.show()
            })
    }

    companion object {
        fun newInstance(cityId: String, cityName: String): RegisterDistrictFragment {
            val fragment = RegisterDistrictFragment()
            // The keys here must stay in step with the ones read in initView.
            fragment.arguments = bundleOf("CITY_NAME" to cityName, "CITY_ID" to cityId)
            return fragment
        }
    }
}
