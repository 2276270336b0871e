/*
 * Tests the résumé detail screen under Robolectric against the in-process server's Store. setUp
 * builds a seeker with one résumé (one skill, one work experience) and an employer with a verified
 * enterprise. Each test then logs someone in, seeds any extra store records and opens the screen
 * through open(). It checks the tabs, the hire-and-pay flow, chat, the attachment viewer and the
 * remote-evaluation route. The screen only sees what the store holds when it is opened, so records
 * are always written before the activity starts. Helpers such as login, popup, toast, nextStarted,
 * settle and waitFor are inherited from AppTest.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.RemoteActivity;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.activity.tbs.TBSFileViewActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import backend.Store;

/** An employer views a candidate's résumé: the three tabs, hiring and paying, chat, the attachment, remote evaluation. */
@RunWith(RobolectricTestRunner.class)
public class ResumeDetailsTest extends AppTest {
    /**
     * Rebuilt by setUp before every test; the seeker owns the résumé and the employer is the one
     * who views it.
     */
    private Store.User seeker, employer;
    private Store.Resume resume;

    @Before
    public void setUp() {
        seeker = newUser("求职者");
        resume = newResume(seeker, "小测");
        // These fields are set after newResume returned, and the screen is expected to show them
        // (tv_job reads "Photoshop"), so the test relies on this object being the one the server
        // serves.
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
        employer = newUser("雇主");
        // Gives the employer a verified enterprise, which the hiring tests need and the tests that
        // log in as the seeker do not get.
        verifiedEnterprise(employer);
    }

    /**
     * Passes both extras the activity reads. It waits until tv_name is inflated and non-empty,
     * which means the résumé reply has been applied, so callers can assert at once. The null check
     * comes first because the view may not exist yet while the layout is still loading.
     */
    private ResumedetailsActivity open() {
        ResumedetailsActivity a = open(ResumedetailsActivity.class,
                new Intent().putExtra("ResumeId", resume.Id).putExtra("UserInfoId", seeker.Id));
        waitFor(() -> a.findViewById(R.id.tv_name) != null && text(a, R.id.tv_name).length() > 0);
        return a;
    }

