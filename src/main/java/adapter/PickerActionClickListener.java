/*
 * Dispatches clicks for several unrelated controls through one listener class that holds three
 * untyped objects and an action code. onClick casts target, argument and extra to the types the
 * chosen branch expects. It then either builds and shows a sticker unlock dialog, validates typed
 * hex and pushes it into the color picker, starts a rewarded ad or a timed progress wait, forwards
 * a sticker select or deselect to the image editor, or saves a picked text color at the front of
 * the stored palette. A caller that passes objects of the wrong types gets a ClassCastException
 * only when the click happens.
 */
package adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import io.github.japskiddin.colorpickerview.ColorPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import app.billing.MainActivityResultHandler;
import dialoglayout.StickerUnlockBinding;
import app.gallery.dialogs.DialogClickHandler;
import app.gallery.dialogs.DialogManager;
import app.gallery.dialogs.DivViewHelper;
import app.gallery.dialogs.ShareDeleteClickListener;
import editor.ImageEditorPanelListener;
import app.ads.YandexAdsController;
import ads.PurchaseListener;
import editorsettings.ImageEditorListener;
import app.prefs.EditorPrefs;
import app.presenter.RewardAdController;
import app.presenter.MainPresenter;
import repository.StickerStore;
import runnables.PostedTask;
import stickers.StickerPickerHolder;
import sticker.StickerPickerListener;
import imaging.ImageUtils;
import app.host.ActivityRef;
import app.views.DialogViews;
import databinding.PickerBinding;

import ru.quavilio.skin_pack_for_mcpe.R;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_pack_for_mcpe.image_editor.model.Sticker;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.ImageEditorSettings;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.sticker_picker.StickerPicker;
import ru.quavilio.skin_pack_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

/**
 * Shared click handler whose action code decides what target, argument and extra hold: 0 sticker
 * unlock dialog, 1 hex color input, 2 purchase button, 3 sticker pick, anything else text color
 * palette.
 */
