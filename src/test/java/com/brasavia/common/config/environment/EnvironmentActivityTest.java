/*
 * Each test opens EnvironmentActivity, passes the password panel through unlock, then clicks an
 * environment checkbox or types into the URL field and reads WebPath.INSTANCE.getUrl() to see
 * which base URL results. EnvironmentSwitcher is a shared singleton, so the @After method resets
 * it to keep one test's choice from leaking into the next.
 */
package com.brasavia.common.config.environment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.brasavia.common.R;
import com.brasavia.common.config.WebPath;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The environment chosen on EnvironmentActivity is the base URL that WebPath then gives. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentActivityTest {

    @After
    public void backToTheDefaults() {
        EnvironmentSwitcher.INSTANCE.resetAll();
    }

    @Test
    public void theChosenEnvironmentIsWhatWebPathGives() {
        ActivityController<EnvironmentActivity> c = Robolectric.buildActivity(EnvironmentActivity.class).setup();
        EnvironmentActivity screen = c.get();
        // The right password hides the lock and shows the editor.
        unlock(screen, "zxcvbnm");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_editor).getVisibility());

        // Each checkbox click changes what WebPath returns at once; the test and server choices
        // are compared with their type's getUseUrl rather than with a literal.
        screen.findViewById(R.id.cb_test).performClick();
        assertEquals(EMTypeTest.INSTANCE.getUseUrl(), WebPath.INSTANCE.getUrl());

        screen.findViewById(R.id.cb_xw_test).performClick();
        assertEquals("https://xw-test.example/", WebPath.INSTANCE.getUrl());

        screen.findViewById(R.id.cb_server).performClick();
        assertEquals(EMTypeServer.INSTANCE.getUseUrl(), WebPath.INSTANCE.getUrl());
        c.pause().stop().destroy();
    }

    @Test
    public void aWrongPasswordKeepsTheEditorLocked() {
        EnvironmentActivity screen = Robolectric.buildActivity(EnvironmentActivity.class).setup().get();
        // A different password leaves the password panel showing and the editor gone.
        unlock(screen, "zxcvbn");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_password).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_editor).getVisibility());
    }

    @Test
    public void anAddressTypedInIsKeptAndAnUnknownOneFallsBackToTheServer() {
        EnvironmentActivity screen = Robolectric.buildActivity(EnvironmentActivity.class).setup().get();
        unlock(screen, "zxcvbnm");
        EditText input = screen.findViewById(R.id.edt_url_input);

        // Typing the test type's address selects the test environment.
        input.setText("https://student-test.example/");
        assertEquals(EMTypeTest.INSTANCE.getUseUrl(), WebPath.INSTANCE.getUrl());

        // An address that matches no known type is stored as the custom URL, holding the latest
        // text, while WebPath falls back to the server type.
        input.setText("https://elsewhere.example/");
        input.setText("https://elsewhere.example/v2/");
        assertEquals("https://elsewhere.example/v2/", EnvironmentSwitcher.INSTANCE.getDebugModel().getCustomUrl());
        assertEquals(EMTypeServer.INSTANCE.getUseUrl(), WebPath.INSTANCE.getUrl());
    }

    /** A release build of the student app asks for the password before showing the editor. */
    private static void unlock(EnvironmentActivity screen, String password) {
        // Fails fast if the screen opens with the password panel hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_password).getVisibility());
        ((EditText) screen.findViewById(R.id.edt_password)).setText(password);
        screen.findViewById(R.id.btn_password_sure).performClick();
    }
}
