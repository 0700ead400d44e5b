package ru.quavilio.skin_pack_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import adapter.MultiTypeAdapter;
import app.graphics.PathSegment;
import app.imageeditor.TextOverlayView;
import app.prefs.AppPrefs;
import app.prefs.EditorPrefs;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import logging.TextViewHolder;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.ImageEditorSettings;

/** The rules the image editor rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorRulesTest {
    private MainActivity activity;

    @Before
    public void freshPrefs() {
        AppPrefs.instance = null;
        EditorPrefs.instance = null;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** Opens the image editor on a skin's figure and its sticker picker. */
    private RecyclerView stickerPicker() throws Exception {
        SkinJobsTest.store(0, SkinJobsTest.skin(64, 64, Color.RED));
        AppPrefs.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        SkinJobsTest.openSkin(activity, SkinJobsTest.cell(activity, 0));
        activity.findViewById(R.id.details_image_editor).performClick();
        for (int i = 0; i < 200 && !"VIEW_IMAGE_EDITOR".equals(activity.presenter.currentView); i++) {
            Thread.sleep(25);
            idle();
        }
        ImageEditorSettings settings = activity.binding.editorPanel.settings;
        settings.stickerButton.performClick();
        idle();
        return (RecyclerView) settings.stickerPicker.binding.recyclerView;
    }

    private static View lock(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sticker_lock);
    }

    @Test
    public void firstTenStickersAreFreeAndTheNextUnlocksForTwentyDiamonds() throws Exception {
        AppPrefs.getInstance().diamonds = 25;
        AppPrefs.getInstance().saveInt(25, "PREF_DIAMONDS_VALUE");
        RecyclerView list = stickerPicker();
        assertEquals(View.GONE, lock(list, 9).getVisibility());
        assertEquals(View.VISIBLE, lock(list, 10).getVisibility());

        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        idle();
        assertEquals(0, activity.binding.imageEditor.editor.stickerView.getBank().size());
        View unlock = ShadowDialog.getLatestDialog().findViewById(R.id.stickerDialogUnlock);
        assertNotNull(unlock);
        unlock.performClick();
        idle();
        assertEquals(5, AppPrefs.getInstance().diamonds);
        assertEquals(1, EditorPrefs.getInstance(activity).diamondStickers.size());
        assertEquals(View.GONE, lock(list, 10).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void textRowShowsItsItem() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        ((ArrayList<Object>) adapter.items).add("Hello");
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Hello", ((TextViewHolder) holder).textView.getText().toString());
    }

    @Test
    public void textOverlayCollapsedToNoWidthKeepsABuffer() {
        TextOverlayView overlay = new TextOverlayView(RuntimeEnvironment.getApplication(), null);
        overlay.layout(0, 0, 100, 50);
        overlay.layout(0, 0, 0, 50);
        assertNotNull(overlay.buffer);
    }

    @Test
    public void relativeVerticalLineIsDrawnAndMovesThePathDown() {
        Path path = new Path();
        PathSegment.appendNodesToPath(new PathSegment[] {new PathSegment('M', new float[] {0, 0}),
                new PathSegment('v', new float[] {10}), new PathSegment('h', new float[] {5})}, path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 5, 10), bounds);
    }
}
