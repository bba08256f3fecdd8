/*
 * Wraps one p2ptransdk client session and turns the frames it receives into app state and
 * notifications. startConnection creates the native reader, client and search handles, logs in
 * with the deviceId and password stored by configure, and starts a worker thread whose run loop
 * keeps calling processFrame. processFrame takes one frame at a time, parses its payload with a
 * ByteReader, and updates loginState and streamMode. It then passes results on in one of three
 * ways: through the callbackHandler set by configure, through EventBus, or through ConfigManager
 * and FileListHolder plus Runnables posted on mainHandler or workerHandler. disconnect stops that
 * loop, waits for it, then releases the controllers and native handles.
 */
package com.example.valtalia.network;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.valtalia.event.MyEvent;
import com.example.valtalia.other.AppPreferences;
import com.example.valtalia.other.ConfigManager;
import com.example.valtalia.other.Constants;

import de.greenrobot.event.EventBus;

import p2ptran.sdk.p2ptransdk;

/**
 * 这是一个解析P2P数据类，解析连接P2P过程及过程中产生的数据。
 */

public class P2pConnection implements Runnable {

	/**
	 * Computed once per class. When true, the handle check inside disconnect is skipped.
	 */
	private static boolean assertionsDisabled = !P2pConnection.class.desiredAssertionStatus();
	private AppPreferences settings;
	private StreamPlayer videoController;
	private ReplayStream replayController;
	private StreamSession talkController;
	private String host;
	private String port;
	private Context context;

	private String deviceName;
	private boolean enabled;
	private int loginState;
	private int streamMode;

	private String deviceId;
	private String alias;
	private String password;
	private Handler callbackHandler;
	private String sessionId;

	/**
	 * Set true by startConnection and false by the worker thread as it leaves run; disconnect
	 * polls it after joining.
	 */
	private boolean running;
	/**
	 * Volatile so the worker thread sees disconnect's write. It starts true, so run exits at once
	 * if called before startConnection.
	 */
	private volatile boolean stopRequested;
	private Thread workerThread;
	private int clientHandle;
	private int readerHandle;
	private int searchHandle;
	/**
	 * Reusable 100000-byte buffer for frames whose user data is 0. Their length is checked against
	 * this buffer before any copy.
	 */
	private ByteReader frameReader;
	/**
	 * new Handler() binds to the Looper of the constructing thread, so posted Runnables run there
	 * and the constructor needs a thread with a Looper.
	 */
	private Handler mainHandler = new Handler();
	/**
	 * Used only to post Event2000Poster after a 2001 frame has been stored in ConfigManager.
	 */
	private Handler workerHandler = new IdleHandler(this);
	private boolean closed;

	public P2pConnection(Context context) {
		this.host = null;
		this.port = null;
		this.callbackHandler = null;
		this.enabled = false;
		this.loginState = 0;
		this.streamMode = 1;
		this.running = false;
		this.stopRequested = true;
		this.workerThread = null;
		this.frameReader = new ByteReader(100000);
		this.closed = false;
		this.context = context;
		AppPreferences.getInstance(this.context);
		this.readerHandle = 0;
		this.clientHandle = 0;
		this.searchHandle = 0;
		this.streamMode = 1;
		this.videoController = new StreamPlayer();
		this.replayController = new ReplayStream();
		this.talkController = new StreamSession();

	}

	private static void idle() {
	}

	private int setAlias(String alias) {
		this.alias = alias;
		return 0;
	}

	/**
	 * Boxes param as an Integer in Message.obj. callbackHandler comes from configure, so it must
	 * have been configured before any frame that reaches this method.
	 */
	private void sendStatus(int what, int param) {
		Message message;
		message = new Message();
		message.what = what;
		message.obj = Integer.valueOf(param);
		callbackHandler.sendMessage(message);
	}

	/**
	 * Posts an EventBus event whose Bundle carries the two counts and the device id under fixed
	 * keys.
	 */
	private static void postOnlineNums(int onlineNums, int maxNums,
			String deviceId) {
		MyEvent event = new MyEvent("com.auvilink.online.nums");
		Bundle bundle = new Bundle();
		bundle.putInt("onlineNums", onlineNums);
		bundle.putInt("maxNums", maxNums);
		bundle.putString("deviceId", deviceId);
		event.set_bundle(bundle);
		EventBus.getDefault().post(event);
	}

