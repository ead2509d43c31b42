/*
 * Reads a whole file into memory in 8192-byte chunks and returns its contents as one Base64
 * string. Any IOException, including a missing file, is printed and yields null instead of being
 * thrown.
 */
package com.velvera.focusapp.utility

import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object FileEncoder {
    /**
     * Encode a file to base64 String
     * **/
    fun encodeToBase64(localFile: File): String? {
        var encodedFile: String? = null

        try {
            val buffer = ByteArray(8192)
            val inputStream: InputStream = FileInputStream(localFile)
            val outputStream = ByteArrayOutputStream()

            var len: Int
            // use closes the input stream even when a read throws.
            inputStream.use {
                while (inputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
            }

            // Base64.DEFAULT breaks the output into lines, so the result contains newline
            // characters.
            encodedFile = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return encodedFile
    }
}
