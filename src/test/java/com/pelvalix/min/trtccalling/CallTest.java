/*
 * Tests audio and video calls between the logged-in user and simulated far ends: lift terminals
 * and maintenance staff. Each FarEnd logs its own IM client in, records invitations, cancellations
 * and rejections through signaling callbacks, and tracks who is in its TRTC room. logInWithLift
 * prepares the server (project name, terminal, lift on port 1) and runs CallService. open and
 * startCallService build the screens and services the app asked for and keep their controllers, so
 * closeFinished and endCalls can destroy them. seconds, settle and waitFor let timers, server
 * calls and callbacks catch up, and nextUpload reads the call record the app uploads after a
 * hang-up.
 */
package com.pelvalix.min.trtccalling;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.example.libcommon.base.DataSource;
import com.example.libcommon.http.Http;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvalix.min.AppSetting;
import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.MainActivity;
import com.pelvalix.min.R;
import com.pelvalix.min.mode.LiftInformation;
import com.pelvalix.min.mode.Login;
import com.pelvalix.min.mode.RescueBean;
import com.pelvalix.min.network.MinManager;
import com.pelvalix.min.trtccalling.videolayout.TRTCVideoLayoutManager;
import com.pelvalix.min.ui.CallDetailsActivity;
import com.pelvalix.min.ui.home.activity.LiftDetailsActivity;
import com.pelvalix.min.ui.me.activity.CallToMaintenancePersonnelActivity;
import com.pelvalix.min.ui.me.activity.HelpDetailsActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Calls with lift terminals and maintenance staff (TRTC login of J04, J08, J16, J20-J24, J43). The far
 * end is played through the IM and TRTC stand-ins' own calls.
 */
public class CallTest extends AppTestCase {
    /**
     * Controllers of every screen built through open. endCalls destroys them last to first, and
     * closeFinished destroys the ones that finished.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Controllers of each CallService started through startCallService, destroyed after the
     * screens in endCalls.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();
    /**
     * Each FarEnd adds itself here in its constructor, so endCalls can close it; the size also
     * feeds the room number in call.
     */
    private final List<FarEnd> farEnds = new ArrayList<>();

    /** A lift terminal or a maintenance person: its own IM client and TRTC user. */
    private class FarEnd extends V2TIMSignalingListener {
        final String id;
        final V2TIMManager im = new V2TIMManager();
        final TRTCCloud trtc = new TRTCCloud();
        /**
         * User ids currently in this far end's TRTC room, kept by the listener below. Tests wait
         * on it to see the app's user join or leave.
         */
        final Set<String> peers = new HashSet<>();
        /**
         * inviteId is the current invitation, whether received or sent, and is cleared when
         * cancelled. data is that invitation's JSON. rejectedBy is the invitee who last rejected
         * this far end's invitation.
         */
        String inviteId, data, rejectedBy;

