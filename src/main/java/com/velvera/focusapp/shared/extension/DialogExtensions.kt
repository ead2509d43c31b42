/*
 * Builds every app message dialog through one private builder, messageDialog: an AlertDialog with
 * an optional title, message and icon, a positive button that is always present and an optional
 * negative button. The overloads only rename and reorder parameters. Kotlin callers tell them
 * apart by named arguments, and the JvmName gives each one a distinct name for Java callers. Shown
 * dialogs are tracked in a shared list, so dismissAll can close them. When the context is a
 * LifecycleOwner, each shown dialog is also closed when its owner is destroyed. The Fragment forms
 * do nothing once the fragment has no context.
 */
package com.velvera.focusapp.shared.extension

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's message dialogs. Each screen calls the helper with its own parameter names, so every
 * call shape below is a thin form of one builder: title, message, icon, a positive button and an
 * optional negative (close) button, with the dismiss and cancel callbacks.
 */
private val openDialogs = mutableListOf<Dialog>()

/**
 * Returns the dialog whether or not it was shown. A string-resource id of 0 has already become
 * null through text(), so a null negative label means no negative button and a null positive label
 * means the platform OK label.
 */
private fun Context.messageDialog(
    title: CharSequence? = null,
    message: CharSequence? = null,
    @DrawableRes icon: Int = 0,
    positive: CharSequence? = null,
    onPositive: (DialogInterface) -> Unit = {},
    negative: CharSequence? = null,
    onNegative: () -> Unit = {},
    cancelable: Boolean = true,
    outsideCancelable: Boolean = cancelable,
    onDismiss: () -> Unit = {},
    onCancel: () -> Unit = {},
    dismissOnClick: Boolean = true,
    show: Boolean = true,
): AlertDialog {
    // The buttons get null listeners here. Their real click handlers are set in the show listener
    // and replace AlertDialog's built-in handling, which makes dismissOnClick control whether a
    // positive click closes the dialog.
    val builder = AlertDialog.Builder(this)
    if (!title.isNullOrEmpty()) builder.setTitle(title)
    if (!message.isNullOrEmpty()) builder.setMessage(message)
    if (icon != 0) builder.setIcon(icon)
    builder.setPositiveButton(positive ?: getString(android.R.string.ok), null)
    if (negative != null) builder.setNegativeButton(negative, null)
    val dialog = builder.create()
    // Only a LifecycleOwner context, such as a component activity, gets destroy handling. With a
    // plain Context the dialog stays until it is dismissed or dismissAll runs.
    val lifecycleOwner = this as? LifecycleOwner
    val destroyObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // The dismiss listener is cleared before dismissing, so a destroy closes the window
            // without calling the caller's onDismiss.
            openDialogs.remove(dialog)
            dialog.setOnDismissListener(null)
            dialog.dismiss()
        }
    }
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(outsideCancelable)
    // A cancel from back or an outside touch runs onCancel and then dismisses the dialog, so
    // onDismiss runs after it as well.
    dialog.setOnCancelListener { onCancel() }
    dialog.setOnDismissListener {
        // Every dismissal path except the destroy observer passes through here and removes both
        // the list entry and the observer.
        openDialogs.remove(dialog)
        lifecycleOwner?.lifecycle?.removeObserver(destroyObserver)
        onDismiss()
    }
    dialog.setOnShowListener {
        // The dialog joins the list and gets the observer only when shown, so a dialog built with
        // show = false is tracked only once its caller shows it.
        openDialogs.add(dialog)
        lifecycleOwner?.lifecycle?.addObserver(destroyObserver)
        // The buttons are wired after show so that a click can keep the dialog open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            // onPositive receives the dialog, so a caller using dismissOnClick = false can close
            // it later.
            onPositive(dialog)
            if (dismissOnClick) dialog.dismiss()
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener {
            // The negative button closes the dialog in every case, after its callback.
            onNegative()
            dialog.dismiss()
        }
    }
    // With show = false, or when the activity is finishing or destroyed, the dialog is returned
    // unshown and nothing is added to the list.
    if (show && !(this is Activity && (isFinishing || isDestroyed))) dialog.show()
    return dialog
}

