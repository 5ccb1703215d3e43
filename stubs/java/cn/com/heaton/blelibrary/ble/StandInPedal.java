// Stand-in for the guitar pedal (a device these machines lack), reached through the Android-BLE
// replacement Ble. It holds values, not firmware logic: it takes the frames the app writes in its
// family's framing, stores what is written, answers reads from the values it keeps, acknowledges with
// 0x7F where the app waits for it, and checks a received firmware image by its CRC32/MPEG-2.
package cn.com.heaton.blelibrary.ble;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Families, as the app tells them apart by name: 1 (NEBULA line) frames 55 AA ctl opt len payload sum8,
 * with bit 7 of ctl on writes; 2 frames 55 AA ctl opt len16LE payload sum16LE; 3 (NSX) frames
 * 55 AA ctl opt len16BE payload AA 55, with bit 7 of ctl on reads.
 */
public class StandInPedal {
    /** What the pedal hands to the link: one whole frame per notification. */
    public interface Link {
        void send(byte[] frame);
    }

    private static final List<StandInPedal> PEDALS = new ArrayList<>();
    private static final int PRESETS = 4;
    /** Family 1 pedal blocks: reverb, chorus, delay, distortion, compressor, IR, EQ, notch, noise gate, overdrive, preamp. */
    private static final int[] BLOCKS = {0x26, 0x27, 0x28, 0x29, 0x2A, 0x2C, 0x2D, 0x30, 0x31, 0x32, 0x34};

    static {
        reset();
    }

    public final String address;
    public final String name;
    public final int type;
    /**
     * The RSSI is fixed at -60 for every pedal, whereas a real BLE scan reports the signal
     * strength it measures, which changes from scan to scan.
     */
    public final int rssi = -60;

    private final Map<String, byte[]> values = new HashMap<>();
    private final List<byte[]> received = new ArrayList<>();
    private byte[] buffer = new byte[0];
    private byte[] lastSent = new byte[0];
    private Link link;
    private byte[] image = new byte[0];
    private long imageCrc = -1;
    private long imageLength = -1;

    public StandInPedal(String address, String name, int type) {
        this.address = address;
        this.name = name;
        this.type = type;
        if (type == 1) {
            defaults1();
        } else if (type == 2) {
            defaults2();
        } else {
            defaults3();
        }
    }

    /** Puts back the three pedals a scan finds, one per family, with their first values. */
    public static synchronized void reset() {
        PEDALS.clear();
        PEDALS.add(new StandInPedal("5A:00:00:00:00:01", "NEBULA", 1));
        PEDALS.add(new StandInPedal("5A:00:00:00:00:02", "NATASHA-NS3", 2));
        PEDALS.add(new StandInPedal("5A:00:00:00:00:03", "NATASHA NSX", 3));
    }

    public static synchronized List<StandInPedal> all() {
        return new ArrayList<>(PEDALS);
    }

    public static synchronized void add(StandInPedal pedal) {
        PEDALS.add(pedal);
    }

    public static synchronized StandInPedal find(String address) {
        for (StandInPedal pedal : PEDALS) {
            if (pedal.address.equals(address)) {
                return pedal;
            }
        }
        return null;
    }

    public static synchronized StandInPedal named(String name) {
        for (StandInPedal pedal : PEDALS) {
            if (pedal.name.equals(name)) {
                return pedal;
            }
        }
        return null;
    }

    /** Every whole frame the app wrote, in order, as received. */
    public synchronized List<byte[]> received() {
        return new ArrayList<>(received);
    }

    /** A kept value: the reply payload after the index byte, or null; index -1 for unindexed values. */
    public synchronized byte[] value(int control, int option, int index) {
        byte[] value = values.get(key(control, option, index));
        return value == null ? null : value.clone();
    }

    /** Advertising data: the complete local name. */
    public byte[] scanRecord() {
        byte[] text = utf8(name);
        return concat(b(text.length + 1, 0x09), text);
    }

    synchronized void connect(Link link) {
        this.link = link;
        buffer = new byte[0];
    }

    synchronized void disconnect() {
        link = null;
        buffer = new byte[0];
    }