	/**
	 * Wraps the id and type in a ClientInfo as Message.obj. In processFrame, what matches the
	 * loginState just stored (0, 1 or 2).
	 */
	private void sendSessionMessage(int what, String clientId, int type) {
		ClientInfo messageContent = new ClientInfo(this);
		messageContent.clientId = clientId;
		messageContent.clientType = type;
		Message message = new Message();
		message.what = what;
		message.obj = messageContent;
		callbackHandler.sendMessage(message);
	}

	private int setPassword(String password) {
		this.password = password;
		return 0;
	}

	private void pushAudioLevel(int level) {
		videoController.setSessionBitrate(level);
	}

	public static void doNothing() {
	}

	private int getStreamMode() {
		return streamMode;
	}

	private int getLoginState() {
		return loginState;
	}

	private String getDeviceName() {
		return deviceName;
	}

	private boolean isEnabled() {
		return enabled;
	}

	private String getSessionId() {
		return sessionId;
	}

	@SuppressWarnings("unused")
	private String getAlias() {
		return alias;
	}

	private String getPassword() {
		return password;
	}

	@SuppressWarnings("static-access")
	private int processFrame() {
		FileItem[] filesItems;
		int frame = p2ptransdk.P2PReaderGetFrame(readerHandle);
		if (frame == 0) {
			return 0;
		} else if (p2ptransdk.P2PFrameGetUserData(frame) == 0) {
			int length = p2ptransdk.P2PFrameGetLength(frame);
			int frameMsg = p2ptransdk.P2PFrameGetMsg(frame);
			// Message 1 carries no payload, so it skips the bounds check. Any other length must
			// fit frameReader: a length of 200000 against 100000 bytes frees the frame and returns
			// 1.
			if (frameMsg != 1
					&& (length < 0 || length > frameReader.data.length)) {
				p2ptransdk.P2PReaderFreeFrame(frame);
				return 1;
			}
			switch (frameMsg) {
			case 1:
				// Message 1 answers by setting a fixed address on the client.
				p2ptransdk.P2PClientSetAddr(clientHandle, "172.16.10.1-6800");
				break;

			case 4:
				p2ptransdk.P2PFrameGetData(frame, frameReader.data, length);
				frameReader.position = 0;

				// The first int picks the login outcome. Values 1 and 3 set loginState 0, values 2
				// and 4 set loginState 1, values 1 and 2 select streamMode 1, and values 3 and 4
				// select streamMode 3. Any other value changes nothing.
				switch (frameReader.readInt()) {
				case 1:
					loginState = 0;
					streamMode = 1;
					this.sendSessionMessage(0, deviceId, 1);
					break;

				case 2:
					loginState = 1;
					streamMode = 1;
					this.sendSessionMessage(1, deviceId, 1);
					break;

				case 3:
					loginState = 0;
					streamMode = 3;
					this.sendSessionMessage(0, deviceId, 1);
					break;

				case 4:
					loginState = 1;
					streamMode = 3;
					this.sendSessionMessage(1, deviceId, 1);
					break;
				}
				break;

			case 5:
				p2ptransdk.P2PFrameGetData(frame, frameReader.data, length);
				frameReader.position = 0;
				int errorCode = frameReader.readInt();
				// Error code 2 sets loginState 2 and sends message 2. Otherwise the third of four
				// shorts is the bitrate, applied only within 1 to 1000.
				if (errorCode == 2) {
					loginState = 2;
					this.sendSessionMessage(2, deviceId, 0);
					Log.d("P2PFrameGetData", "密码错误  " + streamMode + " === "
							+ loginState);
				} else {
					frameReader.readShort();
					frameReader.readShort();
					short cur_bitrate = frameReader.readShort();
					frameReader.readShort();

					if (cur_bitrate > 0 && cur_bitrate <= 1000)
						videoController.setSessionBitrate(cur_bitrate);
				}
				break;

			case 6:
				p2ptransdk.P2PFrameGetData(frame, frameReader.data, length);
				frameReader.position = 0;
				int video_width = frameReader.readShort();
				int video_height = frameReader.readShort();

				break;
			default:
				break;
			}
			p2ptransdk.P2PReaderFreeFrame(frame);
			return 1;
		} else {
			// A negative length drops the frame. Zero is allowed and yields an empty reader.
			int dataLength = p2ptransdk.P2PFrameGetLength(frame);
			int msg = p2ptransdk.P2PFrameGetMsg(frame);
			if (dataLength < 0) {
				p2ptransdk.P2PReaderFreeFrame(frame);
				return 1;
			}
			ByteReader reader = new ByteReader(dataLength);

			switch (msg) {
			case 2001:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				String sn = reader.readString(64);
				String ipAddress = reader.readString(64);
				String productName = reader.readString(64);

				int maxStorage = reader.readInt();
				int freeStorage = reader.readInt();
				// Three 64-byte strings and two ints fill 200 bytes, so the optional percent int
				// is read only when at least 204 bytes arrived; otherwise it shows as 0%.
				int recordPercent = dataLength >= 204 ? reader.readInt() : 0;
				ConfigManager cm = ConfigManager.getInstance();
				// Concatenating with an empty string turns a null field into the text null rather
				// than passing null.
				cm.setSettings(
						"" + sn,
						"" + ipAddress,
						"" + productName,
						maxStorage + " MB",
						freeStorage + " MB",
						recordPercent + "%");
				this.workerHandler.post(new Event2000Poster(this));
				break;

			case 2003:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				short currentCount = reader.readShort();
				short totalCount = reader.readShort();

				// Only counts from 0 to 1000 are accepted. Any other count skips the list and
				// falls through to the normal free and return 1.
				if (totalCount >= 0 && totalCount <= 1000) {
					String date = reader.readString(24);
					filesItems = new FileItem[totalCount];

					if (totalCount == 0) {
						// With no records, currentCount -1 selects the SD-card poster and any
						// other value the no-replay poster. The frame is freed here because of the
						// early return.
						if (currentCount == -1)
							this.mainHandler.post(new NoSdcardEventPoster(this));
						else
							this.mainHandler.post(new NoReplayEventPoster(this));

						p2ptransdk.P2PReaderFreeFrame(frame);
						return -1;
					}
					// Each record is nine ints, or 36 bytes, so 10 records need 360 bytes after
					// the header. If the payload is shorter, nothing is stored or posted.
					if (reader.position + totalCount * 36 > dataLength)
						break;
					for (int i = 0; i < totalCount; i++) {
						filesItems[i] = new FileItem();
						filesItems[i].indexes = new int[4];
						filesItems[i].indexes[0] = reader.readInt();
						filesItems[i].indexes[1] = reader.readInt();
						filesItems[i].indexes[2] = reader.readInt();
						filesItems[i].indexes[3] = reader.readInt();
						int beginTimestampL = reader.readInt();
						int beginTimestampH = reader.readInt();
						int endTimestampL = reader.readInt();
						int endTimestampH = reader.readInt();
						int size = reader.readInt();
						// HL2Time fills this array from a low and a high int. The same array is
						// reused for the end time after beginTime is built.
						int[] dateTime6 = new int[7];
						p2ptransdk.HL2Time(beginTimestampL, beginTimestampH,
								dateTime6);

						filesItems[i].beginTime = new DateTime(dateTime6);
						p2ptransdk.HL2Time(endTimestampL, endTimestampH,
								dateTime6);

						filesItems[i].endTime = new DateTime(dateTime6);
						filesItems[i].fileSize = size;
						// The date parts are unpadded while the time is zero-padded, so hour 9,
						// minute 5, second 0 becomes 09:05:00 after the date.
						filesItems[i].fileName = filesItems[i].beginTime.year
								+ "-" + filesItems[i].beginTime.month + "-"
								+ filesItems[i].beginTime.day + " "
								+ String.format("%02d:%02d:%02d",
										filesItems[i].beginTime.hour,
										filesItems[i].beginTime.minute,
										filesItems[i].beginTime.second);
					}

					// The page is stored before ReplaySuccessEventPoster is posted, so the success
					// handler can read it.
					FileListHolder.getInstance().updateFileList(date,
							currentCount, totalCount, filesItems);
					this.mainHandler.post(new ReplaySuccessEventPoster(this));
				}
				break;

			case 2007:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				reader.readShort();
				short res = reader.readShort();
				MyEvent event = new MyEvent("2007");
				Bundle bundle = new Bundle();
				bundle.putInt("result", res);
				event.set_bundle(bundle);
				EventBus.getDefault().post(event);
				break;

			case 2009:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				int event2009result = reader.readInt();
				MyEvent talkevent = new MyEvent("2009");
				talkevent.result = event2009result;
				EventBus.getDefault().post(talkevent);

				break;

			case 2019:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				int videoIsChecked = reader.readInt();

				// -1 is treated as no result. Any other value goes to the callback handler and the
				// poster.
				if (videoIsChecked != -1) {
					this.sendStatus(Constants.MSG_TIMEZONE_RESPONSE, videoIsChecked);
					this.mainHandler.post(new Event2019Poster(this));
				}
				break;

			case 2021:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				int check = reader.readInt();

				if (check != -1) {
					this.sendStatus(Constants.MSG_TIME_RESPONSE, check);
					this.mainHandler.post(new Event2021Poster(this));
				}
				break;

			case 2023:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				int res2023 = reader.readInt();

				this.mainHandler.post(new Result2023Poster(this, res2023));
				break;

			case 2025:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				reader.readShort();
				byte flag = reader.readByte();
				reader.readByte();
				// The callback handler is told first, then the flag byte is posted to the main
				// thread.
				this.sendStatus(1001, -1);
				this.mainHandler.post(new ModeEventPoster(this, flag));
				break;

			case 2027:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				int state = reader.readInt();
				if (state != -1)
					this.mainHandler.post(new Event1006Poster(this));

				break;

			case 2047:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				int res2047 = reader.readInt();
				this.mainHandler.post(new Result2047Poster(this, res2047));
				break;

			case 2057:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				int res2057 = reader.readInt();
				this.mainHandler.post(new Result2057Poster(this, res2057));
				break;

			case 20003:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				// Reads the result only when a payload exists; an empty frame posts nothing.
				if (dataLength > 0) {
					int res20003 = reader.readInt();
					MyEvent event20003 = new MyEvent("20003");
					event20003.result = res20003;
					EventBus.getDefault().post(event20003);
				}
				break;

			// This response has no payload read; only the event is posted.
			case Constants.SETUCMDPLN_FLIPCAMERA_RSP:
				MyEvent event20017 = new MyEvent("20017");
				EventBus.getDefault().post(event20017);
				break;

			case Constants.GETUCMDPLN_FLIPCAMERA_RSP:
				MyEvent event20019 = new MyEvent("20019");
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				Bundle bundle20019 = new Bundle();
				// The state is the first raw byte of the payload, taken without moving the reader.
				bundle20019.putByte("state", reader.data[0]);
				event20019.set_bundle(bundle20019);
				EventBus.getDefault().post(event20019);
				break;

			case Constants.SETUCMDPLN_FLYCTRLMENU_RSP:
				this.mainHandler.post(new Event20023Poster(this));
				break;

			case 20121:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				int event20121result = reader.readInt();
				Log.d("20121--", "   " + event20121result);
				MyEvent yunEvent20121 = new MyEvent("20121");
				Bundle bundle20121 = new Bundle();
				bundle20121.putInt("result", event20121result);
				yunEvent20121.set_bundle(bundle20121);
				EventBus.getDefault().post(yunEvent20121);
				break;
			case 20123:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				short light20123off = reader.readShort();
				short lightcolor20123 = reader.readShort();
				short lightrank20123 = reader.readShort();
				MyEvent event20123 = new MyEvent("20123");
				Bundle bundle20123 = new Bundle();
				bundle20123.putShort("lightOFF", light20123off);
				bundle20123.putShort("lightColor", lightcolor20123);
				bundle20123.putShort("lightTrank", lightrank20123);
				event20123.set_bundle(bundle20123);
				EventBus.getDefault().post(event20123);
				break;

			case 20125:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				if (dataLength > 0) {
					short onoff = reader.readShort();
					short ledstatus = reader.readShort();
					short lightrank = reader.readShort();
					Bundle bundle2 = new Bundle();
					bundle2.putShort("switchOnOff", onoff);
					bundle2.putShort("ledstatus", ledstatus);
					bundle2.putShort("lightrank", lightrank);
					Log.d("light Info", onoff + "  " + ledstatus + "  "
							+ lightrank);
					MyEvent event20125 = new MyEvent("20125");
					event20125.set_bundle(bundle2);
					EventBus.getDefault().post(event20125);
				}
				break;
			case 20127:
				p2ptransdk.P2PFrameGetData(frame, reader.data, dataLength);
				if (dataLength > 0) {
					short holdmode20127 = reader.readShort();
					Bundle bundle20127 = new Bundle();
					bundle20127.putShort("holdmode", holdmode20127);
					MyEvent event20127 = new MyEvent("20127");
					event20127.set_bundle(bundle20127);
					EventBus.getDefault().post(event20127);
				}
				break;
			}

			// Each case that breaks ends here; the two early returns above free their frames
			// themselves.
			p2ptransdk.P2PReaderFreeFrame(frame);
		}
		return 1;
	}

