/*
 * Downloads one URL into an app-specific folder and returns the resulting File, or null on any
 * failure. download() uses the external "Downloads" files directory, or internal filesDir when
 * that is unavailable, and returns early if the target name already exists. Otherwise it streams
 * the HTTP body into a .tmp sibling and renames it into place, all as blocking I/O on the calling
 * thread.
 */
package com.dx.prilalia.util

import android.content.Context
import android.util.Log
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal class DownloadFileTask(
    private val context: Context,
    private val fileName: String,
    private val url: String
) {

    fun download(): File? {
        try {
            val externalDir = context.getExternalFilesDir("Downloads")
            val downloadDir = externalDir ?: context.filesDir
            if(!downloadDir.exists()) downloadDir.mkdirs()
            val outputFile = File(downloadDir, fileName)
            // Only the name is checked: any existing file is reused without comparing its size or
            // content.
            if (outputFile.exists()) {
                Log.d("Download", "已存在，无需重新下载：${outputFile.absolutePath}")
                return outputFile
            }
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Log.e("Download", "HTTP ${connection.responseCode}: ${connection.responseMessage}")
                connection.disconnect()
                return null
            }

            val input: InputStream = connection.inputStream
            // Writing under a .tmp name means the exists check above never takes an interrupted
            // download for a finished one.
            val tempFile = File(downloadDir, "$fileName.tmp")
            try {
                tempFile.outputStream().use { fileOut ->
                    input.copyTo(fileOut)
                }
            } finally {
                input.close()
                connection.disconnect()
            }

            tempFile.renameTo(outputFile)
            Log.d("Download", "下载完成: ${outputFile.absolutePath}")
            return outputFile

        } catch (e: Exception) {
            Log.e("Download", "Fail: $url", e)
            return null
        }
    }
}
