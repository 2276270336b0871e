package com.example.administrator.free_will_android.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.RemoteActivity;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.activity.tbs.TBSFileViewActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** An employer views a candidate's résumé: the three tabs, hiring and paying, chat, the attachment, remote evaluation. */
@RunWith(RobolectricTestRunner.class)
public class ResumeDetailsTest extends AppTest {
    private static long phone = 13900008000L;
    private Store.User seeker, employer;
    private Store.Resume resume;

    @Before
    public void setUp() {
        Store s = server.store;
        synchronized (s) {
            seeker = s.createUser(String.valueOf(++phone));
            resume = new Store.Resume();
            resume.Id = "rv" + phone;
            resume.UserInfoId = seeker.Id;
            resume.Name = "小测";
            resume.Gender = "1";
            resume.JobPosition = "f001001001";
            resume.JobPositionText = "美工";
            resume.HourlySalary = 50;
            Store.Skill skill = new Store.Skill();
            skill.SkillName = "Photoshop";
            resume.Skills.add(skill);
            Store.WorkExp work = new Store.WorkExp();
            work.CompanyName = "某电商公司";
            resume.WorkExperiences.add(work);
            s.resumes.put(resume.Id, resume);
            employer = s.createUser(String.valueOf(++phone));
            Store.Enterprise e = new Store.Enterprise();
            e.Id = "ev" + phone;
            e.UserInfoId = employer.Id;
            e.VerifyStatus = 2;
            s.enterprises.put(e.Id, e);
        }
    }

    private static void login(Store.User u) {
        Preferences.saveLogiongBean("{\"CodeStatus\":20000,\"BodyContent\":" + new Gson().toJson(u) + "}");
    }

    /** A click, then the main looper runs (the bindings' debounce clears there). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ResumedetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumedetailsActivity.class)
                .putExtra("ResumeId", resume.Id).putExtra("UserInfoId", seeker.Id);
        ResumedetailsActivity a = Robolectric.buildActivity(ResumedetailsActivity.class, intent).setup().get();
        waitFor(() -> a.findViewById(R.id.tv_name) != null && text(a, R.id.tv_name).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void threeTabsShowTheResume() {
        Store.Comment c = new Store.Comment();
        c.Id = "cv" + phone;
        c.UserInfoId = employer.Id;
        c.EmployeeUserInfoId = seeker.Id;
        c.CommentContent = "认真负责";
        c.Score = 5;
        synchronized (server.store) {
            server.store.comments.add(c);
            for (int i = 0; i < 2; i++) {
                Store.Work w = new Store.Work();
                w.Id = "wv" + phone + i;
                w.UserInfoId = seeker.Id;
                server.store.works.put(w.Id, w);
            }
        }
        resume.Profile = server.store.baseUrl + "avatar.png";
        login(employer);
        ResumedetailsActivity a = open();

        assertEquals("小测", text(a, R.id.tv_name));
        assertEquals("Photoshop", text(a, R.id.tv_job));
        assertEquals(1, ((ListView) a.findViewById(R.id.recy_job)).getAdapter().getCount());
        assertEquals("评价（1)", text(a, R.id.tv_pj));
        assertEquals("作品（2)", text(a, R.id.tv_zp));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly1).getVisibility());
        click(a, R.id.iv_logo);
        assertNotNull(latestPopup().getContentView().findViewById(R.id.photoView));

        click(a, R.id.tv_pj);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_page)).getCurrentItem());
        waitFor(() -> adapterCount(a, R.id.public_recyleview) == 1);

        click(a, R.id.tv_zp);
        waitFor(() -> adapterCount(a, R.id.recy_view) == 2);
        ((RecyclerView) a.findViewById(R.id.recy_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // the full-screen pager opens on the work tapped, not on the first
        assertEquals(1, ((ViewPager) latestPopup().getContentView().findViewById(R.id.viewpager)).getCurrentItem());
    }

    private static int adapterCount(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        if (r == null || r.getAdapter() == null) {
            return -1;
        }
        return r.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) r.getAdapter()).getData().size()
                : r.getAdapter().getItemCount();
    }

    @Test
    public void hireCreatesTheOrderAndAPaidResultOpensMyEmployeesOnce() {
        login(employer);
        ResumedetailsActivity a = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(a, R.id.tv_buy);
        View pop = latestPopup().getContentView();
        ((TextView) pop.findViewById(R.id.et_time)).setText("10");
        pop.findViewById(R.id.ly_cirfim).performClick();
        pop.findViewById(R.id.tv_pay).performClick();

        waitFor(() -> "请先安装好微信".equals(ShadowToast.getTextOfLatestToast()));
        Store.ResumeOrder order = null;
        for (Store.ResumeOrder o : server.store.resumeOrders.values()) {
            order = o.ResumeInfoId.equals(resume.Id) ? o : order;
        }
        assertEquals(500.0, order.OrderAmount, 0);
        assertEquals(550.0, order.TotalFee, 0);
        assertEquals(0, order.OrderStatus);
        // WeChat is missing here: the order stays unpaid and the screen stays put
        assertNull(nextStarted());
        assertFalse(a.isFinishing());

        assertTrue(server.store.markPaid(order.Id));
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyemployeesActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
        assertTrue(a.isFinishing());
    }

    @Test
    public void buyWithoutAnEnterpriseReplyStillOpensTheOrderForm() {
        Preferences.saveLogiongBean("{\"CodeStatus\":20000,\"BodyContent\":{\"Id\":\"nobody\"}}");
        ResumedetailsActivity a = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(a, R.id.tv_buy);
        View pop = latestPopup().getContentView();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.rl_vip).getVisibility());
        ((TextView) pop.findViewById(R.id.et_time)).setText("2");
        assertEquals("110.0", ((TextView) pop.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void chatOpensWithTheCandidateButNotWithYourself() {
        NIMClient.getService(AuthService.class).login(new LoginInfo(employer.Id, employer.Token));
        login(employer);
        click(open(), R.id.consulting);
        assertEquals(1, chatsOpened(seeker.Id));

        login(seeker);
        ResumedetailsActivity own = open();
        assertEquals(View.GONE, own.findViewById(R.id.ly1).getVisibility());
        click(own, R.id.consulting);
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());
        assertEquals(1, chatsOpened(seeker.Id));

        NIMClient.getService(AuthService.class).logout();
        click(own, R.id.consulting);
        assertEquals(LogingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The IM stand-in logs each chat it opens. */
    private static long chatsOpened(String account) {
        return ShadowLog.getLogsForTag("NimUIKit").stream().filter(l -> l.msg.endsWith(": " + account)).count();
    }

