package ru.quavilio.skin_pack_for_mcpe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

/** The README's start command: launches the app from its manifest, prints the screen that shows
 *  after the start-up screen and writes a picture of the window to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The names of the top-level views of the activity's layout that are visible now. */
    static String visibleScreens(MainActivity activity) {
        ViewGroup root = activity.findViewById(R.id.root);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.getId() != View.NO_ID) {
                names.append(names.length() == 0 ? "" : ", ").append(activity.getResources().getResourceEntryName(child.getId()));
            }
        }
        return names.toString();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("At start: " + visibleScreens(activity));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("App: " + activity.getApplication().getClass().getName());
        System.out.println("Screen shown: " + visibleScreens(activity));
        View window = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }
}
