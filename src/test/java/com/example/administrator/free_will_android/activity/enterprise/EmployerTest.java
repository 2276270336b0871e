/*
 * Drives the employer screens under Robolectric against the backend store reached as server.store,
 * and checks both what each screen shows and what the store holds afterwards. Before each test,
 * setUp creates an employer and a job seeker with a résumé and then logs in as the employer, so
 * every screen acts for the employer. Tests set up store state directly, for example by approving
 * or rejecting an enterprise, creating orders with a chosen status, or editing résumé fields. They
 * then open activities, click views and pick dialog items. Where another screen would return an
 * activity result, the test delivers that result by hand.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.MyevaluationActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.adapter.JobListAdapter;
import com.example.administrator.free_will_android.adapter.ResumeOrdersAdapter;
import com.example.administrator.free_will_android.fragment.JobFragment;
import com.example.administrator.free_will_android.fragment.MineFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.IntStream;

import backend.Store;

/** The employer side: enterprise verification, job posts, my employees and their orders, reviews. */
@RunWith(RobolectricTestRunner.class)
public class EmployerTest extends AppTest {
    /**
     * Recreated before every test; boss is the logged-in account, and seeker owns resume, which
     * the order and review tests hire.
     */
    private Store.User boss, seeker;
    private Store.Resume resume;

    @Before
    public void setUp() {
        boss = newUser("老板");
        seeker = newUser("小员");
        resume = newResume(seeker, "小员");
        // These fields are set on the stored résumé object itself. The employee detail screen
        // later renders them: Gender "1" shows as the male label in its name line.
        resume.Gender = "1";
        resume.JobPositionText = "海报设计";
        resume.HourlySalary = 50;
        // Logging in comes last, so every screen opened afterwards acts as the employer.
        login(boss);
    }

    /**
     * Scans every stored enterprise and returns the first one owned by the employer, or null if
     * there is none; the empty-field test relies on null to prove nothing was saved.
     */
    private Store.Enterprise enterprise() {
        for (Store.Enterprise e : server.store.enterprises.values()) {
            if (e.UserInfoId.equals(boss.Id)) {
                return e;
            }
        }
        return null;
    }

    /** The text input of a job form row: type, then confirm. */
    private static void typeInDialog(String text) {
        // Acts on the most recently shown alert dialog, so it must be called straight after the
        // click that opened the text-entry dialog. The dialog's custom view is cast directly to
        // the EditText.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static View row(Activity a, int position) {
        // All list screens here share the recycler id public_recyleview.
        return row(a, R.id.public_recyleview, position);
    }

    private static void clickMine(MineFragment mine, int id) {
        click(mine.getView().findViewById(id));
    }

    private static MineFragment mine() {
        // Opens the main screen on its Mine tab and returns the hosted MineFragment, whose menu
        // rows the verification test clicks.
        return tab(openOnMineTab().get(), MineFragment.class);
    }

    @Test
    public void verificationIsSubmittedAndEachStateRoutes() {
        MineFragment mine = mine();
        clickMine(mine, R.id.rl_guide);
        // With no enterprise yet, the guide row only starts the verification form. Robolectric
        // records started intents rather than launching them, so the test opens the form itself
        // next.
        nextStarted(EnterpriseActivity.class);

        EnterpriseActivity form = open(EnterpriseActivity.class, new Intent());
        // The contact phone field is prefilled from the logged-in account's mobile number.
        assertEquals(boss.MobileNumber, form.etPhone.getText().toString());
        form.etName.setText("星火科技有限公司");
        click(form, R.id.rl_industry);
        // pick(n) chooses item n of the dialog just opened. Industry item 1 and scale item 0
        // become the IndustryText and ScaleText asserted on the saved enterprise below.
        pick(1);
        click(form, R.id.rl_scale);
        pick(0);
        form.etLicense.setText("91330100MA2H000001");
        form.etContact.setText("张经理");
        form.etAddress.setText("文一西路1号");
        click(form, R.id.btn_commit);
        assertTrue(form.isFinishing());
        Store.Enterprise e = enterprise();
        // A fresh submission is stored with VerifyStatus 1. In that state the next guide click
        // only toasts and starts nothing.
        assertEquals(1, e.VerifyStatus);
        assertEquals("电子商务", e.IndustryText);
        assertEquals("1-20人", e.ScaleText);

        clickMine(mine, R.id.rl_guide);
        assertEquals("正在审核中...", toast());
        assertNull(nextStarted());

        // After a rejection in the store, the guide row routes to the audit-failure screen. That
        // screen shows the rejection reason, and its commit button leads back to the verification
        // form.
        server.store.reviewEnterprise(boss.Id, false, "执照照片不清晰");
        clickMine(mine, R.id.rl_guide);
        AuditfailureActivity failure = openStarted(AuditfailureActivity.class);
        assertTrue(text(failure, R.id.tv_reason).contains("执照照片不清晰"));
        click(failure, R.id.btn_commit);
        nextStarted(EnterpriseActivity.class);

        // Once approved, the guide row refuses a second binding with a toast. The post-a-job row
        // then passes a BodyContent extra whose JSON contains the enterprise id.
        server.store.reviewEnterprise(boss.Id, true, "");
        clickMine(mine, R.id.rl_guide);
        assertEquals("您已关联企业，请勿重复操作", toast());
        clickMine(mine, R.id.rl_mfb);
        assertTrue(nextStarted(PublicpositionActivity.class).getStringExtra("BodyContent").contains(e.Id));
    }

