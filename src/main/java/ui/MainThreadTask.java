package ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import app.core.MultiListener;
import app.media.PreviewTask;
import app.media.SharedImageTask;
import app.presenter.RewardAdController;
import ru.quavilio.skin_pack_for_mcpe.activity.MainActivity;

import com.google.android.gms.internal.ads.Oi;
import com.google.android.gms.internal.ads.tn;

import java.lang.ref.WeakReference;

/**
 * A loaded thumbnail handed to its view on the main thread: kind 19 a background cell, kind 20 a
 * pack cell. A view that is gone by then is skipped. Kind 21: the merged gallery picture is shared.
 */
public final class MainThreadTask implements Runnable {
	public final Object target;
	public final int kind;
	public final Object argument;

	public MainThreadTask(Object target, int kind) {
		this(target, kind, null);
	}

	public MainThreadTask(Object target, int kind, Object argument) {
		this.target = target;
		this.kind = kind;
		this.argument = argument;
	}

	@Override
	public void run() {
		Object viewRef;
		switch (kind) {
			case 19:
				viewRef = ((Oi) target).d;
				break;
			case 20:
				viewRef = ((tn) target).d;
				break;
			case 21: {
				PreviewTask task = (PreviewTask) target;
				if (task.callback == null) return;
				MainActivity activity = (MainActivity) ((RewardAdController) ((MultiListener) task.callback).getTarget()).host.viewHost;
				new SharedImageTask(task, 1).run();
				if (activity == null) return;
				Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, (Uri) argument)
						.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				activity.startActivity(Intent.createChooser(send, activity.getString(2131821050)));
				return;
			}
			default:
				return;
		}
		ImageView view = (ImageView) ((WeakReference<?>) viewRef).get();
		if (view != null) view.setImageBitmap((Bitmap) argument);
	}
}
