/*
 * Robolectric tests drive the teacher app's pen binding from end to end: a Host activity roots
 * PaperPenSettingFragment, the search fragment is pushed on top, LE advertisements are built by
 * hand and fed to the scanner's registered callbacks, and the resulting list rows are laid out,
 * read and clicked. One BackendServer is shared by every test in the class, and before and after
 * set up and then reset the app's static state (agreement flag, service bindings, logged-in
 * teacher, permissions, Bluetooth, preference stores, the cloud-device LiveData).
 * PaperPenCorrectTest reuses the public helpers aTeacherWithBluetooth, bindAPen, forget and
 * waitFor, in that order: set up, bind, reset. Scanning and network work run off the main thread,
 * so every wait polls with a 20 s budget and idles the main looper between checks.
 */
package com.drabelia.paperpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.user.tchuser.UserBean;
import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.paperpen.viewmodel.PaperPenVM;
import com.weikaiyun.fragmentation.SupportActivity;

import om.drabelia.paperpen.PaperPenSearchFragment;
import om.drabelia.paperpen.PenAdapter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * Binding: from the pen settings the teacher opens PaperPenSearchFragment; the Bluetooth scan finds a
 * smart pen, the back-end stand-in says it is bound to nobody, the teacher confirms the binding and the
 * settings show the bound pen. The scan's advertisements are handed in through Robolectric's LE scanner.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperPenBindTest {

    /**
     * Parsed by GsonUtil into the logged-in UserBean in aTeacherWithBluetooth; PaperPenCorrectTest
     * expects its id "u2001" as the teaId of handed-in work.
     */
    private static final String TEACHER = "{\"id\":\"u2001\",\"realname\":\"王老师\",\"user_name\":\"teacher01\","
            + "\"schoolid\":\"s01\",\"token\":\"pen-token\",\"user_type\":2}";
    /**
     * Started once before the first test and stopped after the last one, so its recorded requests
     * accumulate across all the tests in this class.
     */
    private static BackendServer server;

    /** The host a pen screen of the teacher app lives in: a fragment stack with the pen settings at its root. */
    public static class Host extends SupportActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it is already in place when the
            // activity and its views are created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // A generated id lets loadRootFragment find the container by id; a view left without
            // an id could not host the fragment.
            container.setId(View.generateViewId());
            setContentView(container);
            loadRootFragment(container.getId(), new PaperPenSettingFragment());
        }
    }

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void before() {
        // Robolectric does not reset the app's own static fields between tests, so each test
        // rebuilds the state it needs here and after() clears it again.
        aTeacherWithBluetooth();
    }

    @After
    public void after() {
        forget();
    }

    /** The teacher app started after the agreement, its teacher logged in, Bluetooth on. */
    public static void aTeacherWithBluetooth() {
        Application app = RuntimeEnvironment.getApplication();
        // Saved before app.onCreate runs, so startup already sees the agreement as confirmed.
        PreferenceHelper.saveAgreementConfirm(true);
        // Registered before onCreate so that any bindService call for these services is answered
        // with the binder of a Robolectric-built instance.
        bindTheRealService(MqttService.class);
        bindTheRealService(SocketIOService.class);
        app.onCreate();
        AppInfoHelper.TeacherAPP.initApp(true);
        UserHelper.setUserBean(GsonUtil.json2Bean(TEACHER, UserBean.class));
        // The location and Bluetooth runtime permissions are granted so that the scan and the
        // connect are not refused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    public static void forget() {
        // back to the host's own flags
        AppInfoHelper.TeacherAPP.isApp = false;
        AppInfoHelper.TeacherAPP.isDrabeliaApp = false;
        AppInfoHelper.INSTANCE.setTeacher(false);
        AppInfoHelper.isControlPad = true;
        // Cleared so the next test starts with no bound pen; the tests assert null here when a
        // binding must not happen.
        PaperPenVM.Companion.getCloudDeviceLiveData().setValue(null);
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            com.drabelia.mkbase.utils.SPUtils saved = com.drabelia.mkbase.utils.SPUtils.getInstance(name);
            // The keys are copied into a list first, so the loop never iterates over the map it is
            // removing from.
            for (String key : new ArrayList<>(saved.getAll().keySet())) {
                saved.remove(key);
            }
        }
        UserHelper.setUserBean(null);
    }

    @Test
    public void aFoundPenIsBoundToTheTeacherAndShownInTheSettings() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PaperPenSettingFragment settings = bindAPen(host, "C0:FF:EE:00:00:01", "TQL-Pen 01");
        // The pen id is the MAC with its colons stripped, e.g. C0:FF:EE:00:00:01 becomes
        // C0FFEE000001, while the settings label shows the MAC with a "MAC:" prefix.
        assertEquals("C0FFEE000001", PaperPenVM.Companion.getCloudDeviceLiveData().getValue().getPenId());
        assertEquals("MAC:C0:FF:EE:00:00:01",
                ((TextView) settings.requireView().findViewById(R.id.tv_pen_mac)).getText().toString());
    }

    @Test
    public void aPenBoundToSomeoneElseIsNamedForThemAndCannotBeBound() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PaperPenSearchFragment search = new PaperPenSearchFragment();
        host.findFragment(PaperPenSettingFragment.class).start(search);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is recorded before the tap, so the equality check at the end proves
        // that no confirm dialog was opened.
        Dialog before = ShadowDialog.getLatestDialog();

        advertise("C0:FF:EE:00:00:02", "TQL-Pen 02"); // the student's pen in the stand-in's data
        RecyclerView list = search.requireView().findViewById(R.id.rv_device_list);
        // The row count comes from the adapter's data; the extra rows() call lays the list out
        // once more so that child 0 is a real, bound row.
        waitFor(() -> rows(list) == 1);
        rows(list);
        View row = list.getChildAt(0);
        assertEquals("李同学的笔", ((TextView) row.findViewById(R.id.tv_pen_name)).getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No new dialog and no cloud device: tapping a pen bound to another user leads nowhere.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(null, PaperPenVM.Companion.getCloudDeviceLiveData().getValue());
    }

    @Test
    public void aPenWithoutABluetoothNameIsListedByItsAddress() throws Exception {
        // a smart pen named only by its advertisement (Android has no Bluetooth name for it) is listed under its MAC
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PaperPenSearchFragment search = new PaperPenSearchFragment();
        host.findFragment(PaperPenSettingFragment.class).start(search);
        shadowOf(Looper.getMainLooper()).idle();

        advertise("C0:FF:EE:00:00:0B", "TQL-Pen 0B");
        // The device name is cleared after it was advertised, so only the scan record still
        // carries a name, and the row must fall back to the address.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:00:0B")).setName(null);
        RecyclerView list = search.requireView().findViewById(R.id.rv_device_list);
        waitFor(() -> rows(list) == 1);
        rows(list);
        View row = list.getChildAt(0);
        assertEquals("C0:FF:EE:00:00:0B", ((TextView) row.findViewById(R.id.tv_pen_name)).getText().toString());
    }

    /**
     * From the settings at the host's root: the search, a pen and another device advertising, the pen's row
     * (named by the pen, as nobody has bound it) tapped and the binding confirmed; back on the settings.
     */
    public static PaperPenSettingFragment bindAPen(Host host, String mac, String name) throws Exception {
        PaperPenSettingFragment settings = host.findFragment(PaperPenSettingFragment.class);
        PaperPenSearchFragment search = new PaperPenSearchFragment();
        // Pushes the search on top of the settings; the idle lets the fragment transaction run and
        // the scan start.
        settings.start(search);
        shadowOf(Looper.getMainLooper()).idle();

        advertise(mac, name);
        // A second, non-pen device is advertised too; waiting for exactly one row shows that it is
        // filtered out of the list.
        advertise("11:22:33:44:55:66", "Headphones");
        RecyclerView list = search.requireView().findViewById(R.id.rv_device_list);
        waitFor(() -> rows(list) == 1);
        rows(list);
        View row = list.getChildAt(0);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_pen_name)).getText().toString());
        row.performClick();

        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog must name the pen's MAC before the binding is confirmed; the wait
        // then holds until the search has been popped back to the settings.
        assertTrue(((TextView) confirm.findViewById(com.drabelia.mkbase.R.id.tv_content)).getText().toString()
                .contains(mac));
        confirm.findViewById(com.drabelia.mkbase.R.id.tv_confirm).performClick();
        waitFor(() -> host.getTopFragment() == settings);
        return settings;
    }

    /** A smart pen (or another device) advertising its name to the running scan. */
    private static void advertise(String mac, String name) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // A single advertising data structure is built: a length byte counting the type byte plus
        // the name, then type 0x09 (complete local name), then the UTF-8 name. For "TQL-Pen 01"
        // that is 10 name bytes, so the record is 12 bytes long and record[0] is 11.
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[text.length + 2];
        record[0] = (byte) (text.length + 1);
        record[1] = 0x09;
        System.arraycopy(text, 0, record, 2, text.length);
        // parseFromBytes is not part of the public SDK, so it is called through reflection.
        ScanRecord scanRecord = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, record);
        // Waits until the fragment's scan has registered a callback; a result sent before that
        // would reach no one.
        waitFor(() -> !scanCallbacks(adapter).isEmpty());
        for (ScanCallback callback : scanCallbacks(adapter)) {
            // Every registered callback receives the same result, with an RSSI of -50 and a
            // timestamp of 0.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, scanRecord, -50, 0));
        }
    }

    /** The scanner's callbacks, read again while a scan starting on another thread changes them. */
    private static Set<ScanCallback> scanCallbacks(BluetoothAdapter adapter) {
        // The shadow's callback set can change while another thread is starting a scan; a read
        // that hits a ConcurrentModificationException yields the thread and simply retries.
        while (true) {
            try {
                return shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks();
            } catch (ConcurrentModificationException scanStarting) {
                Thread.yield();
            }
        }
    }

    private static int rows(RecyclerView list) {
        // An exact 1080x1920 measure and layout makes the RecyclerView create its child views;
        // without it getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // the adapter's empty view counts as one row while nothing was found
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Counting the PenAdapter's data leaves out the empty view, and any other adapter (or
        // none) counts as 0.
        return adapter instanceof PenAdapter ? ((PenAdapter) adapter).getData().size() : 0;
    }

    private static void bindTheRealService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        // The service is created and its onBind result is registered for the intent's component,
        // so a bindService call for it connects to that binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 20 s budget; a timeout fails with the latest toast text, which often shows why the flow
        // stopped.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            // Idling runs the work posted to the main looper, and the short sleep gives background
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