    @Test
    public void emptyFieldsAndServerRefusalsAreShown() {
        EnterpriseActivity form = open(EnterpriseActivity.class, new Intent());
        // Each commit stops at the first missing or invalid field: name, then scale (industry was
        // picked), then a two-digit phone. The form stays open and no enterprise is stored.
        click(form, R.id.btn_commit);
        assertEquals("请输入企业名称", toast());
        form.etName.setText("星火科技有限公司");
        click(form, R.id.rl_industry);
        pick(0);
        click(form, R.id.btn_commit);
        assertEquals("请选择企业规模", toast());
        click(form, R.id.rl_scale);
        pick(0);
        form.etLicense.setText("91330100MA2H000001");
        form.etContact.setText("张经理");
        form.etAddress.setText("文一西路1号");
        form.etPhone.setText("12");
        click(form, R.id.btn_commit);
        assertEquals("请输入正确的联系电话", toast());
        assertFalse(form.isFinishing());
        assertNull(enterprise());

        Store.Enterprise e = verifiedEnterprise(boss);
        // The post screen gets a hand-built JSON envelope carrying the verified enterprise's id,
        // in the shape the guide route passes.
        PublicpositionActivity post = open(PublicpositionActivity.class, new Intent()
                .putExtra("BodyContent", "{\"CodeStatus\":20000,\"BodyContent\":{\"Id\":\"" + e.Id + "\",\"VerifyStatus\":2}}"));
        click(post, R.id.btn_public);
        assertEquals("请输入职位名称", toast());
        click(post, R.id.rl_jn);
        // Skill tags are refused until a position category is chosen; the skills screen is started
        // with that PositionId, as the next test shows.
        assertEquals("请先选择职位类别", toast());
        assertTrue(server.store.jobs.values().stream().noneMatch(j -> j.UserInfoId.equals(boss.Id)));
    }

