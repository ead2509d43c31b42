/*
 * Holds compile-time constants for talking to the backend: relative endpoint paths, HTTP status
 * codes to compare responses against, device-type values and request header names. RetroClient's
 * header interceptor reads the four HEADER_ names, and its 401 check uses RES_UNAUTHORIZED. Being
 * const val, every value is inlined where it is used and can appear in annotation arguments.
 */
package com.velvera.focusapp.shared.network

object ApiEndpoints {
    //API End Points

    const val REGISTER_DEVICE = "loginEstablished"
    const val ADD_FIRST_TIME_PROFILE = "populateUser"
    const val VERSION_CHECK = "checkVersionEstablished"
    const val GET_TASK_CATEGORY_LIST = "getTaskCategoryList"
    const val CREATE_USER_TASK = "createUserTask"
    const val UPDATE_TASK_FOCUS_TIME = "updateTaskFocusTime"
    const val END_USER_TASK = "endUserTask"
    const val GET_ACTIVE_USER_TASK = "getActiveUserTask"
    const val PAUSE_RESUME_CURRENT_SESSION = "pauseResumeCurrentSession"
    const val UPDATE_SLEEP_CYCLE = "updateSleepCycle"
    const val END_USER_SLEEP_CYCLE = "endUserSleepCycle"
    const val GET_ACTIVE_USER_SLEEP_CYCLE = "getActiveUserSleepCycle"
    const val CREATE_SLEEP_CYCLE = "createSleepCycle"
    const val GET_USER_TASK_LIST = "getUserTaskList"
    const val GET_STATISTIC_DATA = "getGivenWeekStatics"
    const val START_USER_TASK = "startSession"
    const val GET_CATEGORY_BASED_SLEEP_SOUND_LIST = "getCategoryBasedSleepSoundList"
    const val UPDATE_USER_PROFILE = "changeUserFieldEstablished"
    const val UPLOAD_USER_PHOTO = "uploadUserPhotoEstablished"
    const val UPLOAD_USER_MEDIA_URL = "uploadUserPhotoWithUrl"
    const val GET_USER_INFO = "getInfoUser"
    const val CHECK_PURCHASE_VALIDITY = "checkSubscription"
    const val COMMUNICATE_PURCHASE = "buySubscriptionForUser"
    const val CHECK_FOR_AD_TYPE = "canWatchVideo"
    const val WATCH_VIDEO_FOR_CHANGE = "watchVideoForChance"
    const val GET_AD_REWARD = "getPresentReward"
    const val TRANSMIT_NEW_APP_DOWNLOADED = "newAppIsDownloadedCycleAds"
    const val CLICK_ON_AD = "userClickOnAd"
    const val GET_CYCLIC_AD_REWARD = "getCycleAdsReward"
    const val GET_CYCLIC_AD_FORCE_REWARD = "getCycleAdsRewardForce"
    const val GET_USER = "getUser"
    const val HIDE_LOGIN = "hideLogin"
    const val GET_ESTIMATED_EARNING = "getEstimatedEarning"
    const val REGISTER_FCM_TOKEN = "registerForNotificationEstablished"
    const val GET_NOTIFICATION = "getUserNotificationsEstablished"
    const val SAVE_PUSH_TOKEN = "saveNotificationToken"
    const val SOCIAL_LOGIN = "uuli"
    const val ACTIVATE_FREE_TRIAL = "activatefreeTrial"
    const val GET_SUBSCRIPTION_PACKAGES = "getSubscriptions"
    const val WEEKLY_GRAPH_STATISTICS = "weeklyGraphStatics"
    const val GET_USERNAME_BY_AD_ID = "getUsernameByAdId"

    const val PAIR_USER_BETWEEN_APP = "pairUsersBetweenApps"
    const val SAVE_CLICK_POSITION = "saveClickPosition"
    /**
     * Holds the same path as SAVE_INSTALLED_APP below, so both constants address one endpoint.
     */
    const val DELETE_INSTALLED_APP = "saveInstalledApps"
    const val SAVE_INSTALLED_APP = "saveInstalledApps"
    const val SEND_FEEDBACK  = "sendMessageEstablished"
    const val SAVE_SLEEP_CYCLE_DURATION = "saveSleepMusicDuration"
    const val SAVE_LINK_GENERATED = "saveReferralLinkEstablished"
    const val SET_REFERRAL_LINK = "setMyReferralEstablished"
    const val GET_REFERRAL_PARAMS = "getReferralParams"
    const val GET_AD_BONUS = "claimAdditionalReward"
    const val GET_TIME_REWARD = "getTimeReward"


    //Response code
    const val RESPONSE_OK = 200
    const val RESPONSE_CREATED = 201
    const val RESPONSE_ERROR = 400
    /**
     * Compared with each response code by RetroClient's forbiddenInterceptor.
     */
    const val RES_UNAUTHORIZED = 401
    const val RES_NOT_FOUND = 404
    const val RES_VERTS_ERROR = 444

    //useful keys for API
    const val DEVICE_TYPE_ANDROID = "0"
    /**
     * Device types are strings, "0" for Android and "1" for iOS, so any comparison must use these
     * strings and not the numbers 0 and 1.
     */
    const val DEVICE_TYPE_IOS = "1"

    /**
     * Header names that RetroClient's headerInterceptor sets on every request passing through it.
     */
    const val HEADER_CURRENCY = "currency"
    const val HEADER_LANGUAGE = "language"
    const val HEADER_VERSION = "version"
    const val HEADER_PACKAGE_NAME = "packageName"
}
