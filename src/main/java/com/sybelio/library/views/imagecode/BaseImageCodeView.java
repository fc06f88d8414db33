/*
 * Builds a captcha input panel: it inflates a layout, wires the refresh, confirm and close
 * controls, and has a CommonImageCodeManager load a captcha image as soon as the view is built. On
 * confirm it checks that some code was typed. It then puts the phone from setPhone, the device id,
 * the typed code and the manager's current token into the shared hashMapParams. It sends them to
 * mRequestUrl through BaseCommonRequestManager, with itself as the callback. Subclasses supply the
 * layout through getLayoutId.
 */
package com.sybelio.library.views.imagecode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybelio.base.request.BaseCommonRequestManager;
import com.sybelio.library.R;
import com.sybelio.library.views.AutoDownloadImgView;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.utils.Utils;
import com.sybelio.view.toast.YQZYToast;

import java.util.HashMap;

public abstract class BaseImageCodeView extends RelativeLayout implements View.OnClickListener, CommonImageCodeManager.OnDownImageCodeStatusListener, BaseCommonRequestManager.OnCommonRequestCallBack {
    public static final String DEFAULT_REQUEST_URL = "/v2/user/parent/verifycode/get.vpage";
    private TextView mTitleView;
    private AutoDownloadImgView mImageCodeView;
    private TextView mRefreshView;
    private EditText mEditTextView;
    public ImageView mCancelBtn;
    private Button mCodeBtn;
    public CommonImageCodeManager imageCodeManage;
    private Context context;
    private String mPhone;
    public HashMap<String, String> hashMapParams = new HashMap<String, String>();
    /**
     * Defaults to DEFAULT_REQUEST_URL; setCheckRequestImageCodeUrl only affects requests sent
     * after it is called.
     */
    private String mRequestUrl=DEFAULT_REQUEST_URL;

    public BaseImageCodeView(Context context) {
        super(context);
        initView(context);
    }

    public BaseImageCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseImageCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor, so getLayoutId is called while the subclass is still being
     * constructed and must not depend on its instance fields. A return of 0 falls back to the
     * library layout. A custom layout must contain every id looked up below, because listeners are
     * set on the results without null checks. The final refresh starts loading a captcha image as
     * soon as the view exists.
     */
    public void initView(Context context) {
        if(getLayoutId() == 0){
            inflate(context, R.layout.base_image_code_dialog, this);
        }else{
            inflate(context, getLayoutId(), this);
        }
        mTitleView = (TextView) findViewById(R.id.base_image_code_dialog_title);
        mImageCodeView = (AutoDownloadImgView) findViewById(R.id.base_image_message_code);
        mRefreshView = (TextView) findViewById(R.id.base_refresh_image_code);
        mRefreshView.setOnClickListener(this);
        mCodeBtn = (Button) findViewById(R.id.base_image_code_ok);
        mCancelBtn = (ImageView) findViewById(R.id.base_dialog_close);
        mCancelBtn.setOnClickListener(this);
        mCodeBtn.setOnClickListener(this);
        mEditTextView = (EditText) findViewById(R.id.login_input_message_code);
        imageCodeManage = new CommonImageCodeManager();
        // Registers this view for download results and also makes a tap on the image load a new
        // captcha.
        imageCodeManage.setAutoDownloadImgView(mImageCodeView, this);
        imageCodeManage.refreshImageCode();//刷新图片验证码
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setRefreshText(String refreshMsg) {
        mRefreshView.setText(refreshMsg);
    }

    public void setEditTextHind(String hintText) {
        mEditTextView.setHint(hintText);
    }

    public void setCodeBtnString(String btnText) {
        mCodeBtn.setText(btnText);
    }
    public void setCodeBtnBg(int drawable) {
        mCodeBtn.setBackgroundResource(drawable);
    }

    @Override
    public void onClick(View v) {
        // library R ids are not constant, so no switch here; the close button does nothing
        int id = v.getId();
        if (id == R.id.base_refresh_image_code) {
            imageCodeManage.refreshImageCode();//刷新图片验证码
        } else if (id == R.id.base_image_code_ok) {
            checkImageCode();
        }
    }

    public void checkImageCode() {
        String mPhoneSecurityCode = mEditTextView.getText().toString();
        // Only emptiness is checked here; a non-empty but wrong code still goes to the server.
        if (Utils.isStringEmpty(mPhoneSecurityCode)) {
            YQZYToast.getCustomToast("输入正确的验证码").show();
            return;
        }
        // createParams clears and refills the same map object, so any entries a caller put into
        // hashMapParams earlier are dropped.
        hashMapParams = createParams();
        requestImageCode();
    }

    public HashMap createParams() {
        hashMapParams.clear();
        // Null unless setPhone was called before confirming; HashMap stores the null value as is.
        hashMapParams.put("user_code", mPhone);
        String imei = DeviceInfoManager.getDeviceInfo().getDeviceId();
        hashMapParams.put("imei", imei);
        hashMapParams.put("captchaCode", mEditTextView.getText().toString());
        // The token belongs to the last image URL built, so it matches the image on screen only
        // while no later refresh has run.
        hashMapParams.put("captchaToken", imageCodeManage.getToken());
        return hashMapParams;
    }

    private void requestImageCode() {
        // The reply arrives in callbackMessage, which is empty here, so acting on the result needs
        // an override.
        BaseCommonRequestManager.getInstance().requestCode(mRequestUrl, hashMapParams, this);

    }
    public void setCheckRequestImageCodeUrl(String requestCodeUrl){
        mRequestUrl=requestCodeUrl;
    }

    /**
     * 获取布局ID，需要继承时重写返回ID
     */
    public abstract int getLayoutId();

    public void setPhone(String phone) {
        mPhone = phone;
    }

    @Override
    public void onDownImageStatus(boolean isSuccess, String info) {

    }

    @Override
    public void callbackMessage(boolean result, String msg, int requestId) {

    }


}
