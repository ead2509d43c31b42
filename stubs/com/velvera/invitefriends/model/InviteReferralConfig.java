// Stand-in for the invite-friends library's referral config (the maker's separate library; not
// served): the user's referral code and invite link and the tutorial texts and colours.
package com.velvera.invitefriends.model;

public class InviteReferralConfig {
  private String referralCode;
  private String referralLink;
  private String referralBenefitTutorialText;
  private String firstScreenTutorialText;
  private String referralDaysTutorialText;
  private String giftFriendsTutorialText;
  private String referralCollectTutorialText;
  private String tutorialBackgroundColor;
  private String tutorialTextColor;

  public String getReferralCode() { return referralCode; }
  public String getReferralLink() { return referralLink; }
  public String getReferralBenefitTutorialText() { return referralBenefitTutorialText; }
  public String getFirstScreenTutorialText() { return firstScreenTutorialText; }
  public String getReferralDaysTutorialText() { return referralDaysTutorialText; }
  public String getGiftFriendsTutorialText() { return giftFriendsTutorialText; }
  public String getReferralCollectTutorialText() { return referralCollectTutorialText; }
  public String getTutorialBackgroundColor() { return tutorialBackgroundColor; }
  public String getTutorialTextColor() { return tutorialTextColor; }
}
