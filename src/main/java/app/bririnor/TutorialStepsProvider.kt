/*
 * Assembles the ordered lists of TutorialStep entries for two on-screen tutorials, one over the
 * invite-friends screen and one over the see-and-collect bottom sheet. Each method reads the
 * inviteController's referralConfig once. When a config exists, step texts and colors come from
 * it, with fixed hex fallbacks. When it does not, texts come from string resources and colors are
 * the same literals or TutorialStep's own defaults. Steps reference views of the supplied binding,
 * and the referral list also depends on whether the referral RecyclerView currently has a child.
 * Both methods catch any Exception and return whatever steps were added before it.
 */
package app.bririnor

import android.content.Context
import android.graphics.Color
import android.view.View
import app.invite.InviteFriendLibBuilder
import com.airbnb.lottie.LottieAnimationView
import com.velvera.invitefriends.R
import com.velvera.invitefriends.databinding.InviteBottomsheetSeeCollectBinding
import com.velvera.invitefriends.databinding.InviteFragmentInviteFriendsBinding
import com.velvera.invitefriends.helper.TutorialStep

class TutorialStepsProvider {

    // ─────────────────────────────────────────────────────────────────
    // BENEFIT TUTORIALS — benefits card + earnings card
    // ─────────────────────────────────────────────────────────────────
    fun buildBenefitTutorials(
        context: Context,
        mBinding: InviteFragmentInviteFriendsBinding
    ): ArrayList<TutorialStep> {
        // A null controller yields a null config, so it selects the same string-resource branch as
        // a missing config.
        val controller = InviteFriendLibBuilder.inviteController
        val referralConfig = controller?.referralConfig
        // Steps are returned in the order they are added, and each call returns a new list.
        val mutList = ArrayList<TutorialStep>()

        // Color.parseColor throws IllegalArgumentException on a text color string it cannot parse,
        // and the catch below then returns only the steps added before that point.
        try {
            if (referralConfig != null) {
                // Benefits card step. The background color is passed as the raw string, with null
                // falling back to "#306fff", while the text color is parsed to an int here; for
                // example, a null getTutorialTextColor() gives Color.parseColor("#ffffff"), which
                // is 0xFFFFFFFF.
                mutList.add(
                    TutorialStep(
                        (referralConfig).getReferralBenefitTutorialText(),
                        mBinding.invLayoutBenefits, 100f,
                        mBinding.invHandAnimationInfo,
                        (referralConfig).getTutorialBackgroundColor() ?: "#306fff",
                        Color.parseColor((referralConfig).getTutorialTextColor() ?: "#ffffff"),
                        20f, 20f, 20f, 20f
                    )
                )
                // Earnings card step with the same text and color sources as the benefits step but
                // its own target and hand animation view, and 0f instead of 20f for the first two
                // of the four trailing values.
                mutList.add(
                    TutorialStep(
                        (referralConfig).getFirstScreenTutorialText(),
                        mBinding.invLayoutMyEarnings, 100f,
                        mBinding.invHandAnimation,
                        (referralConfig).getTutorialBackgroundColor() ?: "#306fff",
                        Color.parseColor((referralConfig).getTutorialTextColor() ?: "#ffffff"),
                        0f, 0f, 20f, 20f
                    )
                )
            } else {
                // Without a config, the colors are the same literals the config branch uses as
                // fallbacks, so both branches look alike when the config returns null colors.
                mutList.add(
                    TutorialStep(
                        context.getString(R.string.invite_benefit_tutorial),
                        mBinding.invLayoutBenefits, 100f,
                        mBinding.invHandAnimationInfo,
                        "#306fff",
                        Color.parseColor("#ffffff"),
                        20f, 20f, 20f, 20f
                    )
                )
                mutList.add(
                    TutorialStep(
                        context.getString(R.string.invite_first_screen_tutorial),
                        mBinding.invLayoutMyEarnings, 100f,
                        mBinding.invHandAnimation,
                        "#306fff",
                        Color.parseColor("#ffffff"),
                        0f, 0f, 20f, 20f
                    )
                )
            }
        } catch (ex: Exception) {
            // The failure is only printed, so callers cannot tell a shortened list from a complete
            // one.
            ex.printStackTrace()
        }
        return mutList
    }

