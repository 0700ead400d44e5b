/*
 * Runs one of many small jobs on a single target object, chosen by an integer kind, and casts
 * target to whatever type that branch needs. The secondary constructor wraps a lambda as kind 4.
 * The jobs include writing a tag file and a settings file, recreating an activity through
 * reflection, loading and posting a skin bitmap, dispatching lifecycle events, showing the soft
 * keyboard, and loading emoji metadata. Kind 15 posts a new kind-16 instance, so focus is
 * requested before the keyboard is shown. Any kind above 28 falls to the else branch, which casts
 * target to m1_2.
 */
package app.session

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.emoji2.text.p_2
import androidx.fragment.app.L_2
import androidx.fragment.app.v_2
import androidx.lifecycle.E_2
import androidx.lifecycle.Lifecycle
import app.ads.MultiCallback
import app.core.MultiListener
import app.skin.util.assemblePart
import app.skin.loader.SkinLoader
import app.tasks.runner.TaskRunnable
import background.BackgroundTask
import billing.BillingManager
import com.google.android.gms.internal.ads.KF
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import compat.ActivityRecreator
import compat.CompatTask
import compat.ContextUtils
import compat.LifecycleCheckCallbacks
import dispatch.TaskDispatcher
import emoji.MetadataRepoHolder
import errors.ErrorHelper
import executors.SerialTaskQueue
import files.resetDirectory
import androidx.core.graphics.TypefaceCompatUtil
import crypto.EncryptedImageLoader
import io.appmetrica.analytics.impl.f2
import io.appmetrica.analytics.impl.m1_2
import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.NoSuchPaddingException
import layouts.ReleasableLayout
import executor.MainThreadHandler
import prefs.PickerBinding
import androidx.core.os.TraceCompat
import androidx.core.graphics.TypefaceCompat
import visibility.PendingUpdate
import widget.LayoutView
import work.WorkScheduler

/**
 * Runnable that performs one of several small tasks on [target], selected by [kind].
 */
class FragmentTransitionCallback(val kind: Int, val target: Any) : Runnable {

	/**
	 * Kind 4 just invokes the wrapped function, so any lambda can be posted as a Runnable.
	 */
	constructor(action: Function0<*>) : this(4, action)

