/*
 * Runs social sign-in for an Android activity through Google One Tap, the Google sign-in intent,
 * the legacy Google sign-in client and Facebook Login, and reports each outcome as a status code
 * plus a User. attachActivity builds the clients and requests, and a lifecycle observer registers
 * the result launchers when the activity is created. startOneTapSignIn falls back step by step:
 * One Tap, then the sign-in intent, then the legacy client. Both One Tap routes share one launcher
 * and one result handler, while the legacy route has its own. Facebook results only arrive when
 * the host passes its activity results to forwardActivityResult.
 */
package app.init

import app.prefs.AppSettings
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.Profile
import com.facebook.internal.ImageRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.velvera.focusapp.shared.base.ActivityResultHelper
import com.velvera.focusapp.shared.model.User
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.api.client.googleapis.auth.oauth2.GoogleIdTokenVerifier
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Collections

/**
 * A process-wide singleton, so its fields hold at most one attached activity at a time. Coroutines
 * it launches run on the IO dispatcher under a single shared Job.
 */
object AuthManager : CoroutineScope {

    /**
     * The listener receives 200 with a User on success, or 400 with null on failure, tagged
     * "google" or "facebook".
     */
    interface AuthCallback {
        fun onAuthCallbackListeners(code: Int, provider: String, user: Any?)
    }

    /**
     * Every init and launch step returns early while this is null, so attachActivity must run
     * before any sign-in starts.
     */
    private var activity: AppCompatActivity? = null
    private var authCallback: AuthCallback? = null
    private var signInClient: SignInClient? = null
    private var beginSignInRequest: BeginSignInRequest? = null
    private var signInIntentRequest: GetSignInIntentRequest? = null
    /**
     * Created in initFacebookLogin and fed by forwardActivityResult; Facebook's login callback
     * fires only after that forwarding.
     */
    private var facebookCallbackManager: CallbackManager? = null
    private var loginManager: LoginManager? = null
    /**
     * Shared by the One Tap UI and the Google sign-in intent, so both routes end in
     * handleOneTapResult.
     */
    private var oneTapLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Launches the legacy GoogleSignInClient intent; its results go to handleLegacyGoogleResult.
     */
    private var intentLauncher: ActivityResultHelper<Intent, ActivityResult>? = null
    @SuppressLint("StaticFieldLeak")
    private var googleSignInClient: GoogleSignInClient? = null

    private val job = Job()
    /**
     * Because the context is IO plus job, listener calls made inside launch blocks happen on a
     * background thread, not the main thread.
     */
    override val coroutineContext get() = Dispatchers.IO + job

    /**
     * Called when beginSignIn fails, for example when no account is available for One Tap. It logs
     * the message to Analytics as g_login_failure, but only when the exception has a message.
     */
    private fun launchOneTapFailure(activity: AppCompatActivity, e: Exception) {
        e.localizedMessage?.let {
            Bundle().apply {
                putString("value", e.localizedMessage)
            }.also { bundle ->
                FirebaseAnalytics.getInstance(activity).logEvent("g_login_failure", bundle)
            }
            Log.e("Google Auth", it)
        }
        // Moves to the next fallback whatever the failure was.
        launchGoogleSignInIntent()
    }

