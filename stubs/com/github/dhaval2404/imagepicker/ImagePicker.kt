// A stand-in for the ImagePicker fork (com.github.dhaval2404.imagepicker), written for this app's calls:
// the device camera takes the picture into saveDir; with cameraOnly(true, lat, lng) it is geo-tagged.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.exifinterface.media.ExifInterface
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

object ImagePicker {
    // The camera returns no data: the file asked for by the last start() and its location are kept here.
    private var pendingFile: File? = null
    private var pendingLocation: DoubleArray? = null

    @JvmStatic
    fun with(activity: Activity) = Builder(activity, null)

    @JvmStatic
    fun with(fragment: Fragment) = Builder(fragment.requireActivity(), fragment)

    /** The path of the picture the camera saved for the last start(); null if it saved none. */
    @JvmStatic
    fun getFilePath(data: Intent?): String? {
        val file = pendingFile?.takeIf { it.length() > 0 } ?: return null
        pendingLocation?.let {
            try {
                ExifInterface(file.path).apply { setLatLong(it[0], it[1]); saveAttributes() }
            } catch (e: Exception) {
            }
        }
        return file.path
    }

    class Builder(private val activity: Activity, private val fragment: Fragment?) {
        private var location: DoubleArray? = null
        private var saveDir: File? = null

        /** Only the camera is offered; with geoTag the picture gets this location in its EXIF data. */
        fun cameraOnly(geoTag: Boolean, latitude: Double, longitude: Double) = apply {
            location = if (geoTag) doubleArrayOf(latitude, longitude) else null
        }

        /** The camera's framing is kept: there is no crop screen. */
        fun crop() = this

        fun saveDir(path: String) = apply { saveDir = File(path) }

        /** The camera's own JPEG is kept as it is. */
        fun compress(maxSizeKb: Int) = this

        fun start(requestCode: Int) {
            val dir = saveDir ?: activity.getExternalFilesDir(null)!!
            dir.mkdirs()
            val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
            pendingFile = file
            pendingLocation = location
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (fragment != null) fragment.startActivityForResult(intent, requestCode)
            else activity.startActivityForResult(intent, requestCode)
        }
    }
}
