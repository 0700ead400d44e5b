package app.util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log

import builders.GrowableList

import cache.CachedHolder

import channels.BufferedQueue
import channels.ChannelCapacity
import channels.ConflatedQueue

import com.google.android.gms.internal.play_billing.G_2
import com.google.android.gms.internal.play_billing.K_2
import com.google.android.gms.internal.play_billing.N_2
import com.google.android.gms.internal.play_billing.d0_2
import com.google.android.gms.internal.play_billing.l0_2
import com.google.android.gms.internal.play_billing.o0_2
import com.google.android.gms.internal.play_billing.u_2
import com.google.android.play.core.appupdate.b_2

import database.DatabaseWrapper

import decoding.DecodeRegisters

import drawables.DrawableApi23

import environment.ErrorLogger
import environment.Model
import environment.ParsingEnvironment
import environment.ParsingException
import environment.Template

import errors.ParsingErrors

import evaluable.ArgumentCountMismatch
import evaluable.ArgumentFormatter
import evaluable.ArgumentTypeMismatch
import evaluable.ConvertibleTypeMatcher
import evaluable.Evaluable
import evaluable.EvaluableException
import evaluable.EvaluableType
import evaluable.ExactTypeMatcher
import evaluable.FunctionArgument
import evaluable.SignatureMatched

import evaluation.EvaluationContext

import expressions.ConstantExpression
import expressions.Expression
import expressions.ExpressionList
import expressions.ExpressionResolver
import expressions.StringConstant

import androidx.core.provider.FontRequest

import histogram.ParsingHistogramReporter
import histogram.SharedLambda

import indicators.CircleShape
import indicators.RoundedRectShape

import java.io.Closeable
import java.io.IOException
import java.lang.reflect.Method
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet

import listutils.FirstArgumentClassifier

import logging.ActionLogRecord
import logging.LoggingScope

import models.Accessibility
import models.Action
import models.ActionParsers
import models.AlignmentParsers
import models.AppearanceTransition
import models.Border
import models.ChangeTransition
import models.DisappearAction
import models.EdgeInsets
import models.ElementParsers
import models.Focus
import models.FontWeight
import models.LayoutProvider
import models.LayoutProviderParsers
import models.PropertyParsers
import models.SizeParsers
import models.SizeSpec
import models.SizeUnit
import models.TabTitleDelimiter
import models.TabTitleStyle
import models.TabsModel
import models.TextStyleModel
import models.Tooltip
import models.Transform
import models.VariableTrigger
import models.VisibilityAction
import models.VisibilityConverter

import modules.SerializerRegistry

import org.json.JSONArray
import org.json.JSONObject

import outlined.Throwers

import parsing.JsonParser
import parsing.ListValidator
import parsing.TypeHelpers
import parsing.ValueConverters

import pipeline.ParsingPipeline

import platform.PlatformHelper

import providers.LazyProvider

import reporting.ReporterCallback

import resolution.Checks
import resolution.ResolveResult

import runtime.ValueHolder
import runtime.WorkChain
import runtime.WorkScheduler

import serializers.Serializer
import serializers.SerializerCaches

import tasks.EnqueueRunnable

import templates.Field
import templates.FieldAbsent
import templates.FieldReference
import templates.FieldValue

import templatestore.ReporterBridge
import templatestore.TemplateCache
import templatestore.TemplateRepository
import templatestore.TemplateSource

import textstyle.TextStyleSpec

import typefaces.FontProvider

import types.TypeRef

import typeutils.TypeUtils

import values.ColorValue
import values.DateTimeValue
import values.UrlValue

import warnings.WarningCollector

import wrappers.TintAwareDrawable
import wrappers.TintDrawableWrapper
import wrappers.WrappedDrawableApi

/**
 * The type value only matters to hashCode and toString below: 1 makes toString print the name with
 * its argument list, 29 makes toString print the simple class name and hashCode hash that string,
 * and any other value falls back to the default Object behaviour.
 */
abstract class SkinConverter(val type: Int) {

