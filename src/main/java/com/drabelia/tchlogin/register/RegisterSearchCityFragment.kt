/*
 * Lets the user filter a list of regional entries by name and pick one to move on to the district
 * step. The list arrives as JSON in the fragment arguments, is parsed once in initView, and stays
 * the unfiltered source for every search. Each search replaces the adapter's data with the full
 * list or a filtered subset. A search runs after typing pauses or when the search button is
 * tapped, and tapping a row opens RegisterDistrictFragment with that row's id and areaName.
 */
package com.drabelia.tchlogin.register

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.textChangeFlow
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.databinding.FragmentCitySearchBinding
import com.drabelia.tchlogin.register.adapter.CitySearchAdapter
import com.drabelia.tchlogin.register.model.RegionalEntity
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop

class RegisterSearchCityFragment : BaseFullScreenFragment(), View.OnClickListener {

    companion object {
        /**
         * The list is stored as a JSON string under "REGIONAL_LIST", and initView reads that same
         * key back, so the two keys must stay identical.
         */
        fun newInstance(cityEntitys: List<RegionalEntity>): RegisterSearchCityFragment {
            return RegisterSearchCityFragment().apply {
                arguments = bundleOf("REGIONAL_LIST" to GsonUtil.jsonCreate(cityEntitys))
            }
        }
    }

    private val binding: FragmentCitySearchBinding by FragmentViewBinding(FragmentCitySearchBinding::class.java, this)
    private lateinit var mAdapter: CitySearchAdapter
    private lateinit var mCityList: List<RegionalEntity>

    override fun getLayoutId(): Int {
        return R.layout.fragment_city_search
    }

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener(this)
        binding.tvStartSearch.setOnClickListener(this)
        mCityList = GsonUtil.json2List(
            arguments?.getString("REGIONAL_LIST"),
            RegionalEntity::class.java
        )
        // The adapter gets a mutable copy, so mCityList keeps every entry and later filters always
        // start from the full list.
        mAdapter = CitySearchAdapter(mCityList.toMutableList())
        binding.rlCityList.layoutManager = LinearLayoutManager(context)
        binding.rlCityList.adapter = mAdapter
        mAdapter.setEmptyView(getEmptyView())
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.run {
                // getItem reads the adapter's current data, so after filtering the position refers
                // to the filtered list rather than to mCityList.
                start(RegisterDistrictFragment.newInstance(id, areaName))
            }
        }
        // Skip the initial text emission and search once typing has paused
        viewLifecycleOwner.lifecycleScope.launchWithCatch {
            binding.llCitySearch.editText.textChangeFlow().drop(1)
                .debounce(1000)
                .collect {
                    startSearchCity()
                }
        }
    }


    override fun onInvisible() {
        // The keyboard is hidden on leaving, and onVisible shows it again focused on the search
        // field.
        hideSoftInput()
        super.onInvisible()
    }

    override fun onVisible() {
        super.onVisible()
        showSoftInput(binding.llCitySearch.editText)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                pop()
            }
            R.id.tv_start_search -> {
                startSearchCity()
            }
        }
    }


    private fun startSearchCity() {
        // Null or whitespace-only text becomes an empty query, which restores the full list.
        val searchText = binding.llCitySearch.getText()?.trim()?.toString() ?: ""
        mAdapter.replaceData(
            if (searchText.isEmpty()) {
                mCityList
            } else {
                // The match is a case-sensitive substring test, so "Ba" matches "Bay" but not
                // "bay".
                mCityList.filter { it.areaName.contains(searchText) }
            }
        )
    }

    fun getEmptyView(): View {
        return layoutInflater.inflate(
            R.layout.layout_no_city,
            binding.rlCityList,
            false
        )
    }


}
