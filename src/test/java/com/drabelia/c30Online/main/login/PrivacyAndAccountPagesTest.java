/*
 * Checks, under Robolectric, the privacy agreement dialog that LoginActivity shows and the web
 * pages opened by its register and forgot-password links. Before each test the two screen-casting
 * services get their binders registered, and after each test both preference files are emptied, so
 * every test starts with the agreement unconfirmed. Each started intent carries an MKWebConfig as
 * JSON under the "config" extra, and configOf parses it so the URLs can be compared. The register
 * intent is then launched in BrowserActivity, and its WebFragment's web view is checked for the
 * loaded URL, the cookies and a script message that closes the page.
 */
package com.drabelia.c30Online.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.c30Online.R;
import com.drabelia.c30Online.main.BrowserActivity;
import com.drabelia.c30Online.main.WebFragment;
import com.drabelia.c30Online.main.util.C30Utils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkwebview.model.MKWebConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The privacy dialog of the first start, and the register and forgot-password pages opened from the login. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndAccountPagesTest {

    @org.junit.Before
    public void bindTheScreenCastingServices() {
        // confirming the agreement inits the app, which binds these; Robolectric hands a binder over only when told
        for (Class<? extends android.app.Service> type : java.util.Arrays.asList(
                com.drabelia.c30Online.screen.mqtt.MqttService.class, com.drabelia.c30Online.screen.socket.SocketIOService.class)) {
            Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    intent, intent.getComponent(), Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
    }

    @After
    public void forgetTheAgreement() {
        // Emptying the files also clears the stored agreement, so the first LoginActivity of the
        // next test shows the dialog again.
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            for (String key : new ArrayList<>(saved.getAll().keySet())) saved.remove(key);
        }
    }

    @Test
    public void thePrivacyDialogShowsThePolicyAndIsConfirmedOnce() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The dialog is shown during setup, so the latest dialog is the privacy dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.tv_privacy_policy).performClick();
        // The policy link starts an activity whose config points at the policy page.
        assertEquals("https://agreement.example/commont/privacyagreement.html", configOf(shadowOf(login).getNextStartedActivity()).getUrl());

        privacy.findViewById(R.id.tv_confirm).performClick();
        assertFalse(privacy.isShowing());
        // Confirming closes the dialog and stores the agreement as confirmed.
        assertTrue(PreferenceHelper.getAgreementConfirm());

        Robolectric.buildActivity(LoginActivity.class).setup();
        // A second login screen opened after confirming must not show the dialog again, so only
        // the first one was ever shown.
        assertTrue(ShadowDialog.getShownDialogs().size() == 1);
    }

    @Test
    public void registerAndForgotPasswordOpenTheirPagesThatThePageCanClose() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("https://px.school-portal.example/onlineC30/#/userRegister", configOf(register).getUrl());
        login.findViewById(R.id.forgetpsw).performClick();
        assertEquals("https://px.school-portal.example/onlineC30/#/forgetpsw",
                configOf(shadowOf(login).getNextStartedActivity()).getUrl());

        // The page is built from the register intent, so it receives the same config extra.
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, register).setup().get();
        WebFragment web = null;
        // Searches the page's fragments and keeps the WebFragment found among them.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebFragment) web = (WebFragment) f;
        }
        assertNotNull(web);
        assertEquals(configOf(register).getUrl(), shadowOf(web.mBridgeWebView).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(C30Utils.INSTANCE.getH5BaseUrl());
        // The cookies for the H5 base URL must include both isApp=1 and sourceType=2. The full
        // cookie string is the failure message.
        assertTrue(cookies, cookies.contains("isApp=1") && cookies.contains("sourceType=2"));

        ((WebFragment.JavaScriptInterface) shadowOf(web.mBridgeWebView).getJavascriptInterface("messageHandlers"))
                .postMessage("{\"type\":11,\"msg\":\"注册退出\"}");
        // A type 11 message posted through the messageHandlers interface must make the page
        // finish.
        assertTrue(page.isFinishing());
    }

    private static MKWebConfig configOf(Intent intent) {
        // Reads the "config" extra back from JSON into an MKWebConfig.
        return (MKWebConfig) GsonUtil.json2Bean(intent.getStringExtra("config"), MKWebConfig.class);
    }
}