/**
 * Resource id 0 maps to null, which the builder reads as no title, no message or no negative
 * button, and as the default OK label for the positive button.
 */
private fun Context.text(@StringRes res: Int): String? = if (res == 0) null else getString(res)

/**
 * The close button is labelled with the platform Cancel string.
 */
private fun Context.closeText(): String = getString(android.R.string.cancel)

/** Closes every dialog these helpers opened that is still showing. */
fun dismissAll() {
    // The list is copied first because each dismiss runs the dismiss listener, which removes
    // entries from openDialogs during the loop. The final clear also drops dialogs that are no
    // longer showing.
    openDialogs.toList().forEach { if (it.isShowing) it.dismiss() }
    openDialogs.clear()
}

// ---- Activity / Context forms ----

@JvmName("showDialogCallBack")
fun Context.showDialog(
    message: String?,
    positiveBtnText: String,
    @StringRes titleRes: Int = 0,
    positiveCallBack: () -> Unit,
    cancelable: Boolean = true,
    isOutsideCancelable: Boolean = cancelable,
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit = {},
): Dialog = messageDialog(
    title = text(titleRes), message = message, positive = positiveBtnText,
    onPositive = { positiveCallBack() }, cancelable = cancelable,
    outsideCancelable = isOutsideCancelable, onDismiss = onDismiss, onCancel = onCancel,
)

/**
 * A subMessage is joined after a blank line. Example: "Saved" and "Sync later" become
 * "Saved\n\nSync later". Because a cancel also dismisses, it runs cancelAction and then
 * dismissAction.
 */
@JvmName("showDialogAction")
fun Context.showDialog(
    @StringRes title: Int = 0,
    message: String?,
    subMessage: String? = null,
    @StringRes positiveBtnTitle: Int,
    positiveAction: () -> Unit = {},
    dismissAction: () -> Unit,
    cancelAction: () -> Unit,
): Dialog = messageDialog(
    title = text(title),
    message = if (subMessage.isNullOrEmpty()) message else "$message\n\n$subMessage",
    positive = text(positiveBtnTitle), onPositive = { positiveAction() },
    onDismiss = dismissAction, onCancel = cancelAction,
)

/**
 * The positive callback receives the dialog itself.
 */
@JvmName("showDialogTxt")
fun Context.showDialog(
    titleTxt: String?,
    messageTxt: String?,
    @StringRes positiveTxt: Int,
    positiveBtnClickListener: (DialogInterface) -> Unit,
    cancelable: Boolean = true,
    onDismissListener: () -> Unit = {},
    @DrawableRes iconRes: Int = 0,
    onCancelListener: () -> Unit = {},
): Dialog = messageDialog(
    title = titleTxt, message = messageTxt, icon = iconRes, positive = text(positiveTxt),
    onPositive = positiveBtnClickListener, cancelable = cancelable,
    onDismiss = onDismissListener, onCancel = onCancelListener,
)

/** One form for the positiveBtnListener/icon and positiveBtnClick/iconRes spellings. */
@JvmName("showDialogListener")
fun Context.showDialog(
    title: String?,
    message: String?,
    @StringRes positiveBtnText: Int,
    positiveBtnListener: () -> Unit = {},
    positiveBtnClick: () -> Unit = {},
    @DrawableRes icon: Int = 0,
    @DrawableRes iconRes: Int = icon,
    onDismiss: () -> Unit = {},
): Dialog = messageDialog(
    title = title, message = message, icon = iconRes, positive = text(positiveBtnText),
    onPositive = {
        positiveBtnListener()
        positiveBtnClick()
    },
    onDismiss = onDismiss,
)

/**
 * The right button is the positive one and the left button is the Cancel-labelled negative one.
 */
