/*
 * Hosts the app's main screen, with three bottom-navigation tabs, and connects in-app broadcasts
 * with a background WebSocket service. initWidget sets up the navigation and shows the home
 * fragment. It also attaches a badge to the second tab's view, registers a receiver for five
 * actions, and starts and binds the socket service; onDestroy undoes the receiver and the binding.
 * Socket JSON arrives as "socket_msg" broadcasts, is parsed with Gson, updates the badge and is
 * rebroadcast as unread-alarm or missed-call intents, while read confirmations go back out through
 * the bound service. A call-audio broadcast leads to uploading the recorded file through the
 * presenter, and onCreate asks the presenter for a newer APK version.
 */
package com.pelvalix.min;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.libcommon.utils.FileUtils;
import com.example.libcommon.utils.LogUtils;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.pelvalix.min.base.BaseMinActivity;
import com.pelvalix.min.mode.MissedAlarmMsg;
import com.pelvalix.min.mode.MissedCallMsg;
import com.pelvalix.min.mode.RecordBean;
import com.pelvalix.min.mode.RecordResult;
import com.pelvalix.min.mode.VersionBean;
import com.pelvalix.min.mode.WebSocketMsg;
import com.pelvalix.min.mvp.contract.MainContract;
import com.pelvalix.min.mvp.presenter.MainPresenter;
import com.pelvalix.min.network.socket.JWebSocketClientService;
import com.pelvalix.min.offlinepush.TUIOfflinePushManager;
import com.pelvalix.min.trtccalling.CallService;
import com.pelvalix.min.ui.home.HomeFragment;
import com.pelvalix.min.ui.me.MeFragment;
import com.pelvalix.min.ui.service.ServiceFragment;
import com.pelvalix.min.util.APKVersionCodeUtils;
import com.pelvalix.min.util.DownloadUtils;
import com.pelvalix.min.util.LogoutUtil;