    @Test
    public void attachmentIsDownloadedAndShown() throws Exception {
        byte[] pdf = new byte[3000];
        new OkHttpClient().newCall(new Request.Builder().url(server.store.baseUrl + "cv/" + resume.Id + ".pdf")
                .put(RequestBody.create(MediaType.parse("application/pdf"), pdf)).build()).execute().close();
        resume.ResumeInfoAttachmentId = "att" + phone;
        resume.FileUrl = server.store.baseUrl + "cv/" + resume.Id + ".pdf";
        resume.FileName = "小测的简历.pdf";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login(employer);
        ResumedetailsActivity a = open();
        click(a, R.id.ly_fj);

        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(TBSFileViewActivity.class.getName(), started[0].getComponent().getClassName());
        TBSFileViewActivity view = Robolectric.buildActivity(TBSFileViewActivity.class, started[0]).setup().get();
        assertEquals("小测的简历.pdf", text(view, R.id.tv_title));
        assertEquals(Formatter.formatFileSize(view, 3000), text(view, R.id.tv_size));
    }

    @Test
    public void remoteEvaluationRoutesByScore() {
        login(seeker);
        server.store.setTestScore(seeker.Id, "1", 8);
        ResumedetailsActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.ly_pg).getVisibility());
        RemoteActivity remote = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        waitFor(() -> remote.findViewById(R.id.btn_message).getVisibility() == View.VISIBLE);
        click(remote, R.id.btn_message);
        Intent asm = nextStarted();
        assertEquals(seeker.Id, asm.getStringExtra("Userid"));

        RemoteAsmActivity reading = Robolectric.buildActivity(RemoteAsmActivity.class, asm).setup().get();
        click(reading, R.id.btn_message);
        assertEquals("需要阅读60秒后才能去评估", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(reading, R.id.btn_message);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("userId=" + seeker.Id));

        server.store.setTestScore(seeker.Id, "1", 12);
        RemoteActivity passed = Robolectric.buildActivity(RemoteActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, passed.findViewById(R.id.btn_message).getVisibility());
        a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_pg).getVisibility());
        click(a, R.id.ly_pg);
        assertEquals(RemoteActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