    synchronized byte[] lastSent() {
        return lastSent.clone();
    }

    /** Takes written bytes; a frame may come in pieces, and one write may hold several frames. */
    synchronized void receive(byte[] data) {
        buffer = concat(buffer, data);
        while (buffer.length >= 2) {
            if (buffer[0] != 0x55 || buffer[1] != (byte) 0xAA) {
                buffer = Arrays.copyOfRange(buffer, 1, buffer.length);
                continue;
            }
            int head = type == 1 ? 5 : 6;
            if (buffer.length < head) {
                return;
            }
            int len = type == 1 ? u(buffer[4]) : type == 2 ? u(buffer[4]) | u(buffer[5]) << 8 : u(buffer[4]) << 8 | u(buffer[5]);
            int total = head + len + (type == 1 ? 1 : 2);
            if (buffer.length < total) {
                return;
            }
            byte[] frame = Arrays.copyOf(buffer, total);
            buffer = Arrays.copyOfRange(buffer, total, buffer.length);
            received.add(frame);
            if (!intact(frame)) {
                continue;
            }
            byte[] payload = Arrays.copyOfRange(frame, head, head + len);
            if (type == 1) {
                handle1(u(frame[2]), u(frame[3]), payload);
            } else if (type == 2) {
                handle2(u(frame[2]), u(frame[3]), payload);
            } else {
                handle3(u(frame[2]), u(frame[3]), payload);
            }
        }
    }

    // Family 1: a write (ctl bit 7) is stored and acknowledged with 0x7F [ctl, opt, status]; a read is
    // answered with the same ctl and opt and the kept value, after the index byte the request carried.
    private void handle1(int ctl, int opt, byte[] p) {
        int c = ctl & 0x7F;
        if (c == 0x21) {
            update1(opt, p);
        } else if ((ctl & 0x80) != 0) {
            if (opt != 0 && isBlock(c) && p.length > 1) {
                writeParam(c, opt, p);
            } else if (indexed(c, opt) && p.length > 0) {
                put(c, opt, u(p[0]), Arrays.copyOfRange(p, 1, p.length));
            } else {
                put(c, opt, -1, p);
            }
            ack(c, opt, 0);
        } else if (c == 0x2E && opt == 2) {
            // a drummer slot's loop time, kept per slot: [slot, time low byte, time high byte]
            int slot = p.length > 0 ? u(p[0]) : 0;
            byte[] value = values.get(key(c, opt, slot));
            reply(c, opt, concat(b(slot), value != null ? value : b(0, 0)));
        } else if (indexed(c, opt)) {
            int index = p.length > 0 ? u(p[0]) : 0;
            byte[] value = values.get(key(c, opt, index));
            reply(c, opt, concat(b(index), value != null ? value : b(0)));
        } else {
            byte[] value = values.get(key(c, opt, -1));
            reply(c, opt, value != null ? value : b(0));
        }
    }

    private static boolean isBlock(int c) {
        for (int block : BLOCKS) {
            if (block == c) {
                return true;
            }
        }
        return false;
    }

    /** Values kept per preset (or per drum pattern): the first payload byte is the index. */
    private static boolean indexed(int c, int o) {
        return (c == 0x25 && (o == 1 || o == 2 || o == 6 || o == 7 || o == 9 || o == 10))
                || (c == 0x2F && o == 4) || (o == 0 && (c == 0x2E || isBlock(c)));
    }

