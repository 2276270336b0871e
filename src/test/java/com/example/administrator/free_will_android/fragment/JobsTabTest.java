/*
 * Tests the Jobs tab by hosting JobFragment in a BaseActivity after permissions and a located city
 * are set up. List checks compare the adapter with server.store through shows and visibleJobs,
 * which apply the same predicate to the store's jobs. They are polled with waitFor because every
 * list refresh arrives asynchronously. The other tests follow a job row, the banner and the red
 * packet to the activities they start, follow and unfollow a poster across JobInfoActivity and
 * FollowActivity, and run keyword searches in SearchJobActivity.
 */
package com.example.administrator.free_will_android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.BannerinfoActivity;
import com.example.administrator.free_will_android.activity.FollowActivity;
import com.example.administrator.free_will_android.activity.Loging.LogingActivity;
import com.example.administrator.free_will_android.activity.enterprise.EnterHomeActivity;
import com.example.administrator.free_will_android.activity.enterprise.JobInfoActivity;
import com.example.administrator.free_will_android.activity.enterprise.SearchJobActivity;
import com.example.administrator.free_will_android.adapter.JobListAdapter;
import com.example.administrator.free_will_android.bean.JobListBean;
import com.example.administrator.free_will_android.utils.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Predicate;

import backend.Store;

/** The Jobs tab: the job list and its filters, the banner and red packet, a job's detail, the job search. */
@RunWith(RobolectricTestRunner.class)
public class JobsTabTest extends AppTest {
    @Before
    public void setUp() {
        grantPermissionsAndLocate();
    }

    /**
     * Counts the jobs a list should show: Status 1, the owning enterprise at VerifyStatus 2, and
     * passing the filter. The result is capped at 10, the first page, so 14 matches give 10. A job
     * whose enterprise is missing from the store makes the lookup throw.
     */
    private static int visibleJobs(Predicate<Store.Job> filter) {
        int n = 0;
        synchronized (server.store) {
            for (Store.Job j : server.store.jobs.values()) {
                if (j.Status == 1 && server.store.enterprises.get(j.EnterpriseInfoId).VerifyStatus == 2 && filter.test(j)) {
                    n++;
                }
            }
        }
        return Math.min(n, 10);
    }

    /**
     * True only when the row count equals the expected count and every row's job passes the
     * filter. A stale list fails on either check, which is why callers poll it.
     */
    private static boolean shows(JobListAdapter adapter, Predicate<Store.Job> filter) {
        List<JobListBean.BodyContentBean.ListBean> rows = adapter.getData();
        if (rows.size() != visibleJobs(filter)) {
            return false;
        }
        for (JobListBean.BodyContentBean.ListBean row : rows) {
            if (!filter.test(server.store.jobs.get(row.getId()))) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void jobListLoadsAndFiltersNarrowIt() {
        BaseActivity activity = host(new JobFragment());
        RecyclerView recycler = activity.findViewById(R.id.public_recyleview);
        JobListAdapter adapter = (JobListAdapter) recycler.getAdapter();
        // Waits for a full first page with no filter before any filter is tried.
        waitFor(() -> shows(adapter, j -> true));
        assertEquals("杭州市", text(activity, R.id.tv_address));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_red).getVisibility());

        // ly_yq belongs to the filter bar; the popups are only tapped once it has been inflated.
        waitFor(() -> activity.findViewById(R.id.ly_yq) != null);
        // 职位: a first-level category keeps the jobs under it, "全部" brings all back
        activity.findViewById(R.id.rl_zn).performClick();
        tapRow(popup(), R.id.recy_view, 2);
        // A first-level choice narrows the jobs by id prefix, so only JobPosition values starting
        // with f002 may remain.
        waitFor(() -> shows(adapter, j -> j.JobPosition.startsWith("f002")));
        activity.findViewById(R.id.rl_zn).performClick();
        tapRow(popup(), R.id.recy_view, 0);
        waitFor(() -> shows(adapter, j -> true));

        // 状态"闪电开工": the first grid's choice is sent too; a short screen showing the header is scrolled
        // down to the rows before the reply comes
        int exactly = View.MeasureSpec.EXACTLY;
        // Without an exact measure and layout the RecyclerView has zero size, and scrollBy would
        // do nothing.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(300, exactly));
        recycler.layout(0, 0, 1080, 300);
        // chooseRequirements takes grid and index pairs; here it picks index 1 in recy_xl only.
        chooseRequirements(activity, R.id.recy_xl, 1);
        recycler.scrollBy(0, 3000);
        waitFor(() -> shows(adapter, j -> j.StartStatus == 1));
        // 经验"应届生", then reset; the reset choices must not come back when the popup opens again
        chooseRequirements(activity, R.id.recy_xl, 0, R.id.recy_jy, 1);
        waitFor(() -> shows(adapter, j -> j.WorkExperience.equals("w1")));
        resetRequirements(activity);
        waitFor(() -> shows(adapter, j -> true));
        // After the reset, choosing only recy_xl 1 must give the StartStatus filter alone; a
        // remembered experience choice would narrow the list further and fail shows.
        chooseRequirements(activity, R.id.recy_xl, 1);
        waitFor(() -> shows(adapter, j -> j.StartStatus == 1));
    }

    @Test
    public void leavingBeforeTheRepliesDoesNotCrash() {
        // leaveAtOnce gets a factory so it can build a fresh fragment and tear it down before its
        // requests return.
        leaveAtOnce(JobFragment::new);
    }

