/*
 * Runs the learning web screen by calling its WebView callbacks directly. It opens the screen on a
 * page URL and finds the LearningWebFragment's bridge WebView. It then feeds that WebView's
 * download listener and WebViewClient by hand. A file offered by the page brings up a confirmation
 * dialog; confirming queues one DownloadManager request and shows a toast. The page's "back"
 * handler is then delivered as a bridge message, which must finish the activity. The main looper
 * is idled after each step so that posted work runs before the assertions.
 */
package com.brasavia.pptAssistant.main.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brasavia.pptAssistant.LectureTeacher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** A learning page opened in the lecture assistant's web screen: it offers a file to download and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class LearningWebTest {

    private static final String PAGE = "https://service.learning.example/h5/learning/index.html";

    @Before
    public void startTheApp() {
        LectureTeacher.startAfterTheAgreement();
    }

    @After
    public void forget() {
        LectureTeacher.forget();
    }

    @Test
    public void aFileThePageOffersIsDownloadedAfterAskingAndThePageClosesItself() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LearningWebActivity.start(caller, PAGE, false);
        Intent sent = shadowOf(caller).getNextStartedActivity();
        LearningWebActivity web = Robolectric.buildActivity(LearningWebActivity.class, sent).setup().get();
        // The fragment transactions posted during setup run only once the main looper is idled, so
        // idling must come before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = null;
        // The WebView comes from the last LearningWebFragment attached. If none is attached, page
        // stays null and assertNotNull fails.
        for (Fragment f : web.getSupportFragmentManager().getFragments()) {
            if (f instanceof LearningWebFragment) page = ((LearningWebFragment) f).mBridgeWebView;
        }
        assertNotNull(page);
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView does not load pages, so onPageFinished is called directly to run
        // the screen's end-of-load handling for the page URL.
        shadowOf(page).getWebViewClient().onPageFinished(page, PAGE);

        // a link of the page leads to a file
        String file = "https://fs.classfiles.example/files/res/%E8%AF%BE%E5%A0%82%E7%AC%94%E8%AE%B0.pdf";
        // The arguments follow the DownloadListener order: URL, user agent, content disposition
        // (empty here), MIME type and a content length of 2048 bytes.
        shadowOf(page).getDownloadListener().onDownloadStart(file, "Mozilla/5.0", "", "application/pdf", 2048);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否下载 课堂笔记.pdf ？", ((TextView) ask.findViewById(com.drabelia.mkbase.R.id.tv_title)).getText().toString());
        // The dialog's title and confirm views belong to the mkbase library's layout, so its R
        // class supplies their ids.
        ask.findViewById(com.drabelia.mkbase.R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // A count of exactly one shows the confirm click queued the download once, and the
        // request's URI must be the URL the page offered.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(Uri.parse(file), request.getUri());
        assertEquals("开始下载 课堂笔记.pdf", ShadowToast.getTextOfLatestToast());

        // the page's "back"
        JSONObject m = new JSONObject().put("handlerName", "back").put("data", "").put("callbackId", "cb_1");
        // These two loads play the page's side of the JavaScript bridge. The first reports that a
        // message is queued. The second returns the fetched queue as a URL-encoded JSON array
        // holding one "back" message with empty data and the callback id cb_1.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "yy://__QUEUE_MESSAGE__/");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "yy://return/_fetchQueue/" + Uri.encode(new JSONArray().put(m).toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }
}