    /**
     * One parameter of a pedal block [enable, params...]: option 1 is the enable byte, the others sit
     * where the app's read parses them; EQ and notch take a band index and write inside that band.
     */
    private void writeParam(int c, int opt, byte[] p) {
        int preset = u(p[0]);
        int offset;
        byte[] v;
        if (opt != 1 && (c == 0x2D || c == 0x30) && p.length > 2) {
            int band = u(p[1]);
            offset = c == 0x2D ? 1 + band * 5 + (opt == 5 ? 3 : 0) : 1 + band * 4 + (opt == 4 ? 2 : 0);
            v = Arrays.copyOfRange(p, 2, p.length);
        } else {
            if (opt == 1) {
                offset = 0;
            } else if (c == 0x28) {
                offset = opt == 2 ? 1 : opt;
            } else if (c == 0x29 || c == 0x32) {
                offset = opt <= 5 ? opt - 1 : opt;
            } else if (c == 0x2C) {
                offset = opt < 4 ? opt - 1 : opt - 2;
            } else {
                offset = opt - 1;
            }
            v = Arrays.copyOfRange(p, 1, p.length);
        }
        byte[] block = values.get(key(c, 0, preset));
        block = Arrays.copyOf(block != null ? block : new byte[0], Math.max(block != null ? block.length : 0, offset + v.length));
        System.arraycopy(v, 0, block, offset, v.length);
        put(c, 0, preset, block);
    }

    // Family 1 firmware update: 00 [1, length BE32] starts it, 01 [offset BE32, data] carries a chunk,
    // 01 [FF FF FF FF, crc BE32] the CRC32/MPEG-2, 02 [1, length BE32] ends it; 04 reboots.
    private void update1(int opt, byte[] p) {
        if (opt == 0) {
            image = new byte[0];
            imageCrc = -1;
            ack(0x21, 0, 0);
        } else if (opt == 1 && p.length >= 4) {
            long at = be(p, 0, 4);
            if (at == 0xFFFFFFFFL && p.length >= 8) {
                imageCrc = be(p, 4, 4);
                ack(0x21, 1, crc32Mpeg2(image) == imageCrc ? 0 : 1);
            } else {
                place((int) at, Arrays.copyOfRange(p, 4, p.length));
                ack(0x21, 1, 0);
            }
        } else if (opt == 2) {
            boolean ok = imageCrc == crc32Mpeg2(image) && (p.length < 5 || be(p, 1, 4) == image.length);
            ack(0x21, 2, ok ? 0 : 2);
            reply(0x21, 3, b(ok ? 0 : 1));
        } else {
            ack(0x21, opt, 0);
        }
    }

    private void ack(int c, int opt, int status) {
        reply(0x7F, 0, b(c, opt, status));
    }

    // Family 2: a frame with a payload is stored and echoed, one without is answered with the kept
    // value; live edits (EQ bands and effect knobs, which the app sends past its queue) are stored only.
    private void handle2(int c, int opt, byte[] p) {
        if (c == 0x0B) {
            update2(opt, p);
        } else if (c <= 0x08 || c == 0x0F || (c == 0x0E && opt != 0x20)) {
            put(c, opt, -1, p);
        } else if (c == 0x0C && opt == 0x08) {
            byte[] init = concat(value2(0x0C, 0), value2(0x0C, 2), value2(0x0C, 3), value2(0x0C, 4), value2(0x0C, 5));
            for (int no = 1; no <= 4; no++) {
                init = concat(init, values.get(key(0x0A, 4, no)));
            }
            reply(c, opt, concat(init, b(0), value2(0x0D, 1)));
        } else if (c == 0x0C && opt == 0x0A) {
            reply(c, opt, value2(0x0C, 4));
        } else if (c == 0x0A && opt == 0x06) {
            reply(c, opt, value2(0x0A, 1));
        } else if (c == 0x0A && opt == 0x02 && p.length > 0) {
            byte[] params = values.get(key(0x0A, 2, u(p[0])));
            reply(c, opt, concat(b(u(p[0])), params != null ? params : new byte[0]));
        } else if (c == 0x0A && (opt == 0x03 || opt == 0x04) && p.length > 0) {
            put(0x0A, opt == 0x03 ? 2 : 4, u(p[0]), Arrays.copyOfRange(p, 1, p.length));
            reply(c, opt, b(0));
        } else if (c == 0x0A && (opt == 0x00 || opt == 0x01)) {
            if (opt == 0x01 && p.length > 0) {
                put(0x0A, 1, -1, p);
            }
            reply(c, opt, b(0));
        } else if (p.length > 0) {
            put(c, opt, -1, p);
            reply(c, opt, p);
        } else {
            reply(c, opt, value2(c, opt));
        }
    }

