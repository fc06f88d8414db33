/*
 * Asks the user to confirm deleting the selected words, then sends one request that removes them
 * either from collected words or from the wrong-word list, depending on isCollection. The confirm
 * button drives deleteWord and the cancel button only dismisses; init picks the title text once by
 * the same flag. After a successful response it broadcasts a refresh tagged deleteWord and closes;
 * on failure it shows the error and stays open.
 */
package com.brasavia.word.pop

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.word.R
import com.brasavia.word.adapter.WrongWordBookAdapter
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.helper.WordInfoHelper
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.extensions.LayoutContainer
import razerdp.basepopup.BasePopupWindow

class WordDeleteDialog(
    context: Context,
    private val mAdapter: WrongWordBookAdapter,
    val wordList: ArrayList<String>,
    val isCollection: Boolean
) : BasePopupWindow(context), View.OnClickListener, LayoutContainer {
    /**
     * Holds the request in flight so deleteWord can ignore further confirm taps while it is still
     * running.
     */
    private var mDisposable: Disposable? = null

    init {
        popupGravity = Gravity.CENTER
        findViewById<TextView>(R.id.tv_cancle).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(this)
        if (isCollection) {
            findViewById<TextView>(R.id.tv_delete_title).text = "确定删除选中的单词吗？"
        } else {
            findViewById<TextView>(R.id.tv_delete_title).text = "确定删除选中的错词吗？"
        }
    }

    /**
     * Backs the LayoutContainer contract with the popup's content view.
     */
    override val containerView: View
        get() = contentView

    override fun onCreateContentView(): View = createPopupById(R.layout.dialog_delete_word)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_sure -> {
                deleteWord()
            }
            R.id.tv_cancle -> {
                dismiss()
            }
        }
    }

    /**
     * 显示删除对话框
     */
    fun showDeleteDialog() {
        super.showPopupWindow()
    }

    private fun deleteWord() {
        if (mDisposable.isRunning()) {
            return
        }
        // Sends all ids in one parameter; for example, ["12", "34"] becomes "12,34".
        val split = TextUtils.join(",", wordList)
        // RxTransformer switches the schedulers and results are observed on the main thread, so
        // dismiss and the error display run on the UI thread.
        mDisposable =
            MkHttp.get(if (isCollection) WordWebPath.cancelCollectWord() else WordWebPath.setWordMasterState())
                .add("studentId", UserInfoHelper.getUserId())
                .add("wordIds", split)
                .asResponse(Any::class.java)
                .compose(RxTransformer.switchSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    WordInfoHelper.notifyRefresh("deleteWord")
                    dismiss()
                }, {
                    it.show()
                })
    }
}