        FarEnd(String id) {
            this.id = id;
            // Logging in under its own id lets the app's invitations reach this far end.
            im.login(id, "", null);
            im.signaling().addSignalingListener(this);
            trtc.setListener(new TRTCCloudListener() {
                @Override
                public void onRemoteUserEnterRoom(String userId) {
                    peers.add(userId);
                }

                @Override
                public void onRemoteUserLeaveRoom(String userId, int reason) {
                    peers.remove(userId);
                }
            });
            farEnds.add(this);
        }

        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            inviteId = inviteID;
            this.data = data;
        }

        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            // Clearing to null lets tests detect the cancellation by waiting for inviteId == null.
            inviteId = null;
        }

        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            rejectedBy = invitee;
        }

        /**
         * Blocks until an invitation has arrived, accepts it, then enters the TRTC room whose
         * number the caller put under roomId in the data.
         */
        void answer() {
            waitFor(id + "'s invitation", () -> inviteId != null);
            im.signaling().accept(inviteId, null, null);
            // The data must be JSON with an integer roomId, or parsing fails here.
            enter(new Gson().fromJson(data, JsonObject.class).get("roomId").getAsInt());
        }

        /** Calls the user from port 1 (callType 1 audio, 2 video), as a lift terminal does. */
        void call(String userId, int callType) {
            // Mixes the far-end count with part of the clock, so repeated calls are unlikely to
            // share a room. With two far ends and nanoTime % 100000 = 4567, the room is 1000 + 2 +
            // 4567 = 5569.
            int roomId = 1000 + farEnds.size() + (int) (System.nanoTime() % 100000);
            // The terminal is already in the room before it invites, so the app's user joins a
            // room the terminal occupies.
            enter(roomId);
            data = "{\"callType\":" + callType + ",\"roomId\":" + roomId + ",\"port\":1}";
            // The returned id is kept, so a push-carried invitation can reuse it. 30 is the
            // invitation timeout in seconds.
            inviteId = im.signaling().invite(userId, data, false, null, 30, null);
        }

        void enter(int roomId) {
            TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
            params.userId = id;
            params.roomId = roomId;
            trtc.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        }
    }

    /**
     * Registers the default ringtone with ShadowMediaPlayer (30 s long, no preparation delay) so a
     * ringing player can prepare. It also grants camera and microphone, so call screens get them
     * without asking.
     */
    @Before
    public void deviceHasRingtoneAndPermissions() {
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app(), Settings.System.DEFAULT_RINGTONE_URI),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void endCalls() {
        // Runs last to first, so screens opened later close before those under them; screens
        // closeFinished already destroyed are skipped.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        services.forEach(ServiceController::destroy);
        for (FarEnd f : farEnds) {
            // Each far end leaves its room and logs out, so no room or login is left behind for
            // the next test.
            f.trtc.exitRoom();
            f.im.logout(null);
        }
        // Runs the callbacks the teardown posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Terminal ids are T plus the phone: 13900000002 gives T13900000002. The tests name staff W
     * plus the phone.
     */
    private static String terminal(String phone) {
        return "T" + phone;
    }

    /** Names the project, adds terminal T+phone with lift 1号梯 on port 1, then logs in; CallService runs. */
    private MainActivity logInWithLift(String phone) {
        MinManager m = MinManager.instance();
        // This first login goes through the app's client, and its token is stored before the setup
        // calls that follow.
        Login login = serve(cb -> m.login(phone, "", cb));
        AppSetting.putAccessToken(login.getToken());
        serve(cb -> m.updateGroupName("110101", "", "花园小区", cb));
        serve(cb -> m.addExtension(terminal(phone), "终端", "1", cb));
        serve(cb -> m.addLiftInformation(lift(phone), cb));
        // The login through the screens then finds the project, terminal and lift already on the
        // server.
        MainActivity main = logIn(phone);
        // null accepts the first CallService start, with or without extras.
        startCallService(null);
        return main;
    }

    private static LiftInformation lift(String phone) {
        LiftInformation lift = new LiftInformation();
        lift.setFhoustId(terminal(phone));
        // The lift sits on port 1, the port FarEnd.call puts in its data.
        lift.setPort("1");
        lift.setNumberNo("101");
        lift.setLiftName("1号梯");
        return lift;
    }

    /** Runs the CallService the app started (the one with the extra, when named), as Android would. */
    private void startCallService(String extra) {
        Intent intent;
        // Skips started services until one is CallService and, when extra is given, carries that
        // extra. It fails if the queue runs out first.
        do {
            intent = shadowOf(app()).getNextStartedService();
            assertNotNull("CallService was not started", intent);
        } while (!intent.getComponent().getClassName().equals(CallService.class.getName())
                || (extra != null && !intent.hasExtra(extra)));
        ServiceController<? extends Service> service = Robolectric.buildService(CallService.class, intent);
        // create, then startCommand with flags 0 and start id 1, as the system would; the
        // controller is kept for teardown.
        services.add(service.create().startCommand(0, 1));
        shadowOf(getMainLooper()).idle();
    }

    /** Starts the screen the app opened last, keeping it to close it as Android would. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Class<T> type) {
        // Takes the next started intent, asserts it targets the expected class, then builds that
        // screen with this intent and runs it through setup.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup().get();
    }

    /** Destroys the screens that finished, as Android does soon after. */
    private void closeFinished() {
        for (ActivityController<?> screen : screens) {
            // Robolectric leaves finished activities alive, so this runs their pause, stop and
            // destroy before tests wait on what follows a hang-up.
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the call screens' one-second timer run for the given seconds. */
    private static void seconds(int count) {
        for (int i = 0; i < count; i++) {
            // Advances the main looper's clock one second, gives the timer thread a moment, then
            // runs what it posted back.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(30);   // the timer thread's tick
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Waits until the app's server calls have answered. */
    private static void settle() {
        // Reads the OkHttpClient behind Retrofit; the wait ends when its dispatcher has no call
        // running.
        OkHttpClient client = (OkHttpClient) Http.getRetrofit().callFactory();
        waitFor("the server", () -> client.dispatcher().runningCallsCount() == 0);
    }

    private static String time(Activity screen) {
        return ((TextView) screen.findViewById(R.id.mTextTime)).getText().toString();
    }

    private static void waitForTalking(Activity screen) {
        // Each poll advances one simulated second, since the label changes only when the timer
        // ticks.
        waitFor("the talk time", () -> {
            seconds(1);
            return time(screen).startsWith("通话中...");
        });
    }

    private static Map<String, String> nextUpload(int before) {
        // before is the upload count taken before the call, so this call's record is the first one
        // added after it, at that index.
        waitFor("the call's upload", () -> server.uploads().size() > before);
        return server.uploads().get(before);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Main → 服务 → 呼梯服务 → tap 1号梯. */
    private CallDetailsActivity callFromGrid(MainActivity main) {
        // Taps the navigation item directly and idles, so the service tab is shown before its
        // entries are searched.
        main.findViewById(R.id.navigation_notice).performClick();
        shadowOf(getMainLooper()).idle();
        click(root(main), "呼梯服务");
        Activity liftCall = open(com.pelvalix.min.ui.service.activity.LiftCallActivity.class);
        // The lift grid loads from the server, so the test waits for the lift name before tapping
        // it.
        waitFor("the lift grid", () -> texts(root(liftCall)).contains("1号梯"));
        click(liftCall.findViewById(R.id.mRecyclerView), "1号梯");
        return open(CallDetailsActivity.class);
    }

    @Test
    public void liftAnswersCallFromGridAndTheRecordingIsUploaded() {
        String phone = "13900000002";
        FarEnd lift = new FarEnd(terminal(phone));
        // Upload count before the call, the index of the call's own record.
        int before = server.uploads().size();
        CallDetailsActivity call = callFromGrid(logInWithLift(phone));
        assertTrue(texts(root(call)).contains("1号梯"));
        assertTrue(time(call).startsWith("正在呼叫..."));

        // The terminal accepts and joins the room the app named in its invitation.
        lift.answer();
        waitFor("the user in the lift's room", () -> lift.peers.contains(phone));
        waitForTalking(call);
        click(root(call), "挂断");
        closeFinished();
        // Seen through onRemoteUserLeaveRoom once the hung-up screen has been destroyed.
        waitFor("the user to leave", () -> lift.peers.isEmpty());

        Map<String, String> upload = nextUpload(before);
        assertEquals(phone, upload.get("identityId"));
        assertEquals(terminal(phone), upload.get("bIdentity"));
        // callStatus 1 and isHelp false mark an answered, ordinary call.
        assertEquals("1", upload.get("callStatus"));
        assertEquals("false", upload.get("isHelp"));
        assertTrue(upload.get("file").endsWith(".wav"));
        // More than 44 bytes means the recording has audio beyond a WAV header.
        assertTrue(server.uploadedFile(before).length > 44);
    }

    @Test
    public void unansweredCallHangsUpAfterTwentySeconds() {
        String phone = "13900000003";
        FarEnd lift = new FarEnd(terminal(phone));
        CallDetailsActivity call = callFromGrid(logInWithLift(phone));
        waitFor("the invitation", () -> lift.inviteId != null);
        // After 18 seconds the call must still be ringing. The loop then advances a second at a
        // time until the screen finishes itself.
        seconds(18);
        assertFalse(call.isFinishing());
        waitFor("the hang-up", () -> {
            seconds(1);
            return call.isFinishing();
        });
    }

    @Test
    public void incomingCallShowsTheLiftAndIsAnswered() {
        String phone = "13900000004";
        logInWithLift(phone);
        FarEnd lift = new FarEnd(terminal(phone));
        int before = server.uploads().size();
        // callType 1 makes this an audio call.
        lift.call(phone, 1);
        waitFor("the incoming call", () -> shadowOf(app()).peekNextStartedActivity() != null);
        CallDetailsActivity call = open(CallDetailsActivity.class);
        waitFor("the lift's name", () -> texts(root(call)).contains("1号梯"));
        // The reject button is visible while the call waits to be answered by hand.
        assertEquals(View.VISIBLE, call.findViewById(R.id.ivReject).getVisibility());

        click(root(call), "接听");
        waitFor("the user in the lift's room", () -> lift.peers.contains(phone));
        waitForTalking(call);
        click(root(call), "挂断");
        closeFinished();

        Map<String, String> upload = nextUpload(before);
        // For an incoming call the terminal is identityId and the user bIdentity, the reverse of
        // an outgoing call.
        assertEquals(terminal(phone), upload.get("identityId"));
        assertEquals(phone, upload.get("bIdentity"));
        assertEquals("1", upload.get("callStatus"));
        assertEquals("6", upload.get("type"));
    }

    @Test
    public void autoModeAnswersIncomingCallByItself() {
        String phone = "13900000005";
        logInWithLift(phone);
        // Sets the user's answer mode on the server before the call, so the incoming screen joins
        // the room without a tap and hides reject.
        serve(cb -> MinManager.instance().answerModeUpdate(phone, "0", "1", "", "", "", "", "", "", cb));
        FarEnd lift = new FarEnd(terminal(phone));
        lift.call(phone, 1);
        waitFor("the incoming call", () -> shadowOf(app()).peekNextStartedActivity() != null);
        CallDetailsActivity call = open(CallDetailsActivity.class);

        waitFor("the user in the lift's room", () -> lift.peers.contains(phone));
        assertEquals(View.GONE, call.findViewById(R.id.ivReject).getVisibility());
        click(root(call), "挂断");
        closeFinished();
        waitFor("the user to leave", () -> lift.peers.isEmpty());
    }

    @Test
    public void rejectedCallEndsAtTheLift() {
        String phone = "13900000006";
        logInWithLift(phone);
        FarEnd lift = new FarEnd(terminal(phone));
        lift.call(phone, 1);
        waitFor("the incoming call", () -> shadowOf(app()).peekNextStartedActivity() != null);
        CallDetailsActivity call = open(CallDetailsActivity.class);

        call.findViewById(R.id.ivReject).performClick();
        waitFor("the lift to hear the rejection", () -> phone.equals(lift.rejectedBy));
        assertTrue(call.isFinishing());
        // The screen's timer thread is read by reflection before destroy, to check it ends once
        // the screen is closed.
        Thread counter = ReflectionHelpers.getField(call, "mTimeHandlerThread");
        closeFinished();
        waitFor("the call's counter thread to end", () -> !counter.isAlive());
    }

    @Test
    public void rescueButtonCallsTheLiftsMaintenanceStaff() {
        String phone = "13900000007";
        MainActivity main = logInWithLift(phone);
        // Assigns staff W+phone, named 张师傅, to the terminal's port 1.
        server.assignStaff(terminal(phone), "1", "W" + phone, "张师傅", "13700000007");
        FarEnd lift = new FarEnd(terminal(phone));
        FarEnd staff = new FarEnd("W" + phone);
        int before = server.uploads().size();
        CallDetailsActivity call = callFromGrid(main);
        lift.answer();
        settle();

        click(root(call), "救援");
        closeFinished();
        // The lift call's upload is flagged as a help call, and the rescue then opens the video
        // screen with the staff.
        assertEquals("true", nextUpload(before).get("isHelp"));
        LiftDetailsActivity group = open(LiftDetailsActivity.class);
        // The staff name is followed by a newline in the screen's text.
        assertTrue(texts(root(group)).contains("张师傅\n"));
        staff.answer();
        waitFor("the user in the staff's room", () -> staff.peers.contains(phone));
        waitForTalking(group);
        group.findViewById(R.id.rl_hangup).performClick();
        closeFinished();

        Map<String, String> upload = nextUpload(before + 1);
        // These screens upload bIdentity and callStatus as bracketed lists, one entry per callee.
        assertEquals("[W" + phone + "]", upload.get("bIdentity"));
        assertEquals("[1]", upload.get("callStatus"));
    }

    @Test
    public void rescueWithoutStaffSaysSoAndHangsUp() {
        String phone = "13900000008";
        // Only the terminal exists and no staff is assigned, so rescue is refused.
        new FarEnd(terminal(phone));
        CallDetailsActivity call = callFromGrid(logInWithLift(phone));
        settle();
        click(root(call), "救援");
        assertEquals("当前电梯未分配维保人", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
        // Refusal ends the call without opening another screen.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void incomingVideoCallShowsBothPictures() {
        String phone = "13900000009";
        logInWithLift(phone);
        FarEnd lift = new FarEnd(terminal(phone));
        int before = server.uploads().size();
        // The terminal's camera is on, so its picture can appear once the user answers.
        lift.trtc.startLocalPreview(true, null);
        lift.call(phone, 2);
        waitFor("the incoming call", () -> shadowOf(app()).peekNextStartedActivity() != null);
        LiftDetailsActivity video = open(LiftDetailsActivity.class);
        TRTCVideoLayoutManager tiles = video.findViewById(R.id.trtc_layout_manager);
        // Before answering, only one tile is laid out.
        assertEquals(1, tiles.getChildCount());

        video.findViewById(R.id.rl_dialing).performClick();
        // Two tiles, with the terminal's tile showing video, mean both pictures are up.
        waitFor("the lift's picture", () -> tiles.getChildCount() == 2
                && tiles.findCloudViewView(terminal(phone)).getVideoView().getVisibility() == View.VISIBLE);
        assertTrue(lift.peers.contains(phone));
        video.findViewById(R.id.rl_hangup).performClick();
        closeFinished();

        Map<String, String> upload = nextUpload(before);
        assertEquals(terminal(phone), upload.get("identityId"));
        assertEquals("1", upload.get("callStatus"));
    }

    @Test
    public void oneKeyVideoCallReachesTheTerminal() {
        String phone = "13900000010";
        MainActivity main = logInWithLift(phone);
        FarEnd lift = new FarEnd(terminal(phone));
        int before = server.uploads().size();
        // Starts the one-key video call directly, with the same lift record the server holds.
        LiftDetailsActivity.startHandlerCall(main, lift(phone));
        LiftDetailsActivity video = open(LiftDetailsActivity.class);
        assertTrue(texts(root(video)).contains("1号梯"));

        lift.answer();
        TRTCVideoLayoutManager tiles = video.findViewById(R.id.trtc_layout_manager);
        waitFor("the terminal's picture", () -> tiles.getChildCount() == 2);
        waitForTalking(video);
        video.findViewById(R.id.rl_hangup).performClick();
        closeFinished();
        waitFor("the user to leave", () -> lift.peers.isEmpty());

        Map<String, String> upload = nextUpload(before);
        assertEquals("[" + terminal(phone) + "]", upload.get("bIdentity"));
        assertEquals("[1]", upload.get("callStatus"));
    }

    @Test
    public void maintenancePersonIsCalledFromTheRescueOrder() {
        String phone = "13900000011";
        MainActivity main = logInWithLift(phone);
        server.assignStaff(terminal(phone), "1", "W" + phone, "李师傅", "13700000011");
        // A missed call from the terminal is recorded, a rescue order is created from it, and the
        // first listed rescue is opened.
        String callId = server.missedCall(server.groupNo(phone), terminal(phone), "1");
        MinManager m = MinManager.instance();
        serve(cb -> m.createRescue(callId, cb));
        List<RescueBean> rescues = serve(cb -> m.meetRescues("1", "5", cb));
        HelpDetailsActivity.start(main, rescues.get(0).getId());
        HelpDetailsActivity detail = open(HelpDetailsActivity.class);
        waitFor("the staff", () -> texts(root(detail)).contains("李师傅"));
        FarEnd staff = new FarEnd("W" + phone);

        click(root(detail), "呼叫");
        open(CallToMaintenancePersonnelActivity.class).onBackPressed(); // left while it rings
        waitFor("the staff's invitation", () -> staff.inviteId != null);
        closeFinished();
        // Leaving while it rings must cancel the invitation, which the staff sees as inviteId
        // cleared.
        waitFor("the invitation cancelled", () -> staff.inviteId == null);

        click(root(detail), "呼叫");
        CallToMaintenancePersonnelActivity call = open(CallToMaintenancePersonnelActivity.class);
        // The ringing label ends with a space.
        assertTrue(texts(root(call)).containsAll(Arrays.asList("李师傅", "正在呼叫... ")));
        staff.answer();
        waitForTalking(call);
        click(root(call), "挂断");
        closeFinished();
        waitFor("the user to leave", () -> staff.peers.isEmpty());
    }

    @Test
    public void pushNotificationOpensTheRingingCall() {
        String phone = "13900000012";
        logIn(phone);
        V2TIMManager.getInstance().logout(null);   // the app is gone: the invitation comes by push
        FarEnd lift = new FarEnd(terminal(phone));
        lift.call(phone, 1);
        // The push payload is built from the terminal's real invitation (id, inviter, invitees and
        // data) and passed as JSON in the ext extra.
        Map<String, Object> invitation = new HashMap<>();
        invitation.put("inviteID", lift.inviteId);
        invitation.put("inviter", lift.id);
        invitation.put("inviteeList", Arrays.asList(phone));
        invitation.put("data", lift.data);

        launch(new Intent(app(), MainActivity.class).putExtra("ext", new Gson().toJson(invitation)));
        // Picks the CallService start that carries ext, not an earlier one from the login.
        startCallService("ext");
        CallDetailsActivity call = open(CallDetailsActivity.class);
        assertTrue(texts(root(call)).contains("接听"));
        // Rejecting the push-opened call still reaches the terminal, as rejectedBy shows.
        call.findViewById(R.id.ivReject).performClick();
        waitFor("the lift to hear the rejection", () -> phone.equals(lift.rejectedBy));
    }
}
