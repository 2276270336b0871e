package com.example.administrator.free_will_android.fragment;

import static com.example.administrator.free_will_android.fragment.JobsTabTest.host;
import static com.example.administrator.free_will_android.fragment.JobsTabTest.popup;
import static com.example.administrator.free_will_android.fragment.JobsTabTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.PersonnelTypeActivity;
import com.example.administrator.free_will_android.activity.enterprise.ResumedetailsActivity;
import com.example.administrator.free_will_android.activity.enterprise.SearchPersonActivity;
import com.example.administrator.free_will_android.activity.enterprise.SearchResultActivity;
import com.example.administrator.free_will_android.adapter.PersonnellistAdapter;
import com.example.administrator.free_will_android.adapter.SearchlsAdapter;
import com.example.administrator.free_will_android.bean.PersonnelListBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Clock;
import java.time.Duration;
import java.util.function.Predicate;

import backend.Store;

/** The Talent tab: the résumé list and its filters, the shortcuts, the talent search, the daily "+1". */
@RunWith(RobolectricTestRunner.class)
public class TalentTabTest extends AppTest {
    private static long phone = 13700005000L;
    private BaseActivity activity;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        System.setProperty("amap.location", "浙江省,杭州市,西湖区,30.25,120.15");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        NIMClient.getService(AuthService.class).logout();
        Preferences.saveLogiongBean("");
    }

    private static int openResumes(Predicate<Store.Resume> filter, int max) {
        int n = 0;
        synchronized (server.store) {
            for (Store.Resume r : server.store.resumes.values()) {
                n += r.IsOpen == 1 && filter.test(r) ? 1 : 0;
            }
        }
        return Math.min(n, max);
    }

    private static boolean shows(PersonnellistAdapter adapter, Predicate<Store.Resume> filter, int max) {
        if (adapter.getData().size() != openResumes(filter, max)) {
            return false;
        }
        for (PersonnelListBean.BodyContentBean.ListBean row : adapter.getData()) {
            if (!filter.test(server.store.resumes.get(row.getId()))) {
                return false;
            }
        }
        return true;
    }

    private static String city(Store.Resume r) {
        Store.Locate l = server.store.locates.get(r.UserInfoId);
        return l == null ? "" : l.City;
    }

    private PersonnellistAdapter talentTab() {
        host(activity, new PersonnelFragment());
        waitFor(() -> activity.findViewById(R.id.ly_yq) != null);
        return (PersonnellistAdapter) ((RecyclerView) activity.findViewById(R.id.public_recyleview)).getAdapter();
    }

    private void chooseRequirements(int... gridAndRow) {
        activity.findViewById(R.id.ly_yq).performClick();
        for (int i = 0; i < gridAndRow.length; i += 2) {
            tapRow(popup(), gridAndRow[i], gridAndRow[i + 1]);
        }
        popup().findViewById(R.id.tv_verify).performClick();
    }

    @Test
    public void talentListLoadsAndFiltersNarrowIt() {
        PersonnellistAdapter adapter = talentTab();
        waitFor(() -> shows(adapter, r -> true, 10));
        assertEquals("杭州市", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());

        // "同城" sends the located city; reset forgets it, also when the popup opens again
        chooseRequirements(R.id.recy_tc, 1);
        waitFor(() -> shows(adapter, r -> city(r).equals("杭州市"), 10));
        activity.findViewById(R.id.ly_yq).performClick();
        popup().findViewById(R.id.tv_default).performClick();
        popup().findViewById(R.id.tv_verify).performClick();
        waitFor(() -> shows(adapter, r -> true, 10));
        chooseRequirements(R.id.recy_jy, 2);
        waitFor(() -> shows(adapter, r -> r.WorkingYears >= 1 && r.WorkingYears <= 3, 10));
    }

    @Test
    public void positionFilterAllAtThirdLevelLoadsPagesInOrder() {
        synchronized (server.store) {
            for (int i = 0; i < 12; i++) {
                Store.User u = server.store.createUser(String.valueOf(++phone));
                Store.Resume r = new Store.Resume();
                r.Id = "rt" + phone;
                r.UserInfoId = u.Id;
                r.Name = "客服" + i;
                r.JobPosition = "f003001002";
                r.IsOpen = 1;
                server.store.resumes.put(r.Id, r);
            }
        }
        PersonnellistAdapter adapter = talentTab();
        activity.findViewById(R.id.rl_zn).performClick();
        tapRow(popup(), R.id.recy_view, 3);   // 客服运营
        tapRow(popup(), R.id.recy_pos, 1);    // 客服
        tapRow(popup(), R.id.recy_zw, 0);     // 全部
        waitFor(() -> shows(adapter, r -> r.JobPosition.startsWith("f003001"), 10));
        settle();
        ((PersonnelFragment) activity.getSupportFragmentManager().getFragments().get(0)).onLoadMoreRequested();
        waitFor(() -> shows(adapter, r -> r.JobPosition.startsWith("f003001"), 20));
    }

    @Test
    public void shortcutListsOneCategory() {
        talentTab();
        activity.findViewById(R.id.iv_mg).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonnelTypeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("f001", started.getStringExtra("positionId"));

        PersonnelTypeActivity type = Robolectric.buildActivity(PersonnelTypeActivity.class, started).setup().get();
        assertEquals("美工设计", ((TextView) type.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = type.findViewById(R.id.public_recyleview);
        PersonnellistAdapter adapter = (PersonnellistAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() > 0 && shows(adapter, r -> r.JobPosition.startsWith("f001"), 10));

        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(type).getNextStartedActivity();
        assertEquals(ResumedetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(adapter.getData().get(0).getId(), detail.getStringExtra("ResumeId"));
        assertEquals(adapter.getData().get(0).getUserInfoId(), detail.getStringExtra("UserInfoId"));
    }

    @Test
    public void searchKeepsTheLastTenKeywords() throws Exception {
        Preferences.saveSearch("");
        SearchPersonActivity search = Robolectric.buildActivity(SearchPersonActivity.class).setup().get();
        EditText box = search.findViewById(R.id.tv_search);
        box.setText("林");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("林", started.getStringExtra("keyword"));

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, started).setup().get();
        PersonnellistAdapter adapter = (PersonnellistAdapter) ((RecyclerView) result.findViewById(R.id.public_recyleview)).getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        for (PersonnelListBean.BodyContentBean.ListBean row : adapter.getData()) {
            assertTrue(row.getName().contains("林"));
        }

        SearchPersonActivity again = Robolectric.buildActivity(SearchPersonActivity.class).setup().get();
        SearchlsAdapter chips = (SearchlsAdapter) ((RecyclerView) again.findViewById(R.id.recy_label)).getAdapter();
        assertEquals(1, chips.getItemCount());
        assertEquals("林", chips.dataBeans.get(0).getName());
        EditText box2 = again.findViewById(R.id.tv_search);
        for (int i = 0; i < 10; i++) {
            box2.setText("k" + i);
            box2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        JSONArray kept = new JSONArray(Preferences.getSearch());
        assertEquals(10, kept.length());
        assertEquals("k0", kept.getJSONObject(0).getString("name"));
        assertEquals("k9", kept.getJSONObject(9).getString("name"));
    }

    @Test
    public void dailyCreditPopupShowsOncePerDay() {
        Store.User user = server.store.createUser(String.valueOf(++phone));
        Preferences.saveLogiongBean("{\"CodeStatus\":20000,\"BodyContent\":{\"Id\":\"" + user.Id + "\"}}");
        NIMClient.getService(AuthService.class).login(new LoginInfo(user.Id, user.Token));
        talentTab();
        waitFor(() -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.tv_lc) != null);
        PopupWindow first = latestPopup();
        assertEquals("+1", ((TextView) first.getContentView().findViewById(R.id.tv_lc)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(first.isShowing());

        BaseActivity second = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host(second, new PersonnelFragment());
        settle();
        assertSame(first, latestPopup());

        Clock today = server.store.clock;
        server.store.clock = Clock.offset(today, Duration.ofDays(1));
        try {
            BaseActivity nextDay = Robolectric.buildActivity(BaseActivity.class).setup().get();
            host(nextDay, new PersonnelFragment());
            waitFor(() -> latestPopup() != first);
            assertNotSame(first, latestPopup());
            assertTrue(latestPopup().isShowing());
        } finally {
            server.store.clock = today;
        }
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
