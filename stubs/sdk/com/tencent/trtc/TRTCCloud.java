// Stand-in for Tencent TRTC's TRTCCloud: rooms of the users of this process, in memory; with no camera, microphone or renderer, video is a flag and a recording is silence as long as it ran. sharedInstance is the app's; a far end uses new TRTCCloud().
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class TRTCCloud {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, List<TRTCCloud>> sRooms = new HashMap<>();
    private static TRTCCloud sInstance;
    private TRTCCloudListener mListener;
    private String mUserId;
    private List<TRTCCloud> mRoom;
    private boolean mVideo;
    private String mRecordPath;
    private long mRecordStart;

    public static TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        mUserId = params.userId;
        mRoom = sRooms.computeIfAbsent(params.roomId, id -> new ArrayList<>());
        for (TRTCCloud other : mRoom) {
            other.meet(this);
            meet(other);
        }
        mRoom.add(this);
    }

    private void meet(TRTCCloud user) {
        String userId = user.mUserId;
        send(l -> l.onRemoteUserEnterRoom(userId));
        if (user.mVideo) {
            send(l -> l.onUserVideoAvailable(userId, true));
        }
    }

    public void exitRoom() {
        if (mRoom == null) {
            return;
        }
        stopAudioRecording();
        mRoom.remove(this);
        for (TRTCCloud other : mRoom) {
            other.send(l -> l.onRemoteUserLeaveRoom(mUserId, 0));
        }
        mRoom = null;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        setVideo(true);
    }

    public void stopLocalPreview() {
        setVideo(false);
    }

    private void setVideo(boolean video) {
        if (mVideo == video) {
            return;
        }
        mVideo = video;
        if (mRoom != null) {
            for (TRTCCloud other : mRoom) {
                if (other != this) {
                    other.send(l -> l.onUserVideoAvailable(mUserId, video));
                }
            }
        }
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    public int startAudioRecording(TRTCCloudDef.TRTCAudioRecordingParams params) {
        mRecordPath = params.filePath;
        mRecordStart = SystemClock.elapsedRealtime();
        return 0;
    }

    /** Writes the recording as a WAV file: 8 kHz, 16-bit mono silence. */
    public void stopAudioRecording() {
        if (mRecordPath == null) {
            return;
        }
        int size = (int) (SystemClock.elapsedRealtime() - mRecordStart) * 16;
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(size);
        File file = new File(mRecordPath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        } catch (IOException e) {
            e.printStackTrace();
        }
        mRecordPath = null;
    }

    private void send(Consumer<TRTCCloudListener> event) {
        List<TRTCCloud> room = mRoom;
        MAIN.post(() -> {
            if (mRoom == room && mListener != null) {
                event.accept(mListener);
            }
        });
    }
}
