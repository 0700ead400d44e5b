/*
 * Serves one of two lists, chosen by the constructor. The skin list holds paths plus a trailing
 * null for the add cell and binds SkinItemHolder cells. The font list holds indices into the
 * FontManager font list and binds FontItemHolder cells. The viewType field is fixed at
 * construction and drives the item count, both bind methods and holder creation; the view type
 * that RecyclerView passes to onCreateViewHolder is ignored. displayType is read from preferences
 * only for the skin list; the font list keeps -1.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import font.FontItemHolder;
import app.ads.MultiCallback;
import app.prefs.AppPrefs;
import app.presenter.ControllerRef;
import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.image_editor.repository.FontManager;
import skinview.SkinItemBinding;
import app.ui.picker.PickerBinding;

import java.util.ArrayList;
import java.util.List;

public final class SkinListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Holds Strings and one null for the skin list, or Integers for the font list.
	 */
	public final ArrayList<Object> items = new ArrayList<>();
	
	public final Object owner;
	/**
	 * Stays -1 for the font list, which still passes it to its holders.
	 */
	public int displayType = -1;
	public final int viewType;
	
	public SkinListAdapter(ArrayList<String> items, ControllerRef owner)
	{
		this.viewType = 0;
		this.items.addAll(items);
		// The trailing null becomes the add cell. For example, 3 paths give 4 rows, and the last
		// row is the add cell.
		this.items.add(null);
		this.owner = owner;
		
		// When the preference is unset, the default 1 hides the composite figure in each cell.
		displayType = AppPrefs.getInstance()
				.prefs.getInt("PREF_SKIN_DISPLAY_TYPE", 1);
	}
	
	public SkinListAdapter(MultiCallback fragment)
	{
		this.owner = fragment;
		this.viewType = 1;
		
		// Indices are taken from the font count at construction, so fonts added later do not
		// appear.
		for(int i = 0; i < FontManager.getInstance().fonts.size(); i++)
		{
			this.items.add(i);
		}
	}

	@Override
	public final int getItemCount()
	{
		// Both types use the list size; any other viewType would report 0.
		int size = 0;
		
		switch(viewType)
		{
			case 0:
				size = items.size();
				break;
			case 1:
				size = items.size();
				break;
		}
		
		return size;
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payload)
	{	
		switch(viewType)
		{
			case 0:
				((SkinItemHolder) viewHolder).bind(
						(String) items.get(position),
						(ControllerRef) owner,
						displayType,
						payload
				);
				
				break;
			case 1:
				((FontItemHolder) viewHolder).bind(
						(Integer) items.get(position),
						payload,
						displayType,
						(MultiCallback) owner
				);
				
				break;
		}
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		switch(viewType)
		{
			case 0:
				SkinItemHolder itemHolder = (SkinItemHolder) viewHolder;
				String skinPath = (String) items.get(position);
				// A null payload always gives a full bind.
				itemHolder.bind(skinPath, (ControllerRef) owner, displayType, null);
				
				break;
			case 1:
				((FontItemHolder) viewHolder).bind(
						(Integer) items.get(position),
						null,
						displayType,
						(MultiCallback) owner
				);
				
				break;
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{	
		RecyclerView.ViewHolder holder = null;
		
		// Switches on the adapter's field, not on the parameter.
		switch(this.viewType)
		{
			case 0:
			{
				View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_skin, viewGroup, false);
				// missingId follows the lookup in progress, so the exception names the first
				// missing view. break is reached only when all five views are found.
				int missingId = R.id.skin_image;
				AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.skin_image);
				
				if(firstImage != null)
				{
					missingId = R.id.skin_composite;
					AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.skin_composite);
					
					if(secondImage != null)
					{
						missingId = R.id.skin_options;
						AppCompatImageView thirdImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.skin_options);
						
						if(thirdImage != null)
						{
							missingId = R.id.skin_placeholder;
							AppCompatImageView fourthImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.skin_placeholder);
							
							if(fourthImage != null)
							{
								missingId = R.id.skin_actions;
								LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.skin_actions);
								
								if(actionsLayout != null)
								{
									ConstraintLayout root = (ConstraintLayout) view;
									holder = new SkinItemHolder(
											new SkinItemBinding(root, firstImage, secondImage, thirdImage, fourthImage, actionsLayout, 8)
									);
									
									break;
								}
							}
						}
					}
				}
				
				String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
				throw new NullPointerException(message);
			}
			
			case 1:
			{
				View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_font, viewGroup, false);
				
				if(view == null)
				{
					throw new NullPointerException("rootView");
				}
				
				// The inflated text view is the root and also the content view of the binding.
				AppCompatTextView textView = (AppCompatTextView) view;
				holder = new FontItemHolder(new PickerBinding(textView, 12, textView));
			
				break;
			}
		}
		
		// An adapter with a viewType other than 0 or 1 returns null here.
		return holder;
	}
}
