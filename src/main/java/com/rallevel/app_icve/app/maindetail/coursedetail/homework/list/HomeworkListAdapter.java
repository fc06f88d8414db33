/*
 * Binds each homework entry to a list row: the name, the status label with a color picked from the
 * status text, the start and end dates, and an answer-state badge. The badge is hidden for entries
 * that have not started. For other entries, the badge's text, background and color come from the
 * numeric status code.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.list;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;

import java.util.List;

public class HomeworkListAdapter extends BaseAdapter<ListIcveBean.ResultBean, BaseViewHolder> {


    public HomeworkListAdapter(int layoutResId, List<ListIcveBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListIcveBean.ResultBean item) {

        helper.setText(R.id.name, item.getAssignmentName());
        // The label color depends on the status string. A string other than these three keeps the
        // color the row view already had.
        switch (item.getAssignmentStatus()) {
            case "未开始":
                helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.EB981C));
                break;
            case "进行中":
                helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.B084));
                break;
            case "已结束":
                helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.font_color));
                break;
        }
        helper.setText(R.id.state, item.getAssignmentStatus());
        helper.setText(R.id.start_time, item.getStartDate());
        helper.setText(R.id.end_time, item.getEndDate());
        // 作答状态：0/-1 未提交，1 未批阅，2 显示分数，3 未发布
        int status = item.getStatus();

        // The badge is hidden only for "未开始" (not started). Any other status string shows it and
        // then fills it from the numeric code.
        if ("未开始".equals(item.getAssignmentStatus())) {
            helper.setVisible(R.id.llstatus, false);
        } else {
            helper.setVisible(R.id.llstatus, true);
            // Code 0 and code -1 both mean "not submitted", so they share one branch. A code
            // outside 0 to 3 leaves the badge's text and colors as they were.
            if (status == 0 || status == -1) {
                helper.setText(R.id.tv_status, "未提交");
                helper.setBackgroundRes(R.id.llstatus, R.drawable.icve_ll_back);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.B084));
            } else if (status == 1) {
                helper.setText(R.id.tv_status, "未批阅");
                helper.setBackgroundRes(R.id.llstatus, R.drawable.icve_ll_back);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.B084));
            } else if (status == 2) {
                // Code 2 appends 分 to the score, so a score of 85 shows as "85分". It also switches
                // to the orange background and text color, while every other code uses the default
                // background.
                helper.setText(R.id.tv_status, item.getScore() + "分");
                helper.setBackgroundRes(R.id.llstatus, R.drawable.icve_ll_back_orange);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.orange));
            }else if (status == 3) {
                helper.setText(R.id.tv_status, "未发布");
                helper.setBackgroundRes(R.id.llstatus, R.drawable.icve_ll_back);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.B084));
            }
        }
    }
}
