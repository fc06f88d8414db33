/*
 * Logs into a UDP messaging server with the stored user and sends one login payload. udpLogin
 * reads the saved user and the socket address, builds a JSON payload and hands it to toLogin.
 * toLogin points UdpClientManager at the server, starts the SDK and sends the login. Once the
 * login is confirmed it sends the payload, and the message receipt listener reports success or
 * failure. On either outcome the client is released, so the connection lasts only for this
 * exchange.
 */
package com.brasavia.pptAssistant.main.haveclass.connect;

import android.content.Context;

import com.brasavia.common.user.tchuser.LoginUserBean;
import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.pptAssistant.config.WebPath;
import com.brasavia.udp.UdpClientManager;
import com.brasavia.udp.event.MessageQoSEventImpl;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.ralvolio.mobileimsdk.android.core.ClientCoreSDK;
import net.ralvolio.mobileimsdk.server.protocal.Protocal;

public class UdpLogin {
    private static final String TAG = "PushLogin";

    public static void udpLogin(final Context context, String textContent) {
        LoginUserBean loginUserBean = PreferenceHelper.getLoginUserBean();
        String[] strConfig = WebPath.getSocketConfig();
        // Needs both a saved user and at least an address and a port; otherwise it shows a toast
        // and returns.
        if (loginUserBean == null || strConfig.length < 2) {
            ToastUtil.showToast("无法获取到本地用户信息，请重新登录后再试");
            LogUtils.eTag(TAG, "本地数据读取异常，无法读取到有效的本地用户信息，可能是未登录");
            return;
        }
        final String username = loginUserBean.getUsername();
        final String pwd = loginUserBean.getPassword();
        final String userid = UserHelper.getUserId();
        final String mobile = UserHelper.getMobile();

        final String address = strConfig[0];
        // Integer.parseInt throws NumberFormatException if the port entry is not numeric.
        final int port = Integer.parseInt(strConfig[1]);
        LogUtils.iTag(TAG, "从本地获取到的socket地址为  " + address + " 端口号为  " + port);

        Map<String, Object> data = new HashMap<>();
        data.put("username", username);
        data.put("password", pwd);
        data.put("userid", userid);
        data.put("mobile", mobile);
        data.put("isMobile", true);
        String loginJson = GsonUtil.jsonCreate(data);
        // The user id, not the username, is passed as the login name.
        toLogin(context, userid, pwd, loginJson, textContent, address, port, new LoginResultListener() {
            @Override
            public void onSuccess() {
                // Success also releases the client, since the connection is only used for this one
                // message.
                releaseUdp(context);
            }

            @Override
            public void onFail(String msg) {
                LogUtils.eTag(TAG, msg);
                ToastUtil.showToast("登录失败!" + msg);
                releaseUdp(context);
            }
        });
    }

    /**
     * 登录核心方法，与服务器建立通信 传递内部登录验证通信串
     *
     * @param context       上下文
     * @param loginJson     内部登录验证通信串
     * @param textContent   通信串
     * @param serverAddress 地址
     * @param serverPort    端口号
     */
    private static void toLogin(final Context context, final String loginName, final String loginPwd,
                                final String loginJson, final String textContent, final String serverAddress,
                                final int serverPort, final LoginResultListener result) {
        // The static server fields are set before the client is obtained and initialised.
        UdpClientManager.serverIp = serverAddress;
        UdpClientManager.serverPort = serverPort;
        UdpClientManager mClient = UdpClientManager.getInstance(context);
        mClient.initMobileIMSDK();
        // The login is sent before the observers below are registered.
        ClientCoreSDK.getInstance().sendLoginData(loginName, loginPwd);

        //socket登录回调的监听
        mClient.getBaseEventListener().setLoginObserver((o, arg) -> {
            // Only result 0 counts as a confirmed login, and only then is the payload sent with
            // textContent.
            if (arg.equals(0)) {
                LogUtils.iTag(TAG, "登陆请求socket通信已成功验证身份");
                ClientCoreSDK.getInstance().sendCommonData(loginJson, textContent);
            } else {
                result.onFail("登陆请求socket通信验证身份失败");
            }
        });
        //消息接收监听
        mClient.getMessageQoSListener().setIMessageReceiveListener(new MessageQoSEventImpl.IMessageReceiveListener() {
            @Override
            public void onMessagesBeReceived(String sessionID) {
                LogUtils.iTag(TAG, "登陆请求消息已被成功接收");
                // Success is reported on receipt of the payload, not on login alone.
                result.onSuccess();
            }

            @Override
            public void onMessagesLost(ArrayList<Protocal> p) {
                // A lost payload reports failure, which shows a toast and releases the client.
                result.onFail("登陆请求消息未能被成功接收");
            }
        });

    }

    public static void releaseUdp(Context context) {
        UdpClientManager.getInstance(context).release();
    }
}
