/*
 * Shows the saved loops so the user can pick one and return it to the caller, with preview,
 * rename, share and delete on each row. In local mode, getLocationFile rebuilds the list from the
 * WAV files in the double directory. A wired headset plug-in event turns local mode on and runs
 * that scan. In Bluetooth mode, a broadcast rebuilds the list from loop names and lengths kept as
 * JSON in SPUtils. listBeans is the one list shared by the adapter, the row callbacks and the item
 * click, so every position they receive indexes straight into it. Picking a row returns its name
 * and time with result code 100 and closes the screen.
 */
package com.dalnolix.natasha.ui;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.SelectLoopAdapter;
import com.dalnolix.natasha.bean.MidiListBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivitySelectMidiBinding;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.PCMPlayer;
import com.dalnolix.natasha.utils.Utils;
import com.dalnolix.natasha.view.EditDialog;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.OnPopListItemListener;
import com.dalnolix.natasha.view.PubilcListWindow;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectMidiActivity extends BaseActivity {
    /**
     * The list handed to the adapter by setNewData. Every rebuild clears and refills this same
     * instance, so adapter positions stay valid indexes into it.
     */
    private final List<MidiListBean> listBeans = new ArrayList<>();
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The same array goes to addAction and to destroy, so registering and tearing down cover the
     * same set of actions.
     */
    private final String[] broadcastActions = {"ACTION_UPDATE_LOOP_LENGTH",};
    /**
     * Selects Bluetooth mode. In that mode the item click sends the row index, rename edits the
     * stored name list, and the length broadcast rebuilds the rows. It is set to false when the
     * disconnect action is received.
     */
    private boolean isBlueConnect = false;
    /**
     * Set when a wired headset plug-in arrives. Local delete and rename only act when this is true
     * and isBlueConnect is false.
     */
    private boolean isLocationConnect = false;
    private InitializedEntity initializedEntity;
    RecyclerView recycler_view;
    HeaderViewBgWhiteBack head_loop_view;
    PCMPlayer player;
    MediaPlayer mediaPlayer;
    /**
     * The row whose play icon was last switched, or -1 before the first preview. While it is -1,
     * playVideo has no icon to reset.
     */
    int lastPosition = -1;
    ActivitySelectMidiBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {
        recycler_view = binding.recyclerView;
        head_loop_view = binding.headLoopView;
        // The confirm button is hidden for good. The add button is shown later, by the headset
        // receiver in local mode.
        head_loop_view.SetSureVisibility(false);
        head_loop_view.setAddListener((View view) -> {
            // 在double目录下新建名为Loop(列表数量+1).wav的文件并刷新列表. As in LoopActivity, the name is
            // refused if that file exists, as it can once an earlier loop is deleted, so its recording is kept.
            String path = "/data/data/com.dalnolix.natasha/files/double/" + "Loop" + (listBeans.size()+1)+".wav";
            if (FileUtils.isFileExists(path)) {
                ToastUtils.showShort("即将创建的Loop" + (listBeans.size()+1) + "已存在,请更名后继续");
                return;
            }
            // This leaves an empty file at the path, which the rescan then lists with the duration
            // Utils.getDuration reports for it.
            FileUtils.createFileByDeleteOldFile(path);
            getLocationFile();
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        // Each row reports its position and one option code. Every branch reads listBeans at that
        // position, so the list must not change between the click and the callback.
        adapter = new SelectLoopAdapter(new SelectLoopAdapter.IListener() {
            @Override
            public void callBack(int loopPosition, int option) {
                //option        0.试听        1.编辑        2.分享      3删除
                if (option == 3) {
                    // Deletion is confirmed through a popup with one entry. Only a tap on the
                    // entry whose text is the delete label goes on to remove files.
                    PubilcListWindow window = new PubilcListWindow(SelectMidiActivity.this, new OnPopListItemListener() {
                        @Override
                        public void onPopItemClick(PubilcListWindow window, int position) {
                            boolean isDelete = "删除".equals(window.getDataPositionStr(position));
                            if (isDelete) {
                                //删除
                                if (!isBlueConnect) {
                                    //本地连接模式
                                    if (isLocationConnect) {
                                        String fileName = listBeans.get(loopPosition).getName();
                                        // Cutting the last four characters removes ".wav". For
                                        // example, Loop2.wav maps to cache/Loop2.pcm here and to
                                        // cache/Loop2d.pcm on the next line, and both PCM files
                                        // are removed with the WAV.
                                        String destFileName_L = "/data/data/com.dalnolix.natasha/files/cache/" + fileName.substring(0, fileName.length() - 4) + ".pcm";
                                        String destFileName_R = "/data/data/com.dalnolix.natasha/files/cache/" + File.separator + fileName.substring(0, fileName.length() - 4) + "d.pcm";
                                        FileUtils.delete("/data/data/com.dalnolix.natasha/files/double/" + File.separator + fileName);
                                        FileUtils.delete(destFileName_L);
                                        FileUtils.delete(destFileName_R);
                                        // Rescanning the directory rebuilds the rows, so positions
                                        // match what is left on disk.
                                        getLocationFile();
                                    }
                                }
                            }
                            // The popup is dismissed on every item tap, whether or not anything
                            // was deleted.
                            window.dismiss();
                        }

                        @Override
                        public void onCancleClick(PubilcListWindow window) {
                            window.dismiss();
                        }
                    });
                    ArrayList<String> temList = new ArrayList<>();
                    temList.add("删除");
                    window.setListData(temList).show();
                } else if (option == 1) {
                    //编辑
                    EditDialog dialog = new EditDialog(SelectMidiActivity.this);
                    dialog.show();
                    if (listBeans.isEmpty()) {
                        return;
                    }
                    // The edit box shows the name without its four-character suffix. For example,
                    // Loop2.wav appears as Loop2.
                    dialog.setEtText(listBeans.get(loopPosition).getName().substring(0, listBeans.get(loopPosition).getName().length() - 4));
                    dialog.setOnPosNegClickListener(new EditDialog.OnPosNegClickListener() {
                        @Override
                        public void posClickListener(String info) {
                            if (isBlueConnect) {
                                // Get the list of all loop names
                                String listName = SPUtils.getInstance().getString("GET_LOOP_NAME");
                                // Parse the JSON into a list using Gson
                                List<String> nameList = GsonUtils.fromJson(listName, new TypeToken<List<String>>() {
                                }.getType());
                                // Replaces the entry at the row index. The length broadcast builds
                                // rows index by index from this same list, so its order must match
                                // the row order.
                                nameList.set(loopPosition, info);
                                SPUtils.getInstance().put("GET_LOOP_NAME", nameList.toString());

                                // Update the name in the MidiListBean.
                                listBeans.get(loopPosition).setName(info);
                                if (adapter != null) {
                                    adapter.notifyItemChanged(loopPosition);
                                }
                            } else {
                                if (isLocationConnect) {
                                    String fileName = listBeans.get(loopPosition).getName();
                                    // Only the file name changes; the ".wav" extension is appended
                                    // again so later playback and sharing still find the file. A
                                    // name that another loop has is refused, as LoopActivity does.
                                    if (!FileUtils.rename("/data/data/com.dalnolix.natasha/files/double/" + File.separator + fileName, info + ".wav")) {
                                        ToastUtils.showShort(info + "已存在,请更名后继续");
                                        return;
                                    }
                                    // The take's PCM, that the next recording adds onto, takes the new name too.
                                    FileUtils.rename("/data/data/com.dalnolix.natasha/files/cache/" + fileName.substring(0, fileName.length() - 4) + ".pcm", info + ".pcm");
                                    // So do its settings (bars, tempo, style, kit), kept under the file name by LoopActivity.
                                    SPUtils.getInstance().put(info + ".wav", SPUtils.getInstance().getString(fileName));
                                    // The bean keeps the full ".wav" name, because play, share and
                                    // delete each build their path from it.
                                    listBeans.get(loopPosition).setName(info + ".wav");
                                    if (adapter != null) {
                                        adapter.notifyItemChanged(loopPosition);
                                    }
                                }
                            }
                        }

                        @Override
                        public void negCliclListener(String info) {
                            dialog.cancel();
                        }
                    });
                } else if (option == 2) {
                    // Sharing uses the WAV in the double directory. shareFile shows a toast if the
                    // file is not there.
                    String destFileName_L = "/data/data/com.dalnolix.natasha/files/double/" + listBeans.get(loopPosition).getName();
                    //分享
                    MyLog.e(destFileName_L);
                    shareFile(SelectMidiActivity.this, destFileName_L);
                } else if (option == 0) {
                    //试听
                    String fileName = listBeans.get(loopPosition).getName();
                    MyLog.e("/data/data/com.dalnolix.natasha/files/double/" + fileName);
                    // Preview gets the bare file name and the row position, which playVideo uses
                    // to switch that row's icon.
                    playVideo(fileName, loopPosition);
                }
            }
        });
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The result goes back to the caller, not forward. Bluetooth rows pass their index
                // under "data", and local rows pass -1.
                Intent intent = new Intent(SelectMidiActivity.this, LoopActivity.class);
                if (isBlueConnect) {
                    intent.putExtra("data", i);
                } else {
                    intent.putExtra("data", -1);
                }
                intent.putExtra("Name", listBeans.get(i).getName());
                intent.putExtra("Time", (listBeans.get(i).getTime()));
                // Result code 100 carries the chosen name and its time in seconds. finish then
                // returns to the caller.
                setResult(100, intent);
                finish();
            }
        });

        // Registered once per initView call; onDestroy ends both receivers.
        registerBroadcastManager();

        // A single receiver is registered for both wired and Bluetooth headset actions, and
        // onDestroy unregisters it.
        registerHeadsetPlugReceiver();
    }

    private SelectLoopAdapter adapter;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        // initView reads views through this field, so this inflation must already have run when
        // initView is called.
        binding = ActivitySelectMidiBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_midi;
    }

    /**
     * Stops and releases any earlier player, then resets the icon of the row played before. It
     * then prepares the named file asynchronously. The row's icon turns to stop once playback
     * starts and back to play when playback completes.
     */
    private void playVideo(String name, int position) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception ex) {
        }
        if (lastPosition != -1) {
            // This can return null when the row has no bound view, for example after it is
            // scrolled away, hence the check.
            ImageView imageView = (ImageView) adapter.getViewByPosition(recycler_view, lastPosition, R.id.iv_play);
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.loop_play_default_icon);
            }
        }
        // The position is recorded before preparing, so the next preview resets this row even if
        // this one never starts.
        lastPosition = position;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource("/data/data/com.dalnolix.natasha/files/double/" + name);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // This starts the field rather than the callback argument. The field holds the
                    // newest player, which a later preview replaces.
                    SelectMidiActivity.this.mediaPlayer.start();
                    ImageView imageView = (ImageView) adapter.getViewByPosition(recycler_view, position, R.id.iv_play);
                    if (imageView == null) {
                        return;
                    }
                    imageView.setImageResource(R.mipmap.loop_stop_default_icon);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The row captured when this preview began gets its play icon back. A null
                    // view means the row is not bound.
                    ImageView imageView = (ImageView) adapter.getViewByPosition(recycler_view, position, R.id.iv_play);
                    if (imageView == null) {
                        return;
                    }
                    imageView.setImageResource(R.mipmap.loop_play_default_icon);
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped but not released here. A later playVideo call would release it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        broadcastManager.destroy(broadcastActions);
        // One unregister call removes the receiver from both filters it was registered with.
        unregisterReceiver(headsetPlugReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Shares the file as an audio/x-wav stream through a FileProvider content URI, so other apps
     * can read a file in private storage. getUriForFile needs a provider declared with this
     * authority and a path covering the file.
     */
    public static void shareFile(Context context, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            Uri uri = FileProvider.getUriForFile(context, "com.dalnolix.natasha.provider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("audio/x-wav");  // 设置文件类型
            MyLog.e(file.getName());
            context.startActivity(Intent.createChooser(shareIntent, file.getName()));
        } else {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    private void registerHeadsetPlugReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // On API 33 and later the three-argument form states the export flag. Older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(headsetPlugReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(headsetPlugReceiver, intentFilter);
        }
        // Bluetooth headset connection changes reach the same receiver. It only acts on
        // ACTION_HEADSET_PLUG, so these broadcasts pass through without effect.
        intentFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(headsetPlugReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(headsetPlugReceiver, intentFilter);
        }
    }

    private final BroadcastReceiver headsetPlugReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 判断是否连接有线耳机
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                if (head_loop_view == null) {
                    // 界面未初始化直接返回
                    return;
                }
                if (intent.hasExtra("state")) {
                    // Only "state" 1 changes anything. An unplug leaves isLocationConnect set.
                    if (intent.getIntExtra("state", 0) == 0) {
                        //有线耳机拔出
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        //有线耳机插入
                        isLocationConnect = true;
                        if (head_loop_view != null) {
                            if (!isBlueConnect) {
                                head_loop_view.SetAddVisibility(true);
                                // In local mode a plug-in shows the add button and loads the
                                // files. In Bluetooth mode the list is left as it is.
                                getLocationFile();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Rebuilds listBeans from the double directory, reversing the order the listing returns. Each
     * row gets its name, its duration in whole seconds and a visible share button, and the adapter
     * is then refreshed.
     */
    private void getLocationFile() {
        listBeans.clear();
        String folderPath = "/data/data/com.dalnolix.natasha/files/double/";
        List<File> values = FileUtils.listFilesInDir(folderPath);
        List<File> fileList = new ArrayList<>();
        for (int i = values.size() - 1; i >= 0; i--) {
            fileList.add(values.get(i));
        }
        for (File file : fileList) {
            // The int cast drops the fraction. For example, a reported 12345 gives 12 seconds.
            int midiTime = (int) (Utils.getDuration(file.getPath()) / 1000);
            String name = file.getName();
            MidiListBean listBean = new MidiListBean();
            listBean.setName(name);
            listBean.setTime(midiTime);
            listBean.setShowShare(true);
            listBeans.add(listBean);
        }
        if (adapter != null) {
            // The same list instance is passed again, so the adapter keeps sharing listBeans with
            // the callbacks.
            adapter.setNewData(listBeans);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Listens for the length-update action and rebuilds the rows from the names and lengths stored
     * in SPUtils.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("ACTION_UPDATE_LOOP_LENGTH".equals(action)) {
                    //更新数据
                    if (isBlueConnect) {
                        String loopLen = SPUtils.getInstance().getString("GET_LOOP_LENGTH");
                        String LoopNames = SPUtils.getInstance().getString("GET_LOOP_NAME");
                        List<Integer> listLength = GsonUtils.fromJson(loopLen, new TypeToken<List<Integer>>() {
                        }.getType());
                        List<String> listNames = GsonUtils.fromJson(LoopNames, new TypeToken<List<String>>() {
                        }.getType());

                        // An empty length list keeps the current rows and only shows a toast.
                        if (listLength.size() > 0) {
                            listBeans.clear();
                            for (int i = 0; i < listLength.size(); i++) {
                                MidiListBean loopListBean = new MidiListBean();
                                // Names are read with the same index as lengths, so the stored
                                // name list needs at least as many entries as the length list.
                                loopListBean.setName(listNames.get(i));
                                loopListBean.setTime(listLength.get(i));
                                // Bluetooth rows hide the share button, because they have no local
                                // WAV to share.
                                loopListBean.setShowShare(false);
                                listBeans.add(loopListBean);
                            }
                            if (adapter != null) {
                                adapter.setNewData(listBeans);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort("未获取到该蓝牙文件");
                        }
                    }
                } else if ("ACTION_BLUETH_DISCONNECTED".equals(action)) {
                    // 设备已断开
                    LogUtils.e("蓝牙已断开");
                    // After this, rename, item click and the length broadcast behave as in local
                    // mode.
                    isBlueConnect = false;
                }
            }
        });
    }
}
