package com.dalnolix.natasha;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.GsonUtils;
import com.dalnolix.natasha.utils.ByteUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import util.Config;

/**
 * The app's local broadcast hub. Screens and services register for actions by name, values go out
 * as the String extra "data", and sendBlueBroadcast is how a screen hands a command to BleService:
 * ACTION_BLUETH_SEND with the int extras "control" and "option" and the payload as a hex "data".
 * Callers may pass a null context at field initialisation; the app context is used once known.
 */
public class BroadcastManager {

    private static BroadcastManager instance;
    private Context context;
    /**
     * Receivers per action, newest first, and the action array each was registered with:
     * destroy(actions) ends the newest registration made with that same array, else the newest.
     */
    private final Map<String, Deque<BroadcastReceiver>> receivers = new HashMap<>();
    private final Map<BroadcastReceiver, String[]> owners = new HashMap<>();

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager();
        }
        if (instance.context == null && context != null) {
            instance.context = context;
        }
        return instance;
    }

    private LocalBroadcastManager local() {
        return LocalBroadcastManager.getInstance(App.getInstance() != null ? App.getInstance() : context);
    }

    public void addAction(String action, BroadcastReceiver receiver) {
        addAction(new String[]{action}, receiver);
    }

    public synchronized void addAction(String[] actions, final BroadcastReceiver receiver) {
        for (String action : actions) {
            BroadcastReceiver registration = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    receiver.onReceive(context, intent);
                }
            };
            local().registerReceiver(registration, new IntentFilter(action));
            Deque<BroadcastReceiver> stack = receivers.get(action);
            if (stack == null) {
                stack = new ArrayDeque<>();
                receivers.put(action, stack);
            }
            stack.push(registration);
            owners.put(registration, actions);
        }
    }

    public synchronized void destroy(String... actions) {
        for (String action : actions) {
            Deque<BroadcastReceiver> stack = receivers.get(action);
            if (stack != null && !stack.isEmpty()) {
                BroadcastReceiver registration = stack.peek();
                for (BroadcastReceiver each : stack) {
                    if (owners.get(each) == actions) {
                        registration = each;
                        break;
                    }
                }
                stack.remove(registration);
                owners.remove(registration);
                local().unregisterReceiver(registration);
            }
        }
    }

    public void sendBroadcast(String action) {
        local().sendBroadcast(new Intent(action));
    }

    public void sendBroadcast(String action, Object data) {
        Intent intent = new Intent(action);
        intent.putExtra("data", String.valueOf(data));
        local().sendBroadcast(intent);
    }

    /**
     * A String is taken as JSON already; any other object is turned into JSON.
     */
    public void sendBroadcastWithObj(String action, Object data) {
        sendBroadcast(action, data instanceof String ? data : GsonUtils.toJson(data));
    }

    public void sendBlueBroadcast(int control, int option) {
        sendBlue(control, option, new byte[0]);
    }

    /**
     * Each int is one payload byte (its low 8 bits).
     */
    public void sendBlueBroadcast(int control, int option, int... data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        sendBlue(control, option, bytes);
    }

    /**
     * The parts are sent one after another as one payload.
     */
    public void sendBlueBroadcast(int control, int option, byte[]... data) {
        sendBlue(control, option, ByteUtils.concatBytes(data));
    }

    private void sendBlue(int control, int option, byte[] data) {
        Intent intent = new Intent(Config.ACTION_BLUETH_SEND);
        intent.putExtra("control", control);
        intent.putExtra("option", option);
        intent.putExtra("data", ByteUtils.toHexString(data));
        local().sendBroadcast(intent);
    }
}
