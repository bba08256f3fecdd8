/*
 * Static facade over DeviceManager, ImageDrawerManager and the native p2ptransdk for a single
 * camera device. Most commands target the static deviceId and are built by writing fields into a
 * PacketWriter. Its buffer is then sent with the writer's position as the length, so only the
 * written bytes go out. Playback attaches drawer slot 0 to a layout before DeviceManager starts
 * video, and stopPlay undoes that.
 */
package com.example.valtalia.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.widget.LinearLayout;

import com.example.valtalia.other.Constants;

import java.util.TimeZone;

import p2ptran.sdk.p2ptransdk;

public class DeviceUtils {

	public static final String TAG = "DeviceUtils";
	/**
	 * Mutable device id shared by most methods here; startPlay, stopPlay and deleteSingleDevice
	 * return early when it is empty.
	 */
	public static String deviceId = "700C0703B02720207";
	private static String fileName;
	private static String imgName;
	private static String imgType;

	/**
	 * 连接设备
	 * 
	 * @param remoteIp
	 * @param user
	 * @param password
	 * @param bRelay
	 * @param relayServer
	 */
	public static void connectDevice(String remoteIp, String user, String password, boolean bRelay,
			String relayServer) {
		// Registers the connection under the current deviceId rather than under an id passed by
		// the caller.
		DeviceManager.addClient(deviceId, remoteIp, user, password, bRelay, relayServer);
	}

	/**
	 * 删除所有设备
	 */
	public static void deleteAllDevice() {
		// Copies every client id into an array first and only then removes them, so the indexed
		// loop over DeviceManager.clients finishes before any removeClient call changes the
		// collection.
		int nClientCount = DeviceManager.getClientCount();
		String[] deviceArr = new String[nClientCount];
		for (int i = 0; i < nClientCount; i++) {
			P2pConnection client = DeviceManager.clients.get(i);
			deviceArr[i] = client.getDeviceId();
		}
		for (int i = 0; i < deviceArr.length; i++) {
			DeviceManager.removeClient(deviceArr[i]);
		}

	}

	/**
	 * 删除当前设备
	 */
	public static void deleteSingleDevice() {
		if (TextUtils.isEmpty(deviceId))
			return;
		DeviceManager.removeClient(deviceId);
	}

	/**
	 * 密码加密
	 * 
	 * @param psw
	 */
	public static String enCrypt(String psw) {
		// The native Encrypt writes into this fixed 1024-byte buffer. The bytes are then copied
		// one by one into a ByteReader of equal size and read back as a string from position 0.
		byte[] pDest = new byte[1024];
		p2ptransdk.Encrypt(psw, pDest);
		ByteReader mByte = new ByteReader(pDest.length);

		for (int i = 0; i < pDest.length; i++) {
			mByte.data[i] = pDest[i];
		}
		mByte.position = 0;
		String endPsw = mByte.readString(0);
		return endPsw;
	}

	/**
	 * 获取当前画面
	 */
	public static Bitmap getImg() {

		// Only drawer slot 0 is used; null is returned when that drawer has not been created.
		OpenGLDrawer pDrawer = ImageDrawerManager.Instance().m_ImageDrawer[0];
		if (pDrawer == null) {
			return null;
		}
		return pDrawer.getImg();
	}

	/**
	 * 获取灯信息
	 */
	public static void getLightInfo() {
		// Uses the literal id rather than the deviceId field, so changing deviceId does not
		// redirect this command; the same holds for getPicCapture and sendLightInfo.
		DeviceManager.sendCommand("700C0703B02720207", 20124, 100, null, 0);
	}

	/**
	 * 远程抓图
	 */
	public static void getPicCapture() {
		DeviceManager.sendCommand("700C0703B02720207", 20120, 100, null, 0);

	}

