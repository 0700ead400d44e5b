/*
 * Collects static helpers, exposed through the companion object with @JvmStatic so that Java
 * callers see them as plain static methods. The largest group crops fixed rectangles out of one
 * source bitmap and scales each one up by six without filtering. Some crops are also flipped
 * vertically, and createMosaic stacks the front crops, each with its overlay, into a single
 * composed image. Other helpers schedule and cancel a bonus alarm whose time is kept in AppPrefs,
 * and evaluate arithmetic, concatenation and dict lookups for an expression evaluator. The rest
 * build precondition and index messages, copy streams, reach hidden PopupWindow members through
 * reflection cached in companion fields, and parse Indicator and RadialGradient models from JSON.
 * The instance side leaves window styling to subclasses and picks a Holder from the variant
 * subtype of this object.
 */
package utils

import operators.DivideOperator
import operators.FactorOperator
import operators.MinusOperator
import operators.ModuloOperator
import operators.MultiplyOperator
import operators.PlusOperator
import operators.SumOperator

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast

import androidx.activity.N_2
import androidx.appcompat.widget.B_2
import androidx.appcompat.widget.ResourceManagerInternal

import compat.PopupWindowApi23

import descriptors.ContextualDescriptor
import descriptors.Descriptor

import encoding.Encoder

import evaluable.EvaluableType
import evaluable.IntegerOverflowException

import evaluation.EvaluationErrors

import formatting.ValueFormatters

import grouping.GroupItem
import grouping.ItemGroup

import holderbase.Holder
import holders.PrimaryHolder
import holders.SecondaryHolder

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.reflect.KClass

import models.Accessibility
import models.Action
import models.Alignments
import models.Border
import models.DisappearAction
import models.EdgeInsets
import models.ElementParser
import models.EntityParser
import models.EntryParser
import models.FixedSize
import models.Indicator
import models.IndicatorAnimation
import models.ItemShape
import models.LayoutParser
import models.RadialGradient
import models.Tooltip
import models.Transform
import models.Trigger
import models.ValueParser
import models.Visibility
import models.VisibilityAction

import org.json.JSONArray
import org.json.JSONObject

import parser.Converters
import parser.JsonReader
import parser.TypeHelpers

import parsing.ParsingEnvironment

import polymorphic.PolymorphicBase

import app.prefs.AppPrefs

import ru.quavilio.skin_pack_for_mcpe.receiver.NotificationPublisher

import scope.ViewScope
import scopeimpl.DefaultViewScope

import serializers.NullableDescriptor
import serializers.SerializerErrors

import android.util.SparseArray

import variants.PrimaryVariant
import variants.SecondaryVariant