	private int getConnectionState() {
		return this.loginState;
	}

	public final int startTalk(int param1, int param2, int audioHandle) {
		// Opens talk on the current client handle.
		return this.talkController.open(this.clientHandle);
	}

	public final int startVideo(int hspId, int param2, int channel,
			DataCallback callback) {
		// Returns 0 without starting anything while no client exists.
		if (this.clientHandle == 0)
			return 0;
		else
			return this.videoController.startSession(this.clientHandle,
					channel, callback);
	}

	public final int sendData(int command, int channel, byte[] buffer,
			int length) {
		// Returns 1 when no client exists. Otherwise it sends, logs the native result with the
		// command, and returns 0.
		if (this.clientHandle == 0) {
			return 1;
		} else {
			int sendResult = p2ptransdk.P2PClientSend(this.clientHandle, command,
					channel, buffer, length);
			int status = 0;
			Log.d("ccc", sendResult + "   " + command);
			return status;
		}
	}

	final int setHost(final String hostName, final String port) {
		this.host = hostName;
		this.port = port;
		return 0;
	}

	public final int configure(String deviceId, String alias, String password,
			Handler handler, String deviceName, boolean enable,
			String sessionId) {
		// An empty or null deviceId leaves every stored value, handler included, as it was.
		if (TextUtils.isEmpty(deviceId) == false) {
			this.callbackHandler = handler;
			this.deviceId = deviceId;
			this.alias = alias;
			this.password = password;
			this.deviceName = deviceName;
			this.enabled = enable;
			this.sessionId = sessionId;
		}
		return 0;
	}

