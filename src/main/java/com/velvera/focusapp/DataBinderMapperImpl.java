/*
 * Connects this module's layout resources to the binding classes that wrap their inflated views,
 * and answers the reverse lookups a data-binding mapper must provide. A call to getDataBinder
 * first turns an R.layout id into a local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the view's tag and hands off to one of two switch helpers, which split the 74 indexes at 50 and
 * construct the matching binding. getLayoutId runs the other way, from a tag string to an R.layout
 * id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric id into a property name
 * through InnerBrLookup. collectDependencies names five further mappers for layouts and ids this
 * one does not hold. All tables are filled once in static initialisers and only read afterwards.
 */
package com.velvera.focusapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvera.focusapp.databinding.ActivityContactUsBindingImpl;
import com.velvera.focusapp.databinding.ActivityEditProfileBindingImpl;
import com.velvera.focusapp.databinding.ActivityHomeBindingImpl;
import com.velvera.focusapp.databinding.ActivityIntroductionBindingImpl;
import com.velvera.focusapp.databinding.ActivityNotificationsBindingImpl;
import com.velvera.focusapp.databinding.ActivitySettingsBindingImpl;
import com.velvera.focusapp.databinding.ActivitySleepMusicBindingImpl;
import com.velvera.focusapp.databinding.ActivitySocialLoginBindingImpl;
import com.velvera.focusapp.databinding.ActivitySplashBindingImpl;
import com.velvera.focusapp.databinding.ActivityWelcomeBindingImpl;
import com.velvera.focusapp.databinding.ActivityWithdrawBindingImpl;
import com.velvera.focusapp.databinding.BottomSheetCountryBindingImpl;
import com.velvera.focusapp.databinding.BottomSheetFeedbackBindingImpl;
import com.velvera.focusapp.databinding.BottomSheetGeneralTaskBindingImpl;
import com.velvera.focusapp.databinding.BottomSheetLanguageBindingImpl;
import com.velvera.focusapp.databinding.BottomSheetMemberShipBindingImpl;
import com.velvera.focusapp.databinding.BottomSheetOtherEarningAppBindingImpl;
import com.velvera.focusapp.databinding.BottomSheetRateBindingImpl;
import com.velvera.focusapp.databinding.BottomSheetSleepAlarmBindingImpl;
import com.velvera.focusapp.databinding.BottomSheetSleepTimerBindingImpl;
import com.velvera.focusapp.databinding.BottomSheetTimePickerBindingImpl;
import com.velvera.focusapp.databinding.DialogAppInstallDoubleRewardInfoBindingImpl;
import com.velvera.focusapp.databinding.DialogAppInstallRewardInfoBindingImpl;
import com.velvera.focusapp.databinding.DialogEndSessionBindingImpl;
import com.velvera.focusapp.databinding.DialogGeneralGoalBindingImpl;
import com.velvera.focusapp.databinding.DialogGeneralNewGoalBindingImpl;
import com.velvera.focusapp.databinding.FragmentFocusBindingImpl;
import com.velvera.focusapp.databinding.FragmentFocusStatisticBindingImpl;
import com.velvera.focusapp.databinding.FragmentFocusStatisticEarningBindingImpl;
import com.velvera.focusapp.databinding.FragmentFocusStatisticWeeklyBindingImpl;
import com.velvera.focusapp.databinding.FragmentIntroBindingImpl;
import com.velvera.focusapp.databinding.FragmentInviteBindingImpl;
import com.velvera.focusapp.databinding.FragmentNewGoalBindingImpl;
import com.velvera.focusapp.databinding.FragmentOfferBindingImpl;
import com.velvera.focusapp.databinding.FragmentSleepBindingImpl;
import com.velvera.focusapp.databinding.FragmentStatisticBindingImpl;
import com.velvera.focusapp.databinding.FragmentTaskBindingImpl;
import com.velvera.focusapp.databinding.IncludeCustomProgressBindingImpl;
import com.velvera.focusapp.databinding.IncludeLayoutSubEarningBreakdownBindingImpl;
import com.velvera.focusapp.databinding.IncludeLogoLoaderBindingImpl;
import com.velvera.focusapp.databinding.IncludeMusicLogoBindingImpl;
import com.velvera.focusapp.databinding.IncludeSleepLogoBindingImpl;
import com.velvera.focusapp.databinding.ItemBannerAdBindingImpl;
import com.velvera.focusapp.databinding.ItemMemberShipBenefitsBindingImpl;
import com.velvera.focusapp.databinding.ItemMemberShipBindingImpl;
import com.velvera.focusapp.databinding.ItemOtherAppsBindingImpl;
import com.velvera.focusapp.databinding.LayoutAlarmBindingImpl;
import com.velvera.focusapp.databinding.LayoutAnimateToastBindingImpl;
import com.velvera.focusapp.databinding.LayoutLoadingGraphBindingImpl;
import com.velvera.focusapp.databinding.LayoutLoadingNotificationBindingImpl;
import com.velvera.focusapp.databinding.LayoutLoadingSleepCategoryBindingImpl;
import com.velvera.focusapp.databinding.LayoutLoadingSleepSubCategoryBindingImpl;
import com.velvera.focusapp.databinding.LayoutLoadingTaskBindingImpl;
import com.velvera.focusapp.databinding.LayoutStatisticBedTimeBindingImpl;
import com.velvera.focusapp.databinding.LayoutStatisticGoalAnalysisBindingImpl;
import com.velvera.focusapp.databinding.LayoutStatisticSleepAnalysisBindingImpl;
import com.velvera.focusapp.databinding.LayoutStatisticWeeklyEarningBindingImpl;
import com.velvera.focusapp.databinding.LayoutStatisticYourEarningBindingImpl;
import com.velvera.focusapp.databinding.LayoutTimerOverlayBindingImpl;
import com.velvera.focusapp.databinding.LayoutToolbarBindingImpl;
import com.velvera.focusapp.databinding.LayoutWidgetViewBindingImpl;
import com.velvera.focusapp.databinding.PaginStateAdapterNotificationBindingImpl;
import com.velvera.focusapp.databinding.RowCountryBindingImpl;
import com.velvera.focusapp.databinding.RowEarningBindingImpl;
import com.velvera.focusapp.databinding.RowGeneralTaskBindingImpl;
import com.velvera.focusapp.databinding.RowLanguageBindingImpl;
import com.velvera.focusapp.databinding.RowNotificationBindingImpl;
import com.velvera.focusapp.databinding.RowSettingBindingImpl;
import com.velvera.focusapp.databinding.RowSleepCategoryBindingImpl;
import com.velvera.focusapp.databinding.RowSleepSubCategoryBindingImpl;
import com.velvera.focusapp.databinding.RowStepViewBindingImpl;
import com.velvera.focusapp.databinding.RowStepViewDownloadBindingImpl;
import com.velvera.focusapp.databinding.RowTaskBindingImpl;
import com.velvera.focusapp.databinding.RowWeekBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static tables and no instance state, so every instance behaves the same. Adding a
 * layout takes four changes kept in step: a new constant, a row in INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the helper its index falls into, and a row in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get answers 0 for an id it does not
   * hold, and getDataBinder treats 0 as "not one of ours". A layout numbered 0 could never be
   * reached.
   */
  private static final int LAYOUT_ACTIVITYCONTACTUS = 1;

  /**
   * Each constant must differ from every other. Two equal values in one helper's switch would be
   * duplicate case labels, which Java rejects at compile time. In the lookup table they would send
   * two layouts to the same binding.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYINTRODUCTION = 4;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_ACTIVITYSLEEPMUSIC = 7;

  private static final int LAYOUT_ACTIVITYSOCIALLOGIN = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYWELCOME = 10;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 11;

  private static final int LAYOUT_BOTTOMSHEETCOUNTRY = 12;

  private static final int LAYOUT_BOTTOMSHEETFEEDBACK = 13;

  private static final int LAYOUT_BOTTOMSHEETGENERALTASK = 14;

  private static final int LAYOUT_BOTTOMSHEETLANGUAGE = 15;

  private static final int LAYOUT_BOTTOMSHEETMEMBERSHIP = 16;

  private static final int LAYOUT_BOTTOMSHEETOTHEREARNINGAPP = 17;

  private static final int LAYOUT_BOTTOMSHEETRATE = 18;

  private static final int LAYOUT_BOTTOMSHEETSLEEPALARM = 19;

  private static final int LAYOUT_BOTTOMSHEETSLEEPTIMER = 20;

  private static final int LAYOUT_BOTTOMSHEETTIMEPICKER = 21;

  private static final int LAYOUT_DIALOGAPPINSTALLDOUBLEREWARDINFO = 22;

  private static final int LAYOUT_DIALOGAPPINSTALLREWARDINFO = 23;

  private static final int LAYOUT_DIALOGENDSESSION = 24;

  private static final int LAYOUT_DIALOGGENERALGOAL = 25;

  private static final int LAYOUT_DIALOGGENERALNEWGOAL = 26;

  /**
   * Indexes 27 to 37 cover the fragment layouts. All of them are at or below 50, so
   * internalGetViewDataBinding0 builds them.
   */
  private static final int LAYOUT_FRAGMENTFOCUS = 27;

  private static final int LAYOUT_FRAGMENTFOCUSSTATISTIC = 28;

  private static final int LAYOUT_FRAGMENTFOCUSSTATISTICEARNING = 29;

  private static final int LAYOUT_FRAGMENTFOCUSSTATISTICWEEKLY = 30;

  private static final int LAYOUT_FRAGMENTINTRO = 31;

  private static final int LAYOUT_FRAGMENTINVITE = 32;

  private static final int LAYOUT_FRAGMENTNEWGOAL = 33;

  private static final int LAYOUT_FRAGMENTOFFER = 34;

  private static final int LAYOUT_FRAGMENTSLEEP = 35;

  private static final int LAYOUT_FRAGMENTSTATISTIC = 36;

  private static final int LAYOUT_FRAGMENTTASK = 37;

  private static final int LAYOUT_INCLUDECUSTOMPROGRESS = 38;

  private static final int LAYOUT_INCLUDELAYOUTSUBEARNINGBREAKDOWN = 39;

  private static final int LAYOUT_INCLUDELOGOLOADER = 40;

  private static final int LAYOUT_INCLUDEMUSICLOGO = 41;

  private static final int LAYOUT_INCLUDESLEEPLOGO = 42;

  private static final int LAYOUT_ITEMBANNERAD = 43;

  private static final int LAYOUT_ITEMMEMBERSHIP = 44;

  private static final int LAYOUT_ITEMMEMBERSHIPBENEFITS = 45;

  private static final int LAYOUT_ITEMOTHERAPPS = 46;

  /**
   * Indexes 47 to 61 name layout_ files, and this run straddles the split at 50. Indexes 47 to 50
   * are built by the first helper and 51 to 61 by the second.
   */
  private static final int LAYOUT_LAYOUTALARM = 47;

  private static final int LAYOUT_LAYOUTANIMATETOAST = 48;

  private static final int LAYOUT_LAYOUTLOADINGGRAPH = 49;

  /**
   * 50 is the last index handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_LAYOUTLOADINGNOTIFICATION = 50;

  /**
   * 51 is the first index routed to internalGetViewDataBinding1, because (51 - 1) / 50 gives 1.
   * Moving a layout across this boundary means moving its case to the other helper too. Otherwise
   * the switch it is sent to has no matching label and getDataBinder returns null.
   */
  private static final int LAYOUT_LAYOUTLOADINGSLEEPCATEGORY = 51;

  private static final int LAYOUT_LAYOUTLOADINGSLEEPSUBCATEGORY = 52;

  private static final int LAYOUT_LAYOUTLOADINGTASK = 53;

  private static final int LAYOUT_LAYOUTSTATISTICBEDTIME = 54;

  private static final int LAYOUT_LAYOUTSTATISTICGOALANALYSIS = 55;

  private static final int LAYOUT_LAYOUTSTATISTICSLEEPANALYSIS = 56;

  private static final int LAYOUT_LAYOUTSTATISTICWEEKLYEARNING = 57;

  private static final int LAYOUT_LAYOUTSTATISTICYOUREARNING = 58;

  private static final int LAYOUT_LAYOUTTIMEROVERLAY = 59;

  private static final int LAYOUT_LAYOUTTOOLBAR = 60;

  private static final int LAYOUT_LAYOUTWIDGETVIEW = 61;

  private static final int LAYOUT_PAGINSTATEADAPTERNOTIFICATION = 62;

  /**
   * Indexes 63 to 74 cover the row layouts, and internalGetViewDataBinding1 builds all of them.
   */
  private static final int LAYOUT_ROWCOUNTRY = 63;

  private static final int LAYOUT_ROWEARNING = 64;

  private static final int LAYOUT_ROWGENERALTASK = 65;

  private static final int LAYOUT_ROWLANGUAGE = 66;

  private static final int LAYOUT_ROWNOTIFICATION = 67;

  private static final int LAYOUT_ROWSETTING = 68;

  private static final int LAYOUT_ROWSLEEPCATEGORY = 69;

  private static final int LAYOUT_ROWSLEEPSUBCATEGORY = 70;

  private static final int LAYOUT_ROWSTEPVIEW = 71;

  private static final int LAYOUT_ROWSTEPVIEWDOWNLOAD = 72;

  private static final int LAYOUT_ROWTASK = 73;

  /**
   * 74 is the highest index and matches the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup; the dispatch computes (74 - 1) / 50 = 1 for it. An index above 100 would
   * give method index 2, which has no case, so getDataBinder would return null.
   */
  private static final int LAYOUT_ROWWEEK = 74;

  /**
   * Translates R.layout resource ids into the local indexes 1 to 74 that the switch helpers use as
   * case labels. It is sized for the 74 entries put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Filled once during class initialisation, before any method can run, so getDataBinder never
    // sees a partly built table. Each R.layout id appears once; putting the same id twice would
    // keep only the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduction, LAYOUT_ACTIVITYINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep_music, LAYOUT_ACTIVITYSLEEPMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_login, LAYOUT_ACTIVITYSOCIALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_country, LAYOUT_BOTTOMSHEETCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_feedback, LAYOUT_BOTTOMSHEETFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_general_task, LAYOUT_BOTTOMSHEETGENERALTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_language, LAYOUT_BOTTOMSHEETLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_member_ship, LAYOUT_BOTTOMSHEETMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_other_earning_app, LAYOUT_BOTTOMSHEETOTHEREARNINGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_rate, LAYOUT_BOTTOMSHEETRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sleep_alarm, LAYOUT_BOTTOMSHEETSLEEPALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sleep_timer, LAYOUT_BOTTOMSHEETSLEEPTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_time_picker, LAYOUT_BOTTOMSHEETTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_install_double_reward_info, LAYOUT_DIALOGAPPINSTALLDOUBLEREWARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_install_reward_info, LAYOUT_DIALOGAPPINSTALLREWARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_end_session, LAYOUT_DIALOGENDSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_general_goal, LAYOUT_DIALOGGENERALGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_general_new_goal, LAYOUT_DIALOGGENERALNEWGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focus, LAYOUT_FRAGMENTFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focus_statistic, LAYOUT_FRAGMENTFOCUSSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focus_statistic_earning, LAYOUT_FRAGMENTFOCUSSTATISTICEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focus_statistic_weekly, LAYOUT_FRAGMENTFOCUSSTATISTICWEEKLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_goal, LAYOUT_FRAGMENTNEWGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, LAYOUT_FRAGMENTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep, LAYOUT_FRAGMENTSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistic, LAYOUT_FRAGMENTSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_custom_progress, LAYOUT_INCLUDECUSTOMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_sub_earning_breakdown, LAYOUT_INCLUDELAYOUTSUBEARNINGBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_logo_loader, LAYOUT_INCLUDELOGOLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_music_logo, LAYOUT_INCLUDEMUSICLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sleep_logo, LAYOUT_INCLUDESLEEPLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_ad, LAYOUT_ITEMBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_ship, LAYOUT_ITEMMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_ship_benefits, LAYOUT_ITEMMEMBERSHIPBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_apps, LAYOUT_ITEMOTHERAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm, LAYOUT_LAYOUTALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_animate_toast, LAYOUT_LAYOUTANIMATETOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_graph, LAYOUT_LAYOUTLOADINGGRAPH);
    // Entry 50, the last layout handled by the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_notification, LAYOUT_LAYOUTLOADINGNOTIFICATION);
    // Entry 51, the first layout handled by the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_sleep_category, LAYOUT_LAYOUTLOADINGSLEEPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_sleep_sub_category, LAYOUT_LAYOUTLOADINGSLEEPSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_task, LAYOUT_LAYOUTLOADINGTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistic_bed_time, LAYOUT_LAYOUTSTATISTICBEDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistic_goal_analysis, LAYOUT_LAYOUTSTATISTICGOALANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistic_sleep_analysis, LAYOUT_LAYOUTSTATISTICSLEEPANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistic_weekly_earning, LAYOUT_LAYOUTSTATISTICWEEKLYEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_statistic_your_earning, LAYOUT_LAYOUTSTATISTICYOUREARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_timer_overlay, LAYOUT_LAYOUTTIMEROVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widget_view, LAYOUT_LAYOUTWIDGETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pagin_state_adapter_notification, LAYOUT_PAGINSTATEADAPTERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_country, LAYOUT_ROWCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_earning, LAYOUT_ROWEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_general_task, LAYOUT_ROWGENERALTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_language, LAYOUT_ROWLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification, LAYOUT_ROWNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_setting, LAYOUT_ROWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sleep_category, LAYOUT_ROWSLEEPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sleep_sub_category, LAYOUT_ROWSLEEPSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_step_view, LAYOUT_ROWSTEPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_step_view_download, LAYOUT_ROWSTEPVIEWDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_task, LAYOUT_ROWTASK);
    // Last entry, index 74. The table now holds exactly one row for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_week, LAYOUT_ROWWEEK);
  }

  /**
   * Builds the binding for a single-root view. It resolves the local index, insists on a tag, and
   * lets the helper picked by the index compare that tag with the layout's key string before
   * constructing the binding. It returns null when layoutId is not one of the 74 layouts here. It
   * throws when the view is untagged or carries another layout's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not put in the static block comes back as 0 here, and the next test turns
    // that into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view with a foreign layout id still
      // returns null instead of throwing.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to its key string, so this fails
      // with a plain RuntimeException. A tag that is present but different raises
      // IllegalArgumentException inside the helpers instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split over two helper methods in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked cases: index 1 gives (1 - 1) / 50 = 0, index 50 gives 49 / 50 = 0, index 51 gives
      // 50 / 50 = 1, and index 74 gives 73 / 50 = 1. Integer division truncates, and that is what
      // keeps 50 in the first group.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and also if methodIndex were anything but 0 or 1. The null
    // tells the caller this mapper holds no binding for the layout.
    return null;
  }

  /**
   * The multi-view form never builds a binding. For a known layout it only checks that the first
   * view is tagged and then returns null. An unknown layout, a null array or an empty array
   * returns null as well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Protects the views[0] read below. Without it an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view form; a result of 0 skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles local indexes 1 to 50. Each case compares the tag with the layout's key string. On a
   * match it constructs the binding over the given component and view; otherwise it throws
   * IllegalArgumentException naming the layout and echoing the tag it got.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The labels are the LAYOUT_ constants, so this switch works only while each constant here
    // lies in 1 to 50. A case for index 51 or above placed here would never be reached, because
    // getDataBinder routes those indexes to internalGetViewDataBinding1.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCONTACTUS: {
        // The string literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, compares false and leads to the exception below rather than a
        // ClassCastException. The "_0" suffix is part of the key, so a tag of
        // "layout/activity_contact_us" without it is rejected.
        if ("layout/activity_contact_us_0".equals(tag)) {
          // A new binding object is created on every successful call; nothing here caches bindings
          // per view.
          return new ActivityContactUsBindingImpl(component, view);
        }
        // Every case in both helpers ends with a throw like this one, so a mismatched tag for a
        // known layout never yields null.
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRODUCTION: {
        if ("layout/activity_introduction_0".equals(tag)) {
          return new ActivityIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONS: {
        if ("layout/activity_notifications_0".equals(tag)) {
          return new ActivityNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLEEPMUSIC: {
        if ("layout/activity_sleep_music_0".equals(tag)) {
          return new ActivitySleepMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALLOGIN: {
        if ("layout/activity_social_login_0".equals(tag)) {
          return new ActivitySocialLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCOUNTRY: {
        if ("layout/bottom_sheet_country_0".equals(tag)) {
          return new BottomSheetCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_country is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFEEDBACK: {
        if ("layout/bottom_sheet_feedback_0".equals(tag)) {
          return new BottomSheetFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETGENERALTASK: {
        if ("layout/bottom_sheet_general_task_0".equals(tag)) {
          return new BottomSheetGeneralTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_general_task is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLANGUAGE: {
        if ("layout/bottom_sheet_language_0".equals(tag)) {
          return new BottomSheetLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_language is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMEMBERSHIP: {
        if ("layout/bottom_sheet_member_ship_0".equals(tag)) {
          return new BottomSheetMemberShipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_member_ship is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETOTHEREARNINGAPP: {
        if ("layout/bottom_sheet_other_earning_app_0".equals(tag)) {
          return new BottomSheetOtherEarningAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_other_earning_app is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETRATE: {
        if ("layout/bottom_sheet_rate_0".equals(tag)) {
          return new BottomSheetRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSLEEPALARM: {
        if ("layout/bottom_sheet_sleep_alarm_0".equals(tag)) {
          return new BottomSheetSleepAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sleep_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSLEEPTIMER: {
        if ("layout/bottom_sheet_sleep_timer_0".equals(tag)) {
          return new BottomSheetSleepTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sleep_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTIMEPICKER: {
        if ("layout/bottom_sheet_time_picker_0".equals(tag)) {
          return new BottomSheetTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPINSTALLDOUBLEREWARDINFO: {
        if ("layout/dialog_app_install_double_reward_info_0".equals(tag)) {
          return new DialogAppInstallDoubleRewardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_install_double_reward_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPINSTALLREWARDINFO: {
        if ("layout/dialog_app_install_reward_info_0".equals(tag)) {
          return new DialogAppInstallRewardInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_install_reward_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGENDSESSION: {
        if ("layout/dialog_end_session_0".equals(tag)) {
          return new DialogEndSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_end_session is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENERALGOAL: {
        if ("layout/dialog_general_goal_0".equals(tag)) {
          return new DialogGeneralGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_general_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENERALNEWGOAL: {
        if ("layout/dialog_general_new_goal_0".equals(tag)) {
          return new DialogGeneralNewGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_general_new_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOCUS: {
        if ("layout/fragment_focus_0".equals(tag)) {
          return new FragmentFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOCUSSTATISTIC: {
        if ("layout/fragment_focus_statistic_0".equals(tag)) {
          return new FragmentFocusStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOCUSSTATISTICEARNING: {
        if ("layout/fragment_focus_statistic_earning_0".equals(tag)) {
          return new FragmentFocusStatisticEarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_statistic_earning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOCUSSTATISTICWEEKLY: {
        if ("layout/fragment_focus_statistic_weekly_0".equals(tag)) {
          return new FragmentFocusStatisticWeeklyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_focus_statistic_weekly is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTRO: {
        if ("layout/fragment_intro_0".equals(tag)) {
          return new FragmentIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITE: {
        if ("layout/fragment_invite_0".equals(tag)) {
          return new FragmentInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWGOAL: {
        if ("layout/fragment_new_goal_0".equals(tag)) {
          return new FragmentNewGoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_goal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFER: {
        if ("layout/fragment_offer_0".equals(tag)) {
          return new FragmentOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSLEEP: {
        if ("layout/fragment_sleep_0".equals(tag)) {
          return new FragmentSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATISTIC: {
        if ("layout/fragment_statistic_0".equals(tag)) {
          return new FragmentStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTASK: {
        if ("layout/fragment_task_0".equals(tag)) {
          return new FragmentTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
      }
      // From index 38 on, the same check-then-construct shape repeats. Only the key string and the
      // binding class change from case to case, and both must name the same layout, or a view
      // would be wrapped by the binding for a different layout.
      case  LAYOUT_INCLUDECUSTOMPROGRESS: {
        if ("layout/include_custom_progress_0".equals(tag)) {
          return new IncludeCustomProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_custom_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDELAYOUTSUBEARNINGBREAKDOWN: {
        if ("layout/include_layout_sub_earning_breakdown_0".equals(tag)) {
          return new IncludeLayoutSubEarningBreakdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_layout_sub_earning_breakdown is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDELOGOLOADER: {
        if ("layout/include_logo_loader_0".equals(tag)) {
          return new IncludeLogoLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_logo_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMUSICLOGO: {
        if ("layout/include_music_logo_0".equals(tag)) {
          return new IncludeMusicLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_music_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESLEEPLOGO: {
        if ("layout/include_sleep_logo_0".equals(tag)) {
          return new IncludeSleepLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_sleep_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNERAD: {
        if ("layout/item_banner_ad_0".equals(tag)) {
          return new ItemBannerAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERSHIP: {
        if ("layout/item_member_ship_0".equals(tag)) {
          return new ItemMemberShipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_ship is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERSHIPBENEFITS: {
        if ("layout/item_member_ship_benefits_0".equals(tag)) {
          return new ItemMemberShipBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_ship_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERAPPS: {
        if ("layout/item_other_apps_0".equals(tag)) {
          return new ItemOtherAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALARM: {
        if ("layout/layout_alarm_0".equals(tag)) {
          return new LayoutAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTANIMATETOAST: {
        if ("layout/layout_animate_toast_0".equals(tag)) {
          return new LayoutAnimateToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_animate_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGGRAPH: {
        if ("layout/layout_loading_graph_0".equals(tag)) {
          return new LayoutLoadingGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_graph is invalid. Received: " + tag);
      }
      // Index 50, the last case in this helper; index 51 onward is handled in
      // internalGetViewDataBinding1.
      case  LAYOUT_LAYOUTLOADINGNOTIFICATION: {
        if ("layout/layout_loading_notification_0".equals(tag)) {
          return new LayoutLoadingNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_notification is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles local indexes 51 to 74 with the same tag check and exception pattern as
   * internalGetViewDataBinding0. getDataBinder sends an index here when (index - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51, the first one routed here: (51 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTLOADINGSLEEPCATEGORY: {
        if ("layout/layout_loading_sleep_category_0".equals(tag)) {
          return new LayoutLoadingSleepCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_sleep_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGSLEEPSUBCATEGORY: {
        if ("layout/layout_loading_sleep_sub_category_0".equals(tag)) {
          return new LayoutLoadingSleepSubCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_sleep_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGTASK: {
        if ("layout/layout_loading_task_0".equals(tag)) {
          return new LayoutLoadingTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_task is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATISTICBEDTIME: {
        if ("layout/layout_statistic_bed_time_0".equals(tag)) {
          return new LayoutStatisticBedTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_bed_time is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATISTICGOALANALYSIS: {
        if ("layout/layout_statistic_goal_analysis_0".equals(tag)) {
          return new LayoutStatisticGoalAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_goal_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATISTICSLEEPANALYSIS: {
        if ("layout/layout_statistic_sleep_analysis_0".equals(tag)) {
          return new LayoutStatisticSleepAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_sleep_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATISTICWEEKLYEARNING: {
        if ("layout/layout_statistic_weekly_earning_0".equals(tag)) {
          return new LayoutStatisticWeeklyEarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_weekly_earning is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATISTICYOUREARNING: {
        if ("layout/layout_statistic_your_earning_0".equals(tag)) {
          return new LayoutStatisticYourEarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistic_your_earning is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMEROVERLAY: {
        if ("layout/layout_timer_overlay_0".equals(tag)) {
          return new LayoutTimerOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_timer_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWIDGETVIEW: {
        if ("layout/layout_widget_view_0".equals(tag)) {
          return new LayoutWidgetViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_widget_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGINSTATEADAPTERNOTIFICATION: {
        if ("layout/pagin_state_adapter_notification_0".equals(tag)) {
          return new PaginStateAdapterNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pagin_state_adapter_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOUNTRY: {
        if ("layout/row_country_0".equals(tag)) {
          return new RowCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWEARNING: {
        if ("layout/row_earning_0".equals(tag)) {
          return new RowEarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_earning is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGENERALTASK: {
        if ("layout/row_general_task_0".equals(tag)) {
          return new RowGeneralTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_general_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLANGUAGE: {
        if ("layout/row_language_0".equals(tag)) {
          return new RowLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNOTIFICATION: {
        if ("layout/row_notification_0".equals(tag)) {
          return new RowNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSETTING: {
        if ("layout/row_setting_0".equals(tag)) {
          return new RowSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSLEEPCATEGORY: {
        if ("layout/row_sleep_category_0".equals(tag)) {
          return new RowSleepCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sleep_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSLEEPSUBCATEGORY: {
        if ("layout/row_sleep_sub_category_0".equals(tag)) {
          return new RowSleepSubCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_sleep_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSTEPVIEW: {
        if ("layout/row_step_view_0".equals(tag)) {
          return new RowStepViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_step_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSTEPVIEWDOWNLOAD: {
        if ("layout/row_step_view_download_0".equals(tag)) {
          return new RowStepViewDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_step_view_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTASK: {
        if ("layout/row_task_0".equals(tag)) {
          return new RowTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_task is invalid. Received: " + tag);
      }
      // Index 74, the highest. No case follows it, so an index from 75 to 100, which also maps to
      // method index 1, would fall out of the switch to null.
      case  LAYOUT_ROWWEEK: {
        if ("layout/row_week_0".equals(tag)) {
          return new RowWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_week is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Reverses the key check done in the helpers: given a tag string such as "layout/row_week_0", it
   * returns R.layout.row_week. A null tag returns 0 at once, as does any string not in the table,
   * so 0 means "not a layout of this module".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initialises that nested class and runs
    // its static block. The map is therefore built on the first getLayoutId call, not when the
    // outer class is initialised.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; returning tmpVal directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a numeric id; for example, 52 gives "item" and 0 gives "_all".
   * SparseArray.get returns null for an id outside 0 to 81, and that null goes straight back to
   * the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its 82 entries; later calls only read the
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists five other mappers that cover layouts and ids this one does not hold, each as a fresh
   * instance on every call. The first is the androidx data-binding library's own base adapters
   * mapper; the other four are in packages outside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five add calls that follow, so the list is created at its final size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The list order is the order in which the caller receives the mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velvera.invitefriends.DataBinderMapperImpl());
    result.add(new com.velvera.offerwall.DataBinderMapperImpl());
    result.add(new com.velvera.withdrawfunds.DataBinderMapperImpl());
    result.add(new com.monetizationlib.data.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the numeric-id-to-name table that only convertBrIdToString reads. Being a separate
   * nested class, it is not initialised until that method first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * 82 slots for the ids 0 to 81, which run consecutively with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(82);

    static {
      // Id 0 is "_all"; the named properties start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "adapterApps");
      sKeys.put(3, "adapterAppsList");
      sKeys.put(4, "adapterBenefit");
      sKeys.put(5, "adapterCustomOffer");
      sKeys.put(6, "adapterDaysList");
      sKeys.put(7, "adapterEarning");
      sKeys.put(8, "adapterFriendsList");
      sKeys.put(9, "adapterGiftFriends");
      sKeys.put(10, "adapterGiftFriendsList");
      sKeys.put(11, "adapterHistory");
      sKeys.put(12, "adapterHotOffer");
      sKeys.put(13, "adapterInstruction");
      sKeys.put(14, "adapterMemberShip");
      sKeys.put(15, "adapterNumber");
      sKeys.put(16, "adapterOffer");
      sKeys.put(17, "adapterOurOffer");
      sKeys.put(18, "adapterProcess");
      sKeys.put(19, "adapterProcessDetail");
      sKeys.put(20, "adapterProof");
      sKeys.put(21, "adapterReferrals");
      sKeys.put(22, "adapterSetting");
      sKeys.put(23, "adapterSuggested");
      sKeys.put(24, "adapterSurveyOffer");
      sKeys.put(25, "adapterTaskOffers");
      sKeys.put(26, "adapterTemplate");
      sKeys.put(27, "adapterTypeOffer");
      sKeys.put(28, "adapterWithDrawOption");
      sKeys.put(29, "appConfig");
      sKeys.put(30, "appTitle");
      sKeys.put(31, "availableGiveawayTicket");
      sKeys.put(32, "bonusRewardProgress");
      sKeys.put(33, "categoryAdapter");
      sKeys.put(34, "clickListener");
      sKeys.put(35, "coinBalance");
      sKeys.put(36, "config");
      sKeys.put(37, "context");
      sKeys.put(38, "country");
      sKeys.put(39, "data");
      sKeys.put(40, "earnUpToInterstitial");
      sKeys.put(41, "earnUpToRewardVideo");
      sKeys.put(42, "earnedCoins");
      sKeys.put(43, "email");
      sKeys.put(44, "estimatedEarning");
      sKeys.put(45, "generalInfo");
      sKeys.put(46, "giveawayBonusCount");
      sKeys.put(47, "history");
      sKeys.put(48, "info");
      sKeys.put(49, "isDisable");
      sKeys.put(50, "isSelected");
      sKeys.put(51, "isTaskRunning");
      sKeys.put(52, "item");
      sKeys.put(53, "language");
      sKeys.put(54, "listener");
      sKeys.put(55, "loginType");
      sKeys.put(56, "memberShip");
      sKeys.put(57, "memberShipBenefit");
      sKeys.put(58, "name");
      sKeys.put(59, "notification");
      sKeys.put(60, "photo");
      sKeys.put(61, "selected");
      sKeys.put(62, "selectedMembership");
      sKeys.put(63, "setting");
      sKeys.put(64, "showBack");
      sKeys.put(65, "showNotification");
      sKeys.put(66, "showProfile");
      sKeys.put(67, "showSetting");
      sKeys.put(68, "showSwitch");
      sKeys.put(69, "subCategoryAdapter");
      sKeys.put(70, "subscription");
      sKeys.put(71, "task");
      sKeys.put(72, "tutorialText");
      sKeys.put(73, "user");
      sKeys.put(74, "userBalance");
      sKeys.put(75, "userBalanceDouble");
      sKeys.put(76, "wasDailyGiveawayBonusCollected");
      sKeys.put(77, "wasGiveawayBonusCollected");
      sKeys.put(78, "week");
      sKeys.put(79, "winning");
      sKeys.put(80, "withdrawAmount");
      // Last entry, id 81; any larger id yields null from convertBrIdToString.
      sKeys.put(81, "withdrawOption");
    }
  }

  /**
   * Tag-string-to-R.layout table used by getLayoutId. It mirrors INTERNAL_LAYOUT_ID_LOOKUP in the
   * other direction, pairing each layout's key string with the same resource id that table maps to
   * a local index.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings. HashMap rounds the requested capacity of 74
     * up to 128, whose threshold at the default 0.75 load factor is 96, so the 74 puts below do
     * not trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Keys must equal the literals compared in the switch helpers, so that a tag accepted by
      // getDataBinder maps back to the same layout here; for example,
      // "layout/activity_contact_us_0" yields R.layout.activity_contact_us.
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_introduction_0", R.layout.activity_introduction);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_sleep_music_0", R.layout.activity_sleep_music);
      sKeys.put("layout/activity_social_login_0", R.layout.activity_social_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/bottom_sheet_country_0", R.layout.bottom_sheet_country);
      sKeys.put("layout/bottom_sheet_feedback_0", R.layout.bottom_sheet_feedback);
      sKeys.put("layout/bottom_sheet_general_task_0", R.layout.bottom_sheet_general_task);
      sKeys.put("layout/bottom_sheet_language_0", R.layout.bottom_sheet_language);
      sKeys.put("layout/bottom_sheet_member_ship_0", R.layout.bottom_sheet_member_ship);
      sKeys.put("layout/bottom_sheet_other_earning_app_0", R.layout.bottom_sheet_other_earning_app);
      sKeys.put("layout/bottom_sheet_rate_0", R.layout.bottom_sheet_rate);
      sKeys.put("layout/bottom_sheet_sleep_alarm_0", R.layout.bottom_sheet_sleep_alarm);
      sKeys.put("layout/bottom_sheet_sleep_timer_0", R.layout.bottom_sheet_sleep_timer);
      sKeys.put("layout/bottom_sheet_time_picker_0", R.layout.bottom_sheet_time_picker);
      sKeys.put("layout/dialog_app_install_double_reward_info_0", R.layout.dialog_app_install_double_reward_info);
      sKeys.put("layout/dialog_app_install_reward_info_0", R.layout.dialog_app_install_reward_info);
      sKeys.put("layout/dialog_end_session_0", R.layout.dialog_end_session);
      sKeys.put("layout/dialog_general_goal_0", R.layout.dialog_general_goal);
      sKeys.put("layout/dialog_general_new_goal_0", R.layout.dialog_general_new_goal);
      sKeys.put("layout/fragment_focus_0", R.layout.fragment_focus);
      sKeys.put("layout/fragment_focus_statistic_0", R.layout.fragment_focus_statistic);
      sKeys.put("layout/fragment_focus_statistic_earning_0", R.layout.fragment_focus_statistic_earning);
      sKeys.put("layout/fragment_focus_statistic_weekly_0", R.layout.fragment_focus_statistic_weekly);
      sKeys.put("layout/fragment_intro_0", R.layout.fragment_intro);
      sKeys.put("layout/fragment_invite_0", R.layout.fragment_invite);
      sKeys.put("layout/fragment_new_goal_0", R.layout.fragment_new_goal);
      sKeys.put("layout/fragment_offer_0", R.layout.fragment_offer);
      sKeys.put("layout/fragment_sleep_0", R.layout.fragment_sleep);
      sKeys.put("layout/fragment_statistic_0", R.layout.fragment_statistic);
      sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
      sKeys.put("layout/include_custom_progress_0", R.layout.include_custom_progress);
      sKeys.put("layout/include_layout_sub_earning_breakdown_0", R.layout.include_layout_sub_earning_breakdown);
      sKeys.put("layout/include_logo_loader_0", R.layout.include_logo_loader);
      sKeys.put("layout/include_music_logo_0", R.layout.include_music_logo);
      sKeys.put("layout/include_sleep_logo_0", R.layout.include_sleep_logo);
      sKeys.put("layout/item_banner_ad_0", R.layout.item_banner_ad);
      sKeys.put("layout/item_member_ship_0", R.layout.item_member_ship);
      sKeys.put("layout/item_member_ship_benefits_0", R.layout.item_member_ship_benefits);
      sKeys.put("layout/item_other_apps_0", R.layout.item_other_apps);
      sKeys.put("layout/layout_alarm_0", R.layout.layout_alarm);
      sKeys.put("layout/layout_animate_toast_0", R.layout.layout_animate_toast);
      sKeys.put("layout/layout_loading_graph_0", R.layout.layout_loading_graph);
      sKeys.put("layout/layout_loading_notification_0", R.layout.layout_loading_notification);
      sKeys.put("layout/layout_loading_sleep_category_0", R.layout.layout_loading_sleep_category);
      sKeys.put("layout/layout_loading_sleep_sub_category_0", R.layout.layout_loading_sleep_sub_category);
      sKeys.put("layout/layout_loading_task_0", R.layout.layout_loading_task);
      sKeys.put("layout/layout_statistic_bed_time_0", R.layout.layout_statistic_bed_time);
      sKeys.put("layout/layout_statistic_goal_analysis_0", R.layout.layout_statistic_goal_analysis);
      sKeys.put("layout/layout_statistic_sleep_analysis_0", R.layout.layout_statistic_sleep_analysis);
      sKeys.put("layout/layout_statistic_weekly_earning_0", R.layout.layout_statistic_weekly_earning);
      sKeys.put("layout/layout_statistic_your_earning_0", R.layout.layout_statistic_your_earning);
      sKeys.put("layout/layout_timer_overlay_0", R.layout.layout_timer_overlay);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_widget_view_0", R.layout.layout_widget_view);
      sKeys.put("layout/pagin_state_adapter_notification_0", R.layout.pagin_state_adapter_notification);
      sKeys.put("layout/row_country_0", R.layout.row_country);
      sKeys.put("layout/row_earning_0", R.layout.row_earning);
      sKeys.put("layout/row_general_task_0", R.layout.row_general_task);
      sKeys.put("layout/row_language_0", R.layout.row_language);
      sKeys.put("layout/row_notification_0", R.layout.row_notification);
      sKeys.put("layout/row_setting_0", R.layout.row_setting);
      sKeys.put("layout/row_sleep_category_0", R.layout.row_sleep_category);
      sKeys.put("layout/row_sleep_sub_category_0", R.layout.row_sleep_sub_category);
      sKeys.put("layout/row_step_view_0", R.layout.row_step_view);
      sKeys.put("layout/row_step_view_download_0", R.layout.row_step_view_download);
      sKeys.put("layout/row_task_0", R.layout.row_task);
      // Last of the 74 rows. A layout added elsewhere without a row here would make getLayoutId
      // return 0 for its tag.
      sKeys.put("layout/row_week_0", R.layout.row_week);
    }
  }
}
