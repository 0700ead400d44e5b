package app.bitmap

import android.graphics.Bitmap

// Front faces of a 64x64 skin map, cut out for the part thumbnails.

fun Bitmap.getHeadPart(): Bitmap = Bitmap.createBitmap(this, 8, 8, 8, 8)

fun Bitmap.getHeadSecondLayerPart(): Bitmap = Bitmap.createBitmap(this, 40, 8, 8, 8)

fun Bitmap.getSkinBasePart(): Bitmap = Bitmap.createBitmap(this, 20, 20, 8, 12)

fun Bitmap.getBodyPart(): Bitmap = Bitmap.createBitmap(this, 20, 36, 8, 12)

fun Bitmap.getRightSleevePart(): Bitmap = Bitmap.createBitmap(this, 44, 36, 4, 12)

fun Bitmap.getLeftSleevePart(): Bitmap = Bitmap.createBitmap(this, 52, 52, 4, 12)

fun Bitmap.getRightLegPart(): Bitmap = Bitmap.createBitmap(this, 4, 36, 4, 12)

fun Bitmap.getLeftLegPart(): Bitmap = Bitmap.createBitmap(this, 4, 52, 4, 12)