    private fun registerOneTapCallback() {
        // registerForActivityResult throws once the activity is STARTED, which is why this runs
        // from the ON_CREATE event.
        oneTapLauncher = activity?.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            handleOneTapResult(result)
        }
    }

    /**
     * Pulls the credential from the returned intent and verifies its ID token on the IO dispatcher
     * before reporting. If the credential or token is null, no callback is made.
     */
    private fun handleOneTapResult(result: ActivityResult) {
        try {
            val googleCredential = signInClient?.getSignInCredentialFromIntent(result.data)
            val idToken = googleCredential?.googleIdToken
            if (googleCredential != null && idToken != null) {
                val name = googleCredential.displayName
                launch {
                    Log.e("name", "$name")
                    getUserDetails(idToken)
                }
            }
        } catch (e: ApiException) {
            Log.e("StatusCode", e.statusCode.toString())
            // Only cancellation and network errors notify the listener; other status codes are
            // logged only.
            when (e.statusCode) {
                CommonStatusCodes.CANCELED -> {
                    Log.d("Google Auth", "One-tap dialog was closed.")
                    authCallback?.onAuthCallbackListeners(400, "google", null)
                }
                CommonStatusCodes.NETWORK_ERROR -> {
                    Log.d("Google Auth", "One-tap encountered a network error.")
                    authCallback?.onAuthCallbackListeners(400, "google", null)
                }
            }
        }
    }

    private fun registerLegacyGoogleCallback() {
        activity?.let { appCompatActivity ->
            intentLauncher = ActivityResultHelper.createWithCallback(
                appCompatActivity,
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                handleLegacyGoogleResult(result)
            }
        }
    }

    /**
     * Any result code other than RESULT_OK is reported as a 400. An account without an ID token
     * produces no callback.
     */
    private fun handleLegacyGoogleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                val credential = task.getResult(ApiException::class.java)
                val idToken = credential.idToken
                if (idToken != null) {
                    val name = credential.displayName
                    launch {
                        Log.e("name", "$name")
                        getUserOldDetails(credential)
                    }
                }
            } catch (e: ApiException) {
                Log.e("StatusCode", e.statusCode.toString())
                Log.d("Google Auth", "signInResult:failed code=" + e.statusCode)
                authCallback?.onAuthCallbackListeners(400, "google", null)
            }
        } else {
            authCallback?.onAuthCallbackListeners(400, "google", null)
        }
    }

    /**
     * Registered with the LoginManager in initFacebookLogin; a successful login leads on to a
     * Graph API request for the profile.
     */
    private class FacebookLoginCallback : FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            requestFacebookUserDetails(loginResult)
        }

        /**
         * Cancellation only logs; the listener is not notified.
         */
        override fun onCancel() {
            Log.e("cancelled", "checkout facebook app credentials")
        }

        override fun onError(error: FacebookException) {
            authCallback?.onAuthCallbackListeners(400, "facebook", null)
        }
    }

    /**
     * Asks the Graph "me" endpoint for just id, email and names, and handles the reply
     * asynchronously in handleFacebookGraphResponse.
     */
    private fun requestFacebookUserDetails(loginResult: LoginResult) {
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { jsonObject, response ->
            handleFacebookGraphResponse(loginResult, jsonObject, response)
        }
        val parameters = Bundle().apply {
            putString("fields", "id,email,first_name,last_name")
        }
        request.parameters = parameters
        request.executeAsync()
    }

    private fun handleFacebookGraphResponse(
        loginResult: LoginResult,
        jsonObject: JSONObject?,
        response: GraphResponse?
    ) {
        // Each field falls back to an empty string when the response JSON lacks it, so a missing
        // email gives "" rather than an exception.
        if (response != null && response.error == null) {
            val email =
                if (response.jsonObject?.has("email") == true) response.jsonObject?.getString("email") ?: "" else ""
            val firstName =
                if (response.jsonObject?.has("first_name") == true) response.jsonObject?.getString("first_name")
                    ?: "" else ""
            val lastName =
                if (response.jsonObject?.has("last_name") == true) response.jsonObject?.getString("last_name")
                    ?: "" else ""
            var userInfo = User().apply {
                // Joins the names with an underscore: "Ann" and "Lee" give "Ann_Lee", and two
                // missing names give "_".
                name = "${firstName}_${lastName}"
                externalUserID = loginResult.accessToken.userId
                this.email = email
                // Taken from the SDK's current token rather than from loginResult, so it can be
                // null if no current token is set.
                externalAuthToken = AccessToken.getCurrentAccessToken()?.token
                loginType = "facebook"
                val nowProfile = Profile.getCurrentProfile()
                if (nowProfile != null) {
                    // Builds a 512x512 profile picture URI. photo stays unset when the SDK has no
                    // current Profile.
                    val profileUrl = ImageRequest.getProfilePictureUri(nowProfile.id, 512, 512, loginResult.accessToken.token)
                    this.photo = profileUrl.toString()
                }
            }
            // The logged-in flag is saved before the listener hears of success, so the listener
            // already sees it set.
            AppSettings.instance.saveIsLogin(true)
            authCallback?.onAuthCallbackListeners(200, "facebook", userInfo)
        } else {
            authCallback?.onAuthCallbackListeners(400, "facebook", null)
        }
    }

    /**
     * Second fallback, reached from launchOneTapFailure. On success its PendingIntent goes through
     * oneTapLauncher; on failure control moves to the legacy client.
     */
    private fun launchGoogleSignInIntent() {
        val appCompatActivity = activity ?: return
        val request = signInIntentRequest ?: return
        Identity.getSignInClient(appCompatActivity)
            .getSignInIntent(request)
            .addOnSuccessListener { pendingIntent ->
                launchSignInIntent(pendingIntent)
            }
            .addOnFailureListener { exception ->
                onSignInIntentFailure(appCompatActivity, exception)
            }
    }

    /**
     * Logs the failure the same way as launchOneTapFailure, then always starts the legacy sign-in.
     */
    private fun onSignInIntentFailure(appCompatActivity: AppCompatActivity, e: Exception?) {
        e?.localizedMessage?.let {
            Bundle().apply {
                putString("value", e.localizedMessage)
            }.also { bundle ->
                FirebaseAnalytics.getInstance(appCompatActivity)
                    .logEvent("g_login_failure", bundle)
            }
            Log.e("Google Auth", it)
        }
        startLegacyGoogleSignIn()
    }

    /**
     * Wraps the PendingIntent's IntentSender so oneTapLauncher can start it, sending its result
     * through handleOneTapResult.
     */
    private fun launchSignInIntent(result: PendingIntent) {
        try {
            val sendIntent = result.intentSender
            val intentRequest = IntentSenderRequest.Builder(sendIntent).build()
            oneTapLauncher?.launch(intentRequest)
        } catch (e: IntentSender.SendIntentException) {
            Log.e("Google Auth", "Google Sign-in failed")
        }
    }

    private suspend fun getUserDataFromAuth(authToken: String): Result<User> =
        withContext(Dispatchers.IO) {
            val builder = NetHttpTransport.Builder()
            val transport = builder.build()
            val factory = GsonFactory()
            val verifier = GoogleIdTokenVerifier.Builder(transport, factory)
                .setAudience(Collections.singletonList("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"))
                .setIssuer("https://accounts.google.com")
                .build()
            try {
                // verify returns null for a token that fails its checks, so the next line then
                // throws and the catch turns that into Result.failure.
                val idToken = verifier.verify(authToken)
                val payload = idToken.payload
                val userId = payload.subject
                val email = payload.email
                // The name and picture claims are optional and become empty strings when absent.
                val name = payload["name"] as String? ?: ""
                val picture = payload["picture"] as String? ?: ""
                Result.success(User().apply {
                    this.name = name
                    this.email = email
                    this.externalUserID = userId
                    this.loginType = "google"
                    this.externalAuthToken = authToken
                    this.photo = picture
                })
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Copies the account's fields without any token verification. Unlike the One Tap path, it
     * keeps the legacy client's idToken as externalAuthToken.
     */
    private suspend fun getUserDetailFromAccount(credential: GoogleSignInAccount): Result<User> =
        withContext(Dispatchers.IO) {
            try {
                Result.success(User().apply {
                    this.name = credential.displayName
                    this.email = credential.email
                    this.externalUserID = credential.id
                    this.loginType = "google"
                    this.externalAuthToken = credential.idToken
                    // A null photoUrl becomes an empty string here.
                    this.photo = credential.photoUrl?.toString() ?: ""
                })
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Reached from a launch block, so this listener call happens on an IO thread. On success the
     * logged-in flag is saved first.
     */
    private suspend fun getUserDetails(idToken: String) {
        getUserDataFromAuth(idToken).onSuccess { userInfo ->
            AppSettings.instance.saveIsLogin(true)
            authCallback?.onAuthCallbackListeners(200, "google", userInfo)
        }.onFailure {
            authCallback?.onAuthCallbackListeners(400, "google", null)
        }
    }

    /**
     * Same reporting as getUserDetails, but for accounts from the legacy client or from the last
     * signed-in account.
     */
    private suspend fun getUserOldDetails(credential: GoogleSignInAccount) {
        getUserDetailFromAccount(credential).onSuccess { userInfo ->
            AppSettings.instance.saveIsLogin(true)
            authCallback?.onAuthCallbackListeners(200, "google", userInfo)
        }.onFailure {
            authCallback?.onAuthCallbackListeners(400, "google", null)
        }
    }

    /**
     * The callback is registered with the shared LoginManager instance, so each attach adds a
     * registration with a new CallbackManager.
     */
    private fun initFacebookLogin() {
        facebookCallbackManager = CallbackManager.Factory.create()
        loginManager = LoginManager.getInstance()
        loginManager?.registerCallback(facebookCallbackManager, FacebookLoginCallback())
    }

    /**
     * setFilterByAuthorizedAccounts(false) lets One Tap offer any Google account on the device,
     * not only ones used before. Auto-select may sign in without a chooser when a single match
     * exists.
     */
    private fun initGoogleSignInRequests() {
        val appCompatActivity = activity ?: return
        signInClient = Identity.getSignInClient(appCompatActivity)
        beginSignInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .setAutoSelectEnabled(true)
            .build()
        signInIntentRequest =
            GetSignInIntentRequest.builder()
                .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build()
    }

    /**
     * Configured to request an ID token for the given server client ID and the user's email, which
     * getUserDetailFromAccount copies into the User.
     */
    private fun initLegacyGoogleClient() {
        val appCompatActivity = activity ?: return
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
            )
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(appCompatActivity, options)
    }

    private fun registerLifecycleObserver() {
        // An observer added late still receives ON_CREATE, because the lifecycle replays past
        // events to new observers.
        activity?.lifecycle?.addObserver(lifecycleObserver)
    }

    private val lifecycleObserver: LifecycleEventObserver =
        LifecycleEventObserver { source, event ->
            onLifecycleEvent(source, event)
        }

    /**
     * ON_CREATE registers both result launchers. ON_DESTROY detaches this observer and releases
     * the references held for that activity.
     */
    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                registerOneTapCallback()
                registerLegacyGoogleCallback()
            }

            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(lifecycleObserver)
                // The identity check means that destroying an older activity does not clear a
                // newer activity that was attached after it.
                if (activity === source) {
                    activity = null
                    authCallback = null
                    oneTapLauncher = null
                    intentLauncher = null
                    signInClient = null
                    googleSignInClient = null
                }
            }

            else -> {}
        }
    }

    /**
     * Last fallback. A cached last signed-in account is reported right away without any UI;
     * otherwise the legacy sign-in screen is launched.
     */
    private fun startLegacyGoogleSignIn() {
        val appCompatActivity = activity ?: return
        val account = GoogleSignIn.getLastSignedInAccount(appCompatActivity)
        if (account != null) {
            launch {
                Log.e("name", "${account.displayName}")
                getUserOldDetails(account)
            }
            return
        }

        val signInIntent = googleSignInClient?.signInIntent
        try {
            // Exceptions from launching are swallowed, so no callback reaches the listener in that
            // case.
            intentLauncher?.launch(signInIntent)
        } catch (e: Exception) {
            // Ignored: the sign-in screen could not be launched
        }
    }

    /**
     * The order matters: the activity must be set before the init steps, which all read it. apply
     * returns AuthManager, so calls can be chained.
     */
    fun attachActivity(appCompatActivity: AppCompatActivity) =
        apply {
            activity = appCompatActivity
            initFacebookLogin()
            initGoogleSignInRequests()
            initLegacyGoogleClient()
            registerLifecycleObserver()
        }

    /**
     * A null argument keeps the current listener rather than clearing it; only an ON_DESTROY for
     * the attached activity clears it.
     */
    fun setAuthCallback(callback: AuthCallback?) = apply {
        callback?.let { listener -> authCallback = listener }
    }

    /**
     * Entry point for Google sign-in. The listeners are tied to the activity, so Play services
     * drops them once the activity stops.
     */
    fun startOneTapSignIn() {
        val appCompatActivity = activity ?: return
        val request = beginSignInRequest ?: return
        signInClient?.beginSignIn(request)
            ?.addOnSuccessListener(appCompatActivity) { result ->
                OneTapResultHandler.launchOneTapUi(result)
            }
            ?.addOnFailureListener(appCompatActivity) { exception ->
                launchOneTapFailure(appCompatActivity, exception)
            }
    }

    /**
     * Starts the One Tap UI from a successful beginSignIn result; its outcome returns through
     * handleOneTapResult.
     */
    private object OneTapResultHandler {
        fun launchOneTapUi(result: BeginSignInResult) {
            try {
                val intentSender = result.pendingIntent.intentSender
                val intentRequest = IntentSenderRequest.Builder(intentSender).build()
                oneTapLauncher?.launch(intentRequest)
            } catch (e: IntentSender.SendIntentException) {
                Log.e("Google Auth", "Couldn't start One Tap UI: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Only Facebook needs this forwarding; the Google routes get their results from the registered
     * launchers.
     */
    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }
}
