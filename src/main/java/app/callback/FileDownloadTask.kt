/*
 * Runs one of several unrelated jobs chosen by taskId, casting the three untyped payloads to the
 * types that branch expects. Network branches fetch a remote size or stream a file into app
 * storage, then hand the result to a UI thread or handler as another Runnable. The other branches
 * forward a query or a media event to an existing listener or dispatcher. Callers must pair each
 * taskId with payloads of the matching types, in the matching order.
 */
package app.callback

import app.ui2.DeferredAction as DownloadProgressTask
import app.ui2.FileDownloader
import com.tornevo.core.activity.CoreYoutubePlayer2Activity
import com.tornevo.core.activity.PlayerRecordYoutube2Activity
import com.tornevo.core.model.VideoDownloadQuality
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import app.async.SwitchRunnable as DownloadSizeTask
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import sqlite.SqlQuery
import com.google.android.exoplayer2.video.VideoRendererEventListener
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * Only taskId sets what each payload means; a payload of the wrong type makes run throw
 * ClassCastException at its cast.
 */
class FileDownloadTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val taskId: Int,
) : Runnable {

    override fun run() {
        // Values 0 to 7 each have their own branch; any other value, negatives included, falls to
        // the video-format branch at the end.
        when (taskId) {
            0 -> {
                val database = first as QueryInterceptorDatabase
                val query = second as SqlQuery
                val program = third as QueryProgram
                val callback = database.queryCallback
                // The query text and bind arguments are read but not passed on.
                query.getSql()
                program.bindArgs
                callback.onQuery()
            }
            1 -> {
                val activity = first as CoreYoutubePlayer2Activity
                val url = second as String
                val quality = third as VideoDownloadQuality
                try {
                    // Connecting fetches the response headers; contentLength is -1 when the length
                    // is unknown or exceeds Int range, and that value is passed on unchanged.
                    val connection = URL(url).openConnection()
                    connection.connect()
                    val contentLength = connection.contentLength
                    // The size reaches the activity on its main thread through runOnUiThread; on
                    // IOException nothing is posted and the trace is only printed.
                    activity.runOnUiThread(DownloadSizeTask(activity, contentLength, quality, 1))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val url = first as String
                val activity = second as PlayerRecordYoutube2Activity
                val quality = third as VideoDownloadQuality
                try {
                    val connection = URL(url).openConnection()
                    connection.connect()
                    val contentLength = connection.contentLength
                    // Same size lookup as taskId 1, but url is the first payload and the size task
                    // takes its arguments in a different order.
                    activity.runOnUiThread(DownloadSizeTask(contentLength, quality, activity))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val downloader = first as FileDownloader
                val customName = second as String
                val url = third as String
                var stream: FileOutputStream? = null
                try {
                    val file = File(downloader.context.filesDir, customName)
                    // An existing file gets the same completion post as a finished download and no
                    // request is made; the finally block still runs, with stream still null.
                    if (file.exists()) {
                        downloader.handler?.post(com.amplifyframework.hub.a_2(downloader, url, file, 1))
                        return
                    }
                    file.delete()
                    stream = FileOutputStream(file)
                    val connection = URL(url).openConnection() as HttpURLConnection
                    val contentLength = connection.contentLength
                    val buffer = ByteArray(1024)
                    val input = BufferedInputStream(connection.inputStream)
                    var downloaded = 0
                    var sinceLastUpdate = 0
                    while (true) {
                        val read = input.read(buffer)
                        if (read <= 0) break
                        stream.write(buffer, 0, read)
                        downloaded += read
                        sinceLastUpdate += read
                        // Report progress roughly every 150 KB.
                        if (sinceLastUpdate > 153600) {
                            // With full 1024-byte reads, 150 reads reach exactly 153600, which
                            // does not pass the check; the 151st read brings the count to 154624
                            // and triggers an update. The counter then restarts while downloaded
                            // keeps the running total.
                            downloader.handler?.post(DownloadProgressTask(downloader, downloaded, contentLength, 0))
                            sinceLastUpdate = 0
                        }
                    }
                    // Completion is posted before the stream is closed; with a null handler,
                    // neither progress nor completion is delivered.
                    downloader.handler?.post(com.amplifyframework.hub.a_2(downloader, url, file, 1))
                    connection.disconnect()
                    stream.close()
                } catch (e: MalformedURLException) {
                    // Both failure branches delete the partly written file, so a later run won't
                    // take it for a finished download, then post the exception to the handler.
                    File(downloader.context.filesDir, customName).delete()
                    downloader.handler?.post(androidx.lifecycle.c_2(downloader, e, 3))
                } catch (e: IOException) {
                    File(downloader.context.filesDir, customName).delete()
                    downloader.handler?.post(androidx.lifecycle.c_2(downloader, e, 3))
                } finally {
                    // Runs on every exit, including the early return; errors from close are only
                    // printed.
                    try {
                        stream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            4 -> {
                val queue = first as com.google.android.exoplayer2.s_2
                val builder = second as com.google.common.collect.ImmutableList.Builder<MediaSource.MediaPeriodId>
                val periodId = third as MediaSource.MediaPeriodId
                // The list is built from the builder when this task runs, not when it was queued.
                queue.c.updateMediaPeriodQueueInfo(builder.build(), periodId)
            }
            5 -> {
                val dispatcher = first as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher
                val format = second as com.google.android.exoplayer2.Format
                val evaluation = third as DecoderReuseEvaluation
                dispatcher.inputFormatChanged(format, evaluation)
            }
            6 -> {
                val dispatcher = first as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
                val listener = second as com.google.android.exoplayer2.drm.DrmSessionEventListener
                val error = third as Exception
                // This branch and the next add the dispatcher's window index and media period id,
                // so the listener learns which period the event concerns.
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error)
            }
            7 -> {
                val dispatcher = first as MediaSourceEventListener.EventDispatcher
                val listener = second as MediaSourceEventListener
                val loadData = third as MediaLoadData
                listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadData)
            }
            else -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val format = second as com.google.android.exoplayer2.Format
                val evaluation = third as DecoderReuseEvaluation
                dispatcher.inputFormatChanged(format, evaluation)
            }
        }
    }
}