	final int sendTimeRange(int[] currentTime, int beginTimestamp,
			int endTimestamp) {
		// The payload is six ints (24 bytes): four time slots, then begin and end. A null
		// currentTime sends zeros; otherwise the array needs at least four elements.
		PacketWriter packetWriter = new PacketWriter(64);
		if (currentTime == null) {
			packetWriter.writeInt(0);
			packetWriter.writeInt(0);
			packetWriter.writeInt(0);
			packetWriter.writeInt(0);
		} else {
			packetWriter.writeInt(currentTime[0]);
			packetWriter.writeInt(currentTime[1]);
			packetWriter.writeInt(currentTime[2]);
			packetWriter.writeInt(currentTime[3]);
		}

		packetWriter.writeInt(beginTimestamp);
		packetWriter.writeInt(endTimestamp);
		this.sendData(Constants.P2PCMDREQ_STARTPLAYBACK, 100, packetWriter.buffer, packetWriter.position);
		return 0;
	}

	public final String getDeviceId() {
		return deviceId;
	}

	public final void setQuality(int yOffset) {
		videoController.setYOffset(yOffset);
		replayController.setYOffset(yOffset);
	}

	public final int startReplay(int param1, int param2, final int recordHandle,
			DataCallback callback) {
		this.replayController.start(this.clientHandle, recordHandle, callback);
		return 0;
	}

