/*
 * Binds one cell of the skin grid, which shows either a saved skin or, for a null path, the add
 * cell. A full bind sets the visibility of the options button, actions and placeholder and
 * attaches the click listeners. A payload bind with "UPDATE_ITEM" only reloads the preview.
 * loadPreview decodes the skin file and converts sheets 32 pixels high. It then sets a mosaic
 * image and, unless displayType is 1, also builds a front-view figure from the head, body, arm and
 * leg crops, each with its overlay layer.
 */
package adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import utils.BitmapUtils;
import app.util.SkinConverter;
import app.presenter.ControllerRef;
import skinview.SkinItemBinding;
import imaging.ImageUtils;

import java.util.List;

public final class SkinItemHolder extends RecyclerView.ViewHolder
{
	public final SkinItemBinding binding;
	
	public SkinItemHolder(SkinItemBinding binding)
	{
		super(binding.root);
		this.binding = binding;
	}
	
	public final void bind(String skinPath, ControllerRef owner, int displayType, List<Object> payload)
	{
		// A payload bind leaves listeners and visibility untouched, and does nothing for the add
		// cell because its path is null.
		if(payload != null && !payload.isEmpty())
		{
			for(Object object : payload)
			{
				if(object.equals("UPDATE_ITEM"))
				{
					if(skinPath != null)
					{
						loadPreview(displayType, skinPath);
					}
				}
			}
		}
		else
		{
			if(skinPath == null)
			{
				binding.optionsButton.setVisibility(View.GONE);
				binding.actionsLayout.setVisibility(View.INVISIBLE);
				binding.placeholder.setVisibility(View.VISIBLE);
				// A recycled skin cell drops its figure, so the add cell shows only the placeholder.
				binding.skinImage.setImageBitmap(null);
				binding.compositeImage.setImageBitmap(null);
				// Tapping the add cell goes to ActionClickListener code 0 with the owner.
				itemView.setOnClickListener(new ActionClickListener(0, owner));
			}
			else
			{
				binding.optionsButton.setVisibility(View.VISIBLE);
				binding.actionsLayout.setVisibility(View.VISIBLE);
				binding.placeholder.setVisibility(View.INVISIBLE);
				
				loadPreview(displayType, skinPath);
				// Tapping the whole cell selects the skin (code 0), while the options button opens
				// the options dialog (code 1).
				itemView.setOnClickListener(new SkinClickListener(owner, skinPath, 0));
				binding.optionsButton.setOnClickListener(new SkinClickListener(owner, skinPath, 1));
			}
		}
	}
	
	public final void loadPreview(int displayType, String skinPath)
	{
		Bitmap bitmap = ImageUtils.loadBitmap(itemView.getContext(), skinPath);
		
		// An unreadable or zero-sized bitmap leaves both images as they were.
		if(bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0)
		{
			// A 32-pixel-high sheet is converted first, so all crops below read from the converted
			// bitmap.
			if(bitmap.getHeight() == 32)
				bitmap = SkinConverter.convertLegacySkin(bitmap);
			
			binding.skinImage.setImageBitmap(BitmapUtils.createMosaic(bitmap));
			
			// Display type 1 hides the figure and drops its bitmap, leaving only the mosaic.
			if(displayType == 1)
			{
				binding.compositeImage.setVisibility(View.GONE);
				binding.compositeImage.setImageBitmap(null);
			}
			else
			{
				binding.compositeImage.setVisibility(View.VISIBLE);
				AppCompatImageView img = binding.compositeImage;
				
				Bitmap head = BitmapUtils.headFront(bitmap);
				// Each overlay crop is drawn over its base crop at the origin; Canvas needs the
				// base crop to be a mutable bitmap.
				new Canvas(head).drawBitmap(BitmapUtils.headFrontOverlay(bitmap), 0, 0, null);
				
				Bitmap body = BitmapUtils.bodyFront(bitmap);
				new Canvas(body).drawBitmap(BitmapUtils.bodyFrontOverlay(bitmap), 0, 0, null);
				
				Bitmap leftArm = BitmapUtils.leftArmFront(bitmap);
				new Canvas(leftArm).drawBitmap(BitmapUtils.leftArmFrontOverlay(bitmap), 0, 0, null);
				
				Bitmap rightArm = BitmapUtils.rightArmFront(bitmap);
				new Canvas(rightArm).drawBitmap(BitmapUtils.rightArmFrontOverlay(bitmap), 0, 0, null);
				
				Bitmap leftLeg = BitmapUtils.leftLegFront(bitmap);
				new Canvas(leftLeg).drawBitmap(BitmapUtils.leftLegFrontOverlay(bitmap), 0, 0, null);
				
				Bitmap rightLeg = BitmapUtils.rightLegFront(bitmap);
				new Canvas(rightLeg).drawBitmap(BitmapUtils.rightLegFrontOverlay(bitmap),
						0, 0, null);
				
				// Width is arm + body + arm and height is head + body + leg. For example, an 8x8
				// head, 8x12 body and 4x12 limbs give a 16x32 figure.
				int width =
						(rightArm.getWidth() + body.getWidth() + leftArm.getWidth());
				int height =
						(head.getHeight() + body.getHeight() + leftLeg.getHeight());
				
				Bitmap bitmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmp);
				
				
				// head
				canvas.drawBitmap(
						head,
						((float) bitmp.getWidth() / 2) - ((float) head.getWidth() / 2),
						0,
						null
				);
				
				// left arm
				canvas.drawBitmap(
						leftArm,
						0,
						head.getHeight(),
						null
				);
				
				// body
				canvas.drawBitmap(body,
						leftArm.getWidth(), head.getHeight(), null);
				
				// right arm
				canvas.drawBitmap(
						rightArm,
						leftArm.getWidth() + body.getWidth(),
						head.getHeight(),
						null
				);
				
				// right leg
				canvas.drawBitmap(
						rightLeg,
						(float) bitmp.getWidth() / 2 - rightLeg.getWidth(),
						head.getHeight() + body.getHeight(),
						null
				);
				
				// left leg
				canvas.drawBitmap(
						leftLeg,
						(float) bitmp.getWidth() / 2,
						head.getHeight() + body.getHeight(),
						null
				);
				
				img.setImageBitmap(bitmp);
			}
		}
	}
}
