/*
 * Extension helpers for loading an ImageItem into an ImageView through Glide, converting dp and sp
 * values to pixels, and finding the position a SnapHelper snapped to. Both loadImage overloads
 * call loadImageInternal, which picks the image source first and then adds an optional
 * placeholder.
 */
package app.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import model.ImageItem

@SuppressLint("CheckResult")
fun ImageView.loadImage(item: ImageItem) {
    loadImageInternal(this, item)
}

@SuppressLint("CheckResult")
fun ImageView.loadImage(item: ImageItem, placeholderDrawable: Drawable?) {
    loadImageInternal(this, item, placeholderDrawable)
}
/**
 * Load image from url (with request headers when present) or from the item's own image
 */
private fun loadImageInternal(
    imageView: ImageView,
    item: ImageItem,
    placeholderDrawable: Drawable? = null,
    @DrawableRes placeholderDrawableResourceId: Int? = null
) {

    // Glide is bound to the application context, so the request follows the application lifecycle
    // rather than the view's screen.
    val glideRequest = Glide.with(imageView.context.applicationContext)
    val builderGlideRequest: RequestBuilder<Drawable> = when {
        item.imageUrl != null && item.headers == null -> {
            glideRequest.load(item.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        // Headers take priority: whenever they are present, the URL is wrapped in a GlideUrl that
        // supplies them. With neither a URL nor headers, the item's image resource is loaded.
        item.headers != null -> {
            glideRequest.load(GlideUrl("${item.imageUrl}") { item.headers })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        else -> glideRequest.load(item.imageResource).diskCacheStrategy(DiskCacheStrategy.ALL)
    }

    when {
        // A placeholder drawable wins over a resource id when both are given.
        placeholderDrawable != null ->
            builderGlideRequest.placeholder(placeholderDrawable).into(imageView)
        placeholderDrawableResourceId != null ->
            builderGlideRequest.placeholder(placeholderDrawableResourceId).into(imageView)
        else -> builderGlideRequest.into(imageView)
    }
}

/**
 * Converts a dp value to pixels
 */
fun Int.dpToPx(context: Context): Int {
    // Scales by the display density and truncates. For example, 10 dp at density 2.625 gives
    // 26.25, returned as 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Converts an sp value to pixels
 */
fun Int.spToPx(context: Context): Int {
    // Works like dpToPx, but the scaling also follows the user's font size setting.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

fun SnapHelper.getSnapPosition(layoutManager: RecyclerView.LayoutManager?): Int {
    // Returns NO_POSITION when there is no layout manager or nothing to snap to.
    layoutManager ?: return RecyclerView.NO_POSITION

    val snapView = this.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
