package ru.quavilio.skin_pack_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsOnTheStartupScreenThenShowsOnboardingOverTheGallery() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StartApp.visibleScreens(activity).endsWith("startup"));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(StartApp.visibleScreens(activity), StartApp.visibleScreens(activity).contains("onboarding"));
        assertEquals("VIEW_SKIN_GALLERY", activity.presenter.currentView);
    }
}