    @Test
    public void threeTabsShowTheResume() {
        // One comment and two works for the seeker make the tab titles read 评价（1) and 作品（2).
        Store.Comment c = new Store.Comment();
        c.Id = newId("k");
        c.UserInfoId = employer.Id;
        c.EmployeeUserInfoId = seeker.Id;
        c.CommentContent = "认真负责";
        c.Score = 5;
        // Collections are changed under the store's monitor, the same lock the counting helpers in
        // these tests take while they read.
        synchronized (server.store) {
            server.store.comments.add(c);
            for (int i = 0; i < 2; i++) {
                Store.Work w = new Store.Work();
                w.Id = newId("w");
                w.UserInfoId = seeker.Id;
                server.store.works.put(w.Id, w);
            }
        }
        // Points the avatar at a path on the test server so the image request resolves; tapping
        // iv_logo then opens the photo popup.
        resume.Profile = server.store.baseUrl + "avatar.png";
        login(employer);
        ResumedetailsActivity a = open();

        assertEquals("小测", text(a, R.id.tv_name));
        assertEquals("Photoshop", text(a, R.id.tv_job));
        // recy_job is a ListView of work experiences, and setUp added exactly one.
        assertEquals(1, ((ListView) a.findViewById(R.id.recy_job)).getAdapter().getCount());
        // The title mixes a full-width opening parenthesis with an ASCII closing one, so the
        // string must match exactly.
        assertEquals("评价（1)", text(a, R.id.tv_pj));
        assertEquals("作品（2)", text(a, R.id.tv_zp));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly1).getVisibility());
        click(a, R.id.iv_logo);
        assertNotNull(popup().findViewById(R.id.photoView));

        // Tapping the tab title moves the pager to page 1. That page's list loads separately, so
        // the count is polled rather than asserted at once.
        click(a, R.id.tv_pj);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.view_page)).getCurrentItem());
        waitFor(() -> adapterCount(a, R.id.public_recyleview) == 1);

        click(a, R.id.tv_zp);
        waitFor(() -> adapterCount(a, R.id.recy_view) == 2);
        ((RecyclerView) a.findViewById(R.id.recy_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // the full-screen pager opens on the work tapped, not on the first
        assertEquals(1, ((ViewPager) popup().findViewById(R.id.viewpager)).getCurrentItem());
    }

    /**
     * Returns -1 until the list and its adapter exist, so waitFor keeps polling instead of
     * failing. For a BaseQuickAdapter it counts getData() only, because that adapter's item count
     * can include header, footer or load-more views.
     */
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
        // Lets the delayed startup work finish before buy is tapped, so the popup is built from
        // loaded state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(a, R.id.tv_buy);
        View pop = popup();
        ((TextView) pop.findViewById(R.id.et_time)).setText("10");
        pop.findViewById(R.id.ly_cirfim).performClick();
        pop.findViewById(R.id.tv_pay).performClick();

        // Payment can't start without WeChat, so the order exists but is left unpaid.
        waitFor(() -> "请先安装好微信".equals(toast()));
        Store.ResumeOrder order = null;
        // Keeps the last order for this résumé in the map's iteration order; if none is found,
        // order stays null and the next line throws.
        for (Store.ResumeOrder o : server.store.resumeOrders.values()) {
            order = o.ResumeInfoId.equals(resume.Id) ? o : order;
        }
        assertEquals(500.0, order.OrderAmount, 0);
        assertEquals(550.0, order.TotalFee, 0);
        assertEquals(0, order.OrderStatus);
        // WeChat is missing here: the order stays unpaid and the screen stays put
        assertNull(nextStarted());
        assertFalse(a.isFinishing());

        // A paid result must start MyemployeesActivity exactly once and close this screen; the
        // second nextStarted proves there is no duplicate start.
        deliverPaid(order.Id);
        nextStarted(MyemployeesActivity.class);
        assertNull(nextStarted());
        assertTrue(a.isFinishing());
    }

    @Test
    public void buyWithoutAnEnterpriseReplyStillOpensTheOrderForm() {
        // A user with only an Id and no enterprise in the store, so the enterprise lookup brings
        // back nothing usable.
        Store.User nobody = new Store.User();
        nobody.Id = "nobody";
        login(nobody);
        ResumedetailsActivity a = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(a, R.id.tv_buy);
        View pop = popup();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.rl_vip).getVisibility());
        ((TextView) pop.findViewById(R.id.et_time)).setText("2");
        // Two hours × 50 = 100, times 1.1 = 110, shown as a double's string.
        assertEquals("110.0", text(pop, R.id.tv_money));
    }

    @Test
    public void chatOpensWithTheCandidateButNotWithYourself() {
        login(employer);
        // chatsOpened counts the NimUIKit log lines that end with the seeker's account, so one tap
        // gives 1.
        click(open(), R.id.consulting);
        assertEquals(1, chatsOpened(seeker.Id));

        login(seeker);
        ResumedetailsActivity own = open();
        // On your own résumé ly1 is hidden, and consulting only shows a toast; the count stays at
        // 1.
        assertEquals(View.GONE, own.findViewById(R.id.ly1).getVisibility());
        click(own, R.id.consulting);
        assertEquals("不能和自己聊天", toast());
        assertEquals(1, chatsOpened(seeker.Id));

        // Once the IM session is logged out, consulting sends the user to the login screen
        // instead.
        NIMClient.getService(AuthService.class).logout();
        click(own, R.id.consulting);
        nextStarted(LogingActivity.class);
    }

    @Test
    public void leavingMyResumeWhileAReplyIsPendingIsQuiet() throws Exception {
        // Giving the seeker an enterprise makes returning to the résumé tab send the enterprise
        // lookup that this test leaves pending.
        verifiedEnterprise(seeker);
        attachPdf(resume, "小测的简历.pdf", 3000);
        Store.Work w = new Store.Work();
        w.Id = newId("w");
        w.UserInfoId = seeker.Id;
        synchronized (server.store) {
            server.store.works.put(w.Id, w);
        }
        login(seeker);
        Intent mine = new Intent().putExtra("ResumeId", resume.Id).putExtra("UserInfoId", seeker.Id);
        ActivityController<ResumedetailsActivity> c = openController(ResumedetailsActivity.class, mine);
        waitFor(() -> text(c.get(), R.id.tv_zp).equals("作品（1)"));
        click(c.get(), R.id.tv_zp);
        shadowOf(Looper.getMainLooper()).idle();
        // the résumé tab comes back and looks my enterprise up; I leave before the reply
        c.get().findViewById(R.id.tv_jl).performClick();
        // Destroys before the reply, and settle drains the pending work so a late callback runs
        // against the dead activity.
        c.pause().stop().destroy();
        settle();
        // A second instance repeats the pattern with the attachment row: tap, then destroy at
        // once.
        ActivityController<ResumedetailsActivity> again = openController(ResumedetailsActivity.class, mine);
        waitFor(() -> again.get().findViewById(R.id.ly_fj) != null);
        shadowOf(Looper.getMainLooper()).idle();
        again.get().findViewById(R.id.ly_fj).performClick();
        again.pause().stop().destroy();
        settle();
    }

    /** The IM stand-in logs each chat it opens. */
    private static long chatsOpened(String account) {
        return ShadowLog.getLogsForTag("NimUIKit").stream().filter(l -> l.msg.endsWith(": " + account)).count();
    }

    @Test
    public void attachmentIsDownloadedAndShown() throws Exception {
        // A 3000-byte PDF; the viewer's size line is compared with the platform's own formatting
        // of 3000, so the units match the test locale.
        attachPdf(resume, "小测的简历.pdf", 3000);
        login(employer);
        ResumedetailsActivity a = open();
        click(a, R.id.ly_fj);
        TBSFileViewActivity view = openStarted(TBSFileViewActivity.class);
        assertEquals("小测的简历.pdf", text(view, R.id.tv_title));
        assertEquals(Formatter.formatFileSize(view, 3000), text(view, R.id.tv_size));
    }

    @Test
    public void remoteEvaluationRoutesByScore() {
        login(seeker);
        // A score of 8 on test "1" leaves ly_pg hidden and shows btn_message on RemoteActivity;
        // the score of 12 set further down flips both.
        server.store.setTestScore(seeker.Id, "1", 8);
        ResumedetailsActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.ly_pg).getVisibility());
        RemoteActivity remote = open(RemoteActivity.class, new Intent());
        waitFor(() -> remote.findViewById(R.id.btn_message).getVisibility() == View.VISIBLE);
        click(remote, R.id.btn_message);
        Intent asm = nextStarted(RemoteAsmActivity.class);
        assertEquals(seeker.Id, asm.getStringExtra("Userid"));

        RemoteAsmActivity reading = open(RemoteAsmActivity.class, asm);
        // a link that no installed app opens leaves the page as it is
        shadowOf(reading.getApplication()).checkActivities(true);
        WebView web = reading.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/chat"));
        shadowOf(reading.getApplication()).checkActivities(false);
        click(reading, R.id.btn_message);
        // The reading page blocks evaluation for 60 seconds; idling 61 seconds of looper time gets
        // past that gate.
        assertEquals("需要阅读60秒后才能去评估", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(reading, R.id.btn_message);
        assertTrue(nextStarted(WebViewActivity.class).getStringExtra("url").endsWith("userId=" + seeker.Id));

        server.store.setTestScore(seeker.Id, "1", 12);
        RemoteActivity passed = open(RemoteActivity.class, new Intent());
        assertEquals(View.GONE, passed.findViewById(R.id.btn_message).getVisibility());
        // The screen is reopened so it reads the new score; ly_pg then shows and leads to
        // RemoteActivity.
        a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_pg).getVisibility());
        click(a, R.id.ly_pg);
        nextStarted(RemoteActivity.class);
    }
}
