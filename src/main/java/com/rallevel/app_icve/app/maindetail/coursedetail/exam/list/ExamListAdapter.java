/*
 * Fills each exam row with the exam's name, start and end dates and its exam-status text, which
 * also decides the text colour. It also fills a badge from the numeric submission status, setting
 * the badge's label, background and text colour. The badge is hidden when the exam-status text is
 * "未开始" and shown otherwise. convert runs once for each bound row, and mContext comes from the
 * base adapter.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.list;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;

import java.util.List;

public class ExamListAdapter extends BaseAdapter<ListIcveBean.ResultBean, BaseViewHolder> {
    /**
     * layout is the row resource inflated for each item. data may be null, as ExamListFragment
     * passes it, and rows are supplied later through setNewData.
     */
    public ExamListAdapter(int layout, List<ListIcveBean.ResultBean> data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ListIcveBean.ResultBean resultBean) {
        baseViewHolder.setText(R.id.name, resultBean.getExamName());
        // The colour is picked from the exam-status string, and the same string is then written as
        // the state label.
        switch (resultBean.getExamStatus()){
            case "进行中":
                baseViewHolder.setTextColor(R.id.state,mContext.getResources().getColor(R.color.B084));
                break;
            case "未开始":
                baseViewHolder.setTextColor(R.id.state,mContext.getResources().getColor(R.color.EB981C));
                break;
            case "已结束":
                baseViewHolder.setTextColor(R.id.state,mContext.getResources().getColor(R.color.font_color));
                break;
        }
        //状态    0为未做，1为未批阅，2为已批阅（已发布），3为未发布
        baseViewHolder.setText(R.id.state,resultBean.getExamStatus());
        baseViewHolder.setText(R.id.start_time,resultBean.getStartDate());
        baseViewHolder.setText(R.id.end_time,resultBean.getEndDate());
        int status = resultBean.getStatus();
        //要根据作业状态来显示分数或者状态
        if("未开始".equals(resultBean.getExamStatus())){
            // Rows for exams that have not started hide the whole badge, so their numeric status
            // is never shown.
            baseViewHolder.setVisible(R.id.llstatus,false);
        }else {
            // The badge is made visible again on every other row because a recycled holder may
            // still have it hidden from a not-started row.
            baseViewHolder.setVisible(R.id.llstatus,true);
            if(status==0){
                baseViewHolder.setText(R.id.tv_status,"未做");
                baseViewHolder.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back);
                baseViewHolder.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.B084));
            }else if(status==-1){
                // -1 is not listed in the status comment above, but it gets the same default
                // background and colour as 0, 1 and 3.
                baseViewHolder.setText(R.id.tv_status,"未提交");
                baseViewHolder.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back);
                baseViewHolder.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.B084));
            }else if(status==1){
                baseViewHolder.setText(R.id.tv_status,"未批阅");
                baseViewHolder.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back);
                baseViewHolder.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.B084));
            }else if(status==2){
                // Only status 2 shows the score, with the orange background and colour. For
                // example, a score of 85 is shown as "85分".
                baseViewHolder.setText(R.id.tv_status,resultBean.getScore() + "分");
                baseViewHolder.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back_orange);
                baseViewHolder.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.orange));
            }else if(status==3){
                baseViewHolder.setText(R.id.tv_status,"未发布");
                baseViewHolder.setBackgroundRes(R.id.llstatus,R.drawable.icve_ll_back);
                baseViewHolder.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.B084));
            }
        }
    }
}
