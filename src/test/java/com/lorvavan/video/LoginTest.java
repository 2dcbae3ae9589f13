/*
 * Drives the sign-in and onboarding screens under Robolectric, from app launch through the email,
 * register, Google and Facebook paths, against the backend that TestSupport.WithBackend supplies.
 * The helpers chain together: start() launches the app and returns its first activity,
 * awaitStarted polls that activity's queue of started intents and checks which screen comes next,
 * and open builds that screen from the intent. Each hop is therefore driven as a separate
 * Robolectric activity rather than through real navigation. The state that survives the hops is
 * the UserManager singleton session and the NIMClient status, and the tests assert on both after
 * each step.
 */
package com.lorvavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.lorvavan.video.application.MyApplication;
import com.lorvavan.video.module.ui.activity.CompleteInformationActivity;
import com.lorvavan.video.module.ui.activity.LoginActivity;
import com.lorvavan.video.module.ui.activity.LoginIndexActivity;
import com.lorvavan.video.module.ui.activity.MainActivity;
import com.lorvavan.video.module.ui.activity.RegisterActivity;
import com.lorvavan.video.module.ui.activity.UploadAvatarActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import api.DateUtils;
import api.UserManager;
import login.LoginNavigator;

/** Login and onboarding, from the app's start against the backend, IM and sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LoginTest extends TestSupport.WithBackend {
    /** Each test starts signed out against a freshly seeded backend, with no sign-in accounts handed out. */
    @Before
    public void signedOut() throws Exception {
        restartBackend();
        // UserManager is a process-wide singleton that outlives every activity, so without this
        // the previous test's session would carry over.
        UserManager.getInstance().clear();
        GoogleSignIn.setStandInAccount(null, null);
        LoginManager.setStandInAccount(null, null);
    }

    private static LoginIndexActivity start() throws Exception {
        // The cast assumes a signed-out launch lands on LoginIndexActivity; a ClassCastException
        // here means the app opened some other screen first.
        Activity activity = AppStart.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        return (LoginIndexActivity) activity;
    }

    private static Intent awaitStarted(Activity activity, Class<?> screen) {
        // The one-element array lets the lambda store the intent it polled, since a lambda can
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so an unrelated intent queued
        // first fails the class check below instead of being skipped.
        TestSupport.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the binding is inflated
        // and the views accept clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static LoginActivity emailScreen(LoginIndexActivity index) {
        // The click only starts LoginActivity while the agreement checkbox is selected, which it
        // is by default after launch.
        index.binding.emailButton.performClick();
        return open(LoginActivity.class, awaitStarted(index, LoginActivity.class));
    }

    /** Fills the email screen and presses its login button. */
    private static LoginActivity logInByEmail(String account, String password) throws Exception {
        LoginActivity login = emailScreen(start());
        login.binding.accountInput.setText(account);
        login.binding.passwordInput.setText(password);
        // Returns straight after the click; the server answer arrives later, so callers wait for
        // either the next screen or a toast.
        login.binding.loginButton.performClick();
        return login;
    }

    /** Google sign-in: the sign-in screen answers with the stand-in account; then the login's next screen. */
    private static Intent signInWithGoogle(LoginIndexActivity index, Class<?> next) {
        index.binding.googleButton.performClick();
        // Taken without waiting, so the click must queue the sign-in intent synchronously.
        Intent signIn = shadowOf(index).getNextStartedActivity();
        // Hands RESULT_OK and the data GoogleSignIn.standInResult() builds back to the index, as
        // if the sign-in screen had returned.
        shadowOf(index).receiveResult(signIn, Activity.RESULT_OK, GoogleSignIn.standInResult());
        return awaitStarted(index, next);
    }

    @Test
    public void appStartsOnTheLoginScreenWithTheTermsAccepted() throws Exception {
        LoginIndexActivity index = start();
        // The buttons' visibility follows server flags that arrive after launch, so the test waits
        // on one button before checking the other.
        TestSupport.await(() -> index.binding.googleButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, index.binding.facebookButton.getVisibility());
        // The checkbox tracks its state with isSelected rather than a checked state.
        assertTrue(index.binding.agreementCheckbox.isSelected());
        assertEquals("I have read and agree to the User Agreement and Privacy Policy",
                index.binding.clauseText.getText().toString());
    }

    @Test
    public void termsOffEveryButtonAsksToAgreeAndTheLinksOpenTheBrowser() throws Exception {
        LoginIndexActivity index = start();
        // A single click toggles the default agreement off.
        index.binding.agreementCheckbox.performClick();
        assertFalse(index.binding.agreementCheckbox.isSelected());
        String hint = index.getString(R.string.hint_agree_enter);
        for (View button : new View[]{index.binding.emailButton, index.binding.registerButton,
                index.binding.googleButton, index.binding.facebookButton}) {
            // Reset before each click, so the assertion reads the toast of this button and not the
            // identical text left by the one before.
            ShadowToast.reset();
            button.performClick();
            assertEquals(hint, ShadowToast.getTextOfLatestToast());
        }
        // None of the four refused clicks started any screen.
        assertNull(shadowOf(index).getNextStartedActivity());

        // The clause text carries exactly two clickable spans; the test expects the one at index 1
        // to open the privacy policy page in a view intent.
        ClickableSpan[] links = ((Spanned) index.binding.clauseText.getText())
                .getSpans(0, index.binding.clauseText.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(index.binding.clauseText);
        Intent browser = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://data.videoapp.example/docs/PrivacyPolicy.html", browser.getDataString());
    }

    @Test
    public void knownAccountByEmailGoesToMainSignedIn() throws Exception {
        LoginActivity login = logInByEmail("alex@example.com", "alex1234");
        // The login screen itself starts Main and finishes, which is why the finishing check is
        // made on it.
        awaitStarted(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(UserManager.getInstance().getToken().isEmpty());
        assertEquals("Alex", UserManager.getInstance().getUserInfo().name);
        // The password is kept alongside the token, and the logout test depends on that to sign in
        // again.
        assertEquals("alex1234", UserManager.getInstance().getSavedPassword());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // The IM account is the user's IM id from the backend's seed data, not the email.
        assertEquals("nim10001", NIMClient.getCurrentAccount());
    }

    @Test
    public void wrongPasswordShowsTheFailureAndSavesNothing() throws Exception {
        LoginActivity login = logInByEmail("alex@example.com", "wrong");
        // The refusal comes back asynchronously, so the toast is awaited before checking that no
        // screen opened and no token was stored.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(UserManager.getInstance().getToken().isEmpty());
    }

    @Test
    public void emptyFieldsMeetTheServersRefusal() throws Exception {
        LoginActivity login = emailScreen(start());
        // The login screen does no local check of the empty fields; the request goes to the server
        // and fails with the same message as a wrong password.
        login.binding.loginButton.performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void serverFlagsHideTheGoogleButton() throws Exception {
        // The first flag controls the Google button and the second the Facebook one. It is set
        // before start() so the launch reads it.
        backend.setLoginButtons(false, true);
        LoginIndexActivity index = start();
        TestSupport.await(() -> index.binding.facebookButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, index.binding.googleButton.getVisibility());
    }

    /** A new Google account: CompleteInformation, the avatar step, then Main with the session and IM login. */
    @Test
    public void newAccountViaGoogleCompletesTheProfileThenReachesMain() throws Exception {
        GoogleSignIn.setStandInAccount("google-id-new", "new@example.com");
        Intent complete = signInWithGoogle(start(), CompleteInformationActivity.class);
        // The token is already stored before the profile is complete, because the sign-in answer
        // is saved as soon as it arrives.
        assertFalse(UserManager.getInstance().getToken().isEmpty());

        CompleteInformationActivity info = open(CompleteInformationActivity.class, complete);
        // Choosing female stores gender "2", while skipping stores "1".
        info.binding.ivFemale.performClick();
        info.binding.tvRegister.performClick();
        Intent avatar = awaitStarted(info, UploadAvatarActivity.class);
        assertEquals("2", UserManager.getInstance().getUserInfo().userGender);

        UploadAvatarActivity avatarStep = open(UploadAvatarActivity.class, avatar);
        // Backing out of the avatar step without uploading still reaches Main, and IM is logged in
        // by then.
        avatarStep.binding.ivTitleBack.performClick();
        awaitStarted(avatarStep, MainActivity.class);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(UserManager.getInstance().getUserInfo().nimId, NIMClient.getCurrentAccount());
        assertEquals("2", UserManager.getInstance().getUserInfo().userGender);
        assertEquals("new", UserManager.getInstance().getUserInfo().name); // the Google account's email, first part
    }

    @Test
    public void facebookLoginNewThenKnownAccount() throws Exception {
        LoginManager.setStandInAccount("fb-new", "fb-token");
        LoginIndexActivity index = start();
        // Unlike the Google path, no result is fed back here: LoginManager answers with the
        // account set above on its own.
        index.binding.facebookButton.performClick();
        Intent complete = awaitStarted(index, CompleteInformationActivity.class);
        CompleteInformationActivity info = open(CompleteInformationActivity.class, complete);
        info.binding.tvSkip.performClick();
        awaitStarted(info, UploadAvatarActivity.class);

        // Only the local session is cleared. The backend keeps the account made by the first
        // login, so the same Facebook id now goes straight to Main.
        UserManager.getInstance().clear();
        LoginIndexActivity again = start();
        again.binding.facebookButton.performClick();
        awaitStarted(again, MainActivity.class);
        assertFalse(UserManager.getInstance().getToken().isEmpty());
    }

    @Test
    public void skipSendsTheDefaultBirthdayAndGender() throws Exception {
        GoogleSignIn.setStandInAccount("google-id-skip", "skip@example.com");
        CompleteInformationActivity info = open(CompleteInformationActivity.class,
                signInWithGoogle(start(), CompleteInformationActivity.class));
        info.binding.tvSkip.performClick();
        awaitStarted(info, UploadAvatarActivity.class);
        assertEquals("1", UserManager.getInstance().getUserInfo().userGender);
        // The expected age is computed from the default birthday with DateUtils.getAge, so it
        // follows the current date rather than a fixed number.
        assertEquals(DateUtils.getAge("1992-01-01"), UserManager.getInstance().getUserInfo().age);
    }

    @Test
    public void completeInformationWithoutTheLoginAnswerCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteInformationActivity.class);
        // An empty bundle carries no login answer.
        intent.putExtra(CompleteInformationActivity.EXTRA_LOGIN_BUNDLE, new android.os.Bundle());
        // Only create() runs because the activity finishes inside onCreate; it shows network_error
        // first.
        CompleteInformationActivity info = Robolectric.buildActivity(CompleteInformationActivity.class, intent).create().get();
        assertTrue(info.isFinishing());
        assertEquals(info.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerMakesANewAccountThatCompletesItsProfile() throws Exception {
        LoginIndexActivity index = start();
        index.binding.registerButton.performClick();
        RegisterActivity register = open(RegisterActivity.class, awaitStarted(index, RegisterActivity.class));
        register.binding.accountInput.setText("new@example.com");
        register.binding.passwordInput.setText("secret12");
        register.binding.registerButton.performClick();
        awaitStarted(register, CompleteInformationActivity.class);
        // Registration stores a session before the profile screen, just as social sign-in does.
        assertFalse(UserManager.getInstance().getToken().isEmpty());
    }

    @Test
    public void registerWithATakenEmailShowsTheServersMessage() throws Exception {
        LoginIndexActivity index = start();
        index.binding.registerButton.performClick();
        RegisterActivity register = open(RegisterActivity.class, awaitStarted(index, RegisterActivity.class));
        register.binding.accountInput.setText("alex@example.com");
        register.binding.passwordInput.setText("whatever1");
        register.binding.registerButton.performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the server's message text as it arrives, not a string resource.
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToTheLoginScreen() throws Exception {
        LoginActivity login = logInByEmail("alex@example.com", "alex1234");
        awaitStarted(login, MainActivity.class);

        // startLogin acts as logout. It clears the session and IM login, then restarts the index
        // with FLAG_ACTIVITY_CLEAR_TASK so no screen of the old session stays in the task.
        LoginNavigator.startLogin(login);
        Intent back = awaitStarted(login, LoginIndexActivity.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(UserManager.getInstance().getToken().isEmpty());
        assertNull(UserManager.getInstance().getUserInfo());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        // The saved account (the user's id) and password still sign in again.
        LoginActivity again = emailScreen(start());
        // The account field is prefilled with the user id "10001", not the email used to log in,
        // and the kept password lets the login succeed without typing anything.
        assertEquals("10001", again.binding.accountInput.getText().toString());
        again.binding.loginButton.performClick();
        awaitStarted(again, MainActivity.class);
    }
}
