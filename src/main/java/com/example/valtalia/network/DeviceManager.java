package com.example.valtalia.network;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import p2ptran.sdk.p2ptransdk;

/**
 * Static registry of connections keyed by device id. Most methods return 0 when the id is found
 * and 1 when it is not, and they hold no locks around the shared list.
 */
public final class DeviceManager
{
    private static FrameReader frameReader = null;
    private static IpAddressMonitor searcher = new IpAddressMonitor();
    public static List clients;
    private static Context context;
    private static DataCallback dataCallback;
    private static Handler eventHandler;
    private static int readerHandle;

    static
    {
        eventHandler = null;
        readerHandle = 0;
        dataCallback = null;
        clients = new ArrayList();
    }

    public static int getClientCount()
    {
        return clients.size();
    }

    /**
     * Order matters here: the reader handle must exist before searching and reading start on it,
     * and the frame reader then takes frames from it on its own thread. The method always returns
     * 0.
     */
    public static int init(Handler paramHandler, DataCallback dataCallback, Context paramContext)
    {
        context = paramContext;
        eventHandler = paramHandler;
        DeviceManager.dataCallback = dataCallback;
        readerHandle = p2ptransdk.P2PCreateReader();
        p2ptransdk.InitFrameDecoderLib();
        p2ptransdk.InitP2P("");
        // 9000 is handed to the SDK search call unchanged.
        p2ptransdk.P2PStartSearchClient(readerHandle, 9000);
        searcher.start(paramContext);
        frameReader = new FrameReader(paramHandler, paramContext);
        frameReader.startReading(readerHandle);
        return 0;
    }

