package androidx.appcompat.app;

import android.content.Context;

import java.io.File;

/**
 * Base of the font callbacks (Material's TextAppearanceFontCallback), with shared statics: the
 * files of the image-editor gallery and the faces of a skin part.
 */
public abstract class FontCallbackBase {
	protected FontCallbackBase() {
	}

	/** Font callbacks (Material TextAppearanceFontCallback): retrieval failed, font retrieved. */
	public abstract void onFontRetrievalFailed(int reason);

	public abstract void onFontRetrieved(android.graphics.Typeface typeface, boolean fontResolvedSynchronously);

	/**
	 * The file with the given name in filesDir/Image editor gallery, or null without a name.
	 */
	public static File galleryFile(Context context, String name) {
		if (context == null || name == null) return null;
		return new File(new File(context.getFilesDir(), "Image editor gallery"), name);
	}

	/** Base-layer face of a skin part: 0 head, 2 and 3 right and left arm, 4 and 5 right and left leg, else the body. */
	public static android.graphics.Bitmap leftFace(android.graphics.Bitmap b, int part) {
		return part == 0 ? utils.BitmapUtils.headLeft(b) : part == 2 ? utils.BitmapUtils.rightArmLeft(b) : part == 3 ? utils.BitmapUtils.leftArmLeft(b)
				: part == 4 ? utils.BitmapUtils.rightLegLeft(b) : part == 5 ? utils.BitmapUtils.leftLegLeft(b) : utils.BitmapUtils.bodyLeft(b);
	}
	public static android.graphics.Bitmap rightFace(android.graphics.Bitmap b, int part) {
		return part == 0 ? utils.BitmapUtils.headRight(b) : part == 2 ? utils.BitmapUtils.rightArmRight(b) : part == 3 ? utils.BitmapUtils.leftArmRight(b)
				: part == 4 ? utils.BitmapUtils.rightLegRight(b) : part == 5 ? utils.BitmapUtils.leftLegRight(b) : utils.BitmapUtils.bodyRight(b);
	}
	public static android.graphics.Bitmap backFace(android.graphics.Bitmap b, int part) {
		return part == 0 ? utils.BitmapUtils.headBack(b) : part == 2 ? utils.BitmapUtils.rightArmBack(b) : part == 3 ? utils.BitmapUtils.leftArmBack(b)
				: part == 4 ? utils.BitmapUtils.rightLegBack(b) : part == 5 ? utils.BitmapUtils.leftLegBack(b) : utils.BitmapUtils.bodyBack(b);
	}
	public static android.graphics.Bitmap topFace(android.graphics.Bitmap b, int part) {
		return part == 0 ? utils.BitmapUtils.headTop(b) : part == 2 ? utils.BitmapUtils.rightArmTop(b) : part == 3 ? utils.BitmapUtils.leftArmTop(b)
				: part == 4 ? utils.BitmapUtils.rightLegTop(b) : part == 5 ? utils.BitmapUtils.leftLegTop(b) : utils.BitmapUtils.bodyTop(b);
	}
	public static android.graphics.Bitmap bottomFace(android.graphics.Bitmap b, int part) {
		return part == 0 ? utils.BitmapUtils.headBottom(b) : part == 2 ? utils.BitmapUtils.rightArmBottom(b) : part == 3 ? utils.BitmapUtils.leftArmBottom(b)
				: part == 4 ? utils.BitmapUtils.rightLegBottom(b) : part == 5 ? utils.BitmapUtils.leftLegBottom(b) : utils.BitmapUtils.bodyBottom(b);
	}
	public static android.graphics.Bitmap frontFace(android.graphics.Bitmap b, int part) {
		return part == 0 ? utils.BitmapUtils.headFront(b) : part == 2 ? utils.BitmapUtils.rightArmFront(b) : part == 3 ? utils.BitmapUtils.leftArmFront(b)
				: part == 4 ? utils.BitmapUtils.rightLegFront(b) : part == 5 ? utils.BitmapUtils.leftLegFront(b) : utils.BitmapUtils.bodyFront(b);
	}

	/** emoji2's metadata read (FragmentTransitionCallback kind 11): the mapped font buffer, read as it is by MetadataRepo. */
	public static java.nio.ByteBuffer mappedFontBuffer(java.nio.ByteBuffer fontBuffer) {
		return fontBuffer;
	}

	/** kotlinx.serialization's nullable wrapper (SkinConverter.serializerForType): the same serializer, its descriptor marked nullable. */
	public static serializers.Serializer nullable(serializers.Serializer serializer) {
		descriptors.Descriptor nullable = new serializers.NullableDescriptor(serializer.getDescriptor());
		return () -> nullable;
	}
}
