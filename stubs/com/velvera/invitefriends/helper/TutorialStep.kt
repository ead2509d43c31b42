// Stand-in for the invite-friends library's coach-mark step (the maker's separate library; not served): the
// text, the view it points at with a highlight radius, the hand animation to play, the bubble and
// text colours and the bubble's paddings.
package com.velvera.invitefriends.helper

import android.graphics.Color
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class TutorialStep(
    val text: String?,
    val target: View?,
    val radius: Float,
    val animation: LottieAnimationView?,
    val backgroundColor: String = "#306fff",
    val textColor: Int = Color.WHITE,
    val paddingStart: Float = 0f,
    val paddingTop: Float = 0f,
    val paddingEnd: Float = 0f,
    val paddingBottom: Float = 0f
)