    // ─────────────────────────────────────────────────────────────────
    // REFERRAL TUTORIALS — branches on config and on the list's first child
    // ─────────────────────────────────────────────────────────────────
    fun buildReferralTutorials(
        context: Context,
        mBinding: InviteBottomsheetSeeCollectBinding
    ): ArrayList<TutorialStep> {
        val controller = InviteFriendLibBuilder.inviteController
        val referralConfig = controller?.referralConfig
        val mutList = ArrayList<TutorialStep>()

        // Every branch adds three steps in the same order: referral days, gift friends, then
        // collect.
        try {
            if (referralConfig != null) {
                // ViewGroup.getChildAt returns null when the RecyclerView has no attached item
                // views, for example with an empty adapter or before layout. The check chooses
                // between pointing into the first item and pointing at the whole list. The child
                // is fetched again at each use rather than cached, so each step reads whatever
                // sits at index 0 at that moment.
                if (mBinding.invRvReferral.getChildAt(0) != null) {
                    // First child exists -> point at views inside it
                    mutList.add(
                        TutorialStep(
                            (referralConfig).getReferralDaysTutorialText(),
                            mBinding.invRvReferral.getChildAt(0)
                                ?.findViewById<View>(R.id.inv_layout_referral_days),
                            40f,
                            mBinding.invRvReferral.getChildAt(0)
                                ?.findViewById<LottieAnimationView>(R.id.inv_hand_animation_days),
                            (referralConfig).getTutorialBackgroundColor() ?: "#306fff",
                            Color.parseColor(
                                (referralConfig).getTutorialTextColor() ?: "#ffffff"
                            )
                        )
                    )

                    // The gift-friends step targets the same binding views in every branch; only
                    // the text and color sources change.
                    mutList.add(
                        TutorialStep(
                            (referralConfig).getGiftFriendsTutorialText(),
                            mBinding.relGiftFriends, 70f,
                            mBinding.invHandAnimation,
                            (referralConfig).getTutorialBackgroundColor() ?: "#306fff",
                            Color.parseColor(
                                (referralConfig).getTutorialTextColor() ?: "#ffffff"
                            )
                        )
                    )

                    // The collect step targets the first item view itself, not a view inside it,
                    // and looks up its hand animation by id within that item. findViewById returns
                    // null if the item layout lacks that id, and the null is passed on unchanged.
                    mutList.add(
                        TutorialStep(
                            (referralConfig).getReferralCollectTutorialText(),
                            mBinding.invRvReferral.getChildAt(0), 120f,
                            mBinding.invRvReferral.getChildAt(0)
                                ?.findViewById<LottieAnimationView>(R.id.inv_hand_animation_collect),
                            (referralConfig).getTutorialBackgroundColor() ?: "#306fff",
                            Color.parseColor(
                                (referralConfig).getTutorialTextColor() ?: "#ffffff"
                            )
                        )
                    )

                } else {
                    // No first child
                    mutList.add(
                        TutorialStep(
                            (referralConfig).getReferralDaysTutorialText(),
                            mBinding.invRvReferral,
                            40f,
                            mBinding.invHandAnimationRec,
                            (referralConfig).getTutorialBackgroundColor() ?: "#306fff",
                            Color.parseColor(
                                (referralConfig).getTutorialTextColor() ?: "#ffffff"
                            )
                        )
                    )

                    mutList.add(
                        TutorialStep(
                            (referralConfig).getGiftFriendsTutorialText(),
                            mBinding.relGiftFriends, 70f,
                            mBinding.invHandAnimation,
                            (referralConfig).getTutorialBackgroundColor() ?: "#306fff",
                            Color.parseColor(
                                (referralConfig).getTutorialTextColor() ?: "#ffffff"
                            )
                        )
                    )

                    // As with the days step in this branch, the collect step uses the RecyclerView
                    // and the binding-level invHandAnimationRec in place of the item views used
                    // when a first child exists.
                    mutList.add(
                        TutorialStep(
                            (referralConfig).getReferralCollectTutorialText(),
                            mBinding.invRvReferral, 120f,
                            mBinding.invHandAnimationRec,
                            (referralConfig).getTutorialBackgroundColor() ?: "#306fff",
                            Color.parseColor(
                                (referralConfig).getTutorialTextColor() ?: "#ffffff"
                            )
                        )
                    )
                }

            } else {
                // No config -> fall back to string resources
                if (mBinding.invRvReferral.getChildAt(0) != null) {
                    // Without a config, the steps pass only the text, target, float and animation
                    // arguments. Background and text color therefore take TutorialStep's parameter
                    // defaults instead of the "#306fff" and "#ffffff" literals used in the config
                    // branch.
                    mutList.add(
                        TutorialStep(
                            context.getString(R.string.invite_referral_days_tutorial),
                            mBinding.invRvReferral.getChildAt(0)
                                ?.findViewById<View>(R.id.inv_layout_referral_days),
                            40f,
                            mBinding.invRvReferral.getChildAt(0)
                                ?.findViewById<LottieAnimationView>(R.id.inv_hand_animation_days)
                        )
                    )
                    mutList.add(
                        TutorialStep(
                            context.getString(R.string.invite_gift_friends_tutorial),
                            mBinding.relGiftFriends, 70f,
                            mBinding.invHandAnimation
                        )
                    )
                    mutList.add(
                        TutorialStep(
                            context.getString(R.string.invite_referral_collect_tutorial),
                            mBinding.invRvReferral.getChildAt(0), 120f,
                            mBinding.invRvReferral.getChildAt(0)
                                ?.findViewById<LottieAnimationView>(R.id.inv_hand_animation_collect)
                        )
                    )
                } else {
                    // Same RecyclerView-level targets as the config branch without a first child,
                    // again with default colors.
                    mutList.add(
                        TutorialStep(
                            context.getString(R.string.invite_referral_days_tutorial),
                            mBinding.invRvReferral, 40f,
                            mBinding.invHandAnimationRec
                        )
                    )
                    mutList.add(
                        TutorialStep(
                            context.getString(R.string.invite_gift_friends_tutorial),
                            mBinding.relGiftFriends, 70f,
                            mBinding.invHandAnimation
                        )
                    )
                    mutList.add(
                        TutorialStep(
                            context.getString(R.string.invite_referral_collect_tutorial),
                            mBinding.invRvReferral, 120f,
                            mBinding.invHandAnimationRec
                        )
                    )
                }
            }
        } catch (ex: Exception) {
            // As in the benefit list, an exception leaves the list ending at the step that failed
            // and is only printed.
            ex.printStackTrace()
        }
        return mutList
    }
}
