package com.rallevel.resourcecenter.app.zjy;

import com.drabelia.c30Online.screen.Constant;
import com.rallevel.app_icve.IcveTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.BackendServer;
import standin.BigScreen;

/**
 * What the teacher's course-centre tests share: the back-end stand-in and the big screen "screen-B" that listens
 * on its MQTT topic, a teacher's login, and the classroom server's address on loopback; after each test the
 * teacher leaves the big screen and the login is forgotten.
 */
public abstract class TeacherOnBigScreen {

    protected static BackendServer server;
    protected static BigScreen bigScreen;
    private String codeServer;

    @BeforeClass
    public static void startStandIns() throws Exception {
        server = BackendServer.start();
        bigScreen = BigScreen.start(BigScreen.topicOf("screen", "screen-B"));
    }

    @AfterClass
    public static void stopStandIns() {
        if (bigScreen != null) bigScreen.stop();
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        IcveTestSupport.logIn("teacher01", "teach123", "u2001");
        codeServer = Constant.tcpIpAddress;
        Constant.tcpIpAddress = "127.0.0.1";
    }

    @After
    public void forgetTheLogin() {
        IcveTestSupport.leaveBigScreen();
        Constant.tcpIpAddress = codeServer;
        IcveTestSupport.forgetTheLogin();
    }
}
