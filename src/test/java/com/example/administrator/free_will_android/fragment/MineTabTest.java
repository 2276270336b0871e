/*
 * Tests the Me tab. setUp logs in a user with CreditCount 35 and Balance 88. Each test opens
 * MainActivity on that tab, finds the MineFragment, taps its rows and checks which activity each
 * row starts and with what extras. The local click and text overloads look ids up inside the
 * fragment's own view. The host controller is kept so tests can pause, resume or destroy the
 * activity while replies are pending.
 */
package com.example.administrator.free_will_android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.IntegralActivity;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.RemoteResumeActivity;
import com.example.administrator.free_will_android.activity.WalletActivity;
import com.example.administrator.free_will_android.activity.enterprise.EnterHomeActivity;
import com.example.administrator.free_will_android.activity.enterprise.MyemployeesActivity;
import com.example.administrator.free_will_android.activity.enterprise.PositionListActivity;
import com.example.administrator.free_will_android.activity.enterprise.RemoteAsmActivity;
import com.example.administrator.free_will_android.activity.serviceui.AuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.GetAuthenActivity;
import com.example.administrator.free_will_android.utils.yunxin.LogoutHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Store;

/** The Me tab: its header and the rows that open the other pages. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTest {
    private Store.User me;
    /**
     * Replaced by each openTab call, together with mine; leavingBeforeARowsReplyDoesNotCrash opens
     * and destroys it several times.
     */
    private ActivityController<MainActivity> host;
    private MineFragment mine;

    @Before
    public void setUp() {
        me = newUser("小明");
        me.CreditCount = 35;
        me.Balance = 88;
        login(me);
    }

    private void openTab() {
        host = openOnMineTab();
        mine = tab(host.get(), MineFragment.class);
    }

    private void click(int id) {
        click(mine.getView().findViewById(id));
    }

    private String text(int id) {
        return text(mine.getView(), id);
    }

    @Test
    public void headerShowsNameCreditsAndHandsTheAccountOn() {
        openTab();
        assertEquals("小明", text(R.id.tv_name));
        // Credits are shown as the count followed by 包.
        assertEquals("35包", text(R.id.tv_count));

        click(R.id.rl_wallet);
        Intent wallet = nextStarted(WalletActivity.class);
        // The wallet receives the user reply as raw JSON, so a substring check on "Balance":88
        // confirms the right account was handed on.
        assertTrue(wallet.getStringExtra("response").contains("\"Balance\":88"));
        click(R.id.rl_lc);
        Intent credits = nextStarted(IntegralActivity.class);
        assertEquals(35, credits.getIntExtra("count", 0));
        click(R.id.rl_my);
        assertEquals("false", nextStarted(EnterHomeActivity.class).getStringExtra("isshow"));
        click(R.id.rl_using);
        nextStarted(MyemployeesActivity.class);
    }

    @Test
    public void leavingBeforeTheCreditReplyDoesNotCrash() {
        leaveAtOnce(MineFragment::new);
    }

    @Test
    public void leavingBeforeARowsReplyDoesNotCrash() {
        // Each pass opens a fresh host and idles so the tab's own startup requests finish. It then
        // taps one row, which sends that row's request, and destroys the host before the reply
        // arrives.
        for (int row : new int[] {R.id.rl_certification, R.id.rl_guide, R.id.rl_yc}) {
            openTab();
            shadowOf(Looper.getMainLooper()).idle();
            mine.getView().findViewById(row).performClick();
            host.pause().stop().destroy();
            settle();
        }
    }

    @Test
    public void loggedOutRowsRefuse() {
        // Logged out before the tab opens, so the header shows 点击登录 and the rows refuse.
        LogoutHelper.logout();
        openTab();
        assertEquals("点击登录", text(R.id.tv_name));
        click(R.id.rl_zp);
        assertEquals("暂未登录", toast());
        click(R.id.rl_wallet);
        assertEquals("暂未登录", toast());
        click(R.id.rl_userinfo);
        nextStarted(LogingActivity.class);
    }

    @Test
    public void verifiedEnterpriseOpensMyPostedJobs() {
        openTab();
        click(R.id.rl_fb);
        assertEquals("请先进行企业认证", toast());

        Store.Enterprise e = verifiedEnterprise(me);
        // The tab only picks up the new enterprise after a resume, so it is paused and resumed and
        // the resulting request is settled before rl_fb is tapped again.
        host.pause().resume();
        settle();
        click(R.id.rl_fb);
        assertEquals(e.Id, nextStarted(PositionListActivity.class).getStringExtra("enterpriseId"));
    }

    @Test
    public void verificationAndRemoteTestRouteByState() {
        openTab();
        click(R.id.rl_certification);
        // With no verification record the row starts a new verification ("add").
        assertEquals("add", nextStarted(AuthenActivity.class).getStringExtra("type"));

        Store.Verified v = new Store.Verified();
        v.UserInfoId = me.Id;
        v.RealName = "张三";
        // A record at VerifyStatus 1 sends the row to GetAuthenActivity with that record's JSON.
        v.VerifyStatus = 1;
        synchronized (server.store) {
            server.store.verified.put(me.Id, v);
        }
        click(R.id.rl_certification);
        assertTrue(nextStarted(GetAuthenActivity.class).getStringExtra("response").contains("\"VerifyStatus\":1"));

        // Without a test score rl_yc starts the reading page; after a score of 12 it goes to
        // RemoteResumeActivity.
        click(R.id.rl_yc);
        assertEquals(me.Id, nextStarted(RemoteAsmActivity.class).getStringExtra("Userid"));
        server.store.setTestScore(me.Id, "1", 12);
        click(R.id.rl_yc);
        nextStarted(RemoteResumeActivity.class);
    }

    @Test
    public void websiteAndWorkerAppRowsOpenTheBrowserOrTheApp() throws Exception {
        openTab();
        click(R.id.rl_xt);
        assertEquals(Uri.parse("https://www.portal.example"), nextStarted().getData());
        // With the worker app not installed, rl_app opens its download page in a browser.
        click(R.id.rl_app);
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("https://www.portal.example/m/downloadForWork"), download.getData());

        // Installing the package and giving it a MAIN/LAUNCHER activity lets the row resolve a
        // launch intent, which it starts with the "offer" extra.
        String pkg = "com.example.developer.freewill_work_android";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        ComponentName launcher = new ComponentName(pkg, pkg + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        click(R.id.rl_app);
        Intent app = nextStarted();
        assertEquals(pkg, app.getComponent().getPackageName());
        assertEquals("offer", app.getStringExtra("offer"));
    }
}