	final int sendTimeRangeLogged(int[] currentTime, int beginTimestamp,
			int endTimestamp) {
		// Builds the same payload as sendTimeRange and also logs the two timestamps.
		PacketWriter packetWriter = new PacketWriter(64);
		if (currentTime == null) {
			packetWriter.writeInt(0);
			packetWriter.writeInt(0);
			packetWriter.writeInt(0);
			packetWriter.writeInt(0);
		} else {
			packetWriter.writeInt(currentTime[0]);
			packetWriter.writeInt(currentTime[1]);
			packetWriter.writeInt(currentTime[2]);
			packetWriter.writeInt(currentTime[3]);
		}
		packetWriter.writeInt(beginTimestamp);
		packetWriter.writeInt(endTimestamp);
		Log.d("aaaatime", "heighttime--" + beginTimestamp + "-----  "
				+ endTimestamp);
		this.sendData(Constants.P2PCMDREQ_STARTPLAYBACK, 100, packetWriter.buffer, packetWriter.position);
		return 0;
	}

	/**
	 * The reader is created first because the client and the search session are bound to it.
	 * running and stopRequested are set before the thread starts so the loop runs.
	 */
	public final void startConnection() {
		this.readerHandle = p2ptransdk.P2PCreateReader();
		this.clientHandle = p2ptransdk.P2PCreateClient(this.readerHandle, 100,
				100, 15000, 0);
		this.searchHandle = p2ptransdk.P2PCreateSearchSession(this.readerHandle,
				this.deviceId);
		p2ptransdk.P2PClientLogin(this.clientHandle, "203.0.113.10-6000",
				this.deviceId, "admin", this.password);
		this.videoController.createReader();
		this.replayController.createReader();
		this.running = true;
		this.stopRequested = false;
		this.workerThread = new Thread(this);
		this.workerThread.start();
	}

