/*
 * Shows a full-screen list of schools that the user can filter by name, and records the chosen
 * school on the shared registration view model before moving to the user-name step. newInstance
 * puts the school list into the arguments as JSON, and initView reads it back. Two paths run the
 * same filter in startSearchSchool: debounced typing in the search box and the search button. The
 * filter always starts from the full list.
 */
package com.drabelia.tchlogin.register

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.textChangeFlow
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.databinding.FragmentSchoolSearchBinding
import com.drabelia.tchlogin.register.adapter.SchoolSearchAdapter
import com.drabelia.tchlogin.register.model.SchoolEntity
import com.drabelia.tchlogin.register.viewmodel.RegisterViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop

class RegisterSearchSchoolFragment : BaseFullScreenFragment(), View.OnClickListener {

    companion object {
        /**
         * The list travels as a JSON string under SCHOOL_LIST, so a fragment not built through
         * here finds no key in its arguments.
         */
        fun newInstance(schoolEntities: List<SchoolEntity>):RegisterSearchSchoolFragment{
            val registerSearchSchoolFragment=RegisterSearchSchoolFragment()
            registerSearchSchoolFragment.arguments= bundleOf(
                SCHOOL_LIST to GsonUtil.jsonCreate(schoolEntities)
            )
            return registerSearchSchoolFragment
        }
        private const val SCHOOL_LIST="SCHOOL_LIST"
    }
    private val viewModel by activityViewModels<RegisterViewModel>()

    /**
     * Keeps the unfiltered list, so clearing the search box shows every school again.
     */
    private lateinit var mSchoolList:List<SchoolEntity>
    private lateinit var mAdapter:SchoolSearchAdapter

    private val binding:FragmentSchoolSearchBinding by FragmentViewBinding(FragmentSchoolSearchBinding::class.java, this)

    override fun getLayoutId(): Int = R.layout.fragment_school_search

    override fun initView() {
        findViewById<View>(R.id.iv_back)?.setOnClickListener(this)
        binding.tvStartSearch.setOnClickListener(this)

        mSchoolList= GsonUtil.json2List(arguments?.getString(SCHOOL_LIST),SchoolEntity::class.java)

        // The adapter gets its own ArrayList copy, so replacing its data never touches
        // mSchoolList.
        mAdapter= SchoolSearchAdapter(ArrayList(mSchoolList))

        binding.rlSchoolList.apply {
            layoutManager=LinearLayoutManager(this@RegisterSearchSchoolFragment.context)
            adapter=mAdapter
        }

        mAdapter.setEmptyView(getEmptyView())
        // The school is stored on the activity-scoped view model so the next fragment can read it;
        // if data has no value, the assignment is skipped.
        mAdapter.setOnItemClickListener{_, _, position ->
            val entity=mAdapter.getItem(position)?:return@setOnItemClickListener

            val userNameFragment=findFragment(RegisterUserNameFragment::class.java)
            viewModel.data.value?.school=entity
            // launch mode 2
            start(userNameFragment,2)
        }
        viewLifecycleOwner.lifecycleScope.launchWithCatch({
            // drop(1) ignores the flow's first emission, and debounce waits for one second without
            // changes. Typing "ab" quickly runs only one search, for "ab".
            binding.llCitySearch.editText.textChangeFlow().drop(1).debounce(1_000L).collect {
                startSearchSchool()
            }
        })
    }

    override fun onInvisible() {
        hideSoftInput()
        super.onInvisible()
    }

    override fun onVisible() {
        super.onVisible()
        showSoftInput(binding.llCitySearch.editText)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_back->pop()
            R.id.tv_start_search->{
                startSearchSchool()
            }
        }
    }

    private fun startSearchSchool(){
        // Null or blank text becomes "", which shows the whole list. Matching is case-sensitive,
        // so "north" does not match "North High".
        val key=binding.llCitySearch.text?.trim()?.toString()?:""
        val mList=if(key.isEmpty()){
            mSchoolList
        } else {
            mSchoolList.filter {
                it.name.contains(key)
            }
        }
        mAdapter.replaceData(mList)
    }

    fun getEmptyView(): View {

        // attachToRoot is false, so the RecyclerView only supplies layout params and the adapter
        // decides when to show the view.
        val emptyView = layoutInflater.inflate(R.layout.layout_no_city, binding.rlSchoolList, false)

        emptyView.findViewById<TextView>(R.id.tv_tip)
            .setText(R.string.register_search_school_empty)

        return emptyView
    }
}
