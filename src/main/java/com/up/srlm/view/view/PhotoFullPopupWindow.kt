/*
 * Builds a full-screen, focusable popup from a layout, loads one image into the popup's image view
 * with Glide, and shows the popup centred over the given view straight from the initializer. Both
 * public constructors fold their choices into one image object: the bitmap if there is one,
 * otherwise the url or drawable id. The close button dismisses the popup, and the progress bar is
 * hidden once loading ends, whether it succeeds or fails.
 */
package com.up.srlm.view.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.up.srlm.R

/**
 * Shows a photo full screen over v as soon as it is built. The bitmap, when given, wins over the
 * url (a web address or a file path) or the drawable.
 */
class PhotoFullPopupWindow private constructor(context: Context, layout: Int, v: View?, image: Any?) :
    PopupWindow(View.inflate(context, layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {

    constructor(context: Context, @LayoutRes layout: Int, v: View?, imageUrl: String?, bitmap: Bitmap?) :
            this(context, layout, v, bitmap ?: imageUrl)

    constructor(context: Context, @LayoutRes layout: Int, v: View?, @DrawableRes imageRes: Int, bitmap: Bitmap?) :
            this(context, layout, v, bitmap ?: imageRes)

    init {
        // The layout must contain ib_close, loading and image; these three ids are looked up in
        // the inflated content view.
        contentView.findViewById<ImageButton>(R.id.ib_close).setOnClickListener { dismiss() }
        val loading = contentView.findViewById<ProgressBar>(R.id.loading)
        Glide.with(context).load(image).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                loading.visibility = View.GONE
                // Returning false in both callbacks lets Glide go on as usual and set the image,
                // or any error drawable, itself.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                loading.visibility = View.GONE
                return false
            }
        }).into(contentView.findViewById<ImageView>(R.id.image))
        // With a null v the popup is built and the load starts, but nothing is shown until a
        // caller shows the popup.
        v?.let { showAtLocation(it, Gravity.CENTER, 0, 0) }
    }
}
