package com.example.administrator.free_will_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.MyevaluationActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.enterprise.MyemployerActivity;
import com.example.administrator.free_will_android.activity.enterprise.WorksActivity;
import com.example.administrator.free_will_android.activity.serviceui.AuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.EditorActivity;
import com.example.administrator.free_will_android.activity.serviceui.GetAuthenActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import backend.Store;

/** The pages the Me tab opens: each shows what the backend holds and its action changes it. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest extends AppTest {
    private static long phone = 13900002000L;
    private Store.User me;

    @Before
    public void setUp() {
        me = user("小明");
        Preferences.saveLogiongBean("{\"CodeStatus\":20000,\"BodyContent\":" + new Gson().toJson(me) + "}");
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.Id, me.Token));
    }

    @After
    public void tearDown() {
        System.clearProperty("imagepicker.result");
    }

    private static Store.User user(String name) {
        synchronized (server.store) {
            Store.User u = server.store.createUser(String.valueOf(++phone));
            u.NickName = name;
            return u;
        }
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
        settle();
        return a;
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recy_view)).getAdapter().getItemCount();
    }

    @Test
    public void walletShowsBalanceAndRecordsAndCashesOut() {
        Store.Record income = new Store.Record();
        income.Id = "r" + phone;
        income.UserInfoId = me.Id;
        income.Amount = 100;
        income.RecordType = 1;
        income.RecordText = "订单收入";
        income.CreateDateTime = "2024-05-01T10:00:00";
        synchronized (server.store) {
            server.store.records.add(income);
            me.Balance = 100;
        }
        WalletActivity wallet = open(WalletActivity.class, new Intent());
        assertEquals("100.00", text(wallet, R.id.tv_balance));
        assertEquals("+100.00", text(list(wallet, R.id.recy_view).getChildAt(0), R.id.tv_amount));

        wallet.etAmount.setText("30");
        click(wallet.btnCash);
        assertEquals(70, me.Balance, 0.001);
        assertEquals("70.00", text(wallet, R.id.tv_balance));
        assertEquals("-30.00", text(list(wallet, R.id.recy_view).getChildAt(0), R.id.tv_amount));

        wallet.etAmount.setText("1000");
        click(wallet.btnCash);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(70, me.Balance, 0.001);
    }

    @Test
    public void creditsShowTotalAndRecords() {
        Store.Credit c = new Store.Credit();
        c.UserInfoId = me.Id;
        c.DetailType = 1;
        c.CreditType = 1;
        c.Count = 50;
        c.DetailText = "开放简历奖励";
        c.CreateDateTime = "2024-05-01T10:00:00";
        synchronized (server.store) {
            server.store.credits.add(c);
            me.CreditCount = 50;
        }
        IntegralActivity page = open(IntegralActivity.class, new Intent().putExtra("count", 0));
        assertEquals("50包", text(page, R.id.tv_count));
        View row = list(page, R.id.recy_view).getChildAt(0);
        assertEquals("开放简历奖励", text(row, R.id.tv_text));
        assertEquals("+50包", text(row, R.id.tv_amount));
    }

    @Test
    public void followsListAndUnfollow() {
        Store.User other = user("小红");
        Store.Follow f = new Store.Follow();
        f.Id = "l" + phone;
        f.UserInfoId = me.Id;
        f.FollowUserInfoId = other.Id;
        synchronized (server.store) {
            server.store.follows.add(f);
        }
        FollowActivity page = open(FollowActivity.class, new Intent());
        View row = list(page, R.id.recy_view).getChildAt(0);
        assertEquals("小红", text(row, R.id.tv_name));

        click(row.findViewById(R.id.tv_cancel));
        assertTrue(server.store.follows.stream().noneMatch(x -> x.UserInfoId.equals(me.Id)));
        assertEquals(0, count(page));
    }

    private Store.Work work(String id) {
        for (Store.Work w : server.store.works.values()) {
            if (w.Id.equals(id)) {
                return w;
            }
        }
        return null;
    }

    private static void menu(WorksActivity page, int row, int item) {
        click(list(page, R.id.recy_view).getChildAt(row));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    @Test
    public void worksAddUploadsThenCoverMovesAndDeleteRemoves() throws Exception {
        Store.Work first = new Store.Work();
        first.Id = "w" + phone;
        first.UserInfoId = me.Id;
        first.FileUrl = "http://127.0.0.1/first.png";
        first.IsCover = 1;
        synchronized (server.store) {
            server.store.works.put(first.Id, first);
        }
        WorksActivity page = open(WorksActivity.class, new Intent());
        assertEquals(1, count(page));

        File image = File.createTempFile("work", ".png");
        Files.copy(Paths.get("src/main/res/mipmap/head_def.png"), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("imagepicker.result", image.getPath());
        click(page, R.id.tv_add);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).create().get();
        shadowOf(page).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        waitFor(() -> server.store.works.size() > 0 && count(page) == 2);
        Store.Work added = server.store.works.values().stream()
                .filter(w -> w.UserInfoId.equals(me.Id) && w != first).findFirst().get();
        assertTrue(added.FileUrl.contains(image.getName()));

        menu(page, 1, 0);
        assertEquals(1, added.IsCover);
        assertEquals(0, first.IsCover);
        assertEquals(View.VISIBLE, list(page, R.id.recy_view).getChildAt(0).findViewById(R.id.tv_cover).getVisibility());

        menu(page, 0, 1);
        assertNull(work(added.Id));
        assertEquals(1, first.IsCover);
        assertEquals(1, count(page));
    }

    @Test
    public void videoIsSavedPlayedAndDeleted() {
        StartVideoActivity page = open(StartVideoActivity.class, new Intent());
        assertEquals(View.GONE, page.video.getVisibility());

        page.etVideo.setText("http://127.0.0.1/me.mp4");
        click(page.btnSave);
        Store.Work live = server.store.works.values().stream()
                .filter(w -> w.UserInfoId.equals(me.Id) && "1".equals(w.FileType)).findFirst().get();
        assertEquals("http://127.0.0.1/me.mp4", live.FileUrl);
        assertEquals(View.VISIBLE, page.video.getVisibility());
        assertEquals(live.FileUrl, page.video.jzDataSource.getCurrentUrl());

        click(page.tvDelete);
        assertNull(work(live.Id));
        assertEquals(View.GONE, page.video.getVisibility());
    }

    @Test
    public void employerOrdersListAndDetail() {
        Store.User boss = user("老板");
        Store.Enterprise e = new Store.Enterprise();
        e.Id = "e" + phone;
        e.UserInfoId = boss.Id;
        e.EnterpriseName = "星火科技";
        e.VerifyStatus = 2;
        Store.Resume resume = new Store.Resume();
        resume.Id = "re" + phone;
        resume.UserInfoId = me.Id;
        resume.Name = "小明";
        Store.ResumeOrder o = new Store.ResumeOrder();
        o.Id = "o" + phone;
        o.ResumeInfoId = resume.Id;
        o.Employer_UserInfoId = boss.Id;
        o.Employee_UserInfoId = me.Id;
        o.OrderType = 1;
        o.OrderStatus = 1;
        o.OrderAmount = 500;
        o.WorkTime = 10;
        o.PayDateTime = "2024-05-01T10:00:00";
        o.CreateDateTime = "2024-05-01T09:00:00";
        synchronized (server.store) {
            server.store.enterprises.put(e.Id, e);
            server.store.resumes.put(resume.Id, resume);
            server.store.resumeOrders.put(o.Id, o);
        }
        MyemployerActivity page = open(MyemployerActivity.class, new Intent());
        View row = list(page, R.id.recy_view).getChildAt(0);
        assertEquals("星火科技", text(row, R.id.tv_name));
        assertEquals("执行中", text(row, R.id.tv_status));

        click(row);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) detail.findViewById(android.R.id.message)).getText().toString()
                .contains("订单编号：" + o.Id));
    }

    @Test
    public void realNameSubmitThenRefusedOneIsResubmitted() {
        AuthenActivity add = open(AuthenActivity.class, new Intent().putExtra("type", "add"));
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_idcard, "12345");
        click(add, R.id.btn_commit);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_idcard, "110101199001011234");
        click(add, R.id.btn_commit);
        assertEquals(1, server.store.verified.get(me.Id).VerifyStatus);
        assertTrue(add.isFinishing());

        server.store.reviewRealName(me.Id, false, "照片不清晰");
        String response = "{\"CodeStatus\":20000,\"BodyContent\":" + new Gson().toJson(server.store.verified.get(me.Id)) + "}";
        GetAuthenActivity state = open(GetAuthenActivity.class, new Intent().putExtra("response", response));
        assertEquals("未通过", text(state, R.id.tv_status));
        assertEquals("原因：照片不清晰", text(state, R.id.tv_reason));
        click(state, R.id.btn_again);
        Intent again = shadowOf(state).getNextStartedActivity();
        assertEquals("update", again.getStringExtra("type"));

        AuthenActivity update = open(AuthenActivity.class, again);
        type(update, R.id.et_name, "张三");
        type(update, R.id.et_idcard, "110101199001011234");
        click(update, R.id.btn_commit);
        assertEquals(1, server.store.verified.get(me.Id).VerifyStatus);
        assertEquals("", server.store.verified.get(me.Id).Reason);
    }

    @Test
    public void editorSavesTheIntroduction() {
        EditorActivity page = open(EditorActivity.class, new Intent()
                .putExtra("Introduction", "旧介绍").putExtra("Laber", "设计"));
        assertEquals("旧介绍", text(page, R.id.et_introduction));
        type(page, R.id.et_introduction, "");
        click(page, R.id.btn_save);
        assertEquals("请填写服务介绍", ShadowToast.getTextOfLatestToast());

        type(page, R.id.et_introduction, "海报与插画设计");
        click(page, R.id.btn_save);
        assertEquals("海报与插画设计", me.Introduction);
        assertTrue(page.isFinishing());
    }

    @Test
    public void myEvaluationsShowScoreAndComments() {
        Store.User boss = user("老板");
        Store.Comment c = new Store.Comment();
        c.Id = "c" + phone;
        c.UserInfoId = boss.Id;
        c.EmployeeUserInfoId = me.Id;
        c.Score = 4;
        c.CommentContent = "交付准时";
        c.CreateDateTime_Text = "2024-05-01";
        synchronized (server.store) {
            server.store.comments.add(c);
        }
        MyevaluationActivity page = open(MyevaluationActivity.class, new Intent());
        assertEquals("综合评价:  超过期望，愿意推荐他人雇佣", text(page, R.id.tv_info));
        View row = list(page, R.id.public_recyleview).getChildAt(0);
        assertEquals("交付准时", text(row, R.id.tv_content));
        assertEquals("老板", text(row, R.id.tv_nick));
    }
}
