/*
 * Tests the Talent tab by hosting PersonnelFragment after permissions and a located city are set
 * up. The adapter's rows are compared with the open résumés (IsOpen 1) in server.store through
 * shows and openResumes. Other tests cover the filters, a second page, the category shortcut, the
 * talent search with its keyword history kept in Preferences, and the daily "+1" popup. The popup
 * test moves server.store.clock forward a day and restores it afterwards, since the store is
 * shared through a static.
 */
package com.example.administrator.free_will_android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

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

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;
import java.time.Duration;
import java.util.function.Predicate;

import backend.Store;

/** The Talent tab: the résumé list and its filters, the shortcuts, the talent search, the daily "+1". */
@RunWith(RobolectricTestRunner.class)
public class TalentTabTest extends AppTest {
    /**
     * Set by talentTab, which also returns the list's adapter.
     */
    private BaseActivity activity;

    @Before
    public void setUp() {
        grantPermissionsAndLocate();
    }

    /**
     * Counts open résumés that pass the filter, capped at max: 10 for one page, and 20 once a
     * second page has loaded.
     */
    private static int openResumes(Predicate<Store.Resume> filter, int max) {
        int n = 0;
        synchronized (server.store) {
            for (Store.Resume r : server.store.resumes.values()) {
                n += r.IsOpen == 1 && filter.test(r) ? 1 : 0;
            }
        }
        return Math.min(n, max);
    }

    /**
     * Same contract as the job version: the exact count plus every row passing the filter, polled
     * until the async reply lands.
     */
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

    /**
     * Gives "" when the user has no Locate record, so such résumés never match the located city.
     */
    private static String city(Store.Resume r) {
        Store.Locate l = server.store.locates.get(r.UserInfoId);
        return l == null ? "" : l.City;
    }

    private PersonnellistAdapter talentTab() {
        activity = host(new PersonnelFragment());
        // Waits until the filter bar exists, so callers can open its popups right away.
        waitFor(() -> activity.findViewById(R.id.ly_yq) != null);
        return (PersonnellistAdapter) ((RecyclerView) activity.findViewById(R.id.public_recyleview)).getAdapter();
    }

    @Test
    public void talentListLoadsAndFiltersNarrowIt() {
        PersonnellistAdapter adapter = talentTab();
        waitFor(() -> shows(adapter, r -> true, 10));
        assertEquals("杭州市", text(activity, R.id.tv_address));
        // a row opens its résumé
        RecyclerView list = activity.findViewById(R.id.public_recyleview);
        // Adapter position 1 holds data index 0, which is why the extras are compared with
        // getData().get(0).
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted(ResumedetailsActivity.class);
        assertEquals(adapter.getData().get(0).getId(), detail.getStringExtra("ResumeId"));
        assertEquals(adapter.getData().get(0).getUserInfoId(), detail.getStringExtra("UserInfoId"));

        // "同城" sends the located city; reset forgets it, also when the popup opens again
        chooseRequirements(activity, R.id.recy_tc, 1);
        waitFor(() -> shows(adapter, r -> city(r).equals("杭州市"), 10));
        resetRequirements(activity);
        waitFor(() -> shows(adapter, r -> true, 10));
        chooseRequirements(activity, R.id.recy_jy, 2);
        // Index 2 in recy_jy keeps WorkingYears from 1 to 3 inclusive.
        waitFor(() -> shows(adapter, r -> r.WorkingYears >= 1 && r.WorkingYears <= 3, 10));
    }

    @Test
    public void positionFilterAllAtThirdLevelLoadsPagesInOrder() {
        // Twelve open résumés at one third-level position make sure there are more than 10
        // matches, so the second page has rows to load.
        for (int i = 0; i < 12; i++) {
            Store.Resume r = newResume(newUser("客服" + i), "客服" + i);
            r.JobPosition = "f003001002";
            r.IsOpen = 1;
        }
        PersonnellistAdapter adapter = talentTab();
        activity.findViewById(R.id.rl_zn).performClick();
        tapRow(popup(), R.id.recy_view, 3);   // 客服运营
        tapRow(popup(), R.id.recy_pos, 1);    // 客服
        tapRow(popup(), R.id.recy_zw, 0);     // 全部
        // Choosing 全部 at the third level widens the match to the second-level prefix f003001.
        waitFor(() -> shows(adapter, r -> r.JobPosition.startsWith("f003001"), 10));
        // The first page's reply must be fully handled before load-more, or the pages could arrive
        // out of order.
        settle();
        ((PersonnelFragment) activity.getSupportFragmentManager().getFragments().get(0)).onLoadMoreRequested();
        waitFor(() -> shows(adapter, r -> r.JobPosition.startsWith("f003001"), 20));
    }

