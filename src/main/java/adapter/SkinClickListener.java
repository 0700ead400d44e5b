/*
 * Handles clicks on a saved skin cell for the presenter reached through owner. Action 0 loads the
 * skin file, derives a numeric id from the file name and makes it the current skin. Any other
 * action builds and shows a skin options dialog with delete, a first option item and close
 * buttons. Both branches do nothing while the presenter has no view host. The options branch
 * throws a NullPointerException naming the first required view that the layout lacks.
 */
package adapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import app.gallery.dialogs.ClickHandler;
import app.gallery.dialogs.DialogManager;
import app.gallery.dialogs.ShareDeleteClickListener;
import app.presenter.ControllerRef;
import app.presenter.MainPresenter;
import app.skin.util.SkinUtilsKt;
import imaging.ImageUtils;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.model.SkinModel;

public final class SkinClickListener implements View.OnClickListener
	{
		public final String skinPath;
		public final ControllerRef owner;
		/**
		 * 0 selects the skin; any other value opens the options dialog.
		 */
		public final int action;
		
		public SkinClickListener(
				ControllerRef owner,
				String skinPath,
				int action
		)
		{
			this.action = action;
			this.owner = owner;
			this.skinPath = skinPath;
		}
		
		@Override
		public final void onClick(View view)
		{
			switch(action)
			{
				case 0:
				{
					MainPresenter presenter = owner.host;
					
					if(presenter.viewHost != null)
					{
						long id;
						
						try
						{
							// The id is the text before ".png". For example, "1712.png" gives
							// 1712, while a non-numeric name such as "skin.png" makes the click
							// return silently.
							id = Long.parseLong(
									skinPath.substring(
											0,
											skinPath.indexOf(
													".png"
											)
									)
							);
						}
						catch(NumberFormatException e)
						{
							return;
						}
						
						MainActivity host = (MainActivity) presenter.viewHost;
						Bitmap bitmap = ImageUtils.loadBitmap(host, skinPath);
						
						// If the bitmap cannot be loaded, the current skin is left unchanged.
						if(bitmap != null)
						{
							// The model stores the id and the bitmap re-encoded as PNG bytes.
							SkinModel model = new SkinModel(
									id,
									SkinUtilsKt.toPngBytes(bitmap)
							);
							
							presenter.setCurrentSkin(model, true);
						}
					}
				
					break;
				}
				
				default:
				{
					MainPresenter presenter = owner.host;
					
					if(presenter.viewHost != null)
					{
						DialogManager manager = presenter.dialogFactory;
						manager.dismissDialog();
						MainActivity activity = manager.activity;
						View root = LayoutInflater.from(activity).inflate(R.layout.dialog_skin_options, null, false);
						// missingId follows the lookup in progress, so the exception below names
						// the first view that was not found; views are checked in the order first
						// item, delete, close.
						int missingId = R.id.unsaved_leave;
						LinearLayout firstItem = (LinearLayout) ViewBindings.findChildViewById(root, R.id.unsaved_leave);
						
						if(firstItem != null)
						{
							missingId = R.id.skin_options_delete;
							LinearLayout secondItem = (LinearLayout) ViewBindings.findChildViewById(root, R.id.skin_options_delete);
							
							if(secondItem != null)
							{
								missingId = R.id.skin_options_close;
								AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.skin_options_close);
								
								if(closeButton != null)
								{
									LinearLayout layout = (LinearLayout) root;
									(manager.dialog = new Dialog(activity)).setContentView(layout);
									// Delete gets ShareDeleteClickListener code 5 with the skin
									// path; the first item and close use ClickHandler codes 3 and
									// 4.
									secondItem.setOnClickListener(new ShareDeleteClickListener(manager, skinPath, 5));
									firstItem.setOnClickListener(new ClickHandler(manager, 3));
									closeButton.setOnClickListener(new ClickHandler(manager, 4));
									manager.showDialog();
									// Returning here skips the throw below, which is reached only
									// when a lookup failed.
									return;
								}
							}
						}
						
						String resourceName = root.getResources().getResourceName(missingId);
						throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
					}
					
					break;
				}
			}
		}
	}
