package com.example.administrator.free_will_android;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.free_will_android.fragment.JobFragment;
import com.example.administrator.free_will_android.fragment.MineFragment;
import com.example.administrator.free_will_android.fragment.PersonnelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts: the launcher comes up with its tab bar on the Jobs tab, and each tab shows.
 * The README's start command runs this test, which prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startsOnTheJobsTabAndEachTabShows() {
        grantPermissionsAndLocate();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView jobs = activity.findViewById(R.id.public_recyleview);
        waitFor(() -> jobs.getAdapter().getItemCount() > 1);
        assertTrue(tab(activity, JobFragment.class).isVisible());
        StringBuilder screen = new StringBuilder();
        texts(activity.getWindow().getDecorView(), screen);
        System.out.println("First screen:" + screen);
        assertTrue(screen.toString().contains("杭州市"));

        // the Talent tab opens over the Jobs tab, which keeps its page
        activity.findViewById(R.id.tv_personnel).performClick();
        waitFor(() -> tab(activity, PersonnelFragment.class) != null);
        RecyclerView resumes = tab(activity, PersonnelFragment.class).getView().findViewById(R.id.public_recyleview);
        waitFor(() -> resumes.getAdapter().getItemCount() > 1);
        assertTrue(tab(activity, JobFragment.class).isHidden());

        activity.findViewById(R.id.tv_mine).performClick();
        waitFor(() -> tab(activity, MineFragment.class) != null);
        assertTrue(text(tab(activity, MineFragment.class).getView(), R.id.tv_name).contains("点击登录"));
        activity.findViewById(R.id.tv_job).performClick();
        waitFor(() -> !tab(activity, JobFragment.class).isHidden());
    }

    /** Appends the text of every shown TextView, in layout order. */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