    @Test
    public void leavingBeforeTheRepliesDoesNotCrash() {
        // Logged in, so the daily-credit request is also pending when the fragment is torn down.
        login(newUser("路过"));
        leaveAtOnce(PersonnelFragment::new);
    }

    @Test
    public void shortcutListsOneCategory() {
        talentTab();
        activity.findViewById(R.id.iv_mg).performClick();
        Intent started = nextStarted(PersonnelTypeActivity.class);
        assertEquals("f001", started.getStringExtra("positionId"));

        PersonnelTypeActivity type = open(PersonnelTypeActivity.class, started);
        assertEquals("美工设计", text(type, R.id.tv_title));
        RecyclerView list = type.findViewById(R.id.public_recyleview);
        PersonnellistAdapter adapter = (PersonnellistAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() > 0 && shows(adapter, r -> r.JobPosition.startsWith("f001"), 10));

        // This list has no header, so position 0 is data index 0.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(ResumedetailsActivity.class);
        assertEquals(adapter.getData().get(0).getId(), detail.getStringExtra("ResumeId"));
        assertEquals(adapter.getData().get(0).getUserInfoId(), detail.getStringExtra("UserInfoId"));
    }

    @Test
    public void searchKeepsTheLastTenKeywords() throws Exception {
        // Clears the keyword history so the chip count below starts from zero.
        Preferences.saveSearch("");
        SearchPersonActivity search = open(SearchPersonActivity.class, new Intent());
        EditText box = search.findViewById(R.id.tv_search);
        box.setText("林");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = nextStarted(SearchResultActivity.class);
        assertEquals("林", started.getStringExtra("keyword"));

        SearchResultActivity result = open(SearchResultActivity.class, started);
        PersonnellistAdapter adapter = (PersonnellistAdapter) ((RecyclerView) result.findViewById(R.id.public_recyleview)).getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        for (PersonnelListBean.BodyContentBean.ListBean row : adapter.getData()) {
            assertTrue(row.getName().contains("林"));
        }

        SearchPersonActivity again = open(SearchPersonActivity.class, new Intent());
        SearchlsAdapter chips = (SearchlsAdapter) ((RecyclerView) again.findViewById(R.id.recy_label)).getAdapter();
        assertEquals(1, chips.getItemCount());
        assertEquals("林", chips.dataBeans.get(0).getName());
        EditText box2 = again.findViewById(R.id.tv_search);
        // With 林 already saved, ten more searches make eleven. The oldest (林) is dropped, and the
        // newest is appended at the end, so k0 comes first and k9 last.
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
        login(newUser("每日一签"));
        talentTab();
        // The popup is built asynchronously, so the test waits until it is showing and has tv_lc
        // inflated.
        waitFor(() -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.tv_lc) != null);
        PopupWindow first = latestPopup();
        assertEquals("+1", text(first.getContentView(), R.id.tv_lc));
        // The popup closes itself within 3 seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(first.isShowing());

        // Hosting again on the same day creates no new popup, so the latest one is still the
        // first.
        host(new PersonnelFragment());
        assertSame(first, latestPopup());

        Clock today = server.store.clock;
        // One day later on the server clock, a new popup appears; finally puts the clock back so
        // later tests see the real day.
        server.store.clock = Clock.offset(today, Duration.ofDays(1));
        try {
            host(new PersonnelFragment());
            waitFor(() -> latestPopup() != first);
            assertNotSame(first, latestPopup());
            assertTrue(latestPopup().isShowing());
        } finally {
            server.store.clock = today;
        }
    }
}