    private byte[] value2(int c, int opt) {
        byte[] value = values.get(key(c, opt, -1));
        return value != null ? value : b(0);
    }

    // Family 2 firmware update: 00 prepares, 01 [..., length BE32, crc BE32] announces the image,
    // 02 [chunk index BE16, 128-byte chunk] carries it, 03 ends it; each is answered [0], the end [1]
    // when the image does not match the announced CRC32/MPEG-2 and length.
    private void update2(int opt, byte[] p) {
        if (opt == 1) {
            image = new byte[0];
            imageLength = p.length >= 8 ? be(p, p.length - 8, 4) : -1;
            imageCrc = p.length >= 8 ? be(p, p.length - 4, 4) : -1;
        } else if (opt == 2 && p.length >= 2) {
            place((int) be(p, 0, 2) * 128, Arrays.copyOfRange(p, 2, p.length));
        }
        boolean bad = opt == 3 && (imageCrc != crc32Mpeg2(image) || imageLength != image.length);
        reply(0x0B, opt, b(bad ? 1 : 0));
    }

    // Family 3: a write (no bit 7) lays its payload over the kept value; control 6 answers both reads
    // and writes with the whole kept value, the effect controls 2..5 answer nothing.
    private void handle3(int ctl, int opt, byte[] p) {
        int c = ctl & 0x7F;
        if ((ctl & 0x80) == 0) {
            byte[] value = values.get(key(c, opt, -1));
            value = Arrays.copyOf(value != null ? value : new byte[0], Math.max(value != null ? value.length : 0, p.length));
            System.arraycopy(p, 0, value, 0, p.length);
            put(c, opt, -1, value);
        }
        byte[] value = values.get(key(c, opt, -1));
        if (c == 0x06 && value != null && value.length > 0) {
            reply(0x06, opt, value);
        }
    }

