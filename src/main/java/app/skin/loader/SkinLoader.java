package app.skin.loader;

import java.lang.ref.WeakReference;

import app.di.AppComponent;
import app.presenter.OwnerHolder;
import cache.BitmapCache;
import ru.quavilio.skin_pack_for_mcpe.model.SkinPart;

/** Loads one part thumbnail into a list row, through the part cache. */
public final class SkinLoader {
    public final AppComponent component;
    public WeakReference imageRef;
    public BitmapCache cache;
    public SkinPart part;
    public WeakReference ownerRef;

    public SkinLoader(AppComponent component) {
        this.component = component;
    }
}
