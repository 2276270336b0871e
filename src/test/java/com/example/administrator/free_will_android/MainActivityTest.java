package com.example.administrator.free_will_android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts: the launcher comes up with its tab bar on the Jobs tab, and each tab shows.
 * The README's start command runs this test, which prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startsOnTheJobsTabAndEachTabShows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        System.setProperty("amap.location", "浙江省,杭州市,西湖区,30.25,120.15");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView jobs = activity.findViewById(R.id.public_recyleview);
        waitFor(() -> jobs.getAdapter().getItemCount() > 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof JobFragment);
        StringBuilder screen = new StringBuilder();
        texts(activity.getWindow().getDecorView(), screen);
        System.out.println("First screen:" + screen);
        assertTrue(screen.toString().contains("杭州市"));

        activity.findViewById(R.id.tv_personnel).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof PersonnelFragment);
        RecyclerView resumes = activity.findViewById(R.id.public_recyleview);
        waitFor(() -> resumes.getAdapter().getItemCount() > 1);

        activity.findViewById(R.id.tv_mine).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MineFragment);
        TextView name = activity.findViewById(R.id.tv_name);
        assertNotNull(name);
        assertTrue(name.getText().toString().contains("点击登录"));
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
