/*
 * Data-binding adapters that turn layout attributes into view changes: visibility, selection,
 * text, remote images, animations, alpha, abbreviated numbers, text colour and a shadowed rounded
 * outline. Generated binding code calls each adapter whenever its bound expression changes, and
 * the adapters share no state of their own. Image binding goes from setImageUrl to loadImage,
 * which builds its options in buildGlideRequest and loads through the app-wide Controller context.
 * Because every adapter uses requireAll = false, attributes left unbound arrive as null or as the
 * Java default (false, 0, 0f).
 */
package com.velvera.focusapp.utility

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.velvera.focusapp.R
import com.velvera.focusapp.controller.Controller
import com.velvera.focusapp.shared.extension.disableItemAnimator
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.text.DecimalFormat
import kotlin.math.pow
import com.bumptech.glide.request.RequestOptions

object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:isGone"])
    fun setIsGone(view: View, isGone: Boolean) {
        // GONE removes the view from layout, while false restores it as VISIBLE; compare
        // setInvisible, which keeps the space.
        view.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:isVisible"])
    fun setIsVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * True → INVISIBLE, False → VISIBLE
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:isInvisible"])
    fun setInvisible(view: View, isInvisible: Boolean) {
        view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * True → INVISIBLE, False → VISIBLE  (same as isInvisible, under another attribute name)
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:isInVisible"])
    fun setInVisible(view: View, isInVisible: Boolean) {
        view.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:isSelected"])
    fun setIsSelected(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    /**
     * Disables Recycler item animator when true.
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:removeItemAnimator"])
    fun setRemoveItemAnimator(view: RecyclerView, isRemoveItemAnimator: Boolean) {
        // A false value does nothing, so an animator that was disabled earlier is never restored
        // here.
        if (isRemoveItemAnimator) {
            view.disableItemAnimator()
        }
    }

    /**
     * Sets the value as text by casting view to the correct type; a null value clears a TextView
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:setValue"])
    fun setValue(view: View, value: String?) {
        value?.let {
            when (view) {
                is TextView -> view.text = value
                is AppCompatTextView -> view.text = value
                is EditText -> view.setText(value)
                is TextInputEditText -> view.setText(value)
                is Button -> view.text = value
                is MaterialButton -> view.text = value
                is AppCompatRadioButton -> view.text = value
            }
        } ?: run {
            // Only TextView and its subclasses are cleared on null; any other view keeps its
            // current content.
            when (view) {
                is TextView -> view.text = ""
            }
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:imageUrl", "android:placeHolder", "android:imageSize"])
    fun setImageUrl(imageView: ImageView, imageUrl: Any?, placeHolder: Drawable?, imageSize: Int = 0) {
        // All three type branches call the same loadImage, and a null source skips Glide and shows
        // the placeholder directly, replacing any earlier image.
        if (imageUrl != null) {
            when (imageUrl) {
                is String -> loadImage(imageUrl, placeHolder, imageView, imageSize)
                is File -> loadImage(imageUrl, placeHolder, imageView, imageSize)
                else -> loadImage(imageUrl, placeHolder, imageView, imageSize)
            }
        } else {
            imageView.setImageDrawable(placeHolder)
        }
    }

    private fun buildGlideRequest(drawable: Drawable?, imageSize: Int): RequestOptions {
        // One drawable serves as placeholder, error and fallback image; an imageSize of 0 keeps
        // the source size, while 120 makes Glide request a 120×120 bitmap before the centre crop.
        return RequestOptions()
            .placeholder(drawable)
            .error(drawable)
            .fallback(drawable)
            .let { if (imageSize != 0) it.override(imageSize) else it }
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    }

    private fun loadImage(url: Any?, drawable: Drawable?, imageView: ImageView, imageSize: Int) {
        // loadImage is only reached with a non-null url, so the !! holds; one fixed string
        // bypasses Glide and shows a bundled mipmap instead.
        if (url!! == "dummy_amazon") {
            imageView.setImageResource(R.mipmap.dummy_image)
            return
        }
        buildGlideRequest(drawable, imageSize)
            .let { request ->
                Glide.with(Controller.instance.applicationContext)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(request)
                    .into(imageView)
            }
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:setTextViewSelector"])
    fun setTextViewSelector(view: View, isSelected: Boolean) {
        // Nothing happens on false, so an effect added earlier stays on the view.
        if (isSelected) {
            AppUtils.addAlphaEffect(view)
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:setImageSelector"])
    fun setImageSelector(view: ImageView, isSelected: Boolean) {
        if (isSelected) {
            AppUtils.addColorFilterEffect(view)
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:setAlarmAnim"])
    fun setAlarmAnim(view: View, animDuration: Long) {
        // The duration from the layout replaces the one in the animation resource and is in
        // milliseconds, so 1500 plays the alarm animation over 1.5 s; startAnimation replaces any
        // animation already running on the view.
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.alarm)
        anim.duration = animDuration
        view.startAnimation(anim)
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:setCloudAnim"])
    fun setCloudAnim(view: View, animDuration: Long) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.cloud)
        anim.duration = animDuration
        view.startAnimation(anim)
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:setStarAnim"])
    fun setStarAnim(view: View, animDuration: Long) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.star)
        anim.duration = animDuration
        view.startAnimation(anim)
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:setSandWatchAnim"])
    fun setSandWatchAnim(view: View, animDuration: Long) {
        val anim = AnimationUtils.loadAnimation(view.context, R.anim.sand_watch)
        anim.duration = animDuration
        view.startAnimation(anim)
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:setShakeEffect"])
    fun setShakeEffect(view: View, isSelected: Boolean) {
        if (isSelected) {
            // False does not cancel a shake that is already running.
            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.shake))
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:setFloatingEffect"])
    fun setFloatingEffect(view: View, isSelected: Boolean) {
        if (isSelected) {
            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.floating))
        }
    }

    /**
     * false → apply the given `alpha`, true → fully opaque
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:setDisabled", "android:setDisabledAlpha"])
    fun setDisabledAlpha(view: View, isSelected: Boolean, alpha: Float) {
        // When setDisabled is false and setDisabledAlpha is unbound, alpha arrives as 0f and the
        // view becomes fully transparent.
        if (isSelected == false) {
            view.alpha = alpha
        } else {
            view.alpha = 1f
        }
    }

    @JvmStatic
    @BindingAdapter(
        requireAll = false,
        value = ["android:setNumericAdverb",
            "android:setNumericAdverbPrefix",
            "android:setNumericAdverbPostfix",
            "android:setDecimalScale"]
    )
    fun setNumericAdverb(view: TextView, number: Double, prefix: String?, postfix: String?, decimalScale: String?) {

        // The index into suffix is the number of thousand-groups, so 'k' is 10^3 and 'E' is 10^18;
        // index 0 is never used because that branch needs value >= 3.
        val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
        // Digit count minus one, e.g. 12345 gives 4 and base 1; 0 gives Int.MIN_VALUE through
        // -Infinity, and a negative number gives 0 through NaN, so both reach the final else.
        val value = Math.floor(Math.log10(number)).toInt()
        val base = value / 3

        val valueInWordNotation = if (value > 0) {
            // With a non-empty decimalScale, 12345 becomes 12.345 and then "12.3k"; the number is
            // truncated to a Long first, and at 10^21 or more base reaches 7 and the grouped form
            // is used.
            if (value >= 3 && base < suffix.size && decimalScale.isNullOrEmpty().not()) {
                // thousand(s) or greater
                DecimalFormat("##.#").format(number.toLong() / 10.0.pow((base * 3))) + suffix[base]
            } else {
                // Covers 10 to 999 and abbreviation-free output, e.g. 123.7 gives "123" and 12345
                // without decimalScale gives "12,345".
                DecimalFormat("#,##0").format(number.toLong())
            }
        } else {
            // Here number is below 10; positive values use decimalScale as the pattern, so 2.456
            // with "#.##" gives "2.46", while zero and negatives become fixed text.
            if (number > 0) {
                var strValue = ""
                try {
                    // A null pattern uses the default format. An invalid pattern makes
                    // DecimalFormat throw, and the catch then leaves the text empty.
                    strValue = (decimalScale?.let { DecimalFormat(it) } ?: DecimalFormat()).format(number)
                } catch (e: Exception) {
                }
                strValue
            } else if (decimalScale.isNullOrEmpty().not() && decimalScale == "#.##") {
                // show 0.00 instead of 0
                "0.00"
            } else {
                "0"
            }
        }

        // Prefix and postfix are joined with single spaces, so "$", 12345 and "USD" give "$ 12.3k
        // USD".
        val updatedText = if (prefix.isNullOrEmpty()) {
            valueInWordNotation
        } else {
            "$prefix $valueInWordNotation"
        }

        view.text = if (postfix.isNullOrEmpty()) {
            updatedText
        } else {
            "$updatedText $postfix"
        }
    }

    @JvmStatic
    @BindingAdapter(
        requireAll = false,
        value = ["android:setTextColor"]
    )
    fun setTextColor(view: TextView, color: String) {
        // A bare hex string such as "ff0000" gets a leading # before parsing.
        view.setTextColor(
            Color.parseColor(if (color.startsWith("#")) color else "#$color")
        )
    }


    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["android:setBounceSelector", "android:showShadow", "android:justElevate", "android:needRounded"])
    fun applyBounceShadow(view: View, isSelected: Boolean, showShadow: Boolean?, justElevate: Boolean?, needRounded: Boolean?) {

        // Unless showShadow is exactly true, elevation, margins and outline are all left
        // untouched.
        if (showShadow == true) {
            val elevateOnly = justElevate ?: false
            val rounded = needRounded ?: false

            val roundedOutline = object : ViewOutlineProvider() {
                // The radius is computed each time the outline is queried, so it follows the
                // view's current size rather than its size at binding time.
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        when {
                            // A 600×100 view is wide (difference 500 > 200) and gets radius 12
                            // from integer division, a 150×100 view gets about 26.3, and
                            // needRounded uses the full height.
                            rounded -> {
                                view.height.toFloat()
                            }

                            (view.width - view.height) > 200 -> {
                                (view.height / 8).toFloat()
                            }

                            else -> {
                                (view.height / 3.8).toFloat()
                            }
                        },
                    )
                }
            }

            // Raises the view by 4 dp so it casts a shadow.
            view.z = AppUtils.dpToPx(view, 4).toFloat()
            // The view's layoutParams must be MarginLayoutParams or the cast throws; the margins
            // are raw pixels (3, 3 and 10) and the top margin is kept.
            with(view.layoutParams as ViewGroup.MarginLayoutParams) {
                this.setMargins(3, topMargin, 3, 10)
                view.layoutParams = this
            }
            // With justElevate true the view is only raised and clipping is skipped, so its
            // content keeps its rectangular corners.
            if (elevateOnly.not()) {
                view.outlineProvider = roundedOutline
                view.clipToOutline = true
            }
        }

        // The press effect depends only on setBounceSelector, so it applies even when no shadow is
        // shown.
        if (isSelected) {
            AppUtils.addPressEffect(view)
        }
    }
}
