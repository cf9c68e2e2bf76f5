package com.galrovex.hwkj.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QRCode {
    /**
     * A size x size QR code of content with the logo drawn at its centre (a fifth of the width);
     * null when content is empty or can't be encoded.
     */
    fun createQRCodeWithLogo(content: String?, size: Int, logo: Bitmap): Bitmap? {
        if (content.isNullOrEmpty()) return null
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                EncodeHintType.MARGIN to 1
            )
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
            val bmp = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
            val half = size / 10
            Canvas(bmp).drawBitmap(logo, null, Rect(size / 2 - half, size / 2 - half, size / 2 + half, size / 2 + half), null)
            bmp
        } catch (e: Exception) {
            null
        }
    }
}