abstract class BitmapUtils {
	companion object {
		/**
		 * Reflection cache for setWindowLayoutType. It stays null when the lookup failed, and
		 * changeWindowTypeMethodFetched records that the lookup has already been tried.
		 */
		@JvmField var changeWindowTypeMethod: Method? = null
		/**
		 * Set to true after the first lookup attempt, whether or not it succeeded, so the
		 * reflective search is never repeated.
		 */
		@JvmField var changeWindowTypeMethodFetched: Boolean = false
		/**
		 * Reflection cache for setOverlapAnchor. It stays null if the field was not found, and
		 * overlapAnchorFetched stops later calls from searching again.
		 */
		@JvmField var overlapAnchorFieldName: Field? = null
		/**
		 * Once true, setOverlapAnchor trusts overlapAnchorFieldName as it is, even when it is
		 * null.
		 */
		@JvmField var overlapAnchorFetched: Boolean = false

		/**
		 * An EditText whose input type was cleared to TYPE_NULL counts as having no input type.
		 * Any other value, flags included, counts as set.
		 */
		@JvmStatic fun hasInputType(text: EditText) = text.inputType != InputType.TYPE_NULL

		@JvmStatic fun hasFlagSet(): Boolean = AppFlags.enabled

		/**
		 * For a primitive-backed KClass such as Int::class, this returns the primitive class int,
		 * while toJavaObjectType returns the boxed java.lang.Integer.
		 */
		@JvmStatic fun toJavaClass(c: KClass<*>): Class<*> = c.java

		@JvmStatic fun toJavaObjectType(c: KClass<*>): Class<*> = c.javaObjectType

		/**
		 * Unwraps NullableDescriptor layers recursively until a ContextualDescriptor supplies its
		 * class. Any other descriptor kind, at any depth, yields null.
		 */
		@JvmStatic fun capturedClass(descriptor: Descriptor): KClass<*>? = when (descriptor) {
			is ContextualDescriptor -> descriptor.kClass
			is NullableDescriptor -> capturedClass(descriptor.original)
			else -> null
		}

		@JvmStatic fun getDrawable(context: Context, resId: Int): Drawable? =
				ResourceManagerInternal.get().getDrawable(context, resId)

		/**
		 * Returns a per-view scope that is created lazily and then reused. A view that is itself a
		 * ViewScope is returned directly. Otherwise the scope is kept at key 0 of a SparseArray
		 * stored as a view tag, so later calls on the same view return the same DefaultViewScope
		 * instance.
		 */
		@JvmStatic fun getViewScope(view: View): ViewScope {
			if (view is ViewScope) {
				return view
			}
			val tag = view.getTag(2131296613)
			// A tag of any other type is overwritten by a new SparseArray.
			var scopes = tag as? SparseArray<Any?>
			if (scopes == null) {
				scopes = SparseArray<Any?>()
				view.setTag(2131296613, scopes)
			}
			// A non-ViewScope object already sitting at key 0 is replaced, and any other keys in
			// the array are left untouched.
			var viewScope = scopes.get(0) as? ViewScope
			if (viewScope == null) {
				viewScope = DefaultViewScope()
				scopes.put(0, viewScope)
			}
			return viewScope
		}

		/**
		 * Crops x 12..15, y 20..31 and scales it 6x to 24x72. createScaledBitmap with filter false
		 * keeps each source pixel as a sharp 6x6 block. If the rectangle falls outside the source
		 * (here, a source narrower than 16 or shorter than 32 pixels), createBitmap throws
		 * IllegalArgumentException, and the method returns a blank, fully transparent 24x72 bitmap
		 * instead. OutOfMemoryError is an Error rather than an Exception, so it needs its own
		 * catch to get the same fallback. Every crop method below follows this pattern.
		 */
		@JvmStatic fun rightLegBack(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 12, 20, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops the 4x12 strip at x 12..15, y 36..47, so the source must be at least 48 pixels
		 * tall. A 64x32 source gets the blank 24x72 fallback.
		 */
		@JvmStatic fun rightLegBackOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 12, 36, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 12..15, y 52..63 and needs a source 64 pixels tall. It scales 6x to 24x72, with
		 * a blank 24x72 on failure.
		 */
		@JvmStatic fun leftLegBackOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 12, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops the 8x8 square at x 16..23, y 0..7, scales it to 48x48, then flips it top to
		 * bottom with flipVertically. If the flip fails, the unflipped scaled copy is dropped and
		 * a blank 48x48 is returned.
		 */
		@JvmStatic fun headBottom(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 16, 0, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 16..23, y 8..15 and scales it 6x to 48x48, with no flip. Failure returns a blank
		 * 48x48.
		 */
		@JvmStatic fun headLeft(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 16, 8, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 16..19, y 20..31 and scales it to 24x72. A source shorter than 32 pixels gives
		 * the blank fallback.
		 */
		@JvmStatic fun bodyRight(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 16, 20, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 16..19, y 36..47 and scales it to 24x72. The source needs 48 rows.
		 */
		@JvmStatic fun bodyRightOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 16, 36, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 16..19, y 52..63 and needs a 64-row source. The result is 24x72, or blank.
		 */
		@JvmStatic fun leftLegRight(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 16, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops the 8x4 strip at x 20..27, y 16..19. The 6x scale gives a 48x24 result, and
		 * failure yields a blank of that same 48x24 size.
		 */
		@JvmStatic fun bodyTop(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 20, 16, 8, 4)
				result = Bitmap.createScaledBitmap(result, 48, 24, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops the 8x12 block at x 20..27, y 20..31 and scales it to 48x72. createMosaic uses it
		 * as the centre of the middle row, so changing its size shifts both arms in the composed
		 * image.
		 */
		@JvmStatic fun bodyFront(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 20, 20, 8, 12)
				result = Bitmap.createScaledBitmap(result, 48, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 20..27, y 32..35 and scales it to 48x24. A 32-row source fails here, because the
		 * crop starts at row 32.
		 */
		@JvmStatic fun bodyTopOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 20, 32, 8, 4)
				result = Bitmap.createScaledBitmap(result, 48, 24, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 20..27, y 36..47 and scales it to 48x72. createMosaic draws it over bodyFront at
		 * (0,0), so both must keep the same size for the overlay to line up.
		 */
		@JvmStatic fun bodyFrontOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 20, 36, 8, 12)
				result = Bitmap.createScaledBitmap(result, 48, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops the 4x4 square at x 20..23, y 48..51 and scales it to 24x24, or returns a blank
		 * 24x24.
		 */
		@JvmStatic fun leftLegTop(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 20, 48, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 20..23, y 52..63 and scales it to 24x72. createMosaic places it in the bottom
		 * row, right of centre.
		 */
		@JvmStatic fun leftLegFront(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 20, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 24..31, y 8..15 and scales it to 48x48, unflipped.
		 */
		@JvmStatic fun headBack(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 24, 8, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 24..27, y 48..51, scales it to 24x24, and flips it vertically. Any failure in
		 * the three steps returns a blank 24x24.
		 */
		@JvmStatic fun leftLegBottom(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 24, 48, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 24..27, y 52..63 and scales it to 24x72. It needs a 64-row source.
		 */
		@JvmStatic fun leftLegLeft(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 24, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 28..35, y 16..19, scales it to 48x24, and flips it vertically. The source must
		 * be at least 36 pixels wide.
		 */
		@JvmStatic fun bodyBottom(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 28, 16, 8, 4)
				result = Bitmap.createScaledBitmap(result, 48, 24, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 28..31, y 20..31 and scales it to 24x72.
		 */
		@JvmStatic fun bodyLeft(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 28, 20, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 28..35, y 32..35, scales it to 48x24, and flips it vertically.
		 */
		@JvmStatic fun bodyBottomOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 28, 32, 8, 4)
				result = Bitmap.createScaledBitmap(result, 48, 24, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 28..31, y 36..47 and scales it to 24x72.
		 */
		@JvmStatic fun bodyLeftOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 28, 36, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 28..31, y 52..63 and scales it to 24x72. This is a separate method from
		 * rightLegBack, which reads x 12..15, y 20..31.
		 */
		@JvmStatic fun leftLegBack(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 28, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 32..39, y 8..15 and scales it to 48x48. The source must be at least 40 pixels
		 * wide.
		 */
		@JvmStatic fun headRightOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 32, 8, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops the 8x12 block at x 32..39, y 20..31 and scales it to 48x72.
		 */
		@JvmStatic fun bodyBack(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 32, 20, 8, 12)
				result = Bitmap.createScaledBitmap(result, 48, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 32..39, y 36..47 and scales it to 48x72.
		 */
		@JvmStatic fun bodyBackOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 32, 36, 8, 12)
				result = Bitmap.createScaledBitmap(result, 48, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 32..35, y 52..63 and scales it to 24x72.
		 */
		@JvmStatic fun leftArmRight(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 32, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 36..39, y 48..51 and scales it to 24x24.
		 */
		@JvmStatic fun leftArmTop(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 36, 48, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 36..39, y 52..63 and scales it to 24x72. createMosaic uses it as the rightmost
		 * part of the middle row. A 32-row source gives a blank here, so that slot stays
		 * transparent.
		 */
		@JvmStatic fun leftArmFront(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 36, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 40..47, y 0..7 and scales it to 48x48, unflipped.
		 */
		@JvmStatic fun headTopOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 40, 0, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 40..47, y 8..15 and scales it to 48x48. createMosaic draws it over headFront at
		 * the origin, so the two sizes must match.
		 */
		@JvmStatic fun headFrontOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 40, 8, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 40..43, y 20..31 and scales it to 24x72.
		 */
		@JvmStatic fun rightArmRight(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 40, 20, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 40..43, y 36..47 and scales it to 24x72. It needs a 48-row source.
		 */
		@JvmStatic fun rightArmRightOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 40, 36, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 40..43, y 48..51, scales it to 24x24, and flips it vertically.
		 */
		@JvmStatic fun leftArmBottom(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 40, 48, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 40..43, y 52..63 and scales it to 24x72.
		 */
		@JvmStatic fun leftArmLeft(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 40, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 44..47, y 16..19 and scales it to 24x24.
		 */
		@JvmStatic fun rightArmTop(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 44, 16, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 44..47, y 20..31 and scales it to 24x72. It fits within a 64x32 source, and
		 * createMosaic uses it as the leftmost part of the middle row.
		 */
		@JvmStatic fun rightArmFront(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 44, 20, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 44..47, y 32..35 and scales it to 24x24.
		 */
		@JvmStatic fun rightArmTopOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 44, 32, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 44..47, y 36..47 and scales it to 24x72. createMosaic draws it over
		 * rightArmFront.
		 */
		@JvmStatic fun rightArmFrontOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 44, 36, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 44..47, y 52..63 and scales it to 24x72.
		 */
		@JvmStatic fun leftArmBack(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 44, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 48..55, y 0..7, scales it to 48x48, and flips it vertically. The source must be
		 * at least 56 pixels wide.
		 */
		@JvmStatic fun headBottomOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 48, 0, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 48..55, y 8..15 and scales it to 48x48.
		 */
		@JvmStatic fun headLeftOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 48, 8, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 48..51, y 16..19, scales it to 24x24, and flips it vertically.
		 */
		@JvmStatic fun rightArmBottom(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 48, 16, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 48..51, y 20..31 and scales it to 24x72.
		 */
		@JvmStatic fun rightArmLeft(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 48, 20, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 48..51, y 32..35, scales it to 24x24, and flips it vertically.
		 */
		@JvmStatic fun rightArmBottomOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 48, 32, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 48..51, y 36..47 and scales it to 24x72.
		 */
		@JvmStatic fun rightArmLeftOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 48, 36, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 48..51, y 52..63 and scales it to 24x72.
		 */
		@JvmStatic fun leftArmRightOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 48, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 52..55, y 20..31 and scales it to 24x72.
		 */
		@JvmStatic fun rightArmBack(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 52, 20, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 52..55, y 36..47 and scales it to 24x72.
		 */
		@JvmStatic fun rightArmBackOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 52, 36, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 52..55, y 48..51 and scales it to 24x24.
		 */
		@JvmStatic fun leftArmTopOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 52, 48, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 52..55, y 52..63 and scales it to 24x72. createMosaic draws it over
		 * leftArmFront.
		 */
		@JvmStatic fun leftArmFrontOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 52, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 56..63, y 8..15 and scales it to 48x48. The source must be the full 64 pixels
		 * wide.
		 */
		@JvmStatic fun headBackOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 56, 8, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 56..59, y 48..51, scales it to 24x24, and flips it vertically.
		 */
		@JvmStatic fun leftArmBottomOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 56, 48, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 56..59, y 52..63 and scales it to 24x72.
		 */
		@JvmStatic fun leftArmLeftOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 56, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 60..63, y 52..63, the bottom-right corner of a 64x64 source, and scales it to
		 * 24x72.
		 */
		@JvmStatic fun leftArmBackOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 60, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 0..7, y 8..15 and scales it to 48x48.
		 */
		@JvmStatic fun headRight(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 0, 8, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 0..3, y 20..31 and scales it to 24x72.
		 */
		@JvmStatic fun rightLegRight(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 0, 20, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 0..3, y 36..47 and scales it to 24x72.
		 */
		@JvmStatic fun rightLegRightOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 0, 36, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 0..3, y 52..63 and scales it to 24x72.
		 */
		@JvmStatic fun leftLegRightOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 0, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 8..11, y 16..19, scales it to 24x24, and flips it vertically.
		 */
		@JvmStatic fun rightLegBottom(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 8, 16, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 8..11, y 32..35, scales it to 24x24, and flips it vertically.
		 */
		@JvmStatic fun rightLegBottomOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 8, 32, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 8..15, y 0..7 and scales it to 48x48. Unlike headBottom, it is not flipped.
		 */
		@JvmStatic fun headTop(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 8, 0, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 8..15, y 8..15 and scales it to 48x48. createMosaic uses it as the top row,
		 * centred horizontally.
		 */
		@JvmStatic fun headFront(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 8, 8, 8, 8)
				result = Bitmap.createScaledBitmap(result, 48, 48, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 8..11, y 48..51, scales it to 24x24, and flips it vertically.
		 */
		@JvmStatic fun leftLegBottomOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 8, 48, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
				result = flipVertically(result)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 8..11, y 20..31 and scales it to 24x72.
		 */
		@JvmStatic fun rightLegLeft(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 8, 20, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 8..11, y 36..47 and scales it to 24x72.
		 */
		@JvmStatic fun rightLegLeftOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 8, 36, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 8..11, y 52..63 and scales it to 24x72.
		 */
		@JvmStatic fun leftLegLeftOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 8, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 4..7, y 16..19 and scales it to 24x24.
		 */
		@JvmStatic fun rightLegTop(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 4, 16, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 4..7, y 20..31 and scales it to 24x72. createMosaic places it in the bottom row,
		 * left of centre.
		 */
		@JvmStatic fun rightLegFront(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 4, 20, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 4..7, y 32..35 and scales it to 24x24.
		 */
		@JvmStatic fun rightLegTopOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 4, 32, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 4..7, y 36..47 and scales it to 24x72. createMosaic draws it over rightLegFront.
		 */
		@JvmStatic fun rightLegFrontOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 4, 36, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 4..7, y 48..51 and scales it to 24x24.
		 */
		@JvmStatic fun leftLegTopOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 4, 48, 4, 4)
				result = Bitmap.createScaledBitmap(result, 24, 24, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		/**
		 * Crops x 4..7, y 52..63 and scales it to 24x72. createMosaic draws it over leftLegFront.
		 */
		@JvmStatic fun leftLegFrontOverlay(bitmap: Bitmap): Bitmap {
			var result: Bitmap
			try {
				result = Bitmap.createBitmap(bitmap, 4, 52, 4, 12)
				result = Bitmap.createScaledBitmap(result, 24, 72, false)
			} catch (e: Exception) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			} catch (e: OutOfMemoryError) {
				e.printStackTrace()
				result = Bitmap.createBitmap(24, 72, Bitmap.Config.ARGB_8888)
			}
			return result
		}

		// Builds a front view from the cropped parts, each drawn with its overlay layer on top.
		@JvmStatic fun createMosaic(bitmap: Bitmap): Bitmap? {
			try {
				val row1CenterPart: Bitmap = headFront(bitmap)
				// The overlay is drawn straight into the base part's own pixels, so each rowXPart
				// variable holds the merged layer from here on. Transparent overlay pixels leave
				// the base unchanged.
				Canvas(row1CenterPart).drawBitmap(headFrontOverlay(bitmap), 0.0f, 0.0f, null)
				val row2CenterPart: Bitmap = bodyFront(bitmap)
				Canvas(row2CenterPart).drawBitmap(bodyFrontOverlay(bitmap), 0.0f, 0.0f, null)
				val row2RightPart: Bitmap = leftArmFront(bitmap)
				Canvas(row2RightPart).drawBitmap(leftArmFrontOverlay(bitmap), 0.0f, 0.0f, null)
				val row2LeftPart: Bitmap = rightArmFront(bitmap)
				Canvas(row2LeftPart).drawBitmap(rightArmFrontOverlay(bitmap), 0.0f, 0.0f, null)
				val row3LeftPart: Bitmap = rightLegFront(bitmap)
				Canvas(row3LeftPart).drawBitmap(rightLegFrontOverlay(bitmap), 0.0f, 0.0f, null)
				val row3RightPart: Bitmap = leftLegFront(bitmap)
				Canvas(row3RightPart).drawBitmap(leftLegFrontOverlay(bitmap), 0.0f, 0.0f, null)

				// With the current part sizes, the canvas is 24+48+24 = 96 wide and 48+72+72 = 192
				// tall. The height uses row3LeftPart only, which matches the right leg because
				// both legs are 24x72.
				val newBitmap = Bitmap.createBitmap(
						row2LeftPart.width + row2CenterPart.width + row2RightPart.width,
						row1CenterPart.height + row2CenterPart.height + row3LeftPart.height,
						Bitmap.Config.ARGB_8888,
				)
				Canvas(newBitmap).apply {
					// Centres the head: 96/2 - 48/2 = 24, so it spans x 24..71, directly above the
					// 48-wide body at x 24..71.
					drawBitmap(row1CenterPart, newBitmap.width / 2.0f - row1CenterPart.width / 2.0f, 0.0f, null)
					drawBitmap(row2LeftPart, 0.0f, row1CenterPart.height.toFloat(), null)
					drawBitmap(row2CenterPart, row2LeftPart.width.toFloat(), row1CenterPart.height.toFloat(), null)
					drawBitmap(row2RightPart, (row2LeftPart.width + row2CenterPart.width).toFloat(), row1CenterPart.height.toFloat(), null)
					// The legs meet at the centre line: the left-hand leg is drawn at 48 - 24 = 24
					// and the right-hand leg at 48. Together they fill x 24..71 under the body,
					// starting at y 48 + 72 = 120.
					drawBitmap(row3LeftPart, newBitmap.width / 2.0f - row3LeftPart.width, (row1CenterPart.height + row2CenterPart.height).toFloat(), null)
					drawBitmap(row3RightPart, newBitmap.width / 2.0f, (row1CenterPart.height + row2CenterPart.height).toFloat(), null)
				}
				return newBitmap
			} catch (e: OutOfMemoryError) {
				return null
			}
		}

		/**
		 * Mirrors the bitmap top to bottom. preScale(1, -1) negates y, and createBitmap with the
		 * matrix returns a new bitmap of the same width and height, leaving the input unchanged.
		 */
		@JvmStatic fun flipVertically(bitmap: Bitmap): Bitmap {
			val matrix = Matrix().apply { preScale(1.0f, -1.0f) }
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
		}

		/**
		 * Stores the time of the next bonus, clears any alarm and notification already pending,
		 * then arms an alarm for NotificationPublisher at the stored time. When the debug flag in
		 * AppPrefs is on, it also toasts the scheduled times. The call order matters: the prefs
		 * must be written before the read-back, and cancelling first ensures at most one bonus
		 * alarm stays pending.
		 */
		@JvmStatic fun scheduleDailyBonus(context: Context) {
			// Worked example: a call at currentTimeMillis = 1,000,000 with the debug flag off
			// stores 1,000,000 + 86,400,000 = 87,400,000. With the flag on, it stores 1,300,000.
			val interval = if (AppPrefs.getInstance().debugDailyDiamonds) 300000 else 86400000
			val currentTimeMillis = System.currentTimeMillis()
			AppPrefs.getInstance()
			val nextBonusMillis = currentTimeMillis + interval
			val prefs = AppPrefs.getInstance()
			// The new time is written both to the in-memory field and, through apply(), to shared
			// preferences. The read-back below uses the in-memory field.
			prefs.dailyDiamondBonusMillis = nextBonusMillis
			prefs.prefs.edit().putLong("PREF_DAILY_DIAMOND_BONUS_MILLIS", nextBonusMillis).apply()
			cancelBonusNotification(context)
			val scheduledMillis = AppPrefs.getInstance().dailyDiamondBonusMillis
			// The scheduling branch runs only for a non-zero stored time. Since the time was just
			// set to now plus a positive interval, this guard holds unless something replaced the
			// field in between.
			if (scheduledMillis != 0L) {
				val notification = com.google.android.play.core.appupdate.b_2.P(context)
				// If the alarm service is unavailable, no alarm is set, but the debug toast at the
				// end still reports the stored time.
				val alarmManager = context.getSystemService("alarm") as AlarmManager?
				if (alarmManager != null) {
					val intent = Intent(context, NotificationPublisher::class.java)
					val publisherCode = NotificationPublisher.NOTIFICATION_CODE
					intent.putExtra("notification_id", 3001)
					intent.putExtra("notification", notification)
					intent.putExtra("notification_channel_id", "diamonds_notification_channel")
					intent.putExtra("notification_channel_name", "Daily diamonds notification")
					val flags = if (Build.VERSION.SDK_INT >= 31) 201326592 else 134217728
					// This PendingIntent uses request code 3001 and targets NotificationPublisher,
					// exactly like the one in cancelBonusNotification. PendingIntent matching
					// ignores extras, so both methods must keep that code and target the same for
					// cancel to find this alarm.
					alarmManager.set(0, scheduledMillis, PendingIntent.getBroadcast(context.applicationContext, 3001, intent, flags))
					val formatted = SimpleDateFormat("dd-MM-yyyy HH:mm:ss:SSSS", Locale.getDefault()).format(Date(scheduledMillis))
					val message = "\u0421\u043b\u0435\u0434\u0443\u044e\u0449\u0435\u0435 \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u0435 \u0434\u043e\u043b\u0436\u043d\u043e \u043f\u0440\u0438\u0439\u0442\u0438 \u0432 " + formatted
					// The message is built in every case but shown only while the debug flag is
					// on.
					if (AppPrefs.getInstance().debugDailyDiamonds) {
						Toast.makeText(context.applicationContext, message, 1).show()
					}
				}
			}
			val formatted = SimpleDateFormat("dd-MM-yyyy HH:mm:ss:SSSS", Locale.getDefault()).format(Date(nextBonusMillis))
			val message = "\u0421\u043b\u0435\u0434\u0443\u044e\u0449\u0430\u044f \u043d\u0430\u0433\u0440\u0430\u0434\u0430 \u0431\u0443\u0434\u0435\u0442 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0430 \u0432 " + formatted
			if (AppPrefs.getInstance().debugDailyDiamonds) {
				Toast.makeText(context.applicationContext, message, 1).show()
			}
		}

		/**
		 * Rebuilds the same broadcast PendingIntent used for scheduling, cancels it with
		 * AlarmManager, then removes any posted notification with id 3001. Both steps are skipped
		 * together when the alarm service is null. scheduleDailyBonus calls this before arming a
		 * new alarm.
		 */
		@JvmStatic fun cancelBonusNotification(context: Context) {
			val notification = com.google.android.play.core.appupdate.b_2.P(context)
			val alarmManager = context.getSystemService("alarm") as AlarmManager?
			if (alarmManager != null) {
				val intent = Intent(context, NotificationPublisher::class.java)
				val publisherCode = NotificationPublisher.NOTIFICATION_CODE
				intent.putExtra("notification_id", 3001)
				intent.putExtra("notification", notification)
				intent.putExtra("notification_channel_id", "diamonds_notification_channel")
				intent.putExtra("notification_channel_name", "Daily diamonds notification")
				val flags = if (Build.VERSION.SDK_INT >= 31) 201326592 else 134217728
				alarmManager.cancel(PendingIntent.getBroadcast(context.applicationContext, 3001, intent, flags))
				// A null NotificationManager is tolerated, and only the alarm is cancelled in that
				// case.
				val notificationManager = context.getSystemService("notification") as NotificationManager?
				notificationManager?.cancel(3001)
			}
		}

		/**
		 * Logs at verbose level under a fixed tag, but only when that tag is loggable at this
		 * level, so nothing reaches the log by default unless the level is enabled.
		 */
		@JvmStatic fun logVerbose(message: String) {
			if (Log.isLoggable("InstallReferrerClient", 2)) {
				Log.v("InstallReferrerClient", message)
			}
		}

		/**
		 * Same as logVerbose, at warning level.
		 */
		@JvmStatic fun logWarning(message: String) {
			if (Log.isLoggable("InstallReferrerClient", 5)) {
				Log.w("InstallReferrerClient", message)
			}
		}

		/**
		 * Walks a path of keys through nested JSON objects and returns the final property. args[0]
		 * is the root dict, args[1..size-2] are the intermediate keys, and the last arg is the
		 * property name. For example, with args [dict, "a", "b"] the loop visits only "a", then
		 * reads "b" from dict["a"]. With two args, the loop is empty and the property is read from
		 * the root. Every failure ends in throwDictError, which never returns.
		 */
		@JvmStatic fun getDictValue(functionName: String, args: List<Any?>): Any {
			var dict = args.first() as JSONObject?
			for (i in 1 until args.size - 1) {
				val key = args[i] as String
				val result = runCatching {
					// A missing or non-dict step fails this cast, so the error names the key that
					// was absent.
					dict = dict!!.opt(key) as JSONObject
				}
				// A null root dict also fails inside runCatching through the !! here, so it is
				// reported as a missing property rather than escaping as a NullPointerException.
				if (result.exceptionOrNull() != null) {
					throwDictError(functionName, "Missing property \"$key\" in the dict.", args)
				}
			}
			val propName = args.last() as String
			// Fails when the property is missing; every step before it is a dict by now. The error
			// names the property.
			return runCatching { dict!!.get(propName) }.getOrElse {
				throwDictError(functionName, "Missing property \"$propName\" in the dict.", args)
			}
		}

		/**
		 * Does the same path walk as getDictValue but never throws. A non-dict start, a missing or
		 * non-object step, or a missing final property each return fallback. dictAtStart selects
		 * whether the dict is args[0] or args[1]. For example, with args [x, dict, "a", "b"] and
		 * dictAtStart false, the walk starts at args[1], follows "a", and returns dict["a"]["b"]
		 * or fallback.
		 */
		@JvmStatic fun getOptionalDictValue(args: List<Any?>, fallback: Any?, dictAtStart: Boolean): Any? {
			var index = if (!dictAtStart) 1 else 0
			// A null at the dict position also fails the safe cast and returns fallback.
			var dict = args[index] as? JSONObject ?: return fallback
			index++
			val lastIndex = args.size - 1
			while (index < lastIndex) {
				// optJSONObject returns null both for an absent key and for a value that is not an
				// object, so either case short-circuits to fallback.
				dict = dict.optJSONObject(args[index] as String) ?: return fallback
				index++
			}
			// A missing final property returns fallback too.
			return dict.opt(args.last() as String) ?: fallback
		}

		/**
		 * Raises a dict error naming the expected type and a readable name for the actual value,
		 * then throws through throwDictError.
		 */
		@JvmStatic fun throwWrongValueType(functionName: String, args: List<Any?>, expectedType: EvaluableType, value: Any) {
			// Int, Double and BigDecimal are reported as Number, JSON objects as Dict, and JSON
			// arrays as Array. Anything else uses its simple class name, so a Long value is
			// reported as Long.
			val actualType = if (value is Int || value is Double || value is BigDecimal) {
				"Number"
			} else if (value is JSONObject) {
				"Dict"
			} else if (value is JSONArray) {
				"Array"
			} else {
				value.javaClass.simpleName
			}
			throwDictError(functionName, "Incorrect value type: expected " + expectedType.typeName + ", got " + actualType + ".", args)
		}

		/**
		 * Builds the call text from every argument after the first, which stands in as the literal
		 * <dict>. For example, functionName f with args [dict, "a", "b"] yields f(<dict>, then "a"
		 * and "b" each formatted by ValueFormatters.ARGUMENT, then ). The Nothing return type
		 * means callers can treat this as a throw.
		 */
		@JvmStatic fun throwDictError(functionName: String, message: String, args: List<Any?>): Nothing {
			EvaluationErrors.throwEvaluationException(
					args.subList(1, args.size).joinToString(prefix = "$functionName(<dict>, ", postfix = ")", transform = ValueFormatters.ARGUMENT),
					message,
					null,
			)
		}

		/**
		 * Adds each list element to the group in order. An element that is not a GroupItem throws
		 * ClassCastException, and the elements before it stay added.
		 */
		@JvmStatic fun addAll(group: ItemGroup, list: ArrayList<*>) {
			for (item in list) {
				group.addItem(item as GroupItem)
			}
		}

		/**
		 * Compares the slice array[offset until offset+length] with other, element by element,
		 * using equals. A length mismatch returns false before any index is read. The caller must
		 * keep offset+length within the array.
		 */
		@JvmStatic fun subarrayContentEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
			if (length != other.size) {
				return false
			}
			for (i in 0 until length) {
				if (array[offset + i] != other[i]) {
					return false
				}
			}
			return true
		}

		/**
		 * Formats the slice as "[a, b, c]". The capacity of length*3+2 is only a size hint. An
		 * element that is the collection itself prints as "(this Collection)" instead of recursing
		 * into its own toString.
		 */
		@JvmStatic fun subarrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Collection<*>): String {
			val builder = StringBuilder(length * 3 + 2)
			builder.append("[")
			for (i in 0 until length) {
				if (i > 0) {
					builder.append(", ")
				}
				val element = array[offset + i]
				if (element === thisCollection) {
					builder.append("(this Collection)")
				} else {
					builder.append(element)
				}
			}
			return builder.append("]").toString()
		}

		/**
		 * Nulls the slots from fromIndex up to, but not including, toIndex. An empty or reversed
		 * range does nothing.
		 */
		@JvmStatic fun resetRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
			for (i in fromIndex until toIndex) {
				array[i] = null
			}
		}

		/**
		 * Null lists count as empty, and a call with no arguments returns true. The method returns
		 * false at the first non-null, non-empty list.
		 */
		@JvmStatic fun allEmpty(vararg lists: List<*>?): Boolean {
			for (list in lists) {
				if (list != null && !list.isEmpty()) {
					return false
				}
			}
			return true
		}

		@JvmStatic
		@Throws(IOException::class)
		fun readBytes(stream: InputStream): ByteArray {
			// The initial capacity is at least 8192 and grows to available() when the stream
			// reports more, which reduces regrowth for large known sizes. The stream is not closed
			// here.
			val buffer = ByteArrayOutputStream(Math.max(8192, stream.available()))
			copyTo(stream, buffer, 8192)
			return buffer.toByteArray()
		}

		@JvmStatic
		@Throws(IOException::class)
		fun copyTo(input: InputStream, output: OutputStream, bufferSize: Int): Long {
			val buffer = ByteArray(bufferSize)
			var read = input.read(buffer)
			var total = 0L
			while (read >= 0) {
				output.write(buffer, 0, read)
				total += read.toLong()
				read = input.read(buffer)
			}
			return total
		}

		/**
		 * From API 23 this delegates to PopupWindowApi23. Below that, it writes the private
		 * mOverlapAnchor field through reflection. The field is looked up once per process, and a
		 * failed lookup or write is logged and ignored.
		 */
		@JvmStatic fun setOverlapAnchor(popupWindow: B_2, overlapAnchor: Boolean) {
			if (Build.VERSION.SDK_INT >= 23) {
				PopupWindowApi23.setOverlapAnchor(popupWindow, overlapAnchor)
			} else {
				// Older platforms only expose this through the private field.
				if (!overlapAnchorFetched) {
					try {
						PopupWindow::class.java.getDeclaredField("mOverlapAnchor")
								.also { overlapAnchorFieldName = it }
								.isAccessible = true
					} catch (e: NoSuchFieldException) {
						Log.i("PopupWindowCompatApi21", "Could not fetch mOverlapAnchor field from PopupWindow", e)
					}
					// Set even after NoSuchFieldException, so a platform without the field is
					// probed only once.
					overlapAnchorFetched = true
				}
				val field = overlapAnchorFieldName
				if (field != null) {
					try {
						field.set(popupWindow, overlapAnchor)
					} catch (e: IllegalAccessException) {
						Log.i("PopupWindowCompatApi21", "Could not set overlap anchor field in PopupWindow", e)
					}
				}
			}
		}

		/**
		 * Mirrors setOverlapAnchor, but invokes the hidden setWindowLayoutType(int) method on
		 * older platforms. Every reflection failure, in lookup or in invoke, is swallowed without
		 * logging.
		 */
		@JvmStatic fun setWindowLayoutType(window: PopupWindow, layoutType: Int) {
			if (Build.VERSION.SDK_INT >= 23) {
				PopupWindowApi23.setWindowLayoutType(window, layoutType)
			} else {
				// Older platforms only expose this through the hidden method; failures are ignored.
				if (!changeWindowTypeMethodFetched) {
					try {
						PopupWindow::class.java.getDeclaredMethod("setWindowLayoutType", Int::class.javaPrimitiveType)
								.also { changeWindowTypeMethod = it }
								.isAccessible = true
					} catch (e: Exception) {
					}
					// Marks the lookup as done even if it threw, so changeWindowTypeMethod stays
					// null and later calls skip the reflective path.
					changeWindowTypeMethodFetched = true
				}
				val method = changeWindowTypeMethod
				if (method != null) {
					try {
						method.invoke(window, layoutType)
					} catch (e: Exception) {
					}
				}
			}
		}

		/**
		 * Compares the calling thread's Looper with the main Looper. A thread with no Looper gives
		 * null and therefore also differs from the main Looper.
		 */
		@JvmStatic fun checkMainThread() {
			val mainLooper = Looper.getMainLooper()
			val looper = Looper.myLooper()
			if (mainLooper != looper) {
				// The message is built but never reported.
				"Code run not in main thread!".plus(" ")
				Objects.toString(mainLooper)
				Objects.toString(looper)
			}
		}

		/**
		 * Throws IllegalArgumentException carrying message when condition is false, and otherwise
		 * returns normally.
		 */
		@JvmStatic fun checkArgument(message: String, condition: Boolean) {
			if (!condition) {
				throw IllegalArgumentException(message)
			}
		}

		/**
		 * Only negative values throw. Zero passes.
		 */
		@JvmStatic fun checkNonNegative(value: Int) {
			if (value < 0) {
				throw IllegalArgumentException()
			}
		}

		/**
		 * Throws NullPointerException with the given message for a null value.
		 */
		@JvmStatic fun checkNotNull(value: Any?, message: String) {
			if (value == null) {
				throw NullPointerException(message)
			}
		}

		/**
		 * Substitutes each %s in template with the next argument, in order. Each argument is first
		 * turned into a string, and a null becomes "null". A toString that throws is replaced by
		 * "<class@hash threw ExceptionName>" and logged as a warning. For example, "%s (%s) must
		 * be less than size (%s)" with "index", 5, 3 gives "index (5) must be less than size (3)".
		 */
		@JvmStatic fun lenientFormat(template: String, vararg args: Any?): String {
			@Suppress("UNCHECKED_CAST")
			val values = args as Array<Any?>
			for (i in values.indices) {
				val value = values[i]
				values[i] = if (value == null) {
					"null"
				} else {
					try {
						value.toString()
					} catch (e: Exception) {
						val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
						Logger.getLogger("com.google.common.base.Strings")
								.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
										"Exception during lenientFormat for $objectToString", e)
						"<" + objectToString + " threw " + e.javaClass.name + ">"
					}
				}
			}
			val builder = StringBuilder(template.length + values.size * 16)
			var templateStart = 0
			var index = 0
			while (index < values.size) {
				val placeholderStart = template.indexOf("%s", templateStart)
				// When placeholders run out before arguments do, the loop stops and the leftovers
				// are appended below. When arguments run out first, the remaining %s markers stay
				// in the output unchanged.
				if (placeholderStart == -1) {
					break
				}
				builder.append(template, templateStart, placeholderStart)
				builder.append(values[index])
				templateStart = placeholderStart + 2
				index++
			}
			builder.append(template, templateStart, template.length)
			// Surplus arguments are appended in brackets. For example, lenientFormat("a %s", 1, 2)
			// gives "a 1 [2]".
			if (index < values.size) {
				builder.append(" [")
				builder.append(values[index])
				for (rest in index + 1 until values.size) {
					builder.append(", ")
					builder.append(values[rest])
				}
				builder.append(']')
			}
			return builder.toString()
		}

		/**
		 * Passes for 0 <= index < size. For example, index 5 with size 3 throws
		 * IndexOutOfBoundsException with the "must be less than size" text, and index -1 throws
		 * with "must not be negative". A negative size throws IllegalArgumentException only when
		 * the index itself is non-negative.
		 */
		@JvmStatic fun checkElementIndex(index: Int, size: Int) {
			if (index >= 0 && index < size) {
				return
			}
			val message: String
			if (index >= 0) {
				if (size < 0) {
					throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
				}
				message = Texts.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
			} else {
				message = Texts.lenientFormat("%s (%s) must not be negative", "index", index)
			}
			throw IndexOutOfBoundsException(message)
		}

		/**
		 * Bounds are checked before order, so fromIndex -1 with toIndex 0 throws
		 * IndexOutOfBoundsException. Only an in-bounds pair with from > to, such as 3 and 2 with
		 * size 5, throws IllegalArgumentException.
		 */
		@JvmStatic fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
			if (fromIndex < 0 || toIndex > size) {
				throw IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size)
			}
			if (fromIndex > toIndex) {
				throw IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex)
			}
		}

		/**
		 * Valid when 0 <= start <= end <= size. Otherwise the message blames the first index found
		 * wrong: start if it is out of [0, size], then end if it is out of [0, size], and
		 * otherwise the order. For example, start 2, end 1, size 5 reports that end index (1) must
		 * not be less than start index (2).
		 */
		@JvmStatic fun checkPositionIndexes(start: Int, end: Int, size: Int) {
			if (start < 0 || end < start || end > size) {
				val message = if (start >= 0 && start <= size) {
					if (end >= 0 && end <= size) {
						Texts.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
					} else {
						badPositionIndex(end, size, "end index")
					}
				} else {
					badPositionIndex(start, size, "start index")
				}
				throw IndexOutOfBoundsException(message)
			}
		}

		/**
		 * Builds the message for one bad position index. A negative index is reported first, so a
		 * negative size goes unchecked in that case. A non-negative index with a negative size
		 * throws IllegalArgumentException instead of returning a message.
		 */
		@JvmStatic fun badPositionIndex(index: Int, size: Int, description: String): String {
			if (index < 0) {
				return Texts.lenientFormat("%s (%s) must not be negative", description, index)
			}
			if (size < 0) {
				throw IllegalArgumentException(StringBuilder(26).append("negative size: ").append(size).toString())
			}
			return Texts.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size)
		}

		/**
		 * Multiplies, divides or takes the remainder when both operands are Long, or when both are
		 * Double. A mixed pair such as Long and Double goes to throwOperatorError. Long
		 * multiplication throws IntegerOverflowException on overflow, and a zero divisor is
		 * reported through EvaluationErrors for both types.
		 */
		@JvmStatic fun evaluateFactor(operator: FactorOperator, left: Any, right: Any): Number {
			if (left is Long && right is Long) {
				return when (operator) {
					is MultiplyOperator -> {
						val product = right * left
						// Only operands wider than 31 bits can overflow the product.
						if ((Math.abs(left) or Math.abs(right)) ushr 31 != 0L) {
							// Dividing the product back by right detects most overflows.
							// Long.MIN_VALUE * -1 wraps to Long.MIN_VALUE, and Long.MIN_VALUE / -1
							// wraps to Long.MIN_VALUE again, which matches left and passes the
							// division test. That pair therefore needs the explicit second test.
							if ((right != 0L && product / right != left) || (left == Long.MIN_VALUE && right == -1L)) {
								throw IntegerOverflowException("$left * $right")
							}
						}
						product
					}
					is DivideOperator -> {
						if (right == 0L) {
							EvaluationErrors.throwEvaluationException("$left / $right", "Division by zero is not supported.", null)
						}
						left / right
					}
					is ModuloOperator -> {
						if (right == 0L) {
							EvaluationErrors.throwEvaluationException("$left % $right", "Division by zero is not supported.", null)
						}
						// The Kotlin % on Long keeps the sign of the dividend: -7 % 3 is -1.
						left % right
					}
					else -> throw NoWhenBranchMatchedException()
				}
			}
			if (left !is Double || right !is Double) {
				EvaluationErrors.throwOperatorError(operator, left, right)
			}
			return when (operator) {
				is MultiplyOperator -> right * left
				is DivideOperator -> {
					// For Doubles, zero is rejected explicitly rather than letting the division
					// produce Infinity or NaN.
					if (right == 0.0) {
						EvaluationErrors.throwEvaluationException("$left / $right", "Division by zero is not supported.", null)
					}
					left / right
				}
				is ModuloOperator -> {
					if (right == 0.0) {
						EvaluationErrors.throwEvaluationException("$left % $right", "Division by zero is not supported.", null)
					}
					// The Double remainder also follows the dividend's sign: -7.0 % 3.0 is -1.0.
					left % right
				}
				else -> throw NoWhenBranchMatchedException()
			}
		}

		/**
		 * Two Strings are concatenated, but only under PlusOperator. Two Longs are added or
		 * subtracted, with overflow raising IntegerOverflowException. Two Doubles use plain
		 * arithmetic. Every other pairing goes to throwOperatorError.
		 */
		@JvmStatic fun evaluateSum(operator: SumOperator, left: Any, right: Any): Any {
			if (left is String && right is String) {
				if (operator !is PlusOperator) {
					EvaluationErrors.throwOperatorError(operator, left, right)
				}
				return "$left$right"
			}
			if (left is Long && right is Long) {
				return when (operator) {
					is PlusOperator -> {
						val sum = right + left
						// Addition overflows exactly when both operands have the same sign and the
						// sum has the other sign. Both xors are then negative, so their and is
						// negative. For example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and
						// throws.
						if (((left xor sum) and (right xor sum)) < 0L) {
							throw IntegerOverflowException("$left + $right")
						}
						sum
					}
					is MinusOperator -> {
						val difference = left - right
						// Subtraction overflows only when the operands differ in sign and the
						// result's sign differs from left's. For example, Long.MIN_VALUE - 1 wraps
						// to Long.MAX_VALUE and throws.
						if (((left xor right) and (left xor difference)) < 0L) {
							throw IntegerOverflowException("$left - $right")
						}
						difference
					}
					else -> throw NoWhenBranchMatchedException()
				}
			}
			if (left !is Double || right !is Double) {
				EvaluationErrors.throwOperatorError(operator, left, right)
			}
			return when (operator) {
				is PlusOperator -> right + left
				is MinusOperator -> left - right
				else -> throw NoWhenBranchMatchedException()
			}
		}

		// No subclass is registered for the base class, so every value ends in an error.
		@JvmStatic fun rejectUnregisteredSubtype(serializer: PolymorphicBase, encoder: Encoder, value: Any) {
			val baseClass = serializer.baseClass
			val subClass = value::class
			// An anonymous or local class has a null simpleName, so the full KClass string is used
			// as the name instead.
			SerializerErrors.throwSubtypeNotRegistered(subClass.simpleName ?: subClass.toString(), baseClass)
		}

		/**
		 * Builds an assertion-style message. When both values print the same, their class names
		 * are added so the difference is visible. For example, expected 1 as Int and actual "1" as
		 * String gives "expected: java.lang.Integer<1> but was: java.lang.String<1>". A null or
		 * empty message adds no prefix, and null values print as "null".
		 */
		@JvmStatic fun formatMismatch(expected: Any?, message: String?, actual: Any?): String {
			var prefix = ""
			if (message != null && message != "") {
				prefix = "$message "
			}
			val expectedString = expected.toString()
			val actualString = actual.toString()
			if (expectedString == actualString) {
				return prefix + "expected: " + formatClassAndValue(expected, expectedString) + " but was: " + formatClassAndValue(actual, actualString)
			}
			return prefix + "expected:<" + expectedString + "> but was:<" + actualString + ">"
		}

		/**
		 * Writes the class name, or "null" for a null value, followed by the given text in angle
		 * brackets.
		 */
		@JvmStatic fun formatClassAndValue(value: Any?, valueString: String): String =
				(if (value == null) "null" else value.javaClass.name) + "<" + valueString + ">"

		/**
		 * Reads every Indicator property from json through JsonReader, all with env.logger, then
		 * passes them positionally to the Indicator constructor. Properties followed by ?: fall
		 * back to the Indicator default when the reader yields null. The rest, such as border,
		 * margins and column_span, stay null when absent. Because the constructor is positional, a
		 * new property must be read and inserted at the matching position in the argument list.
		 */
		@JvmStatic fun parseIndicator(env: ParsingEnvironment, json: JSONObject): Indicator {
			val logger = env.logger
			val accessibility = JsonReader.readOptional(json, "accessibility", Accessibility.CREATOR, logger, env)
			val colorConverter = Converters.STRING_TO_COLOR
			val alwaysValid = JsonReader.ALWAYS_VALID
			val colorHelper = TypeHelpers.COLOR
			// The default is passed to the reader and is also the fallback for a null result, so
			// the field is never null.
			val activeItemColor = JsonReader.readOptionalExpression(json, "active_item_color", colorConverter, alwaysValid, logger,
					Indicator.ACTIVE_ITEM_COLOR_DEFAULT_VALUE, colorHelper) ?: Indicator.ACTIVE_ITEM_COLOR_DEFAULT_VALUE
			val doubleConverter = Converters.NUMBER_TO_DOUBLE
			val doubleHelper = TypeHelpers.DOUBLE
			// ACTIVE_ITEM_SIZE_VALIDATOR is passed here, while the colour fields use ALWAYS_VALID.
			val activeItemSize = JsonReader.readOptionalExpression(json, "active_item_size", doubleConverter,
					Indicator.ACTIVE_ITEM_SIZE_VALIDATOR, logger, Indicator.ACTIVE_ITEM_SIZE_DEFAULT_VALUE, doubleHelper)
					?: Indicator.ACTIVE_ITEM_SIZE_DEFAULT_VALUE
			val shapeCreator = ItemShape.CREATOR
			val activeShape = JsonReader.readOptional(json, "active_shape", shapeCreator, logger, env)
			// Both alignments are read with a null default and no fallback, so they stay null when
			// missing.
			val alignmentHorizontal = JsonReader.readOptionalExpression(json, "alignment_horizontal", Alignments.HORIZONTAL_FROM_STRING,
					alwaysValid, logger, null, Indicator.ALIGNMENT_HORIZONTAL_TYPE_HELPER)
			val alignmentVertical = JsonReader.readOptionalExpression(json, "alignment_vertical", Alignments.VERTICAL_FROM_STRING,
					alwaysValid, logger, null, Indicator.ALIGNMENT_VERTICAL_TYPE_HELPER)
			val alpha = JsonReader.readOptionalExpression(json, "alpha", doubleConverter, Indicator.ALPHA_VALIDATOR, logger,
					Indicator.ALPHA_DEFAULT_VALUE, doubleHelper) ?: Indicator.ALPHA_DEFAULT_VALUE
			val animation = JsonReader.readOptionalExpression(json, "animation", IndicatorAnimation.FROM_STRING, alwaysValid, logger,
					Indicator.ANIMATION_DEFAULT_VALUE, Indicator.ANIMATION_TYPE_HELPER) ?: Indicator.ANIMATION_DEFAULT_VALUE
			val background = JsonReader.readOptionalList(json, "background", ElementParser.BACKGROUND, logger, env)
			val border = JsonReader.readOptional(json, "border", Border.CREATOR, logger, env)
			val intConverter = Converters.NUMBER_TO_INT
			val intHelper = TypeHelpers.INT
			val columnSpan = JsonReader.readOptionalExpression(json, "column_span", intConverter, Indicator.COLUMN_SPAN_VALIDATOR,
					logger, null, intHelper)
			val disappearActions = JsonReader.readOptionalList(json, "disappear_actions", DisappearAction.CREATOR, logger, env)
			val extensions = JsonReader.readOptionalList(json, "extensions", EntityParser.EXTENSION, logger, env)
			val focus = JsonReader.readOptional(json, "focus", EntityParser.FOCUS, logger, env)
			val sizeCreator = LayoutParser.SIZE
			// height and width share the LayoutParser.SIZE creator but have separate defaults,
			// HEIGHT_DEFAULT_VALUE and WIDTH_DEFAULT_VALUE.
			val height = JsonReader.readOptional(json, "height", sizeCreator, logger, env) ?: Indicator.HEIGHT_DEFAULT_VALUE
			val noConversion = JsonReader.NO_CONVERSION
			// id and pager_id are plain values passed through NO_CONVERSION, not expressions,
			// unlike reuse_id below.
			val id = JsonReader.readOptionalValue(json, "id", noConversion, alwaysValid, logger)
			val inactiveItemColor = JsonReader.readOptionalExpression(json, "inactive_item_color", colorConverter, alwaysValid, logger,
					Indicator.INACTIVE_ITEM_COLOR_DEFAULT_VALUE, colorHelper) ?: Indicator.INACTIVE_ITEM_COLOR_DEFAULT_VALUE
			val inactiveMinimumShape = JsonReader.readOptional(json, "inactive_minimum_shape", shapeCreator, logger, env)
			val inactiveShape = JsonReader.readOptional(json, "inactive_shape", shapeCreator, logger, env)
			val itemsPlacement = JsonReader.readOptional(json, "items_placement", ValueParser.ITEMS_PLACEMENT, logger, env)
			val layoutProvider = JsonReader.readOptional(json, "layout_provider", ValueParser.LAYOUT_PROVIDER, logger, env)
			val insetsCreator = EdgeInsets.CREATOR
			val margins = JsonReader.readOptional(json, "margins", insetsCreator, logger, env)
			val minimumItemSize = JsonReader.readOptionalExpression(json, "minimum_item_size", doubleConverter,
					Indicator.MINIMUM_ITEM_SIZE_VALIDATOR, logger, Indicator.MINIMUM_ITEM_SIZE_DEFAULT_VALUE, doubleHelper)
					?: Indicator.MINIMUM_ITEM_SIZE_DEFAULT_VALUE
			val paddings = JsonReader.readOptional(json, "paddings", insetsCreator, logger, env)
			val pagerId = JsonReader.readOptionalValue(json, "pager_id", noConversion, alwaysValid, logger)
			val reuseId = JsonReader.readOptionalExpression(json, "reuse_id", noConversion, JsonReader.STRING_VALIDATOR, logger,
					null, TypeHelpers.STRING)
			val rowSpan = JsonReader.readOptionalExpression(json, "row_span", intConverter, Indicator.ROW_SPAN_VALIDATOR, logger,
					null, intHelper)
			val selectedActions = JsonReader.readOptionalList(json, "selected_actions", Action.CREATOR, logger, env)
			val shape = JsonReader.readOptional(json, "shape", LayoutParser.SHAPE, logger, env) ?: Indicator.SHAPE_DEFAULT_VALUE
			val spaceBetweenCenters = JsonReader.readOptional(json, "space_between_centers", FixedSize.CREATOR, logger, env)
					?: Indicator.SPACE_BETWEEN_CENTERS_DEFAULT_VALUE
			val tooltips = JsonReader.readOptionalList(json, "tooltips", Tooltip.CREATOR, logger, env)
			val transform = JsonReader.readOptional(json, "transform", Transform.CREATOR, logger, env)
			val transitionChange = JsonReader.readOptional(json, "transition_change", ElementParser.CHANGE_TRANSITION, logger, env)
			val appearTransition = ElementParser.APPEAR_TRANSITION
			val transitionIn = JsonReader.readOptional(json, "transition_in", appearTransition, logger, env)
			val transitionOut = JsonReader.readOptional(json, "transition_out", appearTransition, logger, env)
			// transition_triggers is read as a value list checked by its own validator, without
			// env.
			val transitionTriggers = JsonReader.readOptionalValueList(json, "transition_triggers",
					Indicator.TRANSITION_TRIGGERS_VALIDATOR, logger)
			val variableTriggers = JsonReader.readOptionalList(json, "variable_triggers", Trigger.CREATOR, logger, env)
			val variables = JsonReader.readOptionalList(json, "variables", EntryParser.VARIABLE, logger, env)
			val visibility = JsonReader.readOptionalExpression(json, "visibility", Visibility.FROM_STRING, alwaysValid, logger,
					Indicator.VISIBILITY_DEFAULT_VALUE, Indicator.VISIBILITY_TYPE_HELPER) ?: Indicator.VISIBILITY_DEFAULT_VALUE
			val visibilityActionCreator = VisibilityAction.CREATOR
			// The same VisibilityAction creator reads both the single visibility_action and the
			// visibility_actions list.
			val visibilityAction = JsonReader.readOptional(json, "visibility_action", visibilityActionCreator, logger, env)
			val visibilityActions = JsonReader.readOptionalList(json, "visibility_actions", visibilityActionCreator, logger, env)
			val width = JsonReader.readOptional(json, "width", sizeCreator, logger, env) ?: Indicator.WIDTH_DEFAULT_VALUE
			return Indicator(accessibility, activeItemColor, activeItemSize, activeShape, alignmentHorizontal, alignmentVertical,
					alpha, animation, background, border, columnSpan, disappearActions, extensions, focus, height, id,
					inactiveItemColor, inactiveMinimumShape, inactiveShape, itemsPlacement, layoutProvider, margins,
					minimumItemSize, paddings, pagerId, reuseId, rowSpan, selectedActions, shape, spaceBetweenCenters, tooltips,
					transform, transitionChange, transitionIn, transitionOut, transitionTriggers, variableTriggers, variables,
					visibility, visibilityAction, visibilityActions, width)
		}

		/**
		 * Reads the centres and the radius with RadialGradient defaults when absent. colors is the
		 * only property read with neither an Optional reader nor a fallback. The values are passed
		 * positionally as center x, center y, colors and radius.
		 */
		@JvmStatic fun parseRadialGradient(env: ParsingEnvironment, json: JSONObject): RadialGradient {
			val logger = env.logger
			val centerCreator = ValueParser.RADIAL_CENTER
			val centerX = JsonReader.readOptional(json, "center_x", centerCreator, logger, env)
					?: RadialGradient.CENTER_X_DEFAULT_VALUE
			val centerY = JsonReader.readOptional(json, "center_y", centerCreator, logger, env)
					?: RadialGradient.CENTER_Y_DEFAULT_VALUE
			val colors = JsonReader.readExpressionList(json, "colors", RadialGradient.COLORS_VALIDATOR, logger, env, TypeHelpers.COLOR)
			val radius = JsonReader.readOptional(json, "radius", ValueParser.RADIAL_RADIUS, logger, env)
					?: RadialGradient.RADIUS_DEFAULT_VALUE
			return RadialGradient(centerX, centerY, colors, radius)
		}
	}

	/**
	 * Does nothing by default, so subclasses only override it when they change the window.
	 */
	open fun applyWindowStyle(window: Window) {}

	abstract fun applyWindowState(primaryStyle: N_2, secondaryStyle: N_2, window: Window, view: View, primaryFlag: Boolean, secondaryFlag: Boolean)

	/**
	 * Chooses the holder from the runtime variant of this object: a PrimaryVariant yields
	 * PrimaryHolder and a SecondaryVariant yields SecondaryHolder, each given that variant's
	 * value. A subclass that is neither throws NoWhenBranchMatchedException, so adding a variant
	 * requires a new branch here.
	 */
	open fun createDivHolder(): Holder = when (this) {
		is PrimaryVariant -> PrimaryHolder(value)

		is SecondaryVariant -> SecondaryHolder(value)

		else -> throw NoWhenBranchMatchedException()
	}
}
