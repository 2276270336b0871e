package com.example.administrator.free_will_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import backend.BackendServer;
import backend.Store;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Test support: the backend replacement on loopback, the app's settings pointed at it, a wait that runs the main
 * looper until the replies have arrived, and what the tests do as a user does (log in, open, tap, read).
 */
public abstract class AppTest {
    protected static BackendServer server;
    /** Numbers the phones and ids of the records tests add (the server's own ids carry no "t"). */
    private static long serial = 0;
    /** The screens opened through open(): closed after each test, so none hears the next test's pay results. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("freewill.api.url", server.url());
        System.setProperty("freewill.oss.endpoint", "http://127.0.0.1:" + server.port());
    }

    /**
     * Runs the main looper (ButterKnife drops clicks until it has run after the last one), closes the opened
     * screens (but those a test closed) and drops the stand-ins' settings.
     */
    @After
    public void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        opened.clear();
        System.clearProperty("umeng.wechat.profile");
        System.clearProperty("imagepicker.result");
        System.clearProperty("zxing.scan.result");
    }

    /** Waits until no request is running and every reply has been handled on the main looper. */
    protected static void settle() {
        for (int i = 0; i < 3; i++) {
            waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // ---- the backend's records ----

    /** A phone number no user has yet. */
    protected static String newPhone() {
        return String.valueOf(13900000000L + ++serial);
    }

    protected static String newId(String prefix) {
        return prefix + "t" + ++serial;
    }

    protected static Store.User newUser(String nickName) {
        synchronized (server.store) {
            Store.User u = server.store.createUser(newPhone());
            u.NickName = nickName;
            return u;
        }
    }

    protected static Store.Resume newResume(Store.User owner, String name) {
        Store.Resume r = new Store.Resume();
        r.Id = newId("r");
        r.UserInfoId = owner.Id;
        r.Name = name;
        synchronized (server.store) {
            server.store.resumes.put(r.Id, r);
        }
        return r;
    }

    protected static Store.Enterprise verifiedEnterprise(Store.User owner) {
        Store.Enterprise e = new Store.Enterprise();
        e.Id = newId("e");
        e.UserInfoId = owner.Id;
        e.EnterpriseName = "星火科技";
        e.VerifyStatus = 2;
        synchronized (server.store) {
            server.store.enterprises.put(e.Id, e);
        }
        return e;
    }

    /** An order of 10 hours at 500 (550 with the fee) for the résumé, with its WeChat payment waiting. */
    protected static Store.ResumeOrder newOrder(Store.Resume resume, Store.User employer, int status) {
        Store.ResumeOrder o = new Store.ResumeOrder();
        o.Id = newId("o");
        o.ResumeInfoId = resume.Id;
        o.Employer_UserInfoId = employer.Id;
        o.Employee_UserInfoId = resume.UserInfoId;
        o.OrderType = 1;
        o.OrderStatus = status;
        o.WorkTime = 10;
        o.OrderAmount = 500;
        o.TotalFee = 550;
        o.CreateDateTime = LocalDateTime.now().withNano(0).toString();
        o.PayDateTime = status > 0 ? o.CreateDateTime : "";
        Store.Payment pay = new Store.Payment();
        pay.OrderId = o.Id;
        pay.Kind = "ResumeBuy";
        pay.UserInfoId = employer.Id;
        synchronized (server.store) {
            server.store.resumeOrders.put(o.Id, o);
            server.store.payments.put(o.Id, pay);
        }
        return o;
    }

    /** A PDF of the size in the backend's storage, attached to the résumé as an upload does; the SD card is there. */
    protected static void attachPdf(Store.Resume resume, String fileName, int size) throws IOException {
        String url = server.store.baseUrl + "cv/" + resume.Id + ".pdf";
        new OkHttpClient().newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/pdf"), new byte[size])).build()).execute().close();
        resume.ResumeInfoAttachmentId = newId("f");
        resume.FileUrl = url;
        resume.FileName = fileName;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A new copy of one of the app's PNGs: the file the image picker stand-in hands on. */
    protected static File imageToPick(String prefix) throws IOException {
        File image = File.createTempFile(prefix, ".png");
        Files.copy(Paths.get("src/main/res/mipmap/head_def.png"), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("imagepicker.result", image.getPath());
        return image;
    }

    /**
     * Delivers a paid WeChat result for the order (its OrderId or PrepayId): a résumé order starts running (and
     * buys the enterprise VIP when it carried the fee), a service is published, a bought service waits for its
     * provider, a recharge reaches the wallet. WeChat can't pay here: this test code is the only thing that marks anything paid.
     */
    protected static boolean markPaid(String orderOrPrepayId) {
        Store store = server.store;
        synchronized (store) {
            Store.Payment pay = store.payments.get(orderOrPrepayId);
            for (Store.Payment p : store.payments.values()) {
                if (pay == null && orderOrPrepayId.equals(p.PrepayId)) {
                    pay = p;
                }
            }
            if (pay == null || pay.Paid) {
                return false;
            }
            pay.Paid = true;
            if (store.coupons.containsKey(pay.CouponId)) {
                store.coupons.get(pay.CouponId).IsUsed = 1;
            }
            switch (pay.Kind) {
                case "ResumeBuy":
                    Store.ResumeOrder o = store.resumeOrders.get(pay.OrderId);
                    o.OrderStatus = 1;
                    o.PayDateTime = store.now();
                    Store.Enterprise e = store.enterpriseOf(o.Employer_UserInfoId);
                    if (o.VipFee > 0 && e != null) {
                        e.VIPStatus = 1;
                    }
                    store.message(o.Employee_UserInfoId, "新的雇佣订单", "您有一个新的雇佣订单，订单号" + o.Id);
                    break;
                case "ServicePublish":
                    if (store.services.containsKey(pay.OrderId)) {
                        store.services.get(pay.OrderId).PublishStatus = 1;
                    }
                    break;
                case "ServiceBuy":
                    Store.ServiceOrder so = store.serviceOrders.get(pay.OrderId);
                    so.OrderStatus = 1;
                    so.PayDateTime = store.now();
                    if (store.services.containsKey(so.ServiceId)) {
                        store.services.get(so.ServiceId).SalesCount++;
                    }
                    store.message(so.Party_B_UserInfoId, "新的服务订单", "您的服务“" + so.ServiceTitle + "”有新的订单");
                    break;
                default:
                    store.record(pay.UserInfoId, pay.TotalFee, 3, "充值");
                    break;
            }
            return true;
        }
    }

    /** WeChat can't pay here: the test marks the order paid and delivers the paid result to the app's receiver. */
    protected static void deliverPaid(String orderId) {
        assertTrue(markPaid(orderId));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        settle();
    }

    // ---- the device and the login ----

    /** Logs the user in as the login screen does: the stored login and the IM stand-in. */
    protected static void login(Store.User u) {
        Preferences.saveLogiongBean("{\"CodeStatus\":20000,\"BodyContent\":" + new Gson().toJson(u) + "}");
        NIMClient.getService(AuthService.class).login(new LoginInfo(u.Id, u.Token));
    }

    /** Grants the permissions the app asks for; the location stand-in reports Hangzhou. */
    protected static void grantPermissionsAndLocate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        System.setProperty("amap.location", "浙江省,杭州市,西湖区,30.25,120.15");
    }

    // ---- screens ----

    /** Shows the activity for the intent (its class is set here) and waits for its replies. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return openController(type, intent).get();
    }

    protected static <T extends Activity> ActivityController<T> openController(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type,
                intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        opened.add(controller);
        settle();
        return controller;
    }

    /** The activity the app started last, checked to be the page. */
    protected static Intent nextStarted(Class<? extends Activity> page) {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + page.getName(), intent);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the page the app started last. */
    protected static <T extends Activity> T openStarted(Class<T> page) {
        return open(page, nextStarted(page));
    }

    /** Runs the stand-in screen (image picker, scanner) the activity started for a result, and hands it the result. */
    protected static void returnResult(Activity from, Class<? extends Activity> standIn) {
        Intent asked = nextStarted(standIn);
        Activity screen = Robolectric.buildActivity(standIn, asked).create().get();
        shadowOf(from).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The tab host showing the Me tab, once the replies are in; what the tabs opened on their own is dropped. */
    protected static ActivityController<MainActivity> openOnMineTab() {
        ActivityController<MainActivity> host = openController(MainActivity.class, new Intent());
        click(host.get(), R.id.tv_mine);
        while (nextStarted() != null) {
            // dropped
        }
        return host;
    }

    protected static <T extends Fragment> T tab(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Hosts the fragment as MainActivity would and waits for the first page of its list. */
    protected static BaseActivity host(Fragment fragment) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = activity.findViewById(R.id.public_recyleview);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        settle();
        return activity;
    }

    /**
     * Shows a new fragment as MainActivity would and leaves it before any reply has arrived, once with the server
     * up and once with the network down; then the replies come.
     */
    protected static void leaveAtOnce(Supplier<Fragment> fragment) {
        String url = server.url();
        for (String api : new String[] {url, "http://127.0.0.1:1/api/"}) {
            System.setProperty("freewill.api.url", api);
            try {
                Fragment left = fragment.get();
                BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
                activity.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
                settle();
            } finally {
                System.setProperty("freewill.api.url", url);
            }
        }
    }

    // ---- taps and what shows ----

    /**
     * A tap as the user makes it: the main looper runs before (ButterKnife takes a tap only once it has run after
     * the last one) and after it, until the replies to what the tap asked for have arrived.
     */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row at the position of a list, laid out as on a tall screen. */
    protected static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Turns the latest bottom wheel (utils.Util) to the row and confirms it. */
    protected static void pick(int row) {
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheel.findViewById(R.id.wheel)).setValue(row);
        click(wheel.findViewById(R.id.tv_confirm));
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static View popup() {
        return latestPopup().getContentView();
    }

    /** Taps row pos of a filter grid or position list in a popup, as the user would. */
    protected static void tapRow(View popup, int recyclerId, int pos) {
        RecyclerView rv = popup.findViewById(recyclerId);
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(pos));
        adapter.onBindViewHolder(holder, pos);
        holder.itemView.findViewById(R.id.tv_type).performClick();
    }

    /** Opens a list tab's requirements popup, taps (grid, row) pairs and confirms. */
    protected static void chooseRequirements(Activity tab, int... gridAndRow) {
        tab.findViewById(R.id.ly_yq).performClick();
        for (int i = 0; i < gridAndRow.length; i += 2) {
            tapRow(popup(), gridAndRow[i], gridAndRow[i + 1]);
        }
        popup().findViewById(R.id.tv_verify).performClick();
    }

    /** Opens a list tab's requirements popup, resets it and confirms. */
    protected static void resetRequirements(Activity tab) {
        tab.findViewById(R.id.ly_yq).performClick();
        popup().findViewById(R.id.tv_default).performClick();
        popup().findViewById(R.id.tv_verify).performClick();
    }
}