@JvmName("showDialogRight")
fun Context.showDialog(
    title: String?,
    message: String?,
    @StringRes rightTextRes: Int,
    onRightClick: () -> Unit,
    isCancelable: Boolean = true,
    onLeftClick: () -> Unit,
    rightTextColorRes: Int = 0,
    onDismiss: () -> Unit = {},
): Dialog = messageDialog(
    title = title, message = message, positive = text(rightTextRes),
    onPositive = { onRightClick() }, negative = closeText(), onNegative = onLeftClick,
    cancelable = isCancelable, onDismiss = onDismiss,
).also { dialog ->
    if (rightTextColorRes != 0) {
        // The colour is applied only after messageDialog has shown the dialog, because the buttons
        // exist only then. An unknown resource is ignored through runCatching.
        runCatching { ContextCompat.getColorStateList(this, rightTextColorRes) }.getOrNull()?.let {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(it)
        }
    }
}

/**
 * With autoDismissAfterClick = false the positive click leaves the dialog open, while the negative
 * button still closes it.
 */
@JvmName("showDialogPostive")
fun Context.showDialog(
    title: String?,
    message: String?,
    autoDismissAfterClick: Boolean = true,
    onDismiss: () -> Unit = {},
    postiveClick: () -> Unit,
    negativeClick: () -> Unit,
    @StringRes positiveButtonLabel: Int = 0,
    @DrawableRes drawable: Int = 0,
): Dialog = messageDialog(
    title = title, message = message, icon = drawable, positive = text(positiveButtonLabel),
    onPositive = { postiveClick() }, negative = closeText(), onNegative = negativeClick,
    onDismiss = onDismiss, dismissOnClick = autoDismissAfterClick,
)

/**
 * No positive label is passed, so the right button shows OK.
 */
@JvmName("showDialogLeftRight")
fun Context.showDialog(
    @DrawableRes icon: Int,
    titleText: String?,
    subTitleTxt: String?,
    isCancelable: Boolean = true,
    leftBtnAction: () -> Unit,
    rightBtnAction: () -> Unit,
): Dialog = messageDialog(
    title = titleText, message = subTitleTxt, icon = icon, onPositive = { rightBtnAction() },
    negative = closeText(), onNegative = leftBtnAction, cancelable = isCancelable,
)

/**
 * showCloseIcon adds a Cancel-labelled negative button that runs negativeClick.
 */
@JvmName("showDialogAlert")
fun Context.showDialog(
    title: String?,
    alertDesc: String?,
    positiveClick: () -> Unit,
    showCloseIcon: Boolean = true,
    isCancelable: Boolean = true,
    negativeClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
): Dialog = messageDialog(
    title = title, message = alertDesc, onPositive = { positiveClick() },
    negative = if (showCloseIcon) closeText() else null, onNegative = negativeClick,
    cancelable = isCancelable, onDismiss = onDismiss,
)

/**
 * The positive button has no action of its own and only closes the dialog.
 */
@JvmName("showDialogOkId")
fun Context.showDialog(
    @StringRes titleID: Int,
    message: String?,
    @StringRes okTextID: Int,
    onDismiss: () -> Unit = {},
    @DrawableRes iconID: Int = 0,
    cancel: () -> Unit = {},
): Dialog = messageDialog(
    title = text(titleID), message = message, icon = iconID, positive = text(okTextID),
    onDismiss = onDismiss, onCancel = cancel,
)