	override fun run() {
		when (kind) {
			0 -> {
				val engine = target as ReportSender
				engine.setState(2)
				val ctx = engine.context
				val pkg = pl.droidsonroids.gif.i_2.h(ctx)
				// The name is "tracer" when pkg equals the package name. Otherwise colons become
				// hyphens and the result is URI-encoded, so a pkg of "app:remote" gives
				// "tracer-app-remote".
				val name = if (pkg == ctx.packageName) "tracer"
					else "tracer-" + Uri.encode(pkg.replace(':', '-'))
				val file = File(ctx.cacheDir, name)
				file.resetDirectory()
				val tagsFile = file.resolve("tags")
				// The tags are copied while holding their lock, so file I/O happens outside the
				// lock and later changes can't disturb the write.
				val src = synchronized(engine.tags) { engine.tags.toList() }
				tagsFile.writer().use { w ->
					src.forEach { line ->
						w.write(line)
						// Writes character code 10, a newline, after every tag, so the file holds
						// one tag per line, including the last.
						w.write(10)
					}
				}
			}
			1 -> {
				val activity = target as Activity
				// A finishing activity is left alone.
				if (activity.isFinishing) return
				// From API 28, a plain recreate() is used.
				if (Build.VERSION.SDK_INT >= 28) {
					activity.recreate()
					return
				}
				val isOAndOft = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
				// This local target shadows the class property and holds the reflective relaunch
				// method.
				val target = ActivityRecreator.relaunchMethod
				if (isOAndOft && target == null) {
					activity.recreate()
					return
				}
				if (ActivityRecreator.primaryMethod == null && ActivityRecreator.secondaryMethod == null) {
					activity.recreate()
					return
				}
				try {
					// If the token or lifecycle state read through reflection is null, this falls
					// back to a plain recreate().
					val mActivityToken = ActivityRecreator.tokenField[activity] ?: run {
						activity.recreate()
						return
					}
					val mLifecycleState = ActivityRecreator.stateField[activity] ?: run {
						activity.recreate()
						return
					}
					val application = activity.application
					// The callbacks are registered, and a task carrying the token is posted,
					// before the relaunch is attempted.
					val callbacks = LifecycleCheckCallbacks(activity)
					application.registerActivityLifecycleCallbacks(callbacks)
					val rootHandler = ActivityRecreator.mainHandler
					rootHandler.post(CompatTask(callbacks, 0, mActivityToken))
					try {
						if (isOAndOft) {
							// The relaunch method is called only on API 26 and 27. It receives the
							// lifecycle state as receiver, then the token, followed by fixed null,
							// zero and false arguments.
							target!!.invoke(mLifecycleState, mActivityToken, null, null, 0, false, null, null, false, false)
						} else {
							activity.recreate()
						}
					} finally {
						// Posted in finally, so this second task is queued whether or not the
						// relaunch throws.
						rootHandler.post(CompatTask(application, callbacks, 1, false))
					}
				} catch (throwable: Throwable) {
					// Any reflective failure ends in a plain recreate().
					activity.recreate()
				}
			}
			2 -> {
				val first = target as PickerBinding
				try {
					val src = (first.valuesRef.value as AtomicReference<*>).get() as Map<*, *>
					// Copies the map so the write sees one fixed snapshot.
					val map = src.toMap()
					DataOutputStream(BufferedOutputStream(FileOutputStream(first.fileProvider.invoke() as File))).use { dos ->
						dos.writeInt(1)
						dos.writeInt(map.size)
						map.forEach { (k, v) ->
							dos.writeUTF(k as String)
							when (v) {
								is Boolean -> {
									dos.writeInt(2)
									dos.writeBoolean((v as? Boolean)!!)
								}
								is Int -> {
									dos.writeInt(3)
									dos.writeInt((v as? Int)!!)
								}
								is Long -> {
									dos.writeInt(4)
									dos.writeLong((v as? Long)!!)
								}
								is Float -> {
									dos.writeInt(5)
									dos.writeFloat((v as? Float)!!)
								}
								is Double -> {
									dos.writeInt(6)
									dos.writeDouble((v as? Double)!!)
								}
								is String -> {
									// String values use tag 1; the other tags are 2 Boolean, 3
									// Int, 4 Long, 5 Float and 6 Double.
									dos.writeInt(1)
									dos.writeUTF(v)
								}
								else -> throw IllegalArgumentException("Write unknown type of value $v")
							}
						}
					}
				} catch (e: Exception) {
					// Any failure, including a non-String key or an unsupported value type, stops
					// the write and is logged.
					Log.e("Tracer", "Can't write the settings file", e)
					return
				}
			}
			3 -> target.let { TaskDispatcher.dispatch(it as BackgroundTask) }
			4 -> target.let { (it as Function0<*>).invoke() }
			5 -> target.let { t ->
				val bm = t as BillingManager
				try {
					// On SecurityException, the call is not repeated here; a retry is scheduled
					// instead.
					bm.billingClient?.f(MultiListener(9, bm))
				} catch (e: SecurityException) {
					bm.scheduleRetry()
				}
			}
			6 -> target.let { t ->
				val l = t as SkinLoader
				try {
					// Looks up the bitmap by part name. On a miss, it decodes the part's asset
					// file, and any listed exception leaves bitmap null, so nothing is posted.
					var bitmap = l.cache.get(l.part.name) as Bitmap?
					if (bitmap == null) {
						try {
							val assets = (l.imageRef.get() as ImageView).context.assets
							val stream = assets.open(l.part.filepath())
							bitmap = EncryptedImageLoader.load(stream)
						} catch (e: IOException) {
							e.printStackTrace()
						} catch (e: NoSuchPaddingException) {
							e.printStackTrace()
						} catch (e: NoSuchAlgorithmException) {
							e.printStackTrace()
						} catch (e: InvalidKeyException) {
							e.printStackTrace()
						} catch (e: NullPointerException) {
							e.printStackTrace()
						}
					}
					if (bitmap != null) {
						// Checks again before put, so an entry already present is kept.
						if (l.cache.get(l.part.name) == null) {
							l.cache.put(l.part.name, bitmap)
						}
						// assemblePart gets a mutable copy, not the cached bitmap itself.
						val intermedia = bitmap.copy(bitmap.config, true)
						val bitmap1 = assemblePart(intermedia, l.part.type())
						if (bitmap1 != null) {
							val fin = bitmap1
							val handler = (l.component.pickerListener as MainThreadHandler).handler as Handler
							// Both the assembled and the intermediate bitmaps go to the handler
							// taken from the component's listener.
							handler.post(TaskRunnable(l, fin, intermedia, 0))
						}
					}
				} catch (e: OutOfMemoryError) {
				}
			}
			7 -> target.let { (it as LayoutView).requestLayout() }
			8 -> target.let { (it as CarouselLayoutManager).requestLayout() }
			9 -> target.let { t ->
				val r = t as androidx.activity.k_2
				// r.c runs at most once, because it is set to null right after running.
				r.c?.let {
					it.run()
					r.c = null
				}
			}
			10 -> target.let { androidx.activity.p_2.a(it as androidx.activity.p_2) }
			11 -> loadMetadata()
			12 -> target.let { t ->
				val v = t as v_2
				v.Q.g.b(v.e)
				v.e = null
			}
			13 -> target.let { t ->
				val iterator = (t as L_2).n.iterator()
				if (iterator.hasNext()) {
					throw ErrorHelper.fromIterator(iterator)
				}
			}
			14 -> target.let { t ->
				val l = t as E_2
				val v = l.c
				val o = l.g
				// When l.c is zero, l.d is set and ON_PAUSE is sent first. So if l.b is also zero,
				// ON_STOP follows in the same run and l.e is set.
				if (v == 0) {
					l.d = true
					o.d(Lifecycle.Event.ON_PAUSE)
				}
				if (l.b == 0 && l.d) {
					o.d(Lifecycle.Event.ON_STOP)
					l.e = true
				}
			}
			15 -> target.let { t ->
				val v = t as EditText
				v.requestFocus()
				// The keyboard is shown in a later post, after focus has been requested.
				v.post(FragmentTransitionCallback(16, v))
			}
			16 -> target.let { t ->
				val v = t as View
				(ContextUtils.getService(v.context) as InputMethodManager).showSoftInput(v, 1)
			}
			17 -> target.let { (it as com.google.android.material.textfield.c_2).t(true) }
			18 -> target.let { t ->
				val m = t as com.google.android.material.textfield.h
				// The popup's showing state is both passed to t and stored in m.m.
				val inPopup = m.h.isPopupShowing
				m.t(inPopup)
				m.m = inPopup
			}
			19 -> target.let { (it as TextInputLayout).getChildAt(0).requestLayout() }
			20 -> target.let { (it as com.google.android.material.timepicker.e_2).l() }
			21 -> target.let { com.monetization.ads.mediation.banner.e_2.b(it as com.monetization.ads.mediation.banner.d_2) }
			22 -> target.let { t ->
				val r = t as WorkScheduler
				// The work runs on the serial queue, not on the calling thread.
				r.executor.let { d -> (d as SerialTaskQueue).post(MultiCallback(13, r)) }
			}
			23 -> target.let { t ->
				val l = t as ReleasableLayout
				var i = 0
				// childCount is read on every pass, each child is handed to the release visitor,
				// and all views are removed afterwards.
				while (i < l.childCount) {
					val v = l.getChildAt(i++) ?: throw IndexOutOfBoundsException()
					com.google.android.play.core.appupdate.b_2.G1(l.releaseViewVisitor, v)
				}
				l.removeAllViews()
			}
			24 -> target.let { t ->
				val l = t as KF
				l.a = false
			}
			25 -> target.let { t ->
				val v = t as PendingUpdate
				// update runs only when pending, but the flag is cleared either way.
				if (v.pending) {
					v.update(v.state, true)
				}
				v.pending = false
			}
			26 -> target.let { (it as io.appmetrica.analytics.impl.e_2).a() }
			27 -> target.let { f2.a(it as f2) }
			28 -> target.let { m1_2.a(it as Array<Any?>) }
			else -> target.let { (it as m1_2).e() }
		}
	}

