package com.example.valtalia.network;

/**
 * 数据回调接口
 *
 */
public interface DataCallback {
	/**
	 * 收到音频数据
	 * 
	 * @param data
	 *            数据
	 * @param offset
	 *            数据偏移
	 * @param len
	 *            数据长度
	 */
	int OnAudioData(byte[] data, int offset, int len);

	/**
	 * 收到图像数据
	 * 
	 * @param data
	 *            数据
	 * @param offset
	 *            数据偏移
	 * @param len
	 *            数据长度
	 * @param width
	 *            图像宽度
	 * @param height
	 *            图像高度
	 */
	int OnImageData(byte[] data, int offset, int len, int width, int height);
}
