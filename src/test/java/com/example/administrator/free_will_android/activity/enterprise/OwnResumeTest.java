/*
 * Exercises the logged-in user's own résumé page and the editor screens it launches, checking the
 * page text and the backend store after each save. setUp logs in a new user and stores a show-type
 * preference. Tests that need stored data call seedResume first, then open the page through open,
 * which waits until the résumé has loaded. Editors are opened from the intents the page starts,
 * and their results come back by hand or through AppTest helpers. Most checks poll with waitFor
 * because replies are applied asynchronously. Some tests destroy pages or remove the account
 * mid-request to show that late or refused replies leave the page usable.
 */
package com.example.administrator.free_will_android.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.ScaninfoActivity;
import com.example.administrator.free_will_android.activity.tbs.TBSFileViewActivity;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.fragment.enterprise.UserinfoFragment;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** My own résumé page (EnterHomeActivity + UserinfoFragment) and its editors, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class OwnResumeTest extends AppTest {
    /**
     * Recreated for every test; resume stays null unless seedResume runs.
     */
    private Store.User me;
    private Store.Resume resume;

    @Before
    public void setUp() {
        me = newUser("小满");
        login(me);
        Preferences.saveShowType("SHOW");
    }

    /** A résumé with everything but the expected position's id chosen on screen. */
    private void seedResume() {
        // Fills the fields the page and the editors read, and adds one skill that later saves must
        // keep.
        resume = newResume(me, "林小满");
        resume.WorkingYears = 2;
        resume.HourlySalary = 50;
        // Nonzero here; the expected-position test resets it to 0 to force the monthly-hours pick.
        resume.WorkTime = 80;
        resume.WorkingHours = "h1";
        resume.JobMode = "m1";
        Store.Skill skill = new Store.Skill();
        skill.SkillName = "Photoshop";
        resume.Skills.add(skill);
    }

    /** My page with the résumé loaded (the load fills tv_experience). */
    private ActivityController<EnterHomeActivity> open() {
        // isshow goes in as the string "false". The wait ends only once tv_experience exists and
        // holds text.
        ActivityController<EnterHomeActivity> c = openController(EnterHomeActivity.class,
                new Intent().putExtra("isshow", "false"));
        waitFor(() -> c.get().findViewById(R.id.tv_experience) != null && text(c.get(), R.id.tv_experience).length() > 0);
        return c;
    }

    private static void clickItem(ListView list, int position) {
        // Builds the row view from the adapter and fires the item click with the position doubling
        // as the row id, as a tap on that row would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Depth-first search from v for the first TextView whose whole text equals s, returning null
     * if none matches. It finds dialog buttons that are reachable only by their label.
     */
    private static View withText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), s);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Adds every NumberPicker under v to found in depth-first order and returns the same list. The
     * city test reads the wheels in that order as province, city and district.
     */
    private static List<NumberPicker> wheels(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            wheels(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    /** Turns a wheel to the row that shows the text, as a finger does: the wheels after it follow. */
    private static void turn(NumberPicker wheel, String to) {
        // Calls NumberPicker's hidden setValueInternal with notify set to true, so the
        // value-change listener runs and the wheels after it refill. The index is the text's
        // position in the displayed values; indexOf gives -1 if the text is absent.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, Arrays.asList(wheel.getDisplayedValues()).indexOf(to)),
                ClassParameter.from(boolean.class, true));
    }

    @Test
    public void basicInfoSavedWhileThePageIsCoveredShowsOnReturn() {
        ActivityController<EnterHomeActivity> home = open();
        assertEquals("小满", text(home.get(), R.id.tv_name));
        click(home.get(), R.id.rl_edit);
        EditUserHomeActivity edit = openStarted(EditUserHomeActivity.class);
        // The home page is paused and stopped while the editor saves, so the new values must be
        // picked up on its return path.
        home.pause().stop();
        type(edit, R.id.et_name, "林小满");
        type(edit, R.id.et_info, "五年平面设计");
        click(edit, R.id.rl_gender);
        // Gender pick 1 is stored on the résumé as "2", as the last assertion checks.
        pick(1);
        click(edit, R.id.rl_years);
        pick(3);
        click(edit, R.id.enter_commit);
        waitFor(edit::isFinishing);
        // Restarting and resuming the page must reload it to show the new name, intro and years.
        home.restart().resume();
        waitFor(() -> text(home.get(), R.id.tv_name).equals("林小满"));
        assertEquals("五年平面设计", text(home.get(), R.id.tv_info));
        assertEquals("3年经验", text(home.get(), R.id.tv_experience));
        assertEquals("2", server.store.resumes.values().stream()
                .filter(r -> r.UserInfoId.equals(me.Id)).findFirst().get().Gender);
    }

    @Test
    public void openingMyResumeGivesFiftyCreditsOnlyOnce() {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        ImageView open = home.get().findViewById(R.id.iv_open);
        // The toggle starts on the down icon while the résumé is closed, then switches to the open
        // icon once IsOpen is 1.
        assertEquals(R.mipmap.iv_down, shadowOf(open.getDrawable()).getCreatedFromResId());
        click(open);
        waitFor(() -> resume.IsOpen == 1 && latestPopup() != null);
        PopupWindow popup = latestPopup();
        assertEquals("+50", text(popup.getContentView(), R.id.tv_lc));
        assertEquals(R.mipmap.iv_open, shadowOf(open.getDrawable()).getCreatedFromResId());
        // Closing and reopening, then opening a fresh page, must not award again. The latest popup
        // is still the first one, and the credit count stays at 50.
        click(open);
        waitFor(() -> resume.IsOpen == 0);
        click(open);
        waitFor(() -> resume.IsOpen == 1);
        open();
        assertSame(popup, latestPopup());
        assertEquals(50, me.CreditCount);
    }

    @Test
    public void leavingWhileAReplyIsPendingIsQuiet() throws Exception {
        seedResume();
        attachPdf(resume, "我的简历.pdf", 100);
        ActivityController<EnterHomeActivity> home = open();
        click(home.get(), R.id.tv_zp);
        shadowOf(Looper.getMainLooper()).idle();
        // the résumé tab comes back and reloads; the user leaves before the reply
        home.get().findViewById(R.id.tv_jl).performClick();
        // Each page is destroyed before its reply is applied, and settle lets those replies arrive
        // afterwards. Nothing here may throw on the dead page.
        home.pause().stop().destroy();
        settle();
        ActivityController<EnterHomeActivity> again = open();
        shadowOf(Looper.getMainLooper()).idle();
        // The open toggle clicked just before destroy still reaches the store, so IsOpen ends at
        // 1.
        again.get().findViewById(R.id.iv_open).performClick();
        again.pause().stop().destroy();
        settle();
        assertEquals(1, resume.IsOpen);
        ActivityController<EnterHomeActivity> third = open();
        shadowOf(Looper.getMainLooper()).idle();
        // The attachment button is tried the same way; it has the PDF attached above to work with.
        third.get().findViewById(R.id.tv_ck).performClick();
        third.pause().stop().destroy();
        settle();
    }

    @Test
    public void aRefusedReloadKeepsTheLoadedResume() {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        // my account is gone from the server for a moment: the résumé tab's reload is refused
        synchronized (server.store) {
            server.store.users.remove(me.Id);
        }
        click(home.get(), R.id.tv_zp);
        click(home.get(), R.id.tv_jl);
        synchronized (server.store) {
            server.store.users.put(me.Id, me);
        }
        // After the refused reload the page stays usable: add-job still starts AddJobActivity.
        click(home.get(), R.id.add_job);
        nextStarted(AddJobActivity.class);
    }

    @Test
    public void cityPickedFromTheListIsSaved() {
        ActivityController<EnterHomeActivity> home = open();
        // The first fragment is the résumé page. The test waits on its private isLoaded flag, read
        // by reflection, before touching the city row.
        UserinfoFragment page = (UserinfoFragment) home.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> {
            try {
                java.lang.reflect.Field loaded = UserinfoFragment.class.getDeclaredField("isLoaded");
                loaded.setAccessible(true);
                return loaded.getBoolean(page);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        click(home.get(), R.id.rl_city);
        // Confirming without turning any wheel keeps the initial selection. It is shown joined as
        // one string and saved split into province, city and district.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市市辖区东城区", text(home.get(), R.id.tv_city));
        waitFor(() -> server.store.locates.containsKey(me.Id));
        Store.Locate l = server.store.locates.get(me.Id);
        assertEquals("北京市/北京市/东城区", l.Province + "/" + l.City + "/" + l.District);

        // any province, city and district of the list
        click(home.get(), R.id.rl_city);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = wheels(picker, new ArrayList<>());
        // Each turn notifies, so the city wheel has been refilled for the chosen province before
        // the next turn looks up its text.
        turn(wheels.get(0), "江苏省");
        turn(wheels.get(1), "南京市");
        turn(wheels.get(2), "玄武区");
        withText(picker, "确定").performClick();
        assertEquals("江苏省南京市玄武区", text(home.get(), R.id.tv_city));
        waitFor(() -> "南京市".equals(server.store.locates.get(me.Id).City));
        l = server.store.locates.get(me.Id);
        assertEquals("江苏省/南京市/玄武区", l.Province + "/" + l.City + "/" + l.District);
    }

    @Test
    public void workExperienceIsAddedEditedAndDeleted() {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        ListView list = home.get().findViewById(R.id.recy_job);
        click(home.get(), R.id.add_job);
        AddJobActivity add = openStarted(AddJobActivity.class);
        type(add, R.id.et_company, "某设计公司");
        type(add, R.id.et_position, "平面设计师");
        click(add, R.id.rl_start);
        // Start pick 24 and end pick 0. End option 0 is saved as the EndDate text 至今 checked
        // below.
        pick(24);
        click(add, R.id.rl_end);
        pick(0);
        click(add, R.id.enter_commit);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("至今", resume.WorkExperiences.get(0).EndDate);

        // Tapping the row opens the editor prefilled. Changing the company updates the same list
        // item after the save.
        clickItem(list, 0);
        AddJobActivity edit = openStarted(AddJobActivity.class);
        assertEquals("平面设计师", text(edit, R.id.et_position));
        type(edit, R.id.et_company, "某广告公司");
        click(edit, R.id.enter_commit);
        waitFor(() -> "某广告公司".equals(((ResumeInfoBean.BodyContentBean.WorkExperiencesBean)
                list.getAdapter().getItem(0)).getCompanyName()));

        clickItem(list, 0);
        // The editor's delete button removes the entry from both the list and the résumé.
        click(openStarted(AddJobActivity.class).findViewById(R.id.btn_delete));
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertTrue(resume.WorkExperiences.isEmpty());
    }

    @Test
    public void educationIsAddedWithALevelFromTheServer() {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        click(home.get(), R.id.add_education);
        AddEducationActivity add = openStarted(AddEducationActivity.class);
        type(add, R.id.et_school, "某某大学");
        type(add, R.id.et_major, "视觉传达");
        // Education levels come from the server, so the row is clicked until its dialog is
        // showing.
        waitFor(() -> {
            click(add, R.id.rl_education);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        pick(3);
        click(add, R.id.rl_start);
        pick(48);
        click(add, R.id.rl_end);
        pick(0);
        click(add, R.id.enter_commit);
        ListView list = home.get().findViewById(R.id.recy_education);
        waitFor(() -> list.getAdapter().getCount() == 1);
        Store.Edu e = resume.EducationalExperiences.get(0);
        // Level pick 3 is saved as the code e3 along with its level text.
        assertEquals("某某大学/e3/本科", e.SchoolName + "/" + e.Education + "/" + e.EducationText);

        clickItem(list, 0);
        click(openStarted(AddEducationActivity.class).findViewById(R.id.btn_delete));
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertTrue(resume.EducationalExperiences.isEmpty());
    }

    @Test
    public void expectedPositionPickedFromTheTreeIsSavedAndShown() {
        seedResume();
        // With no monthly hours stored, the first commit below is refused.
        resume.WorkTime = 0;
        ActivityController<EnterHomeActivity> home = open();
        click(home.get(), R.id.ly_work);
        ExpectedpositionActivity expected = openStarted(ExpectedpositionActivity.class);
        // The row is clicked until an intent is recorded. peek leaves that intent in place for
        // openStarted to consume.
        waitFor(() -> {
            click(expected, R.id.rl_job);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent toSelect = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SelectPositionActivity select = openStarted(SelectPositionActivity.class);
        // Picks the second category, then the first entry on each deeper level. The last pick
        // finishes the selector, and its result is handed to the editor by hand.
        clickItem(select.findViewById(R.id.lv_one), 1);
        clickItem(select.findViewById(R.id.lv_two), 0);
        clickItem(select.findViewById(R.id.lv_three), 0);
        assertTrue(select.isFinishing());
        shadowOf(expected).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("广告文案", text(expected, R.id.tv_job));
        click(expected, R.id.rl_money);
        pick(5);
        // no monthly hours stored: they must be picked first
        click(expected, R.id.enter_commit);
        assertEquals("请选择月工资可接受时长", toast());
        assertFalse(expected.isFinishing());
        click(expected, R.id.rl_worktime);
        // Salary pick 5 gives 80 per hour and hours pick 13 gives 160 a month, so MonthlySalary is
        // 80 × 160 = 12800. The skill from seedResume survives the save.
        pick(13);
        click(expected, R.id.enter_commit);
        waitFor(expected::isFinishing);
        waitFor(() -> text(home.get(), R.id.tv_address).startsWith("广告文案"));
        assertEquals("f002001001", resume.JobPosition);
        assertEquals(80, resume.HourlySalary);
        assertEquals(80 * 160, resume.MonthlySalary);
        assertEquals("Photoshop", resume.Skills.get(0).SkillName);
    }

    @Test
    public void skillLabelsKeepTheSavedOnesAndStopAtThree() {
        // isSelect preselects one saved tag, so the count starts at 1 among the four skills loaded
        // for the position.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillsLabelActivity.class)
                .putExtra("PositionId", "f001001")
                .putExtra("isSelect", "[{\"JobInfoId\":\"\",\"SkillName\":\"Photoshop\",\"SortNo\":0}]");
        SkillsLabelActivity a = open(SkillsLabelActivity.class, intent);
        RecyclerView grid = a.findViewById(R.id.recy_skills);
        waitFor(() -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() == 4);
        assertEquals("1", text(a, R.id.tv_label));
        // Tapping the three other skills stops the count at 3, not 4.
        for (int i = 1; i < 4; i++) {
            grid.getChildAt(i).performClick();
        }
        assertEquals("3", text(a, R.id.tv_label));
        RecyclerView labels = a.findViewById(R.id.recy_label);
        waitFor(() -> labels.getChildCount() == 3);
        // Tapping the first chosen label removes it. The saved result then lacks Photoshop, so
        // that label was the preselected tag.
        labels.getChildAt(0).performClick();
        assertEquals("2", text(a, R.id.tv_label));
        click(a, R.id.rl_save);
        assertEquals("2个标签", shadowOf(a).getResultIntent().getStringExtra("number"));
        String json = shadowOf(a).getResultIntent().getStringExtra("SkillLabel");
        assertTrue(json, json.contains("Illustrator") && json.contains("CorelDRAW") && !json.contains("Photoshop"));
    }

    @Test
    public void scannedWebLoginIsConfirmedOnTheBackend() {
        seedResume();
        grantPermissionsAndLocate();
        // An empty scan preference sends the first scan through the info screen. Its commit stores
        // "scan", so later scans start straight from the page.
        Preferences.saveScan("");
        String qr = server.store.newQrCode();
        // Sets the text the scanner returns; a job_ prefix plus a code known to the store logs in.
        System.setProperty("zxing.scan.result", "job_" + qr);
        ActivityController<EnterHomeActivity> home = open();
        click(home.get(), R.id.tv_ss);
        ScaninfoActivity info = openStarted(ScaninfoActivity.class);
        click(info, R.id.btn_commit);
        assertEquals("scan", Preferences.getScan());
        returnResult(info, CaptureActivity.class);
        waitFor(() -> server.store.qrCodes.get(qr).Status == 1);
        // The confirmed code records the user id and, in ExtField, the résumé id.
        assertEquals(me.Id + "/" + resume.Id, server.store.qrCodes.get(qr).UserInfoId + "/" + server.store.qrCodes.get(qr).ExtField);
        waitFor(() -> "登录成功".equals(toast()));

        // the tick is remembered: next time the scanner opens straight from my page; a used code is refused
        click(home.get(), R.id.tv_ss);
        returnResult(home.get(), CaptureActivity.class);
        waitFor(() -> "二维码已使用".equals(toast()));
        System.setProperty("zxing.scan.result", "http://example/other");
        click(home.get(), R.id.tv_ss);
        returnResult(home.get(), CaptureActivity.class);
        // A text without the prefix is refused straight away, with no waitFor needed.
        assertEquals("二维码识别错误", toast());
    }

    @Test
    public void myAttachmentIsDownloadedAndOpened() throws Exception {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        click(home.get(), R.id.tv_ck);
        // Without an attachment the view button only toasts. After a PDF is attached, a freshly
        // opened page starts the file viewer.
        assertEquals("Ta没有上传简历附件哟~", toast());
        attachPdf(resume, "我的简历.pdf", 100);
        click(open().get(), R.id.tv_ck);
        nextStarted(TBSFileViewActivity.class);
    }

    @Test
    public void editorsRefuseAnEmptyRequiredField() {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        click(home.get(), R.id.rl_edit);
        EditUserHomeActivity basic = openStarted(EditUserHomeActivity.class);
        // A single space counts as an empty name.
        type(basic, R.id.et_name, " ");
        click(basic, R.id.enter_commit);
        assertEquals("请输入姓名", toast());
        click(home.get(), R.id.add_job);
        AddJobActivity job = openStarted(AddJobActivity.class);
        type(job, R.id.et_position, "平面设计师");
        click(job, R.id.enter_commit);
        assertEquals("请输入公司名称", toast());
        // Neither editor closes, and the résumé keeps its seeded name and an empty work history.
        assertFalse(basic.isFinishing() || job.isFinishing());
        assertEquals("林小满", resume.Name);
        assertTrue(resume.WorkExperiences.isEmpty());
    }
}