	public final void startRecording(String folder, String fileName) {
		this.videoController.startRecording(folder, fileName);
	}

	/**
	 * Does nothing while no client exists, so a second call just returns 0. An interrupt during
	 * the wait is swallowed and teardown continues.
	 */
	public final int disconnect() {
		if (this.clientHandle != 0) {
			this.stopRequested = true;

			try {
				this.workerThread.join();

				// The join already waits for run to end; this loop also waits until running has
				// been cleared.
				while (this.running) {
					Thread.sleep(1L);
				}
			} catch (InterruptedException e) {
			}

			if (!assertionsDisabled && this.clientHandle == 0) {
				throw new AssertionError();
			} else {
				// The controllers are released and dropped before logout. The native objects are
				// then deleted in reverse order of creation, with the reader last.
				this.videoController.releaseReader();
				this.replayController.destroyReader();
				this.videoController = null;
				this.replayController = null;
				p2ptransdk.P2PClientLogout(this.clientHandle);
				p2ptransdk.P2PDeleteObject(this.searchHandle);
				p2ptransdk.P2PDeleteObject(this.clientHandle);
				p2ptransdk.P2PDeleteObject(this.readerHandle);
				this.clientHandle = 0;
				this.closed = true;
				return 0;
			}
		} else {
			return 0;
		}
	}

	final String getHost() {
		return host;
	}

	final String getPort() {
		return port;
	}

	/**
	 * Asks the native client to reconnect only when a handle exists.
	 */
	public final int reconnect() {
		if (this.clientHandle != 0)
			p2ptransdk.P2PClientReconnect(this.clientHandle, 10000, 10000);

		return 0;
	}

	public final int stopVideo() {
		return this.videoController.stopSession();
	}

	public final int stopTalk() {
		return this.talkController.close();
	}

	public final int stopReplay() {
		this.replayController.stop();
		return 0;
	}

	public final void stopRecording() {
		this.videoController.stopRecording();
	}

	final int requestInfoA() {
		// Sends an empty pause-playback request on channel 100.
		this.sendData(Constants.P2PCMDREQ_PAUSEPLAYBACK, 100, null, 0);
		return 0;
	}

	final int requestInfoB() {
		// Sends an empty stop-playback request on channel 100.
		this.sendData(Constants.P2PCMDREQ_STOPPLAYBACK, 100, null, 0);
		return 0;
	}

	final int requestInfoC() {
		// Sends the same empty pause-playback request as requestInfoA.
		this.sendData(Constants.P2PCMDREQ_PAUSEPLAYBACK, 100, null, 0);
		return 0;
	}

	final int requestInfoD() {
		// Sends the same empty stop-playback request as requestInfoB.
		this.sendData(Constants.P2PCMDREQ_STOPPLAYBACK, 100, null, 0);
		return 0;
	}

	public final boolean isClosed() {
		return this.closed;
	}

	@Override
	public void run() {
		while (!this.stopRequested) {
			try {
				if (this.processFrame() <= 0) {
					Thread.sleep(10L);
				}
			} catch (InterruptedException e) {
			}
		}
		this.running = false;
	}
}
