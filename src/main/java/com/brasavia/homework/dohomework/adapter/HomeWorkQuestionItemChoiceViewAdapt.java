/*
 * Binds the option strings of one small question as selectable option views and highlights each
 * option found in the student's answer. setQuesBean swaps the question and reloads its options.
 * convert reads smallQuesBean on every bind, so the highlighting always follows the most recently
 * set bean.
 */
package com.brasavia.homework.dohomework.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;

public class HomeWorkQuestionItemChoiceViewAdapt extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context context;
    private HomeWorkSmallQuesBean smallQuesBean;

    public HomeWorkQuestionItemChoiceViewAdapt(Context context, HomeWorkSmallQuesBean smallQuesBean) {
        // The option list is taken straight from the bean, so smallQuesBean must be non-null here.
        super(R.layout.item_choice_view_recycler_homework_question, smallQuesBean.getOptionStringList());
        this.context = context;
        this.smallQuesBean = smallQuesBean;
    }

    /**
     * Replaces both the bean and the displayed data so that convert and the list stay in step.
     */
    public void setQuesBean(HomeWorkSmallQuesBean smallQuesBean){
        this.smallQuesBean = smallQuesBean;
        setNewData(smallQuesBean.getOptionStringList());
    }
    public HomeWorkSmallQuesBean getQuesBean(){
        return smallQuesBean;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //设置答题选项
        helper.setText(R.id.option, item);
        TextView textView = helper.getView(R.id.option);
        // An option counts as selected when the student answer contains its text. The isJudgment
        // flag is true only when the question's type id equals 8.
        setItemSelect(textView,smallQuesBean.getStuAnswer().contains(item),Integer.valueOf(smallQuesBean.getTypeId()) == 8);

    }

    /**
     * Selected options get white text and the others light blue. isJudgment chooses which of two
     * drawable families sets the background, and each family has a select shape and a default
     * shape.
     */
    public void setItemSelect(TextView textView, boolean isSelect, boolean isJudgment){
        textView.setTextColor(context.getResources().getColor(isSelect?R.color.text_white:R.color.color_text_blue_light));
        if (isJudgment){
            textView.setBackground(context.getResources().getDrawable(isSelect?R.drawable.item_choice_view_homeworkquestion_shape_select:R.drawable.item_choice_view_homeworkquestion_shape_def));
        }else {
            textView.setBackground(context.getResources().getDrawable(isSelect?R.drawable.item_judgment_view_homeworkquestion_shape_select:R.drawable.item_judgment_view_homeworkquestion_shape_def));
        }
    }
}
