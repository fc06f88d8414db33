/*
 * Binds a list of answer audio items in which a trailing item flagged as an add button acts as the
 * record slot. Tapping that slot opens a lazily created AudioRecordDialog, whose finish callback
 * appends the new recording in place of the slot. Tapping an item's delete icon removes it,
 * releases the shared player and restores the slot at the end. Each real row shows a revision
 * badge and a horizontal play view.
 */
package com.brasavia.homework.homeworkreport.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.audio.play.AudioPlayManager;
import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.common.audio.record.AudioRecordDialog;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;

import java.util.List;

public class AnswerAudioViewAdapter extends BaseQuickAdapter<HomeWorkAnswerResBean, BaseViewHolder> {
    private AudioRecordDialog mAudioRecordDialog;
    private String comment;

    public AnswerAudioViewAdapter(List<HomeWorkAnswerResBean> audios, String comment) {
        super(R.layout.item_audio_view_recycler_homework_question, audios);
        this.comment = comment;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWorkAnswerResBean item) {
        int iconRes;
        // Badge by revision number: 1 gives the 'two' icon, 2 the 'three' icon, and 3 or any other
        // value the 'one' icon.
        switch (item.getReviseNumber()) {
            case 1:
                iconRes = R.mipmap.icon_revision_two;
                break;
            case 2:
                iconRes = R.mipmap.icon_revision_three;
                break;
            case 3:
                iconRes = R.mipmap.icon_revision_one;
                break;
            default:
                iconRes = R.mipmap.icon_revision_one;
                break;
        }
        // Delete shows only for real items whose resId is empty, and the badge only for type 9
        // items that have a resId. On the add slot the play view becomes INVISIBLE rather than
        // GONE, so it still takes its space.
        helper.setGone(R.id.img_delete_audio, !item.isAddButton() && TextUtils.isEmpty(item.getResId()))
                .setGone(R.id.img_add, item.isAddButton())
                .setVisible(R.id.av_audio_play, !item.isAddButton())
                .setGone(R.id.imv_tip, item.getResType() == 9 && !TextUtils.isEmpty(item.getResId()))
                .setGone(R.id.iv_comment_mark, false)
                .setImageResource(R.id.imv_tip, iconRes)
                .addOnClickListener(R.id.av_audio_play);
        if (!item.isAddButton()) {
            HorAudioPlayView audioPlayView = helper.getView(R.id.av_audio_play);
            // onFinish stores the recorder's seconds as the duration, and it is multiplied by 1000
            // for the view, e.g. 12 becomes 12000.
            audioPlayView.initData(item.getPathOrRealUrl(), item.getDuration() * 1000);
        }
        helper.getView(R.id.img_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAudioRecordDialog();
            }
        });
        helper.getView(R.id.img_delete_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After removal the shared AudioPlayManager is released, then the add slot is
                // re-appended if the list no longer ends with one, so the user can record again.
                remove(helper.getAdapterPosition());
                AudioPlayManager.INSTANCE.release();
                if (!isLastAddBtn(getData())) {
                    addData(new HomeWorkAnswerResBean(true));
                }
            }
        });
    }

    private void showAudioRecordDialog() {
        if (mAudioRecordDialog == null) {
            // The dialog and its listener are built on the first tap and reused for every later
            // one.
            mAudioRecordDialog = new AudioRecordDialog(mContext, new AudioRecordDialog.AudioFinishRecorderListener() {
                @Override
                public void onFinish(int seconds, String path) {
                    HomeWorkAnswerResBean bean = new HomeWorkAnswerResBean(path);
                    bean.setDuration(seconds);
                    bean.setResType(9);
                    // If the list ends with the add slot, that slot is removed so the recording
                    // takes its place and no slot is re-added. Otherwise the list is refreshed
                    // before appending.
                    if (isLastAddBtn(getData())) {
                        remove(getData().size() - 1);
                    } else {
                        notifyDataSetChanged();
                    }
                    addData(bean);
                }
            });
        }
        mAudioRecordDialog.setAudioMax(1800);
        mAudioRecordDialog.showPopupWindow();
    }

    private boolean isLastAddBtn(List<HomeWorkAnswerResBean> dataList) {
        if (dataList == null || dataList.isEmpty())
            return false;
        return dataList.get(dataList.size() - 1).isAddButton();
    }

    private boolean showCommentMark(int position, HomeWorkAnswerResBean item) {
        if (TextUtils.isEmpty(comment) || item.isAddButton())
            return false;
        if (position == getData().size() - 1)
            return true;
        HomeWorkAnswerResBean lastBean = getItem(position + 1);
        return lastBean != null && lastBean.isAddButton();
    }
}
