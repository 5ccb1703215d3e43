/*
 * Drives NewDrumActivity with the real sound bank served over local HTTP and measures what the
 * synth renders. clicks polls SoftSynthesizer.peak every few milliseconds of wall time and turns
 * peaks that rise and then fall into click onsets. beat takes the median gap between onsets, so
 * one missed or extra click barely moves it. The test checks the beat at 100 and then 200 bpm,
 * then silences the playback first with volume zero and then with a second tap on the pad.
 * audioHost and serveAudio are shared with other tests.
 */
package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.dalnolix.natasha.ui.NewDrumActivity;
import com.dalnolix.natasha.view.ArcSeekBar;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import cn.zenvono.com.sun.media.sound.SoftSynthesizer;

/** The drum machine: pick a style and a meter, play a pad through the synth, change tempo and volume, stop. */
@RunWith(RobolectricTestRunner.class)
public class DrumMachineTest {

    @Test
    public void playAStyleAtTheTempoChangeTheVolumeAndStop() throws Exception {
        Host host = audioHost();
        host.start(new Intent(host.app, NewDrumActivity.class));
        host.run(3000);
        // The loading view is gone only once the sound bank has been fetched from the local
        // server.
        assertEquals(View.GONE, host.find("ll_loading").getVisibility());

        // The eighth style row, the 6/8 meter and the first pad start the playback that the beat
        // check measures.
        host.tap("recycler_view_style:7");
        host.tap("tv_68");
        host.tap("recycler_view_drum:0");
        // METAL in 6/8 at 100 bpm: an eighth note a beat, 300 ms apart
        assertEquals(300, beat(clicks(host, 1500)), 45);

        ((ArcSeekBar) host.find("arc_seek_bar")).setProgress(200);
        // 150 ms is an eighth note at 200 bpm: 60000 / 200 / 2. The tolerance is tighter than at
        // 100 bpm because the gaps are shorter.
        clicks(host, 1900); // the bar under way ends at the old tempo
        assertEquals(150, beat(clicks(host, 1500)), 25);

        ((SeekBar) host.find("spring_progress_guitar_view")).setProgress(0);
        // At volume 0 no click may pass the 0.1 peak once the tail of the earlier clicks has
        // faded.
        clicks(host, 600); // the reverb of the last clicks dies away
        assertTrue(clicks(host, 600).isEmpty());

        ((SeekBar) host.find("spring_progress_guitar_view")).setProgress(100);
        // With the volume back up, a second tap on the playing pad stops it, so after a tail of
        // 600 ms the next 900 ms hold no click.
        host.tap("recycler_view_drum:0");
        clicks(host, 600);
        assertTrue(clicks(host, 900).isEmpty());
    }

    /** The median time between the clicks. */
    static float beat(List<float[]> clicks) {
        // n clicks give n - 1 gaps. For example, onsets at 0, 300, 610 and 900 give gaps 300, 310
        // and 290. Sorted they are 290, 300, 310, and index 3 / 2 = 1 picks 300.
        List<Float> gaps = new ArrayList<>();
        for (int i = 1; i < clicks.size(); i++) {
            gaps.add(clicks.get(i)[0] - clicks.get(i - 1)[0]);
        }
        // At least three gaps, that is four clicks, are needed so one stray gap can't be the
        // median.
        assertTrue("clicks " + clicks.size(), gaps.size() >= 3);
        gaps.sort(null);
        return gaps.get(gaps.size() / 2);
    }

    /** A host whose /data/data/com.dalnolix.natasha is the app's data folder and whose sound bank download is served here. */
    static Host audioHost() throws Exception {
        Host host = new Host();
        serveAudio(host);
        return host;
    }

    /** Links /data/data/com.dalnolix.natasha to the host's app data folder and serves the sound bank. */
    static void serveAudio(Host host) throws Exception {
        // The fixed Android data path becomes a symbolic link to the folder Robolectric gives the
        // app, so files under that path land in the test's own data. Any earlier link is deleted
        // first because createSymbolicLink fails if the path exists.
        Path link = Path.of("/data/data/com.dalnolix.natasha");
        Files.createDirectories(link.getParent());
        Files.deleteIfExists(link);
        Files.createSymbolicLink(link, host.app.getFilesDir().getParentFile().toPath());
        byte[] bank;
        try (InputStream in = host.app.getAssets().open("DOUBLE_SOUND_BANK_METER1.sf2")) {
            bank = in.readAllBytes();
        }
        // Port 0 takes a free loopback port. Every path answers with the whole bank, status 200
        // and its exact length.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, bank.length);
            exchange.getResponseBody().write(bank);
            exchange.close();
        });
        server.start();
        // The property is overwritten on each call, so the latest server started is the one named.
        System.setProperty("natasha.soundbank.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/bank.sf2");
    }

    /** The clicks the synth renders in this much real time: {ms from now, loudest peak of the click}. */
    static List<float[]> clicks(Host host, long ms) throws Exception {
        List<float[]> at = new ArrayList<>();
        long start = System.currentTimeMillis();
        float[] click = null;
        SoftSynthesizer.peak();
        while (System.currentTimeMillis() - start < ms) {
            Thread.sleep(5);
            // The looper is advanced alongside real time, so the synth and the app's timers keep
            // pace with the clock the onsets use.
            host.run(10);
            float peak = SoftSynthesizer.peak();
            // A click starts above 0.1 and ends only below 0.05, so a peak that hovers near one
            // threshold isn't counted twice. While a click lasts, its loudest peak is kept in
            // click[1], and its time is in milliseconds from the start of this window.
            if (click == null && peak > 0.1f) {
                click = new float[]{System.currentTimeMillis() - start, peak};
                at.add(click);
            } else if (click != null && peak < 0.05f) {
                click = null;
            } else if (click != null) {
                click[1] = Math.max(click[1], peak);
            }
        }
        return at;
    }
}