    /**
     * Returns 0 when a client matches and 1 when none does, as the other per-client wrappers do.
     */
    private static int setQuality(String paramString, int paramInt)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).setQuality(paramInt);
            i = 0;
        }
        return i;
    }

    public static int stopVideo(String paramString, int paramInt1, int paramInt2)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).stopRecording();
            i = 0;
        }
        return i;
    }

    public static int startVideo(String paramString, int paramInt1, int paramInt2, int paramInt3)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).startVideo(0, 0, 0, dataCallback);
            i = 0;
        }
        return i;
    }

    /**
     * Returns 1 when no client matches the id. The SDK result is returned unchanged.
     */
    public static int sendCommand(String paramString, int paramInt1, int paramInt2, byte[] paramArrayOfByte, int paramInt3)
    {
        Log.d("send--->>>", "CMD=" + paramInt1);
        int j = indexOfClient(paramString);
        if ((j == -1) || (clients.size() <= j))
            return 1;
        return ((P2pConnection) clients.get(j)).sendData(paramInt1, 100, paramArrayOfByte, paramInt3);
    }

    public static int startRecording(String paramString1, String paramString2, String paramString3)
    {
        int i = 1;
        int j = indexOfClient(paramString1);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).startRecording(paramString2, paramString3);
            i = 0;
        }
        return i;
    }

    /**
     * Returns 1 for a duplicate id and for an empty id. The connection is started before it is
     * added to the list.
     */
    public static int addClient(String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean, String paramString5)
    {
        int i = indexOfClient(paramString1);
        if (i != -1 || TextUtils.isEmpty(paramString1))
            return 1;
        P2pConnection localp2pClient = new P2pConnection(context);
        localp2pClient.configure(paramString1, paramString2, paramString3, eventHandler, paramString4, paramBoolean, paramString5);
        localp2pClient.startConnection();
        clients.add(localp2pClient);
        return 0;
    }

    private static int sendData(String paramString, int[] paramArrayOfInt, int paramInt1, int paramInt2)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).sendTimeRangeLogged(paramArrayOfInt, paramInt1, paramInt2);
            i = 0;
        }
        return i;
    }

    /**
     * Any zero among the first three time fields returns -1 before a lookup is made. Time2HL fills
     * a two-int array whose elements are passed in reverse order.
     */
    private static int sendTimedData(String paramString, int[] paramArrayOfInt, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6)
    {
        if ((paramInt1 == 0) || (paramInt2 == 0) || (paramInt3 == 0))
            return -1;
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            int[] arrayOfInt = new int[2];
            p2ptransdk.Time2HL(paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, 0, arrayOfInt);
            ((P2pConnection) clients.get(j)).sendTimeRange(paramArrayOfInt, arrayOfInt[1], arrayOfInt[0]);
            i = 0;
        }
        return i;
    }

    /**
     * Throws if the index is out of range, since no bounds check is made.
     */
    private static P2pConnection getClientAt(int paramInt)
    {
        return (P2pConnection) clients.get(paramInt);
    }

    /**
     * Skips clients whose device id is null. Returns null when nothing matches, and a null
     * argument throws.
     */
    public static P2pConnection findClient(String paramString)
    {
        int i = 0;
        int j = clients.size();
        while (i < j)
        {
            P2pConnection localp2pClient = (P2pConnection) clients.get(i);
            if ((localp2pClient.getDeviceId() != null) && (paramString.equals(localp2pClient.getDeviceId())))
                return localp2pClient;
            i++;
        }
        return null;
    }

    /**
     * Stops the reading thread before tearing down the SDK, so no read is still running when the
     * reader object is deleted.
     */
    private static int shutdown()
    {
        frameReader.stopReading();
        searcher.stop();
        p2ptransdk.P2PStopSearchClient();
        p2ptransdk.DeInitP2P();
        p2ptransdk.DeInitFrameDecoderLib();
        p2ptransdk.P2PDeleteObject(readerHandle);
        return 0;
    }

    /**
     * Disconnects only connections that are not already closed, then drops the entry. Later
     * indexes shift down by one.
     */
    public static int removeClient(String paramString)
    {
        int i = indexOfClient(paramString);
        if (i == -1)
            return 1;
        P2pConnection localp2pClient = (P2pConnection) clients.get(i);
        if (localp2pClient.isClosed() == false)
            localp2pClient.disconnect();
        P2pConnection.doNothing();
        clients.remove(i);
        return 0;
    }

    private static int stopReplay(String paramString, int paramInt1, int paramInt2)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).stopReplay();
            i = 0;
        }
        return i;
    }

    private static int startTalk(String paramString, int paramInt1, int paramInt2, int paramInt3)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).startTalk(paramInt1, paramInt2, paramInt3);
            i = 0;
        }
        return i;
    }

    private static int setClientHost(String paramString1, String paramString2, String paramString3)
    {
        int i = 1;
        int j = indexOfClient(paramString1);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).setHost(paramString2, paramString3);
            i = 0;
        }
        return i;
    }

    public static int stopRecording(String paramString)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).stopRecording();
            i = 0;
        }
        return i;
    }

    private static int startReplay(String paramString, int paramInt1, int paramInt2, int paramInt3)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).startReplay(paramInt1, paramInt2, paramInt3, dataCallback);
            i = 0;
        }
        return i;
    }

    private static String getLocalAddress()
    {
        return searcher.getLocalAddress();
    }

    private static int scanClients()
    {
        p2ptransdk.P2PClientScan();
        return 0;
    }

    // An empty id maps to index 0, or to -1 while no client exists; an unknown id maps to -1.
    private static int indexOfClient(String paramString)
    {
        if (TextUtils.isEmpty(paramString) == true)
            return clients.isEmpty() ? -1 : 0;
        int j = 0;
        int k = clients.size();
        while (j < k)
        {
            if (paramString.equals(((P2pConnection) clients.get(j)).getDeviceId()))
                return j;
            j++;
        }
        return -1;
    }

    /**
     * Unlike findClient, this does not check for null ids; equals simply returns false on a null.
     */
    private static P2pConnection findClientById(String paramString)
    {
        int i = 0;
        int j = clients.size();
        while (i < j)
        {
            P2pConnection localp2pClient = (P2pConnection) clients.get(i);
            if (paramString.equals(localp2pClient.getDeviceId()))
                return localp2pClient;
            i++;
        }
        return null;
    }

    private static int reconnectClient(String paramString)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).reconnect();
            i = 0;
        }
        return i;
    }

    /**
     * Returns an empty string for an unknown id.
     */
    private static String getClientHost(String paramString)
    {
        int i = indexOfClient(paramString);
        if (i == -1)
            return "";
        return ((P2pConnection) clients.get(i)).getHost();
    }

    private static String getClientPort(String paramString)
    {
        int i = indexOfClient(paramString);
        if (i == -1)
            return "";
        return ((P2pConnection) clients.get(i)).getPort();
    }

    private static int connectClient(String paramString)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).startConnection();
            i = 0;
        }
        return i;
    }

    private static int disconnectClient(String paramString)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).disconnect();
            i = 0;
        }
        return i;
    }

    private static int stopTalk(String paramString)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).stopTalk();
            i = 0;
        }
        return i;
    }

    private static int runClientTask(String paramString)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).requestInfoD();
            i = 0;
        }
        return i;
    }

    private static int enableClient(String paramString)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).requestInfoC();
            i = 0;
        }
        return i;
    }

    private static int disableClient(String paramString)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).requestInfoB();
            i = 0;
        }
        return i;
    }

    private static int muteClient(String paramString)
    {
        int i = 1;
        int j = indexOfClient(paramString);
        if (j != -1)
        {
            ((P2pConnection) clients.get(j)).requestInfoA();
            i = 0;
        }
        return i;
    }
}
