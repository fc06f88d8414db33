/*
 * Header bar for classroom screens that shows the title, user name and avatar, teacher name, Wi‑Fi
 * name and a connection or lock icon. The constructor inflates the layout, reads the optional
 * titleText attribute and fills every part from stored user info and connection state. Afterwards
 * callers refresh parts through setClassInfo, setWifiName and setStateImgWithState. Taps on the
 * state area are passed to an OnTopButtonClickListener, and a long press on the title uploads the
 * log.
 */
package com.brasavia.classroom.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brasavia.classroom.common.clsconnect.event.ControlEvent;
import com.brasavia.classroom.connroom.MainActivity;
import com.brasavia.classroom.lib.R;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoModel;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.Utils;

/**
 * 描    述： 顶部通用组件
 */
public class ClassRoomHeaderView extends RelativeLayout {

    private static final String TAG = "CommonHeaderView";

    private TextView tv_Title;
    private ImageView iv_Avatar;
    private TextView tv_Name;
    private ImageView iv_back;
    private ImageView iv_StateImg;
    private TextView tv_WifiName;
    private TextView tv_TchName;
    private LinearLayout layout_State;
    private LinearLayout layout_user;

    private OnTopButtonClickListener mOnTopButtonClickListener;

    public ClassRoomHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled as soon as the title string is read, and nothing else uses it
        // afterwards.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassRoomHeaderView);
        String title = ta.getString(R.styleable.ClassRoomHeaderView_titleText);
        ta.recycle();
        // Inflating with this view as root attaches the layout's children, which the following
        // findViewById calls depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_class_room_common_header, this);

        tv_Title = (TextView) findViewById(R.id.tv_Title);
        iv_Avatar = (ImageView) findViewById(R.id.iv_Avatar);
        tv_Name = (TextView) findViewById(R.id.tv_Name);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_StateImg = (ImageView) findViewById(R.id.iv_StateImg);
        tv_WifiName = (TextView) findViewById(R.id.tv_wifiName);
        tv_TchName = (TextView) findViewById(R.id.tv_TchName);
        layout_State = findViewById(R.id.layout_State);
        layout_user = findViewById(R.id.layout_user);


        // A missing or empty titleText attribute falls back to the default title.
        setTitle(TextUtils.isEmpty(title) ? "我的课堂" : title);
        setUserAvatar(R.mipmap.home_avatar);
        setUserInfo(false);
        initEvent();
        setWifiName();

        // Returning false leaves the long press unconsumed after the upload starts.
        tv_Title.setOnLongClickListener(v -> {
            LogUtils.INSTANCE.uploadLog2OSS(UserInfoHelper.getRealname());
            return false;
        });
    }

    /**
     * The version is appended only while MainActivity is the top activity, for example "title
     * 1.2.0". The check runs at call time, so the same title shows without a version on other
     * screens.
     */
    public void setTitle(String title) {
        if (ActivityUtils.isTopActivity(MainActivity.class)) {
            tv_Title.setText(String.format("%s %s", title, AppUtils.getAppVersionName()));
        } else {
            tv_Title.setText(title);
        }
    }

    /**
     * The name is resolved in order: the placeholder first, then the real name from the user bean,
     * then the student name from the YQ model, and each non-empty value overrides the one before.
     * The avatar resets to the default and is replaced only when a non-empty address exists. The
     * back button finishes whatever activity is on top, which need not be the one hosting this
     * view.
     */
    public void setUserInfo(Boolean isshowBack) {
        if (isshowBack) {
            iv_back.setVisibility(VISIBLE);
        } else {
            iv_back.setVisibility(GONE);
        }
        iv_back.setOnClickListener(v -> ActivityUtils.getTopActivity().finish());
        setUserAvatar(R.mipmap.home_avatar);
        tv_Name.setText("姓名");
        UserInfoModel.UserInfoBean infoBean = UserInfoHelper.getUserInfoBean(Utils.getApp());
        if (infoBean != null) {
            if (!TextUtils.isEmpty(infoBean.getRealname())) {
                tv_Name.setText(infoBean.getRealname());
            }
            if (!TextUtils.isEmpty(infoBean.getAvatar())) {
                setUserAvatar(infoBean.getAvatar());
            }
        }
        UserInfoModel userInfoModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        if (userInfoModel != null && userInfoModel.getUserYQModel() != null && !TextUtils.isEmpty(userInfoModel.getUserYQModel().getStuName())) {
            tv_Name.setText(userInfoModel.getUserYQModel().getStuName());
        }
    }

    //设置班级信息
    public void setClassInfo() {
        // Shows the teacher field and its divider. The waiting text stays when the connection
        // manager has no teacher name.
        tv_TchName.setVisibility(VISIBLE);
        findViewById(R.id.divider).setVisibility(VISIBLE);
        tv_TchName.setText("等待上课");
        String className = ClsConnectManger.getInstance().getClassName();
        if (!TextUtils.isEmpty(className)) {
            // The class name goes through setTitle, so the version suffix rule still applies to
            // it.
            setTitle(className);
        }
        String tchName = ClsConnectManger.getInstance().getTeaName();
        if (!TextUtils.isEmpty(tchName)) {
            tv_TchName.setText("授课老师:" + tchName);
        }
    }

    public void setWifiName() {
        tv_WifiName.setText(WiFiStateLiveData.INSTANCE.getCurrWifiName());
    }

    /**
     * 根据连接状态和控制状态设置状态图标
     */
    public void setStateImgWithState(ControlEvent controlEvent) {
        // A disconnected state takes priority over any lock state. When connected, only
        // LOCK_SCREEN shows the lock icon, and every other state shows the connected icon.
        if (ClsConnectManger.getInstance().isConnect()) {
            if (controlEvent.mState == ControlEvent.LOCK_SCREEN) {
                iv_StateImg.setImageResource(R.mipmap.common_title_lock);
            } else {
                iv_StateImg.setImageResource(R.mipmap.home_wifi_blue);
            }
        } else {
            iv_StateImg.setImageResource(R.mipmap.title_disconnect_wifi);
        }
    }

    /**
     * Replaces the finish-top-activity listener that setUserInfo installs.
     */
    public void setShowBack(OnClickListener listener) {
        iv_back.setVisibility(VISIBLE);
        iv_back.setOnClickListener(listener);
    }


    private void initEvent() {
        layout_State.setOnClickListener(v -> {
            if (null != mOnTopButtonClickListener) {
                mOnTopButtonClickListener.onStateImgWiFiClick(v);
            }
        });
    }


    /**
     * 设置本地头像资源
     *
     * @param res 头像资源id
     **/
    public void setUserAvatar(int res) {
        iv_Avatar.setImageResource(res);
    }

    /**
     * 加载网络头像
     *
     * @param avatar 头像地址
     */
    public void setUserAvatar(String avatar) {
        // If the first load fails, the error request loads the same address again through a
        // request built on this view. Circle cropping is applied to the primary request.
        Glide.with(getContext()).asBitmap().load(avatar).error(Glide.with(this).asBitmap().load(avatar))
                .apply(new RequestOptions().circleCrop())
                .into(iv_Avatar);
    }


    public interface OnTopButtonClickListener {
        void onStateImgWiFiClick(View view);
    }

    /**
     * Holds a single listener, so a new call replaces the old one, and null makes state-area taps
     * do nothing.
     */
    public void setOnTopButtonClickListener(OnTopButtonClickListener mOnTopButtonClickListener) {
        this.mOnTopButtonClickListener = mOnTopButtonClickListener;
    }
}