    /**
     * The companion's static fields are plain mutable vars; only getDynamiteClassLoader takes a
     * lock around them, so the layout-direction caches are read and written without
     * synchronization.
     */
    companion object {

        /**
         * Holds the result of getDynamiteClassLoader. Because that method only resolves again
         * while this is null, a failed resolution that stores null is retried on the next call,
         * while a found loader is returned forever after.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * The loader thread found or started by getDynamiteClassLoader; once set it is reused, so
         * later retries only reread its context class loader instead of searching the thread
         * groups again.
         */
        @JvmField
        var dynamiteThread: Thread? = null

        /**
         * Cached reflective handle used by setLayoutDirection below API 23; it is reset to null
         * after a failed invoke so later calls stop trying and return false.
         */
        @JvmField
        var setLayoutDirectionMethod: Method? = null

        /**
         * Set after the first lookup attempt whether or not it found the method, which keeps a
         * missing method from being searched for on every call.
         */
        @JvmField
        var setLayoutDirectionMethodFetched: Boolean = false

        /**
         * Same role as setLayoutDirectionMethod, but for reading the direction; cleared after a
         * failed invoke so later calls return 0 directly.
         */
        @JvmField
        var getLayoutDirectionMethod: Method? = null

        /**
         * Guards the one-time lookup of getLayoutDirectionMethod, set even when the lookup failed.
         */
        @JvmField
        var getLayoutDirectionMethodFetched: Boolean = false

        /**
         * Starts a new mutable list with room for 10 elements; finishOrEmpty is the matching step
         * that freezes it.
         */
        @JvmStatic
        fun createDefaultBuffer(): GrowableList = GrowableList(10)

        // Reads a varint32; single-byte values take the fast path
        @JvmStatic
        fun readVarint32(bytes: ByteArray, pos: Int, registers: DecodeRegisters): Int {
            // The return value is the index just past the varint and the decoded value lands in
            // registers.intValue. Example: a single byte 0x05 is non-negative as a signed byte, so
            // intValue becomes 5 and pos + 1 is returned.
            val next = pos + 1
            val first = bytes[pos].toInt()
            if (first >= 0) {
                registers.intValue = first
                return next
            }
            // A negative signed byte means its continuation bit is set; the raw byte is handed
            // over so the slow path can keep its low seven bits as the first group.
            return readVarint32Slow(first, next, registers, bytes)
        }

        @JvmStatic
        fun readVarint64(bytes: ByteArray, pos: Int, registers: DecodeRegisters): Int {
            // Decodes a base-128 varint into registers.longValue, least significant seven-bit
            // group first. Example: bytes 0xAC 0x02 give (0xAC and 0x7F) = 44 plus 2 shl 7 = 256,
            // so longValue is 300 and pos + 2 is returned.
            val first = bytes[pos].toLong()
            val next = pos + 1
            if (first >= 0L) {
                registers.longValue = first
                return next
            }
            // The second byte is read unconditionally because the first one carried a continuation
            // bit, so scanning for further bytes starts two past pos.
            var position = pos + 2
            var current = bytes[next].toInt()
            var result = (first and 0x7FL) or ((current and 0x7F).toLong() shl 7)
            var shift = 7
            // Each later byte is added seven bits higher than the previous one, and the loop stops
            // after the first byte whose sign bit is clear.
            while (current < 0) {
                current = bytes[position].toInt()
                shift += 7
                result = result or ((current and 0x7F).toLong() shl shift)
                position++
            }
            registers.longValue = result
            return position
        }

        // Varint32 slow path, continuing after the first byte
        @JvmStatic
        fun readVarint32Slow(firstByte: Int, pos: Int, registers: DecodeRegisters, bytes: ByteArray): Int {
            // Continues a varint whose first byte had its continuation bit set, adding seven bits
            // per byte and returning as soon as a byte has no continuation bit; the value ends in
            // registers.intValue and the return value is the position after the last consumed
            // byte.
            var i = pos
            var result = firstByte and 0x7F
            // Byte 1
            var b = bytes[i++].toInt()
            result = result or ((b and 0x7F) shl 7)
            if (b >= 0) { registers.intValue = result; return i }
            // Byte 2
            b = bytes[i++].toInt()
            result = result or ((b and 0x7F) shl 14)
            if (b >= 0) { registers.intValue = result; return i }
            // Byte 3
            b = bytes[i++].toInt()
            result = result or ((b and 0x7F) shl 21)
            if (b >= 0) { registers.intValue = result; return i }
            // Byte 4
            b = bytes[i++].toInt()
            // No mask here: shifting left by 28 keeps only the low four bits of this byte inside
            // the 32-bit Int, and the higher bits fall off the top.
            result = result or (b shl 28)
            if (b >= 0) { registers.intValue = result; return i }
            // Skip the remaining continuation bytes
            while (bytes[i++] < 0) { }
            registers.intValue = result
            return i
        }

        // Marks the list read-only; an empty list yields the shared empty instance
        @JvmStatic
        fun finishOrEmpty(result: GrowableList): GrowableList {
            // checkMutable runs before the flag is flipped, so freezing an already frozen list
            // goes through whatever checkMutable does. Callers must use the returned list, because
            // an empty input is swapped for the shared GrowableList.empty instance.
            result.checkMutable()
            result.readOnly = true
            return if (result.length <= 0) GrowableList.empty else result
        }

        @Throws(N_2::class)
        @JvmStatic
        fun parseField(tag: Int, buffer: ByteArray, pos: Int, limit: Int, unknownFields: o0_2, registers: DecodeRegisters): Int {
            // The tag carries the field number in its upper bits and the wire type in its low
            // three bits; for example tag 18 is field 2 with wire type 2.
            val fieldNumber = tag ushr 3
            if (fieldNumber == 0) throw N_2("Protocol message contained an invalid tag (zero).")

            // Every handled wire type stores its value into unknownFields under the original tag
            // and returns the position just after the field's payload.
            when (tag and 0x7) {
                0 -> { // WIRETYPE_VARINT
                    val newPos = readVarint64(buffer, pos, registers)
                    unknownFields.c(tag, registers.longValue)
                    return newPos
                }
                1 -> { // WIRETYPE_FIXED64
                    // Eight little-endian bytes are read with no bounds check against limit, and
                    // the position moves forward by exactly eight.
                    val value = readFixed64(pos, buffer)
                    unknownFields.c(tag, value)
                    return pos + 8
                }
                2 -> { // WIRETYPE_LENGTH_DELIMITED
                    // The length prefix is checked against the whole buffer size rather than
                    // limit. A zero length uses the shared u_2.d value and avoids building a slice
                    // with u_2.g.
                    val dataStart = readVarint32(buffer, pos, registers)
                    val length = registers.intValue
                    if (length < 0) throw N_2.b()
                    if (length > buffer.size - dataStart) throw N_2.d()
                    val zf = if (length == 0) u_2.d else u_2.g(dataStart, length, buffer)
                    unknownFields.c(tag, zf)
                    return dataStart + length
                }
                3 -> { // WIRETYPE_START_GROUP
                    // The matching end-group tag keeps the field number and replaces the wire type
                    // with 4; for example start tag 11 (field 1, type 3) gives 11 and 7.inv() = 8,
                    // then or 4 = 12.
                    val endTag = (tag and 7.inv()) or 4
                    val group = o0_2.b()
                    var childPos = pos
                    var childTag = 0
                    // Nested fields are parsed recursively into a fresh group container until the
                    // end tag is read; running out of input before that, or ending past limit,
                    // throws N_2.c().
                    while (childPos < limit) {
                        childPos = readVarint32(buffer, childPos, registers)
                        childTag = registers.intValue
                        if (childTag == endTag) break
                        childPos = parseField(childTag, buffer, childPos, limit, group, registers)
                    }
                    if (childPos > limit || childTag != endTag) throw N_2.c()
                    unknownFields.c(tag, group)
                    return childPos
                }
                // Four little-endian bytes are read, and the position moves forward by four
                // whatever the value is.
                5 -> { // WIRETYPE_FIXED32
                    val value = readFixed32(pos, buffer)
                    unknownFields.c(tag, value)
                    return pos + 4
                }
                else -> throw N_2("Protocol message contained an invalid tag (zero).")
            }
        }

        @Throws(N_2::class)
        @JvmStatic
        fun parseLengthDelimited(
            field: Any,
            schema: l0_2,
            buffer: ByteArray,
            pos: Int,
            limit: Int,
            registers: DecodeRegisters
        ): Int {
            // Inlines the one-byte case of readVarint32, taking the slow path only when the first
            // length byte has its continuation bit set.
            var currentPos = pos
            var length = buffer[currentPos++].toInt()
            if (length < 0) {
                currentPos = readVarint32Slow(length, currentPos, registers, buffer)
                length = registers.intValue
            }
            // Unlike the wire-type-2 branch of parseField, the length is bounded by limit rather
            // than by the buffer size, so a nested message cannot read past its enclosing range.
            if (length < 0 || length > limit - currentPos) {
                throw N_2.d()
            }
            // The schema parses exactly the bytes in [currentPos, currentPos + length) into field,
            // and the returned position is the end of that range whatever the schema itself
            // consumed.
            schema.c(field, buffer, currentPos, currentPos + length, registers)
            registers.objectValue = field
            return currentPos + length
        }

        @JvmStatic
        fun parseMessage(schema: l0_2, buffer: ByteArray, pos: Int, length: Int, tag: Int, registers: DecodeRegisters): Int {
            // Gets an object from schema.zze, fills it through parseMessageFieldInternal, then
            // calls schema.a on it, and only after that publishes it in registers.objectValue for
            // the caller.
            val field: Any = schema.zze()
            val retval = parseMessageFieldInternal(field, schema, buffer, pos, length, tag, registers)
            schema.a(field)
            registers.objectValue = field
            return retval
        }

        @JvmStatic
        fun parseMessageFieldInternal(field: Any, schema: l0_2, buffer: ByteArray, pos: Int, limit: Int, tag: Int, registers: DecodeRegisters): Int {
            // The schema must be a d0_2, otherwise the cast throws ClassCastException; the tag is
            // passed through to s, and the filled object is left in registers.objectValue.
            return (schema as d0_2).s(field, buffer, pos, limit, tag, registers).also {
                 registers.objectValue = field
            }
        }

        @Throws(N_2::class)
        @JvmStatic
        fun parseBytesField(buffer: ByteArray, pos: Int, registers: DecodeRegisters): Int {
            // Read length size
            val prefixPos = readVarint32(buffer, pos, registers)
            // A length-prefixed byte field decoded into registers.objectValue; the bounds are
            // checked against the whole buffer, as in the wire-type-2 branch of parseField.
            val length = registers.intValue

            if (length < 0) {
                throw N_2.b()
            }
            if (length > buffer.size - prefixPos) {
                throw N_2.d()
            }

            // An empty payload yields the shared u_2.d value and returns the position right after
            // the length prefix.
            if (length == 0) {
                registers.objectValue = u_2.d
                return prefixPos
            }

            registers.objectValue = u_2.g(prefixPos, length, buffer)
            return prefixPos + length
        }

        @Throws(N_2::class)
        @JvmStatic
        fun parsePackedInt32s(buffer: ByteArray, pos: Int, list: K_2, registers: DecodeRegisters): Int {
             // Packed encoding: one length varint followed by back-to-back value varints. Example:
             // length 3 then bytes 01 96 01 adds 1 and 150 (0x16 + (1 shl 7)). The list must be a
             // G_2 or the cast throws.
             val array = list as G_2
             var currentPos = readVarint32(buffer, pos, registers)
             val currentLimit = registers.intValue + currentPos
             while (currentPos < currentLimit) {
                 currentPos = readVarint32(buffer, currentPos, registers)
                 array.g(registers.intValue)
             }
             // A value whose bytes run past the declared length leaves the position beyond
             // currentLimit, which this check reports through N_2.d().
             if (currentPos != currentLimit) {
                 throw N_2.d()
             }
             return currentPos
        }

        @JvmStatic
        fun parseRepeatedInt32(tag: Int, buffer: ByteArray, pos: Int, limit: Int, list: K_2, registers: DecodeRegisters): Int {
            // Non-packed repeated field: the first value is read at pos, after the caller has
            // already consumed its tag, and later values follow only while the next tag equals
            // tag.
            val array = list as G_2

            // First element
            var currentPos = readVarint32(buffer, pos, registers)
            array.g(registers.intValue)

            while (currentPos < limit) {
                 // The peeked tag's position is kept apart so that, when the tag differs, the
                 // returned position still points at that tag and the caller can read it again.
                 val fieldTagPos = readVarint32(buffer, currentPos, registers)
                 if (tag != registers.intValue) {
                     break
                 }
                 currentPos = readVarint32(buffer, fieldTagPos, registers)
                 array.g(registers.intValue)
            }
            return currentPos
        }

        @JvmStatic
        @Throws(N_2::class)
        fun parseRepeatedMessage(schema: l0_2, tag: Int, buffer: ByteArray, nextPos: Int, limit: Int, list: K_2, registers: DecodeRegisters): Int {
            // Same peek-and-continue pattern as parseRepeatedInt32, with each element handled as a
            // length-delimited message: an object from zze, parsed, passed to schema.a, then
            // appended to list.
            val field = schema.zze()
            var currentPos = parseLengthDelimited(field, schema, buffer, nextPos, limit, registers)
            schema.a(field)
            registers.objectValue = field
            list.add(field)

            // Stops at limit or at the first tag that differs, returning the position of that tag
            // so the caller's own field loop picks it up.
            while (currentPos < limit) {
                 val lengthPos = readVarint32(buffer, currentPos, registers)
                 if (tag != registers.intValue) {
                     break
                 }
                 val nextField = schema.zze()
                 currentPos = parseLengthDelimited(nextField, schema, buffer, lengthPos, limit, registers)
                 schema.a(nextField)
                 registers.objectValue = nextField
                 list.add(nextField)
            }
            return currentPos
        }

        // Little-endian fixed-width readers
        @JvmStatic
        fun readFixed64(pos: Int, buffer: ByteArray): Long {
            // Little-endian: the byte at pos is the least significant. Masking each byte with 0xFF
            // stops sign extension, so bytes 0xFF 00 00 00 00 00 00 00 give 255 rather than -1.
            return (buffer[pos].toLong() and 0xFFL) or
                   ((buffer[pos + 1].toLong() and 0xFFL) shl 8) or
                   ((buffer[pos + 2].toLong() and 0xFFL) shl 16) or
                   ((buffer[pos + 3].toLong() and 0xFFL) shl 24) or
                   ((buffer[pos + 4].toLong() and 0xFFL) shl 32) or
                   ((buffer[pos + 5].toLong() and 0xFFL) shl 40) or
                   ((buffer[pos + 6].toLong() and 0xFFL) shl 48) or
                   ((buffer[pos + 7].toLong() and 0xFFL) shl 56)
        }

        @JvmStatic
        fun readFixed32(pos: Int, buffer: ByteArray): Int {
            // The byte at pos + 3 lands in the sign bit, so a top byte of 0x80 or more gives a
            // negative Int.
            return (buffer[pos].toInt() and 0xFF) or
                   ((buffer[pos + 1].toInt() and 0xFF) shl 8) or
                   ((buffer[pos + 2].toInt() and 0xFF) shl 16) or
                   ((buffer[pos + 3].toInt() and 0xFF) shl 24)
        }

        // Clamps value into [min, max]
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            // The lower bound is tested first, so when min > max every value below min returns
            // min; for example clampInt(5, 10, 0) gives 10.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            // Both comparisons are false for NaN, so a NaN value is returned unchanged rather than
            // clamped.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun wrapSingletonList(obj: Any?): List<Any?> = Collections.singletonList(obj)

        /**
         *  @return Whether [obj] is a string containing "@{".
         */
        @JvmStatic
        fun containsExpression(obj: Any?) = obj is String && obj.contains("@{")

        /**
         *  Interleave first and second string character by character.
         *  @return String
         */
        @JvmStatic
        fun interleave(first: String, second: String): String = when (first.length - second.length) {
            in (0..1) -> StringBuilder(first.length + second.length).apply {
                // The when above allows first to be equal in length to second or one longer;
                // otherwise IllegalArgumentException is thrown. Example: "ace" and "bd" give
                // "abcde", and the guard skips the missing fifth character of second.
                for (i in first.indices) {
                    append(first[i])
                    if (second.length > i)
                        append(second[i])
                }
            }.toString()
            else -> throw IllegalArgumentException("Invalid input received")
        }

        /**
         *  Converts a legacy 64x32 skin into the 64x64 layout by mirroring
         *  the right leg and right arm into the left-limb slots.
         */
        @JvmStatic
        fun convertLegacySkin(skin: Bitmap): Bitmap {
            // The result is a fresh 64x64 ARGB bitmap; the source is drawn unscaled at the origin,
            // so a 64x32 input fills the top half and the bottom half starts transparent.
            val result = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
            result.setHasAlpha(true)
            val canvas = Canvas(result)
            // Color 0 is fully transparent, so any area no strip is drawn into stays transparent.
            canvas.drawColor(0)
            // Each drawing step has its own catch, so a source too small for one group's regions
            // only skips the rest of that group; the other group and the copied original are kept.
            try {
                canvas.drawBitmap(skin, 0.0f, 0.0f, null)
            } catch (e: Exception) {
            }
            // Left leg
            try {
                // Four 4x16 strips from x 0 to 15 at y 16 are each mirrored on their own and
                // placed side by side at x 16 to 31, y 48; mirroring strip by strip keeps the
                // order of the strips and flips only their contents.
                canvas.drawBitmap(flipHorizontally(Bitmap.createBitmap(skin, 0, 16, 4, 16)), 16.0f, 48.0f, null)
                canvas.drawBitmap(flipHorizontally(Bitmap.createBitmap(skin, 4, 16, 4, 16)), 20.0f, 48.0f, null)
                canvas.drawBitmap(flipHorizontally(Bitmap.createBitmap(skin, 8, 16, 4, 16)), 24.0f, 48.0f, null)
                canvas.drawBitmap(flipHorizontally(Bitmap.createBitmap(skin, 12, 16, 4, 16)), 28.0f, 48.0f, null)
            } catch (e: Exception) {
            }
            // Left arm
            try {
                // Same strip-wise mirroring for the source region x 40 to 55 at y 16, placed at x
                // 32 to 47, y 48.
                canvas.drawBitmap(flipHorizontally(Bitmap.createBitmap(skin, 40, 16, 4, 16)), 32.0f, 48.0f, null)
                canvas.drawBitmap(flipHorizontally(Bitmap.createBitmap(skin, 44, 16, 4, 16)), 36.0f, 48.0f, null)
                canvas.drawBitmap(flipHorizontally(Bitmap.createBitmap(skin, 48, 16, 4, 16)), 40.0f, 48.0f, null)
                canvas.drawBitmap(flipHorizontally(Bitmap.createBitmap(skin, 52, 16, 4, 16)), 44.0f, 48.0f, null)
            } catch (e: Exception) {
            }
            return result
        }

        @JvmStatic
        fun flipHorizontally(bitmap: Bitmap): Bitmap {
            // A scale of -1 on x mirrors left to right; Bitmap.createBitmap with this matrix
            // returns a new bitmap of the same size, and the true argument turns on filtering.
            val matrix = Matrix()
            matrix.preScale(-1.0f, 1.0f)
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        @JvmStatic
        fun obtainTemplateRepository(
            holder: ValueHolder,
            context: Context,
            parsingHistogramReporter: ParsingHistogramReporter
        ): TemplateRepository {
            // Returns the repository already held in holder.third if there is one; otherwise it
            // builds a new one from a TemplateSource and a TemplateCache that share the same
            // source, and this method does not write that new repository back into the holder.
            val cached = (holder.third as CachedHolder).value
            if (cached != null) {
                return cached as Any as TemplateRepository
            }
            // The reporter callback reaches the repository only through the LazyProvider inside
            // bundle.
            val reporterCallback = ReporterCallback(7, parsingHistogramReporter)
            val logger = ErrorLogger.noop
            val sourceCallback = SharedLambda(22)
            val source = TemplateSource(context, sourceCallback, "")
            val provider = LazyProvider(1, ReporterBridge(reporterCallback, 1))
            val helper = PlatformHelper(25)
            CopyOnWriteArraySet<Any>()
            val bundle = ValueHolder(source, logger, helper, provider)
            ParsingPipeline(null, bundle, logger)
            val cacheHelper = PlatformHelper(19)
            LinkedHashMap<Any, Any>()
            val cache = TemplateCache(source)
            return TemplateRepository(cacheHelper, cache, source)
        }

        @JvmStatic
        fun TextStyleModel.toTextStyle(
            metrics: DisplayMetrics?,
            typefaceProvider: FontProvider,
            resolver: ExpressionResolver
        ): TextStyleSpec {
            // Font size and unit are evaluated through resolver. Unit ordinals 0 and 1 are
            // converted with the display metrics by b_2.W and b_2.n1, ordinal 2 keeps the raw
            // value, and any other ordinal throws.
            val size = (fontSize.evaluate(resolver) as Number).toLong()
            val unit = fontSizeUnit.evaluate(resolver) as SizeUnit
            val scaledSize: Number = when (unit.ordinal) {
                0 -> b_2.W(size, metrics)
                1 -> b_2.n1(size, metrics)
                2 -> size
                else -> throw NoWhenBranchMatchedException()
            }
            val weight = fontWeight.evaluate(resolver) as FontWeight
            val weightValue = fontWeightValue
            // The weight and optional numeric weight are combined by b_2.A0 before the provider
            // lookup, and a null typeface from the provider falls back to Typeface.DEFAULT.
            val typeface = typefaceProvider.getTypefaceFor(
                b_2.A0(weight, if (weightValue != null) weightValue.evaluate(resolver) as Long? else null)
            ) ?: Typeface.DEFAULT
            val shadowOffset = offset
            val offsetXDimension = shadowOffset?.x
            // An absent shadow offset, or an absent x or y inside it, gives 0 on that axis instead
            // of failing.
            val offsetX = if (offsetXDimension != null) b_2.y1(offsetXDimension, metrics, resolver) else 0.0f
            val offsetYDimension = shadowOffset?.y
            val offsetY = if (offsetYDimension != null) b_2.y1(offsetYDimension, metrics, resolver) else 0.0f
            // The evaluated color is taken as a Number and narrowed to Int for the packed color.
            val color = (textColor.evaluate(resolver) as Number).toInt()
            return TextStyleSpec(scaledSize.toFloat(), typeface, offsetX, offsetY, color)
        }

        @JvmStatic
        fun readOptionalAny(
            field: Field,
            environment: ParsingEnvironment,
            key: String,
            data: JSONObject,
            creator: (String, JSONObject, ParsingEnvironment) -> Any?
        ): Any? {
            // Resolution order shared by the readers below: an overridable field with the key
            // present parses the JSON directly, a FieldValue returns its stored value unchanged,
            // and a FieldReference parses the JSON under its reference name. In this reader an
            // absent field throws missingValue.
            return if (field.overridable && data.has(key)) {
                creator(key, data, environment)
            } else if (field is FieldValue) {
                field.value
            } else if (field is FieldReference) {
                creator(field.reference, data, environment)
            } else {
                throw ParsingErrors.missingValue(key, data)
            }
        }

        @JvmStatic
        fun readOptionalColors(
            field: Field,
            environment: ParsingEnvironment,
            data: JSONObject,
            creator: (String, JSONObject, ParsingEnvironment) -> Any?
        ): ExpressionList {
            val value: ExpressionList
            // Same order as readOptionalAny with the key fixed to "colors"; each branch casts to
            // ExpressionList, so a creator returning another type throws ClassCastException.
            if (field.overridable && data.has("colors")) {
                value = creator("colors", data, environment) as ExpressionList
            } else if (field is FieldValue) {
                value = field.value as ExpressionList
            } else if (field is FieldReference) {
                value = creator(field.reference, data, environment) as ExpressionList
            } else {
                throw ParsingErrors.missingValue("colors", data)
            }
            return value
        }

        @JvmStatic
        fun readOptionalNullable(
            field: Field,
            environment: ParsingEnvironment,
            key: String,
            data: JSONObject,
            creator: (String, JSONObject, ParsingEnvironment) -> Any?
        ): Any? {
            // Same order as readOptionalAny, except that when no branch applies the result is null
            // instead of an exception.
            return if (field.overridable && data.has(key)) {
                creator(key, data, environment)
            } else if (field is FieldValue) {
                field.value
            } else if (field is FieldReference) {
                creator(field.reference, data, environment)
            } else {
                null
            }
        }

        @JvmStatic
        fun resolveTemplate(tmp: Template, environment: ParsingEnvironment, data: JSONObject): Model? {
            // Turns a ParsingException into a logged error and a null result, so callers that use
            // this treat a failing template as a missing value.
            return try {
                tmp.resolve(environment, data)
            } catch (e: ParsingException) {
                environment.logger().logError(e)
                null
            }
        }

        /**
         * Reads the transition triggers; an invalid list is logged and dropped.
         * @return value or null
         */
        @JvmStatic
        fun readOptionalTransitionTriggers(
            field: Field,
            environment: ParsingEnvironment,
            data: JSONObject,
            validator: ListValidator,
            creator: (String, JSONObject, ParsingEnvironment) -> Any?
        ): List<*>? {
            val value: List<*>?
            if (field.overridable && data.has("transition_triggers")) {
                // Same resolution order with the key fixed to "transition_triggers".
                value = creator("transition_triggers", data, environment) as List<*>?
            } else if (field is FieldValue) {
                value = field.value as List<*>?
            } else if (field is FieldReference) {
                value = creator(field.reference, data, environment) as List<*>?
            } else {
                value = null
            }
            // A null value skips validation and comes back as null.
            if (value == null) {
                return null
            }
            // A list that fails validation is logged as an invalid value and dropped as null
            // instead of failing the whole parse.
            if (validator.isValid(value)) {
                return value
            } else {
                environment.logger().logError(ParsingErrors.invalidValue(data, "transition_triggers", value))
                return null
            }
        }

        /**
         * @return value or null
         */
        @JvmStatic
        fun readOptionalTemplateValue(
            field: Field,
            environment: ParsingEnvironment,
            key: String,
            data: JSONObject,
            creator: (String, JSONObject, ParsingEnvironment) -> Any?
        ): Model? {
            // A FieldValue here holds a Template that is resolved against data; failures go
            // through resolveTemplate, so they are logged and give null.
            return if (field.overridable && data.has(key)) {
                creator(key, data, environment) as Model?
            } else if (field is FieldValue) {
                resolveTemplate(field.value as Template, environment, data)
            } else if (field is FieldReference) {
                creator(field.reference, data, environment) as Model?
            } else {
                null
            }
        }

        @JvmStatic
        fun readOptionalList(
            field: Field,
            environment: ParsingEnvironment,
            key: String,
            data: JSONObject,
            creator: (String, JSONObject, ParsingEnvironment) -> Any?
        ): List<*>? {
            val value: List<*>?
            if (field.overridable && data.has(key)) {
                value = creator(key, data, environment) as List<*>?
            } else if (field is FieldValue) {
                @Suppress("UNCHECKED_CAST")
                val templates = field.value as Iterable<Template>
                // mapNotNull drops every template that failed to resolve, so the list can come
                // back shorter than the stored one, or empty if all fail.
                value = templates.mapNotNull { resolveTemplate(it, environment, data) }
            } else if (field is FieldReference) {
                value = creator(field.reference, data, environment) as List<*>?
            } else {
                value = null
            }
            return value
        }

        @JvmStatic
        fun readOptionalTemplateValueOrNull(
            field: Field,
            environment: ParsingEnvironment,
            key: String,
            data: JSONObject,
            creator: (String, JSONObject, ParsingEnvironment) -> Any?
        ): Model? {
            // Unlike readOptionalTemplateValue, a template that fails to resolve is rethrown as
            // dependencyFailed for the key, and an absent field throws missingValue.
            return if (field.overridable && data.has(key)) {
                creator(key, data, environment) as Model?
            } else if (field is FieldValue) {
                val template = field.value as Template
                try {
                    template.resolve(environment, data)
                } catch (e: ParsingException) {
                    throw ParsingErrors.dependencyFailed(data, key, e)
                }
            } else if (field is FieldReference) {
                creator(field.reference, data, environment) as Model?
            } else {
                throw ParsingErrors.missingValue(key, data)
            }
        }

        /**
         * @return value
         * @throws ParsingErrors if value is missing or invalid
         */
        @JvmStatic
        fun readValidatedList(
            field: Field,
            environment: ParsingEnvironment,
            key: String,
            data: JSONObject,
            validator: ListValidator,
            creator: (String, JSONObject, ParsingEnvironment) -> Any?
        ): List<*>? {
            val value: List<*>?
            if (field.overridable && data.has(key)) {
                // Same resolution as readOptionalList, including dropping templates that fail to
                // resolve, but an absent field throws missingValue.
                value = creator(key, data, environment) as List<*>?
            } else if (field is FieldValue) {
                @Suppress("UNCHECKED_CAST")
                val templates = field.value as Iterable<Template>
                value = templates.mapNotNull { resolveTemplate(it, environment, data) }
            } else if (field is FieldReference) {
                value = creator(field.reference, data, environment) as List<*>?
            } else {
                throw ParsingErrors.missingValue(key, data)
            }
            // The validator also sees a null value returned by the creator, and a rejected value
            // is thrown as invalidValue instead of being logged.
            if (!validator.isValid(value)) {
                throw ParsingErrors.invalidValue(data, key, value)
            }
            return value
        }

        @JvmStatic
        fun serializerForType(module: SerializerRegistry, type: TypeRef, failOnMissing: Boolean): Serializer? {
            // Looks a serializer up by the type's class and nullability. With no type arguments it
            // asks the plain or the nullable cache; with arguments it asks a parametrized cache
            // that returns a Result.
            val rootClass = TypeUtils.classOf(type)
            val nullable = type.isNullable()
            val arguments = type.arguments() as Iterable<*>
            // The initial capacity is the argument count when the arguments form a Collection, and
            // 10 otherwise.
            val argumentTypes = ArrayList<Any?>(if (arguments is Collection<*>) arguments.size else 10)
            val iterator = arguments.iterator()
            if (iterator.hasNext()) {
                throw Throwers.forElement(iterator)
            }
            val cached: Serializer?
            if (argumentTypes.isEmpty()) {
                cached = if (!nullable) {
                    SerializerCaches.plain.lookup(rootClass)
                } else {
                    SerializerCaches.nullable.lookup(rootClass)
                }
            } else {
                val result: Result<Serializer?> = if (!nullable) {
                    SerializerCaches.parametrized.lookup(rootClass, argumentTypes)
                } else {
                    SerializerCaches.parametrizedNullable.lookup(rootClass, argumentTypes)
                }
                // With failOnMissing a failed Result becomes null and falls through to the
                // fallback; without it a failed Result returns null at once.
                if (failOnMissing) {
                    cached = result.getOrNull()
                } else {
                    if (result.exceptionOrNull() != null) {
                        return null
                    }
                    cached = result.getOrNull()
                }
            }
            if (cached != null) {
                return cached
            }
            val fallback: Serializer?
            if (argumentTypes.isEmpty()) {
                fallback = null
            } else {
                // A null from serializersForArguments ends the lookup with null.
                val argumentSerializers = ResolveResult.serializersForArguments(module, argumentTypes, failOnMissing)
                    ?: return null
                fallback = ResolveResult.parametrizedSerializerOrNull(
                    rootClass,
                    argumentSerializers,
                    FirstArgumentClassifier(argumentTypes, 1)
                )
            }
            if (fallback != null) {
                // A nullable type gets the fallback wrapped through FontCallbackBase.nullable; a
                // non-null type gets it unchanged.
                return if (nullable) androidx.appcompat.app.FontCallbackBase.nullable(fallback) else fallback
            }
            return null
        }

        @JvmStatic
        fun setLayoutDirection(drawable: Drawable, layoutDirection: Int): Boolean {
            // From API 23 the call goes straight to DrawableApi23; the reflective path below only
            // runs on older releases.
            if (Build.VERSION.SDK_INT >= 23) {
                return DrawableApi23.setLayoutDirection(drawable, layoutDirection)
            }
            if (!setLayoutDirectionMethodFetched) {
                try {
                    // getDeclaredMethod also finds non-public declarations, so the method is made
                    // accessible before it is cached.
                    val method = Drawable::class.java.getDeclaredMethod("setLayoutDirection", Int::class.javaPrimitiveType)
                    setLayoutDirectionMethod = method
                    method.isAccessible = true
                } catch (e: NoSuchMethodException) {
                    Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e)
                }
                setLayoutDirectionMethodFetched = true
            }
            val method = setLayoutDirectionMethod
            if (method != null) {
                try {
                    // true is returned only when the reflective call completed; any exception
                    // clears the cached method, so every later call returns false without trying
                    // again.
                    method.invoke(drawable, layoutDirection)
                    return true
                } catch (e: Exception) {
                    Log.i("DrawableCompat", "Failed to invoke setLayoutDirection(int) via reflection", e)
                    setLayoutDirectionMethod = null
                    return false
                }
            }
            return false
        }

        @JvmStatic
        fun setTint(drawable: Drawable, tint: Int) {
            // Calls Drawable.setTint directly, with no version check or wrapping.
            drawable.setTint(tint)
        }

        @JvmStatic
        fun verifySignature(key: PublicKey, signedData: String, signature: String): Boolean {
            val signatureBytes: ByteArray
            try {
                // Flag 0 is Base64.DEFAULT; malformed input is logged and reported as false rather
                // than thrown.
                signatureBytes = Base64.decode(signature, 0)
            } catch (e: IllegalArgumentException) {
                Log.w("IABUtil/Security", "Base64 decoding failed.")
                return false
            }
            try {
                // Verifies an RSA signature over SHA-1 of signedData's bytes; toByteArray with no
                // argument encodes the string as UTF-8.
                val verifier = Signature.getInstance("SHA1withRSA")
                verifier.initVerify(key)
                verifier.update(signedData.toByteArray())
                if (!verifier.verify(signatureBytes)) {
                    Log.w("IABUtil/Security", "Signature verification failed...")
                    return false
                }
                return true
            } catch (e: NoSuchAlgorithmException) {
                // A missing algorithm is escalated to a RuntimeException, while an invalid key or
                // a SignatureException is only logged and ends in false.
                throw RuntimeException(e)
            } catch (e: InvalidKeyException) {
                Log.e("IABUtil/Security", "Invalid key specification.")
            } catch (e: SignatureException) {
                Log.e("IABUtil/Security", "Signature exception.")
            }
            return false
        }

        @JvmStatic
        fun wrapForTint(drawable: Drawable): Drawable {
            // From API 23 the drawable is returned unwrapped; earlier releases wrap it unless it
            // is already a TintAwareDrawable.
            if (Build.VERSION.SDK_INT >= 23) {
                return drawable
            }
            if (drawable !is TintAwareDrawable) {
                val wrapper = TintDrawableWrapper()
                // The wrapper gets its state before the drawable is attached, and
                // ensureInitialized runs only after the drawable has been attached.
                wrapper.state = wrapper.createState()
                wrapper.setWrappedDrawable(drawable)
                TintDrawableWrapper.ensureInitialized()
                return wrapper
            }
            return drawable
        }

        // Bits of defaultsMask select the default capacity (bit 0) and overflow policy (bit 1)
        @JvmStatic
        fun createChannel(capacity: Int, overflow: Int, defaultsMask: Int): BufferedQueue {
            // Bit 0 of defaultsMask replaces capacity with 0 and bit 1 replaces overflow with 1
            // before anything else is decided. Example: createChannel(5, 0, 2) sets overflow to 1
            // and returns BufferedQueue(5, null).
            var requestedCapacity = capacity
            var requestedOverflow = overflow
            if ((defaultsMask and 1) != 0) {
                requestedCapacity = 0
            }
            if ((defaultsMask and 2) != 0) {
                requestedOverflow = 1
            }
            val result: BufferedQueue
            // Capacity -2 gives BufferedQueue with ChannelCapacity.defaultCapacity when overflow
            // is 1, and ConflatedQueue(1, overflow) otherwise.
            if (requestedCapacity != -2) {
                if (requestedCapacity != -1) {
                    // Capacity 0 gives BufferedQueue(0) for overflow 1 and ConflatedQueue(1,
                    // overflow) otherwise; Int.MAX_VALUE always gives a BufferedQueue whatever the
                    // overflow; any other capacity gives BufferedQueue(capacity) for overflow 1
                    // and ConflatedQueue(capacity, overflow) otherwise.
                    result = if (requestedCapacity != 0) {
                        if (requestedCapacity != Int.MAX_VALUE) {
                            if (requestedOverflow == 1) {
                                BufferedQueue(requestedCapacity, null)
                            } else {
                                ConflatedQueue(requestedCapacity, requestedOverflow, null)
                            }
                        } else {
                            BufferedQueue(Int.MAX_VALUE, null)
                        }
                    } else if (requestedOverflow == 1) {
                        BufferedQueue(0, null)
                    } else {
                        ConflatedQueue(1, requestedOverflow, null)
                    }
                } else {
                    // Capacity -1 accepts only overflow 1, and even then builds ConflatedQueue(1,
                    // 2) rather than a BufferedQueue.
                    if (requestedOverflow != 1) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    result = ConflatedQueue(1, 2, null)
                }
            } else if (requestedOverflow == 1) {
                result = BufferedQueue(ChannelCapacity.defaultCapacity, null)
            } else {
                result = ConflatedQueue(1, requestedOverflow, null)
            }
            return result
        }

        @JvmStatic
        fun padString(context: EvaluationContext, evaluable: Evaluable, length: Int, padding: String): String {
            // An empty padding string adds a warning to the WarningCollector in context.reporter's
            // third slot and notifies its observers before returning an empty string; a length of
            // zero or less with non-empty padding returns an empty string with no warning.
            if (padding.length == 0 || length <= 0) {
                if (padding.length == 0) {
                    val holder = context.reporter as ValueHolder
                    val message = "Warning occurred while evaluating '${evaluable.rawExpression}': String for padding is empty."
                    val warning = Throwable(message)
                    val collector = holder.third as WarningCollector
                    collector.warnings.add(warning)
                    collector.notifyObservers()
                }
                return ""
            }
            val builder = StringBuilder(length)
            // The padding repeats and is cut off at length, so length 5 with padding "ab" gives
            // "ababa".
            for (i in 0 until length) {
                builder.append(padding[i % padding.length])
            }
            return builder.toString()
        }

        @JvmStatic
        fun getDynamiteClassLoader(): ClassLoader? = synchronized(SkinConverter::class.java) {
            if (dynamiteClassLoader == null) {
                var thread = dynamiteThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    // The search starts in the main looper thread's group; if that group is null,
                    // thread stays null and the loader resolves to null.
                    val mainGroup = Looper.getMainLooper().thread.threadGroup
                    if (mainGroup == null) {
                        thread = null
                    } else {
                        // Enumerating and creating the group and thread runs under a second lock
                        // on Void's class object.
                        synchronized(Void::class.java) {
                            try {
                                val groupCount = mainGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                mainGroup.enumerate(groups)
                                var group: ThreadGroup? = null
                                for (i in 0 until groupCount) {
                                    val candidate = groups[i]!!
                                    if ("dynamiteLoader" == candidate.name) {
                                        group = candidate
                                        break
                                    }
                                }
                                if (group == null) {
                                    // When no child group has the expected name, one is created
                                    // under the main thread's group, so later calls find it.
                                    group = ThreadGroup(mainGroup, "dynamiteLoader")
                                }
                                val threadCount = group.activeCount()
                                val threads = arrayOfNulls<Thread>(threadCount)
                                group.enumerate(threads)
                                for (i in 0 until threadCount) {
                                    val candidate = threads[i]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                if (thread == null) {
                                    val created = DynamiteThread(group, "GmsDynamite")
                                    thread = created
                                    // A thread created here has its context class loader set to
                                    // null before start; the loader read afterwards is whatever
                                    // the thread holds at that moment.
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (e: SecurityException) {
                                // A SecurityException while enumerating leaves thread as found so
                                // far, possibly null, and only logs the problem.
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                            }
                        }
                    }
                    // The thread is stored even when null, so a failed search is repeated on the
                    // next call.
                    dynamiteThread = thread
                }
                val resolved = thread
                if (resolved != null) {
                    synchronized(resolved) {
                        try {
                            // The context class loader is read while holding the thread's own
                            // monitor; a SecurityException leaves loader null.
                            loader = dynamiteThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                        }
                    }
                }
                // A null loader is stored too, which keeps the outer null check true so the next
                // call tries again.
                dynamiteClassLoader = loader
            }
            dynamiteClassLoader
        }

        @JvmStatic
        fun sizeToPixels(value: Long, unit: SizeUnit, metrics: DisplayMetrics): Int {
            // Ordinals 0 and 1 are converted with the display metrics by b_2.W and b_2.n1; ordinal
            // 2 is taken as already being pixels.
            return when (unit.ordinal) {
                0 -> b_2.W(value, metrics)
                1 -> b_2.n1(value, metrics)
                2 -> {
                    // Saturate values outside the Int range
                    val high = value shr 31
                    // Shifting right by 31 leaves 0 or -1 exactly when the Long fits in an Int.
                    // Example: 3,000,000,000 shifts to 1, so the result is Int.MAX_VALUE;
                    // -3,000,000,000 shifts to -2 and gives Int.MIN_VALUE.
                    if (high != 0L && high != -1L) {
                        if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        value.toInt()
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun clearColorFilter(drawable: Drawable) {
            // From API 23 only the top-level drawable is cleared; older releases also clear the
            // drawables nested inside the known wrapper and container types.
            if (Build.VERSION.SDK_INT >= 23) {
                drawable.clearColorFilter()
            } else {
                drawable.clearColorFilter()
                if (drawable is InsetDrawable) {
                    // Recursion reaches an inset's inner drawable, a wrapper's wrapped drawable,
                    // and every non-null child of a container, so nested wrappers are cleared all
                    // the way down.
                    clearColorFilter(drawable.drawable)
                } else if (drawable is WrappedDrawableApi) {
                    clearColorFilter((drawable as TintDrawableWrapper).wrapped)
                } else if (drawable is DrawableContainer) {
                    // A container whose constant state is null has no children visited.
                    val constantState = drawable.constantState as DrawableContainer.DrawableContainerState?
                    if (constantState != null) {
                        val childCount = constantState.childCount
                        for (i in 0 until childCount) {
                            val child = constantState.getChild(i)
                            if (child != null) {
                                clearColorFilter(child)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun copyField(field: Field?, overridable: Boolean): Field {
            var result: Field = FieldAbsent.overridableAbsent
            val plain = FieldAbsent.plainAbsent
            if (field != null && field != plain && field != result) {
                result = if (field is FieldValue) {
                    FieldValue(overridable, field.value)
                } else if (field is FieldReference) {
                    FieldReference(overridable, field.reference)
                } else {
                    // Any other Field subtype is rejected rather than copied.
                    throw IllegalStateException("Unknown field type")
                }
            } else if (!overridable) {
                result = plain
            }
            return result
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable) {
            try {
                // Only IOException is swallowed; other exceptions from close still propagate to
                // the caller.
                closeable.close()
            } catch (e: IOException) {
            }
        }

        @JvmStatic
        fun createActionLog(scope: LoggingScope, actionLogId: String): ActionLogRecord {
            // The record combines the scope's data-tag id and log id with the given action log id.
            return ActionLogRecord(scope.dataTag.id, scope.logId, actionLogId)
        }

        // Returns a pooled constant expression for the value
        @JvmStatic
        fun constantExpression(value: Any): Expression {
            // Keeps one expression per value in the shared pool: a miss builds a StringConstant
            // for strings and a ConstantExpression for anything else.
            val pool = Expression.pool
            var expression = pool[value]
            if (expression == null) {
                expression = if (value is String) {
                    StringConstant(value)
                } else {
                    ConstantExpression(value)
                }
                // If putIfAbsent finds an entry that was added after the first lookup, that entry
                // is returned and the one just built is dropped, so callers asking for equal
                // values get the same instance.
                val existing = pool.putIfAbsent(value, expression)
                if (existing != null) {
                    expression = existing
                }
            }
            return expression as Expression
        }

        @JvmStatic
        fun createEmojiConfig(context: Context): androidx.emoji2.text.q_2? {
            // On API 28 and later the helper is androidx.emoji2.text.b_2(15); earlier releases use
            // PlatformHelper(15). Either one supplies the provider's signatures below.
            val helper: PlatformHelper = if (Build.VERSION.SDK_INT >= 28) {
                androidx.emoji2.text.b_2(15)
            } else {
                PlatformHelper(15)
            }
            val packageManager = context.packageManager
            // Checks.requireNotNull is given the package manager before it is used to query
            // providers.
            Checks.requireNotNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var provider: ProviderInfo? = null
            // Only the first matching provider that passes the check below is used; others are
            // ignored.
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo: ApplicationInfo? = info.applicationInfo
                // Only a system-installed provider is accepted
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    provider = info
                    break
                }
            }
            val fontQuery: FontRequest?
            if (provider != null) {
                fontQuery = try {
                    val authority = provider.authority
                    val packageName = provider.packageName
                    // Every signature of the provider's package is turned into bytes, and the
                    // whole list is passed to FontRequest as a single certificate set.
                    val signatures = helper.getSignatures(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    FontRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList<List<ByteArray>>(certificates))
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that cannot be found is logged through Log.wtf and leads to a null
                    // config instead of an exception.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                fontQuery = null
            }
            // Returns null when no provider passed the check or the request could not be built.
            return if (fontQuery != null) {
                androidx.emoji2.text.q_2(androidx.emoji2.text.p_2(context, fontQuery))
            } else {
                null
            }
        }

        @JvmStatic
        fun createLinearGradient(angle: Float, colors: IntArray, width: Int, height: Int): LinearGradient {
            // Integer division finds the centre, so an odd width such as 101 gives 50.
            val centerX = (width / 2).toFloat()
            // The angle is in degrees; the radian value is rounded through Float before the
            // trigonometry.
            val radians = (angle * Math.PI / 180.0f).toFloat().toDouble()
            val dx = Math.cos(radians).toFloat() * centerX
            val centerY = (height / 2).toFloat()
            val dy = Math.sin(radians).toFloat() * centerY
            // The end points mirror each other through the centre, with y subtracted because
            // screen y grows downward. Example: angle 0 on 100x50 runs from (0,25) to (100,25);
            // angle 90 runs from (50,50) up to (50,0).
            return LinearGradient(
                centerX - dx, centerY + dy, centerX + dx, centerY - dy,
                colors, null, Shader.TileMode.CLAMP
            )
        }

        @JvmStatic
        fun endTransactionQuietly(wrapper: DatabaseWrapper) {
            try {
                // An IllegalStateException from endTransaction is swallowed; any other exception
                // still propagates.
                wrapper.database.endTransaction()
            } catch (e: IllegalStateException) {
            }
        }

        @JvmStatic
        fun parseTabs(env: ParsingEnvironment, json: JSONObject): TabsModel {
            // Every key of the tabs JSON is read with the shared logger and environment; missing
            // optional parts become null or the TabsModel default constant.
            val logger = env.logger()
            val accessibility = JsonParser.readOptional(json, "accessibility", Accessibility.CREATOR, logger, env) as Accessibility?
            val alignmentHorizontal = JsonParser.readOptionalExpression(
                json, "alignment_horizontal", AlignmentParsers.horizontal, JsonParser.alwaysValid, logger, null,
                TabsModel.ALIGNMENT_HORIZONTAL_TYPE_HELPER
            )
            val alignmentVertical = JsonParser.readOptionalExpression(
                json, "alignment_vertical", AlignmentParsers.vertical, JsonParser.alwaysValid, logger, null,
                TabsModel.ALIGNMENT_VERTICAL_TYPE_HELPER
            )
            // The default is passed to the reader and again after ?:, so alpha is never null even
            // if the reader returns null.
            val alpha = JsonParser.readOptionalExpression(
                json, "alpha", ValueConverters.toDouble, TabsModel.ALPHA_VALIDATOR, logger,
                TabsModel.ALPHA_DEFAULT_VALUE, TypeHelpers.DOUBLE
            ) ?: TabsModel.ALPHA_DEFAULT_VALUE
            val background = JsonParser.readOptionalList(json, "background", ElementParsers.background, logger, env)
            val border = JsonParser.readOptional(json, "border", Border.CREATOR, logger, env) as Border?
            val columnSpan = JsonParser.readOptionalExpression(
                json, "column_span", ValueConverters.toInt, TabsModel.COLUMN_SPAN_VALIDATOR, logger, null,
                TypeHelpers.INTEGER
            )
            val disappearActions = JsonParser.readOptionalList(json, "disappear_actions", DisappearAction.CREATOR, logger, env)
            val dynamicHeight = JsonParser.readOptionalExpression(
                json, "dynamic_height", ValueConverters.toBoolean, JsonParser.alwaysValid, logger,
                TabsModel.DYNAMIC_HEIGHT_DEFAULT_VALUE, TypeHelpers.BOOLEAN
            ) ?: TabsModel.DYNAMIC_HEIGHT_DEFAULT_VALUE
            val extensions = JsonParser.readOptionalList(json, "extensions", PropertyParsers.extension, logger, env)
            val focus = JsonParser.readOptional(json, "focus", PropertyParsers.focus, logger, env) as Focus?
            val hasSeparator = JsonParser.readOptionalExpression(
                json, "has_separator", ValueConverters.toBoolean, JsonParser.alwaysValid, logger,
                TabsModel.HAS_SEPARATOR_DEFAULT_VALUE, TypeHelpers.BOOLEAN
            ) ?: TabsModel.HAS_SEPARATOR_DEFAULT_VALUE
            val height = (JsonParser.readOptional(json, "height", SizeParsers.size, logger, env) as SizeSpec?)
                ?: TabsModel.HEIGHT_DEFAULT_VALUE
            // The id is read as a plain value rather than an expression and cast to String?.
            val id = JsonParser.readOptionalValue(json, "id", JsonParser.identity, JsonParser.alwaysValid, logger) as String?
            val items = JsonParser.readList(json, "items", SizeParsers.tabItem, TabsModel.ITEMS_VALIDATOR, logger, env)
            val layoutProvider = JsonParser.readOptional(
                json, "layout_provider", LayoutProviderParsers.creator, logger, env
            ) as LayoutProvider?
            val margins = JsonParser.readOptional(json, "margins", EdgeInsets.CREATOR, logger, env) as EdgeInsets?
            val paddings = JsonParser.readOptional(json, "paddings", EdgeInsets.CREATOR, logger, env) as EdgeInsets?
            val restrictParentScroll = JsonParser.readOptionalExpression(
                json, "restrict_parent_scroll", ValueConverters.toBoolean, JsonParser.alwaysValid, logger,
                TabsModel.RESTRICT_PARENT_SCROLL_DEFAULT_VALUE, TypeHelpers.BOOLEAN
            ) ?: TabsModel.RESTRICT_PARENT_SCROLL_DEFAULT_VALUE
            val reuseId = JsonParser.readOptionalExpression(
                json, "reuse_id", JsonParser.identity, JsonParser.defaultValidator, logger, null, TypeHelpers.STRING
            )
            val rowSpan = JsonParser.readOptionalExpression(
                json, "row_span", ValueConverters.toInt, TabsModel.ROW_SPAN_VALIDATOR, logger, null,
                TypeHelpers.INTEGER
            )
            val selectedActions = JsonParser.readOptionalList(json, "selected_actions", Action.CREATOR, logger, env)
            val selectedTab = JsonParser.readOptionalExpression(
                json, "selected_tab", ValueConverters.toInt, TabsModel.SELECTED_TAB_VALIDATOR, logger,
                TabsModel.SELECTED_TAB_DEFAULT_VALUE, TypeHelpers.INTEGER
            ) ?: TabsModel.SELECTED_TAB_DEFAULT_VALUE
            val separatorColor = JsonParser.readOptionalExpression(
                json, "separator_color", ValueConverters.toColor, JsonParser.alwaysValid, logger,
                TabsModel.SEPARATOR_COLOR_DEFAULT_VALUE, TypeHelpers.COLOR
            ) ?: TabsModel.SEPARATOR_COLOR_DEFAULT_VALUE
            val separatorPaddings = (JsonParser.readOptional(
                json, "separator_paddings", EdgeInsets.CREATOR, logger, env
            ) as EdgeInsets?) ?: TabsModel.SEPARATOR_PADDINGS_DEFAULT_VALUE
            val switchTabsByContentSwipe = JsonParser.readOptionalExpression(
                json, "switch_tabs_by_content_swipe_enabled", ValueConverters.toBoolean, JsonParser.alwaysValid, logger,
                TabsModel.SWITCH_TABS_BY_CONTENT_SWIPE_ENABLED_DEFAULT_VALUE, TypeHelpers.BOOLEAN
            ) ?: TabsModel.SWITCH_TABS_BY_CONTENT_SWIPE_ENABLED_DEFAULT_VALUE
            val tabTitleDelimiter = JsonParser.readOptional(
                json, "tab_title_delimiter", TabTitleDelimiter.CREATOR, logger, env
            ) as TabTitleDelimiter?
            val tabTitleStyle = JsonParser.readOptional(json, "tab_title_style", TabTitleStyle.CREATOR, logger, env) as TabTitleStyle?
            val titlePaddings = (JsonParser.readOptional(json, "title_paddings", EdgeInsets.CREATOR, logger, env) as EdgeInsets?)
                ?: TabsModel.TITLE_PADDINGS_DEFAULT_VALUE
            val tooltips = JsonParser.readOptionalList(json, "tooltips", Tooltip.CREATOR, logger, env)
            val transform = JsonParser.readOptional(json, "transform", Transform.CREATOR, logger, env) as Transform?
            val transitionChange = JsonParser.readOptional(
                json, "transition_change", ElementParsers.changeTransition, logger, env
            ) as ChangeTransition?
            val transitionIn = JsonParser.readOptional(
                json, "transition_in", ElementParsers.appearanceTransition, logger, env
            ) as AppearanceTransition?
            val transitionOut = JsonParser.readOptional(
                json, "transition_out", ElementParsers.appearanceTransition, logger, env
            ) as AppearanceTransition?
            val transitionTriggers = JsonParser.readOptionalRawList(
                json, "transition_triggers", TabsModel.TRANSITION_TRIGGERS_VALIDATOR, logger
            )
            val variableTriggers = JsonParser.readOptionalList(json, "variable_triggers", VariableTrigger.CREATOR, logger, env)
            val variables = JsonParser.readOptionalList(json, "variables", ActionParsers.variables, logger, env)
            val visibility = JsonParser.readOptionalExpression(
                json, "visibility", VisibilityConverter.fromString, JsonParser.alwaysValid, logger,
                TabsModel.VISIBILITY_DEFAULT_VALUE, TabsModel.VISIBILITY_TYPE_HELPER
            ) ?: TabsModel.VISIBILITY_DEFAULT_VALUE
            val visibilityAction = JsonParser.readOptional(
                json, "visibility_action", VisibilityAction.CREATOR, logger, env
            ) as VisibilityAction?
            val visibilityActions = JsonParser.readOptionalList(json, "visibility_actions", VisibilityAction.CREATOR, logger, env)
            val width = (JsonParser.readOptional(json, "width", SizeParsers.size, logger, env) as SizeSpec?)
                ?: TabsModel.WIDTH_DEFAULT_VALUE
            // The arguments are positional and follow the keys in alphabetical order, so they must
            // stay in step with the TabsModel constructor's parameter order.
            return TabsModel(
                accessibility, alignmentHorizontal, alignmentVertical, alpha, background, border, columnSpan,
                disappearActions, dynamicHeight, extensions, focus, hasSeparator, height, id, items, layoutProvider,
                margins, paddings, restrictParentScroll, reuseId, rowSpan, selectedActions, selectedTab,
                separatorColor, separatorPaddings, switchTabsByContentSwipe, tabTitleDelimiter, tabTitleStyle,
                titlePaddings, tooltips, transform, transitionChange, transitionIn, transitionOut,
                transitionTriggers, variableTriggers, variables, visibility, visibilityAction, visibilityActions,
                width
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun loadPublicKey(): PublicKey {
            try {
                // Flag 0 is Base64.DEFAULT; the embedded text is an X.509-encoded RSA public key,
                // and a decoding IllegalArgumentException is not caught here.
                val keyBytes = Base64.decode(
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnbKZ0lp8xvkRmrRNW8pv1Nb503UAUsAxUitomRRwnsB8b85hn+GEfy+Pf5jMlqM226Ts+q1PEBSFX38v3Js0zXHi2DY2msJZw4a3w8t+i48JSWpz1RBo3WHb0P9hd8X1tkoY7zKh5AFEeABebNvpR4qBNplDQgSS4HRksmOdFX25usk59uUGQ6yG9VDIxBnLMmV8hQWObzkMrc4Ld4ViN5nKBbktj35xeq3pxSHb9T5FiF1wmRLs1AwBeEzF8YiLmSQw7WaF/O+KW49Mj6b+QMsias11enluq9hUpBwiyyFyyChRYSmNAPbosL13GITrb0qkApEdZmGDUFjbRDLFhwIDAQAB",
                    0
                )
                return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
            } catch (e: NoSuchAlgorithmException) {
                // A missing RSA algorithm becomes a RuntimeException, while a bad key spec is
                // logged and rethrown as IOException, which is the exception this method declares.
                throw RuntimeException(e)
            } catch (e: InvalidKeySpecException) {
                val message = "Invalid key specification: $e"
                Log.w("IABUtil/Security", message)
                throw IOException(message)
            }
        }

        @JvmStatic
        fun getLayoutDirection(drawable: Drawable): Int {
            // Same structure as setLayoutDirection: direct call from API 23, one-time reflective
            // lookup before that.
            if (Build.VERSION.SDK_INT >= 23) {
                return DrawableApi23.getLayoutDirection(drawable)
            }
            if (!getLayoutDirectionMethodFetched) {
                try {
                    val method = Drawable::class.java.getDeclaredMethod("getLayoutDirection")
                    getLayoutDirectionMethod = method
                    method.isAccessible = true
                } catch (e: NoSuchMethodException) {
                    Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e)
                }
                getLayoutDirectionMethodFetched = true
            }
            val method = getLayoutDirectionMethod
            if (method != null) {
                try {
                    // The reflective result is cast to Int; any failure clears the cached method,
                    // so this and every later call return 0.
                    return method.invoke(drawable) as Int
                } catch (e: Exception) {
                    Log.i("DrawableCompat", "Failed to invoke getLayoutDirection() via reflection", e)
                    getLayoutDirectionMethod = null
                    return 0
                }
            }
            return 0
        }
    }

    // Evaluates and verifies that the result has the declared result type
    fun evaluateChecked(context: EvaluationContext, evaluable: Evaluable, args: List<*>): Any? {
        // The result's runtime class picks its EvaluableType. A null or any unlisted class, such
        // as java.lang.Integer from a Kotlin Int, throws before the declared type is even checked.
        val result = evaluate(context, evaluable, args)
        val resultType = when (result) {
            is Long -> EvaluableType.INTEGER
            is Double -> EvaluableType.NUMBER
            is Boolean -> EvaluableType.BOOLEAN
            is String -> EvaluableType.STRING
            is DateTimeValue -> EvaluableType.DATETIME
            is ColorValue -> EvaluableType.COLOR
            is UrlValue -> EvaluableType.URL
            is JSONObject -> EvaluableType.DICT
            is JSONArray -> EvaluableType.ARRAY
            null -> throw EvaluableException("Unable to find type for null", null)
            else -> throw EvaluableException("Unable to find type for " + result.javaClass.name, null)
        }
        // A result whose type differs from getResultType() is rejected; a match is returned
        // unchanged.
        if (resultType != getResultType()) {
            val message = "Function returned " + resultType + ", but " + getResultType() + " was expected"
            throw EvaluableException(message, null)
        }
        return result
    }

    fun checkArguments(args: ArrayList<EvaluableType>, matcher: (EvaluableType, EvaluableType) -> Boolean): ResolveResult {
        // The declared argument count is the lower bound even when the last argument is variadic,
        // so a variadic parameter needs at least one value. With no declared arguments only an
        // empty list matches.
        val requiredCount = getArguments().size
        val last = getArguments().lastOrNull()
        // A variadic last argument lifts the upper bound
        val maxCount = if (last != null && last.isVariadic) Int.MAX_VALUE else getArguments().size
        // Example: declared (STRING, NUMBER variadic) and arguments [STRING, NUMBER, NUMBER] pass
        // the count check; [STRING] gives ArgumentCountMismatch(2).
        if (args.size >= requiredCount && args.size <= maxCount) {
            val count = args.size
            for (i in 0 until count) {
                val declared = getArguments()
                // The index is min(i, lastIndex), so every argument past the declared list is
                // checked against the last declared type.
                var index = getArguments().lastIndex
                if (i <= index) {
                    index = i
                }
                val expected = declared[index].type
                // The first failed match is returned at once with the expected and actual types,
                // and later arguments are not checked.
                if (!matcher(args[i], expected)) {
                    return ArgumentTypeMismatch(expected, args[i])
                }
            }
            return SignatureMatched.instance
        }
        return ArgumentCountMismatch(requiredCount)
    }

    fun checkArgumentsExact(args: ArrayList<EvaluableType>): ResolveResult {
        // Requires each argument type to match its declared type exactly.
        return checkArguments(args, ExactTypeMatcher.instance)
    }

    fun checkArgumentsWithConversion(args: ArrayList<EvaluableType>): ResolveResult {
        // Checks the same count and position rules, with ConvertibleTypeMatcher(0, this) deciding
        // whether each argument type fits.
        return checkArguments(args, ConvertibleTypeMatcher(0, this))
    }

    override fun hashCode(): Int {
        // For type 29 the hash comes from toString(), which for that type is the simple class
        // name, so all such instances of one class hash the same.
        return when (type) {
            29 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    fun enqueue(request: androidx.work.WorkRequest) {
        val requests = Collections.singletonList(request)
        // The receiver must also be a WorkScheduler, otherwise the cast throws ClassCastException.
        val scheduler = this as WorkScheduler
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val chain = WorkChain(scheduler, requests)
        // A new chain is executed through the scheduler's task executor; a chain already marked
        // enqueued is only logged with its ids.
        if (!chain.enqueued) {
            val runnable = EnqueueRunnable(chain)
            scheduler.taskExecutor.execute(runnable)
        } else {
            val logger = androidx.work.n_2.e()
            val message = "Already enqueued work ids (" + TextUtils.join(", ", chain.ids) + ")"
            logger.h(WorkChain.TAG, message, *emptyArray<Throwable>())
        }
    }

    override fun toString(): String {
        return when (type) {
            // For type 1 the text is the name followed by the arguments, each formatted by
            // ArgumentFormatter, separated by ", " and wrapped in parentheses.
            1 -> getArguments().joinToString(
                prefix = getName() + "(",
                postfix = ")",
                transform = ArgumentFormatter.instance
            )
            29 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    fun getHeight(): Float {
        // A rounded rectangle reports its item height and a circle its diameter (radius 4 gives
        // 8); any other subclass throws NoWhenBranchMatchedException.
        return when (this) {
            is RoundedRectShape -> itemHeight
            is CircleShape -> radius * 2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun getWidth(): Float {
        // Mirrors getHeight: item width for a rounded rectangle, diameter for a circle, an
        // exception for anything else.
        return when (this) {
            is RoundedRectShape -> itemWidth
            is CircleShape -> radius * 2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    abstract fun isEnabled(): Boolean

    abstract fun describe(): String

    /**
     * evaluateChecked calls this and then checks the returned type, so implementations must return
     * one of the types listed there.
     */
    abstract fun evaluate(context: EvaluationContext, evaluable: Evaluable, args: List<*>): Any?

    abstract fun getArguments(): List<FunctionArgument>

    /**
     * Used as the text before the parenthesised argument list in toString for type 1.
     */
    abstract fun getName(): String

    /**
     * Compared with the evaluated result's type in evaluateChecked.
     */
    abstract fun getResultType(): EvaluableType
}