    private void reply(int ctl, int opt, byte[] payload) {
        int n = payload.length;
        byte[] frame = new byte[(type == 1 ? 6 : 8) + n];
        frame[0] = 0x55;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) ctl;
        frame[3] = (byte) opt;
        int head = type == 1 ? 5 : 6;
        if (type == 1) {
            frame[4] = (byte) n;
        } else if (type == 2) {
            frame[4] = (byte) n;
            frame[5] = (byte) (n >> 8);
        } else {
            frame[4] = (byte) (n >> 8);
            frame[5] = (byte) n;
        }
        System.arraycopy(payload, 0, frame, head, n);
        int sum = sum(frame, head + n);
        if (type == 1) {
            frame[head + n] = (byte) sum;
        } else if (type == 2) {
            frame[head + n] = (byte) sum;
            frame[head + n + 1] = (byte) (sum >> 8);
        } else {
            frame[head + n] = (byte) 0xAA;
            frame[head + n + 1] = 0x55;
        }
        lastSent = frame;
        if (link != null) {
            link.send(frame.clone());
        }
    }

    private boolean intact(byte[] frame) {
        int n = frame.length;
        if (type == 1) {
            return frame[n - 1] == (byte) sum(frame, n - 1);
        } else if (type == 2) {
            int sum = sum(frame, n - 2);
            return frame[n - 2] == (byte) sum && frame[n - 1] == (byte) (sum >> 8);
        }
        return frame[n - 2] == (byte) 0xAA && frame[n - 1] == 0x55;
    }

    /** Sum of the bytes from the control byte up to end (exclusive). */
    private static int sum(byte[] frame, int end) {
        int sum = 0;
        for (int i = 2; i < end; i++) {
            sum += u(frame[i]);
        }
        return sum;
    }

    private void place(int at, byte[] chunk) {
        if (image.length < at + chunk.length) {
            image = Arrays.copyOf(image, at + chunk.length);
        }
        System.arraycopy(chunk, 0, image, at, chunk.length);
    }

    /** CRC-32/MPEG-2: polynomial 0x04C11DB7, start 0xFFFFFFFF, no reflection, no final xor. */
    static long crc32Mpeg2(byte[] data) {
        int crc = 0xFFFFFFFF;
        for (byte d : data) {
            crc ^= (d & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc & 0xFFFFFFFFL;
    }

    private void defaults1() {
        put(0x20, 0, -1, b(1, 2, 19));
        put(0x20, 1, -1, utf8(name));
        put(0x20, 2, -1, b(1));
        int[][] levels = {{3, 80}, {6, 60}, {7, 60}, {9, 60}, {10, 60}, {11, 90}, {12, 50}, {13, 50}, {14, 50}, {15, 50}};
        for (int[] level : levels) {
            put(0x20, level[0], -1, b(level[1]));
        }
        put(0x25, 0, -1, b(PRESETS));
        put(0x25, 4, -1, b(0));
        String[] names = {"Clean", "Crunch", "Solo", "Warm"};
        int[][] colours = {{0x20, 0x80, 0xF0}, {0xF0, 0x80, 0x20}, {0xE0, 0x20, 0x40}, {0x40, 0xC0, 0x60}};
        for (int i = 0; i < PRESETS; i++) {
            put(0x25, 1, i, Arrays.copyOf(utf8(names[i]), 32));
            put(0x25, 6, i, b(colours[i]));
            put(0x25, 7, i, b(1));
            // Twelve pedal slots, two a byte, low nibble first: noise gate, compressor, overdrive,
            // distortion, preamp (only a NEBULA 2.0 has one: an empty slot on the others), IR, EQ,
            // notch, chorus, delay, reverb, loop.
            put(0x25, 2, i, b(0x4B, 0x5C, name.contains("NEBULA 2.0") ? 0x6D : 0x60, 0x97, 0x13, 0x82));
            put(0x25, 9, i, b(50));
            put(0x25, 10, i, b(50));
            put(0x26, 0, i, b(1, 50, 50, 50, 50, 50));
            put(0x27, 0, i, b(1, 50, 50, 50, 50, 50));
            put(0x28, 0, i, b(1, 0x2C, 0x01, 50, 50, 50));
            put(0x29, 0, i, b(1, 50, 50, 50, 0xE8, 0x03, 50, 50));
            put(0x2A, 0, i, b(1, 50, 50, 20, 20, 50));
            put(0x2C, 0, i, b(1, 0, 0, 0, 0, 80, 80));
            put(0x2D, 0, i, concat(b(1), bands(new int[]{6, 7, 4, 4, 4, 4, 4, 4},
                    new int[]{100, 16000, 300, 1000, 3000, 5000, 6000, 8000})));
            put(0x30, 0, i, b(1, 0x32, 0x00, 50, 0, 0x10, 0x27, 50, 0, 0xE8, 0x03, 50, 0, 0x88, 0x13, 50, 0));
            put(0x31, 0, i, b(1, 50, 50, 20, 20));
            put(0x32, 0, i, b(1, 50, 50, 50, 0xE8, 0x03, 50, 50));
            put(0x34, 0, i, b(1, 0, 50, 50, 50, 50, 50));
            put(0x2E, 0, i, b(0, 0, 0, 0, 0));
        }
        put(0x2F, 6, -1, b(2));
        put(0x2F, 4, 0, b(120, 0, 2, 0, 1, 5, 2));
        put(0x2F, 4, 1, b(90, 1, 1, 3, 4));
        put(0x2F, 7, -1, b(0));
        put(0x2F, 9, -1, b(0, 0, 0));
    }

    /** EQ bands [type, freq LE16, q, gain]. */
    private static byte[] bands(int[] types, int[] freqs) {
        byte[] out = new byte[0];
        for (int i = 0; i < types.length; i++) {
            out = concat(out, b(types[i], freqs[i], freqs[i] >> 8, 50, 0));
        }
        return out;
    }

    private void defaults2() {
        put(0x0C, 0, -1, b(90));
        put(0x0C, 2, -1, b(60));
        put(0x0C, 3, -1, b(50));
        put(0x0C, 4, -1, b(70));
        put(0x0C, 5, -1, b(1));
        put(0x0C, 6, -1, b(0x12, 0x34, 0x56, 0x78));
        put(0x0C, 9, -1, concat(b(1, 3), Arrays.copyOf(utf8(name), 16), b(2)));
        put(0x0A, 1, -1, b(1));
        put(0x0D, 1, -1, b(1));
        put(0x0D, 2, -1, b(0xF0));
        put(0x0E, 0x20, -1, concat(floats(0.3f, 0.5f, 0.5f), b(1)));
        put(0x09, 6, -1, ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putInt(240000).array());
        put(0x09, 4, -1, b(0, 0));
        String[] names = {"\u6307\u5f39", "\u5f39\u5531", "\u626b\u5f26", "Solo"};
        float[] freqs = {100, 200, 400, 800, 1600, 3200, 6400, 12800};
        float[] notch = {50, 10000, 1000, 5000};
        for (int no = 1; no <= 4; no++) {
            put(0x0A, 4, no, Arrays.copyOf(utf8(names[no - 1]), 32));
            // Effect order "31245", then delay, chorus, reverb, compressor and distortion as an
            // int32 switch and three floats each (delay and reverb on: the app never has chorus and
            // delay both on), then 8 main, 8 mic and 4 notch bands (gain, Q, freq).
            byte[] params = b(0x13, 0x42, 0x05, 0x00);
            for (int effect = 0; effect < 5; effect++) {
                params = concat(params, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(effect == 0 || effect == 2 ? 1 : 0).array(),
                        floats(0.5f, 0.5f, 0.3f));
            }
            for (int list = 0; list < 2; list++) {
                for (float f : freqs) {
                    params = concat(params, floats(0f, 1f, f));
                }
            }
            for (float f : notch) {
                params = concat(params, floats(0f, 10f, f));
            }
            put(0x0A, 2, no, params);
        }
    }

    private void defaults3() {
        put(0x06, 8, -1, b(0, 0, 1, 0, 2));
        put(0x06, 6, -1, b(20));
        put(0x06, 0, -1, b(90));
        // Preset 0 in model 2, then 8 bands (rate 0..10240, signed gain, freq, big-endian 16-bit),
        // reverb, delay, compressor and high-pass values at the places the app reads them, with the
        // on/off flags of chorus (on), delay (off), reverb (on) and compressor (off).
        ByteBuffer dump = ByteBuffer.allocate(78);
        dump.put((byte) 0);
        int[] freqs = {100, 200, 400, 800, 1600, 3200, 6400, 12800};
        for (int f : freqs) {
            dump.putShort((short) 2048).putShort((short) 0).putShort((short) f);
        }
        dump.put(new byte[]{0, 0, 50, 0, 10}).putShort((short) 100).put(new byte[]{0, 0, 0, 1})
                .putShort((short) 5000).putShort((short) 300).put(new byte[]{40, 0}).putShort((short) 2500)
                .put(new byte[]{50, 40, 1}).putShort((short) 6000).putShort((short) -2500).putShort((short) 200)
                .put((byte) 0);
        put(0x06, 4, -1, dump.array());
    }

    /** Sets a kept value, as value() reads it: a test puts the pedal in a state (mode 0 = waiting for firmware). */
    public synchronized void put(int c, int o, int index, byte[] value) {
        values.put(key(c, o, index), value);
    }

    private static String key(int c, int o, int index) {
        return c + "/" + o + "/" + index;
    }

    private static byte[] floats(float... fs) {
        ByteBuffer buffer = ByteBuffer.allocate(fs.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (float f : fs) {
            buffer.putFloat(f);
        }
        return buffer.array();
    }

    private static long be(byte[] p, int at, int n) {
        long v = 0;
        for (int i = 0; i < n; i++) {
            v = v << 8 | u(p[at + i]);
        }
        return v;
    }

    private static int u(byte b) {
        return b & 0xFF;
    }

    private static byte[] b(int... ints) {
        byte[] bytes = new byte[ints.length];
        for (int i = 0; i < ints.length; i++) {
            bytes[i] = (byte) ints[i];
        }
        return bytes;
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] part : parts) {
            n += part.length;
        }
        byte[] out = new byte[n];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
    }
}
