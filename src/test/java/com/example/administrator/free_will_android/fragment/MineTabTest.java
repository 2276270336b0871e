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
import android.widget.TextView;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.IntegralActivity;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.RemoteResumeActivity;
import com.example.administrator.free_will_android.activity.WalletActivity;
import com.example.administrator.free_will_android.activity.enterprise.PositionListActivity;
import com.example.administrator.free_will_android.activity.enterprise.RemoteAsmActivity;
import com.example.administrator.free_will_android.activity.serviceui.AuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.GetAuthenActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.utils.yunxin.LogoutHelper;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The Me tab: its header and the rows that open the other pages. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends AppTest {
    private static long phone = 13900003000L;
    private Store.User me;
    private ActivityController<MainActivity> host;
    private MineFragment mine;

    @Before
    public void setUp() {
        synchronized (server.store) {
            me = server.store.createUser(String.valueOf(++phone));
            me.NickName = "小明";
            me.CreditCount = 35;
            me.Balance = 88;
        }
        Preferences.saveLogiongBean("{\"CodeStatus\":20000,\"BodyContent\":" + new Gson().toJson(me) + "}");
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.Id, me.Token));
    }

    private void openTab() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        host.get().findViewById(R.id.tv_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        mine = (MineFragment) host.get().getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tv_mine));
        settle();
        while (nextStarted() != null) {
            // drop what the host opened on its own
        }
    }

    private void click(int id) {
        mine.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    private String text(int id) {
        return ((TextView) mine.getView().findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> page, Intent started) {
        assertEquals(page.getName(), started.getComponent().getClassName());
    }

    @Test
    public void headerShowsNameCreditsAndHandsTheAccountOn() {
        openTab();
        assertEquals("小明", text(R.id.tv_name));
        assertEquals("35包", text(R.id.tv_count));

        click(R.id.rl_wallet);
        Intent wallet = nextStarted();
        assertOpens(WalletActivity.class, wallet);
        assertTrue(wallet.getStringExtra("response").contains("\"Balance\":88"));
        click(R.id.rl_lc);
        Intent credits = nextStarted();
        assertOpens(IntegralActivity.class, credits);
        assertEquals(35, credits.getIntExtra("count", 0));
    }

    @Test
    public void loggedOutRowsRefuse() {
        LogoutHelper.logout();
        openTab();
        assertEquals("点击登录", text(R.id.tv_name));
        click(R.id.rl_zp);
        assertEquals("暂未登录", ShadowToast.getTextOfLatestToast());
        click(R.id.rl_wallet);
        assertEquals("暂未登录", ShadowToast.getTextOfLatestToast());
        click(R.id.rl_userinfo);
        assertOpens(LogingActivity.class, nextStarted());
    }

    @Test
    public void verifiedEnterpriseOpensMyPostedJobs() {
        openTab();
        click(R.id.rl_fb);
        assertEquals("请先进行企业认证", ShadowToast.getTextOfLatestToast());

        Store.Enterprise e = new Store.Enterprise();
        e.Id = "e" + phone;
        e.UserInfoId = me.Id;
        e.EnterpriseName = "星火科技";
        e.VerifyStatus = 2;
        synchronized (server.store) {
            server.store.enterprises.put(e.Id, e);
        }
        host.pause().resume();
        settle();
        click(R.id.rl_fb);
        Intent jobs = nextStarted();
        assertOpens(PositionListActivity.class, jobs);
        assertEquals(e.Id, jobs.getStringExtra("enterpriseId"));
    }

    @Test
    public void verificationAndRemoteTestRouteByState() {
        openTab();
        click(R.id.rl_certification);
        Intent add = nextStarted();
        assertOpens(AuthenActivity.class, add);
        assertEquals("add", add.getStringExtra("type"));

        Store.Verified v = new Store.Verified();
        v.UserInfoId = me.Id;
        v.RealName = "张三";
        v.VerifyStatus = 1;
        synchronized (server.store) {
            server.store.verified.put(me.Id, v);
        }
        click(R.id.rl_certification);
        Intent state = nextStarted();
        assertOpens(GetAuthenActivity.class, state);
        assertTrue(state.getStringExtra("response").contains("\"VerifyStatus\":1"));

        click(R.id.rl_yc);
        Intent untested = nextStarted();
        assertOpens(RemoteAsmActivity.class, untested);
        assertEquals(me.Id, untested.getStringExtra("Userid"));
        server.store.setTestScore(me.Id, "1", 12);
        click(R.id.rl_yc);
        assertOpens(RemoteResumeActivity.class, nextStarted());
    }

    @Test
    public void workerAppRowOpensTheAppWhenInstalledElseTheDownloadPage() throws Exception {
        openTab();
        click(R.id.rl_app);
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("https://www.portal.example/m/downloadForWork"), download.getData());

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
