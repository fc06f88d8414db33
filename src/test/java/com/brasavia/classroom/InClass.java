package com.brasavia.classroom;

import com.brasavia.classroom.interaction.AnswerActivity;
import com.brasavia.lib_connect.manger.ClsConnectManger;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.BackendServer;
import standin.ClassroomPc;

/**
 * The set-up the in-class tests share: the back-end stand-in for the test class; before each test the student's
 * start (ClassroomStart.startAsStudent), the PC of the class and the join of its room, which opens the answer
 * screen; after it, the student leaves, the PC stops and the saved state is forgotten.
 */
public abstract class InClass {

    protected static BackendServer server;
    protected ClassroomPc pc;
    protected AnswerActivity answer;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @Before
    public void joinTheClass() throws Exception {
        ClassroomStart.startAsStudent();
        pc = ClassroomStart.pcOfTheClass();
        answer = ClassroomStart.joinGivenRoom(pc);
    }

    @After
    public void leave() throws Exception {
        ClsConnectManger.getInstance().destroy();
        pc.stop();
        ClassroomStart.forgetTheSavedState();
    }
}
