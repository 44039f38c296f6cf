package bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import bitmaps.BitmapDecoder

/** Decodes a bitmap from raw bytes. */
object bytesDecoder : BitmapDecoder<ByteArray>() {
    override fun decodeBitmap(data: ByteArray, opts: BitmapFactory.Options?): Bitmap? {
        // Null if the bytes don't decode, or if opts requests bounds only.
        return BitmapFactory.decodeByteArray(data, 0, data.size, opts)
    }
}

/** Decodes a bitmap from a file path. */
object fileDecoder : BitmapDecoder<String>() {
    override fun decodeBitmap(data: String, opts: BitmapFactory.Options?): Bitmap? {
        // Also null for a missing file.
        return BitmapFactory.decodeFile(data, opts)
    }
}
