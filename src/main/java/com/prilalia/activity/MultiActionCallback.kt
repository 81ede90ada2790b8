/*
 * Dispatches three kinds of callbacks (activity results, Rx Action1 values and dialog dismissal)
 * to many different screens through one class. The pair of target and action, fixed at
 * construction, selects both the type that target is cast to and the work done. Result branches
 * read picked images or edited text and update the screen. Call branches react to a checked flag
 * or a trend id. Every branch casts target without checking it, so a caller must pair each action
 * code with a target of the matching type, or the cast throws ClassCastException.
 */
package com.prilalia.activity

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.dx.prilalia.activity.setting.CallSettingActivity
import com.dx.prilalia.activity.setting.FeedBackActivity
import com.dx.prilalia.callplus.CallMainActivity
import com.dx.prilalia.fragment.MineFragment
import com.dx.prilalia.fragment.VideoFeedFragment
import com.dx.prilalia.rong.fragment.ConversationListExFragment
import com.dx.prilalia.slideshow.SlideshowPreviewActivity
import com.dx.prilalia.util.OnDismissListener
import com.dx.prilalia.util.PathUtils
import com.dx.prilalia.util.AppUtils
import app.call.ui.CallUtils2
import app.dialog.VoiceNoteDialog2
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import androidx.activity.result.ActivityResultCallback
import rx.functions.Action1
import toast.ToastUtil

/**
 * One instance serves only the branch its action code selects; nothing is stored besides target
 * and action.
 */