/** Each formatting tag found in the message is shown in bold. */
@JvmName("showDialogOk")
fun Context.showDialog(
    @StringRes okTextID: Int,
    title: String?,
    message: String?,
    ok: () -> Unit,
    includeAnimation: Boolean = false,
    showCloseCta: Boolean = false,
    @DrawableRes icon: Int = 0,
    formattingTags: List<String>? = null,
    cancel: () -> Unit = {},
): Dialog {
    // Only the first occurrence of each tag is bolded, and empty tags are skipped. Example: in
    // "Goal reached: 3 sessions", the tag "3 sessions" is found at 14 and bolded from 14 to 24.
    val text = SpannableString(message.orEmpty())
    formattingTags?.forEach { tag ->
        val start = text.indexOf(tag)
        if (tag.isNotEmpty() && start >= 0) {
            text.setSpan(StyleSpan(Typeface.BOLD), start, start + tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // cancel is bound to both the Cancel button and a cancel from back or an outside touch, so
    // each path calls it once.
    return messageDialog(
        title = title, message = text, icon = icon, positive = text(okTextID), onPositive = { ok() },
        negative = if (showCloseCta) closeText() else null, onNegative = cancel, onCancel = cancel,
    ).also { dialog ->
        if (includeAnimation) dialog.window?.setWindowAnimations(android.R.style.Animation_Dialog)
    }
}

/**
 * isSingleButton drops the Cancel button.
 */
@JvmName("showCustomDialogMessage")
fun Context.showCustomDialog(
    message: String?,
    positiveButtonText: String?,
    onPositiveClick: () -> Unit,
    isCancelable: Boolean = true,
    isSingleButton: Boolean = false,
    onNegativeClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
): Dialog = messageDialog(
    message = message, positive = positiveButtonText, onPositive = { onPositiveClick() },
    negative = if (isSingleButton) null else closeText(), onNegative = onNegativeClick,
    cancelable = isCancelable, onDismiss = onDismiss,
)

/**
 * The dialog has a title, an icon and one button, with no message.
 */
@JvmName("showCustomDialogButton")
fun Context.showCustomDialog(
    @DrawableRes drawableRes: Int,
    title: String?,
    buttonText: String?,
    isCancelable: Boolean = true,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit = {},
): Dialog = messageDialog(
    title = title, icon = drawableRes, positive = buttonText, onPositive = { onButtonClick() },
    cancelable = isCancelable, onDismiss = onDismiss,
)

/**
 * onClickCancel runs only on a cancel from back or an outside touch, because this dialog has no
 * negative button.
 */
@JvmName("showCustomDialogOk")
fun Context.showCustomDialog(
    title: String?,
    desc: String?,
    @DrawableRes iconRes: Int = 0,
    @StringRes okButtonText: Int,
    onClickOk: () -> Unit,
    onClickCancel: () -> Unit = {},
): Dialog = messageDialog(
    title = title, message = desc, icon = iconRes, positive = text(okButtonText),
    onPositive = { onClickOk() }, onCancel = onClickCancel,
)

fun Context.showAlertDialog(
    title: String?,
    message: String?,
    @StringRes positiveButtonRes: Int,
    positiveListener: () -> Unit,
    @DrawableRes iconRes: Int = 0,
    dismissListener: () -> Unit = {},
): Dialog = messageDialog(
    title = title, message = message, icon = iconRes, positive = text(positiveButtonRes),
    onPositive = { positiveListener() }, onDismiss = dismissListener,
)

/**
 * Only a title and one button are shown.
 */
@JvmName("showConfirmDialogClick")
fun Context.showConfirmDialog(
    title: String?,
    confirmBtnText: String?,
    onClick: () -> Unit,
    isCancelable: Boolean = true,
    onDismiss: () -> Unit = {},
    onCancel: () -> Unit = {},
): Dialog = messageDialog(
    title = title, positive = confirmBtnText, onPositive = { onClick() },
    cancelable = isCancelable, onDismiss = onDismiss, onCancel = onCancel,
)

/**
 * All text comes from resources. A negativeTextResource of 0 means no negative button, and a
 * subTextResource of 0 means no message.
 */
@JvmName("showConfirmDialogRes")
fun Context.showConfirmDialog(
    @StringRes titleTextResource: Int,
    @StringRes subTextResource: Int,
    @StringRes positiveTextResource: Int,
    positiveClick: () -> Unit,
    @StringRes negativeTextResource: Int = 0,
    negativeClick: () -> Unit = {},
    isCancelable: Boolean = true,
    @DrawableRes headerImageResource: Int = 0,
): Dialog = messageDialog(
    title = text(titleTextResource), message = text(subTextResource), icon = headerImageResource,
    positive = text(positiveTextResource), onPositive = { positiveClick() },
    negative = text(negativeTextResource), onNegative = negativeClick, cancelable = isCancelable,
)

/** Built but not shown: the caller shows it. */
fun Context.createCustomDialog(
    title: String?,
    message: String?,
    @StringRes positiveTextRes: Int,
    onPositiveClick: () -> Unit,
): Dialog = messageDialog(
    title = title, message = message, positive = text(positiveTextRes), onPositive = { onPositiveClick() },
    negative = closeText(), show = false,
)

// ---- Fragment forms: nothing is shown once the fragment has left its activity ----

@JvmName("showDialogHeader")
fun Fragment.showDialog(
    @StringRes title: Int,
    @StringRes desc: Int,
    @StringRes positiveText: Int,
    onPositiveClick: () -> Unit,
    showCloseIcon: Boolean = true,
    onCloseClick: () -> Unit = {},
    @DrawableRes headerImageRes: Int = 0,
    @DrawableRes headerBgRes: Int = 0,
    onDismiss: () -> Unit = {},
) {
    // Without a context the Fragment forms return early, show nothing and have no dialog to
    // return.
    val ctx = context ?: return
    val dialog = ctx.messageDialog(
        title = ctx.text(title), message = ctx.text(desc), icon = headerImageRes,
        positive = ctx.text(positiveText), onPositive = { onPositiveClick() },
        negative = if (showCloseIcon) ctx.closeText() else null, onNegative = onCloseClick,
        onDismiss = onDismiss,
    )
    // The header background goes on the platform icon view, and only when that view exists on the
    // shown dialog.
    if (headerBgRes != 0) dialog.findViewById<android.view.View>(android.R.id.icon)?.setBackgroundResource(headerBgRes)
}

@JvmName("showDialogWindow")
fun Fragment.showDialog(
    windowTitle: String?,
    message: String?,
    @StringRes positiveButtonText: Int,
    onPositiveClickListener: (DialogInterface) -> Unit = {},
    @StringRes cancelButtonText: Int = 0,
    onDismissListener: () -> Unit = {},
    @DrawableRes dialogResId: Int = 0,
    onCloseListener: () -> Unit = {},
) {
    val ctx = context ?: return
    // onCloseListener runs both for the negative button and for a cancel.
    ctx.messageDialog(
        title = windowTitle, message = message, icon = dialogResId,
        positive = ctx.text(positiveButtonText), onPositive = onPositiveClickListener,
        negative = ctx.text(cancelButtonText), onNegative = onCloseListener,
        onDismiss = onDismissListener, onCancel = onCloseListener,
    )
}

@JvmName("showDialogTxtAction")
fun Fragment.showDialog(
    title: String?,
    message: String?,
    @StringRes positiveBtnTxt: Int,
    positiveAction: () -> Unit,
    @DrawableRes iconResID: Int = 0,
    dismissAction: () -> Unit = {},
) {
    val ctx = context ?: return
    // This dialog has one button. dismissAction also runs after a cancel, because a cancel
    // dismisses the dialog.
    ctx.messageDialog(
        title = title, message = message, icon = iconResID, positive = ctx.text(positiveBtnTxt),
        onPositive = { positiveAction() }, onDismiss = dismissAction,
    )
}

@JvmName("showDialogCustomTitle")
fun Fragment.showDialog(
    message: String?,
    @DrawableRes iconRes: Int = 0,
    customTitle: String?,
    @StringRes positiveText: Int,
    positiveBtnClick: () -> Unit,
    negativeBtnClick: () -> Unit = {},
) {
    val ctx = context ?: return
    // There is no negative button, so negativeBtnClick runs only on a cancel.
    ctx.messageDialog(
        title = customTitle, message = message, icon = iconRes, positive = ctx.text(positiveText),
        onPositive = { positiveBtnClick() }, onCancel = negativeBtnClick,
    )
}

@JvmName("showDialogButton")
fun Fragment.showDialog(
    message: String?,
    positiveButtonText: String?,
    cancelable: Boolean = true,
    positiveButton: () -> Unit,
    @DrawableRes icon: Int = 0,
    onDismiss: () -> Unit = {},
) {
    val ctx = context ?: return
    // A null positiveButtonText gives the OK label.
    ctx.messageDialog(
        message = message, icon = icon, positive = positiveButtonText,
        onPositive = { positiveButton() }, cancelable = cancelable, onDismiss = onDismiss,
    )
}

@JvmName("showAlertDialogBtn")
fun Fragment.showAlertDialog(
    title: String?,
    message: String?,
    @StringRes btnText: Int,
    onPositiveClick: () -> Unit,
    @DrawableRes icon: Int = 0,
    onDismiss: () -> Unit = {},
) = showErrorDialog(title, message, btnText, onPositiveClick, icon, onDismiss)

/**
 * This form takes the icon as its second parameter and passes it on in showErrorDialog's order.
 */
@JvmName("showAlertDialogPositive")
fun Fragment.showAlertDialog(
    title: String?,
    @DrawableRes icon: Int = 0,
    message: String?,
    @StringRes positiveButtonText: Int,
    onPositiveClick: () -> Unit,
    onDismiss: () -> Unit = {},
) = showErrorDialog(title, message, positiveButtonText, onPositiveClick, icon, onDismiss)

fun Fragment.showErrorDialog(
    title: String?,
    message: String?,
    @StringRes positiveButtonText: Int,
    onPositiveClick: () -> Unit,
    @DrawableRes icon: Int = 0,
    onDismiss: () -> Unit = {},
) {
    val ctx = context ?: return
    ctx.messageDialog(
        title = title, message = message, icon = icon, positive = ctx.text(positiveButtonText),
        onPositive = { onPositiveClick() }, onDismiss = onDismiss,
    )
}

fun Fragment.showGeneralDialog(
    title: String?,
    message: String?,
    @StringRes positiveBTNText: Int,
    positiveClickListener: () -> Unit,
    @DrawableRes icon: Int = 0,
    dismissListener: () -> Unit = {},
) = showErrorDialog(title, message, positiveBTNText, positiveClickListener, icon, dismissListener)

fun Fragment.showMessageDialog(message: String?) {
    // The dialog shows the message with an OK button that only closes it.
    context?.messageDialog(message = message)
}

fun Fragment.showConfirmDialog(
    title: String?,
    description: String?,
    @DrawableRes icon: Int = 0,
    @StringRes positiveText: Int,
    @StringRes negtiveText: Int = 0,
    onPositiveClick: () -> Unit = {},
    onClose: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    val ctx = context ?: return
    // onClose runs both for the negative button and for a cancel.
    ctx.messageDialog(
        title = title, message = description, icon = icon, positive = ctx.text(positiveText),
        onPositive = { onPositiveClick() }, negative = ctx.text(negtiveText), onNegative = onClose,
        onDismiss = onDismiss, onCancel = onClose,
    )
}

/** The same helpers in the form some screens call them: DialogExtensions.xxx(fragment, ...). */
object DialogExtensions {

    fun isFragmentAlive(fragment: Fragment): Boolean = fragment.isFragmentAlive()

    /**
     * Ready needs the fragment to be alive and its view to be created as well.
     */
    fun isFragmentReady(fragment: Fragment): Boolean = fragment.isFragmentAlive() && fragment.view != null

    fun setStatusBarColor(fragment: Fragment, color: Int) = fragment.setStatusBarColor(color)

    fun showDialog(
        context: Fragment,
        @StringRes title: Int,
        @DrawableRes logo: Int = 0,
        message: String?,
        @StringRes primaryLabel: Int,
        primaryAction: () -> Unit,
    ) {
        // The parameter named context is a Fragment, and its own context is the one used.
        val ctx = context.context ?: return
        ctx.messageDialog(
            title = ctx.text(title), message = message, icon = logo,
            positive = ctx.text(primaryLabel), onPositive = { primaryAction() },
        )
    }
}
