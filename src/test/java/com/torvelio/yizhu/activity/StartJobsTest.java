package com.torvelio.yizhu.activity;

import com.torvelio.yizhu.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Jobs 1-5: splash, first-run guide, bottom tabs, notification reminder, double back. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private final AppDriver phone = new AppDriver();

    @Test
    public void splashWithPermissionsGrantedOpensTheGuideAfterOneSecond() {
        phone.launch(WelcomeActivity.class);
        phone.waitMs(500);
        assertEquals(WelcomeActivity.class, phone.top().getClass());
        phone.waitMs(700);
        assertEquals(GuideActivity.class, phone.top().getClass());
    }
}