class MultiActionCallback(
    @JvmField val target: Any?,
    @JvmField val action: Int
) : Action1<Any?>, ActivityResultCallback<Any?>, OnDismissListener {

    // Handles activity results for the target page
    override fun onActivityResult(result: Any?) {
        val activity_or_fragment = target
        // Codes 3 to 7 have their own result branches; every other code, including the 0 to 2 used
        // by call, falls to the conversation list branch.
        when (action) {
            3 -> {
                MainActivity.handlePickResult(activity_or_fragment as MainActivity, result as ActivityResult)
            }
            4 -> {
                val res = result as ActivityResult
                (activity_or_fragment as CallSettingActivity).let { activity ->
                    if (res.resultCode == Activity.RESULT_OK) {
                        // A RESULT_OK result is expected to carry data; a null intent here throws.
                        val data = res.data!!
                        val intro = data.getStringExtra("edit_info")
                        // The label only reflects whether intro is set, but the raw value,
                        // possibly null, is stored in settingInfo either way.
                        if (!activity.isNull(intro)) {
                            (activity.binding.videoMeetTopicStatus as TextView).setText("已设置")
                        } else {
                            (activity.binding.videoMeetTopicStatus as TextView).setText("未设置")
                        }
                        activity.settingInfo.setVideo_meet_topic(intro)
                    }
                }
            }
            5 -> {
                val res = result as ActivityResult
                val activity = activity_or_fragment as FeedBackActivity
                if (res.resultCode == Activity.RESULT_OK) {
                    val data = res.data!!
                    data.getBooleanExtra("sendOrigin", false)
                    // Only the first selected Uri is used; an empty list would throw
                    // IndexOutOfBoundsException at the next line.
                    val selectedPhoto = data.getParcelableArrayListExtra<Uri>(Intent.EXTRA_RETURN_RESULT)!!
                    val photo: Uri = selectedPhoto[0]
                    // A file Uri already carries a usable path; any other scheme is queried for
                    // its DATA column to get one.
                    if (photo.scheme!!.startsWith(ContentResolver.SCHEME_FILE)) {
                        activity.showImage(photo.path)
                    } else {
                        var imgPath = ""
                        val cursor = activity.contentResolver.query(
                            photo,
                            arrayOf(MediaStore.Images.Media.DATA),
                            null,
                            null,
                            null
                        )
                        // An empty string is used when no path comes back, so the File below just
                        // fails canRead.
                        imgPath = CallUtils2.readStringColumn(cursor!!, MediaStore.Images.ImageColumns.DATA) ?: ""
                        val imgFile = File(imgPath)
                        // A readable path is shown directly; otherwise the bytes are copied
                        // through the resolver into app-private storage and the copy is shown.
                        if (imgFile.canRead()) {
                            activity.log_w("imgFile.canRead")
                            activity.showImage(imgPath)
                        } else {
                            activity.log_w("imgFile.canRead  no")
                            val resolver = activity.contentResolver
                            var copyFile: File? = null
                            try {
                                var fileType = ""
                                val fileName = imgPath
                                // Example: for "/a/b.jpg" the last dot comes after the last slash,
                                // so fileType is ".jpg"; for "/a.d/b" the dot comes before the
                                // slash, so no extension is kept.
                                val dotIndex: Int = fileName.lastIndexOf(".")
                                if (dotIndex > 0 && dotIndex > fileName.lastIndexOf("/")) fileType = fileName.substring(dotIndex)
                                // The name is five random characters, then the millisecond time,
                                // then the extension, which makes clashes between copies unlikely.
                                val newFileName = AppUtils.randomString(5) + System.currentTimeMillis() + fileType
                                val fileDir = File(activity.filesDir, "image")
                                if (!fileDir.exists()) fileDir.mkdirs()
                                val file = File(fileDir, newFileName)
                                // Recorded before the stream is opened, so the catch block can
                                // delete a partly written copy.
                                copyFile = file
                                // A null stream makes the !! below throw, which lands in the catch
                                // and shows the failure toast.
                                val inStream: InputStream? = resolver.openInputStream(photo)
                                inStream!!.use {
                                    FileOutputStream(file).use { fos ->
                                        val length = 1024
                                        val buffer = ByteArray(length)
                                        var nRead: Int
                                        // Copies in 1024-byte chunks, writing only the nRead bytes
                                        // actually read, until read returns -1 at end of stream.
                                        while (inStream.read(buffer).also { nRead = it } != -1) fos.write(buffer, 0, nRead)
                                        fos.flush()
                                    }
                                }
                                activity.showImage(file.absolutePath)
                            } catch (e: Exception) {
                                copyFile?.delete()
                                ToastUtil.show("图片读取失败")
                            }
                        }
                    }
                }
            }
            6 -> {
                val res = result as ActivityResult
                val activity = activity_or_fragment as CallMainActivity
                // Returns silently when there is no data, no Uri list or an empty list.
                val data = res.data ?: return
                data.getBooleanExtra("sendOrigin", false)
                val selectedPhoto = data.getParcelableArrayListExtra<Uri>(Intent.EXTRA_RETURN_RESULT) ?: return
                if (selectedPhoto.size == 0) return
                // Each selected Uri becomes its own image message, sent in list order.
                for (i in selectedPhoto) {
                    val photo: Uri = i
                    if (photo.scheme!!.startsWith(ContentResolver.SCHEME_FILE)) {
                        activity.sendImageMessage(photo.path)
                    } else {
                        var imgPath = ""
                        val cursor = activity.contentResolver.query(
                            photo,
                            arrayOf(MediaStore.Images.Media.DATA),
                            null,
                            null,
                            null
                        )
                        imgPath = CallUtils2.readStringColumn(cursor!!, MediaStore.Images.ImageColumns.DATA) ?: ""
                        val imgFile = File(imgPath)
                        if (imgFile.canRead()) {
                            activity.sendImageMessage(imgPath)
                        } else {
                            val resolver = activity.contentResolver
                            // A failure here only shows a toast for this item; the loop goes on
                            // with the next Uri.
                            try {
                                var fileType = ""
                                val fileName = imgPath
                                val dotIndex: Int = fileName.lastIndexOf(".")
                                if (dotIndex > 0 && dotIndex > fileName.lastIndexOf("/")) fileType = fileName.substring(dotIndex)
                                val newFileName = AppUtils.randomString(5) + System.currentTimeMillis() + fileType
                                val inStream: InputStream? = resolver.openInputStream(photo)
                                val fileDir = File(activity.filesDir, "image")
                                if (!fileDir.exists()) fileDir.mkdirs()
                                val file = File(fileDir, newFileName)
                                inStream!!.use {
                                    FileOutputStream(file).use { fos ->
                                        val length = 1024
                                        val buffer = ByteArray(length)
                                        var nRead: Int
                                        while (inStream.read(buffer).also { nRead = it } != -1) fos.write(buffer, 0, nRead)
                                        fos.flush()
                                    }
                                }
                                activity.sendImageMessage(file.absolutePath)
                            } catch (e: Exception) {
                                ToastUtil.show("图片发送失败")
                            }
                        }
                    }
                }
            }
            7 -> {
                val res = result as ActivityResult
                val activity = activity_or_fragment as MineFragment
                if (res.resultCode == Activity.RESULT_OK) {
                    val data = res.data ?: return
                    data.getBooleanExtra("file_can_read", false)
                    val selectedPhoto = data.getParcelableArrayListExtra<Uri>(Intent.EXTRA_RETURN_RESULT) ?: return
                    if (selectedPhoto.isEmpty()) return
                    for (i in selectedPhoto) {
                        val photo: Uri = i
                        // A file Uri gives its encodedPath, which keeps any percent-escapes;
                        // otherwise the DATA column is read and may come back null.
                        var imgPath: String?
                        if (photo.scheme!!.startsWith(ContentResolver.SCHEME_FILE)) {
                            imgPath = photo.encodedPath
                        } else {
                            val cursor = activity.activity!!.getContentResolver().query(
                                photo,
                                arrayOf(MediaStore.Images.Media.DATA),
                                null,
                                null,
                                null
                            )
                            imgPath = CallUtils2.readStringColumn(cursor!!, MediaStore.Images.ImageColumns.DATA)
                        }
                        // If any item is a video by PathUtils, the whole selection goes to
                        // SendContentActivity and the method returns; only a selection with no
                        // video reaches the slideshow preview.
                        val bErr = PathUtils.isVideoFile(imgPath)
                        if (bErr) {
                            val intent = Intent(activity.activity, SendContentActivity::class.java)
                            intent.putParcelableArrayListExtra("images", selectedPhoto)
                            activity.startActivity(intent)
                            return
                        }
                    }
                    // The fragment must be attached to an activity here, or the !! throws.
                    val context: Context = activity.activity!!
                    val intent = Intent(context, SlideshowPreviewActivity::class.java)
                    intent.putParcelableArrayListExtra("images", ArrayList(selectedPhoto))
                    context.startActivity(intent)
                }
                return
            }
            else -> {
                // Reached by every code without its own branch above.
                ConversationListExFragment.forwardNoticeResult(activity_or_fragment as ConversationListExFragment, result as ActivityResult)
            }
        }
    }

    // Unified call (Action1)
    override fun call(t: Any?) {
        val activity_or_fragment = target
        when (action) {
            // t is the result of a content check; false means the text passed, so it is returned
            // under "edit_info", the same key the code 4 result branch reads.
            0 -> {
                val errBoolean = t as Boolean
                val activity = activity_or_fragment as EditIntroductionActivity
                if (!errBoolean) {
                    val textContent = (activity.binding.target as EditText).getEditableText().toString()
                    val intent = Intent()
                    intent.putExtra("edit_info", textContent)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    ToastUtil.show("不能含有敏感词汇，请修改")
                }
            }
            // Same flow as code 0, but the text comes from the binding's first field of
            // EditNameActivity.
            1 -> {
                val errBoolean = t as Boolean
                val activity = activity_or_fragment as EditNameActivity
                if (!errBoolean) {
                    val textContent = (activity.binding.first as EditText).getEditableText().toString()
                    val intent = Intent()
                    intent.putExtra("edit_info", textContent)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    ToastUtil.show("不能含有敏感词汇，请修改")
                }
            }
            // Removes the first trend whose id equals t, then refreshes the adapter; nothing
            // happens when isListNull returns true.
            2 -> {
                val activity = activity_or_fragment as HomeTrends2Activity
                val trendId = t as String
                if (!activity.isListNull(activity.trendsList)) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that removing from the list inside a for-each loop would cause.
                    val iterator = activity.trendsList!!.iterator()
                    while (iterator.hasNext()) {
                        val trends = iterator.next()
                        // break stops after the first match, so later duplicates of the same id
                        // stay in the list.
                        if (trends!!.trend_id == trendId) {
                            iterator.remove()
                            break
                        }
                    }
                    activity.setAdapter()
                }
            }
            else -> {
                (activity_or_fragment as VoiceNoteDialog2).dismiss()
            }
        }
    }

    /**
     * Makes the loading view of the holder returned by findCurrentHolder visible.
     */
    override fun onDismiss() {
        (target as VideoFeedFragment).findCurrentHolder().loadingView.setVisibility(View.VISIBLE)
    }
}
