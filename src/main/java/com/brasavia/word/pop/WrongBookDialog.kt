/*
 * A centered popup lets the user pick one or more question types for a challenge over the given
 * word list. It then hands that choice to a shared view model and opens the study list screen.
 * Four boolean flags hold the toggles: each option row's click flips one flag, and getView redraws
 * the matching check icon. Confirming runs startReply, which turns the flags into type codes,
 * stops if none are set, fills WordInfoVM and starts StudyListFragment. Callers show the popup
 * through showBookDialog.
 */
package com.brasavia.word.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.word.R
import com.brasavia.word.fragment.StudyListFragment
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.helper.WordInfoVM
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.weikaiyun.fragmentation.SupportActivity

import java.util.UUID

import kotlinx.android.extensions.LayoutContainer

import razerdp.basepopup.BasePopupWindow

class WrongBookDialog(context: Context, private val mActivity: SupportActivity, val isCollection: Boolean, val wordList: List<String>) :
    BasePopupWindow(context),LayoutContainer, View.OnClickListener{

    private var chineseSelect = false
    private var englishSelect = false
    private var learnSelect = false
    private var spellingSelect = false
    /**
     * The lazy lookup runs only on first use in startReply, and the context must implement
     * ViewModelStoreOwner or the cast throws there. The instance is scoped to that owner, so
     * anything else asking the same owner for WordInfoVM gets the same object.
     */
    private val wordInfoVM by lazy { ViewModelProvider(context as ViewModelStoreOwner).get(WordInfoVM::class.java) }

    /**
     * These are filled in init and read by getView on every toggle; getView skips any that are
     * null.
     */
    private var ivChineseSelect: ImageView? = null
    private var ivEnglishSelect: ImageView? = null
    private var ivVoiceSelect: ImageView? = null
    private var ivSpellComplete: ImageView? = null
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_begin_ques)
    }


    init {
        setPopupGravity(Gravity.CENTER)

        with(findViewById<TextView>(R.id.tv_cancle)){
            setOnClickListener(this@WrongBookDialog)
        }
        with(findViewById<TextView>(R.id.tv_sure)){
            setOnClickListener(this@WrongBookDialog)
        }
        findViewById<LinearLayout>(R.id.ll_chinese_select).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_english_select).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_voice_select).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_spell_complete).setOnClickListener(this)
        val tvTitle = findViewById<TextView>(R.id.tv_learn_title)
        val tvTip = findViewById<TextView>(R.id.tv_learn_message)
        ivChineseSelect = findViewById<ImageView>(R.id.iv_chinese_select)
        ivEnglishSelect = findViewById<ImageView>(R.id.iv_english_select)
        ivVoiceSelect = findViewById<ImageView>(R.id.iv_voice_select)
        ivSpellComplete = findViewById<ImageView>(R.id.iv_spell_complete)
        // All flags start false, so this pass draws every option with the unchosen icon.
        getView(chineseSelect,ivChineseSelect)
        getView(learnSelect,ivVoiceSelect)
        getView(spellingSelect,ivSpellComplete)
        getView(englishSelect,ivEnglishSelect)

        // The same isCollection flag also picks the study mode in startReply.
        if (isCollection){
            tvTitle.text = "收藏挑战"
        }else{
            tvTitle.text = "错词挑战"
        }

        // The count sits between two fixed text pieces in its own color, all at one size; a
        // 12-word list shows "12" in the middle.
        SpanUtils.with(tvTip)
            .append("共").setFontSize(dpOf(R.dimen.sp_19)).setForegroundColor(colorOf(R.color.text_black_3))
            .append(wordList.size.toString()).setFontSize(dpOf(R.dimen.sp_19)).setForegroundColor(colorOf("#0dceb6"))
            .append("个单词，加油！").setFontSize(dpOf(R.dimen.sp_19)).setForegroundColor(colorOf(R.color.text_black_3)).setBold()
            .create()

    }

    /**
     * LayoutContainer view lookups resolve against the popup's content view.
     */
    override val containerView: View? get() = contentView
    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_sure ->{
                startReply()
            }
            R.id.tv_cancle ->{
                dismiss()
            }
            R.id.ll_chinese_select ->{
                // Each tap flips the flag, so the first tap marks the option chosen and a second
                // tap clears it.
                chineseSelect = chineseSelect.not()
                getView(chineseSelect,ivChineseSelect)

            }
            R.id.ll_english_select ->{
                englishSelect = englishSelect.not()
                getView(englishSelect,ivEnglishSelect)
            }
            R.id.ll_voice_select->{
                learnSelect = learnSelect.not()
                getView(learnSelect,ivVoiceSelect)
            }
            R.id.ll_spell_complete ->{
                spellingSelect = spellingSelect.not()
                getView(spellingSelect,ivSpellComplete)
            }
        }
    }
    fun showBookDialog(){
        super.showPopupWindow()
    }

    /**
     * The state maps straight to the chosen or unchosen drawable.
     */
    fun getView(state:Boolean,view: ImageView?){
        if (state){
            view?.setImageResource(R.drawable.icon_ques_choosed)
        }else{
            view?.setImageResource(R.drawable.icon_choose)
        }

    }

    private fun startReply(){
        // question type codes: 1 English, 2 Chinese, 3 listening, 4 spelling
        val typeList = mutableListOf<String>()
        // Codes are added in a fixed order, not tap order: choosing Chinese and then English still
        // gives ["1", "2"].
        if (englishSelect){
            typeList.add("1")
        }
        if (chineseSelect){
            typeList.add("2")
        }
        if (learnSelect){
            typeList.add("3")
        }
        if (spellingSelect){
            typeList.add("4")
        }
        // With nothing chosen, a toast appears and the popup stays open.
        if (typeList.isEmpty()){
            ToastUtil.showToast("请先选择题型")
            return
        }
        with(wordInfoVM){
            // The view model gets its own mutable copy of the words, not this dialog's list.
            this.wordList = this@WrongBookDialog.wordList.toMutableList()
            this.typeList = typeList
            // Every confirm builds a new id from the user id, an underscore and a random UUID,
            // then passes it to WordInfoHelper.
            saveId = UserInfoHelper.getUserId()+"_"+ UUID.randomUUID().toString()
            WordInfoHelper.saveSelectionId(saveId)
        }

        // Collections open mode 3; wrong-word challenges open mode 2.
        val mode = if (isCollection) 3 else 2
        mActivity.start(StudyListFragment.newInstance(mode))
        // The popup closes only after the next screen has been started.
        dismiss()
    }

}
