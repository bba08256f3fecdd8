// Stand-in for the oral camera's native P2P library (p2ptran.sdk.p2ptransdk; no registry serves it)
// and for the camera itself. Readers, clients, sessions, decoders, recordings and frames are
// objects in memory behind int handles. The camera (id DEVICE_ID, password "admin") is on the LAN:
// - a scan (P2PClientScan) puts msg 3 (uid[64], ip[32]) on the search reader;
// - P2PClientLogin puts msg 4 on the client's reader: 2 = online through the server, 1 = a device
//   that is not there; a wrong password gives msg 5 with 2. Its search session finds it on the LAN
//   (msg 1), and P2PClientSetAddr then connects directly (msg 4 with 4);
// - P2PClientSend(cmd) is answered at once with msg cmd + 1 (user data 1), little-endian as the app
//   writes and reads it: device info (2000), picture quality (2006 get, 2008 set), password (2014),
//   time (2020), card format (2022), record mode (2046), battery (20002), flip (20016), its own
//   button (20120, 1 once pressDeviceButton() was called), light (20122 set, 20124 get); any other
//   command is taken with result 0. Every command is listed in received ("cmd payload-hex");
// - a video session (P2PCreateSession type 1) streams 10 frames a second onto its reader while the
//   client is online: header (short magic, short 1, int size, int time, short key-frame flag,
//   short codec, int width, int height, int frame id) and an uncompressed I420 picture of moving
//   stripes, brighter with the light's level, tinted by its colour, flipped when the picture is;
//   640x480, or 1280x720 at quality 2. The "decoder" hands that picture back with a 28-byte result
//   header (short, short, five ints, int length). Talk (type 2) takes the audio sent; replay
//   (type 3) has no recordings to send.
// - MP4Open/AVIOpen write the stand-in's raw frames to the file, not an MP4 or AVI container.
package p2ptran.sdk;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class p2ptransdk {

    /** The stand-in camera's id, as a LAN scan finds it. */
    public static final String DEVICE_ID = "700C0703B02720207";
    private static final String DEVICE_IP = "172.16.10.1";
    private static final int CARD_MB = 7580;

    /** Every command the camera got, as "cmd payload-hex". */
    public static final List<String> received = new CopyOnWriteArrayList<>();

    private static final AtomicInteger nextHandle = new AtomicInteger(1);
    private static final Map<Integer, Object> objects = new ConcurrentHashMap<>();
    private static volatile boolean p2pReady;
    private static volatile Reader searchReader;

    // the camera's state
    private static String password = "admin";
    private static volatile short lightOn, lightColor, lightRank, quality = 1;
    private static volatile byte flipped;
    private static volatile boolean buttonPressed;
    private static volatile long clockOffsetMs;
    private static int recordMode, usedMb = 1560, battery = 80;

    private static final class Frame {
        final int msg, userData;
        final byte[] data;

        Frame(int msg, int userData, byte[] data) {
            this.msg = msg;
            this.userData = userData;
            this.data = data;
        }
    }

    private static final class Reader {
        final Queue<Frame> frames = new ConcurrentLinkedQueue<>();
    }

    private static final class Client {
        final Reader reader;
        volatile boolean online;
        String deviceId, password;

        Client(Reader reader) {
            this.reader = reader;
        }
    }

    private static final class Session {
        final int type;
        volatile boolean open = true;
        long bytesReceived;

        Session(int type) {
            this.type = type;
        }
    }

    private static final class Decoder {
        int yOffset;
        byte[] header, result;
    }

    /** For tests: the camera's own button is pressed; the next button query (20120) answers 1. */
    public static void pressDeviceButton() {
        buttonPressed = true;
    }

    // ---- library set-up

    public static int InitP2P(String server) {
        p2pReady = true;
        return 0;
    }

    public static int DeInitP2P() {
        p2pReady = false;
        return 0;
    }

    public static int InitFrameDecoderLib() {
        return 0;
    }

    public static int DeInitFrameDecoderLib() {
        return 0;
    }

    public static int P2PDeleteObject(int handle) {
        Object object = objects.remove(handle);
        if (object instanceof Session)
            ((Session) object).open = false;
        if (object instanceof Client)
            ((Client) object).online = false;
        return object == null ? -1 : 0;
    }

    // ---- readers and frames

    public static int P2PCreateReader() {
        return add(new Reader());
    }

    public static int P2PReaderGetFrame(int reader) {
        Reader r = get(reader, Reader.class);
        Frame frame = r == null ? null : r.frames.poll();
        return frame == null ? 0 : add(frame);
    }

    public static int P2PReaderGetSize(int reader) {
        Reader r = get(reader, Reader.class);
        return r == null ? 0 : r.frames.size();
    }

    public static int P2PReaderFreeFrame(int frame) {
        return objects.remove(frame) == null ? -1 : 0;
    }

    public static int P2PFrameGetMsg(int frame) {
        return get(frame, Frame.class).msg;
    }

    public static int P2PFrameGetUserData(int frame) {
        return get(frame, Frame.class).userData;
    }

    public static int P2PFrameGetLength(int frame) {
        return get(frame, Frame.class).data.length;
    }

    public static int P2PFrameGetData(int frame, byte[] out, int length) {
        return copy(get(frame, Frame.class).data, out, length);
    }

    // ---- LAN search

    public static int P2PSetLocalAddr(String ip, int port) {
        return 0;
    }

    public static int P2PStartSearchClient(int reader, int port) {
        searchReader = get(reader, Reader.class);
        return searchReader == null ? -1 : 0;
    }

    public static int P2PStopSearchClient() {
        searchReader = null;
        return 0;
    }

    public static int P2PClientScan() {
        Reader r = searchReader;
        if (r == null)
            return -1;
        ByteBuffer found = buffer(96);
        putString(found, DEVICE_ID, 64);
        putString(found, DEVICE_IP, 32);
        r.frames.add(new Frame(3, 0, found.array()));
        return 0;
    }

    public static int P2PCreateSearchSession(int reader, String deviceId) {
        Reader r = get(reader, Reader.class);
        if (r != null && DEVICE_ID.equals(deviceId))
            r.frames.add(new Frame(1, 0, (DEVICE_IP + "-6800").getBytes(StandardCharsets.UTF_8)));
        return add(String.valueOf(deviceId));
    }

    // ---- the client and its commands

    public static int P2PCreateClient(int reader, int a, int b, int timeoutMs, int d) {
        Reader r = get(reader, Reader.class);
        return r == null ? 0 : add(new Client(r));
    }

    public static int P2PClientLogin(int client, String server, String deviceId, String user, String password) {
        Client c = get(client, Client.class);
        if (c == null || !p2pReady)
            return -1;
        c.deviceId = deviceId;
        c.password = password;
        login(c);
        return 0;
    }

    public static int P2PClientReconnect(int client, int a, int b) {
        Client c = get(client, Client.class);
        if (c == null || c.deviceId == null)
            return -1;
        c.online = false;
        login(c);
        return 0;
    }

    public static int P2PClientLogout(int client) {
        Client c = get(client, Client.class);
        if (c != null)
            c.online = false;
        return 0;
    }

    public static int P2PClientSetAddr(int client, String addr) {
        Client c = get(client, Client.class);
        if (c == null)
            return -1;
        if (c.online)
            c.reader.frames.add(new Frame(4, 0, buffer(4).putInt(4).array()));
        return 0;
    }

    public static int P2PClientSend(int client, int cmd, int channel, byte[] data, int length) {
        Client c = get(client, Client.class);
        if (c == null || !c.online)
            return -1;
        byte[] payload = data == null ? new byte[0] : Arrays.copyOf(data, length);
        received.add(cmd + " " + hex(payload));
        ByteBuffer out = answer(cmd, ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN));
        c.reader.frames.add(new Frame(cmd + 1, 1, Arrays.copyOf(out.array(), out.position())));
        return length;
    }

    private static void login(Client c) {
        if (!DEVICE_ID.equals(c.deviceId)) {
            c.reader.frames.add(new Frame(4, 0, buffer(4).putInt(1).array()));
        } else if (!password.equals(c.password)) {
            c.reader.frames.add(new Frame(5, 0, buffer(4).putInt(2).array()));
        } else {
            c.online = true;
            c.reader.frames.add(new Frame(4, 0, buffer(4).putInt(2).array()));
        }
    }

    private static synchronized ByteBuffer answer(int cmd, ByteBuffer in) {
        ByteBuffer out = buffer(256);
        switch (cmd) {
            case 2000:
                putString(out, DEVICE_ID, 64);
                putString(out, DEVICE_IP, 64);
                putString(out, "Stand-in oral camera", 64);
                out.putInt(CARD_MB).putInt(CARD_MB - usedMb).putInt(usedMb * 100 / CARD_MB);
                break;
            case 2006:
                out.putShort((short) 0).putShort(quality);
                break;
            case 2008:
                in.getShort();
                quality = in.getShort();
                out.putInt(0);
                break;
            case 2014:
                String old = getString(in, 32), changed = getString(in, 32);
                boolean right = old.equals(encrypt(password));
                if (right)
                    password = new String(Base64.getDecoder().decode(changed), StandardCharsets.UTF_8);
                out.putInt(right ? 0 : 2);
                break;
            case 2020:
                int low = in.getInt(), high = in.getInt();
                clockOffsetMs = (((long) high << 32) | (low & 0xffffffffL)) - System.currentTimeMillis();
                out.putInt(0);
                break;
            case 2022:
                usedMb = 0;
                out.putInt(0);
                break;
            case 2046:
                in.getShort();
                recordMode = in.get();
                out.putInt(0);
                break;
            case 20002:
                out.putInt(battery);
                break;
            case 20016:
                flipped = in.get();
                break;
            case 20120:
                out.putInt(buttonPressed ? 1 : 0);
                buttonPressed = false;
                break;
            case 20122:
                lightOn = in.getShort();
                lightColor = in.getShort();
                lightRank = in.getShort();
                out.putShort(lightOn).putShort(lightColor).putShort(lightRank);
                break;
            case 20124:
                out.putShort(lightOn).putShort(lightColor).putShort(lightRank);
                break;
            default:
                out.putInt(0);
        }
        return out;
    }

    // ---- sessions: video, talk, replay

    public static int P2PCreateSession(final int client, int type, final int reader, byte[] params, int paramLength,
                                       int a, int bitrate) {
        final Session session = new Session(type);
        final int handle = add(session);
        final Client c = get(client, Client.class);
        final Reader r = get(reader, Reader.class);
        if (type == 1 && c != null && r != null) {
            Thread camera = new Thread(new Runnable() {
                @Override
                public void run() {
                    int frameId = 0;
                    while (session.open && objects.containsKey(client) && objects.containsKey(reader)) {
                        if (c.online && r.frames.size() < 30)
                            r.frames.add(videoFrame(frameId++));
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }, "stand-in camera stream " + handle);
            camera.setDaemon(true);
            camera.start();
        }
        return handle;
    }

    public static int P2PSessionSend(int session, byte[] data, int length) {
        Session s = get(session, Session.class);
        if (s == null || !s.open || s.type != 2)
            return -1;
        s.bytesReceived += length;
        return length;
    }

    private static Frame videoFrame(int frameId) {
        int width = quality == 2 ? 1280 : 640, height = quality == 2 ? 720 : 480;
        byte[] picture = new byte[width * height * 3 / 2];
        int base = lightOn == 0 ? 40 : 90 + 60 * lightRank;
        for (int y = 0; y < height; y++) {
            int row = flipped != 0 ? height - 1 - y : y;
            for (int x = 0; x < width; x++)
                picture[y * width + x] = (byte) (base + (((x + row + frameId * 8) >> 5 & 1) * 30));
        }
        int u = lightColor == 1 ? 170 : lightColor == 2 ? 100 : 128, v = lightColor == 0 ? 128 : 200;
        Arrays.fill(picture, width * height, width * height * 5 / 4, (byte) u);
        Arrays.fill(picture, width * height * 5 / 4, picture.length, (byte) v);
        ByteBuffer frame = buffer(28 + picture.length);
        frame.putShort((short) 0x5644).putShort((short) 1).putInt(picture.length)
                .putInt((int) ((System.currentTimeMillis() + clockOffsetMs) / 1000))
                .putShort((short) 1).putShort((short) 0).putInt(width).putInt(height).putInt(frameId).put(picture);
        return new Frame(0, 0, frame.array());
    }

    // ---- the "decoder": the frames are uncompressed already

    public static int P2PCreateFrameDecoder(int a, int b, int bufferSize) {
        return add(new Decoder());
    }

    public static int P2PDeleteFrameDecoder(int decoder) {
        return P2PDeleteObject(decoder);
    }

    public static int P2PSetYOffset(int decoder, int yOffset) {
        get(decoder, Decoder.class).yOffset = yOffset;
        return 0;
    }

    /** The picture's length, or 0 for a frame that is not video. */
    public static int P2PFrameDecode(int decoder, int frame) {
        Decoder d = get(decoder, Decoder.class);
        ByteBuffer in = ByteBuffer.wrap(get(frame, Frame.class).data).order(ByteOrder.LITTLE_ENDIAN);
        if (in.remaining() < 28 || in.getShort(2) != 1)
            return 0;
        in.position(4);
        int size = in.getInt(), time = in.getInt();
        in.getShort();
        short codec = in.getShort();
        int width = in.getInt(), height = in.getInt(), frameId = in.getInt();
        d.result = Arrays.copyOfRange(in.array(), 28, 28 + size);
        d.header = buffer(28).putShort((short) 1).putShort(codec).putInt(width).putInt(height).putInt(frameId)
                .putInt(time).putInt(d.yOffset).putInt(size).array();
        return size;
    }

    public static int P2PGetResultHeaderLength(int decoder) {
        Decoder d = get(decoder, Decoder.class);
        return d.header == null ? 0 : d.header.length;
    }

    public static int P2PGetResultHeader(int decoder, byte[] out, int length) {
        return copy(get(decoder, Decoder.class).header, out, length);
    }

    public static int P2PGetResultByteData(int decoder, byte[] out, int length) {
        return copy(get(decoder, Decoder.class).result, out, length);
    }

    public static int P2PReleaseResultData(int decoder) {
        Decoder d = get(decoder, Decoder.class);
        d.header = null;
        d.result = null;
        return 0;
    }

    // ---- recording to a file

    public static int MP4Open(String path, int bufferSize, int a) {
        try {
            return add(new FileOutputStream(path));
        } catch (IOException e) {
            return 0;
        }
    }

    public static int AVIOpen(String path) {
        return MP4Open(path, 0, 0);
    }

    public static int MP4AddFrame(int mp4, int frame) {
        try {
            get(mp4, FileOutputStream.class).write(get(frame, Frame.class).data);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public static int MP4Flush(int mp4) {
        try {
            get(mp4, FileOutputStream.class).flush();
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    public static int MP4Close(int mp4) {
        try {
            FileOutputStream out = get(mp4, FileOutputStream.class);
            objects.remove(mp4);
            out.close();
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    // ---- password and time helpers

    /** Writes the password's stand-in cipher (Base64), zero-terminated, into out. */
    public static int Encrypt(String plain, byte[] out) {
        byte[] cipher = encrypt(plain).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(cipher, 0, out, 0, cipher.length);
        out[cipher.length] = 0;
        return cipher.length;
    }

    /** UTC date fields to milliseconds since 1970, out[0] the high and out[1] the low 32 bits. */
    public static int Time2HL(int year, int month, int day, int hour, int minute, int second, int millisecond, int[] out) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        c.set(Calendar.MILLISECOND, millisecond);
        long millis = c.getTimeInMillis();
        out[0] = (int) (millis >>> 32);
        out[1] = (int) millis;
        return 0;
    }

    /** The reverse of Time2HL: out gets year, month (1-12), day, hour, minute, second, millisecond. */
    public static int HL2Time(int low, int high, int[] out) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(((long) high << 32) | (low & 0xffffffffL));
        int[] fields = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND)};
        System.arraycopy(fields, 0, out, 0, Math.min(out.length, fields.length));
        return 0;
    }

    // ---- helpers

    private static int add(Object object) {
        int handle = nextHandle.getAndIncrement();
        objects.put(handle, object);
        return handle;
    }

    private static <T> T get(int handle, Class<T> type) {
        Object object = objects.get(handle);
        return type.isInstance(object) ? type.cast(object) : null;
    }

    private static int copy(byte[] from, byte[] out, int length) {
        int n = from == null ? 0 : Math.min(length, Math.min(from.length, out.length));
        if (n > 0)
            System.arraycopy(from, 0, out, 0, n);
        return n;
    }

    private static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static void putString(ByteBuffer out, String value, int size) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        int start = out.position();
        out.put(bytes, 0, Math.min(bytes.length, size - 1));
        out.position(start + size);
    }

    private static String getString(ByteBuffer in, int size) {
        byte[] bytes = new byte[size];
        in.get(bytes);
        int end = 0;
        while (end < size && bytes[end] != 0)
            end++;
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    private static String encrypt(String plain) {
        return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes)
            s.append(String.format("%02x", b));
        return s.toString();
    }
}