import java.io.File;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseMinActivity<MainContract.Presenter> implements BottomNavigationView.OnNavigationItemSelectedListener, MainContract.View {
    /**
     * Tag for the log lines written in onCreate and uploadFile.
     */
    private static final String TAG =MainActivity.class.getSimpleName() ;

    @BindView(R.id.nav_view)
    BottomNavigationView bottomNavigationView;
    /**
     * Set in onServiceConnected and reset to null in onServiceDisconnected; the two hasRead
     * methods send through it, so they need a live connection.
     */
    private JWebSocketClientService webSocketService;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    /**
     * One instance reused each time the home tab is chosen, while the other two tabs get a fresh
     * fragment per selection.
     */
    private HomeFragment mHomeFragment = new HomeFragment();
    private MainReceiver mainReceiver;
    private QBadgeView qBadgeMessage;//角标
    private int num=1;
    private boolean isNeedCheck=true;
    /**
     * Holds the alarm count total computed when an alarm message is marked read.
     */
    private int badgeNum;
    /**
     * Last "isRescue" extra from a call-audio broadcast, passed on to the upload.
     */
    private boolean isRescue;
    /**
     * Created only in onVersionUpgrade when a newer version exists; onActivityResult calls
     * installApk on it.
     */
    private DownloadUtils downloadUtils;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,MainActivity.class));
    }
    //动态注册广播
    private void doRegisterReceiver()
    {
        mainReceiver = new MainReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("socket_msg");
        filter.addAction("invalid_token");
        filter.addAction("has_read_alarm_msg");
        filter.addAction("has_read_missed_call_msg");
        filter.addAction("com.example.pelvalix.audio");
        // Listens for five actions; RECEIVER_NOT_EXPORTED means only broadcasts from this app
        // reach the receiver.
        ContextCompat.registerReceiver(this, mainReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unRegisterReceiver(){
        // Called from onDestroy, so it relies on doRegisterReceiver having run in initWidget;
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        unregisterReceiver(mainReceiver);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initView();
        // The menu view is the navigation view's first child, and its child at index 1 is the
        // second tab's item, which the badge is bound to.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        View msgView = menuView.getChildAt(1);
        replaceFragment(mHomeFragment);//默认首页
        qBadgeMessage = new QBadgeView(this);
        qBadgeMessage.bindTarget(msgView);
        qBadgeMessage.setBadgeGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        doRegisterReceiver();
        // Starts and binds the socket service; onDestroy unbinds it.
        bindService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume but stopped only in onDestroy.
        CallService.start(this);
    }

    public void initView() {
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        // A null tint list keeps the icons' own colours instead of tinting them by selection
        // state.
        bottomNavigationView.setItemIconTintList(null);
    }

    //未接打来电、未接视频
    private void missCallMsg(MissedCallMsg missedCallMsg){
        if (missedCallMsg!=null){
            // Only a message with status "0" and a count of 0 is dropped; status "0" with count 2,
            // or any other status, is still rebroadcast.
            if (missedCallMsg.getStatus().equals("0")&&missedCallMsg.getCount()==0){
                return;
            }
            sendCallBroadcast(missedCallMsg);
        }
    }

    private void missAlarmMsg(MissedAlarmMsg missedAlarmMsg){
        if (missedAlarmMsg!=null){
            sendAlarmBroadcast(missedAlarmMsg);
            // The badge shows the sum of the three alarm counts, e.g. 1 on/offline + 2 temperature
            // + 0 smoke shows 3; missed calls do not change it.
            qBadgeMessage.setBadgeNumber(missedAlarmMsg.onAndOfflineCount()+missedAlarmMsg.temperatureCount()+missedAlarmMsg.smokeCount());
        }else {
            // A null message clears the badge.
            qBadgeMessage.setBadgeNumber(0);
        }
    }



    private void sendAlarmBroadcast(MissedAlarmMsg msg) {
        Intent intent=new Intent();
        intent.setAction("un_read_alarm_msg");
        // The whole message object rides in the extra, so receivers of "un_read_alarm_msg" get
        // every count at once.
        intent.putExtra("alarm_msg_count", msg);
        sendBroadcast(intent);
    }


    private void sendCallBroadcast(MissedCallMsg msg){
        Intent intent=new Intent();
        intent.setAction("un_read_missed_call_msg");
        // Receivers of "un_read_missed_call_msg" get the full call message under "call_msg_count".
        intent.putExtra("call_msg_count", msg);
        sendBroadcast(intent);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch checks the item itself and returns false, which tells the navigation view
        // not to select it on its own. An unknown id changes nothing. Service and Me fragments are
        // rebuilt on each selection, so their state is not kept across tab switches.
        switch (item.getItemId()) {

            case R.id.navigation_home:
                replaceFragment(mHomeFragment);
                item.setChecked(true);
                return false;
            case R.id.navigation_notice:
                ServiceFragment serviceFragment = new ServiceFragment();
                replaceFragment(serviceFragment);
                item.setChecked(true);
                return false;
            case R.id.navigation_me:
                MeFragment meFragment = new MeFragment();
                replaceFragment(meFragment);
                item.setChecked(true);
                return false;
            default:
                break;
        }

        return false;
    }

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.nav_host_fragment, fragment);
        // commit() runs the replacement later on the main thread and throws IllegalStateException
        // if called after the activity has saved its state.
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG,"onCreate"+getIntent());
        // Passes the launching intent to the offline push manager.
        TUIOfflinePushManager.getInstance().clickNotification(getIntent());
        // Runs the version check on every creation; the answer comes back through
        // onVersionUpgrade.
        mPresenter.versionUpgrade();
    }

    @Override
    protected void onActivityResult(int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2020 reads the legacy INSTALL_NON_MARKET_APPS setting, which defaults to 0
        // when unset. A value of 1 installs only on API 26 and above and does nothing below that;
        // any other value shows a toast.
        if (requestCode==2020){
            int installNonMarketApps = Settings.Secure.getInt(getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0);
            if (installNonMarketApps==1){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    downloadUtils.installApk();
                }
            }else {
                Toast.makeText(this,"请在设置中同意安装位置权限才可安装",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected MainContract.Presenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    private void badgeNum(int num){
        qBadgeMessage.setBadgeNumber(num);
    }
    /**
     * Casting to JWebSocketClientBinder works only for a local binder from a service in this
     * process.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            webSocketService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            webSocketService = null;
        }
    };

    /**
     * Starting the service before binding keeps it running after onDestroy unbinds, because a
     * started service lives until it is stopped.
     */
    private void bindService() {
        Intent intent = new Intent(this, JWebSocketClientService.class);
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    //点击广播消息后，将消息发送给后台，所以后台才能减掉相应的未读消息
    public void hasReadAlarmMsg(MissedAlarmMsg msg){
        Gson gson=new Gson();
        WebSocketMsg socketMsg = new WebSocketMsg();
        socketMsg.setMissedAlarmMsg(msg);
        String json = gson.toJson(socketMsg,WebSocketMsg.class);
        webSocketService.sendMsg(json);
    }

    /**
     * Same path as hasReadAlarmMsg, but with only the missed-call field set.
     */
    public void hasReadCallRecordMsg(MissedCallMsg callMsg){

        Gson gson=new Gson();
        WebSocketMsg socketMsg = new WebSocketMsg();
        socketMsg.setMissedCallMsg(callMsg);
        String json = gson.toJson(socketMsg,WebSocketMsg.class);
        webSocketService.sendMsg(json);
    }

    private void requestCallAudio(RecordBean bean){
        // The presenter's reply comes back through onAddCallLog.
        mPresenter.addCallLog(bean);
    }

    /**
     * Takes the recording path held by the application and uploads it only when the path is
     * non-empty and FileUtils.isFile accepts it; otherwise nothing is sent and no callback fires.
     */
    private void uploadFile(String telephone,String callDuration,String status,String startTime,String endTime,
                            String groupNo,String callerNo,String type,
                            String doorNum, boolean isRescue){

        String audioPath = MinApplication.getInstance().getAudioPath();
        if (!TextUtils.isEmpty(audioPath)){
            File file = new File(audioPath);
            LogUtils.d(TAG,"================="+ FileUtils.isFile(file));
            if (FileUtils.isFile(file)){
                mPresenter.uploadFile(telephone,callDuration,status,startTime,endTime,groupNo,callerNo,type,doorNum,isRescue,file);
            }
        }

    }

    @Override
    public void onUploadFileSuccess() {

    }

    @Override
    public void onUploadFileFail() {

    }


    @Override
    public void onVersionUpgrade(VersionBean bean) {
        // Downloads only when the bean is present, its version code is above the installed one and
        // its file path is non-empty, e.g. server 12 against installed 11 downloads, while 11
        // against 11 does not.
        if (bean!=null&&(bean.getVersionCode()>APKVersionCodeUtils.getVersionCode(this))
                &&!TextUtils.isEmpty(bean.getFilePath())){
            downloadUtils=new DownloadUtils(this);
            downloadUtils.downloadAPK(bean.getFilePath(),bean.getTitle(),bean.getContent());
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down what onResume and initWidget set up: the call service, the receiver and the
        // socket binding.
        super.onDestroy();
        CallService.stop(this);
        unRegisterReceiver();
        unbindService(serviceConnection);
    }

    @Override
    public void onAddCallLog(RecordResult result) {

    }


    /**
     * Inner class, so it runs on the main thread and reaches the activity's badge, service and
     * presenter directly.
     */
    private class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String socketAction = intent.getAction();
            // The alarm and call parts are handled independently, so one message can update the
            // badge and rebroadcast a missed call together.
            if ("socket_msg".equals(socketAction)){
                String json = intent.getStringExtra("message");
                Gson gson = new Gson();
                WebSocketMsg webSocketMsg = gson.fromJson(json, WebSocketMsg.class);
                MissedAlarmMsg missedAlarmMsg = webSocketMsg.getMissedAlarmMsg();
                if (missedAlarmMsg!=null){
                    missAlarmMsg(missedAlarmMsg);
                }
                MissedCallMsg missedCallMsg = webSocketMsg.getMissedCallMsg();
                if (missedCallMsg!=null){
                    missCallMsg(missedCallMsg);
                }
                webSocketMsg.getPayMsg();
            }else if (socketAction.equals("invalid_token")){
                // An invalid token clears the login through LogoutUtil.
                LogoutUtil.clearLogout(MainActivity.this);
            }else if (socketAction.equals("has_read_alarm_msg")){
                // Reports the read alarm message to the server, then sets the badge and badgeNum
                // to the sum of that message's three counts.
                MissedAlarmMsg missedAlarmMsg = (MissedAlarmMsg) intent.getSerializableExtra("read_alarm_msg");
                hasReadAlarmMsg(missedAlarmMsg);
                badgeNum = missedAlarmMsg.onAndOfflineCount()+missedAlarmMsg.temperatureCount()+missedAlarmMsg.smokeCount();
                qBadgeMessage.setBadgeNumber(missedAlarmMsg.onAndOfflineCount()+missedAlarmMsg.temperatureCount()+missedAlarmMsg.smokeCount());

            }else if (socketAction.equals("has_read_missed_call_msg")){
                MissedCallMsg callMsg= (MissedCallMsg) intent.getSerializableExtra("read_call_msg");
                // Reports the read call message; the following missCallMsg(null) passes its null
                // check and sends nothing.
                hasReadCallRecordMsg(callMsg);
                missCallMsg(null);
            } else if (socketAction.equals("com.example.pelvalix.audio")){

                // Times default to 0 when absent. Duration is endTime minus startTime in the
                // extras' own unit, e.g. 1000 and 61000 give 60000, but a status of "0" keeps it
                // at 0.
                long startTime = intent.getLongExtra("startTime", 0);
                long endTime = intent.getLongExtra("endTime", 0);
                String type = intent.getStringExtra("type");
                String callerNo = intent.getStringExtra("identityId");

                String telephone = intent.getStringExtra("bIdentity");
                String doorNum = intent.getStringExtra("port");
                String callStatus = intent.getStringExtra("status");
                isRescue = intent.getBooleanExtra("isRescue",false);
                long duration =0;
                if (!"0".equals(callStatus)) {
                    duration = endTime - startTime;
                }

                // Without a stored group number, the upload is skipped entirely.
                String groupNo = AppSetting.getAppSharedPrefs().getString("groupNo");
                if(TextUtils.isEmpty(groupNo)){
                    return;
                }
                // Numeric values are turned into strings with +"" before being passed to the
                // presenter.
                uploadFile(telephone,duration+"",callStatus,startTime+"",endTime+"",groupNo,callerNo,type,doorNum,isRescue);
            }else if (socketAction.equals("call_end")){
            }
        }
    }

}
