/*
 * Keeps a static registry of peer connections keyed by device id and routes each per-device
 * request to the matching connection. init must run first: it stores the event handler, data
 * callback and context later handed to connections, creates the native reader, initializes the
 * decoder and P2P libraries, then starts the client search, the address monitor and a FrameReader
 * thread. shutdown undoes those steps in exactly the reverse order. Lookups go through
 * indexOfClient, and the status-returning methods give 0 when a client was found and 1 otherwise.
 */
package com.example.valtalia.network;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import p2ptran.sdk.p2ptransdk;

public final class DeviceManager
{
    /**
     * Set by init and used by shutdown, which therefore needs init to have run first.
     */
    private static FrameReader frameReader = null;
    /**
     * Started with the context in init and stopped in shutdown; it also answers getLocalAddress.
     */
    private static IpAddressMonitor searcher = new IpAddressMonitor();
    /**
     * Public list in insertion order; a position from indexOfClient stays valid only until the
     * next addClient or removeClient.
     */
    public static List<P2pConnection> clients;
    private static Context context;
    private static DataCallback dataCallback;
    private static Handler eventHandler;
    /**
     * Native reader handle from P2PCreateReader; it is used to start the search, read by the
     * FrameReader thread and deleted last in shutdown.
     */
    private static int readerHandle;

    static
    {
        eventHandler = null;
        readerHandle = 0;
        dataCallback = null;
        clients = new ArrayList<>();
    }

    public static int getClientCount()
    {
        return clients.size();
    }

    /**
     * The context, handler and callback are stored first because addClient, startVideo and
     * startReplay hand them to connections. The reader handle must exist before the search and the
     * reader thread use it. Returns 0 whatever the SDK calls do.
     */
    public static int init(Handler handler, DataCallback dataCallback, Context context)
    {
        DeviceManager.context = context;
        eventHandler = handler;
        DeviceManager.dataCallback = dataCallback;
        readerHandle = p2ptransdk.P2PCreateReader();
        p2ptransdk.InitFrameDecoderLib();
        p2ptransdk.InitP2P("");
        p2ptransdk.P2PStartSearchClient(readerHandle, 9000);
        searcher.start(context);
        frameReader = new FrameReader(handler, context);
        frameReader.startReading(readerHandle);
        return 0;
    }