    @Test
    public void publishedJobIsListedEditedAndDeleted() {
        // the Jobs tab locates the phone first; the post carries that place
        grantPermissionsAndLocate();
        host(new JobFragment());
        Store.Enterprise e = verifiedEnterprise(boss);
        PublicpositionActivity post = open(PublicpositionActivity.class, new Intent()
                .putExtra("BodyContent", "{\"CodeStatus\":20000,\"BodyContent\":{\"Id\":\"" + e.Id + "\",\"VerifyStatus\":2}}"));
        click(post, R.id.rl_name);
        typeInDialog("电商海报设计师");
        click(post, R.id.rl_position);
        // Delivers the category picker's result by hand. Its name becomes the job's position text,
        // and its id is forwarded to the skills screen.
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), 303,
                new Intent().putExtra("PositionName", "海报设计").putExtra("PositionId", "f001001001"));
        click(post, R.id.rl_jn);
        Intent skills = shadowOf(post).getNextStartedActivity();
        assertEquals("f001001001", skills.getStringExtra("PositionId"));
        // The skills result carries a display count and a JSON list of tags; the tag name ends up
        // in job.Skills.
        shadowOf(post).receiveResult(skills, 304, new Intent().putExtra("number", "1个标签")
                .putExtra("SkillLabel", "[{\"JobInfoId\":\"\",\"SkillName\":\"Photoshop\",\"SortNo\":0}]"));
        // The picks below are checked only through the saved job after publishing: its mode,
        // experience, hours and education texts and its 50 to 80 salary range.
        click(post, R.id.rl_type);
        pick(0);
        click(post, R.id.rl_work);
        pick(1);
        click(post, R.id.rl_worktime);
        pick(3);
        click(post, R.id.rl_range);
        pick(2);
        click(post, R.id.rl_requirements);
        typeInDialog("会PS");
        click(post, R.id.rl_school);
        pick(3);
        click(post, R.id.rl_describe);
        typeInDialog("每周10张海报");
        click(post, R.id.btn_public);
        // Publishing is refused until the rules checkbox row ly_cirfim is ticked.
        assertEquals("请阅读并同意平台使用规则", toast());
        click(post, R.id.ly_cirfim);
        click(post, R.id.btn_public);
        assertEquals("发布成功", toast());
        assertTrue(post.isFinishing());
        // Finds the employer's only posted job. Later edits are read back from this same object.
        Store.Job job = server.store.jobs.values().stream().filter(j -> j.UserInfoId.equals(boss.Id)).findFirst().get();
        assertEquals(e.Id, job.EnterpriseInfoId);
        assertEquals("海报设计", job.JobPositionText);
        assertEquals("远程兼职", job.JobModeText);
        assertEquals("1-3年", job.WorkExperienceText);
        assertEquals("时间灵活", job.WorkingHoursText);
        assertEquals("本科", job.EducationText);
        assertEquals(50, job.SalaryMin);
        assertEquals(80, job.SalaryMax);
        assertEquals("Photoshop", job.Skills.get(0).SkillName);
        Activity tab = host(new JobFragment());
        JobListAdapter jobs = (JobListAdapter) ((RecyclerView) tab.findViewById(R.id.public_recyleview)).getAdapter();
        // The job's row is found by id among the adapter data. It is looked up at at + 1, one past
        // its data index, so data index 0 is row 1.
        int at = IntStream.range(0, jobs.getData().size()).filter(i -> jobs.getData().get(i).getId().equals(job.Id)).findFirst().getAsInt();
        // The info line joins city, experience and education; the city comes from the location set
        // up by grantPermissionsAndLocate.
        assertEquals("杭州市 | 1-3年 | 本科", text(row(tab, R.id.public_recyleview, at + 1), R.id.tv_info));

        PositionListActivity list = open(PositionListActivity.class, new Intent().putExtra("enterpriseId", e.Id));
        View first = row(list, 0);
        assertEquals("电商海报设计师", text(first, R.id.tv_name));
        // Salary is shown as min-max per hour: 50 and 80 render as 50-80元/小时.
        assertEquals("50-80元/小时", text(first, R.id.tv_money));

        click(first);
        // Clicking a row opens a choice dialog. Item 0 edits the job; item 1 deletes it after a
        // confirm.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent edit = nextStarted(PublicpositionActivity.class);
        // The edit screen is opened with the exact intent the list started, so it arrives
        // prefilled with the job's name and skill count. The rules box must be ticked again before
        // the save goes through.
        PublicpositionActivity change = open(PublicpositionActivity.class, edit);
        assertEquals("电商海报设计师", text(change, R.id.tv_name));
        assertEquals("1个标签", text(change, R.id.tv_jn));
        click(change, R.id.rl_name);
        typeInDialog("海报设计师（急招）");
        click(change, R.id.ly_cirfim);
        click(change, R.id.btn_public);
        assertEquals("海报设计师（急招）", job.JobName);
        // Only the name was changed, so SalaryMax keeps its 80.
        assertEquals(80, job.SalaryMax);
        // Returning RESULT_OK to the list makes it reload, so after settle the row shows the new
        // name.
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        settle();
        assertEquals("海报设计师（急招）", text(row(list, 0), R.id.tv_name));

        click(row(list, 0));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(server.store.jobs.containsKey(job.Id));
        // With its only job deleted, the list shows iv_show.
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_show).getVisibility());
    }

    @Test
    public void orderGoesThroughItsStates() {
        verifiedEnterprise(boss);
        Store.ResumeOrder older = newOrder(resume, boss, 0);
        Store.ResumeOrder unpaid = newOrder(resume, boss, 0);
        Store.ResumeOrder hired = newOrder(resume, boss, 0);
        // Only this order is dated today, taken as the first ten characters of the store's now().
        hired.Time = server.store.now().substring(0, 10);
        MyemployeesActivity list = open(MyemployeesActivity.class, new Intent());
        // newest first
        assertEquals("去支付", text(list, R.id.tv_pay));
        // its payment is asked for again; WeChat is missing here
        click(list, R.id.tv_pay);
        assertEquals("请先安装好微信", toast());
        // two deletions confirmed before either reply: each takes its own row
        for (int i = 2; i > 0; i--) {
            TextView delete = (TextView) row(list, i).findViewById(R.id.tv_delect);
            assertEquals("删除订单", delete.getText().toString());
            delete.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        }
        settle();
        // After settle, only the hired order remains, both in the store and as the adapter's
        // single item.
        assertFalse(server.store.resumeOrders.containsKey(unpaid.Id) || server.store.resumeOrders.containsKey(older.Id));
        RecyclerView rows = list.findViewById(R.id.public_recyleview);
        assertEquals(hired.Id, ((ResumeOrdersAdapter) rows.getAdapter()).getData().get(0).getId());
        assertEquals(1, ((ResumeOrdersAdapter) rows.getAdapter()).getData().size());
        // the deleted order's page has no detail: its employee row leads nowhere
        click(open(MyemployeesinfoActivity.class, new Intent().putExtra("orderId", unpaid.Id)), R.id.ly);
        assertNull(nextStarted());

        // WeChat pays: the test delivers the paid result the app can't get here
        deliverPaid(hired.Id);
        // A paid order's row offers complete and fire in place of pay and delete.
        assertEquals("完成", text(list, R.id.tv_pay));
        assertEquals("解雇", text(list, R.id.tv_delect));

        click(row(list, 0));
        MyemployeesinfoActivity detail = openStarted(MyemployeesinfoActivity.class);
        // The detail screen shows the order id as its order number, and the name line joins name,
        // gender and position.
        assertEquals(hired.Id, text(detail, R.id.tv_ordernumber));
        assertEquals("小员·男·海报设计", text(detail, R.id.tv_name));
        click(detail, R.id.ly);
        assertEquals(resume.Id, nextStarted(ResumedetailsActivity.class).getStringExtra("ResumeId"));

        click(list, R.id.tv_pay);
        // Confirming completion sets status 2. The same button then turns into the review action,
        // which passes the order JSON to EvaluationActivity and finishes the list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        assertEquals(2, hired.OrderStatus);
        assertEquals("去评价", text(list, R.id.tv_pay));
        click(list, R.id.tv_pay);
        assertTrue(nextStarted(EvaluationActivity.class).getStringExtra("bodyContent").contains(hired.Id));
        assertTrue(list.isFinishing());

        // A new order of status 1 shows the fire action; confirming it sets status 3.
        Store.ResumeOrder fired = newOrder(resume, boss, 1);
        MyemployeesActivity filtered = open(MyemployeesActivity.class, new Intent());
        assertEquals("解雇", text(filtered, R.id.tv_delect));
        click(filtered, R.id.tv_delect);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        assertEquals(3, fired.OrderStatus);
        click(filtered, R.id.tv_type);
        // Filtering by type option 2 relabels the filter, and iv_show is visible afterwards.
        pick(2);
        assertEquals("按次", text(filtered, R.id.tv_type));
        assertEquals(View.VISIBLE, filtered.findViewById(R.id.iv_show).getVisibility());
    }

    @Test
    public void reviewIsSavedAndShownInTheCandidatesReviews() {
        verifiedEnterprise(boss);
        Store.ResumeOrder done = newOrder(resume, boss, 2);
        // The review screen takes the order as Gson JSON under bodyContent.
        EvaluationActivity review = open(EvaluationActivity.class, new Intent().putExtra("bodyContent", new Gson().toJson(done)));
        review.etContent.setText("按时交稿，质量很好");
        click(review, R.id.btn_commit);
        // A written review without a score is refused. Setting 4 stars fills the summary line
        // before submitting.
        assertEquals("请给雇员打分", toast());
        review.ratingBar.setRating(4);
        assertEquals("综合评价:  超过期望，愿意推荐他人雇佣", text(review, R.id.tv_info));
        click(review, R.id.btn_commit);
        assertEquals("评价成功", toast());
        nextStarted(MyemployeesActivity.class);
        // Saving flags the order with IsComment 1 and appends a comment, read back from the end of
        // the comments list.
        assertEquals(1, done.IsComment);
        Store.Comment saved = server.store.comments.get(server.store.comments.size() - 1);
        assertEquals(4, saved.Score);
        assertEquals("按时交稿，质量很好", saved.CommentContent);

        ResumedetailsActivity candidate = open(ResumedetailsActivity.class,
                new Intent().putExtra("ResumeId", resume.Id).putExtra("UserInfoId", seeker.Id));
        // The candidate's résumé page counts the review. Logged in as the seeker, the same review
        // appears in their own evaluation list.
        assertEquals("评价（1)", text(candidate, R.id.tv_pj));
        login(seeker);
        MyevaluationActivity mine = open(MyevaluationActivity.class, new Intent());
        assertEquals("按时交稿，质量很好", text(row(mine, 0), R.id.tv_content));
    }
}
