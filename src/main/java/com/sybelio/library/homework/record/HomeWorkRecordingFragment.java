/*
 * Recording screen built on BaseHomeWorkRecordingFragment. It inflates its layout, binds the
 * inherited view fields, routes each click to a base-class action, and swaps the record button's
 * image and spinning overlay to match each state the base reports. Restarting a recording goes
 * through a confirmation dialog whose positive button calls finishOrRestartRecord. The tip text is
 * built from mAudioSize divided by 60, picking one of three string resources.
 */
package com.sybelio.library.homework.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybelio.library.dialogs.DialogFactory;
import com.sybelio.library.homework.R;
import com.sybelio.library.homework.view.HomeworkDialog;
import com.sybelio.library.views.CustomAnimationList;

public class HomeWorkRecordingFragment extends BaseHomeWorkRecordingFragment {

	/**
	 * A spinning overlay: it is shown and rotated in RECORD_STOP, rotated in PLAY_STOP, and hidden
	 * in RECORD_START and PLAY_START.
	 */
	private ImageView mAnimRecordBtn;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.base_homework_record_fragmnet,
				container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The views exist only after inflation, so the inherited fields stay null until initView
		// has run here.
		initView(view);
	}

	private void initView(View view) {
		// Most of these assignments fill fields declared in the base class, not in this fragment.
		mBtnRecord = (CustomAnimationList) view
				.findViewById(R.id.base_homework_record_play_btn);
		mtvRecordStateTips = (TextView) view
				.findViewById(R.id.base_homework_record_state_tips);
		mtvRecordTips = (TextView) view
				.findViewById(R.id.base_homework_record_tips);
		mtvRecordTime = (TextView) view
				.findViewById(R.id.base_homework_text_record_time);
		mibtnClose = (TextView) view.findViewById(R.id.base_homework_close_btn);
		mBtnRestart = (ImageView) view
				.findViewById(R.id.base_homework_restart_record_upload_btn);
		mTryAgingTextView = (TextView) view.findViewById(R.id.base_homework_restart_record_upload_txt);
		mBtnOk = (TextView) view
				.findViewById(R.id.base_homework_ok_record_upload_btn);
		mAnimRecordBtn = (ImageView) view
				.findViewById(R.id.base_homework_record_btn_anim);

		// Nothing in this file enables the OK button again.
		mBtnOk.setEnabled(false);

		// Every handled button uses this fragment as its listener, and onClick tells them apart by
		// view id.
		mBtnRecord.setOnClickListener(this);
		mBtnOk.setOnClickListener(this);
		mBtnRestart.setOnClickListener(this);
		mibtnClose.setOnClickListener(this);

		// The value is split by 60 into quotient and remainder. For 90 the result is tip1 with "1"
		// and "30"; for 120 it is tip11 with "2"; and for exactly 60 the branch is not taken,
		// giving tip111 with "60". The empty-string concatenation turns each number into a String
		// format argument.
		if (mAudioSize > 60) {
			if (mAudioSize % 60 != 0) {
                mtvRecordTips.setText(getString(R.string.base_homework_record_tip1_text, ""
                        + mAudioSize / 60, ""
                        + mAudioSize % 60));
			} else {
                mtvRecordTips.setText(getString(R.string.base_homework_record_tip11_text, ""
                        + mAudioSize / 60));
			}
		} else {
            mtvRecordTips.setText(getString(R.string.base_homework_record_tip111_text, ""
                    + mAudioSize));
		}
		// A fixed, fully opaque grey in ARGB, applied whichever tip string was chosen.
		mtvRecordTips.setTextColor(0xff999999);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.base_homework_record_play_btn) {//播放
			recordPlayBtnClick();
		} else if (id == R.id.base_homework_restart_record_upload_btn) {//重新录音
			// Passing false means the dialog asks about re-recording, not about leaving.
			callAlertDialog(false);
		} else if (id == R.id.base_homework_ok_record_upload_btn) { //完成上传
		    uploadRecord();
		} else if (id == R.id.base_homework_close_btn) { //关闭
			tipPreFinish();
		}
	}

    // 提示是否退出录音界面 或者 重新录音
    @Override
    protected void callAlertDialog(final boolean isFinish){
        // isFinish picks the wording: true warns that the recording will not be saved on exit, and
        // false asks before re-recording.
        String tipMessage = "";
        if(isFinish){
            tipMessage = "点击确定将不保存这段录音";
        }else{
            tipMessage = "重录后将不保存当前录音，确定重录吗?";
        }
        // A new dialog is built on every call; the listeners read mConfirmDialog, which is
        // assigned before any button can be pressed.
        mConfirmDialog = HomeworkDialog.getAlertDialog(
                getActivity(),
                "",
                tipMessage,
                new DialogFactory.DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        mConfirmDialog.dismiss();
                        // The dialog is dismissed first, then the same isFinish flag is passed on,
                        // so one dialog handles both exit and restart.
                        finishOrRestartRecord(isFinish);
                    }
                },
                new DialogFactory.DialogOnClickListener() {
                    @Override
                    public void onClick() {
                        mConfirmDialog.dismiss();
                    }
                }, true, "确定", "取消");
        // The dialog is shown only if it is not already showing.
        if (!mConfirmDialog.isShowing()) {
            mConfirmDialog.show();
        }
    }
    
    // 授权失败提示框
    @Override
    protected void showRecordDeviceDialog(){
        // This only delegates, keeping the base-class dialog unchanged.
        super.showRecordDeviceDialog();
    };
    
	@Override
	protected void updateRecordBtn(int type) {
		// Values outside these four cases leave the button and overlay unchanged.
		switch (type) {
		case RECORD_START:
			mBtnRecord.setImageResource(R.drawable.base_homework_start_record_btn_selector);
			mAnimRecordBtn.clearAnimation();
			mAnimRecordBtn.setVisibility(View.GONE);
			break;
		case PLAY_START:
			mBtnRecord.setImageResource(R.drawable.base_homework_click_play_default);
			mAnimRecordBtn.clearAnimation();
			mAnimRecordBtn.setVisibility(View.GONE);
			break;
		case RECORD_STOP:
			mBtnRecord.setImageResource(R.drawable.base_homework_start_record_btn_selector);
			mAnimRecordBtn.setVisibility(View.VISIBLE);
			// Spins 0 to 359 degrees around the view's own centre, taking 2000 ms per turn at
			// constant speed, repeating without end, and keeping the final frame.
			RotateAnimation anim2 = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			anim2.setInterpolator(new LinearInterpolator());
			anim2.setDuration(2000);
			anim2.setRepeatCount(Animation.INFINITE);
			anim2.setFillAfter(true);
			mAnimRecordBtn.startAnimation(anim2);
			break;
		case PLAY_STOP:
			// Unlike RECORD_STOP, this case does not change the overlay's visibility, so the spin
			// can be seen only if the overlay is already visible.
			mBtnRecord.setImageResource(R.drawable.base_homework_click_stop_default);
			RotateAnimation anim3 = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
					0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			anim3.setInterpolator(new LinearInterpolator());
			anim3.setDuration(2000);
			anim3.setRepeatCount(Animation.INFINITE);
			anim3.setFillAfter(true);
			mAnimRecordBtn.startAnimation(anim3);
			break;
		}
	}

    /**
     * The body is empty, so base-class calls to this method do nothing here.
     */
    @Override
    public void reSetCurrentFailNum() {

    }

	/**
	 * The body is empty: failure details passed in are ignored by this fragment.
	 */
	@Override
    public void showFailedDailog(String errorUrl, int errorCode) {
    }

	// 更新UI
	@Override
	protected void updateUIStartRecord() {
	    // This and the next two overrides only call the base implementation and add no behaviour.
	    super.updateUIStartRecord();
	}

	@Override
	protected void updateUIStopRecord(final boolean isPlayError) {
	    super.updateUIStopRecord(isPlayError);
    }

	@Override
	protected void updateUIStartPlay() {
	    super.updateUIStartPlay();
	}
}