public final class PickerActionClickListener implements View.OnClickListener
	{
		public final Object target;
		public final Object argument;
		public final Object extra;
		/**
		 * Fixed at construction; it decides how the three Object fields are cast in onClick.
		 */
		public final int action;
		
		public PickerActionClickListener(Object target, Object argument, Object extra, int action)
		{
			this.action = action;
			this.target = target;
			this.argument = argument;
			this.extra = extra;
		}
		
		@Override
		public final void onClick(View view)
		{	
			// Codes 0 to 3 each have a case; every other value falls to the default text palette
			// branch.
			switch(action)
			{
				case 0:
				{
					StickerPickerHolder viewHolder = (StickerPickerHolder) target;
					
					// Locked or premium stickers only show a toast; the unlock dialog opens only
					// for stickers that are usable.
					if(viewHolder.isLocked || viewHolder.isPremium)
					{
						Toast.makeText(
								viewHolder.itemView.getContext().getApplicationContext(),
								R.string.error_sticker_locked,
								Toast.LENGTH_SHORT
						).show();
					}
					else
					{
						MainPresenter presenter = ((MainActivityResultHandler) argument)
								.activity.presenter;
						
						// With no view host attached, the click does nothing beyond the lock
						// check.
						if(presenter.viewHost != null)
						{
							HashMap prices = presenter.storeManager.prices;
							DialogManager manager = presenter.dialogFactory;
							// Any open dialog is dismissed before a new one is assigned to
							// manager.dialog, so the manager tracks a single dialog.
							manager.dismissDialog();
							StickerStore store = StickerStore.getInstance();
							String stickerPath = (String) extra;
							Sticker sticker = store.getSticker(stickerPath);
							
							// An unknown path yields no sticker and no new dialog, but the earlier
							// dialog has already been dismissed by then.
							if(sticker != null)
							{
								Context context = manager.activity;
								StickerUnlockBinding binding = StickerUnlockBinding.inflate(LayoutInflater.from(context));
								(manager.dialog = new Dialog(context)).setContentView(binding.root);
								binding.titleView.setText(R.string.dialog_delete_title);
								
								// Gives the preview 4 dp of padding on every side.
								int paddingLeft = ImageUtils.dpToPx(4);
								int paddingTop = ImageUtils.dpToPx(4);
								int paddingRight = ImageUtils.dpToPx(4);
								int paddingBottom = ImageUtils.dpToPx(4);
								AppCompatImageView previewImage = binding.previewImage;
								
								previewImage.setPadding(paddingLeft,
										paddingTop,
										paddingRight,
										paddingBottom);
								
								// The asset is decoded toward a quarter of the screen size. For
								// example, a 1080x1920 screen gives a 270x480 target.
								previewImage.setImageBitmap(ImageUtils.decodeSampledAsset(context.getAssets(),
										sticker.getStickerPath(),
										ImageUtils.getScreenWidth() / 4,
										ImageUtils.getScreenHeight() / 4));
								
								// The integer 20 fills the format argument of the message string.
								String message = context.getString(R.string.dialog_delete_message, 20);
								binding.messageView.setText(message);
								// The price comes from the store's price map under
								// "image_editor_sticker_1"; a missing key passes null as the
								// format argument.
								String subtitle = context.getString(
										R.string.dialog_delete_add_text,
										prices.get("image_editor_sticker_1")
								);
								binding.subtitleView.setText(subtitle);
								
								// Close uses DialogClickHandler code 18. Unlock and buy both use
								// ShareDeleteClickListener and carry the sticker path, with codes
								// 3 and 4.
								binding.closeButton.setOnClickListener(new DialogClickHandler(manager, 18));
								binding.unlockButton.setOnClickListener(new ShareDeleteClickListener(manager, stickerPath, 3));
								binding.buyButton.setOnClickListener(new ShareDeleteClickListener(manager, stickerPath, 4));
								
								manager.showDialog();
							}
						}
					}
					
					break;
				}
				
				case 1:
				{
					DialogManager manager = (DialogManager) target;
					String input = ((EditText) ((PickerBinding) argument).input).getText().toString();
					// Checks run in order: empty input shows one message, a pattern mismatch shows
					// another, and a parse failure reuses the mismatch message. The color is
					// applied only after all three pass.
					boolean empty = TextUtils.isEmpty(input);
					RewardAdController host = manager.host;
					
					if(empty)
					{
						if(host != null)
						{
							host.showMessage(view.getContext().getString(2131820685));
						}
					}
					else if(!((Pattern) extra).matcher(input).matches())
					{
						if(host != null)
						{
							host.showMessage(view.getContext().getString(2131820688));
						}
					}
					else
					{
						int color;
						
						try
						{
							// Example: "#FF0000" parses to 0xFFFF0000. Input that passed the
							// pattern can still be rejected here, which is why the exception is
							// caught.
							color = Color.parseColor(input);
						}
						catch(IllegalArgumentException e)
						{
							if(host != null)
							{
								host.showMessage(view.getContext().getString(2131820688));
							}
							
							// Returning early leaves the dialog open so the user can correct the
							// input.
							return;
						}
						
						if(host != null)
						{
							// The color reaches the picker only through host, its presenter's view
							// host and the MainActivity binding. If host or view host is missing,
							// the dialog still closes but nothing is applied.
							ActivityRef viewHost = host.host.viewHost;
							
							if(viewHost != null)
							{
								ColorPickerView colorPicker = (ColorPickerView) ((MainActivity) viewHost).binding.colorPicker.colorPickerView;
								colorPicker.setInitialColor(color);
							}
						}
						
						Dialog dialog = manager.dialog;
						
						if(dialog != null)
						{
							dialog.dismiss();
						}
					}
				
					break;
				}
				
				case 2:
				{
					DialogManager manager = (DialogManager) target;
					DialogViews views = (DialogViews) argument;
					View progress = views.progress;
					
					// Clicks while the progress view is showing are ignored, so repeated taps
					// cannot stack waits.
					if(progress.getVisibility() != View.VISIBLE)
					{
						// If a rewarded ad is already loaded, the dialog closes and the ad is
						// shown. Otherwise the content is hidden, progress is shown, and the
						// manager's dismiss runnable is posted to run after 5000 ms.
						if(((YandexAdsController) ((PurchaseListener) extra).adLoader).rewardedAd != null)
						{
							manager.dismissDialog();
							manager.host.showRewardedAd();
						}
						else
						{
							views.content.setVisibility(View.INVISIBLE);
							progress.setVisibility(View.VISIBLE);
							
							manager.handler.postDelayed(
									manager.dismissRunnable,
									5000L
							);
						}
					}
					
					break;
				}
					
			case 3:
			{
				boolean isSelected = ((StickerPickerHolder) target).isSelected;
				DivViewHelper divHelper = (DivViewHelper) argument;
				
				if(isSelected)
				{
					// A selected sticker refreshes the editor first; then adding the sticker at
					// this path is posted to the editor view as PostedTask code 1, so it runs on a
					// later main-thread pass.
					String path = ((Sticker) extra).getStickerPath();
					StickerPickerListener listener = ((StickerPicker) divHelper.payload).listener;
				
					if(listener != null)
					{
						ImageEditorSettings settings = (ImageEditorSettings) ((DivViewHelper) listener).payload;
						ImageEditorListener editorListener = settings.listener;
				
						if(editorListener != null)
						{
							ImageEditorPanelListener pickerListener = (ImageEditorPanelListener) editorListener;
							((ImageEditor) pickerListener.imageEditor).refresh();
							// The editor is read again through settings.listener, which is the
							// same listener checked above.
							ImageEditor imageEditor = (ImageEditor) ((ImageEditorPanelListener) settings.listener).imageEditor;
							imageEditor.editorView.post(new PostedTask(imageEditor, 1, path));
						}
					}
				}
				else
				{
					// Deselecting only cancels the current selection in the editor panel; no
					// editor is reached if either listener is null.
					StickerPickerListener listener = ((StickerPicker) divHelper.payload).listener;
					
					if(listener != null)
					{
						ImageEditorListener editorListener = ((ImageEditorSettings) ((DivViewHelper) listener).payload).listener;
				
						if(editorListener != null)
							((ImageEditorPanelListener) editorListener).cancelSelection();
					}
				}
				
				break;
			}
			
			default:
			{
				TextSettingsPanel panel = (TextSettingsPanel) target;
				
				((androidx.appcompat.app.AlertDialog) argument).dismiss();
				
				int color = ((ColorPickerView) extra).getColor();
				
				EditorPrefs editorPrefs = EditorPrefs.getInstance(panel.getContext());
				ArrayList<Integer> colors = editorPrefs.textColorPalette;
				
				// The palette keeps its length: the new color goes in front and the last one is
				// dropped. For example, [A, B, C] plus D gives [D, A, B]. An empty palette stays
				// empty, because the new color is itself removed.
				colors.add(0, color);
				colors.remove(colors.size() - 1);
				
				// Saved as signed decimal ints joined by ";" with no trailing separator. For
				// example, red then green gives "-65536;-16711936".
				StringBuilder value = new StringBuilder();
				
				for(int index = 0; index < colors.size(); index++)
				{
					final Integer colorIndex = colors.get(index);
					
					value.append(colorIndex);
					
					if((index + 1) < colors.size())
					{
						value.append(";");
					}
				}
				
				// apply() writes in the background, but the list in EditorPrefs was already
				// changed in place before the panel repopulates.
				editorPrefs.prefs.edit()
						.putString(
								"PREF_IMAGE_EDITOR_TEXT_COLOR_PALETTE",
								value.toString()
						)
						.apply();
				
				panel.populateColors();
			
				break;
			}
		}
	}
}
