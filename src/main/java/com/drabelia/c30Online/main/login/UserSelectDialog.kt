/*
 * Lets the user pick one role from a list of accounts in a dialog. Rows come from the constructor
 * list and are drawn by UserSelectAdapter, whose selectId holds the single current choice; tapping
 * a row stores its id and redraws every row. Confirm passes that id to the listener, or shows a
 * toast when nothing is picked. Cancel only calls the listener, so the dialog never dismisses
 * itself and the listener must close it.
 */
package com.drabelia.c30Online.main.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.drabelia.c30Online.R
import com.drabelia.mkbase.ext.drawableOf
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.utils.ToastUtil

class UserSelectDialog(context: Context, private val list: MutableList<UserSelectBean>) : Dialog(context), View.OnClickListener{


    companion object {
        const val TAG = "UserSelectDialog"

        val nameMap = mapOf(

                0 to "注册用户(学生)",

                1 to "教师",

                2 to "学生",

                3 to "家长(学生)",

                4 to "代理商(学生)",

                5 to "运营(学生)",

                6 to "区域用户(教师)"
        )

    }

    private var mListener: OnDialogClickListener? = null

    private var mAdapter = UserSelectAdapter()

    fun setOnDialogClickListener(mListener: OnDialogClickListener) {
        this.mListener = mListener
    }

    fun initView() {

        // Outside touches are ignored, but back press still cancels the dialog by default without
        // calling onCancel.
        setCanceledOnTouchOutside(false)

        val tv_typelist: RecyclerView = findViewById(R.id.typelist);
        tv_typelist.layoutManager = LinearLayoutManager(context)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)?: return@setOnItemClickListener
            mAdapter.selectId = item.id
            // Every row is redrawn because both the old and the new selection change colour; rows
            // are matched by id, so two beans with the same id highlight together.
            mAdapter.notifyDataSetChanged()
        }
        tv_typelist.adapter = mAdapter
        mAdapter.replaceData(list)

        findViewById<TextView>(R.id.confirm).setOnClickListener(this)
        findViewById<TextView>(R.id.cancel).setOnClickListener(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_user_choose)
        // initView uses findViewById, so it must run after setContentView.
        initView()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.cancel -> {
                mListener?.onCancel()
            }
            R.id.confirm -> {
                // selectId starts empty and only a row tap fills it.
                if (mAdapter.selectId.isEmpty()) {
                    ToastUtil.showToast("请先选择角色！")
                    return
                }
                mListener?.onClickSure(mAdapter.selectId)
            }
        }
    }


    interface OnDialogClickListener {
        fun onCancel()
        fun onClickSure(userId: String)
    }

    class UserSelectAdapter : BaseQuickAdapter<UserSelectBean, BaseViewHolder>(R.layout.item_user_select) {

        var selectId = ""

        override fun convert(helper: BaseViewHolder, item: UserSelectBean) {
            val mView = helper.getView<SuperTextView>(R.id.tv_choose)
            // For example, typeName "Teacher" with schoolName "A School" gives "Teacher" and then
            // "（A School）" on a second line; an empty schoolName leaves only "Teacher".
            mView.text = "${item.typeName}${if(item.schoolName.isEmpty()) "" else "\n（${item.schoolName}）"}"
            if (selectId == item.id) {
                mView.setDrawable(drawableOf(R.color.text_blue))
                mView.setTextColor(colorOf(R.color.text_white))
            } else {
                mView.setDrawable(drawableOf(R.color.text_white))
                mView.setTextColor(colorOf(R.color.text_blue))
            }
        }
    }


    class UserSelectBean {
        var userType = 0
        var typeName = ""
        var schoolName = ""
        var id = ""
    }

}
