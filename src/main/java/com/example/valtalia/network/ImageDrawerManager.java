/*
 * Process-wide singleton with two slots, each holding a camera ID, an OpenGLDrawer and an
 * AudioPlayer. As a DataCallback it fans decoded stream data out to those slots. CreateAllDrawer
 * must run before any data arrives, because OnAudioData and OnImageData index the player and
 * drawer arrays directly. isPlaying is set on create and cleared on delete.
 */
package com.example.valtalia.network;

import android.content.Context;

public class ImageDrawerManager implements DataCallback{

    static ImageDrawerManager m_imgDrawerManager = new ImageDrawerManager();
    
    public boolean                         isPlaying = false;              	// 是否正在播放

    /**
     * Loop bound for create, delete and the audio fan-out. The arrays have length 2, so a value
     * above 2 throws ArrayIndexOutOfBoundsException.
     */
    public int                             m_nMaxImageDrawerCount = 2;    	// 最大的播放器数量
    public String []                       m_strCameraID = new String [2];		// 摄像机ID
    
    public OpenGLDrawer[]              	   m_ImageDrawer = new OpenGLDrawer[2];
    public AudioPlayer[] 				   m_audioPlayer = new AudioPlayer[2];

    private Context m_activity;
    /**
     * Number of slots, counted from 0, that receive video frames. It is separate from the audio
     * fan-out count.
     */
    public int play_num = 1;
    
    public static ImageDrawerManager Instance() {
        return m_imgDrawerManager;
    }
    
    /**
     * nNo must be 0 or 1, and any ID already in that slot is overwritten.
     */
    public int AddCameraID(int nNo, String id) {
        m_strCameraID[nNo] = id;

        return 0;
    }

    /**
     * Each slot gets a started AudioPlayer and a new focused OpenGLDrawer. Calling this again
     * replaces the objects already in each slot.
     */
    public int CreateAllDrawer(Context activity, int nDisplayMode) {
        isPlaying = true;

        m_activity = activity;
        for (int i = 0; i < m_nMaxImageDrawerCount; i++) {
        	m_audioPlayer[i] = new AudioPlayer();
        	m_audioPlayer[i].start();
            m_ImageDrawer[i] = new OpenGLDrawer(m_activity, i, nDisplayMode);
            m_ImageDrawer[i].setFocusable(true);
            m_ImageDrawer[i].requestFocus();
        }

        return 0;
    }

    public int DeleteAllDrawer() {
        isPlaying = false;

        for (int i = 0; i < m_nMaxImageDrawerCount; i++) {
            if (m_audioPlayer[i] != null) {
                m_ImageDrawer[i] = null;
            }
        }

        return 0;
    }

    public int DeleteCameraID(int nNo) {
        m_strCameraID[nNo] = null;

        return 0;
    }

    /**
     * The match ignores case and clears only the first matching slot. If no slot matches, nothing
     * changes.
     */
    public int DeleteCameraID(String id) {
        for (int i = 0; i < m_nMaxImageDrawerCount; i++) {
            if (m_strCameraID[i] != null && m_strCameraID[i].equalsIgnoreCase(id)) {
                m_strCameraID[i] = null;
                break;
            }
        }

        return 0;
    }

    public int GetCameraCount() {
        int nCount = 0;

        // Only slot 0 is examined, so the result is 0 or 1.
        for (int i = 0; i <= 0; i++) {
            if (m_strCameraID[0] != null) {
                nCount++;
            }
        }

        return nCount;
    }

    public String GetCameraID(int i) {
        return m_strCameraID[i];
    }

	@Override
	public int OnAudioData(byte[] rawAudioData, int dwAudioDataLen,
			int dwTimeStamp) {
		// The same PCM buffer goes to every slot's player, so each entry must already be non-null.
		for(int i = 0; i < this.m_nMaxImageDrawerCount; i++){
			m_audioPlayer[i].playPcm(rawAudioData, 0, dwAudioDataLen);
		}
		return 0;
	}

	@Override
	public int OnImageData(byte[] data, int dwSize, int nWidth, int nHeight,
			int dwTimeStamp) {
		// Frames with null data or zero size, width or timestamp are skipped. Each drawer gets its
		// own clone, so the caller reusing data cannot change a frame being drawn. nHeight is not
		// passed on.
		for(int i = 0; i < this.play_num; i++){
			if (data != null) {
				if (dwSize == 0) continue;
				if (nWidth == 0) continue;
				if (dwTimeStamp == 0) continue;
				if (m_ImageDrawer[i] == null) continue;
				byte[] rawVideoData = data.clone();
				m_ImageDrawer[i].DrawYUV(rawVideoData, dwSize, nWidth, dwTimeStamp);
			}
		}
		return 0;
	}
	
	public void setMaxDrawerCount(int count){
		this.m_nMaxImageDrawerCount = count;
	}
	
	public void setPlayNum(int num){
		this.play_num = num;
	}
    
}