    @Test
    public void bannerAndRedPacketOpenTheirPages() {
        BaseActivity activity = host(new JobFragment());
        // The banner's own view may not take taps, so the first descendant with a click listener
        // stands in for a page.
        click(clickable(activity.findViewById(R.id.banner)));
        nextStarted(BannerinfoActivity.class);

        // logged out, the red packet asks for a login; logged in, its popup leads to my résumé page
        click(activity, R.id.iv_red);
        // Logged out, the red packet goes to the login screen; after login the same tap opens the
        // popup whose confirm starts EnterHomeActivity.
        nextStarted(LogingActivity.class);
        login(newUser("小红"));
        click(activity, R.id.iv_red);
        click(popup().findViewById(R.id.tv_cirfim));
        assertEquals("false", nextStarted(EnterHomeActivity.class).getStringExtra("isshow"));
    }

    /** The first view under the given one that takes taps: a banner page. */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the first job row (after the banner header) and returns what it starts. */
    private static Intent tapFirstJob(BaseActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.public_recyleview);
        // A holder exists only once its row is laid out, so the test waits before tapping position
        // 1.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(1) != null);
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        return nextStarted(JobInfoActivity.class);
    }

    @Test
    public void rowOpensTheJobDetail() {
        BaseActivity activity = host(new JobFragment());
        RecyclerView recycler = activity.findViewById(R.id.public_recyleview);
        JobListBean.BodyContentBean.ListBean row = ((JobListAdapter) recycler.getAdapter()).getData().get(0);
        Intent started = tapFirstJob(activity);
        // Both extras come from the row's bean, and JobInfoActivity reads them back.
        assertEquals(row.getId(), started.getStringExtra("jobInfoId"));
        assertEquals(row.getUserInfoId(), started.getStringExtra("UserInfoId"));
        JobInfoActivity info = open(JobInfoActivity.class, started);
        Store.Job job = server.store.jobs.get(row.getId());
        TextView describe = info.findViewById(R.id.tv_describe);
        waitFor(() -> describe.getText().toString().equals(job.JobDescribe));
        assertEquals(job.JobName, text(info, R.id.tv_title));
        // Salary is printed as min-max followed by the 元/小时 suffix.
        assertEquals(job.SalaryMin + "-" + job.SalaryMax + "元/小时", text(info, R.id.tv_salary));
    }

    @Test
    public void jobPosterIsFollowedFromTheDetailAndUnfollowedInMyFollows() {
        Intent started = tapFirstJob(host(new JobFragment()));
        // The poster is found from the UserInfoId the row passed on, so he can be logged in for
        // the follow-yourself case.
        Store.User poster = server.store.users.get(started.getStringExtra("UserInfoId"));
        // logged out, following asks for a login
        click(open(JobInfoActivity.class, started), R.id.tv_follow);
        assertEquals("暂未登录", toast());
        nextStarted(LogingActivity.class);
        // the poster can't follow himself: the server's message shows, the control stays
        login(poster);
        JobInfoActivity own = open(JobInfoActivity.class, started);
        click(own, R.id.tv_follow);
        assertEquals("不能关注自己", toast());
        assertEquals("关注", text(own, R.id.tv_follow));

        login(newUser("小关"));
        JobInfoActivity info = open(JobInfoActivity.class, started);
        click(info, R.id.tv_follow);
        assertEquals("已关注", text(info, R.id.tv_follow));
        // A freshly opened detail still reads 已关注, so the follow state comes from the server and
        // not from the old screen.
        assertEquals("已关注", text(open(JobInfoActivity.class, started), R.id.tv_follow));

        FollowActivity follows = open(FollowActivity.class, new Intent());
        View first = row(follows, R.id.recy_view, 0);
        assertEquals(poster.NickName, text(first, R.id.tv_name));
        click(first.findViewById(R.id.tv_cancel));
        // Cancelling removes the only row, and the detail goes back to 关注.
        assertEquals(0, ((RecyclerView) follows.findViewById(R.id.recy_view)).getAdapter().getItemCount());
        assertEquals("关注", text(open(JobInfoActivity.class, started), R.id.tv_follow));
    }

    @Test
    public void searchFindsJobsByKeywordAndShowsEmptyImageOtherwise() {
        BaseActivity activity = host(new JobFragment());
        activity.findViewById(R.id.rl_search).performClick();
        Intent started = nextStarted(SearchJobActivity.class);
        // The search page receives the located city as an extra.
        assertEquals("杭州市", started.getStringExtra("city"));

        SearchJobActivity search = open(SearchJobActivity.class, started);
        JobListAdapter adapter = (JobListAdapter) ((RecyclerView) search.findViewById(R.id.public_recyleview)).getAdapter();
        EditText box = search.findViewById(R.id.tv_search);
        box.setText("海报");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> adapter.getData().size() > 0);
        for (JobListBean.BodyContentBean.ListBean row : adapter.getData()) {
            // A row counts as a match when either its name or its stored description holds the
            // keyword.
            assertTrue(row.getJobName().contains("海报") || server.store.jobs.get(row.getId()).JobDescribe.contains("海报"));
        }
        assertEquals(View.GONE, search.findViewById(R.id.iv_show).getVisibility());

        box.setText("没有这样的职位");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> adapter.getData().isEmpty());
        // An empty result shows iv_show, the empty-state image; when there are results it stays
        // hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_show).getVisibility());
    }
}
