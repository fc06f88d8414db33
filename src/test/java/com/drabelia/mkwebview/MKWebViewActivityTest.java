package com.drabelia.mkwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabelia.agreement.AgreementHelper;
import com.drabelia.c30Online.R;

import com.brasavia.common.config.AppInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** AgreementHelper opens the privacy page in MKWebViewActivity: its title in the shown nav bar, no tool button,
 *  the progress indicator above the page, and the page's URL loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MKWebViewActivityTest {

    @Test
    public void privacyPolicyOpensInTheWebScreen() {
        // the flag that AppApplication sets at the start: this app is the company's teacher app
        AppInfoHelper.TeacherAPP.isDrabeliaApp = true;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AgreementHelper.INSTANCE.startPrivacyPolicy(caller);
        Intent sent = shadowOf(caller).getNextStartedActivity();
        assertEquals(MKWebViewActivity.class.getName(), sent.getComponent().getClassName());

        try (ActivityController<MKWebViewActivity> controller =
                     Robolectric.buildActivity(MKWebViewActivity.class, sent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            MKWebViewActivity web = controller.get();
            assertEquals(View.VISIBLE, web.findViewById(R.id.common_title).getVisibility());
            assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_common_title)).getText().toString());
            assertEquals(View.GONE, web.findViewById(R.id.tv_right_title).getVisibility());
            ViewGroup frame = (ViewGroup) ((ViewGroup) web.findViewById(R.id.fl_content)).getChildAt(0);
            assertEquals(2, frame.getChildCount()); // the page and the progress indicator
            WebView page = (WebView) frame.getChildAt(0);
            assertEquals("https://docs.vendor.example/aliba/privacyAgreeHtml/c30TeacherPrivacyPolicy.html",
                    shadowOf(page).getLastLoadedUrl());
        }
    }
}
