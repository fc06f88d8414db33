/*
 * Lets the user pick a school within one district while registering. newInstance stores the
 * district id and title as arguments, and initView reads them back, wires up the clicks and makes
 * one request for the district's schools. The response fills two lists: the schools sorted by
 * pinyinFirst, and a sorted index of their distinct initials. Tapping an initial scrolls to that
 * letter's group of schools. Tapping a school writes it into the activity-wide RegisterViewModel
 * and returns to RegisterUserNameFragment.
 */
package com.drabelia.tchlogin.register

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.tchlogin.R
import com.drabelia.tchlogin.base.BaseFullScreenFragment
import com.drabelia.tchlogin.constant.LoginWebPath
import com.drabelia.tchlogin.databinding.FragmentRegisterSchoolBinding
import com.drabelia.tchlogin.register.adapter.LetterAdapter
import com.drabelia.tchlogin.register.adapter.SchoolAdapter
import com.drabelia.tchlogin.register.model.CLetterEntity
import com.drabelia.tchlogin.register.model.SchoolEntity
import com.drabelia.tchlogin.register.response.SchoolResponse
import com.drabelia.tchlogin.register.viewmodel.RegisterViewModel
import com.rxjava.rxlife.lifeOnMain
import com.weikaiyun.fragmentation.ISupportFragment
import io.reactivex.disposables.Disposable

class RegisterSchoolFragment : BaseFullScreenFragment(), View.OnClickListener {

    companion object {
        private const val TITLE = "TITLE"
        private const val DISTRICT_ID = "DISTRICT_ID"

        /**
         * initView reads these argument keys back, and a missing value becomes an empty string.
         */
        fun newInstance(districtId: String, title: String): RegisterSchoolFragment {
            return RegisterSchoolFragment().apply {
                arguments = bundleOf(
                    TITLE to title,
                    DISTRICT_ID to districtId
                )
            }
        }
    }

    private val binding: FragmentRegisterSchoolBinding by FragmentViewBinding(
        FragmentRegisterSchoolBinding::class.java,
        this
    )

    /**
     * Scoped to the activity, so the school written here is seen by the other fragments of the
     * same activity.
     */
    private val viewModel: RegisterViewModel by activityViewModels()

    private var title: String = ""
    private var districtId: String = ""

    /**
     * Holds the current school request so getSchoolList can skip starting another while it runs.
     */
    private var mDisposableSchool: Disposable? = null
    private lateinit var mSchoolAdapter: SchoolAdapter
    private lateinit var mLetterAdapter: LetterAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_school
    }

    override fun initView() {

        findViewById<View>(R.id.iv_back)?.setOnClickListener(this)
        findViewById<View>(R.id.tv_right)?.setOnClickListener(this)

        binding.rlSearch.setOnClickListener(this)

        title = arguments?.getString(TITLE) ?: ""
        districtId = arguments?.getString(DISTRICT_ID) ?: ""
        binding.tvSchoolCity.text = title

        val layoutManager = LinearLayoutManager(context)
        binding.rlSchoolList.layoutManager = layoutManager

        mSchoolAdapter = SchoolAdapter()
        binding.rlSchoolList.adapter = mSchoolAdapter

        // The click does nothing if the item is null or no RegisterUserNameFragment is found.
        // Otherwise it sets the school, resets subject to null and starts that fragment with
        // SINGLETASK.
        mSchoolAdapter.setOnItemClickListener { _, _, position ->
            val item = mSchoolAdapter.getItem(position) ?: return@setOnItemClickListener
            val targetFragment =
                findFragment(RegisterUserNameFragment::class.java) ?: return@setOnItemClickListener
            viewModel.data.value?.school = item
            viewModel.data.value?.subject = null
            start(targetFragment, ISupportFragment.SINGLETASK)
        }

        binding.rlLetterList.layoutManager = LinearLayoutManager(context)
        // The letter is mapped to the index of the first school with that initial, which is -1
        // when none matches.
        mLetterAdapter = LetterAdapter { _, letter ->
            mLetterAdapter.moveToPosition(
                layoutManager,
                binding.rlSchoolList,
                findSchoolPosition(letter)
            )
        }
        binding.rlLetterList.adapter = mLetterAdapter

        getSchoolList()
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.iv_back -> pop()
            R.id.tv_right -> start(RegisterHelpFragment())
            R.id.rl_search -> {
                // Passes whatever the school adapter holds at click time, which is empty or stale
                // until the response has arrived.
                start(RegisterSearchSchoolFragment.newInstance(mSchoolAdapter.data))
            }
        }
    }

    /**
     * The first match marks the start of a letter's group only because obtainSchool sorted the
     * list. For example, with initials [A, A, B], "B" gives 2.
     */
    private fun findSchoolPosition(letter: String): Int {
        for ((index, entity) in mSchoolAdapter.data.withIndex()) {
            if (entity.pinyinFirst == letter) {
                return index
            }
        }
        return -1
    }

    private fun obtainSchool(schoolEntityList: List<SchoolEntity>): List<SchoolEntity> {
        return schoolEntityList.sortedBy { it.pinyinFirst }
    }

    /**
     * HashSet.add returns true only the first time it sees an initial, so one school per initial
     * survives. For example, initials B, A, B give the letters A, B.
     */
    private fun obtainSchoolAndLetter(schoolEntityList: List<SchoolEntity>): List<CLetterEntity> {
        val hashSet = HashSet<String>()
        return schoolEntityList.filterTo(ArrayList()) { hashSet.add(it.pinyinFirst) }
            .map { CLetterEntity(it.pinyinFirst) }.sortedBy { it.letter }
    }

    private fun getSchoolList() {
        if (mDisposableSchool.isRunning()) return

        // Sends regionCode=districtId with page 0 and pageSize 1000 in a single call. No later
        // page is ever requested.
        MkHttp.get(LoginWebPath.getZySchool())
            .add("regionCode", districtId)
            .add("page", "0")
            .add("pageSize", "1000")
            .asResponse(SchoolResponse.DataBean::class.java)
            .compose(RxTransformer.showLoading())
            .lifeOnMain(this)
            .subscribe({
                // Both lists come from the same response, so each letter is present in the sorted
                // school list that findSchoolPosition scans.
                mSchoolAdapter.replaceData(obtainSchool(it.list))
                mLetterAdapter.replaceData(obtainSchoolAndLetter(it.list))
            }, {
                // On failure both lists keep their previous contents.
                it.show()
            })
            .let { mDisposableSchool = it }
    }
}
