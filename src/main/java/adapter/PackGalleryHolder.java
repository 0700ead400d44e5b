/*
 * Binds one pack gallery cell in one of two ways. A full bind sets the title, the state icon, a
 * background image load and the click listener. A bind that carries payloads only refreshes the
 * state icon. updateState picks one of three icons from the unlock preference and the asset pack
 * location, or hides the icon when the item has no pack name. The pending image task is kept in a
 * field, so a rebind of a recycled holder empties the old task's view reference before a new task
 * is started on the component's executor.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.tn;
import com.google.android.play.core.assetpacks.AssetPackManagerImpl;

import app.di.AppComponent;
import app.gallery.dialogs.DivViewHelper;
import app.ui.pack.PackBinding;
import app.prefs.AppPrefs;
import app.presenter.ViewFadeInHelper;
import app.media.BackgroundTask;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import ru.quavilio.skin_pack_for_mcpe.App;
import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.model.PackGalleryItem;

public final class PackGalleryHolder extends RecyclerView.ViewHolder
{
	public static final int TYPE_NONE = 0;
	public final PackBinding binding;
	/**
	 * The image load started by the latest full bind; it is replaced on each full bind and is
	 * never touched by a payload bind.
	 */
	public tn imageTask;
	
	public PackGalleryHolder(PackBinding binding)
	{
		super((ConstraintLayout) binding.root);
		this.binding = binding;
	}
	
	public final void bind(
			com.google.android.play.core.assetpacks.AssetPackManager assetPackManager,
			PackGalleryItem item,
			ViewFadeInHelper animationHelper,
			List<Object> payload
	)
	{		
		// A non-empty payload list means a partial update, so the title, image and click listener
		// stay as they are. Only "UPDATE_STATE" entries act, and each one refreshes the state icon
		// again; any other payload object is ignored.
		if(payload != null && !payload.isEmpty())
		{
			for(Object object : payload)
			{
				if(object.equals("UPDATE_STATE"))
					updateState(assetPackManager, item);
			}
		}
		else
		{			
			updateState(assetPackManager, item);
			// Title example: name "Animals" with count 12 gives "Animals (12)", with the number
			// formatted for the default locale.
			String title = String.format(Locale.getDefault(),
					"%s (%d)",
					item.name(),
					item.count()
			);
			
			((AppCompatTextView) binding.title).setText(title);
			
			// The previous task's weak reference to the image view is cleared before the field is
			// replaced, so that task no longer points at this recycled cell's image view.
			if(imageTask != null)
			{
				((WeakReference) imageTask.d).clear();
				imageTask = null;
			}
			
			AppComponent component = App.component;
			imageTask = new tn(component);
			// The task holds the image view only through a WeakReference and gets the item to load
			// in its e field.
			imageTask.d = new WeakReference<>(binding.image);
			imageTask.e = item;
			BackgroundTask task = new BackgroundTask(1, imageTask);
			((ExecutorService) ((DivViewHelper) component.viewHelper).payload).execute(task);
			
			ClickHandler listener = new ClickHandler(animationHelper, 1, item);
			((ConstraintLayout) binding.root).setOnClickListener(listener);
		}
	}
	
	public final void updateState(com.google.android.play.core.assetpacks.AssetPackManager assetPackManager, PackGalleryItem item)
	{
		// Items without a pack name have no state to show, so the else branch hides the icon
		// entirely.
		if(item.packName() != null)
		{
			boolean isUnlocked = AppPrefs.getInstance().isPackUnlocked(item.id());
			// A pack counts as installed only when the asset pack manager reports a location for
			// its name.
			boolean isInstalled = ((AssetPackManagerImpl) assetPackManager).getPackLocation(item.packName()) != null;
			
			((AppCompatImageView) binding.stateIcon).setVisibility(View.VISIBLE);
			
			Context context = itemView.getContext();
			
			// Icon choice: not unlocked gives the cart, whatever the install state; unlocked and
			// installed gives the check; unlocked but not installed gives the download icon.
			if(isUnlocked)
			{
				if(isInstalled)
				{
					((AppCompatImageView) binding.stateIcon).setImageDrawable(
							androidx.core.content.res.ResourcesCompat.getDrawable(
									context.getResources(),
									R.drawable.ic_check,
									context.getTheme()
							)
					);
				}
				else
				{
					((AppCompatImageView) binding.stateIcon).setImageDrawable(
							androidx.core.content.res.ResourcesCompat.getDrawable(
									context.getResources(),
									R.drawable.ic_download,
									context.getTheme()
							)
					);
				}
			}
			else
			{
				((AppCompatImageView) binding.stateIcon).setImageDrawable(
						androidx.core.content.res.ResourcesCompat.getDrawable(
								context.getResources(),
								R.drawable.ic_cart,
								context.getTheme()
						)
				);
			}
		}
		else
		{
			((AppCompatImageView) binding.stateIcon).setVisibility(View.GONE);
		}
	}
}