	public static void hl2TimeArray(int pTimestamp1, int pTimestamp2, int[] out) {

		p2ptransdk.HL2Time(pTimestamp1, pTimestamp2, out);
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public static void init(Context context) {

		DeviceManager.init(new BroadcastHandler(context), ImageDrawerManager.Instance(), context);
	}

	/**
	 * 保存照片
	 * 
	 * @param FileName
	 * @param BitName
	 * @param ImgType
	 *            多张照片抓拍保存格式:"jpg"、"bmp";
	 */
	public static void saveImg(String FileName, String BitName, String ImgType) {
		// The arguments are kept in static fields and also pushed into drawer slot 0; when no
		// drawer exists, only the fields change and no capture is armed.
		fileName = FileName;
		imgName = BitName;
		imgType = ImgType;
		OpenGLDrawer pDrawer = ImageDrawerManager.Instance().m_ImageDrawer[0];
		if (pDrawer != null) {

			pDrawer.setFileName(FileName);
			pDrawer.setBitName(BitName);
			pDrawer.setM_bCapture(true, ImgType);
		}
	}

	/**
	 * 搜索设备ip
	 */
	public static void searchDevice() {

		// Each call starts a new thread running ClientSearchTask and returns immediately; nothing
		// joins or tracks that thread.
		Thread thread = new Thread(new ClientSearchTask());
		thread.start();

	}

	/**
	 * 远程测试按钮命令
	 */
	public static void searchDeviceBtn() {
		DeviceManager.sendCommand(deviceId, 20120, 100, null, 0);
	}

	/**
	 * 获取设备信息时，发送的命令
	 */
	public static void searchDeviceInfo() {
		// The payload is two zero shorts; searchTimeZone, searchVideoDpi and setFormatSDcard send
		// the same 4-byte shape under different command codes.
		PacketWriter packetWriter = new PacketWriter(4);
		packetWriter.writeShort((short) 0);
		packetWriter.writeShort((short) 0);
		DeviceManager.sendCommand(deviceId, 2000, 100, packetWriter.buffer,
				packetWriter.position);
	}

	/**
	 * 发送命令WIFI
	 */
	public static void searchDeviceWifi() {

		// The 64-byte buffer holds only the same two zero shorts, and just those are sent because
		// the length is the writer's position.
		PacketWriter packetWriter = new PacketWriter(64);
		packetWriter.writeShort((short) 0);
		packetWriter.writeShort((short) 0);
		DeviceManager.sendCommand(deviceId, 2042, 100, packetWriter.buffer,
				packetWriter.position);
	}

	/**
	 * 远程获取电量
	 */
	public static void searchPower() {
		DeviceManager.sendCommand(deviceId, 20002, 100, null, 0);
	}

	/**
	 * 获取设备时区
	 */
	public static void searchTimeZone() {
		PacketWriter packetWriter = new PacketWriter(4);
		packetWriter.writeShort((short) 0);
		packetWriter.writeShort((short) 0);
		DeviceManager.sendCommand(deviceId, 2016, 100, packetWriter.buffer,
				packetWriter.position);
	}

	/**
	 * 获取视频画质等级接口
	 */
	public static void searchVideoDpi() {
		PacketWriter packetWriter = new PacketWriter(4);
		packetWriter.writeShort((short) 0);
		packetWriter.writeShort((short) 0);
		DeviceManager.sendCommand(deviceId, 2006, 100, packetWriter.buffer,
				packetWriter.position);
	}

	/**
	 * 设置灯信息
	 * 
	 * @param type
	 * @param level
	 * @param level2
	 */
	public static void sendLightInfo(short type, short level, short level2) {

		PacketWriter packetWriter = new PacketWriter(6);
		packetWriter.writeShort(type);
		packetWriter.writeShort(level);
		packetWriter.writeShort(level2);
		DeviceManager.sendCommand("700C0703B02720207", 20122, 100, packetWriter.buffer,
				packetWriter.position);
	}

	/**
	 * 设置录像模式
	 * 
	 * @param RecordMode
	 */
	public static void sendRecordMode(int RecordMode) {
		PacketWriter writer = new PacketWriter(100);
		writer.writeShort((short) 0);
		// The int is narrowed to its low 8 bits, so 258, for example, is sent as 2.
		writer.writeByte((byte) RecordMode);
		DeviceManager.sendCommand(deviceId, 2046, 100, writer.buffer, writer.position);
	}

	/**
	 * 发送单字节命令
	 * 
	 * @param n
	 */
	public static void sendRev(byte n) {
		// Sends exactly one payload byte under the flip-camera request code from Constants.
		DeviceManager.sendCommand(deviceId, Constants.SETUCMDPLN_FLIPCAMERA_REQ, 100, new byte[] { n }, 1);
	}

	/**
	 * 发送设备参数命令
	 * 
	 * @param param
	 * @param packetWriter
	 */
	public static void setDeviceParam(int param, PacketWriter packetWriter) {
		DeviceManager.sendCommand(deviceId, param, 100, packetWriter.buffer, packetWriter.position);
	}

	/**
	 * 设置设备密码
	 * 
	 * @param oldPsw
	 * @param newPsw
	 */
	public static void setDevicePsw(String oldPsw, String newPsw) {

		// Both passwords pass through enCrypt before being written, old password first, each with
		// a width argument of 32.
		String endOldPsw = enCrypt(oldPsw);
		String endnewPsw = enCrypt(newPsw);
		PacketWriter packetWriter = new PacketWriter(100);
		packetWriter.writeString(endOldPsw, 32);
		packetWriter.writeString(endnewPsw, 32);
		DeviceManager.sendCommand(deviceId, 2014, 100, packetWriter.buffer,
				packetWriter.position);

	}

	/**
	 * 设置卡格式化
	 */
	public static void setFormatSDcard() {

		PacketWriter packetWriter = new PacketWriter(4);
		packetWriter.writeShort((short) 0);
		packetWriter.writeShort((short) 0);
		DeviceManager.sendCommand(deviceId, 2022, 100, packetWriter.buffer,
				packetWriter.position);
	}

	/**
	 * 设置设备时间
	 */
	public static void setTime() {
		TimeZone myTimeZone = TimeZone.getTimeZone("Etc/GMT+0");
		Time myTime = new Time(myTimeZone.toString());
		myTime.setToNow();
		int[] hlTime = new int[2];
		// android.text.format.Time months are 0-based, so month + 1 is passed; milliseconds are
		// passed as 0.
		p2ptransdk.Time2HL(myTime.year, myTime.month + 1, myTime.monthDay, myTime.hour, myTime.minute, myTime.second, 0,
				hlTime);

		PacketWriter packetWriter = new PacketWriter(100);
		// Time2HL fills two ints. Index 1 is written before index 0, and this order is the payload
		// layout that gets sent.
		packetWriter.writeInt(hlTime[1]);
		packetWriter.writeInt(hlTime[0]);
		DeviceManager.sendCommand(deviceId, 2020, 100, packetWriter.buffer,
				packetWriter.position);

	}

	/** 设置设备时区（取手机当前时区） **/
	public static void setTimeZone() {

		TimeZone myTimeZone = TimeZone.getDefault();
		PacketWriter packetWriter = new PacketWriter(300);
		// Raw offset in minutes, excluding daylight saving; a zone at UTC+8 gives 28,800,000 /
		// 1000 / 60 = 480.
		int dstbias = myTimeZone.getRawOffset() / 1000 / 60;
		String key = myTimeZone.getID();
		byte reserved[] = new byte[10];
		packetWriter.writeInt(dstbias);
		packetWriter.writeString(key, 256);
		// Ten zero bytes follow the id field and are placed straight into the buffer. Position is
		// advanced by hand so they count in the sent length.
		for (int i = 0; i < reserved.length; i++) {
			packetWriter.buffer[packetWriter.position++] = reserved[i];
		}
		DeviceManager.sendCommand(deviceId, 2018, 100, packetWriter.buffer,
				packetWriter.position);
	}

	/** 发送命令设置视频质量通用接口 **/
	public static void setVideoDPI(String deviceid, short visualDPI) {

		// Targets the deviceid argument, not the static deviceId; the payload is four shorts: 0,
		// visualDPI, 25, 0.
		PacketWriter packetWriter = new PacketWriter(100);

		packetWriter.writeShort((short) 0);
		packetWriter.writeShort(visualDPI);
		packetWriter.writeShort((short) 25);
		packetWriter.writeShort((short) 0);
		DeviceManager.sendCommand(deviceid, 2008, 100, packetWriter.buffer,
				packetWriter.position);
	}

	/**
	 * 开始播放函数
	 * 
	 * @param layout
	 * @param context
	 * @param videowidth
	 */
	public static void startPlay(LinearLayout layout, Context context, int videowidth) {
		if (TextUtils.isEmpty(deviceId))
			return;
		// deviceId is registered as camera 0 before the drawers are created. The started drawer
		// then replaces the layout's contents before DeviceManager is asked to start video.
		ImageDrawerManager.Instance().AddCameraID(0, deviceId);
		ImageDrawerManager.Instance().CreateAllDrawer(context, videowidth);
		OpenGLDrawer drawer = ImageDrawerManager.Instance().m_ImageDrawer[0];
		drawer.requestFocus();
		drawer.Start();
		drawer.setUuid(deviceId);
		Log.d(TAG, deviceId);
		layout.removeAllViews();
		layout.addView(drawer);
		DeviceManager.startVideo(deviceId, 0, 0, 0);
	}

	/**
	 * 开始保存视频
	 * 
	 * @param folder
	 * @param fileName
	 */
	public static void startSaveMp4Video(String folder, String fileName) {
		DeviceManager.startRecording(deviceId, folder, fileName);
	}

	/**
	 * 停止播放函数
	 */
	public static void stopPlay() {

		if (TextUtils.isEmpty(deviceId))
			return;
		// When slot 0 was never created, drawer cleanup is skipped, but video is still stopped and
		// all drawers are still deleted.
		OpenGLDrawer pDrawerCameraA = ImageDrawerManager.Instance().m_ImageDrawer[0];
		if (pDrawerCameraA != null) {
			// The drawer is stopped before stopVideo and before all drawers are deleted.
			pDrawerCameraA.Stop();
			pDrawerCameraA.setUuid(deviceId);
		}
		DeviceManager.stopVideo(deviceId, 0, 0);
		ImageDrawerManager.Instance().DeleteAllDrawer();
	}

	/**
	 * 停止保存视频
	 */
	public static void stopSaveMp4Video() {
		DeviceManager.stopRecording(deviceId);

	}
}
