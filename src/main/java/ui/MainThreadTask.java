package ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.Oi;
import com.google.android.gms.internal.ads.tn;

import java.lang.ref.WeakReference;

/**
 * A loaded thumbnail handed to its view on the main thread: kind 19 a background cell, kind 20 a
 * pack cell. A view that is gone by then is skipped.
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
			default:
				return;
		}
		ImageView view = (ImageView) ((WeakReference<?>) viewRef).get();
		if (view != null) view.setImageBitmap((Bitmap) argument);
	}
}