	private fun loadMetadata() {
		val c = target as p_2
		// When c.i is already null, nothing is loaded.
		synchronized(c.e) {
			if (c.i == null) {
				return
			}
		}
		try {
			val loadEmojiFont = c.c()
			// A non-zero result code throws; the catch below reports it through onFailed.
			if (loadEmojiFont.resultCode != 0) {
				if (loadEmojiFont.resultCode == 2) {
					synchronized(c.e) {}
				}
				throw RuntimeException("fetchFonts result is not OK. (${loadEmojiFont.resultCode})")
			}

			val metadataRepo = try {
				// Three trace sections are opened, and each is closed in a finally block, so they
				// stay balanced even when a step throws.
				Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
				TraceCompat.beginSection("TypefaceCompat.createFromFontInfo")
				val openFontFileDescriptor = try {
					TypefaceCompat.createFromFontInfo(c.b, null, arrayOf(loadEmojiFont), 0)
				} finally {
					Trace.endSection()
				}

				val open = TypefaceCompatUtil.mmap(c.b, null, loadEmojiFont.uri)
				// A null font buffer or typeface aborts the load.
				if (open == null || openFontFileDescriptor == null) {
					throw RuntimeException("Unable to open file.")
				}

				try {
					Trace.beginSection("EmojiCompat.MetadataRepo.create")
					MetadataRepoHolder(openFontFileDescriptor, androidx.appcompat.app.FontCallbackBase.mappedFontBuffer(open))
				} finally {
					Trace.endSection()
				}
			} finally {
				Trace.endSection()
			}

			synchronized(c.e) {
				// c.i is read again under the lock and is notified only if still set.
				c.i?.onLoaded(metadataRepo)
			}
			// c.a() runs after both success and failure.
			c.a()
		} catch (th: Throwable) {
			synchronized(c.e) {
				c.i?.onFailed(th)
			}
			c.a()
		}

	}

}