    private static int setQuality(String deviceId, int yOffset)
    {
        // Starts as 1, meaning no client found, and becomes 0 once the connection is told; most
        // per-device methods below follow this pattern and ignore the connection's own result.
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).setQuality(yOffset);
            i = 0;
        }
        return i;
    }

    public static int stopVideo(String deviceId, int param1, int param2)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).stopVideo();
            i = 0;
        }
        return i;
    }

    public static int startVideo(String deviceId, int hspId, int param2, int channel)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            // The connection is started with 0, 0, 0 and the callback stored by init.
            clients.get(j).startVideo(0, 0, 0, dataCallback);
            i = 0;
        }
        return i;
    }

    /**
     * Returns 1 when no client matches the id. The SDK result is returned unchanged.
     */
    public static int sendCommand(String deviceId, int command, int channel, byte[] data, int length)
    {
        Log.d("send--->>>", "CMD=" + command);
        int j = indexOfClient(deviceId);
        if ((j == -1) || (clients.size() <= j))
            return 1;
        return clients.get(j).sendData(command, 100, data, length);
    }

    public static int startRecording(String deviceId, String folder, String fileName)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).startRecording(folder, fileName);
            i = 0;
        }
        return i;
    }

    /**
     * Returns 1 for a duplicate id and for an empty id. The connection is started before it is
     * added to the list.
     */
    public static int addClient(String deviceId, String alias, String password, String deviceName, boolean enabled, String sessionId)
    {
        int i = indexOfClient(deviceId);
        // An empty id with no clients gets -1 from indexOfClient, so the isEmpty test is what
        // rejects it then; with clients present, the 0 it returns already does.
        if (i != -1 || TextUtils.isEmpty(deviceId))
            return 1;
        P2pConnection client = new P2pConnection(context);
        // The handler and context come from init, so addClient relies on init having run.
        client.configure(deviceId, alias, password, eventHandler, deviceName, enabled, sessionId);
        client.startConnection();
        clients.add(client);
        return 0;
    }

    private static int sendTimeRangeLogged(String deviceId, int[] currentTime, int beginTimestamp, int endTimestamp)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).sendTimeRangeLogged(currentTime, beginTimestamp, endTimestamp);
            i = 0;
        }
        return i;
    }

    private static int sendTimeRange(String deviceId, int[] currentTime, int year, int month, int day, int hour, int minute, int second)
    {
        // Checked before the lookup, so a zero year, month or day returns -1 even for an unknown
        // id, where 1 would come otherwise.
        if ((year == 0) || (month == 0) || (day == 0))
            return -1;
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            int[] timestamp = new int[2];
            // Time2HL fills the two-element array; element 1 is passed ahead of element 0.
            p2ptransdk.Time2HL(year, month, day, hour, minute, second, 0, timestamp);
            clients.get(j).sendTimeRange(currentTime, timestamp[1], timestamp[0]);
            i = 0;
        }
        return i;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    private static P2pConnection getClientAt(int index)
    {
        return clients.get(index);
    }

    /**
     * Matches ids literally, so unlike indexOfClient an empty id finds only a client whose id is
     * empty; null connection ids are skipped, and deviceId must be non-null once any client
     * exists.
     */
    public static P2pConnection findClient(String deviceId)
    {
        int i = 0;
        int j = clients.size();
        while (i < j)
        {
            P2pConnection client = clients.get(i);
            if ((client.getDeviceId() != null) && (deviceId.equals(client.getDeviceId())))
                return client;
            i++;
        }
        return null;
    }

    private static int shutdown()
    {
        // The reader thread is stopped and joined first, so no frame is read from the handle after
        // P2PDeleteObject deletes it at the end.
        frameReader.stopReading();
        searcher.stop();
        p2ptransdk.P2PStopSearchClient();
        p2ptransdk.DeInitP2P();
        p2ptransdk.DeInitFrameDecoderLib();
        p2ptransdk.P2PDeleteObject(readerHandle);
        return 0;
    }

    /**
     * An empty id removes the first client when any exist, because of how indexOfClient maps it; a
     * connection that is already closed is removed without disconnect.
     */
    public static int removeClient(String deviceId)
    {
        int i = indexOfClient(deviceId);
        if (i == -1)
            return 1;
        P2pConnection client = clients.get(i);
        if (client.isClosed() == false)
            client.disconnect();
        P2pConnection.doNothing();
        clients.remove(i);
        return 0;
    }

    private static int stopReplay(String deviceId, int param1, int param2)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).stopReplay();
            i = 0;
        }
        return i;
    }

    private static int startTalk(String deviceId, int param1, int param2, int audioHandle)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).startTalk(param1, param2, audioHandle);
            i = 0;
        }
        return i;
    }

    private static int setClientHost(String deviceId, String host, String port)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).setHost(host, port);
            i = 0;
        }
        return i;
    }

    public static int stopRecording(String deviceId)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).stopRecording();
            i = 0;
        }
        return i;
    }

    private static int startReplay(String deviceId, int param1, int param2, int channel)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).startReplay(param1, param2, channel, dataCallback);
            i = 0;
        }
        return i;
    }

    private static String getLocalAddress()
    {
        return searcher.getLocalAddress();
    }

    /**
     * Runs one scan; ClientSearchTask makes the same call five times, 500 ms apart.
     */
    private static int scanClients()
    {
        p2ptransdk.P2PClientScan();
        return 0;
    }

    // An empty id maps to index 0, or to -1 while no client exists; an unknown id maps to -1.
    private static int indexOfClient(String deviceId)
    {
        if (TextUtils.isEmpty(deviceId) == true)
            return clients.isEmpty() ? -1 : 0;
        int j = 0;
        int k = clients.size();
        while (j < k)
        {
            // equals is called on deviceId, so a connection with a null id never matches.
            if (deviceId.equals(clients.get(j).getDeviceId()))
                return j;
            j++;
        }
        return -1;
    }

    /**
     * Same literal search as findClient without the null check, which equals already covers by
     * returning false.
     */
    private static P2pConnection findClientById(String deviceId)
    {
        int i = 0;
        int j = clients.size();
        while (i < j)
        {
            P2pConnection client = clients.get(i);
            if (deviceId.equals(client.getDeviceId()))
                return client;
            i++;
        }
        return null;
    }

    private static int reconnectClient(String deviceId)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).reconnect();
            i = 0;
        }
        return i;
    }

    /**
     * Returns an empty string, not null, for an unknown id; getClientPort does the same.
     */
    private static String getClientHost(String deviceId)
    {
        int i = indexOfClient(deviceId);
        if (i == -1)
            return "";
        return clients.get(i).getHost();
    }

    private static String getClientPort(String deviceId)
    {
        int i = indexOfClient(deviceId);
        if (i == -1)
            return "";
        return clients.get(i).getPort();
    }

    /**
     * addClient already starts each new connection, so this is for starting an existing entry
     * again.
     */
    private static int connectClient(String deviceId)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).startConnection();
            i = 0;
        }
        return i;
    }

    /**
     * Unlike removeClient, this disconnects even a closed connection and keeps it in the list.
     */
    private static int disconnectClient(String deviceId)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).disconnect();
            i = 0;
        }
        return i;
    }

    private static int stopTalk(String deviceId)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).stopTalk();
            i = 0;
        }
        return i;
    }

    private static int requestInfoD(String deviceId)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).requestInfoD();
            i = 0;
        }
        return i;
    }

    private static int requestInfoC(String deviceId)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).requestInfoC();
            i = 0;
        }
        return i;
    }

    private static int requestInfoB(String deviceId)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).requestInfoB();
            i = 0;
        }
        return i;
    }

    private static int requestInfoA(String deviceId)
    {
        int i = 1;
        int j = indexOfClient(deviceId);
        if (j != -1)
        {
            clients.get(j).requestInfoA();
            i = 0;
        }
        return i;
    }
}
