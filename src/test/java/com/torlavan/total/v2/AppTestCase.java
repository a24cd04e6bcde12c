package com.torlavan.total.v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.torlavan.total.v2.backend.BackendServer;
import com.torlavan.total.v2.backend.Store;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.torlavan.total.v2.ui.main.SplashVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** The app under Robolectric against the backend stand-in, reset to its seed before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final BackendServer backend = BackendServer.start();

    @Before
    public void resetBackend() throws ReflectiveOperationException {
        backend.reset();
        // ButterKnife drops taps until the main looper re-enables them (a static flag): a test that
        // ended right after a tap would leave it off for the next one
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the app's static state outlives an activity, as in one process
        HomeActivity.LOGINSTATUS = "0";
        SplashVideo.isCreateNotificationUser = false;
        // an installed app is signed; Robolectric's package has no signature of its own
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("30820122")};
    }

    /**
     * Ends the test only once nothing that it started off the main thread can still post to the
     * main looper, where it would run in the next test's setup: the app's calls end, then the image
     * loads (Glide waits for its threads, Picasso's are stopped and the next test gets a new one).
     */
    @After
    public void settle() throws ReflectiveOperationException {
        waitForCalls();
        Glide.tearDown();
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso picasso = (Picasso) singleton.get(null);
        singleton.set(null, null);
        if (picasso != null) picasso.shutdown();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in the seeded member as LoginActivity leaves it: the session in Hawk and the "login"
     * preference (HomeActivity's LOGINSTATUS follows when Home opens).
     */
    public static Store.Member signIn() {
        Store.Member member = backend.store().members.get(0);
        Hawk.put("phone", member.phone());
        Hawk.put("password", member.password);
        Hawk.put("name", member.profile.get("Firstname").getAsString());
        Hawk.put("surname", member.profile.get("Surname").getAsString());
        Hawk.put("cardNo", member.cardNo());
        Hawk.put("carStatus", 0);
        Hawk.put("profil_image", "");
        Hawk.put("mobilePaymentIntro", 0);
        Hawk.put("refCode", member.profile.get("RefCode").getAsString());
        Hawk.put("copCode", member.profile.get("Segment").getAsString());
        Hawk.put("plate", member.profile.get("VehicleNo1").getAsString());
        Hawk.put("validUser", true);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("login", true).commit();
        HomeActivity.LOGINSTATUS = "1";
        return member;
    }

    /**
     * Runs the main looper until the condition holds: the backend answers on other threads. A view
     * that a loading skeleton still keeps out of the layout (a NullPointerException) is not there yet.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        NullPointerException notYet = null;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (NullPointerException e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what, notYet);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the app has no call running or queued, and their answers have run. */
    public static void waitForCalls() {
        okhttp3.Dispatcher calls = ((OkHttpClient) App.getNetwork().callFactory()).dispatcher();
        waitFor("the app's calls to end", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The next activity that the given one starts, once it has started one (the system's permission prompt aside). */
    public static Intent nextStarted(Activity activity) {
        waitFor("an activity started by " + activity.getClass().getSimpleName(), () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                shadowOf(activity).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text a TextView of the activity shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
